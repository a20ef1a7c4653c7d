/*
 * Holds the album page's bindable state. Each setter calls notifyChange, so every bound getter is
 * read again, not just the one for the changed field. Until setAlbum supplies an album, the text
 * getters return null and the content and label stay hidden.
 */
package com.braritro.market.view.album;

import android.databinding.BaseObservable;
import android.text.TextUtils;

import com.braritro.market.account.UserSession;
import com.braritro.market.manager.DataManager;
import com.braritro.market.model.Album;

/**
 * An album's page: the album once it loads, and whether the signed-in user follows its author.
 */
public class AlbumViewModel extends BaseObservable {
    private Album album;
    /**
     * The page sets this around its request; the view model itself starts no loading.
     */
    private boolean loading;
    private boolean followed;

    public Album getAlbum() {
        return album;
    }

    public void setAlbum(Album album) {
        this.album = album;
        notifyChange();
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyChange();
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
        notifyChange();
    }

    public String getTitle() {
        return album != null ? album.getTitle() : null;
    }

    // The author, whose name leads to their space.
    public String getSubtitle() {
        return album != null ? album.getUserName() : null;
    }

    public String getAvatarUrl() {
        return album != null ? album.getUserAvatar() : null;
    }

    public String getImageUrl() {
        return album != null ? album.getLogo() : null;
    }

    public String getInfo() {
        return album != null ? album.getDescription() : null;
    }

    public boolean isContentVisible() {
        return album != null;
    }

    public boolean isLabelVisible() {
        return album != null;
    }

    public boolean isIntroduceVisible() {
        // The introduction needs a non-empty description: null or an empty string hides it, while
        // the label stays visible.
        return album != null && !TextUtils.isEmpty(album.getDescription());
    }

    /**
     * One doesn't follow oneself: the signed-in author sees no follow button on their album.
     */
    public boolean isFollowButtonHidden() {
        // Authors are compared by user name, not by id. A missing album or a signed-out session
        // leaves the button shown.
        UserSession session = DataManager.getInstance().getLoginSession();
        return album != null && session.isLogin() && TextUtils.equals(session.getUserName(), album.getUserName());
    }
}
