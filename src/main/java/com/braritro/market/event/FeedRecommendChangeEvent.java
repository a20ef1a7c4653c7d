package com.braritro.market.event;

import com.braritro.market.model.Feed;

/**
 * A feed's recommend level changed: 0 none, 1 recommended, 2 also featured.
 */
public class FeedRecommendChangeEvent {
    private final String feedId;
    private final int recommend;

    public FeedRecommendChangeEvent(String feedId, int recommend) {
        this.feedId = feedId;
        this.recommend = recommend;
    }

    public String getFeedId() {
        return feedId;
    }

    /**
     * A copy of the feed with the new recommend level.
     */
    public Feed applyTo(Feed feed) {
        return Feed.newBuilder(feed).recommend(recommend).build();
    }
}
