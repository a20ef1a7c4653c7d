/*
 * Opens two list hosts through ActionManager and checks the rows their fragments load from the
 * StandInServer rule. start reads the intent the application captured, checks its target class,
 * builds that activity and returns the fragment in toolbar_content_fragment. holder lays out a
 * RecyclerView at a fixed size and returns the bound view holder for a position. One test checks a
 * user's mixed feeds and replies and the list's first and last ids. The other checks a feed's hot
 * replies, a like reaching both the server and the row, and a tap opening the reply thread.
 */
package com.braritro.market.view.feed;

import android.app.Fragment;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.braritro.market.R;
import com.braritro.market.StandInServer;
import com.braritro.market.databinding.ItemFeedReplyBinding;
import com.braritro.market.databinding.ItemReplyListBinding;
import com.braritro.market.manager.ActionManager;
import com.braritro.market.model.Feed;
import com.braritro.market.model.FeedReply;
import com.braritro.market.viewholder.AppDetailViewHolder;
import com.braritro.market.viewholder.ReplyListViewHolder;
import com.braritro.market.viewholder.ReplyViewHolder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mixed feed and reply list and the hot replies, each in its host. */
@RunWith(RobolectricTestRunner.class)
public class FeedListHostsTest {
    @Rule
    public StandInServer server = new StandInServer();

    @Test
    public void aUsersFeedsAndRepliesShowNewestFirst() throws Exception {
        // User 1003's activity list should hold reply 21 above feed 12.
        ActionManager.startFeedAndReplyListActivity(RuntimeEnvironment.getApplication(), "1003", "carol的动态");
        final FeedAndFeedReplyListFragment list = (FeedAndFeedReplyListFragment) start(FeedAndFeedReplyListActivity.class);
        StandInServer.await(() -> list.getDataList().size() == 2);
        assertEquals("21", ((FeedReply) list.getDataList().get(0)).getId());
        assertEquals("12", ((Feed) list.getDataList().get(1)).getId());
        // Row 0 is a reply, so its holder is the reply-list type and shows the reply's title and
        // message.
        ItemReplyListBinding reply = ((ReplyListViewHolder) holder(list.getRecyclerView(), 0)).getBinding();
        assertEquals("恭喜", reply.titleView.getText().toString());
        assertEquals("新版本发布了", reply.messageView.getText().toString());
        // The boundary ids carry a type prefix before the id: the reply first, the feed last.
        assertEquals("feedReply-21", list.getFirstFeedId());
        assertEquals("feed-12", list.getLastFeedId());
    }

    @Test
    public void aFeedsHotRepliesShowMostLikedFirstAndALikeCountsOnTheServer() throws Exception {
        server.signIn("bob", "bob123");
        ActionManager.startFeedHotReplyListActivity(RuntimeEnvironment.getApplication(), "11");
        final FeedHotRepltListFragment list = (FeedHotRepltListFragment) start(FeedHotReplyListActivity.class);
        // Hot replies load asynchronously.
        StandInServer.await(() -> list.getReplies().size() == 2);
        // Reply 23 is the most liked, so it comes first and reply 21 sits at position 1.
        assertEquals("23", list.getReplies().get(0).getId());
        ItemFeedReplyBinding row = ((ReplyViewHolder) holder(list.getRecyclerView(), 1)).getBinding();
        assertEquals("恭喜", row.messageView.getText().toString());
        // Bob's answer to it shows under it.
        assertEquals(View.VISIBLE, row.subReplyContainer.getVisibility());
        // Exactly one sub-reply view is shown, bob's answer.
        assertEquals(1, row.linearAdapterView.getChildCount());

        row.likeButton.performClick();
        // The server's like count is checked first, then the row's model.
        StandInServer.await(() -> server.server.find("replies", "id", "21").get("likeNum").getAsInt() == 1);
        StandInServer.await(() -> list.getReplies().get(1).hasLike());
        // The binding is read again from the holder at position 1 so the updated count is seen.
        row = ((ReplyViewHolder) holder(list.getRecyclerView(), 1)).getBinding();
        assertEquals("1", row.likeCountView.getText().toString());

        // A tap on the replies under it opens its thread.
        row.subReplyContainer.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FeedReplyDetailActivity.class.getName(), next.getComponent().getClassName());
        // The opened thread carries the reply itself as an extra.
        assertTrue(next.hasExtra(FeedReplyDetailActivity.EXTRA_FEED_REPLY));
    }

    private Fragment start(Class<? extends android.app.Activity> type) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each launch can be
        // started only once.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<? extends android.app.Activity> controller = Robolectric.buildActivity(type, intent).setup();
        return controller.get().getFragmentManager().findFragmentById(R.id.toolbar_content_fragment);
    }

    static AppDetailViewHolder holder(RecyclerView view, int position) {
        // The layout is tall enough that the wanted rows are laid out and get holders.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 4000);
        AppDetailViewHolder holder = (AppDetailViewHolder) view.findViewHolderForAdapterPosition(position);
        // Runs pending data bindings so the views show current values before the test reads them.
        holder.getBinding().executePendingBindings();
        return holder;
    }
}
