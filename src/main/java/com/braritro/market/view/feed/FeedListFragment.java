/*
 * Shows a paged, pull-to-refresh list of feed entities and keeps it in step with feed changes made
 * elsewhere in the app. The presenter is handed in through setPresenter, reads getFirstFeedId and
 * getLastFeedId as page bounds, and delivers each page to onLoadSuccess, which merges it into the
 * shared data list. The fragment is registered on the default EventBus from onCreate until
 * onDestroy, and its subscribers patch, replace or remove rows in that same list by feed id.
 * Calling markShouldClear makes the next successful non-empty load replace the list instead of
 * merging into it.
 */
package com.braritro.market.view.feed;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.braritro.market.viewholder.FeedViewHolder;
import com.braritro.market.model.Entity;
import com.braritro.market.model.Feed;
import com.braritro.market.model.FeedReply;
import com.braritro.market.model.UserProfile;
import com.braritro.market.network.Result;
import com.braritro.market.util.FeedUtils;
import com.braritro.market.util.ForumUtils;
import com.braritro.market.util.KeyboardUtils;
import com.braritro.market.util.ListUtils;
import com.braritro.market.util.Logger;
import com.braritro.market.view.base.asynclist.AsyncListContract;
import com.braritro.market.view.base.asynclist.SimpleAsyncListFragment;
import com.braritro.market.widget.divider.DividerDecoration;
import com.braritro.market.widget.divider.DividerHelper;
import com.braritro.market.widget.ErrorDialogs;
import com.braritro.market.widget.FeedScrollListener;
import com.braritro.market.widget.PreventAutoScrollRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

public class FeedListFragment extends SimpleAsyncListFragment<Result<List<Entity>>, Entity> implements FeedContract.FeedView {

    private FeedContract.FeedPresenter presenter;
    /**
     * Set by markShouldClear and read by onLoadSuccess. It is reset on every successful result,
     * even an empty one, but the list is only cleared when the result has items.
     */
    private boolean shouldClearList;

    public static FeedListFragment newInstance() {
        Bundle args = new Bundle();
        FeedListFragment fragment = new FeedListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getRecyclerView().addOnScrollListener(new FeedScrollListener());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setRefreshEnabled(true);
        // The list is paged: the presenter asks for the feeds after getLastFeedId.
        setLoadMoreEnabled(true);
        setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerDecoration dividerDecoration = DividerHelper.from(getActivity())
                .addDivider(R.layout.item_feed_view, R.drawable.divider_content_background_horizontal_10dp)
                .setDefaultDivider(R.drawable.divider_content_background_horizontal_1dp)
                .build();
        getRecyclerView().addItemDecoration(dividerDecoration);
        // A zero change duration makes notifyItemChanged rebind a row at once instead of
        // cross-fading the old and new content.
        getRecyclerView().getItemAnimator().setChangeDuration(0);
        ((PreventAutoScrollRecyclerView) getRecyclerView()).setPreventAutoScroll(true);
        // The first load starts here only when the fragment is already visible to the user;
        // otherwise this call does not start it.
        if (getUserVisibleHint()) initData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscription lasts from onCreate to onDestroy, so events still reach the list while
        // the fragment is alive without a view on screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public FeedContract.FeedPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public void setPresenter(AsyncListContract.Presenter listPresenter) {
        super.setPresenter(listPresenter);
        // The cast needs the given presenter to implement FeedPresenter; any other presenter
        // throws ClassCastException here, after the base class has already stored it.
        this.presenter = (FeedContract.FeedPresenter) listPresenter;
    }

    @Subscribe
    public void onLikeChange(FeedLikeChangeEvent event) {
        List list = getDataList();
        // A negative index means the feed is not in the list, and the event is then ignored.
        int position = FeedUtils.indexOfFeed(list, event.getFeedId());
        if (position >= 0) {
            list.set(position, event.applyTo((Feed) list.get(position)));
            getAdapter().notifyItemChanged(position);
        }
    }

    @Subscribe
    public void onFeedReply(FeedReplyEvent event) {
        FeedReply reply = event.getFeedReply();
        List list = getDataList();
        int position = FeedUtils.indexOfFeed(list, reply.getFeedId());
        if (position >= 0) {
            Feed feed = event.applyTo((Feed) list.get(position));
            list.set(position, feed);
            // A row that is on screen is updated in place through its holder; when the row is not
            // laid out the lookup returns null and a normal rebind is requested instead.
            FeedViewHolder feedViewHolder = (FeedViewHolder) getRecyclerView().findViewHolderForAdapterPosition(position);
            if (feedViewHolder != null) {
                feedViewHolder.updateFeed(feed);
            } else {
                getAdapter().notifyItemChanged(position);
            }
        }
    }

    @Subscribe
    public void onFeedFavoriteChange(FeedFavoriteChangeEvent event) {
        List list = getDataList();
        int position = FeedUtils.indexOfFeed(list, event.getFeedId());
        // The feed is first updated with the new favorite state; if the event un-favorites it, the
        // row is then taken out of the list.
        if (position >= 0) list.set(position, event.applyTo((Feed) list.get(position)));
        if (!event.isFavorite() && position >= 0) {
            list.remove(position);
        }
    }

    @Subscribe
    public void onFeedRecommendChange(FeedRecommendChangeEvent event) {
        List list = getDataList();
        int position = FeedUtils.indexOfFeed(list, event.getFeedId());
        if (position >= 0) list.set(position, event.applyTo((Feed) list.get(position)));
    }

    @Subscribe
    public void onFeedReplyDelete(FeedReplyDeleteEvent event) {
        FeedReply reply = event.getFeedReply();
        List list = getDataList();
        int position = FeedUtils.indexOfFeed(list, reply.getFeedId());
        if (position >= 0) {
            list.set(position, event.applyTo((Feed) list.get(position)));
            getAdapter().notifyItemChanged(position);
        }
    }

    @Subscribe
    public void onFeedReplyBlock(FeedReplyBlockEvent event) {
        FeedReply reply = event.getFeedReply();
        List list = getDataList();
        int position = FeedUtils.indexOfFeed(list, reply.getFeedId());
        if (position >= 0) {
            list.set(position, event.applyTo((Feed) list.get(position)));
            getAdapter().notifyItemChanged(position);
        }
    }

    @Subscribe
    public void onUserBlockedEvent(UserBlockedEvent event) {
        UserProfile profile = event.getUserProfile();
        // Only a block or ignore, meaning either count above zero, changes the list; an unblock
        // event leaves it as it is.
        boolean blocked = profile.getIsInBlackList() > 0 || profile.getIsInIgnoreList() > 0;
        if (blocked) {
            List list = getDataList();
            int i = 0;
            while (i < list.size()) {
                Entity entity = (Entity) list.get(i);
                if (entity instanceof Feed) {
                    Feed feed = (Feed) entity;
                    // filterFeed returning null drops the feed, a different instance replaces it,
                    // and the same instance leaves the row untouched.
                    Feed filteredFeed = event.filterFeed(feed);
                    if (filteredFeed == null) {
                        list.remove(i);
                        // Stepping back one cancels the i++ below, so the item that shifted into
                        // index i after the removal is checked too.
                        i--;
                    } else if (filteredFeed != feed) {
                        list.set(i, filteredFeed);
                    }
                }
                i++;
            }
        }
    }

    @Subscribe
    public void onFeedPosted(FeedPostedEvent event) {
        // Events arriving before a presenter is set or while the fragment is not attached are
        // dropped.
        if (this.presenter != null && isAdded()) {
            boolean shouldAdd = this.presenter.shouldAddFeed(event.getFeed());
            if (shouldAdd) {
                // The new feed goes in at index 0, and the list is scrolled to the top so that it
                // is seen.
                getDataList().add(0, event.getFeed());
                KeyboardUtils.scrollToTop(getRecyclerView());
            }
        }
    }

    @Subscribe
    public void onFeedDeleted(FeedDeletedEvent event) {
        int position = FeedUtils.indexOfFeed(getDataList(), event.feedId);
        if (position >= 0) {
            getDataList().remove(position);
        }
    }

    @Subscribe
    public void onFeedBlocked(FeedBlockedEvent event) {
        // Both branches remove the feed by id, so the row is dropped whichever value blocked has.
        if (!event.blocked) {
            int position = FeedUtils.indexOfFeed(getDataList(), event.feedId);
            if (position >= 0) {
                getDataList().remove(position);
            }
        } else {
            int position = FeedUtils.indexOfFeed(getDataList(), event.feedId);
            if (position >= 0) {
                getDataList().remove(position);
            }
        }
    }

    @Override
    public int getItemViewType(int i) {
        // The layout id serves as the view type; any entity whose type is not a feed type is
        // logged and makes this method throw.
        Entity entity = (Entity) getDataList().get(i);
        if (ForumUtils.isFeedType(entity.getEntityType())) return R.layout.item_feed_view;
        else {
            Logger.error("error viewType : %s", entity.toString());
            throw new RuntimeException("unknown type");
        }
    }

    @Override
    public AppDetailViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.item_feed_base,
                viewGroup,
                false
        );
        // One holder class serves every row, built on item_feed_base, which matches the single
        // view type above.
        return new FeedViewHolder(itemView, getBindingComponent(), null);
    }

    @Override
    protected boolean onLoadSuccess(boolean isRefresh, Result<List<Entity>> result) {
        boolean hasData = false;
        if (result.isSuccess()) {
            if (!ListUtils.isEmpty(result.getData())) {
                if (shouldClearList) {
                    getDataList().clear();
                } else {
                    // Without a pending clear, ForumUtils.removeDuplicates is given the incoming
                    // page and the current list before the merge.
                    ForumUtils.removeDuplicates(result.getData(), getDataList(), null);
                }
                if (isRefresh) {
                    // Refreshed items go in front of the current rows; the list scrolls back to
                    // the top only when it has not been scrolled away from the top, so a reader
                    // lower down keeps their place.
                    getDataList().addAll(0, result.getData());
                    if (!KeyboardUtils.isScrolledAwayFromTop(getRecyclerView())) {
                        getRecyclerView().smoothScrollToPosition(0);
                    }
                } else {
                    int size = getDataList().size();
                    getDataList().addAll(result.getData());
                    // The old last row is rebound after appending; for example, with 20 rows and a
                    // page of 10, row 19 is notified and the list ends with 30 rows.
                    getAdapter().notifyItemChanged(size - 1);
                }
                hasData = true;
            }
            shouldClearList = false;
            // A success restores the default empty hint, while a failure shows the server's
            // message as the empty text.
            setEmptyData(getString(R.string.str_empty_data_hint), 0);
        } else {
            setEmptyData(result.getMessage(), 0);
        }
        // Called on every outcome, so the empty or content state follows the list after each load.
        updateContentUi();
        return hasData;
    }

    @Override
    protected void onLoadError(boolean isRefresh, Throwable th) {
        ErrorDialogs.showError(getActivity(), th);
    }

    @Override
    public String getFirstFeedId() {
        // The first entity of feed type bounds the newest end; for an empty list, or one without
        // feeds, the id is null.
        Feed feed = (Feed) ForumUtils.findFirst(getDataList(), Entity.TYPE_FEED);
        return feed == null ? null : feed.getId();
    }

    @Override
    public String getLastFeedId() {
        // The last entity of feed type bounds the next page; null when the list holds no feed.
        Feed feed = (Feed) ForumUtils.findLast(getDataList(), Entity.TYPE_FEED);
        return feed == null ? null : feed.getId();
    }

    @Override
    public void markShouldClear() {
        shouldClearList = true;
    }
}
