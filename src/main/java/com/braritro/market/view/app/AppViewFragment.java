/*
 * Shows an app's detail page as one RecyclerView list: a run of header cards built from the
 * presenter's ServiceApp, followed by the app's comment feeds, which FeedAdapter reads live from
 * presenter.getFeedList(). AppViewItemAdapter wraps FeedAdapter, creates a holder for each header
 * layout and sends card clicks to the hosting AppViewActivity, to dialogs or to ActionManager
 * screens. The presenter and view model must be set before onActivityCreated, because that method
 * binds the view model and initRecyclerView reads the app through the presenter. EventBus
 * handlers, registered from onActivityCreated until onDestroyView, edit the shared feed list in
 * place and then notify the adapter at the position that toAdapterPosition returns. The list also
 * reports header scrolling to the activity and asks the presenter for more feeds when the user
 * nears the end.
 */
package com.braritro.market.view.app;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braritro.market.R;
import com.braritro.market.binding.BindingComponent;
import com.braritro.market.databinding.AppViewRecyclerBinding;
import com.braritro.market.databinding.FeedViewBinding;
import com.braritro.market.app.DefaultSubscriber;
import com.braritro.market.event.FeedDeletedEvent;
import com.braritro.market.event.FeedFavoriteChangeEvent;
import com.braritro.market.event.FeedLikeChangeEvent;
import com.braritro.market.event.FeedPostedEvent;
import com.braritro.market.event.FeedRecommendChangeEvent;
import com.braritro.market.event.FeedReplyDeleteEvent;
import com.braritro.market.event.FeedReplyEvent;
import com.braritro.market.event.UserBlockedEvent;
import com.braritro.market.viewholder.AppDetailViewHolder;
import com.braritro.market.viewholder.DeveloperCardHolder;
import com.braritro.market.viewholder.FeedViewHolder;
import com.braritro.market.viewholder.ItemClickListener;
import com.braritro.market.manager.ActionManager;
import com.braritro.market.manager.DataManager;
import com.braritro.market.model.ClickInfo;
import com.braritro.market.model.Entity;
import com.braritro.market.model.Feed;
import com.braritro.market.model.FeedReply;
import com.braritro.market.model.Gift;
import com.braritro.market.model.MobileApp;
import com.braritro.market.model.ServiceApp;
import com.braritro.market.model.UpgradeInfo;
import com.braritro.market.model.UserAction;
import com.braritro.market.model.UserProfile;
import com.braritro.market.util.AppInstallUtils;
import com.braritro.market.util.DimenUtils;
import com.braritro.market.util.FeedUtils;
import com.braritro.market.util.GiftUtils;
import com.braritro.market.util.KeyboardUtils;
import com.braritro.market.util.ListUtils;
import com.braritro.market.util.RxLogin;
import com.braritro.market.util.StateUtils;
import com.braritro.market.view.base.BaseFragment;
import com.braritro.market.view.base.EndlessRecyclerOnScrollListener;
import com.braritro.market.view.base.SimpleDialog;
import com.braritro.market.view.base.refresh.Refreshable;
import com.braritro.market.widget.SectionedAdapter;
import com.braritro.market.widget.list.ViewTypeItem;
import com.braritro.market.widget.divider.DividerDecoration;
import com.braritro.market.widget.divider.DividerHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class AppViewFragment extends BaseFragment implements Refreshable, AppViewContract.Content {

    /**
     * Bundle key under which newInstance stores the launching Intent and onActivityCreated reads
     * it back.
     */
    private static final String ARG_INTENT = "INTENT";

    /**
     * Factory that puts the Intent in the fragment arguments rather than a field, so the framework
     * restores it when it recreates the fragment.
     */
    public static AppViewFragment newInstance(Intent intent) {
        Bundle args = new Bundle();
        AppViewFragment fragment = new AppViewFragment();
        args.putParcelable(ARG_INTENT, intent);
        fragment.setArguments(args);
        return fragment;
    }

    private BindingComponent bindingComponent;
    private AppViewRecyclerBinding binding;

    private AppViewViewModel viewModel;
    private AppViewContract.DeveloperFollowPresenter presenter;

    private AppViewItemAdapter adapter;
    private DividerDecoration itemDecoration;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance, not per view, and passed both to the layout
        // inflation and to every header and feed holder, so binding adapters that need the
        // fragment keep working after the view is recreated.
        bindingComponent = new BindingComponent(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating through DataBindingUtil with bindingComponent lets the layout's custom binding
        // adapters resolve against this fragment; attachToParent is false because the fragment
        // manager adds the root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.app_view_recycler, container, false, bindingComponent);
        // A zero change duration makes notifyItemChanged redraw a row at once instead of
        // cross-fading, so the frequent like, reply and favorite updates below don't flicker.
        binding.recyclerView.getItemAnimator().setChangeDuration(0);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The arguments always hold this key when the fragment came from newInstance.
        Intent intent = getArguments().getParcelable(ARG_INTENT);
        assert intent != null;
        // Requires setViewModel to have been called already; the header holders built later
        // receive the same viewModel instance.
        binding.setViewModel(viewModel);
        // Requires setPresenter to have been called already, since initRecyclerView reads the app
        // through getServiceApp.
        initRecyclerView();
        // Registered only after the adapter exists, because every @Subscribe handler below reads
        // or notifies it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        // Unregistered together with the view, so no event handler touches the destroyed binding
        // or a stale adapter afterwards; the next onActivityCreated registers again.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void initRecyclerView() {
        // Header cards and feed rows share one RecyclerView; AppViewItemAdapter creates the header
        // rows and delegates feed rows to the wrapped FeedAdapter.
        adapter = new AppViewItemAdapter(new FeedAdapter());
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.getItemAnimator().setChangeDuration(0);
        // Paging listener: when the list scrolls close to its end it asks the presenter for the
        // next page of feeds for this app.
        binding.recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {

            @Override
            protected void onLoadMore(int currentPage) {
                // Skips the request while a page is still loading or after the presenter reports
                // no more pages, so fast scrolling cannot start duplicate or useless loads.
                if (presenter.isLoading() || presenter.isNoMore()) return;
                presenter.loadFeedList(getServiceApp().getApkId(), null);
            }
        });
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Second listener, which only tells AppViewActivity whether the header has
                // scrolled out of view.
                LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                // The header counts as scrolled past once the first visible row is no longer
                // position 0, or once row 0's top has moved at least 42dp as converted by dpToPx.
                boolean hasScrolledMore = layoutManager.findFirstVisibleItemPosition() != 0
                        || Math.abs(layoutManager.getChildAt(0).getTop()) >= DimenUtils.dpToPx(getActivity(), 42.0F);
                ((AppViewActivity) getActivity()).setScrolledPastHeader(hasScrolledMore);
            }
        });
        // When the app has not loaded yet the header list stays empty here; refreshItems must be
        // called again once the presenter has the ServiceApp.
        if (getServiceApp() != null) {
            refreshItems();
        }
    }

    /**
     * Rebuilds the header card list from the current ServiceApp and replaces the divider
     * decoration to match; does nothing while the fragment is not attached.
     */
    public void refreshItems() {
        if (isAdded()) {
            // View types are layout resource ids, which onCreateSectionViewHolder inflates
            // directly and DividerHelper uses as divider keys.
            List<ViewTypeItem> items = new ArrayList<>();
            if (getServiceApp() != null) {
                // Base info and interactive cards appear for every loaded app; the following cards
                // depend on the data. For example, a developer profile with isFollow 0, no related
                // rows and a comment count of "12" gives four cards: base info, interactive,
                // developer and comment title.
                items.add(new ViewTypeItem(0, R.layout.item_app_view_base_info, null));
                items.add(new ViewTypeItem(0, R.layout.item_app_view_interactive, null));
                // The developer card is shown only when a profile exists and its isFollow value is
                // not -1.
                if (getServiceApp().getDeveloperProfile() != null && getServiceApp().getDeveloperProfile().getIsFollow() != -1) {
                    items.add(new ViewTypeItem(0, R.layout.item_developer_card, null));
                }
                if (ListUtils.size(getServiceApp().getRelatedRows()) > 0) {
                    items.add(new ViewTypeItem(0, R.layout.item_relate_app_card, null));
                }
                // The comment title card depends on the comment count string being non-empty, not
                // on its numeric value.
                if (!TextUtils.isEmpty(getServiceApp().getCommentCount())) {
                    items.add(new ViewTypeItem(0, R.layout.item_app_view_comment_title, null));
                }
            }
            // Header items carry no data. onBindSectionViewHolder binds them with null, so the header
            // holders read from the view model they were built with.
            adapter.setSectionItems(items);

            // The old decoration is removed before a new one is added, so repeated refreshes do
            // not stack dividers on top of each other.
            binding.recyclerView.removeItemDecoration(itemDecoration);
            // Each layout id maps to the drawable drawn with rows of that type: 10dp bands between
            // cards and feeds, and a 1dp line under the comment title.
            DividerDecoration.Builder builder = DividerHelper.from(getActivity());
            if (getServiceApp() != null) {
                DividerDecoration.Builder dividerBuilder =
                        builder.addDivider(R.layout.item_app_view_base_info, R.drawable.divider_content_background_horizontal_10dp);
                dividerBuilder.addDivider(R.layout.item_app_view_gift, R.drawable.divider_content_background_horizontal_10dp)
                        .addDivider(R.layout.item_app_view_interactive, R.drawable.divider_content_background_horizontal_10dp)
                        .addDivider(R.layout.item_feed_view, R.drawable.divider_content_background_horizontal_10dp)
                        .addDivider(R.layout.item_app_view_comment_title, R.drawable.divider_content_background_horizontal_1dp)
                        .addDivider(R.layout.item_developer_card, R.drawable.divider_content_background_horizontal_10dp)
                        .addDivider(R.layout.item_relate_app_card, R.drawable.divider_content_background_horizontal_10dp)
                        .setDefaultDivider(R.drawable.divider_content_background_horizontal_10dp);
                itemDecoration = dividerBuilder.build();
            }
            binding.recyclerView.addItemDecoration(itemDecoration);
        }
    }

    /**
     * Forces a full rebind, for example after view model data has changed, but only once the
     * adapter holds rows.
     */
    public void refreshData() {
        if (adapter.hasItems())
            adapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onLikeChange(FeedLikeChangeEvent event) {
        // Handlers edit this list in place because FeedAdapter reads the presenter's list
        // directly; the list must change before notifying, or the adapter reports a stale size or
        // item.
        List<Feed> feedList = presenter.getFeedList();
        // A negative index means the feed is not on this page, so the event is ignored.
        int position = FeedUtils.indexOfFeed(feedList, event.getFeedId());
        if (position >= 0) {
            Feed oldFeed = feedList.get(position);
            // Feeds are rebuilt through a builder seeded with the old feed, so every field except
            // the changed ones carries over.
            Feed.Builder builder = Feed.newBuilder(oldFeed);
            if (event.isLiked()) {
                // The like flag is stored as 1 or 0 in a copy of the feed's UserAction; the count
                // and recent likers come from the server result in the event.
                builder.userAction(UserAction.newBuilder(oldFeed.getUserAction()).like(1).build());
            } else {
                builder.userAction(UserAction.newBuilder(oldFeed.getUserAction()).like(0).build());
            }
            builder.likeNum(event.getLikeResult().getCount());
            builder.recentLikeList(event.getLikeResult().getRecentLikeList());
            Feed newFeed = builder.build();
            feedList.set(position, newFeed);
            // Feed indexes are converted to adapter positions because the adapter also holds
            // header rows.
            int adapterPosition = adapter.toAdapterPosition(position);
            adapter.notifyItemChanged(adapterPosition);
        }
    }

    @Subscribe
    public void onFeedReply(FeedReplyEvent event) {
        FeedReply reply = event.getFeedReply();
        List<Feed> feedList = presenter.getFeedList();
        int position = FeedUtils.indexOfFeed(feedList, reply.getFeedId());
        if (position >= 0) {
            Feed oldFeed = feedList.get(position);
            Feed.Builder builder = Feed.newBuilder(oldFeed);
            // Example: a feed with replyNum 3 and two reply rows becomes replyNum 4 with three
            // rows, the new reply appended last.
            builder.replyNum(oldFeed.getReplyNum() + 1);

            // A fresh list is filled so the old feed's reply list is left as it was; a null reply
            // list is treated as empty.
            List<FeedReply> replyList = new ArrayList<>();
            if (oldFeed.getReplyRows() != null) {
                replyList.addAll(oldFeed.getReplyRows());
            }
            replyList.add(reply);
            builder.replyRows(replyList);
            Feed newFeed = builder.build();
            feedList.set(position, newFeed);
            int adapterPosition = adapter.toAdapterPosition(position);
            // A visible holder is updated in place through updateFeed rather than rebound; when
            // the row is off screen, notifyItemChanged makes it rebind from the updated list once
            // it scrolls back into view.
            FeedViewHolder holder = ((FeedViewHolder) binding.recyclerView.findViewHolderForAdapterPosition(adapterPosition));
            if (holder != null) {
                holder.updateFeed(newFeed);
            } else {
                adapter.notifyItemChanged(adapterPosition);
            }
        }
    }

    @Subscribe
    public void onFeedFavoriteChange(FeedFavoriteChangeEvent event) {
        List<Feed> feedList = presenter.getFeedList();
        int position = FeedUtils.indexOfFeed(feedList, event.getFeedId());
        if (position >= 0) {
            Feed oldFeed = feedList.get(position);
            // The event itself knows how to derive the updated feed; this handler only swaps it
            // into the list and refreshes the row.
            Feed newFeed = event.applyTo(oldFeed);
            feedList.set(position, newFeed);
            int adapterPosition = adapter.toAdapterPosition(position);
            adapter.notifyItemChanged(adapterPosition);
        }
    }

    @Subscribe
    public void onFeedRecommendChange(FeedRecommendChangeEvent event) {
        List<Feed> feedList = presenter.getFeedList();
        int position = FeedUtils.indexOfFeed(feedList, event.getFeedId());
        if (position >= 0) {
            Feed oldFeed = feedList.get(position);
            // Same pattern as the favorite change: the event builds the new feed and the row is
            // refreshed.
            Feed newFeed = event.applyTo(oldFeed);
            feedList.set(position, newFeed);
            int adapterPosition = adapter.toAdapterPosition(position);
            adapter.notifyItemChanged(adapterPosition);
        }
    }

    @Subscribe
    public void onFeedDeleted(FeedDeletedEvent event) {
        List<Feed> feedList = presenter.getFeedList();
        int position = FeedUtils.indexOfFeed(feedList, event.feedId);
        if (position >= 0) {
            // The entry is removed before notifyItemRemoved, so the adapter's count already
            // matches when RecyclerView queries it.
            feedList.remove(position);
            adapter.notifyItemRemoved(adapter.toAdapterPosition(position));
        }
    }

    @Subscribe
    public void onFeedPosted(FeedPostedEvent event) {
        // Unlike the handlers above, this one first checks that the fragment is attached and the
        // app is loaded, since it compares against the app.
        if (!isAdded() || presenter.getServiceApp() == null) return;
        // Only feeds of type "comment" whose tid equals this app's target id belong in this list;
        // other posted feeds are ignored.
        if (!event.getFeed().getFeedType().equals("comment"))
            return;
        if (!presenter.getServiceApp().getTargetId().equals(event.getFeed().getTid()))
            return;
        // A new comment goes to the top of the feed list, the first feed row below the header
        // cards.
        presenter.getFeedList().add(0, event.getFeed());
        int position = adapter.toAdapterPosition(0);
        adapter.notifyItemInserted(position);
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.recyclerView.getLayoutManager();
        // Scrolls so the new comment is visible, leaving a 48dp gap (converted by dpToPx) above
        // it.
        layoutManager.scrollToPositionWithOffset(position,
                DimenUtils.dpToPx(getActivity(), 48.0F));
    }

    @Subscribe
    public void onFeedReplyDelete(FeedReplyDeleteEvent event) {
        if (!isAdded() || presenter.getServiceApp() == null) return;
        FeedReply reply = event.getFeedReply();
        List<Feed> feedList = presenter.getFeedList();
        int position = FeedUtils.indexOfFeed(feedList, reply.getFeedId());
        if (position >= 0) {
            // The event produces a copy of the feed without the deleted reply; the copy replaces
            // the old entry before the row is refreshed.
            Feed newFeed = event.applyTo(feedList.get(position));
            feedList.set(position, newFeed);
            adapter.notifyItemChanged(adapter.toAdapterPosition(position));
        }
    }

    @Subscribe
    public void onUserBlockedEvent(UserBlockedEvent event) {
        UserProfile userProfile = event.getUserProfile();
        // Acts only when the user is now on the black list or the ignore list, each counted as a
        // value above zero.
        boolean blockedOrIgnored = userProfile.getIsInBlackList() > 0 || userProfile.getIsInIgnoreList() > 0;
        if (blockedOrIgnored && isAdded() && presenter.getServiceApp() != null) {
            List<Feed> feedList = presenter.getFeedList();
            Entity temp;
            for (int i = 0; i < feedList.size(); ++i) {
                Feed feed = feedList.get(i);
                // filterFeed returns null when the whole feed must go, a different object when
                // only parts of it change, and the same feed when it is unaffected.
                temp = event.filterFeed(feed);
                if (temp == null) {
                    // 删除此条feed
                    feedList.remove(i);
                    adapter.notifyItemRemoved(adapter.toAdapterPosition(i));
                    // Stepping back after a removal keeps the index on the item that shifted into
                    // slot i; without it, the next feed would be skipped.
                    --i;
                } else if (temp != feed) {
                    // 更新此feed
                    feedList.set(i, (Feed) temp);
                    // Only feeds that filterFeed changed are refreshed; unchanged feeds cause no
                    // notification.
                    adapter.notifyItemChanged(adapter.toAdapterPosition(i));
                }
            }
        }
    }

    /**
     * Must be called before the view is created: the scroll listeners, refreshItems, the feed
     * adapter and every event handler read from this presenter.
     */
    public void setPresenter(AppViewContract.DeveloperFollowPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Must be called before onActivityCreated, which binds this view model and passes it to the
     * header holders.
     */
    public void setViewModel(AppViewViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Returns null until the presenter has loaded the app, which is why most callers check it
     * first.
     */
    private ServiceApp getServiceApp() {
        return presenter.getServiceApp();
    }

    /**
     * Creates and binds the header card rows; rows of the wrapped feed adapter are handled by
     * FeedAdapter.
     */
    private class AppViewItemAdapter extends SectionedAdapter {

        public AppViewItemAdapter(RecyclerView.Adapter adapter) {
            super(adapter);
        }

        @Override
        public RecyclerView.ViewHolder onCreateSectionViewHolder(ViewGroup parent, int viewType) {
            // viewType is a layout resource id, so it is inflated directly. A type with no case
            // below leaves holder null.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(viewType, parent, false);
            AppDetailViewHolder holder = null;
            switch (viewType) {
                case R.layout.item_app_view_base_info: {
                    holder = new BaseInfoHolder(view, bindingComponent, viewModel, new ItemClickListener() {

                        @Override
                        public void onItemClick(RecyclerView.ViewHolder holder, View view) {
                            // Clicks are dropped for a position KeyboardUtils reports as invalid,
                            // or while no app is loaded, since every branch reads the app.
                            if (KeyboardUtils.isInvalidPosition(holder.getAdapterPosition()) || getServiceApp() == null)
                                return;
                            switch (view.getId()) {
                                case R.id.action_container: {
                                    ((AppViewActivity) getActivity()).doActionFunction(view);
                                    break;
                                }
                                case R.id.follow_view: {
                                    ((AppViewActivity) getActivity()).doFollowFunction(view);
                                    break;
                                }
                                case R.id.more_view: {
                                    ActionManager.showMoreInfo(getActivity(), getServiceApp());
                                    break;
                                }
                                case R.id.xposed_plugin_layout: {
                                    // Opens the detail page of the package named in this string,
                                    // rather than the current app.
                                    ActionManager.startAppViewActivity(getActivity(), "de.robv.android.xposed.installer");
                                    break;
                                }
                                case R.id.gift_view:
                                case R.id.gift_view_2: {
                                    if (!ListUtils.isEmpty(getServiceApp().getGiftRows())) {
                                        // gift_view and fetch_gift_view open the first gift, and
                                        // their "_2" variants open the second.
                                        int index = view.getId() == R.id.gift_view ? 0 : 1;
                                        Gift gift = getServiceApp().getGiftRows().get(index);
                                        ActionManager.startGiftActivity(getActivity(), GiftUtils.getGiftUrl(gift), gift, getServiceApp());
                                    }
                                    break;
                                }
                                case R.id.fetch_gift_view:
                                case R.id.fetch_gift_view_2: {
                                    if (!ListUtils.isEmpty(getServiceApp().getGiftRows())) {
                                        int index = view.getId() == R.id.fetch_gift_view ? 0 : 1;
                                        Gift gift = getServiceApp().getGiftRows().get(index);
                                        // A gift that requires the game installed, when its
                                        // package is missing on the device, gets a dialog offering
                                        // to download it first; otherwise the fetch dialog opens
                                        // directly.
                                        if (gift.isRequireInstalled() && !AppInstallUtils
                                                .isInstalled(getActivity(), getServiceApp().getPackageName())) {
                                            SimpleDialog dialog = SimpleDialog.newInstance();
                                            dialog.setMessage(getString(R.string.str_get_gift_after_install_game));
                                            dialog.setPositiveButton(R.string.action_download, new DialogInterface.OnClickListener() {

                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // The listener reads getServiceApp again when
                                                    // clicked, so it uses the app the presenter holds at
                                                    // that moment.
                                                    ActionManager.startDownload(getActivity(), getServiceApp(), 0);
                                                }
                                            });
                                            dialog.setNegativeButton(R.string.action_cancel);
                                            dialog.show(getChildFragmentManager(), null);
                                        } else {
                                            FetchGiftDialog.newInstance(gift, getServiceApp())
                                                    .show(getChildFragmentManager(), null);
                                        }
                                    }
                                    break;
                                }
                                case R.id.all_gift_view: {
                                    // Opens the full gift list for this app's apk id, showing the
                                    // app name.
                                    ActionManager.startGiftListActivity(getActivity(), getServiceApp().getApkId(), getServiceApp().getAppName());
                                    break;
                                }
                            }
                        }
                    });
                    break;
                }
                case R.layout.item_app_view_gift: {
                    holder = new GiftHolder(view, viewModel, new ItemClickListener() {

                        @Override
                        public void onItemClick(RecyclerView.ViewHolder holder, View view) {
                            if (KeyboardUtils.isInvalidPosition(holder.getAdapterPosition()) || getServiceApp() == null)
                                return;
                            switch (view.getId()) {

                            }
                        }
                    });
                    break;
                }
                case R.layout.item_app_view_interactive: {
                    holder = new InteractiveHolder(view, viewModel, bindingComponent, new ItemClickListener() {

                        @Override
                        public void onItemClick(RecyclerView.ViewHolder holder, View view) {
                            if (KeyboardUtils.isInvalidPosition(holder.getAdapterPosition()) || getServiceApp() == null)
                                return;
                            switch (view.getId()) {
                                case R.id.rating_view: {
                                    // The rating dialog shares this fragment's view model and
                                    // presenter, so a rating submitted there reaches the same page
                                    // state; it is shown with getFragmentManager, not the child
                                    // manager used by the other dialogs.
                                    RatingDialog dialog = RatingDialog.newInstance();
                                    dialog.setViewModel(viewModel);
                                    dialog.setPresenter(presenter);
                                    dialog.show(getFragmentManager(), null);
                                    break;
                                }
                                case R.id.rating_of_theirs_view: {
                                    // Both "of theirs" entries open list screens keyed by the
                                    // app's apk id.
                                    ActionManager.startRatingListActivity(getActivity(), getServiceApp().getApkId());
                                    break;
                                }
                                case R.id.discovery_of_theirs_view: {
                                    ActionManager.startDiscoveryListActivity(getActivity(), getServiceApp().getApkId());
                                    break;
                                }
                            }
                        }
                    });
                    break;
                }
                case R.layout.item_developer_card: {
                    holder = new DeveloperCardHolder(view, viewModel, bindingComponent, new ItemClickListener() {

                        @Override
                        public void onItemClick(RecyclerView.ViewHolder holder, View item) {
                            if (KeyboardUtils.isInvalidPosition(holder.getAdapterPosition()) || getServiceApp() == null)
                                return;
                            switch (item.getId()) {
                                case R.id.follow_view: {
                                    // Following requires login; requireLogin emits whether the
                                    // user is logged in, and nothing happens when that result is
                                    // false.
                                    RxLogin.getInstance(getActivity())
                                            .requireLogin()
                                            .subscribe(new DefaultSubscriber<Boolean>() {

                                                @Override
                                                public void onNext(Boolean aBoolean) {
                                                    onLoginResult(aBoolean);
                                                }

                                                public void onLoginResult(Boolean isLogged) {
                                                    if (isLogged) {
                                                        // Both states are taken before the change. For
                                                        // example, when the developer is followed, oldState
                                                        // is true, newState is false, the presenter is asked
                                                        // to unfollow, and the view model shows "not
                                                        // followed" at once without waiting for a result.
                                                        boolean oldState = viewModel.isDeveloperFollowed();
                                                        boolean newState = !viewModel.isDeveloperFollowed();
                                                        presenter.followDeveloper(getServiceApp().getDeveloperProfile().getUid(), oldState, newState);
                                                        viewModel.setDeveloperFollowed(newState);
                                                    }
                                                }
                                            });
                                    break;
                                }
                                case R.id.developer_view: {
                                    // The avatar view is passed along with the uid and avatar, for
                                    // use by the user space screen.
                                    ActionManager.startUserSpaceActivity(holder.itemView.findViewById(R.id.avatar_view),
                                            getServiceApp().getDeveloperProfile().getUid(),
                                            getServiceApp().getDeveloperProfile().getUserAvatar());
                                    break;
                                }
                                case R.id.send_view: {
                                    ActionManager.startChatActivity(getActivity(),
                                            getServiceApp().getDeveloperProfile().getUid(),
                                            getServiceApp().getDeveloperProfile().getUserName());
                                    break;
                                }
                                case R.id.at_view: {
                                    // The comment screen opens with "@" followed by the
                                    // developer's user name and a space already filled in.
                                    ActionManager.startAppCommentActivity(getActivity(),
                                            getServiceApp().getApkId(),
                                            getServiceApp().getAppName(),
                                            "@" + getServiceApp().getDeveloperProfile().getUserName() + " ");
                                    break;
                                }
                            }
                        }
                    });
                    break;
                }
                case R.layout.item_relate_app_card: {
                    holder = new RelateAppHolder(view, viewModel, bindingComponent, new ItemClickListener() {

                        @Override
                        public void onItemClick(RecyclerView.ViewHolder holder, View view) {
                            // Unlike the other cards, this one checks only for NO_POSITION, and it
                            // reads the app from the view model rather than the presenter.
                            if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                            switch (view.getId()) {
                                case R.id.more_view: {
                                    // "More" searches by the app's keywords.
                                    ActionManager.startSearchActivity(getActivity(), viewModel.getServiceApp().getKeywords(), null, 0);
                                    break;
                                }
                                default: {
                                    switch (view.getId()) {
                                        case R.id.item_view: {
                                            View imageView = view.findViewById(R.id.icon_view);
                                            // Each related app view carries its index in
                                            // getRelatedRows as its tag, which selects the app to
                                            // open.
                                            ServiceApp serviceApp = viewModel.getServiceApp().getRelatedRows().get(((int) view.getTag()));
                                            ActionManager.startAppViewActivity(getActivity(), imageView, serviceApp.getPackageName(),
                                                    serviceApp.getLogo(), serviceApp.getAppName(),
                                                    serviceApp.getExtraAnalysisData());
                                            break;
                                        }
                                        case R.id.action_button: {
                                            ServiceApp serviceApp = viewModel.getServiceApp().getRelatedRows().get(((int) view.getTag()));
                                            // When the related app is installed and has upgrade
                                            // info, the upgrade's download keys are added;
                                            // otherwise those two keys are null.
                                            MobileApp mobileApp = DataManager.getInstance().getMobileApp(serviceApp.getPackageName());
                                            UpgradeInfo upgradeInfo = mobileApp == null ? null : mobileApp.getUpgradeInfo();
                                            ClickInfo clickInfo = ClickInfo.newBuilder(serviceApp)
                                                    .packageName(serviceApp.getPackageName())
                                                    .targetUrl(serviceApp.getDownloadUrl(0))
                                                    .downloadKeys(
                                                            serviceApp.getDownloadUrlMd5(0),
                                                            serviceApp.getDownloadUrlMd5(2),
                                                            upgradeInfo == null ? null : upgradeInfo.getDownloadUrlMd5(0),
                                                            upgradeInfo == null ? null : upgradeInfo.getDownloadUrlMd5(1)
                                                    )
                                                    .build();
                                            // StateUtils decides from the built ClickInfo which
                                            // action the button triggers.
                                            StateUtils.handleClick(getActivity(), clickInfo, null);
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    });
                    break;
                }
                case R.layout.item_app_view_comment_title: {
                    holder = new CommentTitleHolder(view, viewModel, new ItemClickListener() {

                        @Override
                        public void onItemClick(RecyclerView.ViewHolder holder, View view) {
                            // The base listener runs first, then the app bar and folded comment
                            // entries open screens for this app.
                            super.onItemClick(holder, view);
                            switch (view.getId()) {
                                case R.id.app_bar_view: {
                                    ActionManager.startAppBarActivity(getActivity(), viewModel.getServiceApp().getPackageName());
                                    break;
                                }
                                case R.id.folded_comment_view: {
                                    // Opens the folded comments with the app's apk id and target
                                    // id; the last argument is passed as 1.
                                    ActionManager.startFoldedCommentActivity(getActivity(), viewModel.getServiceApp().getApkId(), viewModel.getServiceApp().getTargetId(), 1);
                                    break;
                                }
                            }
                        }
                    });
                    break;
                }
            }
            return holder;
        }

        @Override
        public void onBindSectionViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((AppDetailViewHolder) holder).bindTo(null);
        }
    }

    /**
     * Supplies the feed rows from the presenter's list, which is read on every call, so the list
     * is always the single source of truth.
     */
    private class FeedAdapter extends RecyclerView.Adapter {

        public FeedAdapter() {
            // Stable ids let RecyclerView match holders to feeds across notifyDataSetChanged; each
            // id must be unique in the list and parse as a long.
            setHasStableIds(true);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createFeedViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindFeedViewHolder((AppDetailViewHolder) holder, position);
        }

        public AppDetailViewHolder createFeedViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_feed_base, parent, false);
            // Every feed row inflates item_feed_base; the holder is given no click listener.
            return new AppFeedViewHolder(itemView, bindingComponent, null);
        }

        public void bindFeedViewHolder(AppDetailViewHolder holder, int position) {
            // position is an index into the feed list, not into the combined adapter.
            holder.bindTo(presenter.getFeedList().get(position));
        }

        @Override
        public int getItemCount() {
            return presenter.getFeedList().size();
        }

        @Override
        public int getItemViewType(int position) {
            // Every feed row reports item_feed_view, the key that refreshItems gives the 10dp feed
            // divider.
            return R.layout.item_feed_view;
        }

        @Override
        public long getItemId(int position) {
            // The feed's id is converted with Long.valueOf to serve as the stable id.
            return Long.valueOf(presenter.getFeedList().get(position).getId());
        }
    }

    /**
     * Feed holder that hides the info view of each feed.
     */
    private class AppFeedViewHolder extends FeedViewHolder {

        public AppFeedViewHolder(View itemView, DataBindingComponent component, ItemClickListener listener) {
            super(itemView, component, listener);
        }

        @Override
        protected void bindFeed(Feed feed) {
            // The info view is hidden after the base binding runs, so it stays hidden on every
            // rebind.
            super.bindFeed(feed);
            ((FeedViewBinding) getBinding()).infoView.setVisibility(View.GONE);
        }
    }

    /**
     * Walks the combined adapter positions to find the comment title card, then scrolls it to the
     * top of the list with no offset.
     */
    public void scrollToCommentTitle() {
        for (int i = 0; i < adapter.getItemCount(); ++i) {
            if (adapter.getItemViewType(i) == R.layout.item_app_view_comment_title) {
                ((LinearLayoutManager) binding.recyclerView.getLayoutManager())
                        .scrollToPositionWithOffset(i, 0);
            }
        }
    }

    /**
     * Refreshable hook for scrolling this list back to the top.
     */
    @Override
    public void scrollToTop(boolean checkForSmoothScroller) {
        if (binding.recyclerView != null) {
            // With the flag set, KeyboardUtils performs the scroll. Otherwise the list
            // smooth-scrolls to position 0.
            if (checkForSmoothScroller)
                KeyboardUtils.scrollToTop(binding.recyclerView);
            else
                binding.recyclerView.smoothScrollToPosition(0);
        }
    }
}
