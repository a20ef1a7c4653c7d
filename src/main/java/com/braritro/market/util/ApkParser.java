package com.braritro.market.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.braritro.market.model.LocalApk;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the packages installed on the device into LocalApk records.
 */
public class ApkParser {

    public static List<LocalApk> loadLocalApks(PackageManager packageManager, boolean excludeSystem) {
        List<LocalApk> apks = new ArrayList<>();
        for (PackageInfo packageInfo : packageManager.getInstalledPackages(0)) {
            LocalApk apk = parseLocalApk(packageManager, packageInfo, excludeSystem);
            if (apk != null) {
                apks.add(apk);
            }
        }
        return apks;
    }

    /**
     * Null for a package without application info, and for a system app when excludeSystem is
     * set. An updated system app counts as a system app too.
     */
    public static LocalApk parseLocalApk(PackageManager packageManager, PackageInfo packageInfo, boolean excludeSystem) {
        ApplicationInfo info = packageInfo.applicationInfo;
        if (info == null) {
            return null;
        }
        boolean systemApp = (info.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0;
        if (excludeSystem && systemApp) {
            return null;
        }
        CharSequence label = info.loadLabel(packageManager);
        String filePath = info.sourceDir;
        long apkLength = filePath == null ? 0 : new File(filePath).length();
        return new LocalApk(packageInfo.packageName,
                label == null ? packageInfo.packageName : label.toString(),
                packageInfo.versionName,
                packageInfo.versionCode,
                apkLength,
                systemApp,
                filePath,
                packageInfo.firstInstallTime,
                packageInfo.lastUpdateTime);
    }
}
