package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the market's server, which can't be had: a small HTTP JSON server on this machine,
 * its state in memory, seeded from seed.json beside this file ("$BASE" there becomes this server's
 * own address). Every answer is {"status", "message", "data"}: status 1 with the data, or 0 with
 * the reason a request was refused. It also serves the plain sign-in page at /auth/login.
 */
public class MarketServer {
    /** Answers a request with data, or throws {@link Refusal}. */
    public interface Route {
        Object handle(Exchange exchange) throws IOException;
    }

    /** A request the server refuses, answered with status 0 and this message. */
    public static class Refusal extends RuntimeException {
        public Refusal(String message) {
            super(message);
        }
    }

    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    /** token to uid */
    final Map<String, String> tokens = new HashMap<>();
    final Gson gson = new Gson();
    final JsonObject data;
    final String baseUrl;

    private MarketServer(int port, String seedPath) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://localhost:" + http.getAddress().getPort();
        String seed = new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8);
        data = JsonParser.parseString(seed.replace("$BASE", baseUrl)).getAsJsonObject();
        AccountRoutes.register(this);
        // Each area's routes register here, one line each.
        UpgradeRoutes.register(this);
        AppRoutes.register(this);
        SearchRoutes.register(this);
        UserRoutes.register(this);
        PostRoutes.register(this);
        FeedRoutes.register(this);
        AlbumRoutes.register(this);
        http.createContext("/", this::dispatch);
    }

    /**
     * Starts on the port (0 picks a free one), seeded from stubs/server/seed.json under the
     * working directory, or from the file the system property market.seed names.
     */
    public static MarketServer start(int port) throws IOException {
        MarketServer server = new MarketServer(port, System.getProperty("market.seed", "stubs/server/seed.json"));
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        MarketServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Market stand-in server at " + server.getUrl());
    }

    /** The address with a trailing slash, as the app's API and site settings take it. */
    public String getUrl() {
        return baseUrl + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public void route(String method, String path, Route route) {
        routes.put(method + " " + path, route);
    }

    /** A list of the state, e.g. "users" or "feeds"; created empty when the seed has none. */
    public JsonArray list(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** The item of a list whose key equals the value, or null. */
    public JsonObject find(String list, String key, String value) {
        for (JsonElement element : list(list)) {
            JsonObject item = element.getAsJsonObject();
            if (item.has(key) && !item.get(key).isJsonNull() && item.get(key).getAsString().equals(value)) {
                return item;
            }
        }
        return null;
    }

    /**
     * One page of items: those after lastId when it is in the list, else the page by number
     * (1-based), ten to a page.
     */
    public JsonArray page(JsonArray items, String idKey, int page, String lastId) {
        int start = Math.max(0, page - 1) * 10;
        if (lastId != null && page > 1) {
            for (int i = 0; i < items.size(); i++) {
                JsonElement id = items.get(i).getAsJsonObject().get(idKey);
                if (id != null && id.getAsString().equals(lastId)) {
                    start = i + 1;
                    break;
                }
            }
        }
        JsonArray result = new JsonArray();
        for (int i = start; i < items.size() && result.size() < 10; i++) {
            result.add(items.get(i));
        }
        return result;
    }

    private long lastId = 100000;

    /** A new numeric id, as the app reads ids as numbers. */
    public synchronized String newId() {
        return String.valueOf(++lastId);
    }

    /** Files uploaded to the server, served back at /files/{name}. */
    final Map<String, byte[]> files = new HashMap<>();

    private void dispatch(HttpExchange http) throws IOException {
        try {
            String path = http.getRequestURI().getPath();
            if (path.startsWith("/files/") && "GET".equals(http.getRequestMethod())) {
                byte[] file = files.get(path.substring("/files/".length()));
                if (file == null) {
                    send(http, 404, "text/plain", "Not found: " + path);
                } else {
                    send(http, 200, "application/octet-stream", file);
                }
                return;
            }
            Route route = routes.get(http.getRequestMethod() + " " + path);
            if (route == null) {
                send(http, 404, "text/plain", "Not found: " + path);
                return;
            }
            Exchange exchange = new Exchange(http);
            Object result;
            JsonObject answer = new JsonObject();
            try {
                result = route.handle(exchange);
                if (exchange.responded) {
                    return;
                }
                answer.addProperty("status", 1);
                answer.add("message", JsonNull.INSTANCE);
                answer.add("data", result instanceof JsonElement ? (JsonElement) result : gson.toJsonTree(result));
            } catch (Refusal refusal) {
                answer.addProperty("status", 0);
                answer.addProperty("message", refusal.getMessage());
            }
            send(http, 200, "application/json; charset=utf-8", answer.toString());
        } catch (RuntimeException e) {
            send(http, 500, "text/plain", String.valueOf(e));
        } finally {
            http.close();
        }
    }

    static void send(HttpExchange http, int code, String type, String body) throws IOException {
        send(http, code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange http, int code, String type, byte[] bytes) throws IOException {
        http.getResponseHeaders().set("Content-Type", type);
        http.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = http.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One request: its query and form parameters, its body, and the user its token names. */
    public class Exchange {
        public final HttpExchange http;
        private final Map<String, String> params = new LinkedHashMap<>();
        private byte[] body;
        boolean responded;

        Exchange(HttpExchange http) throws IOException {
            this.http = http;
            parse(http.getRequestURI().getRawQuery());
            String type = http.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body(), StandardCharsets.UTF_8));
            }
        }

        private void parse(String query) throws IOException {
            if (query == null || query.isEmpty()) {
                return;
            }
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        public byte[] body() throws IOException {
            if (body == null) {
                try (InputStream in = http.getRequestBody()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                    body = out.toByteArray();
                }
            }
            return body;
        }

        /** A query or form parameter, or null. */
        public String param(String name) {
            return params.get(name);
        }

        public int intParam(String name, int defaultValue) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? defaultValue : Integer.parseInt(value);
        }

        /** The uid of the token the request carries, or null. */
        public String uid() {
            String token = http.getRequestHeaders().getFirst("X-Token");
            return token == null ? null : tokens.get(token);
        }

        /** The signed-in user; a request without one is refused. */
        public JsonObject requireUser() {
            String uid = uid();
            if (uid == null) {
                throw new Refusal("请先登录");
            }
            return find("users", "uid", uid);
        }

        /** Answers with a page or a redirect instead of the JSON envelope. */
        public void respond(int code, String type, String body) throws IOException {
            respond(code, type, body.getBytes(StandardCharsets.UTF_8));
        }

        public void respond(int code, String type, byte[] body) throws IOException {
            responded = true;
            send(http, code, type, body);
        }
    }
}
