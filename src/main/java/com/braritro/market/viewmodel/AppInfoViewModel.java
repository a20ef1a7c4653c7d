package com.braritro.market.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.view.View;
import android.widget.Toast;

import com.braritro.market.AppContext;
import com.braritro.market.R;
import com.braritro.market.manager.ActionManager;
import com.braritro.market.model.AlbumItem;
import com.braritro.market.util.AppInstallUtils;
import com.braritro.market.util.FileSizeFormatter;
import com.braritro.market.util.StateUtils;
import com.braritro.market.widget.ActionButtonFrameLayout;

/**
 * An app of an album: its title, marked in the accent colour when installed, and the action that
 * opens it or downloads it. A tap on the row opens the app's page; a long press copies its package
 * name.
 */
public class AppInfoViewModel extends BaseObservable implements View.OnClickListener, View.OnLongClickListener {
    private final AlbumItem item;

    public AppInfoViewModel(AlbumItem item) {
        this.item = item;
    }

    private boolean isInstalled() {
        return AppInstallUtils.isInstalled(AppContext.getApplication(), item.getPackageName());
    }

    public String getTitleText() {
        return item.getTitle();
    }

    public int getTitleColor() {
        return isInstalled() ? AppContext.getAppTheme().getColorAccent() : AppContext.getAppTheme().getTextColorPrimary();
    }

    public String getNavigationTitle() {
        return DownloadViewModel.getActionText(AppContext.getApplication(),
                StateUtils.getDownloadState(new String[]{item.getDownloadUrlMd5()}), isInstalled(), false);
    }

    /**
     * The app was installed or its download moved on, so the row reads its state again.
     */
    public void refreshState() {
        notifyChange();
    }

    @Override
    public void onClick(View v) {
        Context context = v.getContext();
        if (!(v instanceof ActionButtonFrameLayout)) {
            ActionManager.startAppViewActivity(context, item.getPackageName());
            return;
        }
        if (isInstalled()) {
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(item.getPackageName());
            if (launch != null) {
                context.startActivity(launch);
            } else {
                Toast.makeText(context, R.string.str_no_app_to_open, Toast.LENGTH_SHORT).show();
            }
        } else {
            // An album item has only its whole apk.
            ActionManager.startDownload(context, item, 0);
            notifyChange();
        }
    }

    @Override
    public boolean onLongClick(View v) {
        FileSizeFormatter.copyText(v.getContext(), item.getPackageName());
        Toast.makeText(v.getContext(), R.string.str_copied, Toast.LENGTH_SHORT).show();
        return true;
    }
}
