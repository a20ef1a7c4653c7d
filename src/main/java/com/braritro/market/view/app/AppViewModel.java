package com.braritro.market.view.app;

import android.databinding.BaseObservable;

import com.braritro.market.AppContext;
import com.braritro.market.manager.DataManager;
import com.braritro.market.model.AppForum;
import com.braritro.market.model.DownloadState;
import com.braritro.market.model.MobileApp;
import com.braritro.market.model.UpgradeInfo;
import com.braritro.market.util.AppInstallUtils;
import com.braritro.market.util.StateUtils;
import com.braritro.market.viewmodel.DownloadViewModel;

/**
 * The header of an app's page (NewAppViewBinding): the app, its logo and name, whether it is
 * followed, and its action button, whose text follows the app's local state as StateUtils sees
 * it (the same keys the page's click hands to StateUtils.handleClick).
 */
public class AppViewModel extends BaseObservable {
    private AppForum appForum;
    // From the caller, shown until the app loads.
    private String logo;
    private String appName;
    private boolean loading;
    private boolean followed;
    private long actionButtonProgress;
    private long actionButtonTotal;

    public AppForum getAppForum() {
        return appForum;
    }

    public void setAppForum(AppForum appForum) {
        this.appForum = appForum;
        notifyChange();
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
        notifyChange();
    }

    public void setAppName(String appName) {
        this.appName = appName;
        notifyChange();
    }

    public String getCoverUrl() {
        if (logo == null && appForum != null) {
            return appForum.logo();
        }
        return logo;
    }

    public String getName() {
        return appForum != null ? appForum.title() : appName;
    }

    /**
     * The toolbar's title is the app's name too.
     */
    public String getTitle() {
        return getName();
    }

    public int getTitleColor() {
        return AppContext.getAppTheme().getToolbarTextColor();
    }

    public Integer getLinkColor() {
        return AppContext.getAppTheme().getColorAccent();
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyChange();
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
        notifyChange();
    }

    public String getActionButtonText() {
        if (appForum == null) {
            return null;
        }
        MobileApp local = DataManager.getInstance().getMobileApp(appForum.packageName());
        UpgradeInfo upgrade = local != null ? local.getUpgradeInfo() : null;
        DownloadState state = StateUtils.getDownloadState(new String[]{
                appForum.getDownloadUrlMd5(0),
                appForum.getDownloadUrlMd5(2),
                upgrade != null ? upgrade.getDownloadUrlMd5(0) : null,
                upgrade != null ? upgrade.getDownloadUrlMd5(1) : null});
        boolean installed = AppInstallUtils.isInstalled(AppContext.getApplication(), appForum.packageName());
        return DownloadViewModel.getActionText(AppContext.getApplication(), state, installed, installed && upgrade != null);
    }

    public long getActionButtonProgress() {
        return actionButtonProgress;
    }

    public long getActionButtonTotal() {
        return actionButtonTotal;
    }

    public void setActionButtonProgress(long progress, long total) {
        this.actionButtonProgress = progress;
        this.actionButtonTotal = total;
        notifyChange();
    }

    /**
     * The app's local state changed (a download or package event), so the button reads it again.
     */
    public void refreshState() {
        notifyChange();
    }
}
