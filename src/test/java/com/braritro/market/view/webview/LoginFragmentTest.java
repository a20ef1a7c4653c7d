/*
 * Covers sign-in through the server's web page. The login fragment opens in a SimpleActivity and
 * loads the page, but Robolectric's WebView renders nothing, so the test posts the form itself
 * with HttpURLConnection. The redirect target the server answers with is handed to the page's
 * WebViewClient, which stores the session and ends the activity with RESULT_OK. A second case
 * checks that refreshing the account with no user signed in fails with the server's message.
 */
package com.braritro.market.view.webview;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.braritro.market.StandInServer;
import com.braritro.market.account.UserSession;
import com.braritro.market.manager.DataManager;
import com.braritro.market.network.ClientException;
import com.braritro.market.view.base.SimpleActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {
    @Rule
    public StandInServer server = new StandInServer();

    /** Submits the sign-in form as the page does; returns where the server sends the page next. */
    private String submit(String user, String password) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url("auth/login")).openConnection();
        // Redirects are not followed, so the Location header of the first answer can be returned.
        // An answer without that header gives null, which is what a failed sign-in yields below.
        connection.setInstanceFollowRedirects(false);
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            // The body sends the two form fields in the shape the Content-Type above declares.
            out.write(("username=" + user + "&password=" + password).getBytes(StandardCharsets.UTF_8));
        }
        // Asking for the response code sends the request and waits for the answer before the
        // header is read.
        connection.getResponseCode();
        return connection.getHeaderField("Location");
    }

    @Test
    public void signInThroughTheServersPageStoresTheSession() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // requestCode makes this a start for a result, which is why the recorded intent is read
        // from the for-result record below.
        SimpleActivity.builder(caller).fragmentClass(LoginFragment.class).requestCode(2311)
                .addArgs("external_url", "https://account.market.example/auth/login").start();
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        final ActivityController<SimpleActivity> controller = Robolectric.buildActivity(SimpleActivity.class, intent).setup();
        // The WebView is the first child of the activity's content view.
        WebView page = (WebView) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
        // The page actually loaded is the server's auth/login address, not the external_url given.
        assertEquals(server.url("auth/login"), shadowOf(page).getLastLoadedUrl());

        UserSession session = DataManager.getInstance().getLoginSession();
        // A wrong password brings no redirect, and the session stays signed out.
        assertNull(submit("alice", "wrong"));
        assertFalse(session.isLogin());

        String done = submit("alice", "alice123");
        // done is a path that starts with a slash; substring(1) drops the slash so server.url can
        // join it. Handing the full address to shouldOverrideUrlLoading, as the page's navigation
        // would, returns true and signs the session in.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, server.url(done.substring(1))));
        assertTrue(session.isLogin());
        // The activity finishes after the session is stored, so wait for that before reading its
        // result.
        StandInServer.await(() -> controller.get().isFinishing());
        assertEquals("1001", session.getUid());
        assertEquals("alice", session.getUserName());
        assertTrue(session.isAdmin());
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).getResultCode());
    }

    @Test
    public void accountInfoIsRefusedWithoutAUser() {
        try {
            // Nobody has signed in, so the refresh is refused, and toBlocking rethrows the
            // ClientException here.
            DataManager.getInstance().refreshAccount().toBlocking().first();
            fail();
        } catch (ClientException e) {
            assertEquals("请先登录", e.getMessage());
        }
    }
}
