/*
 * open() gives the sheet a callback that records "opened" and "closed" in events, starts it 400
 * below its place, and lays it out 400 high. settle() then runs the main looper long enough for
 * the slide to finish. drag() feeds raw touch events straight into onTouchEvent, so no parent can
 * intercept them. The tests check the resulting translationY and the order of the recorded events.
 */
package com.braritro.market.widget.view;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The sheet slides up once laid out, and out of the bottom when closed or dragged far enough. */
@RunWith(RobolectricTestRunner.class)
public class SlideUpViewTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * JUnit makes a new instance for each test, so each test gets a fresh view and an empty event
     * list.
     */
    private final SlideUpView view = new SlideUpView(activity, null);
    private final List<String> events = new ArrayList<>();

    /** A sheet 400 high, laid out and slid into place. */
    private void open() {
        view.setCallback(new SlideUpView.Callback() {
            @Override
            public void onSlide(int offset) {
            }

            @Override
            public void onOpened() {
                events.add("opened");
            }

            @Override
            public void onClosed() {
                events.add("closed");
            }
        });
        // An initial translation equal to the height puts the sheet fully out of the bottom, so
        // opening runs from 400 to 0.
        view.setInitTranslationY(400);
        view.layout(0, 0, 100, 400);
        settle();
    }

    private void settle() {
        // 300 ms is taken to be long enough for any slide, open, close or spring back, to end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Drags the sheet down by distance past the touch slop and lets go. */
    private void drag(int distance) {
        // The first move goes one pixel past the touch slop, so the drag has begun there, and
        // distance is measured from this point.
        int start = 10 + ViewConfiguration.get(activity).getScaledTouchSlop() + 1;
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 10, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 50, start, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 50, start + distance, 0));
        // The sheet follows the finger 1:1, so its translation equals the distance, within half a
        // pixel.
        assertEquals(distance, view.getTranslationY(), 0.5f);
        view.onTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 50, start + distance, 0));
        settle();
    }

    @Test
    public void opensOnceLaidOutAndClosesOutOfTheBottom() {
        open();
        assertEquals(0f, view.getTranslationY(), 0f);
        assertEquals(Collections.singletonList("opened"), events);

        view.close();
        settle();
        assertEquals(400f, view.getTranslationY(), 0f);
        assertEquals(Arrays.asList("opened", "closed"), events);
    }

    @Test
    public void aDragClosesOnlyPastAQuarterOfTheHeight() {
        open();
        // 90 is less than a quarter of 400 (100), so the sheet springs back to 0 and no close is
        // reported.
        drag(90);
        assertEquals(0f, view.getTranslationY(), 0f);
        assertEquals(Collections.singletonList("opened"), events);

        // 110 is past 100, so the sheet leaves through the bottom and onClosed fires once.
        drag(110);
        assertEquals(400f, view.getTranslationY(), 0f);
        assertEquals(Arrays.asList("opened", "closed"), events);
    }
}
