package com.braritro.market.widget;

import android.app.Application;
import android.os.Looper;

import com.braritro.market.network.ClientException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** RevealFrameLayout's and RingProgressBar's levels, and the text ErrorDialogs shows for a failure. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void levelsAreHeldToTheirRange() {
        RevealFrameLayout reveal = new RevealFrameLayout(app);
        reveal.setRevealLevel(1.5f);
        assertEquals(1f, reveal.getRevealLevel(), 0f);
        reveal.setRevealLevel(-0.5f);
        assertEquals(0f, reveal.getRevealLevel(), 0f);

        RingProgressBar ring = new RingProgressBar(app, null);
        ring.setProgress(140);
        assertEquals(RingProgressBar.MAX, ring.getProgress());
        ring.setProgress(-3);
        assertEquals(0, ring.getProgress());
    }

    @Test
    public void aRevealRunsTheLevelFromNothingToAllAndAHideBack() {
        RevealFrameLayout reveal = new RevealFrameLayout(app);
        reveal.startReveal(100, 100, true, null);
        assertEquals(0f, reveal.getRevealLevel(), 0f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(1f, reveal.getRevealLevel(), 0f);

        reveal.startReveal(100, 100, false, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(0f, reveal.getRevealLevel(), 0f);
    }

    @Test
    public void aServerRefusalShowsTheServersTextEvenWhenWrapped() {
        assertEquals("已被封禁", ErrorDialogs.getErrorMessage(app, new RuntimeException(new ClientException(403, "已被封禁"))));
        assertEquals("请求失败（500）", ErrorDialogs.getErrorMessage(app, new ClientException(500, "")));
        assertEquals("网络连接失败，请检查网络后重试", ErrorDialogs.getErrorMessage(app, new IOException("reset")));
        assertEquals("出错了，请稍后重试", ErrorDialogs.getErrorMessage(app, new IllegalStateException("x")));
    }
}
