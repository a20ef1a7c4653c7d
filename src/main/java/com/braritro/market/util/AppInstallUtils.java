/*
 * Reports whether a package is on the device: a package-info lookup that succeeds means installed,
 * and a name-not-found error means it is not.
 */
package com.braritro.market.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * Asks the package manager about installed apps.
 */
public class AppInstallUtils {

    public static boolean isInstalled(Context context, String packageName) {
        // A null or empty name answers false without any lookup.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
