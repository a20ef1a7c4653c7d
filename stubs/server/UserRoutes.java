/*
 * Registers user-space routes that read the server's shared lists ("users", "feeds", "replies",
 * "albums", "ratings", "appFollows", "follows", "apps") and filter or count them again on each
 * request, so answers reflect earlier writes. findUser takes a uid, falls back to a user name, and
 * refuses when neither matches. items filters a list by one key, and server.page splits the
 * results into pages. Follow adds a relation only when none exists and unfollow removes the
 * matching one; both return the followed user's fan count. The avatar route stores the bytes of
 * the first multipart part as a file and points the user's userAvatar at it.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * User spaces and user lists: a profile with counts taken from the data, follow and unfollow, the
 * user's feeds (by feed type), replies, followed apps and app forums, albums, ratings and
 * developed apps, page by page, and the signed-in user's avatar upload.
 */
class UserRoutes {

    static void register(final MarketServer server) {
        // A uid or a user name; the counts are counted from the lists, and isFollow is the
        // signed-in viewer's follow.
        server.route("GET", "/v1/user/space", exchange -> {
            JsonObject user = findUser(server, exchange.param("uid"));
            String uid = user.get("uid").getAsString();
            JsonObject profile = new JsonObject();
            profile.add("uid", user.get("uid"));
            profile.add("userName", user.get("userName"));
            profile.add("userAvatar", user.get("userAvatar"));
            for (String key : new String[]{"description", "location", "points", "gender"}) {
                profile.add(key, user.get(key));
            }
            profile.addProperty("isDeveloper", user.has("isDeveloper") ? user.get("isDeveloper").getAsInt() : 0);
            profile.addProperty("feedNum", feeds(server, uid, null).size());
            profile.addProperty("discoveryNum", feeds(server, uid, "discovery").size());
            profile.addProperty("apkDevNum", developerApps(server, uid).size());
            profile.addProperty("replyNum", items(server, "replies", "uid", uid).size());
            profile.addProperty("albumNum", items(server, "albums", "uid", uid).size());
            profile.addProperty("apkRatingNum", items(server, "ratings", "uid", uid).size());
            profile.addProperty("apkFollowNum", items(server, "appFollows", "uid", uid).size());
            profile.addProperty("fansNum", items(server, "follows", "followUid", uid).size());
            profile.addProperty("followNum", items(server, "follows", "uid", uid).size());
            String viewer = exchange.uid();
            profile.addProperty("isFollow", viewer != null && follow(server, viewer, uid) != null ? 1 : 0);
            return profile;
        });
        // Both answer the followed user's fans count after the change.
        server.route("POST", "/v1/user/follow", exchange -> {
            String viewer = exchange.requireUser().get("uid").getAsString();
            String uid = findUser(server, exchange.param("uid")).get("uid").getAsString();
            if (viewer.equals(uid)) {
                throw new MarketServer.Refusal("不能关注自己");
            }
            if (follow(server, viewer, uid) == null) {
                JsonObject follow = new JsonObject();
                follow.addProperty("uid", viewer);
                follow.addProperty("followUid", uid);
                server.list("follows").add(follow);
            }
            return items(server, "follows", "followUid", uid).size();
        });
        server.route("POST", "/v1/user/unfollow", exchange -> {
            String viewer = exchange.requireUser().get("uid").getAsString();
            String uid = findUser(server, exchange.param("uid")).get("uid").getAsString();
            server.list("follows").remove(follow(server, viewer, uid));
            return items(server, "follows", "followUid", uid).size();
        });
        // feedType: all of the user's feeds when absent, else only that type (discovery, comment,
        // picture), newest first.
        server.route("GET", "/v1/user/feedList", exchange -> {
            String uid = findUser(server, exchange.param("uid")).get("uid").getAsString();
            return server.page(feeds(server, uid, exchange.param("feedType")), "id",
                    exchange.intParam("page", 1), exchange.param("lastItem"));
        });
        server.route("GET", "/v1/user/replyList", exchange -> {
            String uid = findUser(server, exchange.param("uid")).get("uid").getAsString();
            return server.page(newestFirst(items(server, "replies", "uid", uid)), "id",
                    exchange.intParam("page", 1), exchange.param("lastItem"));
        });
        server.route("GET", "/v1/user/followAppList", exchange -> {
            String uid = findUser(server, exchange.param("uid")).get("uid").getAsString();
            return server.page(apps(server, items(server, "appFollows", "uid", uid)), "id",
                    exchange.intParam("page", 1), null);
        });
        // The followed apps' forums: one forum per app, with its follower and comment counts.
        server.route("GET", "/v1/user/followForumList", exchange -> {
            String uid = findUser(server, exchange.param("uid")).get("uid").getAsString();
            JsonArray forums = new JsonArray();
            for (JsonElement element : apps(server, items(server, "appFollows", "uid", uid))) {
                JsonObject app = element.getAsJsonObject();
                String apkId = app.get("apkId").getAsString();
                JsonObject forum = new JsonObject();
                forum.addProperty("entityType", "appForum");
                forum.addProperty("id", apkId);
                forum.addProperty("targetId", apkId);
                forum.add("packageName", app.get("packageName"));
                forum.add("title", app.get("title"));
                forum.add("logo", app.get("logo"));
                forum.addProperty("followCount", String.valueOf(items(server, "appFollows", "apkId", apkId).size()));
                int comments = 0;
                for (JsonElement feed : server.list("feeds")) {
                    JsonObject item = feed.getAsJsonObject();
                    if (item.has("tid") && item.get("tid").getAsString().equals(apkId)) {
                        comments++;
                    }
                }
                forum.addProperty("commentCount", String.valueOf(comments));
                forums.add(forum);
            }
            return server.page(forums, "id", exchange.intParam("page", 1), exchange.param("lastItem"));
        });
        server.route("GET", "/v1/user/albumList", exchange -> {
            String uid = findUser(server, exchange.param("uid")).get("uid").getAsString();
            return server.page(items(server, "albums", "uid", uid), "albumId",
                    exchange.intParam("page", 1), exchange.param("lastItem"));
        });
        // The rated apps, each carrying the user's rating.
        server.route("GET", "/v1/user/ratingList", exchange -> {
            String uid = findUser(server, exchange.param("uid")).get("uid").getAsString();
            JsonArray ratings = items(server, "ratings", "uid", uid);
            JsonArray apps = apps(server, ratings);
            for (int i = 0; i < apps.size(); i++) {
                JsonObject app = apps.get(i).getAsJsonObject().deepCopy();
                app.addProperty("loginUserRate", ratings.get(i).getAsJsonObject().get("rating").getAsString());
                apps.set(i, app);
            }
            return server.page(apps, "id", exchange.intParam("page", 1), null);
        });
        server.route("GET", "/v1/user/developerAppList", exchange -> {
            String uid = findUser(server, exchange.param("uid")).get("uid").getAsString();
            return server.page(developerApps(server, uid), "id", exchange.intParam("page", 1), null);
        });
        // Multipart with one image part; the file is served at /files/ and becomes the avatar.
        server.route("POST", "/v1/user/avatar", exchange -> {
            JsonObject user = exchange.requireUser();
            byte[] image = firstPart(exchange);
            if (image == null || image.length == 0) {
                throw new MarketServer.Refusal("没有图片");
            }
            String name = "avatar_" + user.get("uid").getAsString() + "_" + server.newId() + ".png";
            server.files.put(name, image);
            String url = server.baseUrl + "/files/" + name;
            user.addProperty("userAvatar", url);
            return url;
        });
    }

    private static JsonObject findUser(MarketServer server, String uidOrName) {
        JsonObject user = uidOrName == null ? null : server.find("users", "uid", uidOrName);
        if (user == null && uidOrName != null) {
            user = server.find("users", "userName", uidOrName);
        }
        if (user == null) {
            throw new MarketServer.Refusal("用户不存在");
        }
        return user;
    }

    private static JsonObject follow(MarketServer server, String uid, String followUid) {
        for (JsonElement element : server.list("follows")) {
            JsonObject follow = element.getAsJsonObject();
            if (follow.get("uid").getAsString().equals(uid) && follow.get("followUid").getAsString().equals(followUid)) {
                return follow;
            }
        }
        return null;
    }

    /** The items of a list whose key equals the value, in list order. */
    private static JsonArray items(MarketServer server, String list, String key, String value) {
        JsonArray result = new JsonArray();
        for (JsonElement element : server.list(list)) {
            JsonObject item = element.getAsJsonObject();
            if (item.has(key) && item.get(key).getAsString().equals(value)) {
                result.add(item);
            }
        }
        return result;
    }

    private static JsonArray feeds(MarketServer server, String uid, String feedType) {
        JsonArray result = new JsonArray();
        for (JsonElement element : items(server, "feeds", "uid", uid)) {
            if (feedType == null || feedType.equals(element.getAsJsonObject().get("feedType").getAsString())) {
                result.add(element);
            }
        }
        return newestFirst(result);
    }

    private static JsonArray newestFirst(JsonArray items) {
        List<JsonElement> list = new ArrayList<>();
        items.forEach(list::add);
        list.sort((a, b) -> Long.compare(b.getAsJsonObject().get("dateLine").getAsLong(),
                a.getAsJsonObject().get("dateLine").getAsLong()));
        JsonArray result = new JsonArray();
        list.forEach(result::add);
        return result;
    }

    /** The apps the relations name by apkId, in the relations' order. */
    private static JsonArray apps(MarketServer server, JsonArray relations) {
        JsonArray result = new JsonArray();
        for (JsonElement element : relations) {
            JsonObject app = server.find("apps", "apkId", element.getAsJsonObject().get("apkId").getAsString());
            if (app != null) {
                result.add(app);
            }
        }
        return result;
    }

    private static JsonArray developerApps(MarketServer server, String uid) {
        JsonArray result = new JsonArray();
        for (JsonElement element : server.list("apps")) {
            JsonObject developer = element.getAsJsonObject().getAsJsonObject("developerProfile");
            if (developer != null && developer.get("uid").getAsString().equals(uid)) {
                result.add(element);
            }
        }
        return result;
    }

    /** The content of the first part of a multipart body, or null. */
    private static byte[] firstPart(MarketServer.Exchange exchange) throws IOException {
        String type = exchange.http.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            return null;
        }
        byte[] body = exchange.body();
        byte[] boundary = ("--" + type.substring(at + "boundary=".length()).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, boundary, 0);
        int headersEnd = start < 0 ? -1 : indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
        if (headersEnd < 0) {
            return null;
        }
        int end = indexOf(body, ("\r\n" + new String(boundary, StandardCharsets.ISO_8859_1)).getBytes(StandardCharsets.ISO_8859_1), headersEnd);
        return end < 0 ? null : Arrays.copyOfRange(body, headersEnd + 4, end);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
