package com.braritro.market.binding;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingComponent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.braritro.market.AppContext;
import com.braritro.market.app.ImageCallback;
import com.braritro.market.app.ImageLoadListener;
import com.braritro.market.app.ImageOptions;
import com.braritro.market.app.ItemPresenter;
import com.braritro.market.util.RxUtils;
import com.braritro.market.widget.view.ImageLoadProgressBar;
import com.bumptech.glide.Glide;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.functions.Action1;

/**
 * Loads the images of bound views through the app's ImageLoader (Glide). The load belongs to the
 * screen the binding's component names (a BindingComponent), else to the presenter's context,
 * else to the view's. loadImage does the work. App icons come from the package manager instead
 * (loadAppIcon).
 */
public class ImageBindingAdapter {
    // Progress rings that follow an address (ClickBindingAdapter.setLoadUrl); each one ignores
    // the other addresses. Main thread only, like the bindings.
    private static final Set<ImageLoadProgressBar> PROGRESS_BARS =
            Collections.newSetFromMap(new WeakHashMap<ImageLoadProgressBar, Boolean>());
    // The icon each view waits for, so an icon read in the background for a view bound since to
    // another app is dropped.
    private static final Map<ImageView, String> ICON_KEYS = new WeakHashMap<>();
    // A mark for each view's latest binding, so a later load posted for an earlier binding is dropped.
    private static final Map<ImageView, Object> LOAD_TOKENS = new WeakHashMap<>();
    // The tap handlers loadImage has put on views, taken off again when the view is bound anew.
    private static final Map<ImageView, View.OnClickListener> CLICK_LISTENERS = new WeakHashMap<>();

    // Tells every ring about every load that has no callback of its own; a ring may be bound
    // after the image in the same pass, so they are found when the download reports.
    private static final ImageCallback PROGRESS_RELAY = new ImageCallback() {
        @Override
        public void onStart(String url) {
            for (ImageLoadProgressBar bar : PROGRESS_BARS) {
                bar.onStart(url);
            }
        }

        @Override
        public void onProgress(String url, long bytesRead, long totalBytes) {
            for (ImageLoadProgressBar bar : PROGRESS_BARS) {
                bar.onProgress(url, bytesRead, totalBytes);
            }
        }

        @Override
        public void onComplete(String url) {
            for (ImageLoadProgressBar bar : PROGRESS_BARS) {
                bar.onComplete(url);
            }
        }

        @Override
        public void onFailure(String url) {
            for (ImageLoadProgressBar bar : PROGRESS_BARS) {
                bar.onFailure(url);
            }
        }
    };

    static void watchProgress(ImageLoadProgressBar bar) {
        PROGRESS_BARS.add(bar);
    }

    /**
     * Loads url into view.
     *
     * @param placeholder      shown while loading, before placeholderRes
     * @param placeholderRes   a drawable shown while loading (and on failure), or 0
     * @param errorRes         a drawable shown on failure, or 0
     * @param resize           false decodes the image at its own size (a wallpaper), not the view's
     * @param unused1          every binding passes null
     * @param unused2          every binding passes null
     * @param centerCrop       the image fills the view, cropped
     * @param adjustBounds     the view takes the image's proportions
     * @param fallbackUrl      loaded when url fails: the full picture behind a thumbnail
     * @param hook1            with hook2 and hook3: the load's ImageLoadListener, ItemPresenter
     *                         and ImageCallback, in any order (bindings pass them in differing
     *                         order), each found by its type
     * @param dontAnimate      shows the image without fading in (icons in lists)
     * @param cacheSource      keeps the original too, for pictures that open full size
     * @param skipCache        caches nothing (the user's own avatar, local files)
     * @param clickListener    takes taps once the image shows
     */
    public static void loadImage(DataBindingComponent component, ImageView view, String url, Drawable placeholder,
                                 int placeholderRes, int errorRes, Boolean resize, Boolean unused1, Boolean unused2,
                                 Boolean centerCrop, Boolean adjustBounds, String fallbackUrl,
                                 Object hook1, Object hook2, Object hook3,
                                 Boolean dontAnimate, Boolean cacheSource, Boolean skipCache,
                                 View.OnClickListener clickListener) {
        LOAD_TOKENS.put(view, new Object());
        if (CLICK_LISTENERS.remove(view) != null) {
            view.setOnClickListener(null);
        }
        // No address: the view's picture is set elsewhere (a holder's own load, a fixed icon).
        if (url == null) {
            return;
        }
        ImageLoadListener listener = find(ImageLoadListener.class, hook1, hook2, hook3);
        ItemPresenter presenter = find(ItemPresenter.class, hook1, hook2, hook3);
        ImageCallback callback = find(ImageCallback.class, hook1, hook2, hook3);
        if (isTrue(centerCrop)) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        if (isTrue(adjustBounds)) {
            view.setAdjustViewBounds(true);
        }
        ICON_KEYS.remove(view);
        ImageOptions options = ImageOptions.newBuilder()
                .placeHolder(placeholderRes)
                .placeHolder(placeholder)
                .error(errorRes)
                .originalSize(Boolean.FALSE.equals(resize))
                .dontAnimate(isTrue(dontAnimate))
                .cacheSource(isTrue(cacheSource))
                .skipCache(isTrue(skipCache))
                .build();
        load(hostOf(component), url, view, options, listener, presenter,
                callback != null ? callback : PROGRESS_RELAY, fallbackUrl, clickListener);
    }

    private static void load(final Object host, final String url, final ImageView view, final ImageOptions options,
                             final ImageLoadListener listener, final ItemPresenter presenter,
                             final ImageCallback callback, final String fallbackUrl,
                             final View.OnClickListener clickListener) {
        ImageLoadListener outcome = listener;
        final Object token = LOAD_TOKENS.get(view);
        if (clickListener != null || !TextUtils.isEmpty(fallbackUrl)) {
            outcome = new ImageLoadListener() {
                @Override
                public void onImageLoaded(String loadedUrl, Drawable drawable, View target, boolean fromMemoryCache,
                                          Throwable error) {
                    if (drawable != null && clickListener != null) {
                        view.setOnClickListener(clickListener);
                        CLICK_LISTENERS.put(view, clickListener);
                    }
                    if (drawable == null && !TextUtils.isEmpty(fallbackUrl) && !fallbackUrl.equals(url)) {
                        // Glide is still finishing the failed request on this view: start the
                        // next one after it.
                        view.post(new Runnable() {
                            @Override
                            public void run() {
                                if (LOAD_TOKENS.get(view) != token) {
                                    return;
                                }
                                load(host, fallbackUrl, view, options, listener, presenter, callback, null,
                                        clickListener);
                            }
                        });
                    } else if (listener != null) {
                        listener.onImageLoaded(loadedUrl, drawable, target, fromMemoryCache, error);
                    }
                }
            };
        }
        AppContext.getImageLoader().displayImage(host, url, view, options, outcome, presenter, callback);
    }

    /**
     * Shows the icon of an app: the installed package's, or else the one inside the apk file.
     *
     * @param placeholder    shown until the icon is read, before placeholderRes
     * @param placeholderRes shown until the icon is read, and when there is none
     * @param unused         every binding passes null
     * @param background     reads the icon off the main thread
     */
    public static void loadAppIcon(DataBindingComponent component, final ImageView view, String packageName,
                                   String apkPath, Drawable placeholder, final int placeholderRes, Boolean unused,
                                   Boolean background) {
        Glide.clear(view);
        if (placeholder != null) {
            view.setImageDrawable(placeholder);
        } else {
            view.setImageResource(placeholderRes);
        }
        final String key = packageName != null ? packageName : apkPath;
        if (key == null) {
            ICON_KEYS.remove(view);
            return;
        }
        ICON_KEYS.put(view, key);
        final PackageManager pm = view.getContext().getPackageManager();
        final String pkg = packageName;
        final String path = apkPath;
        if (!isTrue(background)) {
            showIcon(view, key, readIcon(pm, pkg, path), placeholderRes);
            return;
        }
        Observable.fromCallable(new Callable<Drawable>() {
            @Override
            public Drawable call() {
                return readIcon(pm, pkg, path);
            }
        }).subscribeOn(RxUtils.ioScheduler())
                .observeOn(RxUtils.mainThreadScheduler())
                .subscribe(new Action1<Drawable>() {
                    @Override
                    public void call(Drawable icon) {
                        showIcon(view, key, icon, placeholderRes);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        showIcon(view, key, null, placeholderRes);
                    }
                });
    }

    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }

    // Null when there is no such package or readable apk.
    private static Drawable readIcon(PackageManager pm, String packageName, String apkPath) {
        try {
            if (packageName != null) {
                return pm.getApplicationIcon(packageName);
            }
            PackageInfo info = pm.getPackageArchiveInfo(apkPath, 0);
            if (info == null) {
                return null;
            }
            // The archive's resources are read from its own path.
            ApplicationInfo app = info.applicationInfo;
            app.sourceDir = apkPath;
            app.publicSourceDir = apkPath;
            return app.loadIcon(pm);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private static void showIcon(ImageView view, String key, Drawable icon, int placeholderRes) {
        if (!key.equals(ICON_KEYS.get(view))) {
            return;
        }
        if (icon != null) {
            view.setImageDrawable(icon);
        } else if (placeholderRes != 0) {
            view.setImageResource(placeholderRes);
        }
    }

    private static Object hostOf(DataBindingComponent component) {
        return component instanceof BindingComponent ? ((BindingComponent) component).getHost() : null;
    }

    private static <T> T find(Class<T> type, Object... hooks) {
        for (Object hook : hooks) {
            if (type.isInstance(hook)) {
                return type.cast(hook);
            }
        }
        return null;
    }

    private static boolean isTrue(Boolean value) {
        return value != null && value;
    }
}
