/*
 * Shows a paged list that mixes feeds and feed replies, driven by a FeedContract.FeedPresenter
 * that the host supplies through setPresenter. Loaded pages arrive in onLoadSuccess, which merges
 * them into the inherited data list. EventBus handlers, registered from onCreate to onDestroy,
 * patch or remove entries in that same list when a feed is liked, replied to, favorited,
 * recommended, posted, deleted or blocked, or when its author is blocked. The first and last item
 * keys given to the presenter are "entityType-id" strings. markShouldClear makes the next
 * non-empty successful page replace the list instead of merging into it.
 */
package com.braritro.market.view.feed;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braritro.market.AppContext;
import com.braritro.market.R;
import com.braritro.market.event.FeedBlockedEvent;
import com.braritro.market.event.FeedDeletedEvent;
import com.braritro.market.event.FeedFavoriteChangeEvent;
import com.braritro.market.event.FeedLikeChangeEvent;
import com.braritro.market.event.FeedPostedEvent;
import com.braritro.market.event.FeedRecommendChangeEvent;
import com.braritro.market.event.FeedReplyBlockEvent;
import com.braritro.market.event.FeedReplyDeleteEvent;
import com.braritro.market.event.FeedReplyEvent;
import com.braritro.market.event.UserBlockedEvent;
import com.braritro.market.viewholder.AppDetailViewHolder;
import com.braritro.market.viewholder.BaseFeedViewHolder;
import com.braritro.market.viewholder.FeedViewHolder;
import com.braritro.market.viewholder.ReplyListViewHolder;
import com.braritro.market.model.Entity;
import com.braritro.market.model.Feed;
import com.braritro.market.model.FeedReply;
import com.braritro.market.model.UserProfile;
import com.braritro.market.network.Result;
import com.braritro.market.util.ForumUtils;
import com.braritro.market.util.FeedUtils;
import com.braritro.market.util.KeyboardUtils;
import com.braritro.market.util.ListUtils;
import com.braritro.market.util.Logger;
import com.braritro.market.view.base.asynclist.AsyncListContract;
import com.braritro.market.view.base.asynclist.SimpleAsyncListFragment;
import com.braritro.market.widget.divider.DividerHelper;
import com.braritro.market.widget.divider.DividerDecoration;
import com.braritro.market.widget.ErrorDialogs;
import com.braritro.market.widget.FeedScrollListener;
import com.braritro.market.widget.PreventAutoScrollRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

public class FeedAndFeedReplyListFragment extends SimpleAsyncListFragment<Result<List<Entity>>, Entity> implements FeedContract.FeedView {
    /**
     * The same object as the base class presenter, kept with its narrower type so onFeedPosted can
     * call shouldAddFeed; it is null until setPresenter runs.
     */
    private FeedContract.FeedPresenter presenter;
    /**
     * Set by markShouldClear. Any successful load resets it, even one that returns no items, but
     * only a non-empty page actually clears the list.
     */
    private boolean shouldClearList;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.getRecyclerView().addOnScrollListener(new FeedScrollListener());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.setLoadMoreEnabled(true);
        this.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        // Feed rows and reply-list rows get the 10dp divider; any other layout gets the 1dp
        // default.
        DividerDecoration decoration = DividerHelper.from(this.getActivity())
                .addDivider(R.layout.item_feed_view, R.drawable.divider_content_background_horizontal_10dp)
                .addDivider(R.layout.item_reply_list, R.drawable.divider_content_background_horizontal_10dp)
                .setDefaultDivider(R.drawable.divider_content_background_horizontal_1dp)
                .build();
        this.getRecyclerView().addItemDecoration(decoration);
        // A zero change duration lets notifyItemChanged calls from the event handlers redraw a row
        // without the change animation.
        this.getRecyclerView().getItemAnimator().setChangeDuration(0L);
        this.getRecyclerView().setBackgroundColor(AppContext.getAppTheme().getContentBackgroundColor());
        ((PreventAutoScrollRecyclerView) this.getRecyclerView()).setPreventAutoScroll(true);
        // Loads right away only when the user-visible hint is already set.
        if(this.getUserVisibleHint()) {
            this.reloadData();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the handlers below stay subscribed for the
        // whole fragment lifetime, not just while it is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setPresenter(AsyncListContract.Presenter presenter) {
        super.setPresenter(presenter);
        // Throws ClassCastException if the presenter given is not a FeedContract.FeedPresenter.
        this.presenter = (FeedContract.FeedPresenter) presenter;
    }

    @Subscribe
    public void onLikeChange(FeedLikeChangeEvent event) {
        List<Entity> list = this.getDataList();
        int pos = FeedUtils.indexOfFeed(list, event.getFeedId());
        if(pos >= 0) {
            list.set(pos, event.applyTo((Feed) list.get(pos)));
            this.getAdapter().notifyItemChanged(pos);
        }

    }

    @Subscribe
    public void onFeedReply(FeedReplyEvent event) {
        FeedReply reply = event.getFeedReply();
        List<Entity> list = this.getDataList();
        int pos = FeedUtils.indexOfFeed(list, reply.getFeedId());
        if(pos >= 0) {
            Feed feed = event.applyTo((Feed) list.get(pos));
            list.set(pos, feed);
            FeedViewHolder holder = (FeedViewHolder) this.getRecyclerView().findViewHolderForAdapterPosition(pos);
            if(holder != null) {
                holder.updateFeed(feed);
            } else {
                this.getAdapter().notifyItemChanged(pos);
            }
        }

    }

    @Subscribe
    public void onFeedFavoriteChange(FeedFavoriteChangeEvent event) {
        List<Entity> list = this.getDataList();
        int pos = FeedUtils.indexOfFeed(list, event.getFeedId());
        if(pos >= 0) {
            list.set(pos, event.applyTo((Feed) list.get(pos)));
        }

        if(!event.isFavorite() && pos >= 0) {
            list.remove(pos);
        }

    }

    @Subscribe
    public void onFeedRecommendChange(FeedRecommendChangeEvent event) {
        List<Entity> list = this.getDataList();
        int pos = FeedUtils.indexOfFeed(list, event.getFeedId());
        if(pos >= 0) {
            list.set(pos, event.applyTo((Feed) list.get(pos)));
        }

    }

    @Subscribe
    public void onFeedReplyDelete(FeedReplyDeleteEvent event) {
        FeedReply reply = event.getFeedReply();
        List<Entity> list = this.getDataList();
        int pos = FeedUtils.indexOfFeed(list, reply.getFeedId());
        if(pos >= 0) {
            list.set(pos, event.applyTo((Feed) list.get(pos)));
            this.getAdapter().notifyItemChanged(pos);
        }

    }

    @Subscribe
    public void onFeedReplyBlock(FeedReplyBlockEvent event) {
        FeedReply reply = event.getFeedReply();
        List<Entity> list = this.getDataList();
        int pos = FeedUtils.indexOfFeed(list, reply.getFeedId());
        if(pos >= 0) {
            list.set(pos, event.applyTo((Feed) list.get(pos)));
            this.getAdapter().notifyItemChanged(pos);
        }

    }

    @Subscribe
    public void onUserBlockedEvent(UserBlockedEvent event) {
        UserProfile userProfile = event.getUserProfile();
        // Entries are filtered only when the user has a positive blacklist or ignore-list flag;
        // "notBlocked" is true when neither is set.
        boolean notBlocked = userProfile.getIsInBlackList() <= 0 && userProfile.getIsInIgnoreList() <= 0;
        if(!notBlocked) {
            List<Entity> list = this.getDataList();
            int i = 0;

            // Each feed goes through filterFeed: null removes it, a different object replaces it,
            // and the same object keeps it. After a removal, i and size both step back, so the
            // element that shifts into slot i is checked next. Example: with size 3, a removal at
            // i=1 leaves size 2, and the loop rechecks i=1.
            for (int size = list.size(); i < size; ++i) {
                Entity entity = list.get(i);
                if(entity instanceof Feed) {
                    Feed feed = (Feed) entity;
                    Feed newFeed = event.filterFeed(feed);
                    if(newFeed == null) {
                        list.remove(i);
                        --i;
                        --size;
                    } else if(newFeed != feed) {
                        list.set(i, newFeed);
                    }
                }
            }
        }

    }

    @Subscribe
    public void onFeedPosted(FeedPostedEvent event) {
        if(this.presenter != null && this.isAdded() && this.presenter.shouldAddFeed(event.getFeed())) {
            this.getDataList().add(0, event.getFeed());
            KeyboardUtils.scrollToTop(this.getRecyclerView());
        }

    }

    @Subscribe
    public void onFeedDeleted(FeedDeletedEvent event) {
        int pos = FeedUtils.indexOfFeed(this.getDataList(), event.feedId);
        if(pos >= 0) {
            this.getDataList().remove(pos);
        }

    }

    @Subscribe
    public void onFeedBlocked(FeedBlockedEvent event) {
        if(!event.blocked) {
            int pos = FeedUtils.indexOfFeed(this.getDataList(), event.feedId);
            if(pos >= 0) {
                this.getDataList().remove(pos);
            }
        } else {
            int pos = FeedUtils.indexOfFeed(this.getDataList(), event.feedId);
            if(pos >= 0) {
                this.getDataList().remove(pos);
            }
        }

    }

    @Override
    public int getItemViewType(int position) {
        Entity entity = this.getDataList().get(position);
        int layoutId;
        if(ForumUtils.isFeedType(entity.getEntityType())) {
            layoutId = R.layout.item_feed_view;
        } else {
            if(!ForumUtils.isFeedReplyType(entity.getEntityType())) {
                Logger.error("error viewType : %s", entity.toString());
                throw new RuntimeException("unknown type");
            }
            layoutId = R.layout.item_reply_list;
        }

        return layoutId;
    }

    @Override
    public AppDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        BaseFeedViewHolder holder = null;
        switch(viewType) {
            case R.layout.item_feed_view:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed_base, parent, false);
                holder = new FeedViewHolder(view, this.getBindingComponent(), null);
                break;
            case R.layout.item_reply_list:
                holder = new ReplyListViewHolder(true, this.getActivity(), itemView, this.getBindingComponent(), null);
        }

        return holder;
    }

    @Override
    protected boolean onLoadSuccess(boolean isRefresh, Result<List<Entity>> data) {
        boolean changed;
        if(data.isSuccess()) {
            if(!ListUtils.isEmpty(data.getData())) {
                if(this.shouldClearList) {
                    this.getDataList().clear();
                } else {
                    ForumUtils.removeDuplicates(data.getData(), this.getDataList(), null);
                }

                // On a refresh, results are prepended at the top; otherwise they are appended
                // at the end.
                if(isRefresh) {
                    this.getDataList().addAll(0, data.getData());
                    // Jumps to the new top only when the user has not scrolled away from it, so
                    // reading further down is not interrupted.
                    if(!KeyboardUtils.isScrolledAwayFromTop(this.getRecyclerView())) {
                        this.getRecyclerView().smoothScrollToPosition(0);
                    }
                } else {
                    int oldSize = this.getDataList().size();
                    this.getDataList().addAll(data.getData());
                    // Notifies the row that was last before the append; for example, with 20 rows
                    // before the page, position 19 is refreshed.
                    this.getAdapter().notifyItemChanged(oldSize - 1);
                }

                changed = true;
            } else {
                changed = false;
            }

            this.shouldClearList = false;
            // Any successful response restores the default empty hint.
            this.setEmptyData(this.getString(R.string.str_empty_data_hint), 0);
        } else {
            this.setEmptyData(data.getMessage(), 0);
            changed = false;
        }

        this.updateContentUi();
        return changed;
    }

    @Override
    protected void onLoadError(boolean empty, Throwable throwable) {
        ErrorDialogs.showError(this.getActivity(), throwable);
    }

    @Override
    public String getFirstFeedId() {
        Entity entity = ForumUtils.getFirstItem(this.getDataList());
        Object id;
        if(entity == null) {
            id = null;
        } else if(entity instanceof Feed) {
            Feed feed = (Feed) entity;
            id = feed.getEntityType() + "-" + feed.getId();
        } else if(entity instanceof FeedReply) {
            FeedReply feedReply = (FeedReply) entity;
            id = feedReply.getEntityType() + "-" + feedReply.getId();
        } else {
            id = null;
        }

        return (String) id;
    }

    @Override
    public String getLastFeedId() {
        Entity entity = ForumUtils.getLastItem(this.getDataList());
        Object id;
        if(entity == null) {
            id = null;
        } else if(entity instanceof Feed) {
            Feed feed = (Feed) entity;
            id = feed.getEntityType() + "-" + feed.getId();
        } else if(entity instanceof FeedReply) {
            FeedReply feedReply = (FeedReply) entity;
            id = feedReply.getEntityType() + "-" + feedReply.getId();
        } else {
            id = null;
        }

        return (String) id;
    }

    @Override
    public void markShouldClear() {
        this.shouldClearList = true;
    }
}
