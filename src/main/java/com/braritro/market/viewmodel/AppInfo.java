package com.braritro.market.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Toast;

import com.braritro.market.AppContext;
import com.braritro.market.R;
import com.braritro.market.manager.ActionManager;
import com.braritro.market.model.LocalApk;
import com.braritro.market.model.MobileApp;
import com.braritro.market.util.AppInstallUtils;
import com.braritro.market.widget.ActionButtonFrameLayout;

import java.io.File;

/**
 * A row of an app on this device: an installed app (MobileApp) or an apk file found on it
 * (LocalApk). The action button uninstalls the app or installs the file; the rest of the row
 * opens the app's page.
 */
public class AppInfo extends BaseObservable implements View.OnClickListener {
    private final String packageName;
    private final String title;
    private final boolean systemApp;
    // Set for an apk file only.
    private final String filePath;

    public AppInfo(MobileApp app) {
        this(app.getPackageName(), app.getAppName(), app.isSystemApp(), null);
    }

    public AppInfo(LocalApk apk) {
        this(apk.getPackageName(), apk.getAppName(), apk.isSystemApp(), apk.getFilePath());
    }

    private AppInfo(String packageName, String title, boolean systemApp, String filePath) {
        this.packageName = packageName;
        this.title = title;
        this.systemApp = systemApp;
        this.filePath = filePath;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The status mark of an apk file says its app is installed.
     */
    public boolean isStatusVisible() {
        return AppInstallUtils.isInstalled(AppContext.getApplication(), packageName);
    }

    // A system app can't be uninstalled, so its row says what it is instead.
    public String getUninstallText() {
        return AppContext.getApplication().getString(systemApp ? R.string.str_system_app : R.string.action_uninstall);
    }

    /**
     * The app was installed or removed, so the row reads its state again.
     */
    public void refreshState() {
        notifyChange();
    }

    @Override
    public void onClick(View v) {
        Context context = v.getContext();
        if (!(v instanceof ActionButtonFrameLayout)) {
            ActionManager.startAppViewActivity(context, packageName);
            return;
        }
        Intent intent;
        if (filePath != null) {
            intent = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(filePath)), "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else if (!systemApp) {
            intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName));
        } else {
            return;
        }
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            // No installer.
            Toast.makeText(context, R.string.str_no_app_to_open, Toast.LENGTH_SHORT).show();
        }
    }
}
