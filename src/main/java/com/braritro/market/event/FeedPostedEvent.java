package com.braritro.market.event;

import com.braritro.market.model.Feed;

/**
 * A feed was posted; lists that would hold it put it on top.
 */
public class FeedPostedEvent {
    private final Feed feed;

    public FeedPostedEvent(Feed feed) {
        this.feed = feed;
    }

    public Feed getFeed() {
        return feed;
    }
}
