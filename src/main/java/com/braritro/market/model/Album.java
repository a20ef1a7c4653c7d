package com.braritro.market.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

/**
 * A user's list of apps with a title and a picture, and the counts and the signed-in user's
 * like and favorite on it.
 */
public class Album extends Entity implements Parcelable {
    private String albumId;
    private String title;
    private String description;
    private String logo;
    private String userName;
    private String userAvatar;
    private int totalApkNum;
    private int likeNum;
    private int replyNum;
    private int favoriteNum;
    private UserAction userAction;
    private List<AlbumItem> albumItems;

    private Album() {
        super(TYPE_ALBUM);
    }

    public String getAlbumId() {
        return albumId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getLogo() {
        return logo;
    }

    /**
     * Album rows call the album's picture its icon.
     */
    public String getIcon() {
        return logo;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public int getTotalApkNum() {
        return totalApkNum;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public int getFavoriteNum() {
        return favoriteNum;
    }

    /**
     * Null when the signed-in user has not acted on the album (or nobody is signed in).
     */
    public UserAction getUserAction() {
        return userAction;
    }

    /**
     * Album lists send albums without their items, which then read as an empty list.
     */
    public List<AlbumItem> getAlbumItems() {
        return albumItems != null ? albumItems : Collections.<AlbumItem>emptyList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ModelUtils.writeJson(dest, this, Album.class);
    }

    public static final Parcelable.Creator<Album> CREATOR = ModelUtils.jsonCreator(Album.class);
}
