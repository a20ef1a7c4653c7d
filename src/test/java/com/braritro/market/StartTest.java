/*
 * Drives the app under Robolectric from the launcher to an app page, printing each screen's
 * visible texts on the way. The search screen is built from the package's launch Intent, and each
 * later screen is built from the Intent its predecessor recorded as started, so the steps only
 * work in this order. Between steps the test waits until a screen's server data has arrived. Both
 * the printout and the final assertions read the texts helper.
 */
package com.braritro.market;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.braritro.market.view.app.NewAppViewActivity;
import com.braritro.market.view.base.refresh.RefreshRecyclerFragment;
import com.braritro.market.view.search.SearchActivity;
import com.braritro.market.view.search.SearchResultActivity;
import com.braritro.market.widget.InstantAutoComplete;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start, as the README runs it: the stand-in server, then the launcher as Android
 * starts it, printing what each screen shows on the way from a search to an app page.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public StandInServer server = new StandInServer();

    /** The texts and hints of the shown text views, in layout order. */
    private static List<String> texts(View view, List<String> out) {
        // A hidden view is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // Text wins over the hint; an empty view with hint q is listed as [q], so the printout
            // tells hints apart from text.
            if (text.length() > 0) {
                out.add(text.toString());
            } else if (hint != null && hint.length() > 0) {
                out.add("[" + hint + "]");
            }
        } else if (view instanceof ViewGroup) {
            // Recursion is depth first by child index, so the list follows layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    private static void print(String screen, View root) {
        System.out.println(screen + ": " + texts(root, new ArrayList<String>()));
    }

    @Test
    public void theLauncherStartsAndASearchReachesAnAppPage() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        final SearchActivity search = Robolectric.buildActivity(SearchActivity.class, launch).setup().get();
        // Waits until the search screen's request has stored HOT_SEARCH_KEYWORDS, so the printout
        // includes that data.
        StandInServer.await(() -> DataManager().getPreferencesString("HOT_SEARCH_KEYWORDS", null) != null);
        print("Search", search.getWindow().getDecorView());

        // The box is the second child of the navigation button's parent; changing that layout's
        // child order breaks the cast.
        InstantAutoComplete box = (InstantAutoComplete) ((ViewGroup) search.findViewById(R.id.navigation_button).getParent()).getChildAt(1);
        box.setText("相机");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Robolectric only records started activities, so each next screen is built from the
        // recorded Intent.
        final SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class,
                shadowOf(search).getNextStartedActivity()).setup().get();
        final RecyclerView list = ((RefreshRecyclerFragment) results.getFragmentManager()
                .findFragmentById(R.id.toolbar_content_fragment)).getRecyclerView();
        StandInServer.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // A RecyclerView creates its rows only during layout; without these calls getChildAt(0)
        // below would have no row to click.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        print("Results", results.getWindow().getDecorView());

        list.getChildAt(0).performClick();
        Intent page = shadowOf(results).getNextStartedActivity();
        // With a logo the page waits for its shared element transition, which Robolectric doesn't play.
        page.removeExtra("LOGO");
        final NewAppViewActivity app = Robolectric.buildActivity(NewAppViewActivity.class, page).setup().get();
        long end = System.currentTimeMillis() + 10000;
        // The header's counts read "null" until the app has come from the server.
        while (texts(app.getWindow().getDecorView(), new ArrayList<String>()).toString().contains("null")
                && System.currentTimeMillis() < end) {
            // Advances the main looper by 20 ms of fake time so posted callbacks run, then sleeps
            // 10 ms of real time to let the response arrive.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        print("App page", app.getWindow().getDecorView());
        // The clicked first row must be the camera app.
        assertEquals("com.example.camera", app.getIntent().getStringExtra("PACKAGE_NAME"));
        List<String> shown = texts(app.getWindow().getDecorView(), new ArrayList<String>());
        assertTrue(shown.contains("相机"));
        assertTrue(shown.contains("评论 1"));
    }

    /**
     * Fully qualified because DataManager is not imported; the await lambda above calls this
     * method.
     */
    private static com.braritro.market.manager.DataManager DataManager() {
        return com.braritro.market.manager.DataManager.getInstance();
    }
}
