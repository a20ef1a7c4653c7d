/*
 * Loads a feed's hot replies page by page and keeps them current from EventBus events.
 * onCreateRequest asks DataManager for a page using the ids of the first and last reply held, and
 * onLoadSuccess merges the result. The @Subscribe handlers rewrite entries when replies are liked,
 * added, deleted or blocked, or when their author is blocked. The reply list is saved to the
 * instance state under "DATA" and restored in onCreate, and EventBus registration runs from
 * onCreate to onDestroy.
 */
package com.braritro.market.view.feed;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableArrayList;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import rx.Observable;

import com.braritro.market.AppContext;
import com.braritro.market.R;
import com.braritro.market.binding.BindingComponent;
import com.braritro.market.event.FeedReplyLikeEvent;
import com.braritro.market.event.UserBlockedEvent;
import com.braritro.market.event.FeedReplyBlockEvent;
import com.braritro.market.event.FeedReplyDeleteEvent;
import com.braritro.market.event.FeedReplyEvent;
import com.braritro.market.manager.DataManager;
import com.braritro.market.viewholder.AppDetailViewHolder;
import com.braritro.market.viewholder.ReplyViewHolder;
import com.braritro.market.model.Entity;
import com.braritro.market.model.FeedReply;
import com.braritro.market.model.UserProfile;
import com.braritro.market.util.ListUtils;
import com.braritro.market.util.ForumUtils;
import com.braritro.market.util.FeedUtils;
import com.braritro.market.util.RxUtils;
import com.braritro.market.util.KeyboardUtils;
import com.braritro.market.view.base.asynclist.NewAsyncListFragment;
import com.braritro.market.widget.divider.DividerHelper;
import com.braritro.market.widget.ErrorDialogs;
import com.braritro.market.widget.AdapterListChangedCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Hot replies for the feed given by "KEY_FEED_ID". Replies live in an ObservableArrayList whose
 * changes reach the adapter through an AdapterListChangedCallback, so handlers only mutate the list.
 */
public class FeedHotRepltListFragment extends NewAsyncListFragment<List<FeedReply>> {
    /**
     * Created in onCreate and passed to every ReplyViewHolder.
     */
    private DataBindingComponent bindingComponent;
    private String feedId;

    /**
     * Filled only by onCreate restores, load results and event handlers; ReplyAdapter reads its
     * rows straight from here.
     */
    private ObservableArrayList<FeedReply> replies = new ObservableArrayList<>();
    /**
     * The callback currently registered on replies, kept so setAdapter can detach it before
     * attaching a new one.
     */
    private AdapterListChangedCallback wrapperAdapter;

    /**
     * The id travels in the arguments so onCreate can read it again after the fragment is
     * recreated.
     */
    public static FeedHotRepltListFragment newInstance(String feedId) {
        Bundle args = new Bundle();
        args.putString("KEY_FEED_ID", feedId);
        FeedHotRepltListFragment fragment = new FeedHotRepltListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns the live observable list, not a copy, so changes made through it reach the adapter.
     */
    public List<FeedReply> getReplies() {
        return this.replies;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindingComponent = new BindingComponent(this);
        feedId = getArguments().getString("KEY_FEED_ID");
        if (savedInstanceState != null) {
            // Sets the fragment's class loader on the bundle so the stored FeedReply parcelables
            // can be unmarshalled.
            savedInstanceState.setClassLoader(getClass().getClassLoader());
            ArrayList<FeedReply> cached = savedInstanceState.getParcelableArrayList("DATA");
            if (cached != null) {
                // Restored rows are added before onActivityCreated attaches the adapter.
                replies.addAll(cached);
            }
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelableArrayList("DATA", replies);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setEmptyData(getString(R.string.str_empty_data), 0);
        setAdapter(new ReplyAdapter());
        getRecyclerView().addItemDecoration(DividerHelper.from(getActivity())
                .addDivider(R.layout.item_feed_reply, R.drawable.divider_content_background_horizontal_1dp)
                .setDefaultDivider(R.drawable.divider_content_background_horizontal_1dp)
                .build());
        getRecyclerView().setLayoutManager(new LinearLayoutManager(this.getActivity()));
        // A zero change duration lets set() calls from the event handlers swap rows without the
        // change animation.
        getRecyclerView().getItemAnimator().setChangeDuration(0L);
        getRecyclerView().setBackgroundColor(AppContext.getAppTheme().getContentBackgroundColor());
        setRefreshEnabled(true);
        setAutoRefreshEnabled(true);
        // Loads right away only when the user-visible hint is already set.
        if(getUserVisibleHint()) {
            reloadData();
        }

    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        super.setAdapter(adapter);
        // Move the list-change callback from the previous adapter to the new one
        if(this.wrapperAdapter != null) {
            this.replies.removeOnListChangedCallback(this.wrapperAdapter);
            this.wrapperAdapter = null;
        }

        // Each adapter passed in gets its own callback, so later mutations of replies notify
        // whichever adapter is current.
        this.wrapperAdapter = new AdapterListChangedCallback<>(adapter);
        this.replies.addOnListChangedCallback(this.wrapperAdapter);
    }

    @Override
    public Observable<List<FeedReply>> onCreateRequest(boolean isRefresh, int page) {
        FeedReply top = ForumUtils.getFirstItem(this.getReplies());
        FeedReply bottom = ForumUtils.getLastItem(this.getReplies());
        return DataManager.getInstance()
                .getFeedHotReplyList(this.feedId, page, top != null ? top.getId() : null, bottom != null ? bottom.getId() : null)
                .compose(RxUtils.applyApiResult());
    }

    @Override
    protected boolean isContentEmpty() {
        // Emptiness comes from the base class's isDataEmpty, not directly from replies.
        return this.isDataEmpty();
    }

    /**
     * On a refresh, replies are prepended at the top; otherwise they are appended. Null or
     * empty data leaves the list unchanged and returns false.
     */
    @Override
    protected boolean onLoadSuccess(boolean isRefresh, List<FeedReply> data) {
        boolean success = false;
        if (data != null && !data.isEmpty()) {
            success = true;
            if (isRefresh) {
                this.getReplies().addAll(0, data);
                // Scrolls to the new top only if the user has not scrolled away from it.
                if (!KeyboardUtils.isScrolledAwayFromTop(this.getRecyclerView())) {
                    this.getRecyclerView().smoothScrollToPosition(0);
                }
            } else {
                this.getReplies().addAll(data);
            }
        }

        // Runs on every success, even for an empty page, so the content or empty view is
        // refreshed.
        this.updateContentUi();
        return success;
    }

    @Override
    protected void onLoadError(boolean isRefresh, Throwable throwable) {
        ErrorDialogs.showError(this.getActivity(), throwable);
    }

    /**
     * viewType is the layout id from ReplyAdapter.getItemViewType and is inflated directly; every
     * row uses a ReplyViewHolder.
     */
    public AppDetailViewHolder createViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(this.getActivity()).inflate(viewType, parent, false);
        return new ReplyViewHolder(itemView, this.bindingComponent, null);
    }

    @Subscribe
    public void onFeedReplyLike(FeedReplyLikeEvent event) {
        List<FeedReply> list = this.getReplies();
        int pos = FeedUtils.findReplyIndex(list, event.getReplyId());
        if (pos >= 0) {
            FeedReply feedReply = list.get(pos);
            feedReply = event.applyTo(feedReply);
            this.getReplies().set(pos, feedReply);
        }
    }

    @Subscribe
    public void onFeedReply(FeedReplyEvent event) {
        FeedReply reply = event.getFeedReply();
        if (!this.getReplies().isEmpty() && reply.hasParentReply()) {
            List<FeedReply> list = this.getReplies();
            int pos = -1;
            for (int i = 0; i < list.size(); i++) {
                Entity entity = list.get(i);
                if (entity instanceof FeedReply) {
                    FeedReply parentReply = (FeedReply) entity;
                    if (parentReply.getId().equals(reply.getParentReplyId())) {
                        // A fresh list is built so the parent's own reply rows are left untouched.
                        List<FeedReply> list1 = new ArrayList<>();
                        if (!ListUtils.isEmpty(parentReply.getReplyRows())) {
                            list1.addAll(parentReply.getReplyRows());
                        }

                        list1.add(reply);
                        // A new object replaces the parent through set, so the observable list
                        // reports the change.
                        parentReply = FeedReply.builder(parentReply).setReplyRowsCount(parentReply.getReplyRowsCount() + 1).setReplyRows(list1).build();
                        this.getReplies().set(i, parentReply);
                        pos = i;
                    }
                }
            }

            if (pos < 0) {
                this.getReplies().add(reply);
                this.getRecyclerView().scrollToPosition(this.getReplies().size() - 1);
            }
        }
    }

    @Subscribe
    public void onFeedReplyDelete(FeedReplyDeleteEvent event) {
        List<FeedReply> list = this.getReplies();
        FeedReply _reply = event.getFeedReply();
        for (int pos = 0; pos < list.size(); pos++) {
            Entity entity = list.get(pos);
            if (entity instanceof FeedReply) {
                FeedReply reply = (FeedReply) entity;
                if (_reply.hasParentReply()) {
                    if (reply.getId().equals(_reply.getParentReplyId())) {
                        for (int i = 0; i < reply.getReplyRows().size(); i++) {
                            if (reply.getReplyRows().get(i).getId().equals(_reply.getId())) {
                                List<FeedReply> list1 = new ArrayList<>();
                                if (!ListUtils.isEmpty(reply.getReplyRows())) {
                                    list1.addAll(reply.getReplyRows());
                                }

                                list1.remove(i);
                                reply = FeedReply.builder(reply).setReplyRowsCount(reply.getReplyRowsCount() - 1).setReplyRows(list1).build();
                                this.getReplies().set(pos, reply);
                            }
                        }
                    }
                } else if (reply.getId().equals(_reply.getId())) {
                    list.remove(pos);
                }
            }
        }
    }

    @Subscribe
    public void onFeedReplyBlock(FeedReplyBlockEvent event) {
        List<FeedReply> list = this.getReplies();
        FeedReply _reply = event.getFeedReply();
        for (int pos = 0; pos < list.size(); pos++) {
            Entity entity = list.get(pos);
            if (entity instanceof FeedReply) {
                FeedReply reply = (FeedReply) entity;
                if (_reply.hasParentReply()) {
                    if (reply.getId().equals(_reply.getParentReplyId())) {
                        for (int i = 0; i < reply.getReplyRows().size(); i++) {
                            if (reply.getReplyRows().get(i).getId().equals(_reply.getId())) {
                                List<FeedReply> list1 = new ArrayList<>();
                                if (!ListUtils.isEmpty(reply.getReplyRows())) {
                                    list1.addAll(reply.getReplyRows());
                                }

                                list1.remove(i);
                                reply = FeedReply.builder(reply).setReplyRowsCount(reply.getReplyRowsCount() - 1).setReplyRows(list1).build();
                                this.getReplies().set(pos, reply);
                            }
                        }
                    }
                } else if (reply.getId().equals(_reply.getId())) {
                    list.remove(pos);
                }
            }
        }
    }

    @Subscribe
    public void onUserBlockedEvent(UserBlockedEvent event) {
        UserProfile userProfile = event.getUserProfile();
        boolean notBlocked = userProfile.getIsInBlackList() <= 0 && userProfile.getIsInIgnoreList() <= 0;
        if (!notBlocked) {
            List<FeedReply> list = getReplies();
            int i = 0;
            for (int size = list.size(); i < size; i++) {
                Entity entity = list.get(i);
                if (entity instanceof FeedReply) {
                    FeedReply reply = (FeedReply) entity;
                    FeedReply newReply = event.filterReply(reply);
                    if (newReply == null) {
                        list.remove(i);
                        i--;
                        size--;
                    } else if (newReply != reply) {
                        list.set(i, newReply);
                    }
                }
            }
        }
    }

    /**
     * Reads its rows straight from replies and leaves holder creation to the fragment. It learns
     * of list changes through the AdapterListChangedCallback that setAdapter attaches.
     */
    private class ReplyAdapter extends RecyclerView.Adapter {

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            this.bindReplyViewHolder((AppDetailViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return this.createReplyViewHolder(parent, viewType);
        }

        public AppDetailViewHolder createReplyViewHolder(ViewGroup parent, int viewType) {
            return FeedHotRepltListFragment.this.createViewHolder(parent, viewType);
        }

        public void bindReplyViewHolder(AppDetailViewHolder holder, int position) {
            holder.bindTo((Object) FeedHotRepltListFragment.this.replies.get(position));
        }

        @Override
        public int getItemCount() {
            return FeedHotRepltListFragment.this.getReplies().size();
        }

        @Override
        public int getItemViewType(int position) {
            // Every row reports the same layout id, which createViewHolder inflates as the row
            // view.
            return R.layout.item_feed_reply;
        }
    }
}
