/*
 * Tests AppService by calling onStartCommand on a Robolectric-built service and draining its
 * worker looper. setUp fills a shadow package manager with camera 10, music 15 and a system clock,
 * each backed by a small file in a temporary folder. Results are read back from DataManager, the
 * shadow NotificationManager, DownloadManager, the Intents the app started and the LoadingEvents
 * collected through EventBus. The load action fills the app table that the upgrade checks read, so
 * every test that checks runs a load first. start only queues an Intent; run also drains the
 * worker, so the action has finished when run returns.
 */
package com.braritro.market.service;

import android.app.Application;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.braritro.market.R;
import com.braritro.market.StandInServer;
import com.braritro.market.databinding.ItemUpgradeBinding;
import com.braritro.market.event.LoadingEvent;
import com.braritro.market.manager.DataManager;
import com.braritro.market.model.MobileApp;
import com.braritro.market.model.UpgradeInfo;
import com.braritro.market.util.DateFormatter;
import com.braritro.market.util.Md5Util;
import com.braritro.market.view.appmanager.UpgradeManagerActivity;
import com.braritro.market.view.search.SearchActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import org.apache.commons.io.IOUtils;

import java.io.File;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * AppService's actions on a package manager holding a few packages, against the stand-in server
 * (which has camera 20, music 15 and notes 31).
 */
@RunWith(RobolectricTestRunner.class)
public class AppServiceTest {
    /**
     * The server rule answers the service's requests during each test.
     */
    @Rule
    public StandInServer server = new StandInServer();
    /**
     * Holds the installed apk files and is emptied after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application context = RuntimeEnvironment.getApplication();
    private final DataManager data = DataManager.getInstance();
    /**
     * The loading flag of each LoadingEvent, in arrival order; one load run gives true, then
     * false.
     */
    private final List<Boolean> loadingEvents = Collections.synchronizedList(new ArrayList<Boolean>());
    private AppService service;
    /**
     * Raised on every start, so each start gets its own id.
     */
    private int startId;

    @Before
    public void setUp() throws Exception {
        // Only created; the tests call onStartCommand themselves.
        service = Robolectric.buildService(AppService.class).create().get();
        // The camera's apk is the one the server holds a patch from (by its MD5).
        install("com.example.camera", "相机", 10, "camera 1.0", 0);
        // Same version as the server's music, so it never counts as upgradable.
        install("com.example.music", "音乐", 15, "music 1.5", 0);
        // Flagged FLAG_SYSTEM, to check that the load leaves system apps out.
        install("com.android.clock", "时钟", 1, "clock", ApplicationInfo.FLAG_SYSTEM);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregisters so the default EventBus holds no instance from an earlier test.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onLoading(LoadingEvent event) {
        loadingEvents.add(event.loading);
    }

    private void install(String packageName, String label, int versionCode, String apk, int flags) throws Exception {
        File file = folder.newFile(packageName + ".apk");
        // The apk's bytes are this string, so its MD5 is the MD5 of the string.
        Files.write(file.toPath(), apk.getBytes(StandardCharsets.UTF_8));
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // 10 gives 1.0, 15 gives 1.5, 31 gives 3.1.
        info.versionName = versionCode / 10 + "." + versionCode % 10;
        info.versionCode = versionCode;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.sourceDir = file.getPath();
        info.applicationInfo.flags = flags;
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    private void start(String action, String packageName) {
        // PACKAGE_NAME is null for the whole-table actions; flags are 0.
        service.onStartCommand(new Intent(context, AppService.class).setAction(action)
                .putExtra("PACKAGE_NAME", packageName), 0, ++startId);
    }

    /** The service's worker thread, which runs the queued intents one after the other. */
    private ShadowLooper worker() {
        // Read from the private mServiceLooper field by reflection, so renaming that field breaks
        // every helper that drains the worker.
        return shadowOf((Looper) ReflectionHelpers.getField(service, "mServiceLooper"));
    }

    private void run(String action, String packageName) {
        start(action, packageName);
        worker().idle();
    }

    private Notification upgradeNotification() {
        // The upgrade notification is looked up under id 3; the result is null once it is
        // cancelled or if it was never posted.
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(3);
    }

    @Test
    public void theProgramsStartLoadsTheAppsThenChecksThem() {
        Robolectric.buildActivity(SearchActivity.class, new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setClass(context, SearchActivity.class)).setup();
        // Starting from the launcher must start the load and then the check, in that order.
        assertEquals("ACTION_LOAD_MOBILE_APP", shadowOf(context).getNextStartedService().getAction());
        assertEquals("ACTION_CHECK_ALL_FOR_UPGRADE", shadowOf(context).getNextStartedService().getAction());
    }

    @Test
    public void loadSyncsTheInstalledAppsIntoTheTable() {
        // In the table but not installed, so the sync must drop it.
        data.saveMobileApp(MobileApp.newBuilder().packageName("com.example.gone").exist(true).build());
        run("ACTION_LOAD_MOBILE_APP", null);

        MobileApp camera = data.getMobileApp("com.example.camera");
        assertEquals(10, camera.getVersionCode());
        assertEquals("相机", camera.getAppName());
        // The MD5 of the camera file's bytes as install wrote them.
        assertEquals("51ea7884e325c3fc3f078bf6010b42cb", camera.getApkMd5());
        assertTrue(camera.isExist());
        assertNotNull(data.getMobileApp("com.example.music"));
        // System apps stay out while the setting hides them; apps no longer installed go.
        assertNull(data.getMobileApp("com.android.clock"));
        assertNull(data.getMobileApp("com.example.gone"));
        assertTrue(data.getPreferenceBoolean("LOCAL_MOBILE_APP_TASK_FINISH", false));
        // One load: true when it starts, false when it ends.
        assertEquals(Arrays.asList(true, false), loadingEvents);
    }

    @Test
    public void checkAllStoresUpgradesNotifiesAndUpgradeStartsTheirDownloads() throws Exception {
        // Makes the check ask for patches; the single-package test runs without this setting and
        // gets no patch key.
        data.getPreferencesEditor().putBoolean("upgrade_check_option", true).commit();
        // Notes 30 against the server's 31 adds a second upgrade beside camera 10 to 20; music is
        // level.
        install("com.example.notes", "笔记", 30, "notes 3.0", 0);
        run("ACTION_LOAD_MOBILE_APP", null);
        run("ACTION_CHECK_ALL_FOR_UPGRADE", null);

        assertEquals(2, data.getUpgradableApps(false).size());
        UpgradeInfo upgrade = data.getMobileApp("com.example.camera").getUpgradeInfo();
        assertEquals(20, upgrade.getVersionCode());
        assertEquals("新增夜景模式", upgrade.getChangeLog());
        // Asked for patches, the server offers the one from the installed apk.
        assertEquals("camera-10-20", upgrade.getPatchKey());
        // With a patch key present, the smart choice is the patch.
        assertEquals(UpgradeInfo.DOWNLOAD_TYPE_PATCH, upgrade.getDownloadUrlTypeSmart());

        Notification notification = upgradeNotification();
        assertEquals("2 个应用可以升级", shadowOf(notification).getContentTitle().toString());
        // Both labels, joined by a comma and a space.
        assertEquals("相机, 笔记", shadowOf(notification).getContentText().toString());
        assertEquals(UpgradeManagerActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        // Its list dates each row by its app's last release on the server.
        RecyclerView list = ((UpgradeManagerActivity.UpgradeListFragment) Robolectric.buildActivity(UpgradeManagerActivity.class,
                shadowOf(notification.contentIntent).getSavedIntent()).setup().get().getFragmentManager()
                .findFragmentById(R.id.toolbar_content_fragment)).getRecyclerView();
        // Exactly 480 wide and up to 2000 tall, enough for both rows to be laid out and created.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 2000);
        assertEquals(2, list.getChildCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            ItemUpgradeBinding row = DataBindingUtil.getBinding(list.getChildAt(i));
            // Each row is matched to its package by its label; its expected date is the server's
            // lastUpdate for that package, formatted with the same DateFormatter.
            long lastUpdate = server.getData("v1/apk/detail?packageName=" + (row.tvAppName.getText().equals("相机")
                    ? "com.example.camera" : "com.example.notes")).getAsJsonObject().get("lastUpdate").getAsLong();
            assertEquals(DateFormatter.formatDate(context, lastUpdate), row.tvTime.getText().toString());
        }
        Intent upgradeAll = shadowOf(notification.actions[0].actionIntent).getSavedIntent();
        // The action Intent is pinned to this package, so only the app's own receiver gets it.
        assertEquals(context.getPackageName(), upgradeAll.getPackage());

        // The "upgrade all" button reaches the receiver, which closes the notification and
        // starts ACTION_UPGRADE.
        new AppReceiver().onReceive(context, upgradeAll);
        assertNull(upgradeNotification());
        Intent started = shadowOf(context).getNextStartedService();
        assertEquals("ACTION_UPGRADE", started.getAction());
        // One download is queued per upgradable app.
        run(started.getAction(), null);
        DownloadManager downloads = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // A fresh query lists every download the service queued.
        try (Cursor cursor = downloads.query(new DownloadManager.Query())) {
            assertEquals(2, cursor.getCount());
            // Rows are read in queue order: camera's patch first, then notes as a full apk.
            cursor.moveToFirst();
            assertEquals(server.url("apk/patch?key=camera-10-20"),
                    cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_URI)));
            cursor.moveToNext();
            assertEquals(server.url("apk/download?id=33"),
                    cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_URI)));
        }
        // The patch's length is that of the file served.
        assertEquals(download("apk/patch?key=camera-10-20").length, upgrade.getPatchLength());

        // The finished patch is applied to the installed apk, and the result, the server's apk,
        // goes to the installer.
        StandInServer.finishDownloads();
        Intent installer = shadowOf(context).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", installer.getType());
        try (Cursor cursor = downloads.query(new DownloadManager.Query())) {
            cursor.moveToFirst();
            File apk = new File(Uri.parse(cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI))).getPath());
            // The patched file must match, by MD5, both the full apk the server serves and the MD5
            // the upgrade info carries.
            assertEquals(md5(download("apk/download?id=31")), Md5Util.getFileMd5(apk.getPath()));
            assertEquals(upgrade.getPatchMd5(), Md5Util.getFileMd5(apk.getPath()));
        }
    }

    private byte[] download(String path) throws Exception {
        try (InputStream in = new URL(server.url(path)).openStream()) {
            // Reads the whole response into memory.
            return IOUtils.toByteArray(in);
        }
    }

    private static String md5(byte[] data) throws Exception {
        // Signum 1 keeps the digest positive, and %032x pads to 32 hex digits so leading zeros are
        // kept.
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
    }

    @Test
    public void noNotificationWhenTheCallerOrTheSettingSaysSo() {
        run("ACTION_LOAD_MOBILE_APP", null);
        // NOTIFY false turns the notification off for this call only; camera is still stored as
        // the one upgrade, since music is level.
        service.onStartCommand(new Intent(context, AppService.class).setAction("ACTION_CHECK_ALL_FOR_UPGRADE")
                .putExtra("NOTIFY", false), 0, ++startId);
        worker().idle();
        assertEquals(1, data.getUpgradableApps(false).size());
        assertNull(upgradeNotification());

        // With the setting off, a default check posts nothing either.
        data.getPreferencesEditor().putBoolean("show_upgrade_notification_enabled", false).commit();
        run("ACTION_CHECK_ALL_FOR_UPGRADE", null);
        assertNull(upgradeNotification());
    }

    @Test
    public void onePackageIsCheckedUpdatedAndRemoved() throws Exception {
        run("ACTION_LOAD_MOBILE_APP", null);
        run("ACTION_CHECK_FOR_UPGRADE", "com.example.camera");
        UpgradeInfo upgrade = data.getMobileApp("com.example.camera").getUpgradeInfo();
        assertEquals(20, upgrade.getVersionCode());
        // Not asked for patches.
        assertNull(upgrade.getPatchKey());

        // Installed after the load, so only the status update puts 31 into its row.
        install("com.example.notes", "笔记", 31, "notes 3.1", 0);
        run("ACTION_UPDATE_MOBILE_APP_STATUS", "com.example.notes");
        assertEquals(31, data.getMobileApp("com.example.notes").getVersionCode());

        // The system's broadcast goes through the receiver to the service.
        shadowOf(context.getPackageManager()).deletePackage("com.example.camera");
        new AppReceiver().onReceive(context, new Intent(Intent.ACTION_PACKAGE_REMOVED,
                Uri.parse("package:com.example.camera")));
        Intent started = shadowOf(context).getNextStartedService();
        assertEquals("ACTION_UPDATE_MOBILE_APP_STATUS", started.getAction());
        // The package name comes from the receiver's Intent.
        run(started.getAction(), started.getStringExtra("PACKAGE_NAME"));
        assertNull(data.getMobileApp("com.example.camera"));
        // Only the removed package's row goes.
        assertNotNull(data.getMobileApp("com.example.notes"));
    }

    @Test
    public void anActionAlreadyQueuedIsDroppedUntilItHasRun() {
        ShadowLooper worker = worker();
        // The per-package actions queue side by side for different packages.
        worker.pause();
        start("ACTION_UPDATE_MOBILE_APP_STATUS", "com.example.camera");
        start("ACTION_UPDATE_MOBILE_APP_STATUS", "com.example.music");
        worker.unPause();
        worker.idle();
        // Two packages give two rows: queued actions for different packages are not merged.
        assertNotNull(data.getMobileApp("com.example.camera"));
        assertNotNull(data.getMobileApp("com.example.music"));

        worker.pause();
        start("ACTION_LOAD_MOBILE_APP", null);
        // A duplicate load and a null action are queued behind the first load, yet only one
        // true/false pair comes out.
        start("ACTION_LOAD_MOBILE_APP", null);
        start(null, null);
        worker.unPause();
        worker.idle();
        assertEquals(Arrays.asList(true, false), loadingEvents);

        // Once it has run, it can be started again.
        run("ACTION_LOAD_MOBILE_APP", null);
        // The second pair comes from the run after the queue emptied.
        assertEquals(Arrays.asList(true, false, true, false), loadingEvents);
    }
}
