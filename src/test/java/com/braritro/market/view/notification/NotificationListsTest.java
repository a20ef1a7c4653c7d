/*
 * Robolectric tests of two notification lists, FeedLikeListActivity and MessageListActivity. Each
 * list is started the way ActionManager starts it and read through its AsyncListFragment's live
 * data list. To change server data, the tests sign in as another account, call DataManager
 * directly, sign back in, call reloadData and wait for the list to change. row lays out the
 * RecyclerView before returning a row, so clicks land on bound views.
 */
package com.braritro.market.view.notification;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.StandInServer;
import com.braritro.market.event.UserBlockedEvent;
import com.braritro.market.manager.ActionManager;
import com.braritro.market.manager.DataManager;
import com.braritro.market.model.Entity;
import com.braritro.market.model.Feed;
import com.braritro.market.model.Message;
import com.braritro.market.model.UserProfile;
import com.braritro.market.view.base.asynclist.AsyncListFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationListsTest {
    @Rule
    public StandInServer server = new StandInServer();

    /**
     * Activity opened by the last open call; fragment and row both read from it, so open must run
     * first.
     */
    private Activity list;

    /** Starts the list as its ActionManager method does and returns its fragment's rows. */
    private <T> List<T> open(Class<? extends Activity> host) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Any host other than FeedLikeListActivity is started as the message list.
        if (host == FeedLikeListActivity.class) {
            ActionManager.startFeedLikeListActivity(caller);
        } else {
            ActionManager.startMessageListActivity(caller);
        }
        list = Robolectric.buildActivity(host, shadowOf(caller).getNextStartedActivity()).setup().get();
        // Returns the fragment's own data list, so callers see later loads and removals without
        // fetching again.
        return this.<T>fragment().getDataList();
    }

    @SuppressWarnings("unchecked")
    private <T> AsyncListFragment<?, T> fragment() {
        return (AsyncListFragment<?, T>) list.getFragmentManager().findFragmentById(R.id.toolbar_content_fragment);
    }

    private View row(int position) {
        RecyclerView recycler = fragment().getRecyclerView();
        // Laid out again at 1080×1920 on every call because view holders exist only after a layout
        // pass; a position off screen would give a null holder.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void likesListShowsTheLikesReceivedAndARefreshPutsANewOneOnTop() throws Exception {
        server.signIn("alice", "alice123");
        final List<Entity> likes = open(FeedLikeListActivity.class);
        StandInServer.await(() -> likes.size() == 1);
        assertEquals(Entity.TYPE_FEED_REPLY, likes.get(0).getEntityType());

        // Switches the session to the uid 1002 account so the like comes from it, then back before
        // the reload.
        server.signIn("bob", "bob123");
        DataManager.getInstance().likeFeed("13").toBlocking().first();
        server.signIn("alice", "alice123");
        fragment().reloadData();
        StandInServer.await(() -> likes.size() == 2);
        // The new like arrives at index 0 as a Feed, carrying the liked feed's id and the liker's
        // name.
        Feed feed = (Feed) likes.get(0);
        assertEquals("13", feed.getId());
        assertEquals("bob", feed.getLikeUserName());

        // The row names what was liked.
        assertEquals("赞了你的动态", ((TextView) row(0).findViewById(R.id.text_view)).getText().toString());
        row(0).findViewById(R.id.user_avatar_view).performClick();
        // The avatar starts the liker's space with the uid under EXTRA_UID_EXTRA_USERNAME.
        assertEquals("1002", shadowOf(list).getNextStartedActivity().getStringExtra("EXTRA_UID_EXTRA_USERNAME"));
    }

    @Test
    public void messageListOpensAChatMarksItReadAndDropsABlockedUser() throws Exception {
        server.signIn("alice", "alice123");
        final List<Message> messages = open(MessageListActivity.class);
        StandInServer.await(() -> messages.size() == 2);
        assertEquals("carol", messages.get(0).getMessageUserName());
        assertEquals(1, messages.get(0).getIsNew());
        // The fragment is read through the MessageListContract.View interface it implements, and
        // its last item key is 62.
        assertEquals("62", ((MessageListContract.View) fragment()).getLastItemKey());

        row(0).performClick();
        Intent chat = shadowOf(list).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("1003", chat.getStringExtra("uid"));
        // Opening the chat sets the row's isNew from 1 to 0 in the live list.
        assertEquals(0, messages.get(0).getIsNew());

        // The avatar carries the user's picture along, not their uid.
        row(1).findViewById(R.id.user_avatar_view).performClick();
        Intent space = shadowOf(list).getNextStartedActivity();
        assertEquals("1002", space.getStringExtra("EXTRA_UID_EXTRA_USERNAME"));
        assertEquals(server.url("files/avatar_bob.png"), space.getStringExtra("EXTRA_TOPIC_LOGO"));

        // A new message takes its conversation to the top on a pull, shown once.
        server.signIn("bob", "bob123");
        DataManager.getInstance().sendMessage("1001", "在吗").toBlocking().first();
        server.signIn("alice", "alice123");
        fragment().reloadData();
        // The wait is on the text because the count stays 2: the existing conversation with 1002
        // moves to the top instead of adding a row.
        StandInServer.await(() -> "在吗".equals(messages.get(0).getMessage()));
        assertEquals(2, messages.size());
        assertEquals("carol", messages.get(1).getMessageUserName());

        UserProfile carol = DataManager.getInstance().getGson().fromJson("{\"uid\":\"1003\",\"isInBlackList\":1}", UserProfile.class);
        // Posting UserBlockedEvent for uid 1003 removes that user's row at once, with no reload,
        // leaving only 1002's conversation.
        EventBus.getDefault().post(new UserBlockedEvent(carol));
        assertEquals(1, messages.size());
        assertTrue(messages.get(0).getMessageUid().equals("1002"));
    }
}
