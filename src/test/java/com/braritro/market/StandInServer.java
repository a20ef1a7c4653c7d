package com.braritro.market;

import android.os.Looper;

import com.braritro.market.manager.DataManager;

import org.junit.rules.ExternalResource;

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
