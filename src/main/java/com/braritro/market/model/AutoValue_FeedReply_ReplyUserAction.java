/*
 * Passes a reply's like value unchanged to its parent's constructor.
 */
package com.braritro.market.model;

final class AutoValue_FeedReply_ReplyUserAction extends $$AutoValue_FeedReply_ReplyUserAction {
    AutoValue_FeedReply_ReplyUserAction(int like) {
        super(like);
    }
}
