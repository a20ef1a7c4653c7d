package com.braritro.market.event;

import com.braritro.market.model.FeedReply;

/**
 * The user liked or unliked a reply; likeNum is the server's new count.
 */
public class FeedReplyLikeEvent {
    private final String replyId;
    private final int likeNum;
    private final boolean liked;

    public FeedReplyLikeEvent(String replyId, int likeNum, boolean liked) {
        this.replyId = replyId;
        this.likeNum = likeNum;
        this.liked = liked;
    }

    public String getReplyId() {
        return replyId;
    }

    /**
     * A copy of the reply with the new count and the user's like flag, kept together because
     * rows read the count and the flag separately.
     */
    public FeedReply applyTo(FeedReply reply) {
        return FeedReply.builder(reply)
                .setLikeNum(likeNum)
                .setUserAction(FeedReply.ReplyUserAction.builder(reply.getUserAction()).like(liked ? 1 : 0).build())
                .build();
    }
}
