package com.braritro.market.app;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Told once an image load ends: with the drawable on success, or a null drawable and the cause
 * (which may be null) on failure.
 */
public interface ImageLoadListener {
    void onImageLoaded(String url, Drawable drawable, View view, boolean fromMemoryCache, Throwable error);
}
