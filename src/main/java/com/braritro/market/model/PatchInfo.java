package com.braritro.market.model;

/**
 * One entry of the server's upgrade check: the newest version of an installed package and, when
 * the server has one, a patch from the installed version to it.
 */
public class PatchInfo {
    // Package-private: UpgradeInfo, which carries the same values, sets them in its builder.
    String packageName;
    String apkId;
    String displayVersionName;
    String versionName;
    int versionCode;
    String apkSize;
    long lastUpdate;
    String changeLog;
    String logo;
    String patchKey;
    String patchSize;
    long patchLength;
    // The MD5 of the apk the patch makes, which the patched file is checked against.
    String patchMd5;
    String extraAnalysisData;

    public String getPackageName() {
        return packageName;
    }

    public String getApkId() {
        return apkId;
    }

    public String getDisplayVersionName() {
        return displayVersionName;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getApkSize() {
        return apkSize;
    }

    public long getLastUpdate() {
        return lastUpdate;
    }

    public String getChangeLog() {
        return changeLog;
    }

    public String getLogo() {
        return logo;
    }

    public String getPatchKey() {
        return patchKey;
    }

    public String getPatchSize() {
        return patchSize;
    }

    public long getPatchLength() {
        return patchLength;
    }

    public String getPatchMd5() {
        return patchMd5;
    }

    public String getExtraAnalysisData() {
        return extraAnalysisData;
    }
}
