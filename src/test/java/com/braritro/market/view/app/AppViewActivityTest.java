/*
 * Tests the app information page, AppViewActivity. open signs in as alice, starts the page through
 * startAppInfoActivity from a plain caller activity, takes the RecyclerView as the first child of
 * app_view_recycler, and waits until the adapter holds the expected number of rows. row finds the
 * first position whose view type equals a given layout id, scrolls there and waits for its holder.
 * The tests check the shown texts and, after the follow, rating and gift actions, the server's
 * "follows", "ratings" and "giftCodes" lists.
 */
package com.braritro.market.view.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import com.braritro.market.R;
import com.braritro.market.StandInServer;
import com.braritro.market.databinding.AppViewBinding;
import com.braritro.market.manager.ActionManager;
import com.braritro.market.event.FeedPostedEvent;
import com.braritro.market.manager.DataManager;
import com.braritro.market.model.Feed;
import com.braritro.market.util.KeyboardUtils;

import org.greenrobot.eventbus.EventBus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.braritro.market.view.app.NewAppViewActivityTest.awaitFrames;
import static com.braritro.market.view.app.NewAppViewActivityTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppViewActivityTest {
    @Rule
    public StandInServer server = new StandInServer();

    /**
     * Both fields are set by open and used by row and the tests after it.
     */
    private AppViewActivity activity;
    private RecyclerView list;

    /** Opens the camera's information page as the app page's arrow does, once its rows are there. */
    private void open() throws Exception {
        // Base info, ratings, the developer, the comment title, then the one comment.
        open("com.example.camera", "相机", 5);
    }

    private void open(String packageName, String name, final int rows) throws Exception {
        server.signIn("alice", "alice123");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Only the package name and the display name are passed; the other arguments are null.
        ActionManager.startAppInfoActivity(caller, null, packageName, null, name, null);
        activity = Robolectric.buildActivity(AppViewActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        // The list is taken as the first child of the app_view_recycler container, not as that
        // view itself.
        list = (RecyclerView) ((ViewGroup) activity.findViewById(R.id.app_view_recycler)).getChildAt(0);
        // The expected row count tells each caller's page apart: 5 for the camera with one
        // comment, 4 for the notes app with none.
        awaitFrames(() -> list.getAdapter().getItemCount() == rows);
    }

    /** The row of the layout, scrolled into view. */
    private View row(int layout) throws Exception {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // View types are compared with layout resource ids, so the adapter uses the layout id
            // as its view type.
            if (list.getAdapter().getItemViewType(i) == layout) {
                final int position = i;
                list.scrollToPosition(position);
                awaitFrames(() -> list.findViewHolderForAdapterPosition(position) != null);
                return list.findViewHolderForAdapterPosition(position).itemView;
            }
        }
        // A layout the adapter never shows fails the test, with that layout id in the message.
        throw new AssertionError("no row " + layout);
    }

    @Test
    public void showsTheAppsRowsAndCommentsAndFollowsItsDeveloper() throws Exception {
        open();
        // Position 4, the fifth row, is the one comment's feed item.
        assertEquals(R.layout.item_feed_view, list.getAdapter().getItemViewType(4));
        assertTrue(shows(row(R.layout.item_app_view_comment_title), "评论 (1)"));

        row(R.layout.item_developer_card).findViewById(R.id.follow_view).performClick();
        // Follow goes to the server; the test polls its follows list until user 1001 follows 1002.
        awaitFrames(() -> server.server.list("follows").toString().contains("{\"uid\":\"1001\",\"followUid\":\"1002\"}"));
    }

    @Test
    public void showsTheVersionAndTheRatingsTheServerHolds() throws Exception {
        // Base info, ratings, the developer and the comment title: no comment yet.
        open("com.example.notes", "笔记", 4);
        // Version 3.1 and size 2.0M are expected in one text view, joined by a middle dot.
        assertTrue(shows(row(R.layout.item_app_view_base_info), "3.1 · 2.0M"));
        assertTrue(shows(row(R.layout.item_app_view_interactive), "1人评分"));
        // The score text is searched over the whole window, not only within one row.
        assertTrue(shows(activity.getWindow().getDecorView(), "4.0分"));
    }

    @Test
    public void ratesTheAppAndFetchesItsGift() throws Exception {
        open();
        // Tapping the rating view opens a dialog after the looper idles; four stars are set on its
        // first RatingBar and the positive button confirms.
        row(R.layout.item_app_view_interactive).findViewById(R.id.rating_view).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AlertDialog rating = (AlertDialog) ShadowDialog.getLatestDialog();
        KeyboardUtils.findViewOfType(rating.getWindow().getDecorView(), RatingBar.class).setRating(4);
        rating.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Rating 4 must be stored for user 1001 against apk id 31, the camera.
        awaitFrames(() -> server.server.list("ratings").toString().contains("{\"uid\":\"1001\",\"apkId\":\"31\",\"rating\":4}"));

        row(R.layout.item_app_view_base_info).findViewById(R.id.fetch_gift_view).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The gift dialog is kept so the wait below can tell when a newer dialog has replaced it.
        final AlertDialog gift = (AlertDialog) ShadowDialog.getLatestDialog();
        gift.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitFrames(() -> ShadowDialog.getLatestDialog() != gift);
        // The code is read from the server's first giftCodes entry and must be shown in the new
        // dialog after the prefix.
        String code = server.server.list("giftCodes").get(0).getAsJsonObject().get("code").getAsString();
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "礼包码：" + code));
    }

    @Test
    public void theExtensionBarShowsTheMenuCardsAndOpensThem() throws Exception {
        open();
        // The page's binding is found through the app_view_recycler view, and through it the
        // extension bar.
        AppViewBinding binding = DataBindingUtil.findBinding(activity.findViewById(R.id.app_view_recycler));
        View bar = binding.extensionBar;
        assertTrue(shows(bar, "开发者"));
        assertTrue(shows(bar, "官网"));
        // The comment count reads 1, matching the camera's single comment.
        assertEquals("1", String.valueOf(((android.widget.TextView) bar.findViewById(R.id.comment_count)).getText()));

        ViewGroup menu = (ViewGroup) bar.findViewById(R.id.extend_menu);
        // The second card of the extend menu opens the site: a VIEW intent for the server's camera
        // URL.
        menu.getChildAt(1).performClick();
        Intent site = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals(server.url("camera"), site.getDataString());

        bar.findViewById(R.id.comment_box).performClick();
        // Tapping the comment box starts an activity; only that it starts is checked.
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aCommentPostedOnTheAppJoinsItsListAndTheBaseInfoPageHasItsRows() throws Exception {
        open();
        // The comment's tid 31 is the camera's apk id, so the page takes it as its own.
        Feed feed = DataManager.getInstance().getGson().fromJson("{\"entityType\":\"feed\",\"id\":\"99\",\"feedType\":\"comment\","
                + "\"tid\":\"31\",\"message\":\"新评论\",\"userName\":\"alice\",\"uid\":\"1001\"}", Feed.class);
        EventBus.getDefault().post(new FeedPostedEvent(feed));
        // The count is asserted right after the post with no wait: five rows become six.
        assertEquals(6, list.getAdapter().getItemCount());
        assertTrue(shows(row(R.layout.item_feed_view), "新评论"));

        // AppBaseInfoActivity is opened directly by package name, without going through
        // ActionManager.
        Intent intent = new Intent(activity, AppBaseInfoActivity.class).putExtra("PACKAGE_NAME", "com.example.camera");
        Activity page = Robolectric.buildActivity(AppBaseInfoActivity.class, intent).setup().get();
        final RecyclerView rows = (RecyclerView) ((ViewGroup) page.findViewById(R.id.app_view_recycler)).getChildAt(0);
        // Base info, ratings and the developer.
        awaitFrames(() -> rows.getAdapter().getItemCount() == 3);
    }
}
