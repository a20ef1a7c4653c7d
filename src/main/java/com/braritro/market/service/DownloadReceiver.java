package com.braritro.market.service;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.braritro.market.event.DownloadEvent;
import com.braritro.market.util.StateUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * DownloadManager's word that a download finished (or failed): a patch is applied, and the
 * buttons showing the download read its state again. Exported, as DownloadManager sends it from
 * its own process.
 */
public class DownloadReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        StateUtils.applyPatch(context, intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1));
        EventBus.getDefault().post(new DownloadEvent());
    }
}
