package com.braritro.market.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A newer version of an installed package, made from the server's PatchInfo and stored with the
 * app. It is downloaded either whole (DOWNLOAD_TYPE_APK) or, when the server offers one, as a
 * patch against the installed version (DOWNLOAD_TYPE_PATCH).
 */
public class UpgradeInfo implements Parcelable {
    public static final int DOWNLOAD_TYPE_APK = 0;
    public static final int DOWNLOAD_TYPE_PATCH = 1;

    private String packageName;
    private String apkId;
    private String displayVersionName;
    private String versionName;
    private int versionCode;
    private String apkSize;
    private long lastUpdate;
    private String changeLog;
    private String logo;
    private String patchKey;
    private String patchSize;
    private long patchLength;
    private String patchMd5;
    private String extraAnalysisData;

    private UpgradeInfo() {
    }

    private UpgradeInfo(UpgradeInfo source) {
        packageName = source.packageName;
        apkId = source.apkId;
        displayVersionName = source.displayVersionName;
        versionName = source.versionName;
        versionCode = source.versionCode;
        apkSize = source.apkSize;
        lastUpdate = source.lastUpdate;
        changeLog = source.changeLog;
        logo = source.logo;
        patchKey = source.patchKey;
        patchSize = source.patchSize;
        patchLength = source.patchLength;
        patchMd5 = source.patchMd5;
        extraAnalysisData = source.extraAnalysisData;
    }

    protected UpgradeInfo(Parcel in) {
        packageName = in.readString();
        apkId = in.readString();
        displayVersionName = in.readString();
        versionName = in.readString();
        versionCode = in.readInt();
        apkSize = in.readString();
        lastUpdate = in.readLong();
        changeLog = in.readString();
        logo = in.readString();
        patchKey = in.readString();
        patchSize = in.readString();
        patchLength = in.readLong();
        patchMd5 = in.readString();
        extraAnalysisData = in.readString();
    }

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeString(apkId);
        dest.writeString(displayVersionName);
        dest.writeString(versionName);
        dest.writeInt(versionCode);
        dest.writeString(apkSize);
        dest.writeLong(lastUpdate);
        dest.writeString(changeLog);
        dest.writeString(logo);
        dest.writeString(patchKey);
        dest.writeString(patchSize);
        dest.writeLong(patchLength);
        dest.writeString(patchMd5);
        dest.writeString(extraAnalysisData);
    }

    public static final Creator<UpgradeInfo> CREATOR = new Creator<UpgradeInfo>() {
        @Override
        public UpgradeInfo createFromParcel(Parcel in) {
            return new UpgradeInfo(in);
        }

        @Override
        public UpgradeInfo[] newArray(int size) {
            return new UpgradeInfo[size];
        }
    };

    public static class Builder {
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
            return new UpgradeInfo(info);
        }
    }
}
