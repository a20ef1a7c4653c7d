package com.braritro.market.event;

/**
 * A feed was deleted; lists drop it.
 */
public class FeedDeletedEvent {
    public final String feedId;

    public FeedDeletedEvent(String feedId) {
        this.feedId = feedId;
    }
}
