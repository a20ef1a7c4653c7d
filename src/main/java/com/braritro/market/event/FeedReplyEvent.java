package com.braritro.market.event;

import com.braritro.market.model.Feed;
import com.braritro.market.model.FeedReply;

import java.util.ArrayList;
import java.util.List;

/**
 * The user posted a reply to a feed or to another reply.
 */
public class FeedReplyEvent {
    private final FeedReply feedReply;

    public FeedReplyEvent(FeedReply feedReply) {
        this.feedReply = feedReply;
    }

    public FeedReply getFeedReply() {
        return feedReply;
    }

    /**
     * A copy of the reply's feed counting one reply more and showing it after the others.
     */
    public Feed applyTo(Feed feed) {
        List<FeedReply> rows = new ArrayList<>();
        if (feed.getReplyRows() != null) {
            rows.addAll(feed.getReplyRows());
        }
        rows.add(feedReply);
        return Feed.newBuilder(feed).replyNum(feed.getReplyNum() + 1).replyRows(rows).build();
    }
}
