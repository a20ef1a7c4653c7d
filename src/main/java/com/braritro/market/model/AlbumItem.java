package com.braritro.market.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

/**
 * One app in an album, with the user's note on it. A logo URL that is an absolute file path is an
 * icon made on this device that still has to be uploaded with the item.
 */
public class AlbumItem implements Parcelable {
    private String albumId;
    private String packageName;
    private String title;
    private String note;
    private String logoUrl;
    private String apkId;
    private int versionCode;
    private int displayOrder;

    private AlbumItem() {
    }

    /**
     * A new entry for an installed app, as a checked row makes it: no note yet, version code 0 and
     * display order 1 until the album is submitted.
     */
    public static AlbumItem createNewAlbumItem(MobileApp app) {
        return builder()
                .setPackageName(app.getPackageName())
                .setTitle(app.getAppName())
                .setVersionCode(0)
                .setDisplayOrder(1)
                .build();
    }

    public String getAlbumId() {
        return albumId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getTitle() {
        return title;
    }

    public String getNote() {
        return note;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getApkId() {
        return apkId;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    /**
     * The local icon to upload with the item, or null when the logo is already on the server.
     */
    public File getLogoFile() {
        return logoUrl != null && logoUrl.startsWith("/") ? new File(logoUrl) : null;
    }

    /**
     * The address of the item's apk relative to the API address, or null for an app the market
     * does not host (no apk id).
     */
    public String getDownloadUrl() {
        return apkId == null || apkId.isEmpty() ? null : DownloadInfo.apkUrl(apkId);
    }

    public String getDownloadUrlMd5() {
        return DownloadInfo.keyOf(getDownloadUrl());
    }

    public static Builder builder() {
        return new Builder(new AlbumItem());
    }

    /**
     * Starts from a copy of every field of source.
     */
    public static Builder newBuilder(AlbumItem source) {
        return new Builder(source);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ModelUtils.writeJson(dest, this, AlbumItem.class);
    }

    public static final Parcelable.Creator<AlbumItem> CREATOR = ModelUtils.jsonCreator(AlbumItem.class);

    public static class Builder {
        // A private copy, so later setters never change an item already built.
        private final AlbumItem item;

        private Builder(AlbumItem source) {
            item = ModelUtils.copy(source, AlbumItem.class);
        }

        public Builder setAlbumId(String albumId) {
            item.albumId = albumId;
            return this;
        }

        public Builder setPackageName(String packageName) {
            item.packageName = packageName;
            return this;
        }

        public Builder setTitle(String title) {
            item.title = title;
            return this;
        }

        public Builder setNote(String note) {
            item.note = note;
            return this;
        }

        public Builder setLogoUrl(String logoUrl) {
            item.logoUrl = logoUrl;
            return this;
        }

        public Builder setVersionCode(int versionCode) {
            item.versionCode = versionCode;
            return this;
        }

        public Builder setDisplayOrder(int displayOrder) {
            item.displayOrder = displayOrder;
            return this;
        }

        public AlbumItem build() {
            return ModelUtils.copy(item, AlbumItem.class);
        }
    }
}
