/*
 * Checks the data binding layer, with a plain AppCompatActivity as context. One test inflates
 * every layout file under src/main/res/layout and, for each binding layout, requires a binding
 * with no null view field. The other tests bind a feed row, a recycled switch row and a local apk
 * row, then check what the views and their clicks do.
 */
package com.braritro.market.databinding;

import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.braritro.market.R;
import com.braritro.market.model.Feed;
import com.braritro.market.model.LocalApk;
import com.braritro.market.view.appmanager.MobileAppFragment;
import com.braritro.market.viewmodel.AppInfo;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own set-up activity.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    @Test
    public void everyBindingLayoutInflatesIntoItsBindingWithEveryMappedView() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(activity);
        FrameLayout parent = new FrameLayout(activity);
        int bindings = 0;
        // The app's own layouts; those whose root carries a binding tag must give their binding.
        for (String file : new File("src/main/res/layout").list()) {
            String name = file.replace(".xml", "");
            int id = R.layout.class.getField(name).getInt(null);
            // Data binding tags a binding layout's root with layout/<name>_0; untagged layouts are
            // plain and are skipped.
            if (!("layout/" + name + "_0").equals(inflater.inflate(id, parent, false).getTag())) {
                continue;
            }
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, parent, false);
            assertNotNull(name, binding);
            for (Field view : binding.getClass().getFields()) {
                // Public final instance fields are the binding's views; a null one means that view
                // was not found in the inflated tree.
                if (Modifier.isFinal(view.getModifiers()) && !Modifier.isStatic(view.getModifiers())) {
                    assertNotNull(name + "." + view.getName(), view.get(binding));
                }
            }
            bindings++;
        }
        // This is an exact count: adding or removing a binding layout, or losing a root tag,
        // changes it.
        assertEquals(229, bindings);
    }

    @Test
    public void aFeedBoundIntoItsRowShowsItsText() {
        Feed feed = new Gson().fromJson("{\"entityType\":\"feed\",\"id\":\"11\",\"userName\":\"bob\",\"message\":\"新版本发布了\"}", Feed.class);
        FeedViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_feed_view, new FrameLayout(activity), false);
        binding.setFeed(feed);
        // Without this, bindings apply on the next frame and the views would still be empty when
        // read.
        binding.executePendingBindings();
        assertEquals("bob", binding.userNameView.getText().toString());
        assertTrue(binding.messageView.getText().toString().contains("新版本发布了"));
    }

    @Test
    public void aRecycledSwitchRowLeavesThePreviousItemAsItWas() {
        MobileAppSwitchBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_mobile_app_switch, new FrameLayout(activity), false);
        MobileAppFragment.AppItem first = new MobileAppFragment.AppItem();
        MobileAppFragment.AppItem second = new MobileAppFragment.AppItem();
        // Only the second item is checked, through its listener with a null view.
        second.onCheckedChanged(null, true);
        binding.setItem(first);
        binding.executePendingBindings();
        binding.setItem(second);
        binding.executePendingBindings();
        assertTrue(binding.switchView.isChecked());
        // Rebinding to the second item must not write the switch's new state back into the first.
        assertFalse(first.isChecked());
    }

    @Test
    public void aFoundApkGoesToTheInstallerAsAReadableContentUri() throws Exception {
        File file = new File(activity.getCacheDir(), "notes.apk");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Three bytes, the size the provider reports below.
            out.write("apk".getBytes("UTF-8"));
        }
        LocalApkBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_local_apk, new FrameLayout(activity), false);
        binding.setAppInfo(new AppInfo(new LocalApk("com.example.notes", "Notes", "1.0", 1, 3, false, file.getPath(), 0, 0)));
        binding.executePendingBindings();
        binding.actionButton.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        Uri uri = intent.getData();
        assertEquals("content", uri.getScheme());
        // The installer gets a content uri with a read grant, not a file path.
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The app's provider serves the file under that uri.
        try (Cursor cursor = activity.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("notes.apk", cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(3, cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE)));
        }
    }
}
