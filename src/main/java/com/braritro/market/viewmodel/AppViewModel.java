package com.braritro.market.viewmodel;

import android.databinding.BaseObservable;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.braritro.market.AppContext;
import com.braritro.market.manager.ActionManager;
import com.braritro.market.manager.DataManager;
import com.braritro.market.model.DownloadState;
import com.braritro.market.model.IgnoreInfo;
import com.braritro.market.model.MobileApp;
import com.braritro.market.model.UpgradeInfo;
import com.braritro.market.util.DateFormatter;
import com.braritro.market.util.StateUtils;
import com.braritro.market.widget.ActionButtonFrameLayout;

/**
 * A row of the upgrade list for an installed app with an upgrade: the versions, the change log,
 * the release date, the sizes and the state of the upgrade's download. The action button
 * downloads (or stops) the upgrade, the ignore mark drops this upgrade, the rest opens the app's
 * page.
 */
public class AppViewModel extends BaseObservable implements View.OnClickListener {
    private final MobileApp app;

    public AppViewModel(MobileApp app) {
        this.app = app;
    }

    private UpgradeInfo getUpgrade() {
        return app.getUpgradeInfo();
    }

    private DownloadState getDownloadState() {
        UpgradeInfo upgrade = getUpgrade();
        if (upgrade == null) {
            return null;
        }
        return StateUtils.getDownloadState(new String[]{upgrade.getDownloadUrlMd5(UpgradeInfo.DOWNLOAD_TYPE_APK),
                upgrade.getDownloadUrlMd5(UpgradeInfo.DOWNLOAD_TYPE_PATCH)});
    }

    // The smaller patch download is offered when the upgrade has one.
    private boolean isPatchOffered() {
        UpgradeInfo upgrade = getUpgrade();
        return upgrade != null && upgrade.getDownloadUrlTypeSmart() == UpgradeInfo.DOWNLOAD_TYPE_PATCH;
    }

    public String getActionState() {
        return DownloadViewModel.getActionText(AppContext.getApplication(), getDownloadState(), true, getUpgrade() != null);
    }

    public String getVersionText() {
        UpgradeInfo upgrade = getUpgrade();
        return upgrade == null ? app.getVersionName() : app.getVersionName() + " → " + upgrade.getDisplayVersionName();
    }

    public String getDescText() {
        return getUpgrade() == null ? null : getUpgrade().getChangeLog();
    }

    public String getTimeText() {
        return getUpgrade() == null ? null : DateFormatter.formatDate(AppContext.getApplication(), getUpgrade().getLastUpdate());
    }

    /**
     * With a patch the whole apk's size is struck through, as the patch replaces it.
     */
    public int getApkSizePaintFlags() {
        return isPatchOffered() ? Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG : Paint.ANTI_ALIAS_FLAG;
    }

    public String getPatchSizeText() {
        return isPatchOffered() ? getUpgrade().getPatchSize() : null;
    }

    public int getPatchSizeTextColor() {
        return AppContext.getAppTheme().getColorAccent();
    }

    public boolean isIgnoreStatusVisible() {
        IgnoreInfo ignore = app.getIgnoreInfo();
        return ignore != null && ignore.getType() != 0;
    }

    /**
     * The upgrade's download changed state, so the row reads it again.
     */
    public void refreshState() {
        notifyChange();
    }

    @Override
    public void onClick(View v) {
        if (v instanceof ActionButtonFrameLayout) {
            if (getUpgrade() == null) {
                return;
            }
            DownloadState state = getDownloadState();
            // As StateUtils does: the patch when the server offers one.
            if (state != null && state.isRunning()) {
                ActionManager.pauseDownload(v.getContext(), state.getUrl());
            } else {
                ActionManager.startUpgrade(v.getContext(), app, getUpgrade().getDownloadUrlTypeSmart());
            }
            notifyChange();
        } else if (v instanceof ImageView && !TextUtils.isEmpty(app.getPackageName())) {
            // Ignoring drops the stored upgrade; the next check offers a newer one again.
            DataManager.getInstance().clearUpgradeInfo(app.getPackageName());
            notifyChange();
        } else {
            ActionManager.startAppViewActivity(v.getContext(), app.getPackageName());
        }
    }
}
