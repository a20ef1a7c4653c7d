/*
 * Shows a refreshable list of like notifications in which each row is either a liked Feed or a
 * liked FeedReply. The SimpleAsyncListFragment base does the loading and hands each page to
 * onLoadSuccess, which puts a refresh page at the front of the list and a paged load at the end.
 * getItemViewType maps each entity to a row layout, and onCreateViewHolder turns that layout into
 * a FeedLikeViewHolder or a FeedReplyLikeViewHolder. getFirstItemKey and getLastItemKey build
 * string keys from the entities at the two ends of the list. Loading starts in onActivityCreated
 * only if the fragment is visible to the user at that point.
 */
package com.braritro.market.view.notification;

import android.databinding.DataBindingComponent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braritro.market.AppContext;
import com.braritro.market.R;
import com.braritro.market.databinding.NotificationFeedLikeBinding;
import com.braritro.market.manager.ActionManager;
import com.braritro.market.model.Entity;
import com.braritro.market.model.Feed;
import com.braritro.market.model.FeedReply;
import com.braritro.market.network.Result;
import com.braritro.market.util.DisplayOptions;
import com.braritro.market.util.ForumUtils;
import com.braritro.market.util.KeyboardUtils;
import com.braritro.market.util.Logger;
import com.braritro.market.view.base.asynclist.SimpleAsyncListFragment;
import com.braritro.market.viewholder.AppDetailViewHolder;
import com.braritro.market.viewholder.BaseFeedViewHolder;
import com.braritro.market.viewholder.FeedReplyLikeViewHolder;
import com.braritro.market.viewholder.ItemClickListener;
import com.braritro.market.widget.ErrorDialogs;
import com.braritro.market.widget.divider.DividerDecoration;
import com.braritro.market.widget.divider.DividerHelper;

import java.util.List;

/**
 * Notification list of likes that mixes Feed and FeedReply entities. Each row's layout id doubles
 * as its view type, so getItemViewType and onCreateViewHolder must list the same layouts.
 */
public class FeedLikeListFragment extends SimpleAsyncListFragment<Result<List<Entity>>, Entity>
        implements FeedLikeListContract.View {

    /**
     * The arguments Bundle is always empty; nothing is passed to the fragment.
     */
    public static FeedLikeListFragment newInstance() {
        Bundle args = new Bundle();
        FeedLikeListFragment fragment = new FeedLikeListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setRefreshEnabled(true);
        setLayoutManager(new LinearLayoutManager(getActivity()));

        // Each divider is registered against a row layout id, the same ids getItemViewType
        // returns, so both row kinds get the 1dp horizontal divider.
        DividerDecoration itemDecoration = DividerHelper.from(getActivity())
                .addDivider(R.layout.item_notification_feed_like, R.drawable.divider_content_background_horizontal_1dp)
                .addDivider(R.layout.item_reply_like_list, R.drawable.divider_content_background_horizontal_1dp)
                .build();
        getRecyclerView().addItemDecoration(itemDecoration);

        // A zero change duration makes a changed row redraw at once instead of cross-fading from
        // its old content.
        getRecyclerView().getItemAnimator().setChangeDuration(0);
        getRecyclerView().setBackgroundColor(AppContext.getAppTheme().getContentBackgroundColor());
        // When the fragment is not yet visible, this call does not load anything.
        if (getUserVisibleHint())
            initData();
    }

    @Override
    public int getItemViewType(int position) {
        // An entity that is neither a feed type nor a feed reply type throws here, which breaks
        // the whole list rather than skipping the row.
        Entity entity = getDataList().get(position);
        if (ForumUtils.isFeedType(entity.getEntityType())) {
            return R.layout.item_notification_feed_like;
        } else if (ForumUtils.isFeedReplyType(entity.getEntityType())) {
            return R.layout.item_reply_like_list;
        } else {
            Logger.error("error viewType : %s", entity.toString());
            throw new RuntimeException("unknown type");
        }
    }

    @Override
    public AppDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getActivity()).inflate(viewType, parent, false);
        if (viewType == R.layout.item_notification_feed_like) {
            return new FeedLikeViewHolder(view, getBindingComponent(), null);
        } else if (viewType == R.layout.item_reply_like_list) {
            return new FeedReplyLikeViewHolder(getActivity(), view, getBindingComponent(), null);
        }
        // Not reached for layouts from getItemViewType, which returns only the two ids above.
        return null;
    }

    @Override
    protected boolean onLoadSuccess(boolean isRefresh, Result<List<Entity>> result) {
        boolean hasData;
        // A null or empty page leaves the list unchanged and returns false; updateContentUi still
        // runs in both cases.
        if (result.getData() != null && !result.getData().isEmpty()) {
            hasData = true;
            if (isRefresh) {
                // A refresh inserts the page at index 0: with [A, B] shown, a refresh returning
                // [X, Y] gives [X, Y, A, B].
                getDataList().addAll(0, result.getData());
                // The list scrolls to the new rows only if the user has not scrolled away from the
                // top, so reading further down is not interrupted.
                if (!KeyboardUtils.isScrolledAwayFromTop(getRecyclerView())) {
                    getRecyclerView().smoothScrollToPosition(0);
                }
            } else
                getDataList().addAll(result.getData());
        } else {
            hasData = false;
        }
        updateContentUi();
        return hasData;
    }

    @Override
    protected void onLoadError(boolean isRefresh, Throwable throwable) {
        // Both refresh and paged-load failures are reported the same way, as an error dialog.
        ErrorDialogs.showError(getActivity(), throwable);
    }

    @Override
    public String getFirstItemKey() {
        // The liker uid is part of the key, so two likes of one feed by different users give
        // different keys; for example, type T, id 10 and liker uid 7 give "T-10-7".
        String firstItemKey;
        Entity entity = ForumUtils.getFirstItem(getDataList());
        // An empty list gives a null entity here, and therefore a null key.
        if (entity == null) {
            firstItemKey = null;
        } else if (entity instanceof Feed) {
            Feed feed = (Feed) entity;
            firstItemKey = feed.getEntityType() + "-" + feed.getId() + "-" + feed.getLikeUid();
        } else if (entity instanceof FeedReply) {
            FeedReply reply = (FeedReply) entity;
            firstItemKey = reply.getEntityType() + "-" + reply.getId() + "-" + reply.getLikeUid();
        } else {
            firstItemKey = null;
        }
        return firstItemKey;
    }

    @Override
    public String getLastItemKey() {
        String lastItemKey;
        // The same key format as getFirstItemKey, taken from the last row; an empty list, or an
        // entity of neither class, gives null.
        Entity entity = ForumUtils.getLastItem(getDataList());
        if (entity == null) {
            lastItemKey = null;
        } else if (entity instanceof Feed) {
            Feed feed = (Feed) entity;
            lastItemKey = feed.getEntityType() + "-" + feed.getId() + "-" + feed.getLikeUid();
        } else if (entity instanceof FeedReply) {
            FeedReply reply = (FeedReply) entity;
            lastItemKey = reply.getEntityType() + "-" + reply.getId() + "-" + reply.getLikeUid();
        } else {
            lastItemKey = null;
        }
        return lastItemKey;
    }

    /**
     * An inner, non-static class, so it can call the fragment's getString and getActivity.
     */
    public class FeedLikeViewHolder extends BaseFeedViewHolder<NotificationFeedLikeBinding, Feed> {

        public FeedLikeViewHolder(View itemView, DataBindingComponent bindingComponent,
                                  ItemClickListener itemClickListener) {
            super(itemView, bindingComponent, itemClickListener);
        }

        @Override
        public void bind(Feed feed) {
            NotificationFeedLikeBinding binding = (NotificationFeedLikeBinding) getBinding();
            String feedType = feed.getFeedTypeName();
            // The feed type name is filled into the localized "liked your …" style string
            // resource.
            binding.textView.setText(getString(R.string.str_notification_like_feed_type, feedType));
            binding.setClickListener(this);
            binding.setFeed(feed);
            binding.setPresenter(DisplayOptions.from(getActivity()));
            // Executing pending bindings now makes the row show this feed immediately instead of
            // on the next frame.
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View view) {
            // The feed is read back from the binding, so a click always acts on the feed this
            // holder last bound.
            super.onClick(view);
            Feed feed = ((NotificationFeedLikeBinding) getBinding()).getFeed();
            switch (view.getId()) {
                case R.id.content_view:
                    // Picture feeds open the picture viewer; every other feed type opens the feed
                    // detail screen.
                    if (TextUtils.equals(feed.getFeedType(), "picture")) {
                        ActionManager.startPictureFeedActivity(getContext(), feed);
                    } else {
                        ActionManager.startFeedDetailActivity(getContext(), feed, null);
                    }
                    break;
                case R.id.user_avatar_view:
                    // The avatar shows the user who liked the feed, so it opens that user's space,
                    // not the author's.
                    ActionManager.startUserSpaceActivity(view, feed.getLikeUid(), feed.getLikeAvatar());
                    break;
                default:
                    break;
            }
        }
    }
}
