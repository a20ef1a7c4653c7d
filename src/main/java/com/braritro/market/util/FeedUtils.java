package com.braritro.market.util;

import android.text.TextUtils;

import com.braritro.market.model.Feed;
import com.braritro.market.model.FeedReply;

import java.util.List;

/**
 * Finds feeds and replies in the lists the screens hold, and sorts feeds by type for their rows.
 */
public class FeedUtils {
    private static final String TYPE_DISCOVERY = "discovery";
    private static final String TYPE_COMMENT = "comment";
    private static final String TYPE_URL = "url";

    /**
     * The position of the feed with this id, or -1. Other items in the list, such as replies
     * that may share the id, are skipped.
     */
    public static int indexOfFeed(List<?> list, String feedId) {
        if (list == null || feedId == null) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            Object item = list.get(i);
            if (item instanceof Feed && feedId.equals(((Feed) item).getId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The position of the reply with this id, or -1.
     */
    public static int findReplyIndex(List<FeedReply> list, String replyId) {
        if (list == null || replyId == null) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            FeedReply reply = list.get(i);
            if (reply != null && replyId.equals(reply.getId())) {
                return i;
            }
        }
        return -1;
    }

    public static boolean isDiscoveryType(String feedType) {
        return TYPE_DISCOVERY.equals(feedType);
    }

    /**
     * Whether the feed carries an attached card (a shared page or app) with a title of its own.
     */
    public static boolean isExtraFeed(Feed feed) {
        return feed != null && !TextUtils.isEmpty(feed.getExtraTitle());
    }

    /**
     * Cards about an app (a discovery or an app comment) show the app's summary under its name.
     */
    public static boolean isInfoType(String feedType) {
        return TYPE_DISCOVERY.equals(feedType) || TYPE_COMMENT.equals(feedType);
    }

    /**
     * Shared pages have long titles, so their card gives the title two lines.
     */
    public static boolean isTwoLineType(String feedType) {
        return TYPE_URL.equals(feedType);
    }
}
