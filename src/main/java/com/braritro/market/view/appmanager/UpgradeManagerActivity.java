/*
 * Hosts a refreshable list of upgradable apps in a toolbar activity. UpgradeListFragment fills its
 * own list from DataManager.getUpgradableApps(false) on every resume and whenever an upgrade check
 * ends. A pull starts AppService to check all apps, and UpgradeCheckEvent posts drive the refresh
 * spinner. DownloadEvent posts only redraw the rows, and each row gets a new AppViewModel at every
 * bind. The fragment listens on the EventBus from onStart to onStop.
 */
package com.braritro.market.view.appmanager;

import android.app.Fragment;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braritro.market.R;
import com.braritro.market.databinding.ItemUpgradeBinding;
import com.braritro.market.event.DownloadEvent;
import com.braritro.market.event.UpgradeCheckEvent;
import com.braritro.market.manager.DataManager;
import com.braritro.market.model.MobileApp;
import com.braritro.market.service.AppService;
import com.braritro.market.view.base.ToolbarActivity;
import com.braritro.market.view.base.refresh.RefreshRecyclerFragment;
import com.braritro.market.viewmodel.AppViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The installed apps that have an upgrade, one item_upgrade row each; a row's button starts its
 * upgrade. The upgrade notification opens it.
 */
public class UpgradeManagerActivity extends ToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.title_upgrade_manager);
    }

    @Override
    public Fragment onCreateFragment() {
        return new UpgradeListFragment();
    }

    /**
     * Reads the list from the local table on each resume; a pull asks the server again.
     */
    public static class UpgradeListFragment extends RefreshRecyclerFragment {
        /**
         * The adapter reads this list directly, so each change must be followed by a notify call,
         * as initData does.
         */
        private final List<MobileApp> apps = new ArrayList<>();
        private final RecyclerView.Adapter<RowHolder> adapter = new RecyclerView.Adapter<RowHolder>() {
            @Override
            public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ItemUpgradeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_upgrade, parent, false);
                return new RowHolder(binding);
            }

            @Override
            public void onBindViewHolder(RowHolder holder, int position) {
                MobileApp app = apps.get(position);
                holder.binding.setApp(app);
                // A new AppViewModel is made on every bind; none is kept between binds.
                holder.binding.setViewModel(new AppViewModel(app));
                holder.binding.executePendingBindings();
            }

            @Override
            public int getItemCount() {
                return apps.size();
            }
        };

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            setAdapter(adapter);
            setRefreshEnabled(true);
        }

        @Override
        public void onStart() {
            super.onStart();
            // Events posted while the fragment is stopped are missed; the initData call in
            // onResume rereads the list after that.
            EventBus.getDefault().register(this);
        }

        @Override
        public void onStop() {
            EventBus.getDefault().unregister(this);
            super.onStop();
        }

        @Override
        public void onResume() {
            super.onResume();
            // Reloads on every resume, so changes made while the fragment was away show up.
            initData();
        }

        @Override
        public void initData() {
            // The list is cleared before adding, so a reload never doubles the rows.
            apps.clear();
            apps.addAll(DataManager.getInstance().getUpgradableApps(false));
            adapter.notifyDataSetChanged();
        }

        /**
         * Only starts the check; the list is reread when an UpgradeCheckEvent with checking false
         * arrives.
         */
        @Override
        protected void onRefresh() {
            // The list was just seen, so the check needs no notification.
            getActivity().startService(new Intent(getActivity(), AppService.class)
                    .setAction("ACTION_CHECK_ALL_FOR_UPGRADE")
                    .putExtra("NOTIFY", false));
        }

        /**
         * Empty, because initData loads the whole list at once and there is nothing to page.
         */
        @Override
        protected void onLoadMore() {
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onDownload(DownloadEvent event) {
            // Redraws every row without rereading the list, so each download event rebinds all
            // rows.
            adapter.notifyDataSetChanged();
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onUpgradeCheck(UpgradeCheckEvent event) {
            // The spinner follows the check state, including checks this fragment's pull did not
            // start.
            setRefreshing(event.checking);
            if (!event.checking) {
                // When a check ends, the list is reread from DataManager.
                initData();
            }
        }
    }

    /**
     * Keeps the row binding so onBindViewHolder can set its variables without looking it up again.
     */
    static class RowHolder extends RecyclerView.ViewHolder {
        final ItemUpgradeBinding binding;

        RowHolder(ItemUpgradeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
