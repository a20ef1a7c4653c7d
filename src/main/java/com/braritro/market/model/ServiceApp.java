package com.braritro.market.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Locale;

/**
 * An app as the market serves it, with what its page shows: versions, developer, gifts, related
 * apps, the people who rated or discovered it, and its menu cards.
 */
public class ServiceApp extends Entity implements Parcelable {
    /**
     * Download type of the app's extension data file (extendFile); 0 and 1 are the whole apk and
     * the patch, as in UpgradeInfo.
     */
    public static final int DOWNLOAD_TYPE_EXTEND = 2;

    private String apkId;
    private String targetId;
    private String packageName;
    private String appName;
    private String appFullName;
    private String logo;
    private String versionName;
    private String displayVersionName;
    private long apkLength;
    private String apkRomVersion;
    private String language;
    private String introduce;
    private String remark;
    private String changeLog;
    private long lastUpdate;
    private String keywords;
    private String commentCount;
    private String downCount;
    private String extraFlag;
    private String loginUserRate;
    private String extendFile;
    private String extraAnalysisData;
    private List<String> permissions;
    private String developerName;
    private DeveloperProfile developerProfile;
    private List<ServiceApp> relatedRows;
    // The developer's other apps, and the albums that hold this app.
    private List<ServiceApp> developerAppRows;
    private List<Album> albumRows;
    // 1 when the signed-in user follows the app.
    private int isFollow;
    private List<Gift> giftRows;
    private List<MenuCard> menuCards;
    private List<RelatedData> discoveryRows;
    private List<RelatedData> ratingRows;
    // Counts of ratings with one to five stars, in that order.
    private int[] starCounts;

    private ServiceApp() {
        super(TYPE_APK);
    }

    public String getApkId() {
        return apkId;
    }

    /**
     * The id that comments on the app carry as their tid.
     */
    public String getTargetId() {
        return targetId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppFullName() {
        return appFullName;
    }

    public String getLogo() {
        return logo;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDisplayVersionName() {
        return displayVersionName;
    }

    /**
     * The apk length (bytes) for reading, e.g. 1536 as "1.5K" and 12582912 as "12.0M".
     */
    public String getApkSizeFormat() {
        if (apkLength < 1024) {
            return apkLength + "B";
        }
        double size = apkLength / 1024.0;
        String unit = "K";
        if (size >= 1024) {
            size /= 1024;
            unit = "M";
        }
        if (size >= 1024) {
            size /= 1024;
            unit = "G";
        }
        return String.format(Locale.US, "%.1f%s", size, unit);
    }

    public String getApkRomVersion() {
        return apkRomVersion;
    }

    public String getLanguage() {
        return language;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getRemark() {
        return remark;
    }

    public String getChangeLog() {
        return changeLog;
    }

    /**
     * The change log, as the details row names it.
     */
    public String getChangeHistory() {
        return changeLog;
    }

    /**
     * Seconds since the epoch.
     */
    public long getLastUpdate() {
        return lastUpdate;
    }

    /**
     * The words the app is found by, used as a search query.
     */
    public String getKeywords() {
        return keywords;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public String getDownCount() {
        return downCount;
    }

    public String getExtraFlag() {
        return extraFlag;
    }

    public String getLoginUserRate() {
        return loginUserRate;
    }

    public String getExtraAnalysisData() {
        return extraAnalysisData;
    }

    public List<String> getPermissions() {
        return permissions;
    }

    public String getDeveloperName() {
        return developerName;
    }

    public DeveloperProfile getDeveloperProfile() {
        return developerProfile;
    }

    public List<ServiceApp> getRelatedRows() {
        return relatedRows;
    }

    public List<ServiceApp> getDeveloperAppRows() {
        return developerAppRows;
    }

    public List<Album> getAlbumRows() {
        return albumRows;
    }

    public boolean isFollowed() {
        return isFollow == 1;
    }

    public List<Gift> getGiftRows() {
        return giftRows;
    }

    public int getGiftCount() {
        return giftRows == null ? 0 : giftRows.size();
    }

    public List<MenuCard> getMenuCards() {
        return menuCards;
    }

    public List<RelatedData> getDiscoveryRows() {
        return discoveryRows;
    }

    public List<RelatedData> getRatingRows() {
        return ratingRows;
    }

    public int[] getStarCounts() {
        return starCounts;
    }

    /**
     * The address, relative to the API address, of the download of the given type: the whole
     * apk, or the extension data file (null when the app has none).
     */
    public String getDownloadUrl(int type) {
        if (type == DOWNLOAD_TYPE_EXTEND) {
            return ModelUtils.isEmpty(extendFile) ? null : extendFile;
        }
        return DownloadInfo.apkUrl(apkId);
    }

    /**
     * The key the download of the given type is stored under.
     */
    public String getDownloadUrlMd5(int type) {
        return DownloadInfo.keyOf(getDownloadUrl(type));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ModelUtils.writeJson(dest, this, ServiceApp.class);
    }

    public static final Parcelable.Creator<ServiceApp> CREATOR = ModelUtils.jsonCreator(ServiceApp.class);

    /**
     * The developer's user, as seen by the signed-in user: isFollow is 1 when followed, 0 when
     * not, and -1 when the developer has no user to follow.
     */
    public static class DeveloperProfile {
        private String uid;
        private String userName;
        private String userAvatar;
        private int isFollow;

        public String getUid() {
            return uid;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserAvatar() {
            return userAvatar;
        }

        public int getIsFollow() {
            return isFollow;
        }
    }
}
