/*
 * Opens the reply detail activity for reply 21 while signed in and follows one flow: loading after
 * the sheet slides in, a like from the head row, a new reply through CommentBarActivity, and back.
 * The main looper is advanced by 500 ms around the slide animations. StandInServer.await polls the
 * fragment's reply list and the server's stored replies and feeds. The head row is reached through
 * FeedListHostsTest.holder, which lays out the list and runs pending bindings.
 */
package com.braritro.market.view.feed;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.view.ViewGroup;

import com.braritro.market.R;
import com.braritro.market.StandInServer;
import com.braritro.market.databinding.FeedHeadReplyBinding;
import com.braritro.market.databinding.SimpleCommentBarBinding;
import com.braritro.market.model.FeedReply;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A reply's sheet: it slides up, loads the reply and its thread, likes it, takes a new reply and closes. */
@RunWith(RobolectricTestRunner.class)
public class FeedReplyDetailActivityTest {
    @Rule
    public StandInServer server = new StandInServer();

    @Test
    public void theThreadLoadsTakesALikeAndANewReplyAndCloses() throws Exception {
        server.signIn("alice", "alice123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedReplyDetailActivity.class)
                .putExtra(FeedReplyDetailActivity.EXTRA_FEED_REPLY_ID, "21");
        // The activity gets only the reply id as an extra, so the reply itself must load from the
        // server.
        ActivityController<FeedReplyDetailActivity> controller = Robolectric.buildActivity(FeedReplyDetailActivity.class, intent).setup();
        final FeedReplyDetailFragment fragment = (FeedReplyDetailFragment) controller.get().getFragmentManager()
                .findFragmentById(R.id.toolbar_content_fragment);
        // Nothing loads until the sheet has slid up.
        assertEquals(0, fragment.getReplies().size());
        // Advancing the clock 500 ms lets the slide-in finish, after which loading starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        StandInServer.await(() -> fragment.getReplies().size() == 2);
        // Index 0 is the reply itself, and index 1 is the thread's one answer, which the title
        // counts.
        assertEquals("21", fragment.getReplies().get(0).getId());
        assertEquals("谢谢", fragment.getReplies().get(1).getMessage());
        assertEquals("回复 (1)", controller.get().getTitle().toString());

        FeedHeadReplyBinding head = (FeedHeadReplyBinding) FeedListHostsTest.holder(fragment.getRecyclerView(), 0).getBinding();
        // A click on the head's content likes the reply.
        head.contentContainer.performClick();
        StandInServer.await(() -> server.server.find("replies", "id", "21").get("likeNum").getAsInt() == 1);
        StandInServer.await(() -> fragment.getReplies().get(0).hasLike());
        // The binding is fetched again before the updated count is read.
        head = (FeedHeadReplyBinding) FeedListHostsTest.holder(fragment.getRecyclerView(), 0).getBinding();
        assertEquals("1", head.likeCountView.getText().toString());

        // The reply button opens the comment bar, addressed to the reply's author.
        head.replyContainer.performClick();
        // The comment bar is its own activity, started from the detail activity.
        Intent bar = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(CommentBarActivity.class.getName(), bar.getComponent().getClassName());
        CommentBarActivity barActivity = Robolectric.buildActivity(CommentBarActivity.class, bar).setup().get();
        // The bar's binding is taken from the first child of the content root.
        SimpleCommentBarBinding barBinding = DataBindingUtil.getBinding(
                ((ViewGroup) barActivity.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("回复 carol", barBinding.commentInput.getHint().toString());
        barBinding.commentInput.setText("同喜");
        // topicButton sends the text; the bar then finishes and the new reply is appended at index
        // 2.
        barBinding.topicButton.performClick();
        StandInServer.await(() -> fragment.getReplies().size() == 3);
        assertTrue(barActivity.isFinishing());
        FeedReply added = fragment.getReplies().get(2);
        assertEquals("同喜", added.getMessage());
        // The stored reply's parent is 21, and feed 11's reply count rises to 4.
        assertEquals("21", server.server.find("replies", "id", added.getId()).get("parentReplyId").getAsString());
        assertEquals(4, server.server.find("feeds", "id", "11").get("replyNum").getAsInt());

        // Back slides the sheet out and then finishes.
        controller.get().onBackPressed();
        // Back starts the slide-out instead of finishing at once.
        assertFalse(controller.get().isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Only after another 500 ms does the activity finish.
        assertTrue(controller.get().isFinishing());
    }
}
