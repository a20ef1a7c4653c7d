/*
 * Drives the share path end to end against the StandInServer rule. It opens the editor's choice
 * list, long-presses the first feed row through EditorChoiceActivityTest.menu, taps the share
 * entry and confirms. The confirm dialog's message must end with the feed's server URL. The intent
 * the confirm starts is fed into NewFeedActivity, which posts after sign-in. Finally the test
 * reads the last stored feed to check its type, link and message.
 */
package com.braritro.market.view.feed;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.StandInServer;
import com.braritro.market.view.feed.post.NewFeedActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sharing a feed from its row: the dialog shows the feed's link and OK shares it into this app. */
@RunWith(RobolectricTestRunner.class)
public class CoolShareDialogTest {
    /**
     * The rule's server holds the data: server.url builds links on it and server.server reads its
     * stored collections.
     */
    @Rule
    public StandInServer server = new StandInServer();

    @Test
    public void confirmPostsTheFeedsLinkAsAShareFeed() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditorChoiceActivity.class);
        Activity activity = Robolectric.buildActivity(EditorChoiceActivity.class, intent).setup().get();
        // The activity hosts the feed list in toolbar_content_fragment, and its rows load
        // asynchronously.
        final FeedListFragment list = (FeedListFragment) activity.getFragmentManager().findFragmentById(R.id.toolbar_content_fragment);
        StandInServer.await(() -> list.getDataList().size() == 2);

        // Signed out, the row's menu offers favorite and share, not delete.
        ListView menu = EditorChoiceActivityTest.menu(list, 0);
        assertEquals(2, menu.getAdapter().getCount());
        // Entry 1 of the two is share.
        menu.getAdapter().getView(1, null, menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Row 0 is feed 13, the newest, so the dialog should end with that feed's link.
        String link = server.url("feed/13");
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // The message is passed as the failure text, so a mismatch shows what was actually
        // displayed.
        assertTrue(message, message.startsWith("你要分享这个链接吗？\n") && message.endsWith(link));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        // OK opens the composer with a share of the link, and posting stores a share feed.
        Intent composer = shadowOf(activity).getNextStartedActivity();
        // The share dialog ran signed out; only the posting from the composer happens signed in.
        server.signIn("bob", "bob123");
        Activity post = Robolectric.buildActivity(NewFeedActivity.class, composer).setup().get();
        assertEquals("分享链接", post.getTitle().toString());
        ((EditText) post.findViewById(R.id.edit_text)).setText("看看这个");
        post.findViewById(R.id.menu_post).performClick();
        // The composer finishes once the post completes, so await polls isFinishing.
        StandInServer.await(post::isFinishing);
        JsonArray feeds = server.server.list("feeds");
        // The newest stored feed is the last element of the collection.
        JsonObject feed = feeds.get(feeds.size() - 1).getAsJsonObject();
        assertEquals("url", feed.get("feedType").getAsString());
        // The share links what the dialog showed.
        assertEquals(message.substring(message.indexOf('\n') + 1), feed.get("extraUrl").getAsString());
        assertEquals("看看这个", feed.get("message").getAsString());
    }
}
