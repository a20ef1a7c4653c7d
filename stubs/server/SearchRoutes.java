package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Part of the stand-in for the market's server (see MarketServer).
 * Search, photos, notifications and chat: app forums whose app matches a keyword, the pictures the
 * seed names (plain placeholders, so the photo viewer has something to show), the likes the
 * signed-in user's feeds and replies received, and private messages: the conversation list, one
 * conversation, and sending. Messages are {id, fromUid, toUid, message, dateLine, isNew}; likes are
 * the "likeUids" the feed routes keep on feeds and replies.
 */
class SearchRoutes {
    private static final int PAGE_SIZE = 10;

    static void register(final MarketServer server) {
        servePictures(server);
        server.route("GET", "/v1/search/appForum", exchange -> {
            String keyword = exchange.param("q");
            if (keyword == null || keyword.trim().isEmpty()) {
                throw new MarketServer.Refusal("请输入关键字");
            }
            String type = exchange.param("type");
            if (type != null && !"appForum".equals(type)) {
                throw new MarketServer.Refusal("不支持的搜索类型");
            }
            String word = keyword.trim().toLowerCase(Locale.ROOT);
            JsonArray forums = new JsonArray();
            for (JsonElement element : server.list("apps")) {
                JsonObject app = element.getAsJsonObject();
                if (matches(app, word)) {
                    forums.add(forumOf(server, app));
                }
            }
            // Results are no stream of newer items: page 1 is the first page again on a pull, as
            // the followed apps' list answers it; the app replaces its list with it.
            return server.page(forums, "id", exchange.intParam("page", 1), exchange.param("lastItem"));
        });
        server.route("GET", "/v1/notification/likeList", exchange -> {
            String uid = exchange.requireUser().get("uid").getAsString();
            List<JsonObject> likes = new ArrayList<>();
            collectLikes(server, "feeds", uid, likes);
            collectLikes(server, "replies", uid, likes);
            likes.sort(Comparator.comparingLong((JsonObject like) -> like.get("likeTime").getAsLong()).reversed());
            return window(likes, like -> like.get("entityType").getAsString() + "-" + like.get("id").getAsString()
                    + "-" + like.get("likeUid").getAsString(), exchange);
        });
        server.route("GET", "/v1/message/list", exchange -> {
            String uid = exchange.requireUser().get("uid").getAsString();
            // The latest message with each other party; messages are kept oldest first.
            Map<String, JsonObject> latest = new LinkedHashMap<>();
            Map<String, Integer> unread = new LinkedHashMap<>();
            for (JsonElement element : server.list("messages")) {
                JsonObject message = element.getAsJsonObject();
                String other = otherParty(message, uid);
                if (other != null) {
                    latest.put(other, message);
                    if (isUnreadBy(message, uid)) {
                        unread.merge(other, 1, Integer::sum);
                    }
                }
            }
            List<JsonObject> conversations = new ArrayList<>();
            for (Map.Entry<String, JsonObject> entry : latest.entrySet()) {
                JsonObject out = messageOut(server, entry.getValue(), entry.getKey());
                out.addProperty("isNew", unread.getOrDefault(entry.getKey(), 0));
                conversations.add(out);
            }
            conversations.sort(Comparator.comparingLong((JsonObject m) -> m.get("dateLine").getAsLong()).reversed());
            return window(conversations, m -> m.get("uKey").getAsString(), exchange);
        });
        // One conversation, newest first; the other party's messages are read from now on.
        server.route("GET", "/v1/message/chat", exchange -> {
            String uid = exchange.requireUser().get("uid").getAsString();
            String other = requireOtherUser(server, exchange.param("uid"), uid).get("uid").getAsString();
            List<JsonObject> messages = new ArrayList<>();
            for (JsonElement element : server.list("messages")) {
                JsonObject message = element.getAsJsonObject();
                if (other.equals(otherParty(message, uid))) {
                    messages.add(0, messageOut(server, message, other));
                    if (isUnreadBy(message, uid)) {
                        message.addProperty("isNew", 0);
                    }
                }
            }
            return window(messages, m -> m.get("uKey").getAsString(), exchange);
        });
        server.route("POST", "/v1/message/send", exchange -> {
            JsonObject user = exchange.requireUser();
            String uid = user.get("uid").getAsString();
            String other = requireOtherUser(server, exchange.param("uid"), uid).get("uid").getAsString();
            String text = exchange.param("message");
            if (text == null || text.trim().isEmpty()) {
                throw new MarketServer.Refusal("请输入内容");
            }
            JsonObject message = new JsonObject();
            message.addProperty("id", server.newId());
            message.addProperty("fromUid", uid);
            message.addProperty("toUid", other);
            message.addProperty("message", text);
            message.addProperty("dateLine", System.currentTimeMillis() / 1000);
            message.addProperty("isNew", 1);
            server.list("messages").add(message);
            return messageOut(server, message, other);
        });
    }

    /**
     * A plain picture for each of the server's own /files/ addresses the seed names and no upload
     * has taken, in a colour of its own.
     */
    private static void servePictures(MarketServer server) {
        Matcher matcher = Pattern.compile(Pattern.quote(server.baseUrl + "/files/") + "([\\w.-]+\\.png)")
                .matcher(server.data.toString());
        while (matcher.find()) {
            String name = matcher.group(1);
            if (!server.files.containsKey(name)) {
                BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
                int colour = 0x808080 ^ (name.hashCode() & 0x7F7F7F);
                for (int y = 0; y < 64; y++) {
                    for (int x = 0; x < 64; x++) {
                        image.setRGB(x, y, colour);
                    }
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try {
                    ImageIO.write(image, "png", out);
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
                server.files.put(name, out.toByteArray());
            }
        }
    }

    private static boolean matches(JsonObject app, String word) {
        for (String key : new String[]{"title", "appName", "packageName", "keywords", "introduce"}) {
            if (app.has(key) && !app.get(key).isJsonNull()
                    && app.get(key).getAsString().toLowerCase(Locale.ROOT).contains(word)) {
                return true;
            }
        }
        return false;
    }

    /** The app's forum, with its follow and comment counts as the state holds them now. */
    private static JsonObject forumOf(MarketServer server, JsonObject app) {
        String id = app.get("id").getAsString();
        JsonObject forum = new JsonObject();
        forum.addProperty("entityType", "appForum");
        for (String key : new String[]{"id", "targetId", "packageName", "title", "logo", "introduce", "downloadApp",
                "thumbList", "screenList"}) {
            if (app.has(key)) {
                forum.add(key, app.get(key));
            }
        }
        int follows = 0;
        for (JsonElement element : server.list("appFollows")) {
            if (id.equals(element.getAsJsonObject().get("apkId").getAsString())) {
                follows++;
            }
        }
        int comments = 0;
        for (JsonElement element : server.list("feeds")) {
            JsonObject feed = element.getAsJsonObject();
            if (feed.has("tid") && id.equals(feed.get("tid").getAsString())) {
                comments++;
            }
        }
        forum.addProperty("followCount", String.valueOf(follows));
        forum.addProperty("commentCount", String.valueOf(comments));
        return forum;
    }

    /**
     * One row per like another user gave one of uid's items. The like's time is the one kept in
     * the item's "likeTimes"; a like not seen before is stamped now, so it lists as the newest.
     */
    private static void collectLikes(MarketServer server, String list, String uid, List<JsonObject> likes) {
        for (JsonElement element : server.list(list)) {
            JsonObject item = element.getAsJsonObject();
            if (!item.has("likeUids") || !uid.equals(item.get("uid").getAsString())) {
                continue;
            }
            if (!item.has("likeTimes")) {
                item.add("likeTimes", new JsonObject());
            }
            JsonObject likeTimes = item.getAsJsonObject("likeTimes");
            for (JsonElement likeUid : item.getAsJsonArray("likeUids")) {
                JsonObject liker = server.find("users", "uid", likeUid.getAsString());
                if (liker == null || uid.equals(likeUid.getAsString())) {
                    continue;
                }
                if (!likeTimes.has(likeUid.getAsString())) {
                    likeTimes.addProperty(likeUid.getAsString(), System.currentTimeMillis() / 1000);
                }
                JsonObject like = item.deepCopy();
                like.remove("likeUids");
                like.remove("likeTimes");
                like.add("likeUid", liker.get("uid"));
                like.add("likeUserName", liker.get("userName"));
                like.add("likeAvatar", liker.get("userAvatar"));
                like.add("likeTime", likeTimes.get(likeUid.getAsString()));
                if (item.has("feedType")) {
                    like.addProperty("feedTypeName", feedTypeName(item.get("feedType").getAsString()));
                }
                likes.add(like);
            }
        }
    }

    /** What a like row calls the kind of feed liked: "赞了你的点评". */
    private static String feedTypeName(String feedType) {
        switch (feedType) {
            case "comment": return "点评";
            case "discovery": return "发现";
            case "picture": return "图片";
            case "url": return "分享";
            default: return "动态";
        }
    }

    private static String otherParty(JsonObject message, String uid) {
        String from = message.get("fromUid").getAsString();
        String to = message.get("toUid").getAsString();
        return uid.equals(from) ? to : uid.equals(to) ? from : null;
    }

    private static boolean isUnreadBy(JsonObject message, String uid) {
        return uid.equals(message.get("toUid").getAsString()) && message.has("isNew")
                && message.get("isNew").getAsInt() > 0;
    }

    private static JsonObject requireOtherUser(MarketServer server, String otherUid, String uid) {
        JsonObject other = otherUid == null ? null : server.find("users", "uid", otherUid);
        if (other == null) {
            throw new MarketServer.Refusal("用户不存在");
        }
        if (uid.equals(otherUid)) {
            throw new MarketServer.Refusal("不能给自己发私信");
        }
        return other;
    }

    /** A message as the app reads it: the other party's name and avatar, the sender's avatar. */
    private static JsonObject messageOut(MarketServer server, JsonObject message, String otherUid) {
        JsonObject other = server.find("users", "uid", otherUid);
        JsonObject from = server.find("users", "uid", message.get("fromUid").getAsString());
        JsonObject out = new JsonObject();
        out.addProperty("entityType", "message");
        out.add("uKey", message.get("id"));
        out.add("fromUid", message.get("fromUid"));
        out.add("uid", message.get("toUid"));
        out.add("fromUserAvatar", from.get("userAvatar"));
        out.addProperty("messageUid", otherUid);
        out.add("messageUserName", other.get("userName"));
        out.add("messageUserAvatar", other.get("userAvatar"));
        out.add("message", message.get("message"));
        out.add("dateLine", message.get("dateLine"));
        out.addProperty("isNew", message.has("isNew") ? message.get("isNew").getAsInt() : 0);
        return out;
    }

    /**
     * A page of items, by the keys of the rows at the ends of the list the app shows: with
     * firstItem on the first page, the items before it (the newer ones); with lastItem on a
     * following page, those after it; otherwise the page by number.
     */
    private static JsonArray window(List<JsonObject> items, Function<JsonObject, String> key,
                                    MarketServer.Exchange exchange) {
        int page = exchange.intParam("page", 1);
        int start = Math.max(0, page - 1) * PAGE_SIZE;
        int end = start + PAGE_SIZE;
        int first = indexOf(items, key, exchange.param("firstItem"));
        int last = indexOf(items, key, exchange.param("lastItem"));
        if (page <= 1 && first >= 0) {
            start = 0;
            end = first;
        } else if (page > 1 && last >= 0) {
            start = last + 1;
            end = start + PAGE_SIZE;
        }
        JsonArray result = new JsonArray();
        for (int i = start; i < end && i < items.size(); i++) {
            result.add(items.get(i));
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
}
