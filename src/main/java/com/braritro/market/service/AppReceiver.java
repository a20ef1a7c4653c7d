package com.braritro.market.service;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.braritro.market.event.PackageEvent;
import com.braritro.market.view.appmanager.UpgradeManagerActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * The system's package broadcasts update that app's stored row through AppService; the upgrade
 * notification's buttons start every upgrade or open the upgrade list.
 */
public class AppReceiver extends BroadcastReceiver {
    private static final String ACTION_UPGRADE_ALL_CLICK = "com.braritro.market.action.ACTION_CHECK_UPDATE_ON_UPGRADE_ALL_APP_CLICK";
    private static final String ACTION_VIEW_UPGRADES_CLICK = "com.braritro.market.action.ACTION_CHECK_UPDATE_ON_START_APP_UPGRADE_CLICK";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = String.valueOf(intent.getAction());
        switch (action) {
            case Intent.ACTION_PACKAGE_ADDED:
            case Intent.ACTION_PACKAGE_REPLACED:
            case Intent.ACTION_PACKAGE_REMOVED:
                String packageName = intent.getData() == null ? null : intent.getData().getSchemeSpecificPart();
                context.startService(new Intent(context, AppService.class)
                        .setAction("ACTION_UPDATE_MOBILE_APP_STATUS")
                        .putExtra("PACKAGE_NAME", packageName));
                EventBus.getDefault().post(new PackageEvent(packageName));
                break;
            case ACTION_UPGRADE_ALL_CLICK:
                // A button of a notification doesn't close it, as a tap on the notification does.
                cancelUpgradeNotification(context);
                context.startService(new Intent(context, AppService.class).setAction("ACTION_UPGRADE"));
                break;
            case ACTION_VIEW_UPGRADES_CLICK:
                cancelUpgradeNotification(context);
                context.startActivity(new Intent(context, UpgradeManagerActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
        }
    }

    private static void cancelUpgradeNotification(Context context) {
        // 3 is the id AppService shows the upgrade notification under.
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(3);
    }
}
