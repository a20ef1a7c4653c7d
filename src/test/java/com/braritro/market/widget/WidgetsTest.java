/*
 * Each test builds its own widgets on the Robolectric application or a plain activity, and checks
 * only what the widgets' getters, the static ErrorDialogs lookup or the started intent report.
 * Animations are run by idling the paused main looper for a fixed time rather than by waiting.
 */
package com.braritro.market.widget;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.braritro.market.network.ClientException;
import com.braritro.market.view.search.SearchResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** RevealFrameLayout's and RingProgressBar's levels, TagsView's tags, and the text ErrorDialogs shows for a failure. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void levelsAreHeldToTheirRange() {
        RevealFrameLayout reveal = new RevealFrameLayout(app);
        // Values past either end are clamped rather than rejected: 1.5 reads back as 1 and -0.5 as
        // 0.
        reveal.setRevealLevel(1.5f);
        assertEquals(1f, reveal.getRevealLevel(), 0f);
        reveal.setRevealLevel(-0.5f);
        assertEquals(0f, reveal.getRevealLevel(), 0f);

        RingProgressBar ring = new RingProgressBar(app, null);
        // 140 comes back as MAX and -3 as 0, so the ring never holds a value outside 0 to MAX.
        ring.setProgress(140);
        assertEquals(RingProgressBar.MAX, ring.getProgress());
        ring.setProgress(-3);
        assertEquals(0, ring.getProgress());
    }

    @Test
    public void aRevealRunsTheLevelFromNothingToAllAndAHideBack() {
        RevealFrameLayout reveal = new RevealFrameLayout(app);
        reveal.startReveal(100, 100, true, null);
        // The level is 0 right after the start, before any frame has run.
        assertEquals(0f, reveal.getRevealLevel(), 0f);
        // 400 ms on the looper is taken to be longer than the reveal animation, so it must have
        // ended at 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(1f, reveal.getRevealLevel(), 0f);

        reveal.startReveal(100, 100, false, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(0f, reveal.getRevealLevel(), 0f);
    }

    @Test
    public void aServerRefusalShowsTheServersTextEvenWhenWrapped() {
        // The ClientException is only the cause here, so the lookup must look through wrapping
        // exceptions to find the server's message.
        assertEquals("已被封禁", ErrorDialogs.getErrorMessage(app, new RuntimeException(new ClientException(403, "已被封禁"))));
        // With an empty server message, the text falls back to one that carries the status code.
        assertEquals("请求失败（500）", ErrorDialogs.getErrorMessage(app, new ClientException(500, "")));
        assertEquals("网络连接失败，请检查网络后重试", ErrorDialogs.getErrorMessage(app, new IOException("reset")));
        assertEquals("出错了，请稍后重试", ErrorDialogs.getErrorMessage(app, new IllegalStateException("x")));
    }

    @Test
    public void tagsShowTheKeywordsAndATapOutsideTheSearchScreenOpensItsResults() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TagsView tags = new TagsView(activity, null);
        tags.setKeywords(Collections.singletonList("旧"));
        // The second call replaces the first list: the blank and null entries are dropped and the
        // others trimmed, leaving two tags.
        tags.setKeywords(Arrays.asList(" 相机 ", " ", null, "音乐"));
        assertEquals(2, tags.getChildCount());
        assertEquals("相机", ((TextView) tags.getChildAt(0)).getText().toString());

        tags.getChildAt(0).performClick();
        // The host is a plain Activity, not the search screen, so the tap starts
        // SearchResultActivity with the trimmed keyword as its "keyword" extra.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("相机", started.getStringExtra("keyword"));
    }
}
