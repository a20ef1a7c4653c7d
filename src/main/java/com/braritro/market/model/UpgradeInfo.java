package com.braritro.market.model;

/**
 * A newer version of an installed package, made from the server's PatchInfo and stored with the
 * app. It is downloaded either whole (DOWNLOAD_TYPE_APK) or, when the server offers one, as a
 * patch against the installed version (DOWNLOAD_TYPE_PATCH).
 */
public class UpgradeInfo extends PatchInfo {
    public static final int DOWNLOAD_TYPE_APK = 0;
    public static final int DOWNLOAD_TYPE_PATCH = 1;

    private UpgradeInfo() {
    }

    private boolean hasPatch() {
        return patchKey != null && !patchKey.isEmpty() && patchLength > 0;
    }

    /**
     * The patch when there is one, as it is the smaller download; otherwise the whole apk.
     */
    public int getDownloadUrlTypeSmart() {
        return hasPatch() ? DOWNLOAD_TYPE_PATCH : DOWNLOAD_TYPE_APK;
    }

    /**
     * The address of the download of the given type, relative to the API address. A patch type
     * without a patch falls back to the whole apk.
     */
    public String getDownloadUrl(int type) {
        if (type == DOWNLOAD_TYPE_PATCH && hasPatch()) {
            return "apk/patch?key=" + patchKey;
        }
        return DownloadInfo.apkUrl(apkId);
    }

    /**
     * The key under which the download of the given type is stored.
     */
    public String getDownloadUrlMd5(int type) {
        return DownloadInfo.keyOf(getDownloadUrl(type));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        // Built as a copy, so later setters never change an info already built.
        private final UpgradeInfo info = new UpgradeInfo();

        private Builder() {
        }

        public Builder packageName(String packageName) {
            info.packageName = packageName;
            return this;
        }

        public Builder apkId(String apkId) {
            info.apkId = apkId;
            return this;
        }

        public Builder displayVersionName(String displayVersionName) {
            info.displayVersionName = displayVersionName;
            return this;
        }

        public Builder versionName(String versionName) {
            info.versionName = versionName;
            return this;
        }

        public Builder versionCode(int versionCode) {
            info.versionCode = versionCode;
            return this;
        }

        public Builder apkSize(String apkSize) {
            info.apkSize = apkSize;
            return this;
        }

        public Builder lastUpdate(long lastUpdate) {
            info.lastUpdate = lastUpdate;
            return this;
        }

        public Builder changeLog(String changeLog) {
            info.changeLog = changeLog;
            return this;
        }

        public Builder logo(String logo) {
            info.logo = logo;
            return this;
        }

        public Builder patchKey(String patchKey) {
            info.patchKey = patchKey;
            return this;
        }

        public Builder patchSize(String patchSize) {
            info.patchSize = patchSize;
            return this;
        }

        public Builder patchLength(long patchLength) {
            info.patchLength = patchLength;
            return this;
        }

        public Builder patchMd5(String patchMd5) {
            info.patchMd5 = patchMd5;
            return this;
        }

        public Builder extraAnalysisData(String extraAnalysisData) {
            info.extraAnalysisData = extraAnalysisData;
            return this;
        }

        public UpgradeInfo build() {
            return ModelUtils.copy(info, UpgradeInfo.class);
        }
    }
}
