package com.braritro.market.view.app;

import android.content.pm.PackageManager;
import android.os.Bundle;

import com.braritro.market.model.AppForum;
import com.braritro.market.model.PermissionItem;
import com.braritro.market.network.Result;
import com.braritro.market.widget.MultiMarketDialog;

import java.util.List;
import java.util.Map;

/**
 * The app page (View, Presenter) and the app's detail page (AppDetailView, AppDetailPresenter).
 */
public interface AppDetailContracts {

    interface AppDetailView {
        void onPermissionsLoaded(List<PermissionItem> permissionItems, Throwable throwable);
    }

    interface AppDetailPresenter {
        void restoreInstanceState(Bundle savedInstanceState);

        void saveInstanceState(Bundle outState);

        /**
         * Looks the permissions up in the system, which labels and describes them.
         */
        void loadPermissions(List<String> permissions, PackageManager packageManager);

        List<PermissionItem> getPermissionItems();
    }

    interface View {
        void onAppLoaded(Result<AppForum> result, Throwable e);

        /**
         * previous is the follow state before the change was asked for, target the one asked for.
         */
        void onFollowResult(boolean previous, boolean target, Result<Map<String, String>> result, Throwable e);
    }

    interface Presenter {
        void restoreState(Bundle savedInstanceState);

        void saveState(Bundle outState);

        AppForum getAppForum();

        boolean isLoading();

        /**
         * type is 1 for an app installed here, 0 otherwise.
         */
        void loadAppDetail(String packageName, int type, String analysisData);

        void unsubscribe();

        void detachView();

        /**
         * The market the user chose for apps this market can't download, or null.
         */
        MultiMarketDialog.MarketInfo getPreferredMarket();

        void changeFollowState(String appId, boolean previous, boolean target);
    }
}
