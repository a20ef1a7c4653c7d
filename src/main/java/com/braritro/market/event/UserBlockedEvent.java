package com.braritro.market.event;

import android.text.TextUtils;

import com.braritro.market.model.Feed;
import com.braritro.market.model.FeedReply;
import com.braritro.market.model.UserProfile;

import java.util.ArrayList;
import java.util.List;

/**
 * The user put someone on (or took them off) the black, ignore or limit list. The profile
 * carries the new flags; while the user is blacked or ignored, lists drop what they wrote.
 * Counts stay as the server keeps them: the hiding is only on this side.
 */
public class UserBlockedEvent {
    private final UserProfile userProfile;

    public UserBlockedEvent(UserProfile userProfile) {
        this.userProfile = userProfile;
    }

    public UserProfile getUserProfile() {
        return userProfile;
    }

    private boolean isHidden() {
        return userProfile.getIsInBlackList() > 0 || userProfile.getIsInIgnoreList() > 0;
    }

    private boolean isByUser(String uid) {
        return TextUtils.equals(uid, userProfile.getUid());
    }

    /**
     * Null when the user wrote the feed (drop it); a copy without their replies when they
     * replied under it; else the feed itself.
     */
    public Feed filterFeed(Feed feed) {
        if (!isHidden()) {
            return feed;
        }
        if (isByUser(feed.getUid())) {
            return null;
        }
        List<FeedReply> rows = withoutUser(feed.getReplyRows());
        return rows == null ? feed : Feed.newBuilder(feed).replyRows(rows).build();
    }

    /**
     * Null when the user wrote the reply (drop it); a copy without their answers when they
     * answered it; else the reply itself.
     */
    public FeedReply filterReply(FeedReply reply) {
        if (!isHidden()) {
            return reply;
        }
        if (isByUser(reply.getUid())) {
            return null;
        }
        List<FeedReply> rows = withoutUser(reply.getReplyRows());
        return rows == null ? reply : FeedReply.builder(reply).setReplyRows(rows).build();
    }

    /**
     * The replies the user did not write, or null when there is nothing to remove.
     */
    private List<FeedReply> withoutUser(List<FeedReply> replies) {
        if (replies == null) {
            return null;
        }
        List<FeedReply> kept = new ArrayList<>();
        for (FeedReply reply : replies) {
            if (!isByUser(reply.getUid())) {
                kept.add(reply);
            }
        }
        return kept.size() == replies.size() ? null : kept;
    }
}
