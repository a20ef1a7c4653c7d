package com.braritro.market.event;

import com.braritro.market.model.Feed;
import com.braritro.market.model.UserAction;

/**
 * The user added a feed to (true) or removed it from (false) their favorites.
 */
public class FeedFavoriteChangeEvent {
    private final String feedId;
    private final boolean favorite;

    public FeedFavoriteChangeEvent(String feedId, boolean favorite) {
        this.feedId = feedId;
        this.favorite = favorite;
    }

    public String getFeedId() {
        return feedId;
    }

    public boolean isFavorite() {
        return favorite;
    }

    /**
     * A copy of the feed with the user's favorite flag changed.
     */
    public Feed applyTo(Feed feed) {
        return Feed.newBuilder(feed)
                .userAction(UserAction.newBuilder(feed.getUserAction()).favorite(favorite ? 1 : 0).build())
                .build();
    }
}
