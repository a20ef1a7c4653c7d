package com.braritro.market.view.appmanager;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.braritro.market.R;
import com.braritro.market.databinding.ItemUpgradeBinding;
import com.braritro.market.manager.DataManager;
import com.braritro.market.model.MobileApp;
import com.braritro.market.model.UpgradeInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class UpgradeManagerActivityTest {

    @Test
    public void listsTheUpgradableAppsAndARowsButtonStartsItsUpgrade() {
        DataManager data = DataManager.getInstance();
        data.saveMobileApp(MobileApp.newBuilder().packageName("com.example.camera").appName("相机")
                .versionName("1.0").versionCode(10).exist(true).build());
        data.saveMobileApp(MobileApp.newBuilder().packageName("com.example.music").appName("音乐")
                .versionName("1.5").versionCode(15).exist(true).build());
        data.saveUpgradeInfo(UpgradeInfo.newBuilder().packageName("com.example.camera").apkId("31")
                .displayVersionName("2.0").versionCode(20).changeLog("新增夜景模式").build());
        // An upgrade no newer than the installed version is not listed.
        data.saveUpgradeInfo(UpgradeInfo.newBuilder().packageName("com.example.music").apkId("32").versionCode(15).build());

        UpgradeManagerActivity activity = Robolectric.buildActivity(UpgradeManagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UpgradeManagerActivity.class)).setup().get();
        RecyclerView list = ((UpgradeManagerActivity.UpgradeListFragment) activity.getFragmentManager()
                .findFragmentById(R.id.toolbar_content_fragment)).getRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 2000);
        assertEquals(1, list.getAdapter().getItemCount());
        ItemUpgradeBinding row = DataBindingUtil.getBinding(list.getChildAt(0));
        assertEquals("相机", row.tvAppName.getText().toString());
        assertEquals("1.0 → 2.0", row.tvVersion.getText().toString());

        row.actionButton.performClick();
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        try (Cursor cursor = downloads.query(new DownloadManager.Query())) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals(data.getApiUrl() + "apk/download?id=31",
                    cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_URI)));
        }
    }
}
