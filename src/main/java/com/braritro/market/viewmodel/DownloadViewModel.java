package com.braritro.market.viewmodel;

import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.databinding.BaseObservable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.braritro.market.AppContext;
import com.braritro.market.R;
import com.braritro.market.manager.ActionManager;
import com.braritro.market.model.ClickInfo;
import com.braritro.market.model.DownloadState;
import com.braritro.market.model.ServiceApp;
import com.braritro.market.util.AppInstallUtils;
import com.braritro.market.util.KeyboardUtils;
import com.braritro.market.util.StateUtils;
import com.braritro.market.widget.ActionButtonFrameLayout;

/**
 * A row offering an app to download: its name, developer, counts and the state of its download.
 * The action button acts on the download as StateUtils decides; the rest of the row opens the
 * app's page.
 */
public class DownloadViewModel extends BaseObservable implements View.OnClickListener {
    private final ServiceApp app;

    public DownloadViewModel(ServiceApp app) {
        this.app = app;
    }

    /**
     * What an app's action button says, in the order StateUtils.handleClick decides what a tap
     * does: a download in progress, a failed one, a finished one still to install, an upgrade,
     * an installed app, else a download.
     */
    public static String getActionText(Context context, DownloadState state, boolean installed, boolean upgradable) {
        int text;
        if (state != null && (state.isRunning() || state.getState() == DownloadManager.STATUS_PAUSED)) {
            text = R.string.action_pause;
        } else if (state != null && state.getState() == DownloadManager.STATUS_FAILED) {
            text = R.string.action_retry;
        } else if (state != null && state.isSuccess() && (!installed || upgradable)) {
            text = R.string.action_install;
        } else if (upgradable) {
            text = R.string.action_upgrade;
        } else {
            text = installed ? R.string.action_open : R.string.action_download;
        }
        return context.getString(text);
    }

    /**
     * The download's state in words, or null when nothing has been downloaded.
     */
    public static String getStatusText(Context context, DownloadState state) {
        if (state == null) {
            return null;
        }
        if (state.isSuccess()) {
            return context.getString(R.string.str_downloaded);
        }
        return context.getString(state.getState() == DownloadManager.STATUS_FAILED
                ? R.string.str_download_failed : R.string.str_downloading);
    }

    private DownloadState getDownloadState() {
        return StateUtils.getDownloadState(new String[]{app.getDownloadUrlMd5(0), app.getDownloadUrlMd5(ServiceApp.DOWNLOAD_TYPE_EXTEND)});
    }

    private boolean isInstalled() {
        return AppInstallUtils.isInstalled(AppContext.getApplication(), app.getPackageName());
    }

    public String getTitle() {
        return app.getAppName();
    }

    public String getName() {
        return app.getDeveloperName();
    }

    public String getIcon() {
        return app.getLogo();
    }

    /**
     * An installed app shows its own icon until the logo loads.
     */
    public Drawable getIconDrawable() {
        try {
            return AppContext.getApplication().getPackageManager().getApplicationIcon(app.getPackageName());
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public String getCount() {
        return AppContext.getApplication().getString(R.string.str_card_appended_info_download, app.getDownCount());
    }

    public String getSize() {
        return app.getApkSizeFormat();
    }

    // The market's apps are free, so there is no price to show.
    public String getPrice() {
        return null;
    }

    public boolean isShowPrice() {
        return false;
    }

    public String getStatus() {
        return getStatusText(AppContext.getApplication(), getDownloadState());
    }

    /**
     * The detail line carries the download's state, so it shows while there is one.
     */
    public boolean isShowDetail() {
        return getDownloadState() != null;
    }

    public String getActionText() {
        return getActionText(AppContext.getApplication(), getDownloadState(), isInstalled(), false);
    }

    public int getTitleTextColor() {
        return isInstalled() ? AppContext.getAppTheme().getColorAccent() : AppContext.getAppTheme().getTextColorPrimary();
    }

    /**
     * The download changed state (a download event arrived), so the row reads it again.
     */
    public void refreshState() {
        notifyChange();
    }

    @Override
    public void onClick(View v) {
        if (v instanceof ActionButtonFrameLayout) {
            ClickInfo info = ClickInfo.newBuilder(app)
                    .packageName(app.getPackageName())
                    .targetUrl(app.getDownloadUrl(0))
                    .downloadKeys(app.getDownloadUrlMd5(0), app.getDownloadUrlMd5(ServiceApp.DOWNLOAD_TYPE_EXTEND))
                    .build();
            StateUtils.handleClick(KeyboardUtils.getActivity(v.getContext()), info, (ActionButtonFrameLayout) v);
            notifyChange();
        } else {
            ActionManager.startAppViewActivity(v.getContext(), v, app.getPackageName(), app.getLogo(),
                    app.getAppName(), app.getExtraAnalysisData());
        }
    }
}
