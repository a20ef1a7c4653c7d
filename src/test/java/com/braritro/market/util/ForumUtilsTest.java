/*
 * Builds Feed and FeedReply objects from minimal JSON with Gson, then checks ForumUtils' first,
 * last and by-kind lookups, and FeedUtils' searches by id. It also checks removeDuplicates, which
 * filters a new page in place against the current list. It does so either with its own matching
 * when given null, or by comparing the keys that a function returns.
 */
package com.braritro.market.util;

import com.braritro.market.model.Entity;
import com.braritro.market.model.Feed;
import com.braritro.market.model.FeedReply;
import com.braritro.market.model.Message;
import com.google.gson.Gson;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import rx.functions.Func1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

/** FeedUtils' and ForumUtils' list lookups, and the removal of items a new page repeats. */
public class ForumUtilsTest {
    /**
     * One Gson instance serves every item built below.
     */
    private static final Gson GSON = new Gson();

    private static Feed feed(String id) {
        // Only the kind and the id are set, which is all that these lookups and matches compare.
        return GSON.fromJson("{\"entityType\":\"feed\",\"id\":\"" + id + "\"}", Feed.class);
    }

    private static FeedReply reply(String id) {
        return GSON.fromJson("{\"entityType\":\"feedReply\",\"id\":\"" + id + "\"}", FeedReply.class);
    }

    @Test
    public void lookupsFindTheEndsAndTheItemsOfTheirKind() {
        Feed feed1 = feed("1");
        Feed feed2 = feed("2");
        FeedReply reply1 = reply("1");
        FeedReply reply3 = reply("3");
        // The positions are reply 1, feed 1, reply 3, feed 2 and reply 4, at indexes 0 to 4.
        List<Entity> list = Arrays.<Entity>asList(reply1, feed1, reply3, feed2, reply("4"));

        assertSame(reply1, ForumUtils.getFirstItem(list));
        assertSame(list.get(4), ForumUtils.getLastItem(list));
        // An empty list gives null instead of an error.
        assertNull(ForumUtils.getLastItem(Collections.emptyList()));
        assertSame(feed1, ForumUtils.findFirst(list, Entity.TYPE_FEED));
        assertSame(feed2, ForumUtils.findLast(list, Entity.TYPE_FEED));
        // The list holds no history item, so the search finds nothing.
        assertNull(ForumUtils.findFirst(list, Entity.TYPE_HISTORY));

        // The reply sharing feed 1's id is skipped.
        assertEquals(1, FeedUtils.indexOfFeed(list, "1"));
        // Id "3" belongs only to a reply, and indexOfFeed counts only feeds.
        assertEquals(-1, FeedUtils.indexOfFeed(list, "3"));
        // The index is a position in the reply list it is given, so reply 3 is at 1.
        assertEquals(1, FeedUtils.findReplyIndex(Arrays.asList(reply1, reply3), "3"));
        assertEquals(-1, FeedUtils.findReplyIndex(Arrays.asList(reply1, reply3), "2"));
    }

    @Test
    public void removeDuplicatesDropsFromThePageWhatTheListHolds() {
        // Feeds and replies match by kind and id, messages by their key.
        Message message = GSON.fromJson("{\"uKey\":\"a_b\",\"message\":\"new\"}", Message.class);
        // The current list holds feed 1, reply 2 and a message with key a_b.
        List<Entity> current = Arrays.<Entity>asList(feed("1"), reply("2"),
                GSON.fromJson("{\"uKey\":\"a_b\",\"message\":\"old\"}", Message.class));
        FeedReply reply1 = reply("1");
        Feed feed2 = feed("2");
        // On the page, feed 1 and reply 2 repeat the current list and go. The message also goes,
        // because its key matches even though its text differs. Reply 1 stays because only a feed
        // has id 1 in the current list, and feed 2 stays because only a reply has id 2.
        List<Entity> page = new ArrayList<Entity>(Arrays.asList(feed("1"), reply1, feed2, reply("2"), message));
        ForumUtils.removeDuplicates(page, current, null);
        assertEquals(Arrays.<Entity>asList(reply1, feed2), page);
        // Only the page changes; the current list keeps its three items.
        assertEquals(3, current.size());

        // This must be a resizable ArrayList because removal happens in place, and a list from
        // Arrays.asList can't shrink.
        List<String> words = new ArrayList<>(Arrays.asList("Apple", "pear", "PLUM"));
        ForumUtils.removeDuplicates(words, Arrays.asList("APPLE", "Plum"), new Func1<String, Object>() {
            @Override
            public Object call(String word) {
                // Lowercasing makes "Apple" match "APPLE" and "PLUM" match "Plum", so only "pear"
                // is left.
                return word.toLowerCase();
            }
        });
        assertEquals(Collections.singletonList("pear"), words);
    }
}
