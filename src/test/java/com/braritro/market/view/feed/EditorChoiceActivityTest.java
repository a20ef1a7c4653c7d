/*
 * Tests the editor's choice feed list against the StandInServer rule. start launches the activity
 * through ActionManager, builds it from the captured intent and waits for a given row count.
 * Helpers lay the RecyclerView out at a fixed size so view holders exist, open a row's long-press
 * menu from the latest dialog, and read or add feeds in the server's stored feeds. The tests cover
 * row order, likes and favorites reaching the server and the rows, reply and post events from the
 * event bus, an admin delete after confirm, and paging on scroll plus a refresh adding new feeds
 * on top. menu and row are package-visible so CoolShareDialogTest can reuse them.
 */
package com.braritro.market.view.feed;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.StandInServer;
import com.braritro.market.event.FeedPostedEvent;
import com.braritro.market.event.FeedReplyEvent;
import com.braritro.market.manager.ActionManager;
import com.braritro.market.manager.DataManager;
import com.braritro.market.model.Entity;
import com.braritro.market.model.Feed;
import com.braritro.market.model.FeedReply;
import com.braritro.market.util.KeyboardUtils;
import com.braritro.market.viewholder.FeedViewHolder;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The editor's choice feeds: the list, a like from a row, and the row's other actions. */
@RunWith(RobolectricTestRunner.class)
public class EditorChoiceActivityTest {
    @Rule
    public StandInServer server = new StandInServer();

    /**
     * Only start sets this controller, and it keeps the activity alive for the rest of the test.
     */
    private ActivityController<EditorChoiceActivity> controller;

    private FeedListFragment start() throws Exception {
        // By default two chosen feeds load.
        return start(2);
    }

    private FeedListFragment start(final int rows) throws Exception {
        // The application shadow captures the start intent. It is then built into a real activity
        // so the title extra is applied.
        ActionManager.startEditorChoiceActivity(RuntimeEnvironment.getApplication(), "编辑精选");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        controller = Robolectric.buildActivity(EditorChoiceActivity.class, intent).setup();
        assertEquals("编辑精选", controller.get().getTitle().toString());
        final FeedListFragment list = (FeedListFragment) controller.get().getFragmentManager()
                .findFragmentById(R.id.toolbar_content_fragment);
        // Rows load asynchronously; await polls until the expected count is reached.
        StandInServer.await(() -> list.getDataList().size() == rows);
        return list;
    }

    @Test
    public void listsTheChosenFeedsNewestFirstAndALikeCountsOnTheServer() throws Exception {
        server.signIn("carol", "carol123");
        FeedListFragment list = start();
        // Newest first: feed 13 sits above feed 11.
        assertEquals("13", ((Feed) list.getDataList().get(0)).getId());
        assertEquals("11", ((Feed) list.getDataList().get(1)).getId());

        final ViewGroup actions = row(list, 1).getBinding().actionView;
        // Child 1 of the action bar is the reply count (3 here, 4 after the reply event below);
        // child 0 is the like button.
        assertEquals("3", KeyboardUtils.findViewOfType(actions.getChildAt(1), TextView.class).getText().toString());
        actions.getChildAt(0).performClick();
        // The server's count is checked first, then the row's model, since the list updates only
        // after the response.
        StandInServer.await(() -> feed("11").get("likeNum").getAsInt() == 1);
        StandInServer.await(() -> ((Feed) list.getDataList().get(1)).getLikeNum() == 1);
        assertEquals(1, ((Feed) list.getDataList().get(1)).getUserAction().getLike());
        // The holder is looked up again after the update before child 0's count is read.
        assertEquals("1", KeyboardUtils.findViewOfType(row(list, 1).getBinding().actionView.getChildAt(0), TextView.class)
                .getText().toString());

        // A reply posted elsewhere counts on its feed's row; a post the editors haven't chosen stays out.
        FeedReply reply = DataManager.getInstance().getFeedReply("21").toBlocking().first();
        // Reply 21 belongs to feed 11, so that row's count goes from 3 to 4 with no reload; the
        // assertion right after post checks it synchronously.
        EventBus.getDefault().post(new FeedReplyEvent(reply));
        assertEquals(4, ((Feed) list.getDataList().get(1)).getReplyNum());
        Feed other = DataManager.getInstance().getGson().fromJson(feed("12"), Feed.class);
        // Feed 12 is not among the chosen feeds, so the list keeps its two rows.
        EventBus.getDefault().post(new FeedPostedEvent(other));
        assertEquals(2, list.getDataList().size());
    }

    @Test
    public void theRowsMenuFavoritesAndDeletesOnTheServerAndTheListFollows() throws Exception {
        server.signIn("alice", "alice123");
        // As the sign-in page does, the account (an admin's) is read into the session.
        DataManager.getInstance().refreshAccount().toBlocking().first();
        final FeedListFragment list = start();

        ListView menu = menu(list, 1);
        // Entry 0 is favorite.
        menu.getAdapter().getView(0, null, menu).performClick();
        StandInServer.await(() -> feed("11").getAsJsonArray("favoriteUids").size() == 1);
        StandInServer.await(() -> ((Feed) list.getDataList().get(1)).getUserAction().getFavorite() == 1);

        // Alice is an admin, so she may delete bob's feed, once she confirms.
        menu = menu(list, 1);
        // Signed in as an admin, the menu has a third entry, delete, against two when signed out.
        assertEquals(3, menu.getAdapter().getCount());
        menu.getAdapter().getView(2, null, menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StandInServer.await(() -> list.getDataList().size() == 1);
        // find returns null once the feed is gone from the server.
        assertNull(server.server.find("feeds", "id", "11"));
        List<Entity> left = list.getDataList();
        assertEquals("13", ((Feed) left.get(0)).getId());
    }

    @Test
    public void scrollingPagesAfterTheLastFeedAndARefreshPutsNewOnesOnTop() throws Exception {
        // Eleven copies of feed 13 with rising dateLine values, so p10 is the newest. Together
        // with feeds 13 and 11 that makes 13 rows.
        for (int i = 0; i < 11; i++) {
            addChosenFeed("p" + i, 1765860000L + i);
        }
        // The first page holds ten rows.
        final FeedListFragment list = start(10);
        assertEquals("p10", ((Feed) list.getDataList().get(0)).getId());
        RecyclerView view = list.getRecyclerView();
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
        // Scrolling far past the end reaches the last row, and the next page brings the remaining
        // three rows.
        view.scrollBy(0, 100000);
        StandInServer.await(() -> list.getDataList().size() == 13);
        // Row 10 is p0, the oldest copy, and feed 11 ends the list at row 12.
        assertEquals("p0", ((Feed) list.getDataList().get(10)).getId());
        assertEquals("11", ((Feed) list.getDataList().get(12)).getId());

        // Its dateLine is higher than any copy's, so it sorts first.
        addChosenFeed("new", 1765990000L);
        list.reloadData();
        // The list ends at 14 rows: the new feed on top and the 13 rows already held kept below
        // it.
        StandInServer.await(() -> list.getDataList().size() == 14);
        assertEquals("new", ((Feed) list.getDataList().get(0)).getId());
        assertEquals("p10", ((Feed) list.getDataList().get(1)).getId());
    }

    private void addChosenFeed(String id, long dateLine) {
        // deepCopy leaves feed 13's stored object unchanged while the copy gets its own id and
        // dateLine.
        JsonObject feed = feed("13").deepCopy();
        feed.addProperty("id", id);
        feed.addProperty("dateLine", dateLine);
        server.server.list("feeds").add(feed);
    }

    /** The menu a long press on the row opens. */
    static ListView menu(FeedListFragment list, int position) {
        // The long press opens the menu dialog, and idling the looper lets it show.
        row(list, position).itemView.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The menu's ListView is looked up inside the dialog's window.
        return KeyboardUtils.findViewOfType(dialog.getWindow().getDecorView(), ListView.class);
    }

    static FeedViewHolder row(FeedListFragment list, int position) {
        RecyclerView view = list.getRecyclerView();
        // Uses a 4000-pixel-tall layout so the needed rows are bound. Without measure and layout
        // the RecyclerView has no holders and findViewHolderForAdapterPosition returns null.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 4000);
        return (FeedViewHolder) view.findViewHolderForAdapterPosition(position);
    }

    private JsonObject feed(String id) {
        // Looks up a feed by id in the server's stored feeds; the result is null once the feed is
        // deleted.
        return server.server.find("feeds", "id", id);
    }
}
