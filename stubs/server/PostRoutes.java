/*
 * Registers four POST routes on the server. The picture upload reads the multipart body by hand,
 * stores the image bytes in the server's file map under a generated name, and returns the image's
 * /files/ address. The feed, share and forward routes each build a feed through newFeed, which
 * requires a signed-in user and a non-blank message, and then append that feed to the "feeds"
 * list. Forward deep-copies the source feed without its like and favorite lists, and with
 * alsoReply=1 it also appends a reply to "replies" and raises the source's replyNum by one.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Posting: picture uploads, kept in the server's files and served at /files/<name>, and new
 * feeds (plain, picture, app comment, share, forward) added to "feeds" in the shape of the
 * seed's, so later feed lists show them.
 */
class PostRoutes {

    static void register(final MarketServer server) {
        server.route("POST", "/v1/post/uploadImage", exchange -> {
            exchange.requireUser();
            Map<String, Part> parts = multipart(exchange);
            Part image = parts.get("image");
            if (image == null || image.bytes.length == 0) {
                throw new MarketServer.Refusal("图片上传失败");
            }
            Part type = parts.get("type");
            String kind = type == null ? "feed" : new String(type.bytes, StandardCharsets.UTF_8).replaceAll("[^A-Za-z]", "");
            String name = kind + "_" + server.newId() + extension(image.fileName);
            server.files.put(name, image.bytes);
            return server.baseUrl + "/files/" + name;
        });
        server.route("POST", "/v1/post/feed", exchange -> {
            String type = exchange.param("type");
            if (!"feed".equals(type) && !"comment".equals(type) && !"picture".equals(type)) {
                throw new MarketServer.Refusal("不支持的动态类型");
            }
            JsonObject feed = newFeed(server, exchange, type);
            if ("picture".equals(type) && !feed.has("pic")) {
                throw new MarketServer.Refusal("至少选择一张图片");
            }
            String tid = exchange.param("tid");
            if (tid != null && !tid.isEmpty()) {
                feed.addProperty("tid", tid);
            }
            return add(server, feed);
        });
        server.route("POST", "/v1/post/share", exchange -> {
            String type = "discovery".equals(exchange.param("type")) ? "discovery" : "url";
            JsonObject feed = newFeed(server, exchange, type);
            feed.addProperty("extraTitle", exchange.param("title"));
            feed.addProperty("extraPic", exchange.param("logo"));
            feed.addProperty("extraInfo", exchange.param("description"));
            feed.addProperty("extraUrl", exchange.param("url"));
            return add(server, feed);
        });
        // The forwarded feed travels with the forward; alsoReply=1 also replies to it.
        server.route("POST", "/v1/post/forward", exchange -> {
            JsonObject source = server.find("feeds", "id", String.valueOf(exchange.param("id")));
            if (source == null) {
                throw new MarketServer.Refusal("原动态已删除");
            }
            JsonObject feed = newFeed(server, exchange, "forward");
            JsonObject sourceCopy = source.deepCopy();
            sourceCopy.remove("likeUids");
            sourceCopy.remove("favoriteUids");
            feed.add("sourceId", source.get("id"));
            feed.add("sourceFeed", sourceCopy);
            if (exchange.intParam("alsoReply", 0) == 1) {
                JsonObject reply = new JsonObject();
                reply.addProperty("entityType", "feedReply");
                reply.addProperty("id", server.newId());
                reply.add("feedId", source.get("id"));
                reply.addProperty("parentReplyId", "0");
                reply.add("uid", feed.get("uid"));
                reply.add("userName", feed.get("userName"));
                reply.add("userAvatar", feed.get("userAvatar"));
                reply.add("message", feed.get("message"));
                reply.add("dateLine", feed.get("dateLine"));
                reply.addProperty("likeNum", 0);
                reply.addProperty("replyNum", 0);
                server.list("replies").add(reply);
                int replyNum = source.has("replyNum") ? source.get("replyNum").getAsInt() : 0;
                source.addProperty("replyNum", replyNum + 1);
            }
            return add(server, feed);
        });
    }

    /**
     * The signed-in user's feed of the type with the request's message and pictures ("pic", the
     * uploaded addresses joined with commas: the first is the feed's picture, all are in picArr).
     */
    private static JsonObject newFeed(MarketServer server, MarketServer.Exchange exchange, String type) {
        JsonObject user = exchange.requireUser();
        String message = exchange.param("message");
        if (message == null || message.trim().isEmpty()) {
            throw new MarketServer.Refusal("内容不能为空");
        }
        JsonObject feed = new JsonObject();
        feed.addProperty("entityType", "feed");
        feed.addProperty("id", server.newId());
        feed.add("uid", user.get("uid"));
        feed.add("userName", user.get("userName"));
        feed.add("userAvatar", user.get("userAvatar"));
        feed.addProperty("message", message.trim());
        String pic = exchange.param("pic");
        if (pic != null && !pic.isEmpty()) {
            JsonArray picArr = new JsonArray();
            for (String url : pic.split(",")) {
                picArr.add(url);
            }
            feed.addProperty("pic", picArr.get(0).getAsString());
            feed.add("picArr", picArr);
        }
        feed.addProperty("feedType", type);
        feed.addProperty("dateLine", System.currentTimeMillis() / 1000);
        feed.addProperty("likeNum", 0);
        feed.addProperty("replyNum", 0);
        feed.addProperty("recommend", 0);
        return feed;
    }

    private static JsonObject add(MarketServer server, JsonObject feed) {
        server.list("feeds").add(feed);
        return feed;
    }

    private static String extension(String fileName) {
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        return dot < 0 ? ".jpg" : fileName.substring(dot).replaceAll("[^A-Za-z.]", "");
    }

    private static class Part {
        String fileName;
        byte[] bytes;
    }

    /**
     * The parts of a multipart/form-data body by name. The body is read as ISO-8859-1, which
     * keeps each byte as one char, so file contents come back unchanged.
     */
    private static Map<String, Part> multipart(MarketServer.Exchange exchange) throws IOException {
        Map<String, Part> parts = new HashMap<>();
        String type = exchange.http.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            return parts;
        }
        String boundary = "--" + type.substring(at + "boundary=".length()).replace("\"", "").split(";")[0].trim();
        String body = new String(exchange.body(), StandardCharsets.ISO_8859_1);
        for (String section : body.split(Pattern.quote(boundary))) {
            int headerEnd = section.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = section.substring(0, headerEnd);
            String content = section.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = headerValue(headers, "name");
            if (name != null) {
                Part part = new Part();
                part.fileName = headerValue(headers, "filename");
                part.bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                parts.put(name, part);
            }
        }
        return parts;
    }

    private static String headerValue(String headers, String key) {
        Matcher matcher = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return matcher.find() ? matcher.group(1) : null;
    }
}
