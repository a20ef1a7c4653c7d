/*
 * Shows an app's detail page as a fixed, non-scrolling vertical list of card rows, where each row
 * kind is identified by its layout resource id, which also serves as the RecyclerView view type.
 * refreshItems rebuilds the rows from the ServiceApp that the follow presenter holds. The holders
 * read their data from the shared AppViewViewModel, so binding passes them no item. The click
 * listeners made for each row kind send taps to other screens, dialogs, downloads, the follow
 * presenter or the hosting AppViewActivity. The host must inject the presenter and view model
 * before onActivityCreated, which builds the adapter and fills the rows if an app is already
 * available.
 */
package com.braritro.market.view.app;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braritro.market.R;
import com.braritro.market.app.DefaultSubscriber;
import com.braritro.market.binding.BindingComponent;
import com.braritro.market.databinding.AppViewBaseInfoBinding2;
import com.braritro.market.manager.ActionManager;
import com.braritro.market.manager.DataManager;
import com.braritro.market.model.ClickInfo;
import com.braritro.market.model.Gift;
import com.braritro.market.model.MobileApp;
import com.braritro.market.model.ServiceApp;
import com.braritro.market.model.UpgradeInfo;
import com.braritro.market.util.AppInstallUtils;
import com.braritro.market.util.GiftUtils;
import com.braritro.market.util.KeyboardUtils;
import com.braritro.market.util.ListUtils;
import com.braritro.market.util.RxLogin;
import com.braritro.market.util.StateUtils;
import com.braritro.market.view.base.BaseFragment;
import com.braritro.market.view.base.SimpleDialog;
import com.braritro.market.view.base.refresh.Refreshable;
import com.braritro.market.viewholder.AppDetailViewHolder;
import com.braritro.market.viewholder.DeveloperCardHolder;
import com.braritro.market.viewholder.ItemClickListener;
import com.braritro.market.widget.divider.DividerDecoration;
import com.braritro.market.widget.divider.DividerHelper;
import com.braritro.market.widget.list.ViewTypeItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment does not create its presenter or view model; the host supplies both through the
 * AppViewContract.Content setters.
 */
@Deprecated
public class AppViewBaseInfoFragment extends BaseFragment implements Refreshable, AppViewContract.Content {

    /**
     * Created in onCreateView; refreshItems and scrollToTop dereference it, so they need the view
     * to exist.
     */
    private AppViewBaseInfoBinding2 binding;
    /**
     * Created in onCreate and handed to the layout inflation and to several holders, so it must
     * exist before onCreateView runs.
     */
    private BindingComponent bindingComponent;
    /**
     * Null until setupRecyclerView runs, which is why refreshData and refreshItems check it.
     */
    private InfoAdapter adapter;

    /**
     * One entry per visible row, in display order; only each entry's layout id is read, as the
     * view type, and the list size is the item count.
     */
    private List<ViewTypeItem> items = new ArrayList<>();

    private AppViewViewModel viewModel;
    /**
     * The decoration currently attached; refreshItems removes it before adding a newly built one,
     * so repeated refreshes do not stack dividers.
     */
    private DividerDecoration itemDecoration;

    /**
     * The only source of the ServiceApp, through getServiceApp. It is also passed to RatingDialog
     * and receives follow requests.
     */
    private AppViewContract.DeveloperFollowPresenter followPresenter;

    /**
     * The intent is kept in the arguments, where onActivityCreated reads it.
     */
    public static AppViewBaseInfoFragment newInstance(Intent intent) {
        Bundle args = new Bundle();
        // The key must match the one read in onActivityCreated.
        args.putParcelable("INTENT", intent);
        AppViewBaseInfoFragment fragment = new AppViewBaseInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Must be set before onActivityCreated, as for AppViewFragment: the rows and every click read
     * the app from it.
     */
    @Override
    public void setPresenter(AppViewContract.DeveloperFollowPresenter presenter) {
        this.followPresenter = presenter;
    }

    @Override
    public void setViewModel(AppViewViewModel viewModel) {
        this.viewModel = viewModel;
    }

    // The rows read the view model, so they are only bound again.
    @Override
    public void refreshData() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here because onCreate runs before onCreateView, which passes this component to the
        // inflater.
        bindingComponent = new BindingComponent(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing bindingComponent makes the layout's binding adapters use this fragment's
        // component; attachToRoot is false because the fragment's view is attached by its manager.
        binding = DataBindingUtil.inflate(inflater, R.layout.app_view_base_info, container, false, bindingComponent);
        // With no item animator, rows rebound by notifyDataSetChanged redraw in place without
        // change animations.
        binding.recyclerView.setItemAnimator(null);
        // Together with the layout manager set in setupRecyclerView, this keeps the list from
        // scrolling on its own or taking part in nested scrolling.
        binding.recyclerView.setNestedScrollingEnabled(false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Reads the intent stored by newInstance under the same key.
        Intent intent = getArguments().getParcelable("INTENT");
        if (intent == null) {
            assert false;
        }
        // Safe to touch binding here because onCreateView has already run.
        setupRecyclerView();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Attaches the adapter and a layout manager that refuses vertical scrolling. It fills the rows
     * only if the presenter already has an app; otherwise the list stays empty until refreshItems
     * is called again.
     */
    private void setupRecyclerView() {
        adapter = new InfoAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                // Returning false stops the list from scrolling vertically by itself.
                return false;
            }
        });
        if (getServiceApp() != null) {
            refreshItems();
        }
    }


    /**
     * This rebuilds the rows from the current app, in a fixed order: base info, interactive, then
     * the optional developer and related cards. It does nothing unless the fragment is added,
     * because it needs binding and getActivity().
     */
    @Override
    public void refreshItems() {
        if (isAdded()) {
            // Clearing first means repeated calls replace the rows instead of appending
            // duplicates.
            items.clear();
            if (getServiceApp() != null) {
                items.add(new ViewTypeItem(0, R.layout.item_app_view_base_info, null));
                items.add(new ViewTypeItem(0, R.layout.item_app_view_interactive, null));
                // The developer card needs a profile whose follow state is not -1. For example, an
                // app with a profile in follow state 0 and three related rows yields four rows:
                // base info, interactive, developer card and related apps.
                if (getServiceApp().getDeveloperProfile() != null && getServiceApp().getDeveloperProfile().getIsFollow() != -1) {
                    items.add(new ViewTypeItem(0, R.layout.item_developer_card, null));
                }
                // The related-apps card is added only when there is at least one related row.
                if (ListUtils.size(getServiceApp().getRelatedRows()) > 0) {
                    items.add(new ViewTypeItem(0, R.layout.item_relate_app_card, null));
                }
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            // Removes the previous decoration so that only the one added below applies.
            binding.recyclerView.removeItemDecoration(itemDecoration);
            DividerDecoration.Builder builder = DividerHelper.from(getActivity());
            if (getServiceApp() != null) {
                // Each row layout is mapped to its divider drawable by layout id; any layout not
                // listed falls back to the default 10dp divider.
                builder = builder.addDivider(R.layout.item_app_view_base_info, R.drawable.divider_content_background_horizontal_10dp);
                builder.addDivider(R.layout.item_app_view_gift, R.drawable.divider_content_background_horizontal_10dp)
                        .addDivider(R.layout.item_app_view_interactive, R.drawable.divider_content_background_horizontal_10dp)
                        .addDivider(R.layout.item_feed_view, R.drawable.divider_content_background_horizontal_10dp)
                        .addDivider(R.layout.item_app_view_comment_title, R.drawable.divider_content_background_horizontal_1dp)
                        .addDivider(R.layout.item_developer_card, R.drawable.divider_content_background_horizontal_10dp)
                        .addDivider(R.layout.item_relate_app_card, R.drawable.divider_content_background_horizontal_10dp)
                        .setDefaultDivider(R.drawable.divider_content_background_horizontal_10dp);
                itemDecoration = builder.build();
            }
            binding.recyclerView.addItemDecoration(itemDecoration);
        }
    }

    /**
     * Asks the presenter on every call, so rows and click handlers always see its current app;
     * followPresenter must already be set.
     */
    private ServiceApp getServiceApp() {
        return followPresenter.getServiceApp();
    }

    @Override
    public void scrollToTop(boolean smooth) {
        if (binding.recyclerView != null) {
            if (smooth) {
                KeyboardUtils.scrollToTop(binding.recyclerView);
            } else {
                binding.recyclerView.smoothScrollToPosition(0);
            }
        }
    }

    /**
     * A raw adapter whose view types are layout resource ids taken from items, so
     * onCreateViewHolder receives the layout to inflate.
     */
    private class InfoAdapter extends RecyclerView.Adapter {

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast assumes every holder this adapter creates is an AppDetailViewHolder.
            bindItemHolder((AppDetailViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        public AppDetailViewHolder createItemHolder(ViewGroup parent, int viewType) {
            // viewType is a layout id, so it is inflated directly.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
            AppDetailViewHolder holder = null;
            switch (viewType) {
                case R.layout.item_app_view_base_info: {
                    ItemClickListener listener = new ItemClickListener() {
                        @Override
                        public void onItemClick(RecyclerView.ViewHolder vh, View view) {
                            // Ignores taps while the holder has no valid adapter position or the
                            // presenter has no app.
                            if (KeyboardUtils.isInvalidPosition(vh.getAdapterPosition()) || getServiceApp() == null) {
                                return;
                            }

                            switch (view.getId()) {
                                case R.id.gift_view:
                                case R.id.gift_view_2: {
                                    // The row shows two gift slots: the first view opens the first
                                    // gift in getGiftRows, and the second view opens the second.
                                    if (!ListUtils.isEmpty(getServiceApp().getGiftRows())) {
                                        Gift gift;
                                        if (view.getId() == R.id.gift_view) {
                                            gift = getServiceApp().getGiftRows().get(0);
                                        } else {
                                            gift = getServiceApp().getGiftRows().get(1);
                                        }
                                        ActionManager.startGiftActivity(getActivity(), GiftUtils.getGiftUrl(gift), gift, getServiceApp());
                                    }
                                    break;
                                }
                                case R.id.fetch_gift_view:
                                case R.id.fetch_gift_view_2: {
                                    if (!ListUtils.isEmpty(getServiceApp().getGiftRows())) {
                                        Gift gift;
                                        if (view.getId() == R.id.fetch_gift_view) {
                                            gift = getServiceApp().getGiftRows().get(0);
                                        } else {
                                            gift = getServiceApp().getGiftRows().get(1);
                                        }
                                        // A gift that requires the app to be installed, when its
                                        // package is not installed, gets a prompt offering a
                                        // download instead; the break skips the fetch dialog
                                        // below.
                                        if (gift.isRequireInstalled() && !AppInstallUtils.isInstalled(getActivity(), getServiceApp().getPackageName())) {
                                            SimpleDialog dialog = SimpleDialog.newInstance();
                                            dialog.setMessage(getString(R.string.str_get_gift_after_install_game));
                                            dialog.setPositiveButton(R.string.action_download, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // The download is started for the app the presenter
                                                    // holds at the moment of the tap, not at the moment
                                                    // the dialog was built.
                                                    ActionManager.startDownload(getActivity(), getServiceApp(), 0);
                                                }
                                            });
                                            dialog.setNegativeButton(R.string.action_cancel);
                                            dialog.show(getChildFragmentManager(), null);
                                            break;
                                        }
                                        // Reached only when the gift needs no install or the
                                        // package is present; the dialog is shown in the child
                                        // fragment manager.
                                        FetchGiftDialog.newInstance(gift, getServiceApp()).show(getChildFragmentManager(), null);
                                    }
                                    break;
                                }
                                case R.id.all_gift_view: {
                                    ActionManager.startGiftListActivity(getActivity(), getServiceApp().getApkId(), getServiceApp().getAppName());
                                    break;
                                }
                                case R.id.more_view: {
                                    ActionManager.showMoreInfo(getActivity(), getServiceApp());
                                    break;
                                }
                                case R.id.xposed_plugin_layout: {
                                    // Opens the detail view for a fixed package name.
                                    ActionManager.startAppViewActivity(getActivity(), "de.robv.android.xposed.installer");
                                    break;
                                }
                                // Follow and action taps are handed to the host, so this cast
                                // requires the fragment to live in an AppViewActivity.
                                case R.id.follow_view: {
                                    ((AppViewActivity) getActivity()).doFollowFunction(view);
                                    break;
                                }
                                case R.id.action_container:
                                    ((AppViewActivity) getActivity()).doActionFunction(view);
                                    break;
                            }
                        }
                    };
                    holder = new BaseInfoHolder(itemView, bindingComponent, viewModel, listener);
                    break;
                }
                case R.layout.item_app_view_gift: {
                    ItemClickListener listener = new ItemClickListener() {
                        @Override
                        public void onItemClick(RecyclerView.ViewHolder vh, View view) {
                            if (KeyboardUtils.isInvalidPosition(vh.getAdapterPosition()) || getServiceApp() == null) {
                                return;
                            }

                            switch (view.getId()) {
                            }
                        }
                    };
                    holder = new GiftHolder(itemView, viewModel, listener);
                    break;
                }
                case R.layout.item_app_view_interactive: {
                    ItemClickListener listener = new ItemClickListener() {
                        @Override
                        public void onItemClick(RecyclerView.ViewHolder vh, View view) {
                            if (KeyboardUtils.isInvalidPosition(vh.getAdapterPosition()) || getServiceApp() == null) {
                                return;
                            }

                            switch (view.getId()) {
                                case R.id.rating_view: {
                                    RatingDialog dialog = RatingDialog.newInstance();
                                    // The dialog shares this fragment's view model and presenter,
                                    // and it is shown in the parent fragment manager rather than
                                    // the child one.
                                    dialog.setViewModel(viewModel);
                                    dialog.setPresenter(followPresenter);
                                    dialog.show(getFragmentManager(), null);
                                    break;
                                }
                                case R.id.rating_of_theirs_view: {
                                    // The rating list and the discovery list below are both keyed
                                    // by the app's apk id.
                                    ActionManager.startRatingListActivity(getActivity(), getServiceApp().getApkId());
                                    break;
                                }
                                case R.id.discovery_of_theirs_view: {
                                    ActionManager.startDiscoveryListActivity(getActivity(), getServiceApp().getApkId());
                                    break;
                                }
                            }
                        }
                    };
                    holder = new InteractiveHolder(itemView, viewModel, bindingComponent, listener);
                    break;
                }
                case R.layout.item_app_view_comment_title: {
                    ItemClickListener listener = new ItemClickListener() {
                        @Override
                        public void onItemClick(RecyclerView.ViewHolder vh, View view) {
                            super.onItemClick(vh, view);
                        }
                    };
                    holder = new CommentTitleHolder(itemView, viewModel, listener);
                    break;
                }
                case R.layout.item_developer_card: {
                    ItemClickListener listener = new ItemClickListener() {
                        @Override
                        public void onItemClick(RecyclerView.ViewHolder vh, View view) {
                            if (KeyboardUtils.isInvalidPosition(vh.getAdapterPosition()) || getServiceApp() == null) {
                                return;
                            }

                            switch (view.getId()) {
                                case R.id.developer_view: {
                                    // Passes the row's avatar view along with the developer's uid
                                    // and avatar; these cases assume the developer profile is
                                    // present, which refreshItems ensures before adding this card.
                                    ActionManager.startUserSpaceActivity(vh.itemView.findViewById(R.id.avatar_view), getServiceApp().getDeveloperProfile().getUid(), getServiceApp().getDeveloperProfile().getUserAvatar());
                                    break;
                                }
                                case R.id.send_view: {
                                    ActionManager.startChatActivity(getActivity(), getServiceApp().getDeveloperProfile().getUid(), getServiceApp().getDeveloperProfile().getUserName());
                                    break;
                                }
                                case R.id.at_view: {
                                    // Opens the comment screen with text that starts with "@", the
                                    // developer's user name and a trailing space.
                                    ActionManager.startAppCommentActivity(getActivity(), getServiceApp().getApkId(), getServiceApp().getAppName(),
                                            "@" + getServiceApp().getDeveloperProfile().getUserName() + " ");
                                    break;
                                }

                                case R.id.follow_view:
                                    // Following requires a login first; onNext receives a Boolean,
                                    // and only true leads to a follow toggle.
                                    RxLogin.getInstance(getActivity()).requireLogin().subscribe(new DefaultSubscriber() {
                                        @Override
                                        public void onNext(Object o) {
                                            handleFollow((Boolean) o);
                                        }

                                        public void handleFollow(Boolean isFollowClick) {
                                            if (isFollowClick) {
                                                // Inverts the current state. For example, if the
                                                // developer is followed: last is true and now is
                                                // false, the presenter gets both values, and the
                                                // view model shows "not followed" right after the
                                                // request is sent, without waiting for a result.
                                                boolean lastFollowing = viewModel.isDeveloperFollowed();
                                                boolean nowFollowing = !viewModel.isDeveloperFollowed();
                                                followPresenter.followDeveloper(getServiceApp().getDeveloperProfile().getUid(), lastFollowing, nowFollowing);
                                                viewModel.setDeveloperFollowed(nowFollowing);
                                            }
                                        }
                                    });
                            }
                        }
                    };
                    holder = new DeveloperCardHolder(itemView, viewModel, bindingComponent, listener);
                    break;
                }
                case R.layout.item_relate_app_card: {
                    ItemClickListener listener = new ItemClickListener() {
                        @Override
                        public void onItemClick(RecyclerView.ViewHolder vh, View view) {
                            // Unlike the other rows, this one checks only for NO_POSITION and
                            // reads the app from the view model rather than the presenter.
                            if (vh.getAdapterPosition() == RecyclerView.NO_POSITION) {
                                return;
                            }

                            switch (view.getId()) {
                                case R.id.item_view: {
                                    View iconView = view.findViewById(R.id.icon_view);
                                    // The clicked view's tag is read as an Integer index into the
                                    // related rows; the app at that index is opened with its icon
                                    // view, logo, name and analysis data.
                                    ServiceApp serviceApp = viewModel.getServiceApp().getRelatedRows().get((Integer) view.getTag());
                                    ActionManager.startAppViewActivity(getActivity(), iconView, serviceApp.getPackageName(), serviceApp.getLogo(), serviceApp.getAppName(), serviceApp.getExtraAnalysisData());
                                    break;
                                }

                                case R.id.action_button: {
                                    ServiceApp serviceApp = viewModel.getServiceApp().getRelatedRows().get((Integer) view.getTag());
                                    // Looks up any local record for the related app's package; if
                                    // it has upgrade info, that info's md5 keys are added to the
                                    // download keys.
                                    MobileApp mobileApp = DataManager.getInstance().getMobileApp(serviceApp.getPackageName());
                                    UpgradeInfo upgradeInfo = mobileApp != null ? mobileApp.getUpgradeInfo() : null;

                                    // Collects the download key set: the related app's md5 values
                                    // at indexes 0 and 2, then the upgrade's md5 values at 0 and
                                    // 1, or null where there is no upgrade.
                                    ClickInfo clickInfo = ClickInfo.newBuilder(serviceApp)
                                            .packageName(serviceApp.getPackageName())
                                            .targetUrl(serviceApp.getDownloadUrl(0))
                                            .downloadKeys(
                                                    serviceApp.getDownloadUrlMd5(0),
                                                    serviceApp.getDownloadUrlMd5(2),
                                                    upgradeInfo != null ? upgradeInfo.getDownloadUrlMd5(0) : null,
                                                    upgradeInfo != null ? upgradeInfo.getDownloadUrlMd5(1) : null)
                                            .build();
                                    // StateUtils chooses what the action button does from this
                                    // ClickInfo.
                                    StateUtils.handleClick(getActivity(), clickInfo, null);
                                    break;
                                }

                                case R.id.more_view: {
                                    // Starts a search with the current app's keywords.
                                    ActionManager.startSearchActivity(getActivity(), viewModel.getServiceApp().getKeywords(), null, 0);
                                    break;
                                }
                            }
                        }
                    };
                    holder = new RelateAppHolder(itemView, viewModel, bindingComponent, listener);

                    break;
                }

            }
            return holder;
        }

        public void bindItemHolder(AppDetailViewHolder holder, int position) {
            // Holders read everything from the view model they were built with, so no item is
            // passed.
            holder.bindTo(null);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Returns the layout id that createItemHolder switches on and inflates.
            return items.get(position).getLayoutId();
        }
    }
}
