/*
 * Holds one row of the local app table; its fields change only through Builder, which works on a
 * Gson copy of its starting app and hands out a further copy on build, so an app already built
 * never changes. Equality and hashing use the package name alone. A parcel carries the whole
 * object as one JSON string through ModelUtils, so the nested upgrade and ignore data travel with
 * it. getUpgradeInfo checks the stored upgrade against the installed version on each read, not
 * when it is set.
 */
package com.braritro.market.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An installed app as stored in the local app table (dbId is its row id), with the upgrade found
 * for it and the user's ignore choice. Two apps are equal when their package names are.
 */
public class MobileApp implements Parcelable {
    private long dbId;
    private long created;
    private String apkMd5;
    private String packageName;
    private String appName;
    private String versionName;
    private int versionCode;
    private long apkLength;
    private boolean systemApp;
    private boolean exist;
    private String apkPath;
    private long firstInstallTime;
    private long lastUpdateTime;
    private long modified;
    private UpgradeInfo upgradeInfo;
    private IgnoreInfo ignoreInfo;

    /**
     * Private, so an app comes only from a Builder or from Gson, which both the builder's copies
     * and the parcel creator rely on.
     */
    private MobileApp() {
    }

    public long getDbId() {
        return dbId;
    }

    public long getCreated() {
        return created;
    }

    public String getApkMd5() {
        return apkMd5;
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

    public boolean isExist() {
        return exist;
    }

    public String getApkPath() {
        return apkPath;
    }

    public long getFirstInstallTime() {
        return firstInstallTime;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public long getModified() {
        return modified;
    }

    /**
     * The stored upgrade, or null when there is none or it is no newer than the installed version
     * (the app was updated after the last check).
     */
    public UpgradeInfo getUpgradeInfo() {
        // Example: with an installed versionCode of 10, a stored upgrade of 12 is returned, while
        // a stored 10 or 9 gives null. The field itself keeps its value, so newBuilder(this) and
        // parcels still carry it.
        return upgradeInfo != null && upgradeInfo.getVersionCode() > versionCode ? upgradeInfo : null;
    }

    public IgnoreInfo getIgnoreInfo() {
        return ignoreInfo;
    }

    public static Builder newBuilder() {
        // A fresh app has every field at its default of 0, false or null, including a null
        // packageName.
        return new Builder(new MobileApp());
    }

    /**
     * Starts from a copy of every field of source.
     */
    public static Builder newBuilder(MobileApp source) {
        // A null source leaves the builder with a null app, so the first setter then throws
        // NullPointerException.
        return new Builder(source);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MobileApp)) return false;
        // Only the package name counts: apps with different rows, versions or upgrades are equal,
        // so collections treat a rebuilt app and its older copy as one.
        String other = ((MobileApp) o).packageName;
        return packageName == null ? other == null : packageName.equals(other);
    }

    @Override
    public int hashCode() {
        // Matches equals; a null package name hashes to 0.
        return packageName != null ? packageName.hashCode() : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the JSON of every field, including the raw upgradeInfo; CREATOR reads the same
        // string back.
        ModelUtils.writeJson(dest, this, MobileApp.class);
    }

    public static final Parcelable.Creator<MobileApp> CREATOR = ModelUtils.jsonCreator(MobileApp.class);

    public static class Builder {
        // A private copy, so later setters never change an app already built.
        private final MobileApp app;

        private Builder(MobileApp source) {
            app = ModelUtils.copy(source, MobileApp.class);
        }

        public Builder dbId(long dbId) {
            app.dbId = dbId;
            return this;
        }

        public Builder created(long created) {
            app.created = created;
            return this;
        }

        public Builder apkMd5(String apkMd5) {
            app.apkMd5 = apkMd5;
            return this;
        }

        public Builder packageName(String packageName) {
            app.packageName = packageName;
            return this;
        }

        public Builder appName(String appName) {
            app.appName = appName;
            return this;
        }

        public Builder versionName(String versionName) {
            app.versionName = versionName;
            return this;
        }

        public Builder versionCode(int versionCode) {
            app.versionCode = versionCode;
            return this;
        }

        public Builder apkLength(long apkLength) {
            app.apkLength = apkLength;
            return this;
        }

        public Builder systemApp(boolean systemApp) {
            app.systemApp = systemApp;
            return this;
        }

        public Builder exist(boolean exist) {
            app.exist = exist;
            return this;
        }

        public Builder apkPath(String apkPath) {
            app.apkPath = apkPath;
            return this;
        }

        public Builder firstInstallTime(long firstInstallTime) {
            app.firstInstallTime = firstInstallTime;
            return this;
        }

        public Builder lastUpdateTime(long lastUpdateTime) {
            app.lastUpdateTime = lastUpdateTime;
            return this;
        }

        public Builder modified(long modified) {
            app.modified = modified;
            return this;
        }

        /**
         * Stores any upgrade as given; whether it counts as newer is decided only when
         * getUpgradeInfo reads it.
         */
        public Builder upgradeInfo(UpgradeInfo upgradeInfo) {
            app.upgradeInfo = upgradeInfo;
            return this;
        }

        public Builder ignoreInfo(IgnoreInfo ignoreInfo) {
            app.ignoreInfo = ignoreInfo;
            return this;
        }

        public MobileApp build() {
            // Returns another copy, so the builder stays usable: after build(), calling dbId(5)
            // and building again leaves the first app with its old dbId.
            return ModelUtils.copy(app, MobileApp.class);
        }
    }
}
