package com.braritro.market.view.app;

import android.databinding.BaseObservable;
import android.text.TextUtils;

import com.braritro.market.AppContext;
import com.braritro.market.R;
import com.braritro.market.model.VersionApp;

/**
 * One earlier version of an app in its version history, with the progress of its download as the
 * page reports it, and a note when it is the version installed here.
 */
public class VersionAppViewModel extends BaseObservable {
    private final VersionApp version;
    private final String installedVersionName;
    private long downloadedSize;
    private long totalSize;

    /**
     * installedVersionName is the version name of the app installed here, or null.
     */
    public VersionAppViewModel(VersionApp version, String installedVersionName) {
        this.version = version;
        this.installedVersionName = installedVersionName;
    }

    public VersionApp getVersion() {
        return version;
    }

    private boolean isInstalledVersion() {
        return installedVersionName != null && TextUtils.equals(installedVersionName, version.getVersionName());
    }

    public String getDescription() {
        return isInstalledVersion() ? AppContext.getApplication().getString(R.string.str_installed) : null;
    }

    public int getDescriptionColor() {
        return AppContext.getAppTheme().getColorAccent();
    }

    public long getDownloadedSize() {
        return downloadedSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setProgress(long downloadedSize, long totalSize) {
        this.downloadedSize = downloadedSize;
        this.totalSize = totalSize;
        notifyChange();
    }

    /**
     * Pause while the download runs, install once it is complete, else download.
     */
    public String getButtonLabel() {
        int label;
        if (totalSize > 0 && downloadedSize >= totalSize) {
            label = R.string.action_install;
        } else if (totalSize > 0) {
            label = R.string.action_pause;
        } else {
            label = R.string.action_download;
        }
        return AppContext.getApplication().getString(label);
    }
}
