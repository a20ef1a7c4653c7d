package com.braritro.market;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;

import com.braritro.market.manager.DataManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

import server.MarketServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in server on a free port of this machine for one test and points the app's API
 * and site address settings at it.
 */
public class StandInServer extends ExternalResource {
    public MarketServer server;

    @Override
    protected void before() throws Throwable {
        server = MarketServer.start(0);
        DataManager.getInstance().getPreferencesEditor()
                .putString(DataManager.API_URL_KEY, server.getUrl())
                .putString(DataManager.SITE_URL_KEY, server.getUrl())
                .commit();
    }

    @Override
    protected void after() {
        server.stop();
    }

    public String url(String path) {
        return server.getUrl() + path;
    }

    /** Signs the user in through the server's form and stores the session, as the login page does. */
    public void signIn(String user, String password) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url("auth/login")).openConnection();
        connection.setInstanceFollowRedirects(false);
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("username=" + user + "&password=" + password).getBytes(StandardCharsets.UTF_8));
        }
        Uri done = Uri.parse(connection.getHeaderField("Location"));
        DataManager.getInstance().getLoginSession().login(done.getQueryParameter("uid"), done.getQueryParameter("token"));
    }

    /** The data of the server's answer to a GET of the path, as the signed-in user if there is one. */
    public JsonElement getData(String path) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url(path)).openConnection();
        if (DataManager.getInstance().getLoginSession().isLogin()) {
            connection.setRequestProperty("X-Token", DataManager.getInstance().getLoginSession().getToken());
        }
        try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            return JsonParser.parseString(scanner.useDelimiter("\\A").next()).getAsJsonObject().get("data");
        }
    }

    /**
     * Does for the queued downloads what DownloadManager does on a device and not under
     * Robolectric: fetches each into its file, marks it finished or failed, and broadcasts that.
     */
    public static void finishDownloads() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        DownloadManager downloads = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        List<Long> ids = new ArrayList<>();
        try (Cursor cursor = downloads.query(new DownloadManager.Query())) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_ID)));
            }
        }
        for (long id : ids) {
            ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(downloads).getRequest(id));
            if (request.getStatus() == DownloadManager.STATUS_SUCCESSFUL || request.getStatus() == DownloadManager.STATUS_FAILED) {
                continue;
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(request.getUri().toString()).openConnection();
            if (connection.getResponseCode() == 200) {
                File file = new File(request.getDestination().getPath());
                file.getParentFile().mkdirs();
                try (InputStream in = connection.getInputStream()) {
                    Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
                request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
            } else {
                request.setStatus(DownloadManager.STATUS_FAILED);
            }
            context.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds, as results of background requests arrive
     * there; fails after ten seconds.
     */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
