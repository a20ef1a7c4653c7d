package com.braritro.market.event;

import android.text.TextUtils;

import com.braritro.market.model.Feed;
import com.braritro.market.model.FeedReply;

import java.util.ArrayList;
import java.util.List;

/**
 * A reply was deleted.
 */
public class FeedReplyDeleteEvent {
    private final FeedReply feedReply;

    public FeedReplyDeleteEvent(FeedReply feedReply) {
        this.feedReply = feedReply;
    }

    public FeedReply getFeedReply() {
        return feedReply;
    }

    /**
     * A copy of the reply's feed counting one reply less and no longer showing it.
     */
    public Feed applyTo(Feed feed) {
        return removeReply(feed, feedReply);
    }

    /**
     * Shared with FeedReplyBlockEvent: a blocked reply leaves its feed as a deleted one does.
     */
    static Feed removeReply(Feed feed, FeedReply reply) {
        List<FeedReply> rows = new ArrayList<>();
        if (feed.getReplyRows() != null) {
            for (FeedReply row : feed.getReplyRows()) {
                if (!TextUtils.equals(row.getId(), reply.getId())) {
                    rows.add(row);
                }
            }
        }
        return Feed.newBuilder(feed).replyNum(Math.max(feed.getReplyNum() - 1, 0)).replyRows(rows).build();
    }
}
