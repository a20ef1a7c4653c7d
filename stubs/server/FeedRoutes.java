package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Part of the stand-in for the market's server (see MarketServer).
 * Feeds and replies: the editor's choice feeds, a user's feeds and replies mixed, a feed's hot
 * replies, a reply with its child replies, likes and favorites that change counts and the user's
 * state, deletes, and new replies. Feeds and replies keep the uids that like them ("likeUids"),
 * feeds also those that favor them ("favoriteUids"). A reply to a reply joins the thread of its
 * top reply, whose id becomes its parentReplyId.
 */
class FeedRoutes {
    private static final Comparator<JsonObject> NEWEST_FIRST =
            Comparator.comparingLong((JsonObject item) -> item.get("dateLine").getAsLong()).reversed();

    static void register(final MarketServer server) {
        server.route("GET", "/v1/feed/editorChoice", exchange -> {
            List<JsonObject> feeds = select(server, "feeds", f -> intOf(f, "recommend") > 0);
            feeds.sort(NEWEST_FIRST);
            return window(feeds, f -> f.get("id").getAsString(), exchange, f -> feedOut(server, f, exchange.uid()));
        });
        // Ids here are "<entityType>-<id>", as a feed and a reply may share an id.
        server.route("GET", "/v1/feed/feedAndReplyList", exchange -> {
            String uid = exchange.param("uid");
            List<JsonObject> items = select(server, "feeds", f -> has(f, "uid", uid));
            items.addAll(select(server, "replies", r -> has(r, "uid", uid)));
            items.sort(NEWEST_FIRST);
            return window(items, i -> i.get("entityType").getAsString() + "-" + i.get("id").getAsString(), exchange,
                    i -> "feed".equals(i.get("entityType").getAsString())
                            ? feedOut(server, i, exchange.uid()) : replyOut(server, i, exchange.uid()));
        });
        // The feed's top replies, most liked first; each with its first child replies.
        server.route("GET", "/v1/feed/hotReplyList", exchange -> {
            String feedId = exchange.param("id");
            List<JsonObject> replies = select(server, "replies", r -> has(r, "feedId", feedId) && !hasParent(r));
            replies.sort(Comparator.comparingInt((JsonObject r) -> -intOf(r, "likeNum"))
                    .thenComparingLong(r -> r.get("dateLine").getAsLong()));
            return window(replies, r -> r.get("id").getAsString(), exchange, r -> replyOut(server, r, exchange.uid()));
        });
        server.route("GET", "/v1/feed/reply", exchange -> replyOut(server, requireReply(server, exchange.param("id")), exchange.uid()));
        // The replies to a reply, oldest first.
        server.route("GET", "/v1/feed/replyList", exchange -> {
            JsonObject head = requireReply(server, exchange.param("id"));
            List<JsonObject> children = children(server, head);
            return window(children, r -> r.get("id").getAsString(), exchange, r -> replyOut(server, r, exchange.uid()));
        });
        server.route("POST", "/v1/feed/like", exchange -> likeFeed(server, exchange, true));
        server.route("POST", "/v1/feed/unlike", exchange -> likeFeed(server, exchange, false));
        server.route("POST", "/v1/feed/likeReply", exchange -> like(exchange, requireReply(server, exchange.param("id")), true));
        server.route("POST", "/v1/feed/unlikeReply", exchange -> like(exchange, requireReply(server, exchange.param("id")), false));
        server.route("POST", "/v1/feed/favorite", exchange -> favorite(server, exchange, true));
        server.route("POST", "/v1/feed/unfavorite", exchange -> favorite(server, exchange, false));
        server.route("POST", "/v1/feed/delete", exchange -> {
            JsonObject feed = requireFeed(server, exchange.param("id"));
            requireAuthorOrAdmin(exchange, feed);
            server.list("feeds").remove(feed);
            for (JsonObject reply : select(server, "replies", r -> has(r, "feedId", feed.get("id").getAsString()))) {
                server.list("replies").remove(reply);
            }
            return feed.get("id").getAsString();
        });
        server.route("POST", "/v1/feed/deleteReply", exchange -> {
            JsonObject reply = requireReply(server, exchange.param("id"));
            requireAuthorOrAdmin(exchange, reply);
            List<JsonObject> gone = hasParent(reply) ? new ArrayList<>() : children(server, reply);
            gone.add(reply);
            for (JsonObject item : gone) {
                server.list("replies").remove(item);
            }
            JsonObject feed = server.find("feeds", "id", reply.get("feedId").getAsString());
            if (feed != null) {
                feed.addProperty("replyNum", Math.max(0, intOf(feed, "replyNum") - gone.size()));
            }
            if (hasParent(reply)) {
                JsonObject parent = server.find("replies", "id", reply.get("parentReplyId").getAsString());
                if (parent != null) {
                    parent.addProperty("replyNum", Math.max(0, intOf(parent, "replyNum") - 1));
                }
            }
            return reply.get("id").getAsString();
        });
        // A reply to the reply "id"; it counts on the feed and on its thread's top reply.
        server.route("POST", "/v1/feed/reply", exchange -> {
            JsonObject user = exchange.requireUser();
            JsonObject target = requireReply(server, exchange.param("id"));
            String message = exchange.param("message");
            if (message == null || message.trim().isEmpty()) {
                throw new MarketServer.Refusal("回复不能为空");
            }
            JsonObject top = hasParent(target) ? requireReply(server, target.get("parentReplyId").getAsString()) : target;
            JsonObject reply = new JsonObject();
            reply.addProperty("entityType", "feedReply");
            reply.addProperty("id", server.newId());
            reply.add("feedId", target.get("feedId"));
            reply.add("parentReplyId", top.get("id"));
            reply.add("uid", user.get("uid"));
            reply.add("userName", user.get("userName"));
            reply.add("userAvatar", user.get("userAvatar"));
            reply.addProperty("message", message);
            reply.addProperty("dateLine", System.currentTimeMillis() / 1000);
            reply.addProperty("likeNum", 0);
            reply.addProperty("replyNum", 0);
            server.list("replies").add(reply);
            top.addProperty("replyNum", intOf(top, "replyNum") + 1);
            JsonObject feed = server.find("feeds", "id", target.get("feedId").getAsString());
            if (feed != null) {
                feed.addProperty("replyNum", intOf(feed, "replyNum") + 1);
            }
            return replyOut(server, reply, user.get("uid").getAsString());
        });
    }

    private static Object likeFeed(MarketServer server, MarketServer.Exchange exchange, boolean like) {
        JsonObject feed = requireFeed(server, exchange.param("id"));
        int count = like(exchange, feed, like);
        JsonObject result = new JsonObject();
        result.addProperty("count", count);
        result.add("recentLikeList", recentLikers(server, feed));
        return result;
    }

    /** Adds or takes away the user's like; answers with the new count. */
    private static int like(MarketServer.Exchange exchange, JsonObject item, boolean like) {
        String uid = exchange.requireUser().get("uid").getAsString();
        JsonArray likeUids = uids(item, "likeUids");
        JsonPrimitive value = new JsonPrimitive(uid);
        if (like && !likeUids.contains(value)) {
            likeUids.add(value);
            item.addProperty("likeNum", intOf(item, "likeNum") + 1);
        } else if (!like && likeUids.remove(value)) {
            item.addProperty("likeNum", Math.max(0, intOf(item, "likeNum") - 1));
        }
        return intOf(item, "likeNum");
    }

    private static Object favorite(MarketServer server, MarketServer.Exchange exchange, boolean favorite) {
        JsonObject feed = requireFeed(server, exchange.param("id"));
        JsonPrimitive uid = new JsonPrimitive(exchange.requireUser().get("uid").getAsString());
        JsonArray favoriteUids = uids(feed, "favoriteUids");
        favoriteUids.remove(uid);
        if (favorite) {
            favoriteUids.add(uid);
        }
        return favorite ? 1 : 0;
    }

    private static JsonObject feedOut(MarketServer server, JsonObject feed, String uid) {
        JsonObject copy = feed.deepCopy();
        copy.remove("likeUids");
        copy.remove("favoriteUids");
        if (uid != null) {
            JsonObject action = new JsonObject();
            action.addProperty("like", uids(feed, "likeUids").contains(new JsonPrimitive(uid)) ? 1 : 0);
            action.addProperty("favorite", uids(feed, "favoriteUids").contains(new JsonPrimitive(uid)) ? 1 : 0);
            copy.add("userAction", action);
        }
        copy.add("recentLikeList", recentLikers(server, feed));
        // The row shows the feed's first two replies.
        JsonArray rows = new JsonArray();
        for (JsonObject reply : select(server, "replies", r -> has(r, "feedId", feed.get("id").getAsString()) && !hasParent(r))) {
            if (rows.size() < 2) {
                rows.add(replyOut(server, reply, uid));
            }
        }
        copy.add("replyRows", rows);
        return copy;
    }

    private static JsonObject replyOut(MarketServer server, JsonObject reply, String uid) {
        JsonObject copy = reply.deepCopy();
        copy.remove("likeUids");
        if (uid != null) {
            JsonObject action = new JsonObject();
            action.addProperty("like", uids(reply, "likeUids").contains(new JsonPrimitive(uid)) ? 1 : 0);
            copy.add("userAction", action);
        }
        // The feed the reply answers, as reply lists show it.
        JsonObject feed = server.find("feeds", "id", reply.get("feedId").getAsString());
        if (feed != null) {
            JsonObject replyFeed = new JsonObject();
            replyFeed.add("id", feed.get("id"));
            replyFeed.add("uid", feed.get("uid"));
            replyFeed.add("username", feed.get("userName"));
            replyFeed.add("message", feed.get("message"));
            replyFeed.add("pic", feed.get("pic"));
            copy.add("replyFeed", replyFeed);
        }
        if (!hasParent(reply)) {
            List<JsonObject> children = children(server, reply);
            JsonArray rows = new JsonArray();
            for (int i = 0; i < children.size() && i < 3; i++) {
                JsonObject child = children.get(i).deepCopy();
                child.remove("likeUids");
                rows.add(child);
            }
            copy.addProperty("replyRowsCount", children.size());
            copy.add("replyRows", rows);
        }
        return copy;
    }

    /** The names of the last three users who liked the item. */
    private static JsonArray recentLikers(MarketServer server, JsonObject item) {
        JsonArray likeUids = uids(item, "likeUids");
        JsonArray names = new JsonArray();
        for (int i = Math.max(0, likeUids.size() - 3); i < likeUids.size(); i++) {
            JsonObject user = server.find("users", "uid", likeUids.get(i).getAsString());
            if (user != null) {
                names.add(user.get("userName"));
            }
        }
        return names;
    }

    /**
     * One page of the list. The first page with the first id shown gives the items above it (new
     * ones, for a pull); a later page with the last id shown gives those after it; else the page
     * by number, ten to a page.
     */
    private static JsonArray window(List<JsonObject> items, Function<JsonObject, String> key,
                                    MarketServer.Exchange exchange, Function<JsonObject, JsonObject> out) {
        int page = exchange.intParam("page", 1);
        int start = Math.max(0, page - 1) * 10;
        int end = start + 10;
        String firstId = exchange.param("firstItem");
        String lastId = exchange.param("lastItem");
        int first = indexOf(items, key, firstId);
        int last = indexOf(items, key, lastId);
        if (page <= 1 && first >= 0) {
            start = Math.max(0, first - 10);
            end = first;
        } else if (page > 1 && last >= 0) {
            start = last + 1;
            end = start + 10;
        }
        JsonArray result = new JsonArray();
        for (int i = start; i < end && i < items.size(); i++) {
            result.add(out.apply(items.get(i)));
        }
        return result;
    }

    private static int indexOf(List<JsonObject> items, Function<JsonObject, String> key, String id) {
        for (int i = 0; id != null && i < items.size(); i++) {
            if (id.equals(key.apply(items.get(i)))) {
                return i;
            }
        }
        return -1;
    }

    private static List<JsonObject> select(MarketServer server, String list, Predicate<JsonObject> filter) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement element : server.list(list)) {
            if (filter.test(element.getAsJsonObject())) {
                result.add(element.getAsJsonObject());
            }
        }
        return result;
    }

    private static List<JsonObject> children(MarketServer server, JsonObject reply) {
        List<JsonObject> children = select(server, "replies", r -> has(r, "parentReplyId", reply.get("id").getAsString()));
        children.sort(Comparator.comparingLong(r -> r.get("dateLine").getAsLong()));
        return children;
    }

    private static JsonObject requireFeed(MarketServer server, String id) {
        JsonObject feed = id == null ? null : server.find("feeds", "id", id);
        if (feed == null) {
            throw new MarketServer.Refusal("动态不存在");
        }
        return feed;
    }

    private static JsonObject requireReply(MarketServer server, String id) {
        JsonObject reply = id == null ? null : server.find("replies", "id", id);
        if (reply == null) {
            throw new MarketServer.Refusal("回复不存在");
        }
        return reply;
    }

    private static void requireAuthorOrAdmin(MarketServer.Exchange exchange, JsonObject item) {
        JsonObject user = exchange.requireUser();
        if (!user.get("uid").equals(item.get("uid")) && intOf(user, "isAdmin") <= 0) {
            throw new MarketServer.Refusal("没有权限");
        }
    }

    private static JsonArray uids(JsonObject item, String key) {
        if (!item.has(key)) {
            item.add(key, new JsonArray());
        }
        return item.getAsJsonArray(key);
    }

    private static boolean has(JsonObject item, String key, String value) {
        return value != null && item.has(key) && !item.get(key).isJsonNull() && value.equals(item.get(key).getAsString());
    }

    private static boolean hasParent(JsonObject reply) {
        return reply.has("parentReplyId") && !reply.get("parentReplyId").isJsonNull()
                && !"0".equals(reply.get("parentReplyId").getAsString()) && !reply.get("parentReplyId").getAsString().isEmpty();
    }

    private static int intOf(JsonObject item, String key) {
        return item.has(key) && !item.get(key).isJsonNull() ? item.get(key).getAsInt() : 0;
    }
}
