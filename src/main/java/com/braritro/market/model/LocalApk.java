/*
 * Carries one apk's package facts as a plain value that never changes: the single constructor sets
 * every final field once, and the getters only return them. MobileApp's builder has a setter of
 * the same name for each of these fields except filePath.
 */
package com.braritro.market.model;

/**
 * An apk found on the device, read from the package manager; the sync writes it into the stored
 * app rows.
 */
public class LocalApk {
    private final String packageName;
    private final String appName;
    private final String versionName;
    private final int versionCode;
    private final long apkLength;
    private final boolean systemApp;
    private final String filePath;
    private final long firstInstallTime;
    private final long lastUpdateTime;

    /**
     * Arguments are positional, and several Strings and three longs sit side by side, so swapping,
     * say, apkLength and firstInstallTime still compiles and quietly stores the wrong values.
     */
    public LocalApk(String packageName, String appName, String versionName, int versionCode, long apkLength,
                    boolean systemApp, String filePath, long firstInstallTime, long lastUpdateTime) {
        this.packageName = packageName;
        this.appName = appName;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.apkLength = apkLength;
        this.systemApp = systemApp;
        this.filePath = filePath;
        this.firstInstallTime = firstInstallTime;
        this.lastUpdateTime = lastUpdateTime;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppName() {
        return appName;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public long getApkLength() {
        return apkLength;
    }

    public boolean isSystemApp() {
        return systemApp;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getFirstInstallTime() {
        return firstInstallTime;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }
}
