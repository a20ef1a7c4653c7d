package com.braritro.market.util;

import com.braritro.market.model.Entity;
import com.braritro.market.model.Feed;
import com.braritro.market.model.FeedReply;
import com.braritro.market.model.Message;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import rx.functions.Func1;

/**
 * Entity kinds and the list lookups that paged lists use: the items at both ends (whose ids go
 * with the next page request) and the removal of items a new page repeats.
 */
public class ForumUtils {

    public static boolean isFeedType(String entityType) {
        return Entity.TYPE_FEED.equals(entityType);
    }

    public static boolean isFeedReplyType(String entityType) {
        return Entity.TYPE_FEED_REPLY.equals(entityType);
    }

    public static boolean isHistoryType(String entityType) {
        return Entity.TYPE_HISTORY.equals(entityType);
    }

    /**
     * The first item of the list, or null when it is empty.
     */
    public static <T> T getFirstItem(List<T> list) {
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    /**
     * The last item of the list, or null when it is empty.
     */
    public static <T> T getLastItem(List<T> list) {
        return list == null || list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /**
     * The first entity of the given kind, or null when the list holds none.
     */
    public static Entity findFirst(List<?> list, String entityType) {
        if (list != null) {
            for (Object item : list) {
                if (isOfType(item, entityType)) {
                    return (Entity) item;
                }
            }
        }
        return null;
    }

    /**
     * The last entity of the given kind, or null when the list holds none.
     */
    public static Entity findLast(List<?> list, String entityType) {
        if (list != null) {
            for (int i = list.size() - 1; i >= 0; i--) {
                if (isOfType(list.get(i), entityType)) {
                    return (Entity) list.get(i);
                }
            }
        }
        return null;
    }

    private static boolean isOfType(Object item, String entityType) {
        return item instanceof Entity && entityType != null && entityType.equals(((Entity) item).getEntityType());
    }

    /**
     * Removes from incoming every item that current already holds, so a page that overlaps the
     * list shows nothing twice; current is left as it is. Items match by the key keyOf gives;
     * with keyOf null, feeds and replies match by kind and id, messages by their key, and
     * anything else by equals.
     */
    public static <T> void removeDuplicates(List<T> incoming, List<? extends T> current, Func1<? super T, ?> keyOf) {
        if (incoming == null || current == null || incoming.isEmpty() || current.isEmpty()) {
            return;
        }
        Set<Object> keys = new HashSet<>();
        for (T item : current) {
            keys.add(keyOf == null ? defaultKey(item) : keyOf.call(item));
        }
        Iterator<T> iterator = incoming.iterator();
        while (iterator.hasNext()) {
            T item = iterator.next();
            if (keys.contains(keyOf == null ? defaultKey(item) : keyOf.call(item))) {
                iterator.remove();
            }
        }
    }

    private static Object defaultKey(Object item) {
        if (item instanceof Feed) {
            return Entity.TYPE_FEED + "-" + ((Feed) item).getId();
        } else if (item instanceof FeedReply) {
            return Entity.TYPE_FEED_REPLY + "-" + ((FeedReply) item).getId();
        } else if (item instanceof Message) {
            return "message-" + ((Message) item).getUKey();
        }
        return item;
    }
}
