/*
 * Keeps a local database of installed apps in step with the device and asks a server which of them
 * can be upgraded, with each request handled on the IntentService worker thread one after another.
 * onStartCommand, on the main thread, drops an intent whose action matches one already queued or
 * running; for the two per-package actions the package name must match too. Otherwise it records
 * the request in runningActions and queues it. onHandleIntent dispatches on the action to a
 * private method, then removes the record so the same request can be started again. Results reach
 * the rest of the app through DataManager writes, EventBus loading events and an upgrade
 * notification.
 */
package com.braritro.market.service;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.functions.Func2;

import com.braritro.market.AppContext;
import com.braritro.market.R;
import com.braritro.market.app.DefaultSubscriber;
import com.braritro.market.event.LoadingEvent;
import com.braritro.market.event.UpgradeCheckEvent;
import com.braritro.market.manager.ActionManager;
import com.braritro.market.manager.DataManager;
import com.braritro.market.model.LocalApk;
import com.braritro.market.model.MobileApp;
import com.braritro.market.model.PatchInfo;
import com.braritro.market.model.UpgradeInfo;
import com.braritro.market.network.ClientException;
import com.braritro.market.network.Result;
import com.braritro.market.util.ApkParser;
import com.braritro.market.util.Logger;
import com.braritro.market.util.Md5Util;
import com.braritro.market.view.appmanager.UpgradeManagerActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AppService extends IntentService {

    /**
     * Shared between onStartCommand on the main thread and onHandleIntent on the worker thread. A
     * synchronized list still needs its own lock held while it is iterated, which is why both
     * loops run inside synchronized (runningActions).
     */
    private List<ActionRecord> runningActions = Collections.synchronizedList(new ArrayList<ActionRecord>());

    /**
     * Cleared in onDestroy and read by upgradeApp before each upgrade it starts, so an upgrade-all
     * run stops starting new upgrades once the service is destroyed.
     */
    private boolean alive = true;

    public AppService() {
        // IntentService uses this name for its worker thread.
        super("AppService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.info("AppService on create");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent skips the duplicate check and the record and goes straight to super.
        if (intent != null) {
            Logger.debug("Receiver action: %s", intent.getAction());
            synchronized (runningActions) {
                for (ActionRecord record : runningActions) {
                    Logger.verbose("Action in list: %s", record);
                    // TextUtils.equals treats two nulls as equal, so a second intent without an
                    // action is also dropped while the first is pending.
                    if (TextUtils.equals(record.action, intent.getAction())) {
                        // Only these two actions are keyed by package as well, so checking or
                        // refreshing app A does not block the same request for app B. Every other
                        // action allows a single pending copy whatever its extras.
                        if (TextUtils.equals(intent.getAction(), "ACTION_CHECK_FOR_UPGRADE") ||
                                TextUtils.equals(intent.getAction(), "ACTION_UPDATE_MOBILE_APP_STATUS")) {
                            String packageName = intent.getStringExtra("PACKAGE_NAME");
                            if (!TextUtils.equals(record.packageName, packageName)) {
                                continue;
                            }
                        }
                        Logger.debug("Action %s already running, no need! ", record);
                        // Returning without calling super means the intent is never queued, so
                        // onHandleIntent never sees it and no record is added for it.
                        return Service.START_NOT_STICKY;
                    }
                }
            }
            // The record stores the same action and PACKAGE_NAME extra that the cleanup in
            // onHandleIntent compares, so that cleanup can find and remove this entry.
            runningActions.add(new ActionRecord(intent.getAction(), intent.getStringExtra("PACKAGE_NAME")));
        }
        // IntentService's onStartCommand queues the intent for the worker thread.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Runs on the worker thread one intent at a time, so the private methods below never run
        // concurrently with each other.
        if (intent != null) {
            Logger.debug("Handle action: %s", intent.getAction());
            String action = intent.getAction();
            // An intent without an action does nothing.
            switch (action == null ? "" : action) {
                case "ACTION_LOAD_MOBILE_APP":
                    // Listeners get true before the sync and false after it. The finish flag is
                    // applied before the false event, and apply updates the in-memory preferences
                    // at once, so a listener reacting to that event already reads the flag as
                    // true.
                    EventBus.getDefault().post(new LoadingEvent(true));
                    syncLocalApps();
                    DataManager.getInstance().getPreferencesEditor()
                            .putBoolean("LOCAL_MOBILE_APP_TASK_FINISH", true)
                            .apply();
                    EventBus.getDefault().post(new LoadingEvent(false));
                    break;
                case "ACTION_CHECK_ALL_FOR_UPGRADE":
                    EventBus.getDefault().post(new UpgradeCheckEvent(true));
                    checkUpgrades();
                    // The notification is on by default when the caller sets no NOTIFY extra. It
                    // is shown only after checkUpgrades, so it reflects the fresh upgrade data.
                    boolean notify = intent.getBooleanExtra("NOTIFY", true);
                    if (notify) {
                        try {
                            showUpgradeNotification();
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                    }
                    DataManager.getInstance().getPreferencesEditor()
                            .putBoolean("MOBILE_APP_UPGRADE_TASK_FINISH", true)
                            .apply();
                    EventBus.getDefault().post(new UpgradeCheckEvent(false));
                    break;
                case "ACTION_CHECK_FOR_UPGRADE":
                    // A missing extra gives null, which checkUpgradeForPackage ignores; the same
                    // holds for updateAppStatus below.
                    String packageName = intent.getStringExtra("PACKAGE_NAME");
                    checkUpgradeForPackage(packageName);
                    break;
                case "ACTION_UPDATE_MOBILE_APP_STATUS":
                    String packageName2 = intent.getStringExtra("PACKAGE_NAME");
                    updateAppStatus(packageName2);
                    break;
                case "ACTION_UPGRADE":
                    upgradeAllApps();
                    break;
            }
            // Drop the finished action so it can be started again
            String finishedPackage = intent.getStringExtra("PACKAGE_NAME");
            synchronized (runningActions) {
                // Removes only the first record with this action and package, matching the pair
                // stored by onStartCommand.
                for (Iterator<ActionRecord> iterator = runningActions.iterator(); iterator.hasNext(); ) {
                    ActionRecord record = iterator.next();
                    if (TextUtils.equals(record.action, intent.getAction())
                            && TextUtils.equals(record.packageName, finishedPackage)) {
                        iterator.remove();
                        break;
                    }
                }
            }
            Logger.info("Action: %s is completed", intent.getAction());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.info("AppService on destroy");
        alive = false;
    }

    /**
     * Used as the Context for intents and upgrades, including inside anonymous subscribers, where
     * this would be the subscriber.
     */
    private AppService getServiceContext() {
        return AppService.this;
    }

    /**
     * Rebuilds the app table from the packages on the device. Every row is first marked as not
     * existing, every package found is written back with isExist true, and then DataManager is
     * asked to delete the rows not marked as existing.
     */
    private void syncLocalApps() {
        DataManager.getInstance().markAllAppsNotExist();
        boolean isShowSystem = AppContext.getPreferenceStore().getBoolean("show_hide_apps");
        // show_hide_apps is negated before it is passed, so turning the setting on passes false.
        Observable<List<LocalApk>> localApkObservable = Observable.just(ApkParser.loadLocalApks(
                getPackageManager(),
                !isShowSystem));

        // Database rows are keyed by package name so each local APK finds its row in one lookup;
        // if two rows share a name, the later one wins in toMap. toMap emits exactly one map, even
        // an empty one, so zipWith pairs it with the single local list and the body runs once.
        Observable.from(DataManager.getInstance().getAllMobileApps())
                .toMap(new Func1<MobileApp, String>() {
                    @Override
                    public String call(MobileApp mobileApp) {
                        return mobileApp.getPackageName();
                    }
                })
                .zipWith(localApkObservable, new Func2<Map<String, MobileApp>, List<LocalApk>, Void>() {
                    @Override
                    public Void call(Map<String, MobileApp> mobileAppMap, List<LocalApk> localApps) {
                        List<ContentValues> contentValues = new ArrayList<>();
                        Logger.verbose("Start insert or notifyDataChanged app");
                        int insert = 0, update = 0;
                        for (LocalApk localApk : localApps) {
                            MobileApp mobileApp = mobileAppMap.get(localApk.getPackageName());
                            boolean getMd5 = true;
                            long now = System.currentTimeMillis();
                            ContentValues value = new ContentValues();
                            // Putting the existing _id ties these values to that row; a package
                            // with no row gets no _id. created is set to now in this branch as
                            // well.
                            if (mobileApp != null) {
                                value.put("_id", mobileApp.getDbId());
                                value.put("created", now);
                                // Hashing has to read the APK file, so it is skipped when the row
                                // already has a hash and both lastUpdateTime and versionCode
                                // match. Example: a row at versionCode 12 with a stored hash and
                                // an APK still at 12 with the same update time reuse the hash; if
                                // the APK is now at 13, or the stored hash is empty, the file is
                                // hashed again.
                                if (mobileApp.getLastUpdateTime() ==
                                        localApk.getLastUpdateTime()
                                        && !TextUtils.isEmpty(mobileApp.getApkMd5())
                                        && mobileApp.getVersionCode() ==
                                        localApk.getVersionCode()) {
                                    getMd5 = false;
                                }
                            }
                            // When the hash is reused, apkMd5 is left out of the values entirely
                            // rather than written as null.
                            if (getMd5) {
                                Logger.verbose("Get %s's MD5", localApk.getAppName());
                                value.put("apkMd5", Md5Util.getFileMd5(localApk.getFilePath()));
                            }
                            value.put("packageName", localApk.getPackageName());
                            value.put("appName", localApk.getAppName());
                            value.put("versionName", localApk.getVersionName());
                            value.put("versionCode", localApk.getVersionCode());
                            value.put("apkLength", localApk.getApkLength());
                            value.put("isSystem", localApk.isSystemApp());
                            value.put("isExist", true);
                            value.put("apkPath", localApk.getFilePath());
                            value.put("firstInstallTime", localApk.getFirstInstallTime());
                            value.put("lastUpdateTime", localApk.getLastUpdateTime());
                            value.put("modified", now);
                            contentValues.add(value);
                            // These counts feed only the log line below.
                            if (mobileApp != null) {
                                update++;
                                Logger.verbose("Update: %s", value.toString());
                            } else {
                                insert++;
                                Logger.verbose("Insert: %s", value.toString());
                            }
                        }
                        // One bulk write for the whole list, made even when the list is empty.
                        DataManager.getInstance().bulkInsert("app", contentValues);
                        Logger.info("Sum exist app: %d, database app: %d, insert: %d, notifyDataChanged: %d",
                                localApps.size(), mobileAppMap.size(), insert, update);
                        return null;
                    }
                })
                .subscribe(new DefaultSubscriber<Void>())
                .unsubscribe();

        // Runs after the bulk write, so every package just found has already been written back
        // with isExist true before the delete.
        Logger.info("Delete not exist app: %d", DataManager.getInstance().deleteNotExistApps());
    }

    /**
     * Asks the server about the apps DataManager selects for checking, replaces all stored upgrade
     * info with the answer and saves it as one list. On an error result or a thrown error, onError
     * only logs, and the old upgrade info stays because the clearing step runs only on success.
     */
    private void checkUpgrades() {
        Observable.just(DataManager.getInstance().getMobileAppsToCheck())
                .flatMap(new Func1<List<MobileApp>, Observable<Result<List<PatchInfo>>>>() {
                    @Override
                    public Observable<Result<List<PatchInfo>>> call(List<MobileApp> mobileApps) {
                        Observable<Result<List<PatchInfo>>> observable;
                        if (mobileApps != null && !mobileApps.isEmpty()) {
                            boolean upgradable = AppContext.getPreferenceStore().getUpgradeCheckOption();
                            observable = DataManager.getInstance().checkForUpgrade(mobileApps, upgradable);
                        } else {
                            Logger.debug("No app to check for upgrade");
                            // With nothing to check, the server is not called; a locally built
                            // result with an empty list goes through the same checkResult step as
                            // a server reply.
                            observable = Observable.just(new Result<List<PatchInfo>>(1, null, Collections.<PatchInfo>emptyList()));
                        }
                        return observable;
                    }
                })
                .flatMap(new Func1<Result<List<PatchInfo>>, Observable<PatchInfo>>() {
                    @Override
                    public Observable<PatchInfo> call(Result<List<PatchInfo>> result) {
                        Observable<PatchInfo> observable;
                        ClientException error = result.checkResult();
                        if (error == null) {
                            // Clearing happens before the new entries are mapped and saved, so
                            // apps missing from the reply lose their old upgrade info.
                            DataManager.getInstance().clearAllUpgradeInfo();
                            observable = Observable.from(result.getData() != null ? result.getData() : Collections.<PatchInfo>emptyList());
                        } else {
                            observable = Observable.error(error);
                        }
                        return observable;
                    }
                })
                .map(new Func1<PatchInfo, UpgradeInfo>() {
                    @Override
                    public UpgradeInfo call(PatchInfo patchInfo) {
                        // Copies the patch fields one to one into the UpgradeInfo that gets
                        // stored.
                        return UpgradeInfo.newBuilder()
                                .packageName(patchInfo.getPackageName())
                                .apkId(patchInfo.getApkId())
                                .displayVersionName(patchInfo.getDisplayVersionName())
                                .versionName(patchInfo.getVersionName())
                                .versionCode(patchInfo.getVersionCode())
                                .apkSize(patchInfo.getApkSize())
                                .lastUpdate(patchInfo.getLastUpdate())
                                .changeLog(patchInfo.getChangeLog())
                                .logo(patchInfo.getLogo())
                                .patchKey(patchInfo.getPatchKey())
                                .patchSize(patchInfo.getPatchSize())
                                .patchLength(patchInfo.getPatchLength())
                                .patchMd5(patchInfo.getPatchMd5())

                                .extraAnalysisData(patchInfo.getExtraAnalysisData())
                                .build();
                    }
                })
                .toList()
                .subscribe(new Subscriber<List<UpgradeInfo>>() {
                    @Override
                    public void onCompleted() {
                    }

                    // Errors here are logged, and saveUpgrades is not called.
                    @Override
                    public void onError(Throwable e) {
                        Logger.error(e);
                    }

                    @Override
                    public void onNext(List<UpgradeInfo> upgradeInfoList) {
                        // toList makes this run once with the whole list, which is empty when no
                        // patch came back, so saveUpgradeInfoList also runs for an empty answer.
                        saveUpgrades(upgradeInfoList);
                    }

                    private void saveUpgrades(List<UpgradeInfo> upgradeInfoList) {
                        DataManager.getInstance().saveUpgradeInfoList(upgradeInfoList);
                    }
                })
                .unsubscribe();
    }

    /**
     * Posts one notification that sums up the upgradable apps. Nothing is posted when there are
     * none or when the setting is off; the setting is on by default.
     */
    private void showUpgradeNotification() {
        List<MobileApp> upgrades = DataManager.getInstance().getUpgradableApps(false);

        if (upgrades == null || upgrades.isEmpty() || !DataManager.getInstance().getPreferenceBoolean("show_upgrade_notification_enabled", true)) {
            return;
        }
        Collections.sort(upgrades, new Comparator<MobileApp>() {
            @Override
            public int compare(MobileApp lhs, MobileApp rhs) {
                return compareByLastUpdate(lhs, rhs);
            }

            // Orders the most recently updated apps first: signum(rhs - lhs) is positive when rhs
            // is newer. Example: lhs 100 and rhs 200 give 1, so lhs sorts after rhs. Long.signum
            // keeps the long difference from being cut down to an int. A pair where either app
            // lacks upgrade info compares as equal.
            public int compareByLastUpdate(MobileApp lhs, MobileApp rhs) {
                Integer result = 0;
                if (lhs.getUpgradeInfo() != null &&
                        rhs.getUpgradeInfo() != null) {
                    long l = (rhs.getLastUpdateTime() - lhs.getLastUpdateTime());
                    result = Long.signum(l);
                }
                return result;
            }
        });
        PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), 0,
                new Intent(getServiceContext(), UpgradeManagerActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The title carries the full count, not just the number of names shown.
        String title = getString(R.string.notify_content_title_update_apps, upgrades.size());
        String text = "";
        // Each of at most three names is added with a leading ", ", and the first two characters
        // are cut off afterwards. Example with five apps A to E: ", A, B, C" plus the more text
        // built from the count 5, then trimmed to "A, B, C" followed by that text.
        final int maxSize = 3;
        int min = Math.min(upgrades.size(), maxSize);
        for (int i = 0; i < min; i++) {
            text += ", " + upgrades.get(i).getAppName();
        }
        if (upgrades.size() > maxSize) {
            text += getString(R.string.notify_content_content_text_update_apps_more, upgrades.size());
        }
        // Strips the leading separator; a string of two characters or fewer is left as it is.
        if (text.length() > 2) {
            text = text.substring(2);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext())
                .setTicker(title)
                .setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(R.drawable.ic_stat_notify_24dp)
                .setColor(AppContext.getAppTheme().getColorPrimary())
                .setShowWhen(true)
                .setAutoCancel(true)
                .setContentIntent(contentIntent)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text));

        // Both broadcasts use request code 0. They stay separate PendingIntents only because their
        // actions differ. Naming the package lets them reach the manifest's AppReceiver; Android 12
        // and later refuse PendingIntents that don't say whether they are mutable.
        PendingIntent onUpdateAllIntent = PendingIntent.getBroadcast(getServiceContext(), 0,
                new Intent("com.braritro.market.action.ACTION_CHECK_UPDATE_ON_UPGRADE_ALL_APP_CLICK").setPackage(getPackageName()),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.addAction(R.drawable.ic_stat_action_download_white_24dp, getString(R.string.action_upgrade_all), onUpdateAllIntent);


        PendingIntent manageIntent = PendingIntent.getBroadcast(getServiceContext(), 0,
                new Intent("com.braritro.market.action.ACTION_CHECK_UPDATE_ON_START_APP_UPGRADE_CLICK").setPackage(getPackageName()),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.addAction(R.drawable.ic_stat_action_open_white_24dp, getString(R.string.action_view), manageIntent);
        // The fixed id 3 makes each new summary replace the previous one instead of stacking. Any
        // failure while building or posting is logged and does not end the check.
        try {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(3, builder.build());
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Starts an upgrade for each app DataManager lists as upgradable. Observable.from over a list
     * emits on the calling thread, so the loop has finished by the time subscribe returns and
     * unsubscribe is called.
     */
    private void upgradeAllApps() {
        Observable.from(DataManager.getInstance().getUpgradableApps(false))
                .subscribe(new DefaultSubscriber<MobileApp>() {
                    @Override
                    public void onNext(MobileApp upgrade) {
                        upgradeApp(upgrade);
                    }

                    private void upgradeApp(MobileApp upgrade) {
                        // alive is checked for each app, so a destroy in the middle of the run
                        // stops the remaining ones; apps without upgrade info are skipped.
                        if (alive && upgrade.getUpgradeInfo() != null) {
                            int downloadType = upgrade.getUpgradeInfo().getDownloadUrlTypeSmart();
                            ActionManager.startUpgrade(getServiceContext(), upgrade, downloadType);
                        }
                    }
                })
                .unsubscribe();
    }

    /**
     * Refreshes or removes one app's row after its package changed. A null or empty name does
     * nothing.
     */
    private void updateAppStatus(final String packageName) {
        if (!TextUtils.isEmpty(packageName)) {
            PackageInfo packageInfo = null;
            try {
                // No GET_UNINSTALLED_PACKAGES: a package uninstalled with its data kept is not
                // installed, so its NameNotFoundException deletes the row too.
                packageInfo = getPackageManager().getPackageInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            if (packageInfo != null) {
                boolean isShowSystem = AppContext.getPreferenceStore().getBoolean("show_hide_apps");
                LocalApk localApk = ApkParser.parseLocalApk(getPackageManager(), packageInfo, !isShowSystem);
                // If the parser returns null, the method neither saves nor deletes anything, so an
                // existing row stays as it was.
                if (localApk != null) {
                    MobileApp mobileApp = DataManager.getInstance().getMobileApp(packageName);
                    boolean getMd5 = true;
                    MobileApp.Builder builder;
                    // An existing row is used as the starting point of the builder; a new app
                    // starts with id 0 and created 0.
                    if (mobileApp != null) {
                        builder = MobileApp.newBuilder(mobileApp);
                        // Same reuse rule as in syncLocalApps: the file is hashed again only if
                        // the update time or version code changed or no hash is stored.
                        if (mobileApp.getLastUpdateTime() ==
                                localApk.getLastUpdateTime()
                                && !TextUtils.isEmpty(mobileApp.getApkMd5())
                                && mobileApp.getVersionCode() ==
                                localApk.getVersionCode()) {
                            getMd5 = false;
                        }
                    } else {
                        builder = MobileApp.newBuilder();
                        builder.dbId(0L);
                        builder.created(0L);
                    }
                    if (getMd5) {
                        String md5 = Md5Util.getFileMd5(localApk.getFilePath());
                        Logger.verbose("Get %s's MD5: %s", localApk.getAppName(), md5);
                        builder.apkMd5(md5);
                    }
                    builder.packageName(localApk.getPackageName());
                    builder.appName(localApk.getAppName());
                    builder.versionName(localApk.getVersionName());
                    builder.versionCode(localApk.getVersionCode());
                    builder.apkLength(localApk.getApkLength());
                    builder.systemApp(localApk.isSystemApp());
                    builder.exist(true);
                    builder.apkPath(localApk.getFilePath());
                    builder.firstInstallTime(localApk.getFirstInstallTime());
                    builder.lastUpdateTime(localApk.getLastUpdateTime());
                    builder.modified(System.currentTimeMillis());
                    Logger.debug("Save %s's data", localApk.getAppName());
                    DataManager.getInstance().saveMobileApp(builder.build());
                }
            } else {
                // Reached when getPackageInfo threw NameNotFoundException, so the package is not
                // installed.
                Logger.debug("Delete %s's data", packageName);
                DataManager.getInstance().deleteMobileApp(packageName);
            }
        }
    }

    /**
     * Checks a single package. An app missing from the database is sent as an empty list rather
     * than null. Unlike checkUpgrades, success clears only this package's upgrade info, and each
     * returned entry is saved by itself with no toList step; errors are only logged.
     */
    private void checkUpgradeForPackage(final String packageName) {
        if (!TextUtils.isEmpty(packageName)) {
            Observable.just(DataManager.getInstance().getMobileApp(packageName))
                    .flatMap(new Func1<MobileApp, Observable<Result<List<PatchInfo>>>>() {
                        @Override
                        public Observable<Result<List<PatchInfo>>> call(MobileApp app) {
                            boolean isAutoCheck = AppContext.getPreferenceStore().getUpgradeCheckOption();
                            return DataManager.getInstance().checkForUpgrade(app == null ?
                                            Collections.<MobileApp>emptyList() :
                                            Collections.singletonList(app), isAutoCheck
                            );
                        }
                    })
                    .flatMap(new Func1<Result<List<PatchInfo>>, Observable<PatchInfo>>() {
                        @Override
                        public Observable<PatchInfo> call(Result<List<PatchInfo>> result) {
                            Observable<PatchInfo> observable;
                            ClientException error = result.checkResult();
                            if (error == null) {
                                DataManager.getInstance().clearUpgradeInfo(packageName);
                                observable = Observable.from(result.getData() != null ?
                                        result.getData() :
                                        Collections.<PatchInfo>emptyList());
                            } else {
                                observable = Observable.error(error);
                            }
                            return observable;
                        }
                    })
                    .map(new Func1<PatchInfo, UpgradeInfo>() {
                        @Override
                        public UpgradeInfo call(PatchInfo patchInfo) {
                            return UpgradeInfo.newBuilder()
                                    .packageName(patchInfo.getPackageName())
                                    .apkId(patchInfo.getApkId())
                                    .displayVersionName(patchInfo.getDisplayVersionName())
                                    .versionName(patchInfo.getVersionName())
                                    .versionCode(patchInfo.getVersionCode())
                                    .apkSize(patchInfo.getApkSize())
                                    .lastUpdate(patchInfo.getLastUpdate())
                                    .changeLog(patchInfo.getChangeLog())
                                    .logo(patchInfo.getLogo())
                                    .patchKey(patchInfo.getPatchKey())
                                    .patchSize(patchInfo.getPatchSize())
                                    .patchLength(patchInfo.getPatchLength())
                                    .patchMd5(patchInfo.getPatchMd5())

                                    .extraAnalysisData(patchInfo.getExtraAnalysisData())
                                    .build();
                        }
                    })
                    .subscribe(new Subscriber<UpgradeInfo>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.error(e);
                        }

                        @Override
                        public void onNext(UpgradeInfo upgradeInfo) {
                            saveUpgrade(upgradeInfo);
                        }

                        private void saveUpgrade(UpgradeInfo upgradeInfo) {
                            DataManager.getInstance().saveUpgradeInfo(upgradeInfo);
                        }
                    })
                    .unsubscribe();
        }
    }

    /**
     * Key for dropping duplicate requests: the action plus the PACKAGE_NAME extra, either of which
     * may be null.
     */
    private static class ActionRecord {
        String action;
        String packageName;

        public ActionRecord(String action, String packageName) {
            this.action = action;
            this.packageName = packageName;
        }

        /**
         * Used in the log messages of onStartCommand.
         */
        public String toString() {
            return "{action: " + action + ", packageName: " + packageName + "}";
        }
    }

}
