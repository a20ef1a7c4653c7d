/*
 * Tests the new app page, NewAppViewActivity, and provides awaitFrames and shows, which the other
 * app-page tests import. open builds the activity from an intent and finds its data binding
 * through the fab view; count tallies the server list items whose given key holds a value. The
 * tests cover loading the camera page and following it through the sign-in gate, market and
 * package links, a download through DownloadManager that succeeds or fails, an unknown package,
 * the folding introduction and the share link.
 */
package com.braritro.market.view.app;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.StandInServer;
import com.braritro.market.event.DownloadEvent;
import com.braritro.market.event.Event;
import com.braritro.market.util.EventSubscriber;
import com.braritro.market.databinding.NewAppViewBinding;
import com.braritro.market.manager.ActionManager;
import com.braritro.market.model.DownloadInfo;
import com.braritro.market.util.RxLogin;
import com.google.gson.JsonElement;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewAppViewActivityTest {
    @Rule
    public StandInServer server = new StandInServer();

    /** Like StandInServer.await, moving the clock on so bindings and pages lay out. */
    static void awaitFrames(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    /**
     * The view must be a TextView, or the cast throws.
     */
    static String text(View view) {
        return String.valueOf(((TextView) view).getText());
    }

    /** Whether a shown text view under root reads the text. */
    static boolean shows(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (root instanceof TextView && text.equals(text(root))) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private NewAppViewBinding open(Intent intent) {
        NewAppViewActivity activity = Robolectric.buildActivity(NewAppViewActivity.class, intent).setup().get();
        // The binding is found through the fab, a view the page's layout holds.
        return (NewAppViewBinding) android.databinding.DataBindingUtil.findBinding(activity.findViewById(R.id.fab));
    }

    /** How many items of the server's list have the value under the key. */
    private int count(String list, String key, String value) {
        int count = 0;
        for (JsonElement item : server.server.list(list)) {
            JsonElement element = item.getAsJsonObject().get(key);
            count += element != null && element.getAsString().equals(value) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void showsTheAppWithItsCommentsAndFollowsItAfterTheSignIn() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ActionManager.startAppViewActivity(caller, "com.example.camera");
        final NewAppViewBinding binding = open(shadowOf(caller).getNextStartedActivity());

        awaitFrames(() -> "相机".equals(text(binding.nameTextView)));
        // The follower count is read from the server, so the expected text does not rest on a
        // fixed number.
        final int followers = count("appFollows", "apkId", "31");
        assertTrue(shows(binding.getRoot(), "关注 " + followers));
        assertEquals(2, binding.recyclerView.getAdapter().getItemCount());
        // Two rows in the list and three pager pages; page 0 is the comment list.
        assertEquals(3, binding.viewPager.getAdapter().getCount());
        final CommentListFragment comments = (CommentListFragment) binding.viewPager.getAdapter()
                .instantiateItem(binding.viewPager, 0);
        // The comment list must end up holding exactly the server's feeds on tid 31.
        awaitFrames(() -> comments.getDataList().size() == count("feeds", "tid", "31"));
        assertTrue(comments.getDataList().size() > 0);

        binding.followLayout.performClick();
        // Signed out, the follow waits on the sign-in page; a collection meanwhile must not lose it.
        Intent gate = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity login = Robolectric.buildActivity(RxLogin.RequireLoginActivity.class, gate).setup().get();
        // The gate starts the sign-in page for a result, and that intent is kept to answer it
        // later.
        Intent page = shadowOf(login).getNextStartedActivityForResult().intent;
        // A weakly held object is reachable only through the probe, so the loop ends only after a
        // garbage collection has run. The follow waiting on sign-in must still finish after it.
        WeakReference<Object> probe = new WeakReference<>(new Object());
        while (probe.get() != null) {
            System.gc();
            Thread.sleep(10);
        }
        server.signIn("alice", "alice123");
        // Returning RESULT_OK for the kept intent ends the sign-in, and the waiting follow then
        // goes ahead.
        shadowOf(login).receiveResult(page, Activity.RESULT_OK, null);
        // The count rises by exactly one and the button reads as followed.
        awaitFrames(() -> shows(binding.getRoot(), "关注 " + (followers + 1)));
        assertTrue(shows(binding.getRoot(), "已关注"));
        assertTrue(server.server.list("appFollows").toString().contains("{\"uid\":\"1001\",\"apkId\":\"31\"}"));
    }

    @Test
    public void aMarketLinkOpensTheAppAndItsButtonDownloadsIt() throws Exception {
        // The link reaches the app page through the manifest's intent filter.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.camera"));
        // The link is resolved through the manifest's intent filters, which must point it at
        // NewAppViewActivity.
        ActivityInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo;
        assertEquals(NewAppViewActivity.class.getName(), target.name);
        // Making the intent explicit lets Robolectric build the resolved activity from it.
        intent.setClassName(target.packageName, target.name);
        final NewAppViewBinding binding = open(intent);
        awaitFrames(() -> "相机".equals(text(binding.nameTextView)));

        // Queuing tells the page, which reads the download's state again.
        final List<Event> events = new ArrayList<>();
        EventSubscriber subscriber = new EventSubscriber() {
            @Override
            protected void onEvent(Event event) {
                events.add(event);
            }
        };
        // The subscriber is registered only around the click, so the events caught are those the
        // click caused; the last of them must be a DownloadEvent.
        subscriber.register();
        binding.actionButton.performClick();
        subscriber.unregister();
        assertTrue(events.get(events.size() - 1) instanceof DownloadEvent);
        DownloadManager downloads = (DownloadManager) binding.getRoot().getContext().getSystemService(Context.DOWNLOAD_SERVICE);
        try (Cursor cursor = downloads.query(new DownloadManager.Query())) {
            assertTrue(cursor.moveToFirst());
            // The queued download's URI ends with the apk path for apk id 31.
            assertTrue(cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_URI)).endsWith(DownloadInfo.apkUrl("31")));
        }
        // finishDownloads completes the queued downloads; the button then offers to install.
        StandInServer.finishDownloads();
        awaitFrames(() -> shows(binding.actionButton, "安装"));
    }

    @Test
    public void aDownloadTheServerDoesNotHoldFailsAndIsOfferedAgain() throws Exception {
        final NewAppViewBinding binding = open(new Intent(Robolectric.setupActivity(Activity.class), NewAppViewActivity.class)
                .putExtra("PACKAGE_NAME", "com.example.camera"));
        awaitFrames(() -> "相机".equals(text(binding.nameTextView)));
        // The camera's entry, found by apk id 31, is removed from the server's apps list so the
        // download cannot be served; the button then offers a retry.
        server.server.list("apps").remove(server.server.find("apps", "apkId", "31"));
        binding.actionButton.performClick();
        StandInServer.finishDownloads();
        awaitFrames(() -> shows(binding.actionButton, "重试"));
    }

    @Test
    public void aBadPackageNameShowsTheFailure() throws Exception {
        Intent intent = new Intent(Robolectric.setupActivity(Activity.class), NewAppViewActivity.class)
                .putExtra("PACKAGE_NAME", "no.such.app");
        final NewAppViewBinding binding = open(intent);
        // An unknown package shows its failure text in the follow-count view, and the pager gets
        // no pages.
        awaitFrames(() -> binding.followCountView.getVisibility() == View.VISIBLE);
        assertEquals("应用不存在", text(binding.followCountView));
        assertEquals(0, binding.viewPager.getAdapter().getCount());
    }

    @Test
    public void aSearchLinkHandsOverToSearchAndNoPackageCloses() {
        // A search link with a query closes this page and starts another activity.
        Activity page = Robolectric.buildActivity(NewAppViewActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://search?q=" + Uri.encode("相机")))).setup().get();
        assertTrue(page.isFinishing());
        assertNotNull(shadowOf(page).getNextStartedActivity());

        // A search link without a query also closes the page.
        page = Robolectric.buildActivity(NewAppViewActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://search"))).setup().get();
        assertTrue(page.isFinishing());

        // A package link names the app in its opaque part and opens its page.
        page = Robolectric.buildActivity(NewAppViewActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("package:com.example.camera"))).setup().get();
        assertFalse(page.isFinishing());
    }

    @Test
    public void theIntroductionFoldsAndTheShareLinkIsOnTheSite() throws Exception {
        Intent intent = new Intent(Robolectric.setupActivity(Activity.class), NewAppViewActivity.class)
                .putExtra("PACKAGE_NAME", "com.example.camera");
        final NewAppViewBinding binding = open(intent);
        awaitFrames(() -> "相机".equals(text(binding.nameTextView)));
        // Taps toggle the introduction: the first sets 60 max lines, the second sets
        // Integer.MAX_VALUE.
        binding.downloadTextView.performClick();
        assertEquals(60, binding.downloadTextView.getMaxLines());
        binding.downloadTextView.performClick();
        assertEquals(Integer.MAX_VALUE, binding.downloadTextView.getMaxLines());

        Activity activity = (Activity) binding.getRoot().getContext();
        shadowOf(activity).clickMenuItem(R.id.action_share);
        // The started intent wraps the share intent under EXTRA_INTENT, as a chooser does; its
        // text must end with the site's apk URL for the package.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(server.url("apk/com.example.camera")));
    }
}
