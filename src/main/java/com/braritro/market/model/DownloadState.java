package com.braritro.market.model;

import android.app.DownloadManager;

/**
 * The state of one download. The state values are those of DownloadManager's COLUMN_STATUS,
 * since downloads are handed to it; STATE_NONE means nothing has been queued for the key.
 */
public class DownloadState extends State {
    public static final int STATE_NONE = 0;

    private final String url;
    private final int state;

    public DownloadState(String url, int state) {
        this.url = url;
        this.state = state;
    }

    public String getUrl() {
        return url;
    }

    public int getState() {
        return state;
    }

    // A pending download can still be paused, so it counts as running.
    public boolean isRunning() {
        return state == DownloadManager.STATUS_PENDING || state == DownloadManager.STATUS_RUNNING;
    }

    public boolean isSuccess() {
        return state == DownloadManager.STATUS_SUCCESSFUL;
    }
}
