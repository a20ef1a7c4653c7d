/*
 * Exercises a user's space screen: the profile header, the counted tabs, the reply tab and the
 * follow button, both signed in and signed out. Each case opens the screen through ActionManager
 * as an avatar tap would. It then waits with awaitTimed, which advances the main looper in 100 ms
 * steps so that delayed and animated parts of the screen move on. The expected tab titles are
 * built from the profile StandInServer holds, so the test follows that data rather than fixed
 * counts. findText and findTabLayout walk the view tree to reach views the test cannot look up by
 * id.
 */
package com.braritro.market.view.user;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.StandInServer;
import com.braritro.market.databinding.ItemReplyListBinding;
import com.braritro.market.databinding.UserSpaceBinding;
import com.braritro.market.manager.ActionManager;
import com.braritro.market.manager.DataManager;
import com.braritro.market.util.RxLogin;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserSpaceActivityTest {
    @Rule
    public StandInServer server = new StandInServer();

    /** Starts the space as a tap on a user's avatar does, without a cover to carry over. */
    private UserSpaceActivity open(String uid) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Passing null as the last argument starts the space with no cover.
        ActionManager.startUserSpaceActivity(new View(caller), uid, null);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(UserSpaceActivity.class, intent).setup().get();
    }

    /** Like StandInServer.await, but moves the clock on, as the cover waits and animates. */
    private static void awaitTimed(Callable<Boolean> condition) throws Exception {
        // Gives up after ten seconds of wall time. Each round advances the looper clock by 100 ms,
        // then sleeps 10 ms so that work off the main thread can post its results.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    private static List<String> tabTitles(TabLayout tabs) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // String.valueOf turns a tab with no text into "null" rather than throwing.
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        return titles;
    }

    @Test
    public void showsTheProfileWithCountedTabsAndFollowsAndUnfollows() throws Exception {
        server.signIn("alice", "alice123");
        // Blocks until the account refresh returns, so the signed-in account is loaded before the
        // space opens.
        DataManager.getInstance().refreshAccount().toBlocking().first();
        final UserSpaceActivity activity = open("bob");
        final TabLayout tabLayout = findTabLayout(activity);
        // The tabs appear only after the profile has loaded, so wait until there is at least one.
        awaitTimed(() -> tabLayout.getTabCount() > 0);

        // bob is a developer, and alice an admin, so both of those tabs show; counts of 0 show none.
        JsonObject profile = server.getData("v1/user/space?uid=bob").getAsJsonObject();
        // keys and titles pair by index. A null key stands for a count of 0, so the last tab's
        // title never shows a number. With feedNum 3, for example, the first expected title is 动态
        // (3), and any key counting 0 leaves its title bare.
        String[] keys = {"feedNum", "apkDevNum", "replyNum", "apkFollowNum", "albumNum", "discoveryNum", "apkRatingNum", null};
        String[] titles = {"动态", "开发的应用", "回复", "关注的应用", "应用集", "发现", "评分", "壁纸"};
        List<String> expected = new ArrayList<>();
        for (int i = 0; i < keys.length; i++) {
            int count = keys[i] == null ? 0 : profile.get(keys[i]).getAsInt();
            expected.add(count > 0 ? titles[i] + " (" + count + ")" : titles[i]);
        }
        assertEquals(expected, tabTitles(tabLayout));
        // Pins one count so the expected list is known to hold at least one numbered title.
        assertEquals(3, profile.get("feedNum").getAsInt());
        // The third tab holds the reply list fragment that is selected further down.
        assertTrue(activity.getTabFragment(2) instanceof UserSpaceActivity.UserSpaceReplyListFragment);
        TextView counts = (TextView) activity.findViewById(R.id.fans_view);
        // The follow and fan counts before any tap: no follows and one fan.
        assertEquals("0 关注 · 1 粉丝", counts.getText().toString());
        // The header's lines are bob's own, as the server holds them.
        UserSpaceBinding header = DataBindingUtil.findBinding(counts);
        assertEquals(profile.get("description").getAsString(), header.descView.getText().toString());
        assertEquals(profile.get("location").getAsString(), header.locationView.getText().toString());
        assertEquals(profile.get("points").getAsInt() + " 积分", header.pointView.getText().toString());
        // The gender icon is taken as the second child of the info layout, so the check depends on
        // that child order.
        ImageView gender = (ImageView) header.infoLayout.getChildAt(1);
        assertEquals(R.drawable.ic_gender_male, shadowOf(gender.getDrawable()).getCreatedFromResId());

        // The admin's reply tab shows each reply's text.
        tabLayout.getTabAt(2).select();
        // The reply fragment fills its list after its tab is selected, so wait for a first child.
        final RecyclerView replies = ((UserReplyListFragment) activity.getTabFragment(2)).getRecyclerView();
        awaitTimed(() -> replies.getChildCount() > 0);
        ItemReplyListBinding reply = DataBindingUtil.getBinding(replies.getChildAt(0));
        assertEquals("谢谢", reply.titleView.getText().toString());

        // While the user is not yet followed, the button's label is 关注.
        final Button follow = (Button) activity.findViewById(R.id.action_view);
        assertEquals("关注", follow.getText().toString());
        // After 50 ms of looper time the label and the fan count have already changed, ahead of
        // the server's answer. The server's own state is awaited separately below.
        follow.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals("已关注", follow.getText().toString());
        assertEquals("0 关注 · 2 粉丝", counts.getText().toString());
        // The server's data for this user is read under uid 1002. Wait for isFollow to reach 1
        // there, then check that its fan count rose to 2.
        StandInServer.await(() -> server.getData("v1/user/space?uid=1002").getAsJsonObject().get("isFollow").getAsInt() == 1);
        assertEquals(2, server.getData("v1/user/space?uid=1002").getAsJsonObject().get("fansNum").getAsInt());

        // Another tap counts once the request has ended.
        awaitTimed(() -> {
            follow.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return "关注".contentEquals(follow.getText());
        });
        StandInServer.await(() -> server.getData("v1/user/space?uid=1002").getAsJsonObject().get("isFollow").getAsInt() == 0);
        // After the unfollow, the header count is back to one fan.
        assertEquals("0 关注 · 1 粉丝", counts.getText().toString());
    }

    @Test
    public void aSignedOutTapOnFollowAsksForSignInAndAnUnknownUserShowsTheServersMessage() throws Exception {
        // No signIn in this test, so there is no user when the follow button is tapped.
        final UserSpaceActivity activity = open("1002");
        final TextView counts = (TextView) activity.findViewById(R.id.fans_view);
        // A filled counts line shows the profile has loaded, so the tap lands on a ready screen.
        awaitTimed(() -> counts.getText().length() > 0);
        activity.findViewById(R.id.action_view).performClick();
        // The sign-in screen is started from the application context, so its intent is read from
        // the application's shadow.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RxLogin.RequireLoginActivity.class.getName(), login.getComponent().getClassName());
        // The server's fan count stays at 1, which shows no follow was sent.
        assertEquals(1, server.getData("v1/user/space?uid=1002").getAsJsonObject().get("fansNum").getAsInt());

        // An unknown uid shows the server's error message in the window and builds no tabs.
        final UserSpaceActivity unknown = open("9999");
        awaitTimed(() -> findText(unknown.getWindow().getDecorView(), "用户不存在") != null);
        assertTrue(findText(unknown.getWindow().getDecorView(), "用户不存在").isShown());
        assertEquals(0, findTabLayout(unknown).getTabCount());
    }

    /**
     * Depth-first search of the view tree for the first TextView whose text equals the given
     * string. Returns null when no view matches.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The tab layout is reached as the first child of the tab container, so the cast depends on
     * that layout.
     */
    private static TabLayout findTabLayout(Activity activity) {
        return (TabLayout) ((ViewGroup) activity.findViewById(R.id.tab_container)).getChildAt(0);
    }
}
