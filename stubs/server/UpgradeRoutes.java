package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.apache.commons.compress.compressors.bzip2.BZip2CompressorOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Locale;

/**
 * Part of the stand-in for the market's server (see MarketServer).
 * The upgrade check: the app sends its installed packages with their version codes and apk MD5s,
 * and gets a PatchInfo for each one the market holds in a higher version. Asked with patch=1, an
 * entry also names the patch from the installed apk when "apkPatches" has one from an apk of that
 * MD5, with the patch's length and the MD5 of the apk it makes. The apks ("apk" of an app, "from"
 * of a patch) and the patches made from them are served as files.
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
                    long length = patch(patch, app).length;
                    info.add("patchKey", patch.get("key"));
                    info.addProperty("patchSize", size(length));
                    info.addProperty("patchLength", length);
                    info.addProperty("patchMd5", md5(apk(app)));
                }
                upgrades.add(info);
            }
            return upgrades;
        });
        server.route("GET", "/apk/download", exchange -> {
            JsonObject app = server.find("apps", "apkId", String.valueOf(exchange.param("id")));
            if (app == null) {
                exchange.respond(404, "text/plain", "应用不存在");
            } else {
                exchange.respond(200, "application/vnd.android.package-archive", apk(app));
            }
            return null;
        });
        server.route("GET", "/apk/patch", exchange -> {
            JsonObject patch = server.find("apkPatches", "key", String.valueOf(exchange.param("key")));
            if (patch == null) {
                exchange.respond(404, "text/plain", "补丁不存在");
            } else {
                exchange.respond(200, "application/octet-stream",
                        patch(patch, server.find("apps", "packageName", patch.get("packageName").getAsString())));
            }
            return null;
        });
    }

    private static byte[] apk(JsonObject app) {
        return app.get("apk").getAsString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * The patch from its "from" apk to the app's apk, in the BSDIFF40 format: one control entry
     * adds the bytes the two share in length to the old ones, and the rest of the new apk is extra.
     */
    private static byte[] patch(JsonObject patch, JsonObject app) throws IOException {
        byte[] from = patch.get("from").getAsString().getBytes(StandardCharsets.UTF_8);
        byte[] to = apk(app);
        int common = Math.min(from.length, to.length);
        byte[] diff = new byte[common];
        for (int i = 0; i < common; i++) {
            diff[i] = (byte) (to[i] - from[i]);
        }
        ByteArrayOutputStream control = new ByteArrayOutputStream();
        control.write(offset(common));
        control.write(offset(to.length - common));
        control.write(offset(0));
        byte[] controlBlock = bzip2(control.toByteArray());
        byte[] diffBlock = bzip2(diff);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write("BSDIFF40".getBytes(StandardCharsets.US_ASCII));
        out.write(offset(controlBlock.length));
        out.write(offset(diffBlock.length));
        out.write(offset(to.length));
        out.write(controlBlock);
        out.write(diffBlock);
        out.write(bzip2(Arrays.copyOfRange(to, common, to.length)));
        return out.toByteArray();
    }

    // bsdiff's 8-byte number: the magnitude little-endian, the sign in the top bit.
    private static byte[] offset(long value) {
        byte[] bytes = new byte[8];
        long magnitude = Math.abs(value);
        for (int i = 0; i < 8; i++) {
            bytes[i] = (byte) (magnitude >>> (8 * i));
        }
        if (value < 0) {
            bytes[7] |= (byte) 0x80;
        }
        return bytes;
    }

    private static byte[] bzip2(byte[] data) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (BZip2CompressorOutputStream bzip2 = new BZip2CompressorOutputStream(out)) {
            bzip2.write(data);
        }
        return out.toByteArray();
    }

    private static String md5(byte[] data) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject findPatch(MarketServer server, String packageName, JsonElement apkMd5) {
        if (apkMd5 == null || apkMd5.isJsonNull()) {
            return null;
        }
        for (JsonElement element : server.list("apkPatches")) {
            JsonObject patch = element.getAsJsonObject();
            if (patch.get("packageName").getAsString().equals(packageName)
                    && md5(patch.get("from").getAsString().getBytes(StandardCharsets.UTF_8)).equals(apkMd5.getAsString())) {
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
