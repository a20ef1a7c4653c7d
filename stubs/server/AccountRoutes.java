package server;

import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * Part of the stand-in for the market's server (see MarketServer).
 * Sign-in and the account: the plain login form, its check of user and password, and the account
 * info of the signed-in user.
 */
class AccountRoutes {
    private static final String FORM = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>登录</title></head><body>"
            + "<form method=\"post\" action=\"/auth/login\">%s"
            + "<p><input name=\"username\" placeholder=\"用户名\"></p>"
            + "<p><input name=\"password\" type=\"password\" placeholder=\"密码\"></p>"
            + "<p><button type=\"submit\">登录</button></p></form></body></html>";

    static void register(final MarketServer server) {
        server.route("GET", "/auth/login", exchange -> {
            exchange.respond(200, "text/html; charset=utf-8", String.format(FORM, ""));
            return null;
        });
        // A right user and password is answered with a redirect to /auth/done carrying a new
        // token, which the app's login page takes as success.
        server.route("POST", "/auth/login", exchange -> {
            JsonObject user = server.find("users", "userName", String.valueOf(exchange.param("username")));
            if (user == null || !user.get("password").getAsString().equals(exchange.param("password"))) {
                exchange.respond(200, "text/html; charset=utf-8", String.format(FORM, "<p>用户名或密码错误</p>"));
                return null;
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            String uid = user.get("uid").getAsString();
            server.tokens.put(token, uid);
            exchange.http.getResponseHeaders().set("Location", "/auth/done?uid=" + MarketServer.encode(uid) + "&token=" + token);
            exchange.respond(302, "text/plain", "");
            return null;
        });
        server.route("GET", "/auth/done", exchange -> {
            exchange.respond(200, "text/html; charset=utf-8", "<!DOCTYPE html><html><body>登录成功</body></html>");
            return null;
        });
        server.route("GET", "/v1/account/info", exchange -> {
            JsonObject user = exchange.requireUser();
            JsonObject info = new JsonObject();
            info.add("uid", user.get("uid"));
            info.add("userName", user.get("userName"));
            info.add("userAvatar", user.get("userAvatar"));
            info.addProperty("isAdmin", user.has("isAdmin") ? user.get("isAdmin").getAsInt() : 0);
            info.addProperty("isDeveloper", user.has("isDeveloper") ? user.get("isDeveloper").getAsInt() : 0);
            return info;
        });
        server.route("GET", "/v1/search/hotKeywords", exchange -> server.list("hotKeywords"));
    }
}
