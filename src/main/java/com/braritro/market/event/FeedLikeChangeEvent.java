package com.braritro.market.event;

import com.braritro.market.model.Feed;
import com.braritro.market.model.LikeResult;
import com.braritro.market.model.UserAction;

/**
 * The user liked or unliked a feed; likeResult is the server's new count and recent likers.
 */
public class FeedLikeChangeEvent {
    private final String feedId;
    private final boolean liked;
    private final LikeResult likeResult;

    public FeedLikeChangeEvent(String feedId, boolean liked, LikeResult likeResult) {
        this.feedId = feedId;
        this.liked = liked;
        this.likeResult = likeResult;
    }

    public String getFeedId() {
        return feedId;
    }

    public boolean isLiked() {
        return liked;
    }

    public LikeResult getLikeResult() {
        return likeResult;
    }

    /**
     * A copy of the feed with the user's like flag, the count and the recent likers changed.
     */
    public Feed applyTo(Feed feed) {
        return Feed.newBuilder(feed)
                .userAction(UserAction.newBuilder(feed.getUserAction()).like(liked ? 1 : 0).build())
                .likeNum(likeResult.getCount())
                .recentLikeList(likeResult.getRecentLikeList())
                .build();
    }
}
