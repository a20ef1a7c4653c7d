/*
 * Drives the history list from start to finish under Robolectric. Opening an installed app's page
 * records that app, and a row written straight into the history table adds an entry from another
 * day. The list activity then shows each entry under its own date header. The test taps a row and
 * checks the app page intent it starts. It then clears the history through the menu and the
 * confirm dialog, and checks that both the list and the history table end empty.
 */
package com.braritro.market.view.user;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.StandInServer;
import com.braritro.market.manager.ActionManager;
import com.braritro.market.manager.DataManager;
import com.braritro.market.model.MobileApp;
import com.braritro.market.model.UserHistory;
import com.braritro.market.view.app.NewAppViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static com.braritro.market.StandInServer.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserHistoryListActivityTest {
    @Rule
    public StandInServer server = new StandInServer();

    /**
     * Reads each laid-out row in order. Header rows are plain TextViews and give their text; any
     * other item view is written as the word "row". This lets the whole shape of the list be
     * compared as one string.
     */
    private static List<String> texts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            texts.add(holder.itemView instanceof TextView ? ((TextView) holder.itemView).getText().toString() : "row");
        }
        return texts;
    }

    @Test
    public void showsTheHistoryUnderDateHeadersOpensAnEntryAndClearsIt() throws Exception {
        DataManager data = DataManager.getInstance();
        // The page of an installed app, opened with its logo, puts the app in the history.
        data.saveMobileApp(MobileApp.newBuilder().packageName("com.example.camera").appName("相机").exist(true).build());
        // A bare activity serves as the caller for every start, and its shadow records each intent
        // it starts.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        String logo = server.url("files/logo_31.png");
        ActionManager.startAppViewActivity(caller, new View(caller), "com.example.camera", logo, "相机", null);
        // Setting up the app page with the recorded intent runs its lifecycle, which is what
        // records the visit. Reading the intent alone would start nothing under Robolectric.
        Robolectric.buildActivity(NewAppViewActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
        // An entry from another day, last in the list: it gets its own header too.
        ContentValues old = new ContentValues();
        old.put("targetId", "com.example.music");
        old.put("data", "{\"entityType\":\"history\",\"title\":\"音乐\",\"dateLine\":1577880000}");
        old.put("dateLine", 1577880000L);
        // Writes the second entry straight into the history table with replace, so no page visit
        // is needed for it. Its dateLine column matches the dateLine inside its JSON data.
        data.getDatabaseHelper().replace("history", old);

        ActionManager.startUserHistoryActivity(caller);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        final UserHistoryListActivity activity = Robolectric.buildActivity(UserHistoryListActivity.class, intent).setup().get();
        assertEquals("浏览历史", activity.getTitle().toString());
        // The list lives in a fragment placed in the toolbar content slot.
        UserHistoryListFragment fragment = (UserHistoryListFragment) activity.getFragmentManager()
                .findFragmentById(R.id.toolbar_content_fragment);
        final RecyclerView list = fragment.getRecyclerView();
        // Rows are loaded after setup, so wait until all four children are laid out: two headers
        // and two entries.
        await(() -> list.getChildCount() == 4);
        // The app visited just now comes first, under the current day's header at position 1. The
        // older entry follows at position 3, under its own header.
        assertEquals("[今天, row, 2020年1月1日, row]", texts(list).toString());

        // The data list holds entries only, not headers, so index 0 is the camera entry. It
        // carries the logo URL that was passed when its page was opened.
        assertEquals(logo, ((UserHistory) fragment.getDataList().get(0)).getLogo());
        // A tap on the app's row opens its page.
        list.getChildAt(1).performClick();
        // Child 1 is the camera row, so the intent it starts names the app page with that package.
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewAppViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("com.example.camera", page.getStringExtra("PACKAGE_NAME"));

        // Clearing goes through the toolbar's delete item, which raises a confirm dialog rather
        // than clearing at once.
        shadowOf(activity).clickMenuItem(R.id.action_delete);
        // Runs pending main-thread work so the dialog exists before it is fetched and confirmed.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The list empties only once the clear has run, so wait for it before reading the table.
        await(() -> list.getChildCount() == 0);
        // Counts the table rows as well, so the clear is shown to reach the database and not only
        // the view. try-with-resources closes the cursor.
        try (Cursor cursor = data.getDatabaseHelper().rawQuery("SELECT COUNT(*) FROM history", null)) {
            cursor.moveToFirst();
            assertEquals(0, cursor.getInt(0));
        }
    }
}
