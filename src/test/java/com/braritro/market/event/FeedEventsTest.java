/*
 * Checks that feed events build changed copies through applyTo, and that UserBlockedEvent filters
 * out a blocked author's content. The fixtures are a feed with id 11, two likes and one reply
 * (21), plus a separate reply 22 with four likes by uid 1003, who also wrote reply 21.
 */
package com.braritro.market.event;

import com.braritro.market.model.Feed;
import com.braritro.market.model.FeedReply;
import com.braritro.market.model.LikeResult;
import com.braritro.market.model.UserProfile;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FeedEventsTest {
    private final Gson gson = new Gson();
    private final Feed feed = gson.fromJson("{\"entityType\":\"feed\",\"id\":\"11\",\"uid\":\"1002\",\"likeNum\":2,\"replyNum\":1,"
            + "\"userAction\":{\"like\":0,\"favorite\":0},\"replyRows\":[{\"entityType\":\"feedReply\",\"id\":\"21\",\"uid\":\"1003\"}]}", Feed.class);
    private final FeedReply reply = gson.fromJson("{\"entityType\":\"feedReply\",\"id\":\"22\",\"uid\":\"1003\",\"likeNum\":4}", FeedReply.class);

    @Test
    public void feedEventsChangeACopyOfTheFeed() {
        LikeResult likeResult = gson.fromJson("{\"count\":3,\"recentLikeList\":[\"carol\"]}", LikeResult.class);
        Feed liked = new FeedLikeChangeEvent("11", true, likeResult).applyTo(feed);
        assertEquals(3, liked.getLikeNum());
        assertEquals(1, liked.getUserAction().getLike());
        assertEquals(Collections.singletonList("carol"), liked.getRecentLikeList());
        // The source feed keeps its two likes, so applyTo returns a copy.
        assertEquals(2, feed.getLikeNum());

        assertEquals(1, new FeedFavoriteChangeEvent("11", true).applyTo(feed).getUserAction().getFavorite());
        assertEquals(2, new FeedRecommendChangeEvent("11", 2).applyTo(feed).getRecommend());

        // Appends 22 after 21, taking the count from 1 to 2.
        Feed replied = new FeedReplyEvent(reply).applyTo(feed);
        assertEquals(2, replied.getReplyNum());
        assertEquals("22", replied.getReplyRows().get(1).getId());
        // Removes 21 from the copy that has two replies: the count goes from 2 to 1 and 22 moves
        // to index 0.
        Feed deleted = new FeedReplyDeleteEvent(replied.getReplyRows().get(0)).applyTo(replied);
        assertEquals(1, deleted.getReplyNum());
        assertEquals("22", deleted.getReplyRows().get(0).getId());
    }

    @Test
    public void replyLikeAndBlockedUser() {
        FeedReply liked = new FeedReplyLikeEvent("22", 5, true).applyTo(reply);
        // The count is the event's 5, not 4 plus one.
        assertEquals(5, liked.getLikeNum());
        assertTrue(liked.hasLike());

        UserProfile carol = gson.fromJson("{\"uid\":\"1003\",\"isInBlackList\":1}", UserProfile.class);
        UserBlockedEvent blocked = new UserBlockedEvent(carol);
        assertNull(blocked.filterReply(reply));
        // Reply 21 is by the blocked uid 1003 and is removed, while the feed itself, by 1002,
        // stays.
        assertTrue(blocked.filterFeed(feed).getReplyRows().isEmpty());
        UserProfile notBlocked = gson.fromJson("{\"uid\":\"1003\"}", UserProfile.class);
        // An unblocked profile leaves the feed as the same instance.
        assertSame(feed, new UserBlockedEvent(notBlocked).filterFeed(feed));
    }
}
