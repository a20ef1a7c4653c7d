/*
 * Exercises DataManager's database-backed storage through its singleton: the installed-app table
 * and its sync, stored upgrade info, feed drafts and the search history table. The asserted counts
 * assume each test starts with empty tables.
 */
package com.braritro.market.manager;

import android.content.ContentValues;

import android.database.Cursor;

import com.braritro.market.model.FeedDraft;
import com.braritro.market.model.ImageUrl;
import com.braritro.market.model.MobileApp;
import com.braritro.market.model.UpgradeInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {
    private final DataManager dataManager = DataManager.getInstance();

    /**
     * Builds a row for the app table: the package doubles as the name, and the app is never a
     * system app and is always marked existing.
     */
    private static ContentValues appRow(String packageName, int versionCode) {
        ContentValues row = new ContentValues();
        row.put("packageName", packageName);
        row.put("appName", packageName);
        row.put("versionCode", versionCode);
        row.put("isSystem", false);
        row.put("isExist", true);
        return row;
    }

    @Test
    public void syncKeepsInstalledAppsAndDropsRemovedOnes() {
        dataManager.bulkInsert("app", Arrays.asList(appRow("a.app", 1), appRow("b.app", 1)));
        // The row's database id, checked again after the sync.
        long id = dataManager.getMobileApp("a.app").getDbId();

        // A sync marks every row missing, writes back what is installed, then deletes the rest.
        dataManager.markAllAppsNotExist();
        ContentValues again = appRow("a.app", 2);
        // With the existing _id, the row replaces a.app in place instead of adding a new one, so
        // its id is kept.
        again.put("_id", id);
        dataManager.bulkInsert("app", Collections.singletonList(again));
        // Only b.app is still marked missing, so one row is deleted.
        assertEquals(1, dataManager.deleteNotExistApps());

        assertEquals(1, dataManager.getAllMobileApps().size());
        MobileApp app = dataManager.getMobileApp("a.app");
        assertEquals(id, app.getDbId());
        assertEquals(2, app.getVersionCode());
        assertTrue(app.isExist());
        assertNull(dataManager.getMobileApp("b.app"));

        dataManager.deleteMobileApp("a.app");
        assertTrue(dataManager.getAllMobileApps().isEmpty());
    }

    @Test
    public void onlyANewerStoredVersionMakesAnAppUpgradable() {
        dataManager.bulkInsert("app", Arrays.asList(appRow("a.app", 5), appRow("b.app", 5)));
        // a.app goes from installed 5 to stored 6; b.app's stored 5 equals its installed version.
        dataManager.saveUpgradeInfoList(Arrays.asList(
                UpgradeInfo.newBuilder().packageName("a.app").versionCode(6).build(),
                UpgradeInfo.newBuilder().packageName("b.app").versionCode(5).build()));

        assertEquals(6, dataManager.getMobileApp("a.app").getUpgradeInfo().getVersionCode());
        // Only a.app qualifies, since its stored version is newer; the comparison relies on
        // MobileApp equality.
        assertEquals(Collections.singletonList(dataManager.getMobileApp("a.app")), dataManager.getUpgradableApps(false));

        // Clearing one package's info leaves b.app's stored info in place until the clear-all
        // below.
        dataManager.clearUpgradeInfo("a.app");
        assertTrue(dataManager.getUpgradableApps(false).isEmpty());
        dataManager.clearAllUpgradeInfo();
        assertNull(dataManager.getMobileApp("b.app").getUpgradeInfo());
        // The row's own columns outlive clearing its upgrade info.
        assertFalse(dataManager.getMobileApp("b.app").isSystemApp());
    }

    @Test
    public void draftsAndSearchHistoryKeepWhatWasWritten() {
        FeedDraft draft = FeedDraft.builder().setType("apk_comment").setExtraId("31").setMessage("好用")
                .setImageUriList(Collections.singletonList(ImageUrl.create("file:///a.jpg", "file:///a.jpg"))).build();
        dataManager.saveFeedDraft(draft);
        // Same type and extra id, so this save replaces the first; builder(draft) keeps the image
        // list.
        dataManager.saveFeedDraft(FeedDraft.builder(draft).setMessage("很好用").build());
        FeedDraft saved = dataManager.getFeedDraft("apk_comment", "31");
        assertEquals("很好用", saved.getMessage());
        assertEquals("file:///a.jpg", saved.getImageUriList().get(0).getSourceUrl());
        // Drafts are keyed by type and extra id; a different id finds nothing.
        assertNull(dataManager.getFeedDraft("apk_comment", "32"));
        dataManager.deleteFeedDraft(saved);
        assertNull(dataManager.getFeedDraft("apk_comment", "31"));

        ContentValues values = new ContentValues();
        values.put("keyword", "相机");
        values.put("created", 1L);
        values.put("modified", 1L);
        // Written straight through the database helper, bypassing DataManager's own methods.
        dataManager.getDatabaseHelper().insert("searchHistory", values);
        // The search screen reads SELECT * by column index: _id, then keyword.
        try (Cursor cursor = dataManager.getDatabaseHelper().rawQuery("SELECT * FROM searchHistory WHERE keyword LIKE ?", new String[]{"相%"})) {
            assertTrue(cursor.moveToFirst());
            assertEquals("相机", cursor.getString(1));
        }
    }
}
