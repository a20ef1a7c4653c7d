package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Albums: one album with the asking user's like and favorite, apps added to an album with their
 * icons, the order of its apps, and likes and favorites that change its counts. Each album keeps
 * the uids that like it and that favor it ("likeUids", "favoriteUids").
 */
class AlbumRoutes {

    static void register(final MarketServer server) {
        server.route("GET", "/v1/album/detail", exchange -> {
            JsonObject album = requireAlbum(server, exchange.param("id"));
            JsonObject copy = album.deepCopy();
            copy.remove("likeUids");
            copy.remove("favoriteUids");
            String uid = exchange.uid();
            if (uid != null) {
                JsonObject action = new JsonObject();
                action.addProperty("like", contains(uids(album, "likeUids"), uid) ? 1 : 0);
                action.addProperty("favorite", contains(uids(album, "favoriteUids"), uid) ? 1 : 0);
                copy.add("userAction", action);
            }
            return copy;
        });
        // Adds an app to the author's album, or replaces the entry of that package. The icon
        // comes as the multipart part "logo" and is served back under /files/.
        server.route("POST", "/v1/album/addItem", exchange -> {
            Map<String, byte[]> parts = multipart(exchange);
            JsonObject album = requireOwnAlbum(server, exchange, text(parts, "albumId"));
            String packageName = text(parts, "packageName");
            if (packageName == null || packageName.isEmpty()) {
                throw new MarketServer.Refusal("缺少应用");
            }
            JsonObject item = new JsonObject();
            item.add("albumId", album.get("albumId"));
            item.addProperty("packageName", packageName);
            item.addProperty("title", text(parts, "title"));
            item.addProperty("note", text(parts, "note"));
            item.addProperty("versionCode", Integer.parseInt(orDefault(text(parts, "versionCode"), "0")));
            item.addProperty("displayOrder", Integer.parseInt(orDefault(text(parts, "displayOrder"), "0")));
            JsonObject app = server.find("apps", "packageName", packageName);
            if (app != null) {
                item.add("apkId", app.get("apkId"));
            }
            if (parts.containsKey("logo")) {
                String name = "album_" + album.get("albumId").getAsString() + "_" + server.newId() + ".png";
                server.files.put(name, parts.get("logo"));
                item.addProperty("logoUrl", server.baseUrl + "/files/" + name);
            } else if (app != null) {
                item.add("logoUrl", app.get("logo"));
            }
            JsonArray items = items(album);
            for (int i = 0; i < items.size(); i++) {
                if (packageName.equals(items.get(i).getAsJsonObject().get("packageName").getAsString())) {
                    items.remove(i);
                    break;
                }
            }
            items.add(item);
            album.addProperty("totalApkNum", items.size());
            return items.size();
        });
        // data is a JSON array of {packageName, displayOrder}; the album's apps are ordered by it,
        // those it doesn't name after the others in their old order.
        server.route("POST", "/v1/album/sortItems", exchange -> {
            JsonObject album = requireOwnAlbum(server, exchange, exchange.param("id"));
            Map<String, Integer> orders = new HashMap<>();
            for (JsonElement element : JsonParser.parseString(orDefault(exchange.param("data"), "[]")).getAsJsonArray()) {
                JsonObject entry = element.getAsJsonObject();
                orders.put(entry.get("packageName").getAsString(), entry.get("displayOrder").getAsInt());
            }
            JsonArray items = items(album);
            List<JsonObject> sorted = new ArrayList<>();
            for (JsonElement element : items) {
                sorted.add(element.getAsJsonObject());
            }
            final int last = Integer.MAX_VALUE;
            sorted.sort((a, b) -> Integer.compare(
                    orders.getOrDefault(a.get("packageName").getAsString(), last),
                    orders.getOrDefault(b.get("packageName").getAsString(), last)));
            JsonArray result = new JsonArray();
            for (int i = 0; i < sorted.size(); i++) {
                sorted.get(i).addProperty("displayOrder", i + 1);
                result.add(sorted.get(i));
            }
            album.add("albumItems", result);
            return album.get("albumId").getAsString();
        });
        server.route("POST", "/v1/album/like", exchange -> like(server, exchange, true));
        server.route("POST", "/v1/album/unlike", exchange -> like(server, exchange, false));
        server.route("POST", "/v1/album/favorite", exchange -> favorite(server, exchange, true));
        server.route("POST", "/v1/album/unfavorite", exchange -> favorite(server, exchange, false));
    }

    /** Sets the user's like and answers the new count with the latest likers' names. */
    private static Object like(MarketServer server, MarketServer.Exchange exchange, boolean like) {
        JsonObject user = exchange.requireUser();
        JsonObject album = requireAlbum(server, exchange.param("id"));
        JsonArray likeUids = uids(album, "likeUids");
        setMember(likeUids, user.get("uid").getAsString(), like);
        album.addProperty("likeNum", likeUids.size());
        JsonArray recent = new JsonArray();
        for (int i = likeUids.size() - 1; i >= 0 && recent.size() < 5; i--) {
            JsonObject liker = server.find("users", "uid", likeUids.get(i).getAsString());
            if (liker != null) {
                recent.add(liker.get("userName"));
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("count", likeUids.size());
        result.add("recentLikeList", recent);
        return result;
    }

    /** Sets the user's favorite and answers the album's new favorite count. */
    private static Object favorite(MarketServer server, MarketServer.Exchange exchange, boolean favorite) {
        JsonObject user = exchange.requireUser();
        JsonObject album = requireAlbum(server, exchange.param("id"));
        JsonArray favoriteUids = uids(album, "favoriteUids");
        setMember(favoriteUids, user.get("uid").getAsString(), favorite);
        album.addProperty("favoriteNum", favoriteUids.size());
        return favoriteUids.size();
    }

    private static JsonObject requireAlbum(MarketServer server, String albumId) {
        JsonObject album = albumId == null ? null : server.find("albums", "albumId", albumId);
        if (album == null) {
            throw new MarketServer.Refusal("专辑不存在");
        }
        return album;
    }

    private static JsonObject requireOwnAlbum(MarketServer server, MarketServer.Exchange exchange, String albumId) {
        JsonObject user = exchange.requireUser();
        JsonObject album = requireAlbum(server, albumId);
        if (!album.get("uid").getAsString().equals(user.get("uid").getAsString())) {
            throw new MarketServer.Refusal("只能编辑自己的专辑");
        }
        return album;
    }

    private static JsonArray items(JsonObject album) {
        if (!album.has("albumItems") || !album.get("albumItems").isJsonArray()) {
            album.add("albumItems", new JsonArray());
        }
        return album.getAsJsonArray("albumItems");
    }

    private static JsonArray uids(JsonObject album, String key) {
        if (!album.has(key)) {
            album.add(key, new JsonArray());
        }
        return album.getAsJsonArray(key);
    }

    private static boolean contains(JsonArray uids, String uid) {
        for (JsonElement element : uids) {
            if (element.getAsString().equals(uid)) {
                return true;
            }
        }
        return false;
    }

    private static void setMember(JsonArray uids, String uid, boolean member) {
        if (member && !contains(uids, uid)) {
            uids.add(uid);
        } else if (!member) {
            for (int i = uids.size() - 1; i >= 0; i--) {
                if (uids.get(i).getAsString().equals(uid)) {
                    uids.remove(i);
                }
            }
        }
    }

    private static String orDefault(String value, String defaultValue) {
        return value == null || value.isEmpty() ? defaultValue : value;
    }

    private static String text(Map<String, byte[]> parts, String name) {
        byte[] value = parts.get(name);
        return value == null ? null : new String(value, StandardCharsets.UTF_8);
    }

    /**
     * The parts of a multipart/form-data body by name. The body is read as ISO-8859-1, which
     * maps each byte to one char, so binary parts come back unchanged.
     */
    private static Map<String, byte[]> multipart(MarketServer.Exchange exchange) throws IOException {
        String type = exchange.http.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            throw new MarketServer.Refusal("需要 multipart/form-data");
        }
        String boundary = "--" + type.substring(at + "boundary=".length()).replace("\"", "").trim();
        String body = new String(exchange.body(), StandardCharsets.ISO_8859_1);
        Map<String, byte[]> parts = new HashMap<>();
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headersEnd);
            int nameAt = headers.indexOf("name=\"");
            if (nameAt < 0) {
                continue;
            }
            String name = headers.substring(nameAt + 6, headers.indexOf('"', nameAt + 6));
            String content = part.substring(headersEnd + 4);
            // Each part ends with the line break before the next boundary.
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            parts.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }
}
