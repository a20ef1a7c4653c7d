package com.braritro.market.event;

/**
 * A feed was blocked or unblocked by a moderator.
 */
public class FeedBlockedEvent {
    public final String feedId;
    public final boolean blocked;

    public FeedBlockedEvent(String feedId, boolean blocked) {
        this.feedId = feedId;
        this.blocked = blocked;
    }
}
