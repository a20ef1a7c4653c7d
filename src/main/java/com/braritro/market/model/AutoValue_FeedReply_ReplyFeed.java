/*
 * Passes a reply's six values unchanged to its parent's constructor; only pic and url may be null.
 */
package com.braritro.market.model;

import android.support.annotation.Nullable;

final class AutoValue_FeedReply_ReplyFeed extends $$AutoValue_FeedReply_ReplyFeed {
    AutoValue_FeedReply_ReplyFeed(String id, String uid, String userName, String message,
                                  @Nullable String pic, @Nullable String url) {
        super(id, uid, userName, message, pic, url);
    }
}
