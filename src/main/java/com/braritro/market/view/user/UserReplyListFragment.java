/*
 * Lists the replies of the user in the "uid" argument, paged after the id of the last reply shown.
 * It stays registered on the EventBus from onCreate to onDestroy, so blocking or ignoring a user
 * drops that user's replies from the data list. Each row binds one FeedReply, puts the reply's own
 * text in the title and opens the replied-to feed when tapped.
 */
package com.braritro.market.view.user;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braritro.market.R;
import com.braritro.market.databinding.ItemReplyListBinding;
import com.braritro.market.event.UserBlockedEvent;
import com.braritro.market.manager.ActionManager;
import com.braritro.market.manager.DataManager;
import com.braritro.market.model.Entity;
import com.braritro.market.model.FeedReply;
import com.braritro.market.model.UserProfile;
import com.braritro.market.network.Result;
import com.braritro.market.util.DisplayOptions;
import com.braritro.market.util.ForumUtils;
import com.braritro.market.view.base.asynclist.SimpleAsyncListFragment;
import com.braritro.market.viewholder.AppDetailViewHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.Iterator;
import java.util.List;

import rx.Observable;

/**
 * The replies of the user in the "uid" argument, newest first; a tap opens the feed replied to.
 */
public class UserReplyListFragment extends SimpleAsyncListFragment<Result<List<Entity>>, Entity> {

    public static UserReplyListFragment newInstance(String uid) {
        return withUid(new UserReplyListFragment(), uid);
    }

    /**
     * Generic so a subclass can get its own type back with the same "uid" argument.
     */
    protected static <F extends UserReplyListFragment> F withUid(F fragment, String uid) {
        Bundle args = new Bundle();
        args.putString("uid", uid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the fragment gets UserBlockedEvent for its
        // whole life and none after.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setRefreshEnabled(true);
        // A page that is not on screen at creation starts no load here.
        if (getUserVisibleHint()) {
            initData();
        }
    }

    @Override
    public Observable<Result<List<Entity>>> onCreateRequest(boolean isRefresh, int page) {
        // On a following page, the last reply the list holds is the paging cursor. A refresh, or a
        // list with no reply yet, sends null. For example, if the last reply has id 57, the next
        // page asks for replies after 57.
        FeedReply last = isRefresh ? null : (FeedReply) ForumUtils.findLast(getDataList(), Entity.TYPE_FEED_REPLY);
        return DataManager.getInstance().getUserReplyList(getArguments().getString("uid"), page,
                last == null ? null : last.getId());
    }

    /**
     * A user put on the black or ignore list takes their replies out of the list.
     */
    @Subscribe
    public void onUserBlockedEvent(UserBlockedEvent event) {
        UserProfile profile = event.getUserProfile();
        // Acts when either flag is above zero. For example, black list 1 and ignore list 0 removes
        // the user's replies, while 0 and 0 leaves the list as it is.
        if (profile.getIsInBlackList() > 0 || profile.getIsInIgnoreList() > 0) {
            // Removing through the iterator keeps the traversal valid while entries are dropped
            // from the list.
            Iterator<Entity> iterator = getDataList().iterator();
            while (iterator.hasNext()) {
                Entity entity = iterator.next();
                // Only FeedReply entries whose uid equals the profile's uid go; other entities
                // stay.
                if (entity instanceof FeedReply && profile.getUid().equals(((FeedReply) entity).getUid())) {
                    iterator.remove();
                }
            }
        }
    }

    @Override
    public AppDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reply_list, parent, false);
        return new ReplyViewHolder(view, this);
    }

    private static class ReplyViewHolder extends AppDetailViewHolder {
        private FeedReply reply;

        ReplyViewHolder(View itemView, UserReplyListFragment fragment) {
            // A reply is tied to a feed, and onClick needs both ids, so the holder keeps the whole
            // FeedReply.
            super(itemView, fragment.getBindingComponent(), null);
            ItemReplyListBinding binding = (ItemReplyListBinding) getBinding();
            binding.setImageListener(DisplayOptions.from(fragment.getActivity()));
            binding.setClickListener(this);
        }

        @Override
        public void bindTo(Object data) {
            reply = (FeedReply) data;
            ((ItemReplyListBinding) getBinding()).setFeedReply(reply);
            // The binding shows the feed the reply answers; the reply's own text goes here.
            ((ItemReplyListBinding) getBinding()).titleView.setText(reply.getMessage() == null ? null : Html.fromHtml(reply.getMessage()));
            getBinding().executePendingBindings();
        }

        @Override
        public void onClick(View v) {
            super.onClick(v);
            // Opens the feed the reply belongs to, passing the reply's id as well.
            ActionManager.startFeedDetailActivity(getContext(), reply.getFeedId(), reply.getId());
        }
    }
}
