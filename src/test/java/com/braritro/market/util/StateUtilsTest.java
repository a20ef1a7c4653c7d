/*
 * Drives StateUtils.handleClick in a Robolectric activity in five states: a download running, a
 * download finished, the app installed, the app installed with an upgrade recorded in DataManager,
 * and nothing at all. Before the click, queueApk and install set up the state through the shadowed
 * DownloadManager and PackageManager. Afterwards each test reads the result from the download
 * queue, through queued or the request count, and from the activity's next started intent. JUnit
 * makes a new instance for each test, so each one gets a fresh activity, download manager and
 * ClickInfo.
 */
package com.braritro.market.util;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import com.braritro.market.manager.DataManager;
import com.braritro.market.model.ClickInfo;
import com.braritro.market.model.DownloadInfo;
import com.braritro.market.model.ServiceApp;
import com.braritro.market.model.UpgradeInfo;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** What a tap on the download button does in each state of the app. */
@RunWith(RobolectricTestRunner.class)
public class StateUtilsTest {
    /**
     * This is the app's package, which install registers and the upgrade row names.
     */
    private static final String PACKAGE = "a.app";
    /**
     * Apk "5" is the one the ClickInfo targets; apk "6" is the upgrade.
     */
    private static final String APK_URL = DownloadInfo.apkUrl("5");

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
    /**
     * The first download key is apk 5's key and the third is apk 6's key. The upgrade test expects
     * apk 6's address to be queued.
     */
    private final ClickInfo info = ClickInfo.newBuilder(new Gson().fromJson("{\"appName\":\"A\"}", ServiceApp.class))
            .packageName(PACKAGE).targetUrl(APK_URL)
            .downloadKeys(DownloadInfo.keyOf(APK_URL), null, DownloadInfo.keyOf(DownloadInfo.apkUrl("6")), null).build();

    /** A download of the app's apk, as DownloadManager lists it, in the given state. */
    private void queueApk(int status) {
        // The address and file name are the same ones handleClick queues when nothing is
        // downloaded, as the last test shows. This makes the entry look like the app's own
        // download.
        long id = downloads.enqueue(new DownloadManager.Request(Uri.parse(DataManager.getInstance().getApiUrl() + APK_URL)).setTitle("A")
                .setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, DownloadInfo.keyOf(APK_URL)));
        // Nothing really downloads in the test, so the shadow's status is set directly.
        shadowOf(shadowOf(downloads).getRequest(id)).setStatus(status);
    }

    /**
     * Registers the package along with a launcher activity named ".Main", so a launch intent for
     * the package can resolve; anInstalledAppIsOpened expects that class.
     */
    private void install() throws Exception {
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = PACKAGE;
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = PACKAGE;
        shadowOf(activity.getPackageManager()).installPackage(packageInfo);
        ComponentName main = new ComponentName(PACKAGE, PACKAGE + ".Main");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(main, launcher);
    }

    /** The one queued download's address and file name. */
    private String[] queued() {
        // try-with-resources closes the cursor. Exactly one download must be queued.
        try (Cursor cursor = downloads.query(new DownloadManager.Query())) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            // The local URI's last path segment is the file name the download was saved under.
            return new String[]{cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_URI)),
                    Uri.parse(cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI))).getLastPathSegment()};
        }
    }

    @Test
    public void aDownloadInProgressIsPaused() {
        queueApk(DownloadManager.STATUS_RUNNING);
        StateUtils.handleClick(activity, info, null);
        // After the click the running download is no longer in the queue, and no screen was
        // started.
        assertEquals(0, shadowOf(downloads).getRequestCount());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aFinishedApkIsInstalled() {
        queueApk(DownloadManager.STATUS_SUCCESSFUL);
        StateUtils.handleClick(activity, info, null);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // The started intent carries the apk MIME type that the package installer handles.
        assertEquals("application/vnd.android.package-archive", started.getType());
    }

    @Test
    public void anInstalledAppIsOpened() throws Exception {
        install();
        StateUtils.handleClick(activity, info, null);
        assertEquals(PACKAGE + ".Main", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Opening the app queues no download.
        assertEquals(0, shadowOf(downloads).getRequestCount());
    }

    @Test
    public void anInstalledAppWithAnUpgradeIsUpgraded() throws Exception {
        install();
        // The installed app is recorded at version 1, and the upgrade below is version 2 with apk
        // 6. That makes handleClick queue apk 6 instead of opening the app.
        ContentValues row = new ContentValues();
        row.put("packageName", PACKAGE);
        row.put("appName", "A");
        row.put("versionCode", 1);
        row.put("isSystem", false);
        row.put("isExist", true);
        DataManager.getInstance().bulkInsert("app", Collections.singletonList(row));
        DataManager.getInstance().saveUpgradeInfoList(Collections.singletonList(
                UpgradeInfo.newBuilder().packageName(PACKAGE).apkId("6").versionCode(2).build()));

        StateUtils.handleClick(activity, info, null);
        // The queued address is the API URL plus apk 6's path, not apk 5's.
        assertEquals(DataManager.getInstance().getApiUrl() + DownloadInfo.apkUrl("6"), queued()[0]);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void anAppWithNoDownloadIsDownloaded() {
        StateUtils.handleClick(activity, info, null);
        String[] queued = queued();
        assertEquals(DataManager.getInstance().getApiUrl() + APK_URL, queued[0]);
        // The file is named by the apk's key, which queueApk also uses.
        assertEquals(DownloadInfo.keyOf(APK_URL), queued[1]);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
