/*
 * Decorator over a Glide target. The static LOADING list holds each wrapper from onLoadStarted
 * until it fails, completes, is cleared or destroyed. dispatchProgress runs on the fetcher's
 * thread: it copies the matching wrappers under the list's lock and posts one runnable to the main
 * thread. There each wrapper is checked again before onProgress, and several wrappers for the same
 * url all hear the same fetch.
 */
package com.braritro.market.imageloader.progress;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.braritro.market.app.ImageCallback;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a Glide target and tells an {@link ImageCallback} how the download of url goes: start,
 * progress while the bytes arrive, then completion or failure. The target itself gets every
 * call as before. Progress comes from the image fetcher through dispatchProgress.
 */
public class ProgressTarget<Z> implements Target<Z> {
    // Targets whose load is running, looked up by the address the fetcher reads.
    private static final List<ProgressTarget<?>> LOADING = new ArrayList<>();
    /**
     * Bound to the main looper, so posted progress runs on the UI thread whatever thread
     * dispatched it.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Target<Z> target;
    private final String url;
    private final ImageCallback callback;

    public ProgressTarget(Target<Z> target, String url, ImageCallback callback) {
        this.target = target;
        this.url = url;
        this.callback = callback;
    }

    /**
     * Called from the fetcher's thread; the callbacks run on the main thread.
     */
    public static void dispatchProgress(final String url, final long bytesRead, final long totalBytes) {
        // Snapshot taken under the lock, so callbacks run without holding it and later list
        // changes cannot disturb the loop.
        final List<ProgressTarget<?>> targets = new ArrayList<>();
        synchronized (LOADING) {
            for (ProgressTarget<?> target : LOADING) {
                if (target.callback != null && target.url != null && target.url.equals(url)) {
                    targets.add(target);
                }
            }
        }
        if (targets.isEmpty()) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                for (ProgressTarget<?> target : targets) {
                    // A load that ended meanwhile reports nothing more.
                    if (target.isLoading()) {
                        target.callback.onProgress(url, bytesRead, totalBytes);
                    }
                }
            }
        });
    }

    /**
     * A linear scan by equals, which here is identity since equals is not overridden.
     */
    private boolean isLoading() {
        synchronized (LOADING) {
            return LOADING.contains(this);
        }
    }

    private void startListening() {
        synchronized (LOADING) {
            // Kept unique because ArrayList.remove drops only the first occurrence; a duplicate
            // would leave the target registered after it ended.
            if (!LOADING.contains(this)) {
                LOADING.add(this);
            }
        }
    }

    private void stopListening() {
        synchronized (LOADING) {
            LOADING.remove(this);
        }
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        startListening();
        if (callback != null) {
            callback.onStart(url);
        }
        target.onLoadStarted(placeholder);
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        // Unregistering first makes progress still queued on the main thread skip this target, so
        // onProgress never follows onFailure here.
        stopListening();
        if (callback != null) {
            callback.onFailure(url);
        }
        target.onLoadFailed(e, errorDrawable);
    }

    @Override
    public void onResourceReady(Z resource, GlideAnimation<? super Z> glideAnimation) {
        // Same order as on failure: no progress is delivered after onComplete.
        stopListening();
        if (callback != null) {
            callback.onComplete(url);
        }
        target.onResourceReady(resource, glideAnimation);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        // A cleared load ends without onComplete or onFailure reaching the callback.
        stopListening();
        target.onLoadCleared(placeholder);
    }

    @Override
    public void getSize(SizeReadyCallback cb) {
        // The wrapped target decides the size, so wrapping does not change how big the image is
        // decoded.
        target.getSize(cb);
    }

    @Override
    public void setRequest(Request request) {
        target.setRequest(request);
    }

    @Override
    public Request getRequest() {
        return target.getRequest();
    }

    @Override
    public void onStart() {
        target.onStart();
    }

    @Override
    public void onStop() {
        target.onStop();
    }

    @Override
    public void onDestroy() {
        // Unregisters so the static list stops referencing this target, and the target it wraps,
        // once the host is destroyed.
        stopListening();
        target.onDestroy();
    }
}
