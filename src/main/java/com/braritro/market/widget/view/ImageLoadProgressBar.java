package com.braritro.market.widget.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.braritro.market.app.ImageCallback;
import com.braritro.market.widget.RingProgressBar;

/**
 * Ring over a picture that shows how far its download has got. It follows one address, set with
 * setLoadUrl, and ignores reports for any other; it shows while that download runs and hides
 * when it ends.
 */
public class ImageLoadProgressBar extends RingProgressBar implements ImageCallback {
    private String loadUrl;

    public ImageLoadProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.GONE);
    }

    /**
     * Follows a new address; what showed for the old one is cleared.
     */
    public void setLoadUrl(String url) {
        if (!TextUtils.equals(loadUrl, url)) {
            loadUrl = url;
            setProgress(0);
            setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart(String url) {
        if (isLoadUrl(url)) {
            setProgress(0);
            setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onProgress(String url, long bytesRead, long totalBytes) {
        if (isLoadUrl(url) && totalBytes > 0) {
            setProgress((int) (bytesRead * MAX / totalBytes));
            setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onComplete(String url) {
        if (isLoadUrl(url)) {
            setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(String url) {
        if (isLoadUrl(url)) {
            setVisibility(View.GONE);
        }
    }

    private boolean isLoadUrl(String url) {
        return loadUrl != null && loadUrl.equals(url);
    }
}
