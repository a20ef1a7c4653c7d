package com.braritro.market.event;

/**
 * An album was added to (true) or removed from (false) the user's favorites.
 */
public class AlbumFavoriteEvent {
    public final boolean favorited;
    public final String albumId;

    public AlbumFavoriteEvent(boolean favorited, String albumId) {
        this.favorited = favorited;
        this.albumId = albumId;
    }
}
