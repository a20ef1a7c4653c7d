package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Locale;

/**
 * Part of the stand-in for the market's server (see MarketServer).
 * The upgrade check: the app sends its installed packages with their version codes and apk MD5s,
 * and gets a PatchInfo for each one the market holds in a higher version. Asked with patch=1, an
 * entry also names the patch from the installed apk when "apkPatches" has one for its MD5.
 */
class UpgradeRoutes {

    static void register(final MarketServer server) {
        server.route("POST", "/v1/upgrade/check", exchange -> {
            String apps = exchange.param("apps");
            if (apps == null) {
                throw new MarketServer.Refusal("缺少应用列表");
            }
            boolean withPatch = exchange.intParam("patch", 0) == 1;
            JsonArray upgrades = new JsonArray();
            for (JsonElement element : JsonParser.parseString(apps).getAsJsonArray()) {
                JsonObject installed = element.getAsJsonObject();
                String packageName = installed.get("packageName").getAsString();
                JsonObject app = server.find("apps", "packageName", packageName);
                if (app == null || app.get("versionCode").getAsInt() <= installed.get("versionCode").getAsInt()) {
                    continue;
                }
                JsonObject info = new JsonObject();
                info.addProperty("packageName", packageName);
                info.add("apkId", app.get("apkId"));
                info.add("displayVersionName", app.get("versionName"));
                info.add("versionName", app.get("versionName"));
                info.add("versionCode", app.get("versionCode"));
                info.addProperty("apkSize", size(app.get("apkLength").getAsLong()));
                info.add("lastUpdate", app.get("lastUpdate"));
                info.add("changeLog", app.get("changeLog"));
                info.add("logo", app.get("logo"));
                JsonObject patch = withPatch ? findPatch(server, packageName, installed.get("apkMd5")) : null;
                if (patch != null) {
                    info.add("patchKey", patch.get("key"));
                    info.addProperty("patchSize", size(patch.get("length").getAsLong()));
                    info.add("patchLength", patch.get("length"));
                    info.add("patchMd5", patch.get("md5"));
                }
                upgrades.add(info);
            }
            return upgrades;
        });
    }

    private static JsonObject findPatch(MarketServer server, String packageName, JsonElement apkMd5) {
        if (apkMd5 == null || apkMd5.isJsonNull()) {
            return null;
        }
        for (JsonElement element : server.list("apkPatches")) {
            JsonObject patch = element.getAsJsonObject();
            if (patch.get("packageName").getAsString().equals(packageName)
                    && patch.get("fromMd5").getAsString().equals(apkMd5.getAsString())) {
                return patch;
            }
        }
        return null;
    }

    private static String size(long bytes) {
        return bytes >= 1024 * 1024 ? String.format(Locale.US, "%.1fM", bytes / 1048576.0)
                : String.format(Locale.US, "%.1fK", bytes / 1024.0);
    }
}
