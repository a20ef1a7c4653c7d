package com.braritro.market.event;

import com.braritro.market.model.LikeResult;

/**
 * An album was liked or unliked; likeResult holds the server's new count and recent likers.
 */
public class AlbumLikeEvent {
    public final String albumId;
    public final boolean liked;
    public final LikeResult likeResult;

    public AlbumLikeEvent(String albumId, boolean liked, LikeResult likeResult) {
        this.albumId = albumId;
        this.liked = liked;
        this.likeResult = likeResult;
    }
}
