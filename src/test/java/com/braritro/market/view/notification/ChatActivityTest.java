/*
 * Robolectric tests of ChatActivity, opened through ActionManager.startChatActivity for uid 1002.
 * They cover sending from the bottom input, loading older messages by scrolling the reversed list,
 * and the sign-in gate shown when nobody is signed in. The conversation is read through
 * ChatListFragment.getDataList, a live list that the awaits poll, while the server's "messages"
 * list shows what was stored.
 */
package com.braritro.market.view.notification;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.braritro.market.R;
import com.braritro.market.StandInServer;
import com.braritro.market.manager.ActionManager;
import com.braritro.market.model.Message;
import com.braritro.market.util.FlingBehavior;
import com.braritro.market.util.RxLogin;
import com.braritro.market.view.base.SimpleActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    @Rule
    public StandInServer server = new StandInServer();

    /**
     * Replays the intent that startChatActivity records on a throwaway caller. This needs a prior
     * sign-in: without one, the first intent goes to the sign-in gate from the application, and
     * the caller records nothing.
     */
    private ChatActivity openChat() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ActionManager.startChatActivity(caller, "1002", "bob");
        return Robolectric.buildActivity(ChatActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
    }

    /**
     * The newest stored message, taken as the last element of the server's list.
     */
    private static JsonObject lastMessage(StandInServer server) {
        return server.server.list("messages").get(server.server.list("messages").size() - 1).getAsJsonObject();
    }

    @Test
    public void aSentMessageGoesThroughTheServerAndJoinsTheConversation() throws Exception {
        server.signIn("alice", "alice123");
        ChatActivity chat = openChat();
        assertEquals("bob", chat.getTitle().toString());
        final List<Message> messages = ((ChatActivity.ChatListFragment) chat.getFragmentManager()
                .findFragmentById(R.id.toolbar_content_fragment)).getDataList();
        // Two messages are already loaded; index 0 is the newest one, and it was sent by the
        // signed-in user.
        StandInServer.await(() -> messages.size() == 2);
        assertEquals("你好呀", messages.get(0).getMessage());
        assertTrue(messages.get(0).isSentFromMe());

        int stored = server.server.list("messages").size();
        EditText input = (EditText) chat.findViewById(R.id.edit_text);
        // Whitespace-only input is refused before anything reaches the server, so the stored count
        // stays the same.
        input.setText("  ");
        chat.findViewById(R.id.menu_post).performClick();
        assertEquals(stored, server.server.list("messages").size());

        input.setText("在吗");
        chat.findViewById(R.id.menu_post).performClick();
        // A real send puts a third entry at index 0, clears the input, and stores the message
        // addressed to uid 1002.
        StandInServer.await(() -> messages.size() == 3);
        assertEquals("在吗", messages.get(0).getMessage());
        assertEquals("", input.getText().toString());
        assertEquals("1002", lastMessage(server).get("toUid").getAsString());
        assertEquals("在吗", lastMessage(server).get("message").getAsString());

        CoordinatorLayout.LayoutParams appBar = (CoordinatorLayout.LayoutParams) chat.findViewById(R.id.app_bar).getLayoutParams();
        // The app bar's CoordinatorLayout behavior must be FlingBehavior.
        assertTrue(appBar.getBehavior() instanceof FlingBehavior);
    }

    @Test
    public void scrollingUpToTheOldestMessageLoadsTheOlderPage() throws Exception {
        // Adds ten messages from 1002 to 1001, with ids 70 to 79 and rising dateLine values,
        // before sign-in. The first load then shows ten entries, and the older page adds the
        // remaining two.
        for (int i = 0; i < 10; i++) {
            server.server.list("messages").add(JsonParser.parseString("{\"id\":\"" + (70 + i) + "\",\"fromUid\":\"1002\","
                    + "\"toUid\":\"1001\",\"message\":\"第" + i + "条\",\"dateLine\":" + (1765850000 + i) + ",\"isNew\":0}"));
        }
        server.signIn("alice", "alice123");
        final ChatActivity.ChatListFragment fragment = (ChatActivity.ChatListFragment) openChat().getFragmentManager()
                .findFragmentById(R.id.toolbar_content_fragment);
        StandInServer.await(() -> fragment.getDataList().size() == 10);
        RecyclerView list = fragment.getRecyclerView();
        // Measured and laid out by hand at 480×300 so the RecyclerView has children and can
        // scroll.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 300);
        // The list is reversed: the oldest messages are at its top.
        list.scrollBy(0, -10000);
        // The older page brings the count to 12, and index 11, the oldest, is the conversation's
        // original first message.
        StandInServer.await(() -> fragment.getDataList().size() == 12);
        assertEquals("你好", fragment.getDataList().get(11).getMessage());
    }

    @Test
    public void aChatWaitsForTheSignIn() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ActionManager.startChatActivity(caller, "1002", "bob");
        // Without a sign-in, the chat is not started from the caller; RequireLoginActivity is
        // started from the application instead.
        Intent gate = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RxLogin.RequireLoginActivity.class.getName(), gate.getComponent().getClassName());

        Activity login = Robolectric.buildActivity(RxLogin.RequireLoginActivity.class, gate).setup().get();
        // The gate opens a SimpleActivity for a result as its sign-in page.
        Intent page = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(SimpleActivity.class.getName(), page.getComponent().getClassName());
        server.signIn("alice", "alice123");
        // Signing in on the server and then returning RESULT_OK lets the gate go on and start the
        // chat from the caller, with uid 1002.
        shadowOf(login).receiveResult(page, Activity.RESULT_OK, null);
        assertEquals("1002", shadowOf(caller).getNextStartedActivity().getStringExtra("uid"));
    }
}
