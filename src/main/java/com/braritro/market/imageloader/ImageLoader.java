/*
 * Builds and starts Glide image loads. requestManager first ties each load to the lifecycle of a
 * host that is still alive, and drops the load if none is. The request is then shaped by
 * ImageOptions, and any ImageLoadListener is adapted to Glide's RequestListener. The result goes
 * to the ImageView or, without one, to an empty target. When an ImageCallback is given, that
 * target is wrapped in a ProgressTarget so download progress reaches it.
 */
package com.braritro.market.imageloader;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.braritro.market.AppContext;
import com.braritro.market.app.ImageCallback;
import com.braritro.market.app.ImageLoadListener;
import com.braritro.market.app.ImageOptions;
import com.braritro.market.app.ItemPresenter;
import com.braritro.market.imageloader.progress.ProgressTarget;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;

/**
 * The app's image loader, backed by Glide. A load belongs to its host (an Activity, a Fragment
 * or a Context) and stops with it; without a host it follows the presenter's context, then the
 * view's.
 */
public class ImageLoader {

    public void displayImage(Object host, String url, ImageView view) {
        // With no options, presenter or callback, a null host falls back to the view's context in
        // requestManager.
        displayImage(host, url, view, null, null, null, null);
    }

    public void displayImage(Object host, String url, ImageView view, ImageLoadListener listener) {
        displayImage(host, url, view, null, listener, null, null);
    }

    /**
     * Loads url into view; with a null view the image is only loaded, e.g. to learn its size
     * through the listener. The listener hears the end of the load, the callback its progress.
     * A host that is already gone loads nothing.
     */
    public void displayImage(Object host, final String url, final ImageView view, ImageOptions options,
                             final ImageLoadListener listener, ItemPresenter presenter, ImageCallback callback) {
        // Null means the host's activity is destroyed or its fragment detached; the load is then
        // dropped and neither listener nor callback hears anything.
        RequestManager manager = requestManager(host, presenter, view);
        if (manager == null) {
            return;
        }
        DrawableRequestBuilder<String> request = manager.load(url);
        if (options != null) {
            // The placeholder resource doubles as the error image; an explicit getError resource
            // is applied further down, after it.
            if (options.getPlaceHolder() != 0) {
                request.placeholder(options.getPlaceHolder()).error(options.getPlaceHolder());
            }
            if (options.getPlaceHolderDrawable() != null) {
                request.placeholder(options.getPlaceHolderDrawable()).error(options.getPlaceHolderDrawable());
            }
            if (options.getError() != 0) {
                request.error(options.getError());
            }
            if (options.isDontAnimate()) {
                request.dontAnimate();
            }
            if (options.isOriginalSize()) {
                // SIZE_ORIGINAL makes Glide decode at the image's own pixel size instead of
                // fitting the target.
                request.override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            }
            // skipCache takes precedence: memory and disk caching are both off, and isCacheSource
            // is then not consulted.
            if (options.isSkipCache()) {
                request.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
            } else if (options.isCacheSource()) {
                request.diskCacheStrategy(DiskCacheStrategy.ALL);
            }
        }
        if (listener != null) {
            // Both methods return false so Glide still delivers the drawable or error image to the
            // target; true would stop that.
            request.listener(new RequestListener<String, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                    // A failure reports a null drawable, not from memory, with Glide's exception.
                    listener.onImageLoaded(url, null, view, false, e);
                    return false;
                }

                @Override
                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                                               boolean isFromMemoryCache, boolean isFirstResource) {
                    listener.onImageLoaded(url, resource, view, isFromMemoryCache, null);
                    return false;
                }
            });
        }
        Target<GlideDrawable> target;
        if (view != null) {
            target = new GlideDrawableImageViewTarget(view);
        } else {
            // A SimpleTarget built without a size asks Glide for the original size, so the
            // listener receives the full image, for example to measure it.
            target = new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                    // Nothing shows it; the listener has it already.
                }
            };
        }
        if (callback != null) {
            // The wrapper forwards every call to the chosen target, so the view still shows the
            // image while progress goes to the callback.
            target = new ProgressTarget<>(target, url, callback);
        }
        request.into(target);
    }

    // Glide refuses hosts that are destroyed or detached; those get null.
    private static RequestManager requestManager(Object host, ItemPresenter presenter, View view) {
        // Host resolution order: the explicit host, then the presenter's context, then the view's
        // context, then the application.
        if (host == null && presenter != null) {
            host = presenter.getContext();
        }
        if (host == null && view != null) {
            host = view.getContext();
        }
        if (host instanceof Activity) {
            Activity activity = (Activity) host;
            return activity.isDestroyed() ? null : Glide.with(activity);
        } else if (host instanceof Fragment) {
            Fragment fragment = (Fragment) host;
            // A fragment that is not attached has a null activity and is treated like a destroyed
            // one.
            return fragment.getActivity() == null || fragment.getActivity().isDestroyed() ? null : Glide.with(fragment);
        } else if (host instanceof android.support.v4.app.Fragment) {
            android.support.v4.app.Fragment fragment = (android.support.v4.app.Fragment) host;
            return fragment.getActivity() == null || fragment.getActivity().isDestroyed() ? null : Glide.with(fragment);
        } else if (host instanceof Context) {
            return Glide.with((Context) host);
        }
        // Neither host nor context: the application-wide manager, so the load follows no screen's
        // lifecycle.
        return Glide.with(AppContext.getApplication());
    }
}
