package com.braritro.market.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * An app's page with its forum: what the app screen shows, with its comment and follow counts.
 * id is the app's id; downloadApp is false for an app this market does not serve, which then
 * opens in another market.
 */
public class AppForum extends Entity implements Parcelable {
    private String id;
    private String targetId;
    private String packageName;
    private String title;
    private String logo;
    private String url;
    private String introduce;
    private String commentCount;
    private String followCount;
    // 1 when the signed-in user follows the app.
    private int isFollow;
    private int commentBlockNum;
    private int supportAndroidVersion;
    private String extendFile;
    private boolean downloadApp;
    private List<String> thumbList;
    private List<String> screenList;

    private AppForum() {
        super(TYPE_APP_FORUM);
    }

    public String id() {
        return id;
    }

    /**
     * The id that comments on the app carry as their tid.
     */
    public String getTargetId() {
        return targetId;
    }

    public String packageName() {
        return packageName;
    }

    public String title() {
        return title;
    }

    public String logo() {
        return logo;
    }

    /**
     * The page's path on the site.
     */
    public String url() {
        return url;
    }

    public String introduce() {
        return introduce;
    }

    public String commentCount() {
        return commentCount;
    }

    public String followCount() {
        return followCount;
    }

    public boolean isFollowed() {
        return isFollow == 1;
    }

    /**
     * How many comments are folded away.
     */
    public int commentBlockNum() {
        return commentBlockNum;
    }

    /**
     * The lowest Android API level the app runs on.
     */
    public int supportAndroidVersion() {
        return supportAndroidVersion;
    }

    /**
     * The address of the app's extension data file, or empty when it has none.
     */
    public String extendFile() {
        return extendFile;
    }

    public boolean isDownloadApp() {
        return downloadApp;
    }

    public List<String> thumbList() {
        return thumbList;
    }

    /**
     * The full-size screenshots, in the order of thumbList.
     */
    public List<String> screenList() {
        return screenList;
    }

    /**
     * The address, relative to the API address, of the download of the given type: the whole
     * apk, or with ServiceApp.DOWNLOAD_TYPE_EXTEND the extension data file (null when none).
     */
    public String getDownloadUrl(int type) {
        if (type == ServiceApp.DOWNLOAD_TYPE_EXTEND) {
            return ModelUtils.isEmpty(extendFile) ? null : extendFile;
        }
        return DownloadInfo.apkUrl(id);
    }

    public String getDownloadUrlMd5(int type) {
        return DownloadInfo.keyOf(getDownloadUrl(type));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ModelUtils.writeJson(dest, this, AppForum.class);
    }

    public static final Parcelable.Creator<AppForum> CREATOR = ModelUtils.jsonCreator(AppForum.class);
}
