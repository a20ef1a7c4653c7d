package com.braritro.market.event;

import com.braritro.market.model.Feed;
import com.braritro.market.model.FeedReply;

/**
 * A reply was blocked; lists hide it as if it were deleted.
 */
public class FeedReplyBlockEvent {
    private final FeedReply feedReply;

    public FeedReplyBlockEvent(FeedReply feedReply) {
        this.feedReply = feedReply;
    }

    public FeedReply getFeedReply() {
        return feedReply;
    }

    /**
     * A copy of the reply's feed counting one reply less and no longer showing it.
     */
    public Feed applyTo(Feed feed) {
        return FeedReplyDeleteEvent.removeReply(feed, feedReply);
    }
}
