package com.braritro.market.util;

import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.braritro.market.AppContext;
import com.braritro.market.R;
import com.braritro.market.manager.ActionManager;
import com.braritro.market.manager.DataManager;
import com.braritro.market.model.ClickInfo;
import com.braritro.market.model.DownloadInfo;
import com.braritro.market.model.DownloadState;
import com.braritro.market.model.MobileApp;
import com.braritro.market.model.State;
import com.braritro.market.model.UpgradeInfo;
import com.braritro.market.widget.ActionButtonFrameLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The state of an app's downloads, and what a tap on its download button does in that state.
 * Downloads go through DownloadManager, each saved under the key of its url (DownloadInfo.keyOf),
 * so a download is found by the name of its file.
 */
public class StateUtils {
    // Positions in ClickInfo.getDownloadKeys() of the downloads that are apks to install.
    private static final int KEY_APK = 0;
    private static final int KEY_UPGRADE_APK = 2;
    // An applied patch's download holds the upgrade's apk (see applyPatch).
    private static final int KEY_UPGRADE_PATCH = 3;

    /**
     * The state of the app's downloads under the keys, or null when none of them has a download.
     */
    public static State getState(String packageName, String[] keys) {
        return getDownloadState(keys);
    }

    /**
     * The download under the keys that matters most: one in progress, else a finished one, else a
     * failed one; null when none of the keys has a download. Null keys are skipped.
     */
    public static DownloadState getDownloadState(String[] keys) {
        Download download = findDownload(AppContext.getApplication(), keys);
        return download == null ? null : new DownloadState(download.url, download.status);
    }

    /**
     * A tap on the app's download button. By state: a download in progress is paused (dropped,
     * since DownloadManager can't pause), a failed one starts again, a finished apk is installed
     * unless that version is installed already, an installed app with an upgrade is upgraded, an
     * installed app is opened, and anything else is downloaded. The button, when given, plays its
     * reveal as a download starts.
     */
    public static void handleClick(Activity activity, ClickInfo info, ActionButtonFrameLayout button) {
        String[] keys = info.getDownloadKeys();
        Download download = findDownload(activity, keys);
        if (download != null && isInProgress(download.status)) {
            ActionManager.pauseDownload(activity, download.url);
            return;
        }
        if (download != null && download.status == DownloadManager.STATUS_FAILED) {
            startDownload(activity, download.url, download.key, download.title, button);
            return;
        }

        boolean installed = AppInstallUtils.isInstalled(activity, info.getPackageName());
        MobileApp app = installed ? DataManager.getInstance().getMobileApp(info.getPackageName()) : null;
        UpgradeInfo upgrade = app != null ? app.getUpgradeInfo() : null;
        if (download != null && download.status == DownloadManager.STATUS_SUCCESSFUL
                && (download.key.equals(keyAt(keys, KEY_APK)) || download.key.equals(keyAt(keys, KEY_UPGRADE_APK))
                || download.key.equals(keyAt(keys, KEY_UPGRADE_PATCH)))
                && (!installed || upgrade != null)) {
            install(activity, download);
        } else if (upgrade != null) {
            // The patch when the server offers one; applyPatch applies it once it is downloaded.
            ActionManager.startUpgrade(activity, app, upgrade.getDownloadUrlTypeSmart());
            playReveal(button);
        } else if (installed) {
            open(activity, info.getPackageName());
        } else {
            startDownload(activity, info.getTargetUrl(), DownloadInfo.keyOf(info.getTargetUrl()), info.getTitle(), button);
        }
    }

    private static boolean isInProgress(int status) {
        return status == DownloadManager.STATUS_PENDING || status == DownloadManager.STATUS_RUNNING
                || status == DownloadManager.STATUS_PAUSED;
    }

    // Lower ranks win: in progress, then finished, then failed.
    private static int rank(int status) {
        if (isInProgress(status)) {
            return 0;
        }
        return status == DownloadManager.STATUS_SUCCESSFUL ? 1 : 2;
    }

    private static String keyAt(String[] keys, int index) {
        return keys != null && index < keys.length ? keys[index] : null;
    }

    private static Download findDownload(Context context, String[] keys) {
        if (keys == null) {
            return null;
        }
        List<Download> found = queryDownloads(context, keys);
        // Ties go to the key given first.
        Download best = null;
        for (String wanted : keys) {
            for (Download download : found) {
                if (download.key.equals(wanted) && (best == null || rank(download.status) < rank(best.status))) {
                    best = download;
                }
            }
        }
        return best;
    }

    // The downloads saved under any of the keys.
    private static List<Download> queryDownloads(Context context, String[] keys) {
        List<Download> found = new ArrayList<>();
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        try (Cursor cursor = manager.query(new DownloadManager.Query())) {
            while (cursor.moveToNext()) {
                String localUri = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI));
                String key = localUri == null ? null : Uri.parse(localUri).getLastPathSegment();
                for (String wanted : keys) {
                    if (wanted != null && wanted.equals(key)) {
                        found.add(new Download(key, Uri.parse(localUri).getPath(),
                                cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_ID)),
                                cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_URI)),
                                cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TITLE)),
                                cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))));
                        break;
                    }
                }
            }
        }
        return found;
    }

    /**
     * Queues the url as ActionManager does, saved under the key. The url may be relative to the
     * API address.
     */
    private static void startDownload(Context context, String url, String key, String title,
                                      ActionButtonFrameLayout button) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(key)) {
            return;
        }
        ActionManager.enqueueDownload(context, url, key, title);
        playReveal(button);
    }

    // The bar starts empty; the download's progress fills it later.
    private static void playReveal(ActionButtonFrameLayout button) {
        if (button != null) {
            button.startRevealAnimation(0, new AnimatorListenerAdapter() {
            });
        }
    }

    /**
     * A finished download that is the patch of an installed app's upgrade is applied to the
     * installed apk. A result with the upgrade's MD5 takes the patch's place, so the download is
     * the upgrade's apk from then on, and goes to the installer; otherwise the patch is dropped and
     * the whole apk downloaded.
     */
    public static void applyPatch(Context context, long id) {
        List<MobileApp> apps = new ArrayList<>();
        List<String> keys = new ArrayList<>();
        for (MobileApp app : DataManager.getInstance().getUpgradableApps(false)) {
            UpgradeInfo upgrade = app.getUpgradeInfo();
            if (upgrade != null && upgrade.getDownloadUrlTypeSmart() == UpgradeInfo.DOWNLOAD_TYPE_PATCH) {
                apps.add(app);
                keys.add(upgrade.getDownloadUrlMd5(UpgradeInfo.DOWNLOAD_TYPE_PATCH));
            }
        }
        for (Download download : queryDownloads(context, keys.toArray(new String[keys.size()]))) {
            if (download.id != id || download.status != DownloadManager.STATUS_SUCCESSFUL) {
                continue;
            }
            MobileApp app = apps.get(keys.indexOf(download.key));
            UpgradeInfo upgrade = app.getUpgradeInfo();
            File patch = new File(download.path);
            File apk = new File(download.path + ".apk");
            if (PatchUtils.patch(app.getApkPath(), apk.getPath(), patch.getPath()) == 0
                    && TextUtils.equals(upgrade.getPatchMd5(), Md5Util.getFileMd5(apk.getPath())) && apk.renameTo(patch)) {
                install(context, download);
            } else {
                apk.delete();
                ActionManager.pauseDownload(context, download.url);
                ActionManager.startUpgrade(context, app, UpgradeInfo.DOWNLOAD_TYPE_APK);
            }
            return;
        }
    }

    /**
     * Hands the downloaded apk to the package installer.
     */
    private static void install(Context context, Download download) {
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri apk = manager.getUriForDownloadedFile(download.id);
        if (apk == null) {
            // The file is gone: download it again.
            startDownload(context, download.url, download.key, download.title, null);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(apk, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        start(context, intent);
    }

    private static void open(Activity activity, String packageName) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            Toast.makeText(activity, R.string.str_no_app_to_open, Toast.LENGTH_SHORT).show();
            return;
        }
        start(activity, intent);
    }

    private static void start(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.str_no_app_to_open, Toast.LENGTH_SHORT).show();
        }
    }

    private static class Download {
        final String key;
        final String path;
        final long id;
        final String url;
        final String title;
        final int status;

        Download(String key, String path, long id, String url, String title, int status) {
            this.key = key;
            this.path = path;
            this.id = id;
            this.url = url;
            this.title = title;
            this.status = status;
        }
    }
}
