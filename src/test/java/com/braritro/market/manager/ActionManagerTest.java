/*
 * Calls ActionManager's static starters with the Application as context. It reads back each Intent
 * Robolectric records and checks its action, target, data and flags.
 */
package com.braritro.market.manager;

import android.app.Application;
import android.content.Intent;

import com.braritro.market.util.RxLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Intents ActionManager starts: this app's screens, Android's own, and the site's pages. */
@RunWith(RobolectricTestRunner.class)
public class ActionManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void signInOpensTheLoginScreenWhenSignedOut() {
        ActionManager.startLoginActivity(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(RxLogin.RequireLoginActivity.class.getName(), started.getComponent().getClassName());
        // The time extra must be set; a missing one reads as 0.
        assertTrue(started.getLongExtra("time", 0) > 0);
    }

    @Test
    public void sharingAndMarketLinksUseAndroidsOwnIntents() {
        ActionManager.shareText(app, "分享", "A", "https://x.example/a");
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the title and wraps the ACTION_SEND Intent, which carries the link.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://x.example/a", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("分享", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));

        ActionManager.openInMarket(app, "m.market", null, "a.app");
        Intent market = shadowOf(app).getNextStartedActivity();
        assertEquals("market://details?id=a.app", market.getDataString());
        assertEquals("m.market", market.getPackage());
    }

    @Test
    public void aScreenTheAppDoesNotHoldOpensTheItemsPageOnTheSite() {
        // commit writes the base address synchronously, before the call reads it.
        DataManager.getInstance().getPreferencesEditor().putString(DataManager.SITE_URL_KEY, "https://site.example/m").commit();
        ActionManager.startFeedDetailActivity(app, "42", null);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // The item's page is the base address plus /feed/ and the id.
        assertEquals("https://site.example/m/feed/42", started.getDataString());
        // Started from the application, outside any task.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
