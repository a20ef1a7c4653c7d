/*
 * Shows the detail page for one ServiceApp passed in the launching intent: the activity sets the
 * app's name as the screen title and hosts a fragment that renders everything as a single vertical
 * RecyclerView. Once its activity exists, the fragment builds a presenter, a data manager fed by
 * that presenter and a shared impression tracker, asks the presenter to load permissions, and
 * fills viewTypes with one code per row. The first row is always the detail row; the
 * developer-app, album and related-app cards follow, each only when its entity list is non-empty.
 * The inner adapter turns each code into a layout, holder and click listener, binds cards from the
 * data manager, and sends taps to ActionManager screens or to StateUtils.handleClick. The
 * presenter reports loaded permissions back through onPermissionsLoaded.
 */
package com.braritro.market.view.app;

import android.app.Fragment;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braritro.market.AppContext;
import com.braritro.market.R;
import com.braritro.market.binding.BindingComponent;
import com.braritro.market.databinding.AppDetailBinding;
import com.braritro.market.manager.ActionManager;
import com.braritro.market.manager.DataManager;
import com.braritro.market.model.Album;
import com.braritro.market.model.ClickInfo;
import com.braritro.market.model.MobileApp;
import com.braritro.market.model.PermissionItem;
import com.braritro.market.model.ServiceApp;
import com.braritro.market.model.UpgradeInfo;
import com.braritro.market.util.ListUtils;
import com.braritro.market.util.RecyclerLifecycleHelper;
import com.braritro.market.util.StateUtils;
import com.braritro.market.view.base.BaseFragment;
import com.braritro.market.view.base.ToolbarActivity;
import com.braritro.market.viewholder.BaseViewHolder;
import com.braritro.market.viewholder.CardDoubleViewHolder;
import com.braritro.market.viewholder.CardTripleViewHolder;
import com.braritro.market.viewholder.ItemClickListener;
import com.braritro.market.widget.ErrorDialogs;
import com.braritro.market.widget.divider.DividerDecoration;
import com.braritro.market.widget.divider.DividerHelper;

import java.util.ArrayList;
import java.util.List;

public class AppDetailActivity extends ToolbarActivity {

    /**
     * The intent must carry a ServiceApp under "APP"; if it is missing, getAppName below throws
     * before any fragment is made.
     */
    @Override
    public Fragment onCreateFragment() {
        ServiceApp app = getIntent().getParcelableExtra("APP");
        setTitle(app.getAppName());
        return AppDetailFragment.newInstance(app);
    }

    public static class AppDetailFragment extends BaseFragment implements AppDetailContracts.AppDetailView {

        /**
         * Read from the fragment arguments in onActivityCreated, not from the activity intent.
         */
        private ServiceApp app;

        /**
         * Built once with this fragment and handed to every card view holder, so all cards share
         * one tracker.
         */
        private BindingComponent impressionTracker;

        /**
         * Source of the app and of the three card lists; the row list, the binder and every click
         * listener read from it.
         */
        private AppDetailDataManager dataManager;

        private AppDetailContracts.AppDetailPresenter presenter;

        /**
         * Attached once the adapter is set and detached in onDestroyView, so its life matches the
         * fragment's view.
         */
        private RecyclerLifecycleHelper lifecycleHelper;

        /**
         * Set in onCreateView; onActivityCreated relies on it already holding the inflated layout.
         */
        private AppDetailBinding binding;

        /**
         * Storing the app in the arguments bundle under the same "APP" key that onActivityCreated
         * reads lets the framework restore it when the fragment is recreated.
         */
        public static AppDetailFragment newInstance(ServiceApp app) {
            Bundle args = new Bundle();
            args.putParcelable("APP", app);
            AppDetailFragment fragment = new AppDetailFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // attachToParent is false because the fragment framework adds the returned root view
            // to the container itself.
            binding = DataBindingUtil.inflate(inflater, R.layout.app_detail, container, false);
            return binding.getRoot();
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);

            // Same key that newInstance wrote.
            app = getArguments().getParcelable("APP");
            impressionTracker = new BindingComponent(this);
            presenter = new AppDetailPresenterImpl(this);
            // savedInstanceState is null on a first start; the presenter gets it before the data
            // manager is created.
            presenter.restoreInstanceState(savedInstanceState);
            // The data manager takes the presenter, so the presenter has to be built first.
            dataManager = new AppDetailDataManager(getActivity(), app, presenter);
            // The result comes back through onPermissionsLoaded, which uses dataManager, so this
            // call must stay after the data manager is created.
            presenter.loadPermissions(app.getPermissions(), getActivity().getPackageManager());

            // The adapter reads viewTypes on every call, so the codes added at the end of this
            // method are still what it reports once the list is laid out.
            binding.recyclerView.setAdapter(new AppDetailAdapter());
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

            lifecycleHelper = new RecyclerLifecycleHelper(binding.recyclerView);
            lifecycleHelper.attach();

            DividerDecoration decoration = DividerHelper.from(getActivity())
                    .addDivider(1, R.drawable.divider_content_background_horizontal_1dp)
                    .addDivider(2, R.drawable.divider_content_background_horizontal_1dp)
                    .addDivider(3, R.drawable.divider_content_background_horizontal_1dp)
                    .addDivider(4, R.drawable.divider_content_background_horizontal_1dp)
                    .setDefaultDivider(R.drawable.divider_content_background_horizontal_1dp)
                    .build();

            binding.recyclerView.addItemDecoration(decoration);
            // Zero change duration means rebinding a row, for example after permissions update,
            // shows no change animation.
            binding.recyclerView.getItemAnimator().setChangeDuration(0);
            binding.recyclerView.setBackgroundColor(AppContext.getAppTheme().getContentBackgroundColor());

            // Rows appear in the order added, not in numeric order of the codes: detail, developer
            // apps, album card (4), then related apps (3). For example, with empty developer and
            // album lists but three related apps, viewTypes is [1, 3].
            viewTypes.add(VIEW_TYPE_APP_DETAIL);
            // A card whose entity list is empty or null gets no row at all, so its holder is never
            // created.
            if (!ListUtils.isEmpty(dataManager.getDeveloperAppCard().getEntities()))
                viewTypes.add(VIEW_TYPE_RELATED_APP);
            if (!ListUtils.isEmpty(dataManager.getAlbumCard().getEntities()))
                viewTypes.add(VIEW_TYPE_RELATED_ALBUM);
            if (!ListUtils.isEmpty(dataManager.getRelatedAppCard().getEntities()))
                viewTypes.add(VIEW_TYPE_RELATED_ALBUM_APP);
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            presenter.saveInstanceState(outState);
        }

        @Override
        public void onDestroyView() {
            // Pairs with attach in onActivityCreated; detached before the parent tears the view
            // down.
            lifecycleHelper.detach();
            super.onDestroyView();
        }

        /**
         * These codes only identify row kinds for the adapter; their values do not set the row
         * order.
         */
        private static final int VIEW_TYPE_APP_DETAIL = 1;
        private static final int VIEW_TYPE_RELATED_APP = 2;
        private static final int VIEW_TYPE_RELATED_ALBUM = 4;
        private static final int VIEW_TYPE_RELATED_ALBUM_APP = 3;

        /**
         * Holds one code per row; its size is the item count and its entries are the view types.
         */
        private List<Integer> viewTypes = new ArrayList<>();

        /**
         * An error shows a dialog and leaves the rows unchanged; on success the refresh goes
         * through the data manager rather than through the passed list.
         */
        @Override
        public void onPermissionsLoaded(List<PermissionItem> permissionItems, Throwable throwable) {
            if (throwable != null) {
                ErrorDialogs.showError(getActivity(), throwable);
            } else {
                dataManager.updatePermissions();
            }
        }

        private class AppDetailAdapter extends RecyclerView.Adapter {

            @Override
            public int getItemCount() {
                return viewTypes.size();
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // The cast holds because createItemViewHolder builds only BaseViewHolder
                // subclasses.
                bindItemViewHolder((BaseViewHolder) holder, position);
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return createItemViewHolder(parent, viewType);
            }

            @Override
            public int getItemViewType(int position) {
                // The code at a position becomes the viewType given to onCreateViewHolder, so each
                // row kind gets its own holder type.
                return viewTypes.get(position);
            }

            public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
                BaseViewHolder holder = null;
                View view;
                ItemClickListener itemClickListener;
                // Only the four known codes get a layout and holder; any other code leaves holder
                // null.
                switch (viewType) {
                    case VIEW_TYPE_APP_DETAIL:
                        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_detail, parent, false);
                        // Dispatches on the id of the tapped child view. Unlike the card
                        // listeners, this one does not call super.onItemClick first.
                        itemClickListener = new ItemClickListener() {
                            @Override
                            public void onItemClick(RecyclerView.ViewHolder holder, View v) {
                                switch (v.getId()) {
                                    case R.id.developer_view:
                                        ActionManager.startDeveloperAppsActivity(getActivity(), dataManager.getServiceApp().getDeveloperName());
                                        break;
                                    case R.id.permission_click_view:
                                        // The permissions screen opens only when the app has at
                                        // least one permission; the list is copied into a new
                                        // ArrayList before being passed on.
                                        if (!ListUtils.isEmpty(dataManager.getServiceApp().getPermissions())) {
                                            ArrayList permissions = new ArrayList<>(dataManager.getServiceApp().getPermissions());
                                            ActionManager.startPermissionsActivity(getActivity(), permissions);
                                        }
                                        break;
                                    case R.id.version_history_view:
                                        // The version history screen gets the app's name, APK id
                                        // and logo from the data manager's copy of the app.
                                        ActionManager.startVersionHistoryActivity(getActivity(),
                                                dataManager.getServiceApp().getAppName(),
                                                dataManager.getServiceApp().getApkId(),
                                                dataManager.getServiceApp().getLogo());
                                        break;
                                }
                            }
                        };
                        holder = new AppDetailViewHolder(view, dataManager, itemClickListener);
                        break;
                    case VIEW_TYPE_RELATED_APP:
                        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_triple, parent, false);
                        itemClickListener = new ItemClickListener() {
                            @Override
                            public void onItemClick(RecyclerView.ViewHolder holder, View v) {
                                // The base handling runs before the screen-specific branch below.
                                super.onItemClick(holder, v);
                                switch (v.getId()) {
                                    case R.id.item_view_1:
                                    case R.id.item_view_2:
                                    case R.id.item_view_3:
                                        // The icon inside the tapped cell is passed along as the
                                        // shared view.
                                        View sharedView = v.findViewById(R.id.icon_view);
                                        // The tapped cell's tag must be an Integer index into the
                                        // developer-app card's entities; for example, tag 1
                                        // selects the second app. A non-Integer tag fails the
                                        // cast.
                                        ServiceApp appItem = (ServiceApp) dataManager.getDeveloperAppCard().getEntities().get((Integer) v.getTag());
                                        ActionManager.startAppViewActivity(getActivity(),
                                                sharedView,
                                                appItem.getPackageName(),
                                                appItem.getLogo(),
                                                appItem.getAppName(),
                                                appItem.getExtraAnalysisData());
                                        break;
                                    case R.id.action_button:
                                        ServiceApp mainItem = (ServiceApp) dataManager.getDeveloperAppCard().getEntities().get((Integer) v.getTag());
                                        // The app is looked up locally by package name; when it is
                                        // not found, or has no upgrade info, both upgrade keys
                                        // below are null.
                                        MobileApp localApp = DataManager.getInstance().getMobileApp(mainItem.getPackageName());
                                        UpgradeInfo upgradeInfo = localApp != null ? localApp.getUpgradeInfo() : null;
                                        // The ClickInfo carries the first download URL plus four
                                        // keys: entries 0 and 2 of the app's MD5 list, then
                                        // entries 0 and 1 of the upgrade's MD5 list, or null for
                                        // those two.
                                        ClickInfo clickInfo = ClickInfo.newBuilder(mainItem)
                                                .packageName(mainItem.getPackageName())
                                                .targetUrl(mainItem.getDownloadUrl(0))
                                                .downloadKeys(
                                                        mainItem.getDownloadUrlMd5(0),
                                                        mainItem.getDownloadUrlMd5(2),
                                                        upgradeInfo != null ? upgradeInfo.getDownloadUrlMd5(0) : null,
                                                        upgradeInfo != null ? upgradeInfo.getDownloadUrlMd5(1) : null
                                                ).build();
                                        StateUtils.handleClick(getActivity(), clickInfo, null);
                                        break;
                                    case R.id.more_view:
                                        // "More" on this card opens the list of apps by the same
                                        // developer as the shown app.
                                        ActionManager.startDeveloperAppsActivity(getActivity(), dataManager.getServiceApp().getDeveloperName());
                                        break;
                                }
                            }
                        };
                        holder = new CardTripleViewHolder(view, impressionTracker, itemClickListener);
                        break;
                    // Same cells and actions as the developer-app card, but entities come from the
                    // related-app card.
                    case VIEW_TYPE_RELATED_ALBUM_APP:
                        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_triple, parent, false);
                        itemClickListener = new ItemClickListener() {
                            @Override
                            public void onItemClick(RecyclerView.ViewHolder holder, View v) {
                                super.onItemClick(holder, v);
                                switch (v.getId()) {
                                    case R.id.item_view_1:
                                    case R.id.item_view_2:
                                    case R.id.item_view_3:
                                        View sharedView = v.findViewById(R.id.icon_view);
                                        ServiceApp appItem = (ServiceApp) dataManager.getRelatedAppCard().getEntities().get((Integer) v.getTag());
                                        ActionManager.startAppViewActivity(getActivity(),
                                                sharedView,
                                                appItem.getPackageName(),
                                                appItem.getLogo(),
                                                appItem.getAppName(),
                                                appItem.getExtraAnalysisData());
                                        break;
                                    case R.id.action_button:
                                        ServiceApp mainItem = (ServiceApp) dataManager.getRelatedAppCard().getEntities().get((Integer) v.getTag());
                                        MobileApp localApp = DataManager.getInstance().getMobileApp(mainItem.getPackageName());
                                        UpgradeInfo upgradeInfo = localApp != null ? localApp.getUpgradeInfo() : null;
                                        ClickInfo clickInfo = ClickInfo.newBuilder(mainItem)
                                                .packageName(mainItem.getPackageName())
                                                .targetUrl(mainItem.getDownloadUrl(0))
                                                .downloadKeys(
                                                        mainItem.getDownloadUrlMd5(0),
                                                        mainItem.getDownloadUrlMd5(2),
                                                        upgradeInfo != null ? upgradeInfo.getDownloadUrlMd5(0) : null,
                                                        upgradeInfo != null ? upgradeInfo.getDownloadUrlMd5(1) : null
                                                ).build();
                                        StateUtils.handleClick(getActivity(), clickInfo, null);
                                        break;
                                    case R.id.more_view:
                                        // "More" here opens a search with the shown app's keywords
                                        // and 0 as the last argument, not a developer list.
                                        ActionManager.startSearchResultActivity(getActivity(), dataManager.getServiceApp().getKeywords(), 0);
                                        break;
                                }
                            }
                        };
                        holder = new CardTripleViewHolder(view, impressionTracker, itemClickListener);
                        break;
                    // The double card has only two cells, and its entities are cast to Album, not
                    // ServiceApp.
                    case VIEW_TYPE_RELATED_ALBUM:
                        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_double, parent, false);
                        itemClickListener = new ItemClickListener() {
                            @Override
                            public void onItemClick(RecyclerView.ViewHolder holder, View v) {
                                super.onItemClick(holder, v);
                                switch (v.getId()) {
                                    case R.id.item_view_1:
                                    case R.id.item_view_2:
                                        // Same tag-as-index rule as the app cards: tag 0 selects
                                        // the first album.
                                        Album appItem = (Album) dataManager.getAlbumCard().getEntities().get((Integer) v.getTag());
                                        ActionManager.startAlbumDetailActivity(getActivity(), appItem.getAlbumId());
                                        break;
                                    case R.id.more_view:
                                        // "More" opens the album list keyed by the app's full
                                        // name.
                                        ActionManager.startAppAlbumsActivity(getActivity(), dataManager.getServiceApp().getAppFullName());
                                        break;
                                }
                            }
                        };
                        holder = new CardDoubleViewHolder(view, impressionTracker, itemClickListener);
                        break;
                }
                return holder;
            }

            /**
             * Binding goes by the holder's view type, not by position. Each code is added at most
             * once in onActivityCreated, so every card's type points to exactly one data set.
             */
            public void bindItemViewHolder(BaseViewHolder holder, int position) {
                switch (holder.getItemViewType()) {
                    case VIEW_TYPE_RELATED_APP:
                        holder.bindTo(dataManager.getDeveloperAppCard());
                        break;
                    case VIEW_TYPE_RELATED_ALBUM_APP:
                        holder.bindTo(dataManager.getRelatedAppCard());
                        break;
                    case VIEW_TYPE_RELATED_ALBUM:
                        holder.bindTo(dataManager.getAlbumCard());
                        break;
                    default:
                        // This branch covers the detail row; its holder already received the data
                        // manager when it was built, so it is bound with null.
                        holder.bindTo(null);
                        break;
                }
            }
        }
    }
}
