/*
 * Drives the album-picking screen under Robolectric against the server rule. setUp signs in,
 * installs three packages in the shadow package manager and the local "app" table, then runs
 * AppService once on its own looper so this app is stored too. Each test calls start, which loads
 * album 51 from the server, launches the picker through ActionManager and waits until the
 * fragment's data list holds three apps. The helper row lays the RecyclerView out at a fixed size
 * before it reads a holder's binding. Assertions cover the list, its dialogs and toasts, and album
 * 51 as the server returns it after a submit.
 */
package com.braritro.market.view.album;

import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.braritro.market.R;
import com.braritro.market.StandInServer;
import com.braritro.market.databinding.AlbumAppSwitchBinding;
import com.braritro.market.databinding.MobileAlbumAppBinding;
import com.braritro.market.manager.ActionManager;
import com.braritro.market.manager.DataManager;
import com.braritro.market.model.Album;
import com.braritro.market.service.AppService;
import com.braritro.market.util.KeyboardUtils;
import com.braritro.market.viewholder.AppDetailViewHolder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlbumPickActivityTest {
    @Rule
    public StandInServer server = new StandInServer();

    /**
     * Set by start and read by the tests after it; it stays null until start has run.
     */
    private ActivityController<AlbumPickActivity> controller;

    @Before
    public void setUp() throws Exception {
        // Every test starts signed in as alice; the refused-submit test signs in again as carol
        // over this.
        server.signIn("alice", "alice123");
        // Two apps of the user and a system app, installed and in the local app table.
        List<ContentValues> rows = new ArrayList<>();
        rows.add(appRow("com.example.zebra", "Zebra Notes", false));
        rows.add(appRow("com.example.alpha", "Alpha Clock", false));
        rows.add(appRow("com.android.settings", "Settings", true));
        // All three rows go in through one bulkInsert, keyed by the column names appRow builds.
        DataManager.getInstance().bulkInsert("app", rows);
        // This app itself, as AppService stores it from the package manager.
        AppService service = Robolectric.buildService(AppService.class).create().get();
        // The update action names this app's own package, so the service stores this app; 0 is the
        // flags and 1 the start id.
        service.onStartCommand(new Intent(RuntimeEnvironment.getApplication(), AppService.class).setAction("ACTION_UPDATE_MOBILE_APP_STATUS")
                .putExtra("PACKAGE_NAME", RuntimeEnvironment.getApplication().getPackageName()), 0, 1);
        // The service's looper is read by reflection from its mServiceLooper field, and idling it
        // runs whatever the command queued there before any test begins.
        shadowOf((Looper) ReflectionHelpers.getField(service, "mServiceLooper")).idle();
    }

    @Test
    public void picksTwoAppsWithANoteAndTheAlbumHoldsThemInTitleOrder() throws Exception {
        final AlbumPickFragment fragment = start();
        // The switch row, then the user's apps by name; the system app is hidden.
        assertEquals(4, fragment.getRecyclerView().getAdapter().getItemCount());
        // Alpha Clock sorts ahead of Zebra Notes. Position 3 holds this app as setUp's service run
        // stored it, with its version shown as v1.0.
        assertEquals("Alpha Clock", row(fragment, 1).nameView.getText().toString());
        assertEquals("Zebra Notes", row(fragment, 2).nameView.getText().toString());
        assertEquals("市场", row(fragment, 3).nameView.getText().toString());
        assertEquals("v1.0", row(fragment, 3).versionView.getText().toString());

        // Zebra is picked first by a tap on its row, Alpha by its checkbox.
        row(fragment, 2).extraLayout.performClick();
        // Zebra was picked first, and Alpha second through its checkbox, so the order they end up
        // in below cannot be the order of picking.
        row(fragment, 1).checkBox.performClick();
        // A picked row shows its check layout; row lays the list out again, so the binding it
        // returns has been rebound.
        assertEquals(View.VISIBLE, row(fragment, 1).checkLayout.getVisibility());

        // The note dialog opens through a post, so await polls until it is showing; its root view
        // is then found through its ok button.
        row(fragment, 1).commentView.performClick();
        StandInServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.ok).getRootView();
        // The note goes into the first EditText found anywhere in the dialog.
        KeyboardUtils.findViewOfType(dialog, EditText.class).setText("闹钟准时");
        dialog.findViewById(R.id.ok).performClick();
        // Idling the main looper lets the note reach the row before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("闹钟准时", row(fragment, 1).commentView.getText().toString());

        // The submit menu item sends the picks; the activity finishing is taken as the sign that
        // the server call has returned.
        shadowOf(controller.get()).clickMenuItem(R.id.action_submit);
        StandInServer.await(() -> controller.get().isFinishing());

        // Three items: the two picks take display orders 1 and 2 by title, Alpha before Zebra, and
        // the album's earlier item, com.example.notes with its note, moves to 3.
        JsonArray items = album("51").getAsJsonArray("albumItems");
        assertEquals(3, items.size());
        assertItem(items.get(0).getAsJsonObject(), "com.example.alpha", 1, "闹钟准时");
        assertItem(items.get(1).getAsJsonObject(), "com.example.zebra", 2, null);
        assertItem(items.get(2).getAsJsonObject(), "com.example.notes", 3, "好用");
        // The album is opened afterwards.
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        // The page started after the submit opens the server URL of album/51.
        assertEquals(server.url("album/51"), next.getDataString());
    }

    @Test
    public void aRefusedSubmitShowsTheServersMessage() throws Exception {
        // Signing in as carol replaces alice; the server refuses her edit of album 51 and its
        // message is awaited in an alert dialog.
        server.signIn("carol", "carol123");
        AlbumPickFragment fragment = start();
        row(fragment, 1).checkBox.performClick();
        shadowOf(controller.get()).clickMenuItem(R.id.action_submit);
        StandInServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "只能编辑自己的专辑".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        // The refused submit leaves album 51 with only its original item.
        assertEquals(1, album("51").getAsJsonArray("albumItems").size());
    }

    @Test
    public void submittingWithNothingPickedOnlySaysSo() throws Exception {
        AlbumPickFragment fragment = start();
        // Selecting all and then clearing all leaves nothing picked, which is the empty case this
        // test submits.
        fragment.selectAll(true);
        fragment.selectAll(false);
        shadowOf(controller.get()).clickMenuItem(R.id.action_submit);
        // The toast is posted, so the main looper is idled before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.str_tips_album_pick_empty), ShadowToast.getTextOfLatestToast());
        // With nothing picked, the activity stays open and the album keeps its single item.
        assertFalse(controller.get().isFinishing());
        assertEquals(1, album("51").getAsJsonArray("albumItems").size());
    }

    @Test
    public void selectAllSkipsSystemAppsShownByTheSwitch() throws Exception {
        AlbumPickFragment fragment = start();
        // The return value is null here, because position 0 is the switch row and not an app row;
        // the call is made only for its layout pass, which creates the switch holder.
        row(fragment, 0); // lays the list out
        AlbumPickFragment.AlbumSwitchHolder switchRow = (AlbumPickFragment.AlbumSwitchHolder)
                fragment.getRecyclerView().findViewHolderForAdapterPosition(0);
        ((AlbumAppSwitchBinding) switchRow.getBinding()).switchView.performClick();
        // Flipping the switch reloads the data list with the system app included, so it grows from
        // 3 to 4.
        StandInServer.await(() -> fragment.getDataList().size() == 4);

        // After select all, Settings sorts into position 2 between Alpha Clock and Zebra Notes,
        // and it alone keeps its check layout hidden.
        shadowOf(controller.get()).clickMenuItem(R.id.action_select_all);
        assertEquals(View.VISIBLE, row(fragment, 1).checkLayout.getVisibility());
        assertEquals("Settings", row(fragment, 2).nameView.getText().toString());
        assertEquals(View.GONE, row(fragment, 2).checkLayout.getVisibility());
        assertEquals(View.VISIBLE, row(fragment, 3).checkLayout.getVisibility());
    }

    /**
     * Reads album 51 from the server, turns it into an Album with the data manager's Gson, and has
     * startAlbumPickActivity start it from the application. The intent that call started is taken
     * from the application's shadow and built into the activity with setup, which runs it through
     * create, start and resume.
     */
    private AlbumPickFragment start() throws Exception {
        Album album = DataManager.getInstance().getGson().fromJson(album("51"), Album.class);
        ActionManager.startAlbumPickActivity(RuntimeEnvironment.getApplication(), album);
        controller = Robolectric.buildActivity(AlbumPickActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        final AlbumPickFragment fragment = (AlbumPickFragment) controller.get().getFragmentManager()
                .findFragmentById(R.id.toolbar_content_fragment);
        // Three apps are expected: the two user apps and this app itself, with the system app
        // hidden while the switch is off.
        StandInServer.await(() -> fragment.getDataList().size() == 3);
        return fragment;
    }

    /** The binding of the row at the adapter position, after laying the list out. */
    private static MobileAlbumAppBinding row(AlbumPickFragment fragment, int position) {
        // A width of 480 and an exact height of 4000 leave room for every row, so each position
        // has a bound holder after layout.
        RecyclerView list = fragment.getRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Any position that is not an app row, such as the switch at 0, gives null.
        if (!(holder instanceof AlbumPickFragment.AlbumAppHolder)) {
            return null;
        }
        MobileAlbumAppBinding binding = (MobileAlbumAppBinding) ((AppDetailViewHolder) holder).getBinding();
        // Executing pending bindings pushes queued data-binding values into the views, so the text
        // read afterwards is current.
        binding.executePendingBindings();
        return binding;
    }

    private void assertItem(JsonObject item, String packageName, int order, String note) throws Exception {
        assertEquals(packageName, item.get("packageName").getAsString());
        assertEquals(order, item.get("displayOrder").getAsInt());
        // A JSON null note is compared as Java null, so passing null checks for an item without a
        // note.
        assertEquals(note, item.get("note").isJsonNull() ? null : item.get("note").getAsString());
        // Only display orders 1 and 2, the two apps picked in this run, have their uploaded icons
        // checked; the album's earlier item at 3 is skipped.
        if (order < 3) {
            // The installed app's icon went up with it and is served back.
            String logo = item.get("logoUrl").getAsString();
            assertTrue(logo.startsWith(server.url("files/")));
            // Opening the logo URL must answer HTTP 200, which shows the server serves the file
            // back.
            assertEquals(200, ((HttpURLConnection) new URL(logo).openConnection()).getResponseCode());
        }
    }

    /**
     * Installs the package in the shadow package manager with a red ColorDrawable as its icon,
     * then builds a local app row with version name 1.0, version code 1, an apk length of 1048576
     * bytes, the given system flag and isExist true.
     */
    private ContentValues appRow(String packageName, String name, boolean system) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setApplicationIcon(packageName, new ColorDrawable(Color.RED));
        ContentValues row = new ContentValues();
        row.put("packageName", packageName);
        row.put("appName", name);
        row.put("versionName", "1.0");
        row.put("versionCode", 1);
        row.put("apkLength", 1048576);
        row.put("isSystem", system);
        row.put("isExist", true);
        return row;
    }

    private JsonObject album(String id) throws Exception {
        // Fetches the album's detail from the server data at v1/album/detail with the id as a
        // query parameter.
        return server.getData("v1/album/detail?id=" + id).getAsJsonObject();
    }
}
