/*
 * Checks the list screens reached from a user's profile. Each screen is started through
 * ActionManager from one bare caller activity and built from the intent that caller recorded. Its
 * loaded rows are then compared with what StandInServer serves. startNext turns the latest
 * recorded intent into a running activity, and content finds the list fragment in the toolbar
 * content slot. rows waits for loading to end and reduces each entity to an id or a name. The
 * followed-apps screen is a pager instead, and its page fragments are looked up by tag.
 */
package com.braritro.market.view.user;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import com.braritro.market.R;
import com.braritro.market.StandInServer;
import com.braritro.market.manager.ActionManager;
import com.braritro.market.model.AppForum;
import com.braritro.market.model.Entity;
import com.braritro.market.model.Feed;
import com.braritro.market.model.ServiceApp;
import com.braritro.market.view.base.asynclist.AsyncListFragment;
import com.braritro.market.view.demo.DemoFragment;
import com.braritro.market.view.main.AppForumListFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserListActivitiesTest {
    @Rule
    public StandInServer server = new StandInServer();

    /**
     * Every start in a test goes through this one activity. Each startNext consumes the next
     * recorded intent, so the helper calls must follow the order of the starts.
     */
    private final Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Builds whichever activity class the intent names by reflection, so one helper serves every
     * screen. A class that cannot be found fails the test as an AssertionError.
     */
    private Activity startNext() {
        Intent intent = shadowOf(caller).getNextStartedActivity();
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The ids (feeds) or names (apps, forums) of the list's rows once it has loaded. */
    private static List<String> rows(final AsyncListFragment<?, ?> list) throws Exception {
        // Waits until refreshing has stopped and at least one row is present. A list that loads
        // empty therefore never satisfies the wait, so this helper suits only lists expected to
        // hold rows.
        StandInServer.await(() -> !list.isRefreshing() && list.getDataList().size() > 0);
        List<String> rows = new ArrayList<>();
        for (Object row : list.getDataList()) {
            Entity entity = (Entity) row;
            // Feeds give their id and service apps their app name. Anything else is cast to
            // AppForum for its title, so any other entity type throws ClassCastException.
            rows.add(entity instanceof Feed ? ((Feed) entity).getId()
                    : entity instanceof ServiceApp ? ((ServiceApp) entity).getAppName() : ((AppForum) entity).title());
        }
        return rows;
    }

    private static AsyncListFragment<?, ?> content(Activity activity) {
        // The list fragment sits in the toolbar content slot of each of these screens.
        return (AsyncListFragment<?, ?>) activity.getFragmentManager().findFragmentById(R.id.toolbar_content_fragment);
    }

    @Test
    public void listsTheUsersFeedsDiscoveriesAndAppComments() throws Exception {
        ActionManager.startUserFeedListActivity(caller, "1002", "bob的动态");
        Activity feeds = startNext();
        assertEquals("bob的动态", feeds.getTitle().toString());
        // A list of three feeds, checked in the order the fragment holds them.
        assertEquals("[15, 14, 11]", rows(content(feeds)).toString());

        // A null title is passed, and only the rows of this screen are checked.
        ActionManager.startUserDiscoveryListActivity(caller, "1002", null);
        assertEquals("[14]", rows(content(startNext())).toString());

        // A different uid, 1003, whose list holds the single row 12.
        ActionManager.startUserApkCommentActivity(caller, "1003", null);
        assertEquals("[12]", rows(content(startNext())).toString());
    }

    @Test
    public void followedAppsOpenOnTheForumTab() throws Exception {
        ActionManager.startUserFollowAppActivity(caller, "1002");
        Activity activity = startNext();
        assertEquals("关注的应用", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        ViewPager pager = (ViewPager) activity.findViewById(R.id.view_pager);
        // The screen opens on its second page, index 1, with no tap. This is the forum page the
        // test name refers to.
        assertEquals(1, pager.getCurrentItem());
        // Pages are found by fragment tag, not by position.
        AppForumListFragment forums = (AppForumListFragment) activity.getFragmentManager().findFragmentByTag("应用讨论区");
        assertEquals("[笔记, 相机]", rows(forums).toString());

        // Moves to the first page without animation before looking up its fragment. Both pages
        // list the same two followed apps.
        pager.setCurrentItem(0, false);
        DemoFragment apps = (DemoFragment) activity.getFragmentManager().findFragmentByTag("应用");
        assertEquals("[笔记, 相机]", rows(apps).toString());
    }
}
