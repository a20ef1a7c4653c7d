/*
 * Walks from the launch intent through search, the results list, an app page and its tabs, a
 * feed's picture, the fab and the arrow, building each screen with Robolectric while the
 * StandInServer rule is in place. open builds the activity that an intent names, lets settle run
 * the main looper, and then uses faults to require that every shown text, picture and clickable
 * view has a size and lies on the screen. tap sends a real touch down and up at a view's centre,
 * and tapToStart returns the intent that tap started, which the next open then builds.
 */
package com.braritro.market.view;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.StandInServer;
import com.braritro.market.view.app.AppViewActivity;
import com.braritro.market.view.app.NewAppViewActivity;
import com.braritro.market.view.base.refresh.RefreshRecyclerFragment;
import com.braritro.market.view.feed.post.NewFeedActivity;
import com.braritro.market.view.search.SearchActivity;
import com.braritro.market.view.search.SearchResultActivity;
import com.braritro.market.view.user.UserSpaceActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens within three touches of the start, laid out with real text on a phone of 360 by
 * 740 dp and reached by touches at the places where their controls show.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class PhoneScreensTest {
    /**
     * As a JUnit rule, the server is set up before the test and torn down after it.
     */
    @Rule
    public StandInServer server = new StandInServer();

    /**
     * Each of the 80 rounds moves the looper's clock 20 ms, 1.6 s in all, and sleeps 10 ms of real
     * time. The sleeps give work on other threads time to post its results between rounds.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 80; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) throws InterruptedException {
        // A tap that started some other screen fails here, before the wrong activity is built.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so its views are laid out.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        View root = activity.getWindow().getDecorView();
        List<String> faults = faults(root, root, false, new ArrayList<String>());
        assertTrue(type.getSimpleName() + ": " + faults, faults.isEmpty());
        return activity;
    }

    /**
     * These are views whose children may lie past the screen's edges by design.
     */
    private static boolean scrolls(View view) {
        return view instanceof ScrollView || view instanceof NestedScrollView || view instanceof RecyclerView
                || view instanceof AbsListView || view instanceof ViewPager || view instanceof AppBarLayout;
    }

    /**
     * A clickable group with no visible child shows nothing and isn't checked.
     */
    private static boolean showsChild(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i).getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }

    /** Shown texts, pictures and controls that are 0 px or lie off the screen (off its length only outside scrolling views). */
    private static List<String> faults(View root, View view, boolean inScroll, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        // A text view counts only with text and an image view only with a drawable. Any other view
        // counts only when it is clickable and, if it is a group, shows a child.
        boolean shows = view instanceof TextView ? ((TextView) view).getText().length() > 0
                : view instanceof ImageView ? ((ImageView) view).getDrawable() != null
                : view.hasOnClickListeners() && !(view instanceof ViewGroup && !showsChild((ViewGroup) view));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // A zero width or height is always a fault. Lying off the screen counts only outside
        // scrolling views; for example, a view whose left edge is at the root's width lies wholly
        // to its right.
        if (shows && (view.getWidth() == 0 || view.getHeight() == 0
                || !inScroll && (at[0] >= root.getWidth() || at[0] + view.getWidth() <= 0
                || at[1] >= root.getHeight() || at[1] + view.getHeight() <= 0))) {
            out.add(view + (view instanceof TextView ? " '" + ((TextView) view).getText() + "'" : "")
                    + " at " + at[0] + "," + at[1] + " " + view.getWidth() + "x" + view.getHeight());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Once a scrolling view is passed, every view below it is exempt from the
                // off-screen check.
                faults(root, ((ViewGroup) view).getChildAt(i), inScroll || scrolls(view), out);
            }
        }
        return out;
    }

    /** A finger's tap on the middle of the view, where it shows on the screen. */
    private static void tap(Activity activity, View view) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // A view at 100,200 that is 80 by 40 gets tapped at 140,220.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        // The centre must lie strictly inside the window, or the touch would miss.
        assertTrue(view + " at " + x + "," + y, x > 0 && y > 0 && x < root.getWidth() && y < root.getHeight());
        long now = SystemClock.uptimeMillis();
        // The down and the up come 50 ms apart at the same point, which makes a tap. settle then
        // lets the click handler run and post its work.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    private static Intent tapToStart(Activity activity, View view) throws InterruptedException {
        tap(activity, view);
        // getNextStartedActivity takes the intent off the queue, so a later tap on this activity
        // reads only its own start.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("a tap on " + view + " starts nothing", next);
        return next;
    }

    /**
     * Searches depth first and returns the view itself if it matches, otherwise the first match in
     * child order, or null.
     */
    private static View child(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = child(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theScreensNearTheStartShowTheirControlsAndAnswerTouches() throws Exception {
        // Frames wait for the clock, which settle() moves, so an endless progress animation
        // can't keep the looper busy.
        ShadowChoreographer.setPaused(true);
        server.signIn("alice", "alice123");
        // The app's own launch intent must lead to SearchActivity, which open checks.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        SearchActivity search = open(SearchActivity.class, launch);
        ((TextView) ((ViewGroup) search.findViewById(R.id.navigation_button).getParent()).getChildAt(1)).setText("相机");
        // The text must be set before the search button is tapped, so there is something to search
        // for.
        SearchResultActivity results = open(SearchResultActivity.class, tapToStart(search, search.findViewById(R.id.search_button)));

        // The tap goes to the first row of the results fragment's list.
        RecyclerView list = ((RefreshRecyclerFragment) results.getFragmentManager()
                .findFragmentById(R.id.toolbar_content_fragment)).getRecyclerView();
        Intent page = tapToStart(results, list.getChildAt(0));
        // With a logo the page waits for its shared element transition, which Robolectric doesn't play.
        page.removeExtra("LOGO");
        NewAppViewActivity app = open(NewAppViewActivity.class, page);

        TabLayout tabs = (TabLayout) app.findViewById(R.id.tabs);
        // The tab strip is the TabLayout's first child. Its second tab must move the pager to page
        // 1, and then the first tab is tapped to go back.
        tap(app, ((ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        assertEquals(1, ((ViewPager) app.findViewById(R.id.view_pager)).getCurrentItem());
        tap(app, ((ViewGroup) tabs.getChildAt(0)).getChildAt(0));
        View feed = ((RecyclerView) child(((ViewPager) app.findViewById(R.id.view_pager)).getChildAt(0), RecyclerView.class)).getChildAt(0);
        // The first picture inside the feed's content view should open the author's space.
        Intent user = tapToStart(app, child(feed.findViewById(R.id.feed_content_view), ImageView.class));
        // This extra is dropped before the screen is built, as LOGO was above.
        user.removeExtra("EXTRA_TOPIC_LOGO");
        open(UserSpaceActivity.class, user);
        // The app page stays the tapping activity, so the fab and then the arrow each start a
        // screen from it.
        open(NewFeedActivity.class, tapToStart(app, app.findViewById(R.id.fab)));
        open(AppViewActivity.class, tapToStart(app, app.findViewById(R.id.arrow_view)));
    }
}
