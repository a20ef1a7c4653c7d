package com.braritro.market.app;

/**
 * Follows the download of one image: its start, the bytes read so far and how it ended.
 */
public interface ImageCallback {
    void onStart(String url);

    /**
     * Called only while the size of the download is known, so totalBytes is above 0.
     */
    void onProgress(String url, long bytesRead, long totalBytes);

    void onComplete(String url);

    void onFailure(String url);
}
