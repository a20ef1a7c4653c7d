/*
 * Checks the upgrade manager. Two installed apps and two upgrade infos are saved through
 * DataManager, the activity is built, and its fragment's list is laid out by hand so its rows can
 * be read. Only the camera upgrade, version code 10 to 20, is listed, since music's upgrade has
 * the same code 15 as the installed app. Tapping the row's button queues a patch download whose
 * URI is built from the API URL and the patch key, and after finishDownloads the row's button
 * reads install.
 */
package com.braritro.market.view.appmanager;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.StandInServer;
import com.braritro.market.databinding.ItemUpgradeBinding;
import com.braritro.market.manager.DataManager;
import com.braritro.market.model.MobileApp;
import com.braritro.market.model.UpgradeInfo;
import com.braritro.market.util.KeyboardUtils;
import com.braritro.market.util.Md5Util;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;


import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class UpgradeManagerActivityTest {
    @Rule
    public StandInServer server = new StandInServer();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void listsTheUpgradableAppsAndARowsButtonStartsItsUpgradeByPatch() throws Exception {
        DataManager data = DataManager.getInstance();
        // Only the camera has an apk path, a temp file written by write; music has none.
        data.saveMobileApp(MobileApp.newBuilder().packageName("com.example.camera").appName("相机")
                .versionName("1.0").versionCode(10).apkPath(write("camera 1.0")).exist(true).build());
        data.saveMobileApp(MobileApp.newBuilder().packageName("com.example.music").appName("音乐")
                .versionName("1.5").versionCode(15).exist(true).build());
        data.saveUpgradeInfo(UpgradeInfo.newBuilder().packageName("com.example.camera").apkId("31")
                .displayVersionName("2.0").versionCode(20).changeLog("新增夜景模式").patchKey("camera-10-20").patchLength(1)
                .patchMd5(Md5Util.getFileMd5(write("camera 2.0"))).build());
        // An upgrade no newer than the installed version is not listed.
        data.saveUpgradeInfo(UpgradeInfo.newBuilder().packageName("com.example.music").apkId("32").versionCode(15).build());

        UpgradeManagerActivity activity = Robolectric.buildActivity(UpgradeManagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UpgradeManagerActivity.class)).setup().get();
        RecyclerView list = ((UpgradeManagerActivity.UpgradeListFragment) activity.getFragmentManager()
                .findFragmentById(R.id.toolbar_content_fragment)).getRecyclerView();
        // An exact width of 480 and at most 2000 of height is enough to lay out the single row.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 2000);
        assertEquals(1, list.getAdapter().getItemCount());
        // The first child's binding is the camera's row.
        ItemUpgradeBinding row = DataBindingUtil.getBinding(list.getChildAt(0));
        assertEquals("相机", row.tvAppName.getText().toString());
        assertEquals("1.0 → 2.0", row.tvVersion.getText().toString());

        row.actionButton.performClick();
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        try (Cursor cursor = downloads.query(new DownloadManager.Query())) {
            // Exactly one download is queued for the tap.
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals(data.getApiUrl() + "apk/patch?key=camera-10-20",
                    cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_URI)));
        }
        // The patch, once applied, is the apk to install, and the row says so.
        StandInServer.finishDownloads();
        // Laying out again rebinds the row after the download finished, so a fresh binding is
        // read.
        list.layout(0, 0, 480, 2000);
        row = DataBindingUtil.getBinding(list.getChildAt(0));
        // The install text is read from the first TextView inside the action button.
        assertEquals("安装", KeyboardUtils.findViewOfType(row.actionButton, TextView.class).getText().toString());
    }

    /**
     * Creates a new file in the rule's temporary folder, writes the text as UTF-8 and returns its
     * path; the folder is removed after the test.
     */
    private String write(String apk) throws Exception {
        File file = folder.newFile();
        Files.write(file.toPath(), apk.getBytes(StandardCharsets.UTF_8));
        return file.getPath();
    }
}
