/*
 * Opens the detail page for com.example.camera the way showMoreInfo starts it. The app is fetched
 * blocking from DataManager, a plain caller activity hands on the intent, and AppDetailActivity is
 * built from that intent. The test then checks the title and the rows' texts through shows, and
 * checks that tapping the first item of the developer's-apps card starts NewAppViewActivity for
 * that app's package.
 */
package com.braritro.market.view.app;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.braritro.market.R;
import com.braritro.market.StandInServer;
import com.braritro.market.manager.ActionManager;
import com.braritro.market.manager.DataManager;
import com.braritro.market.model.ServiceApp;
import com.braritro.market.util.DateFormatter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.braritro.market.view.app.NewAppViewActivityTest.awaitFrames;
import static com.braritro.market.view.app.NewAppViewActivityTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppDetailActivityTest {
    @Rule
    public StandInServer server = new StandInServer();

    @Test
    public void showsTheDetailsAndTheDevelopersAppsWhichOpenTheirPage() throws Exception {
        // The app as the information page's "more" hands it on.
        ServiceApp app = DataManager.getInstance().getServiceApp("com.example.camera").toBlocking().first().getData();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ActionManager.showMoreInfo(caller, app);
        // The page is built from the exact intent showMoreInfo started on the caller.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        final AppDetailActivity activity = Robolectric.buildActivity(AppDetailActivity.class, intent).setup().get();
        assertEquals("相机", String.valueOf(activity.getTitle()));

        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.recycler_view);
        // The detail row, and the developer's other app; no album holds it and no app is related.
        awaitFrames(() -> list.getChildCount() > 0);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(shows(list, "com.example.camera"));
        assertTrue(shows(list, "2.0"));
        // The expected date text comes from the same formatter applied to the same raw timestamp,
        // so it does not depend on locale or time zone.
        assertTrue(shows(list, DateFormatter.formatDate(activity, 1765800000)));
        assertTrue(shows(list, "新增夜景模式"));
        // Permissions are expected in one text view, joined by a newline in this order.
        assertTrue(shows(list, "android.permission.CAMERA\nandroid.permission.INTERNET"));
        // Scrolling binds position 1, the developer's card, so its holder can be read once it
        // exists.
        list.scrollToPosition(1);
        awaitFrames(() -> list.findViewHolderForAdapterPosition(1) != null);
        View card = list.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(shows(card, "音乐"));

        // item_view_1 is the card's first app, com.example.music.
        card.findViewById(R.id.item_view_1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewAppViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("com.example.music", next.getStringExtra("PACKAGE_NAME"));
    }
}
