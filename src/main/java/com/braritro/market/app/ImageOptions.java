package com.braritro.market.app;

import android.graphics.drawable.Drawable;

/**
 * How one image is shown: its placeholder, whether it fades in, and whether it is decoded at its
 * own size instead of the target's; what shows when it fails, and how it is cached.
 */
public class ImageOptions {
    private final int placeHolder;
    private final Drawable placeHolderDrawable;
    private final int error;
    private final boolean dontAnimate;
    private final boolean originalSize;
    private final boolean cacheSource;
    private final boolean skipCache;

    private ImageOptions(Builder builder) {
        placeHolder = builder.placeHolder;
        placeHolderDrawable = builder.placeHolderDrawable;
        error = builder.error;
        dontAnimate = builder.dontAnimate;
        originalSize = builder.originalSize;
        cacheSource = builder.cacheSource;
        skipCache = builder.skipCache;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * A drawable resource, or 0 for none.
     */
    public int getPlaceHolder() {
        return placeHolder;
    }

    /**
     * Shown while loading in place of the placeholder resource; null for none.
     */
    public Drawable getPlaceHolderDrawable() {
        return placeHolderDrawable;
    }

    /**
     * A drawable resource shown when the load fails, or 0 to show the placeholder then.
     */
    public int getError() {
        return error;
    }

    public boolean isDontAnimate() {
        return dontAnimate;
    }

    public boolean isOriginalSize() {
        return originalSize;
    }

    /**
     * Keeps the downloaded original on disk too, so showing it at another size (full screen)
     * needs no second download.
     */
    public boolean isCacheSource() {
        return cacheSource;
    }

    /**
     * Caches nothing, for images that change under the same address (the user's own avatar) or
     * are local files.
     */
    public boolean isSkipCache() {
        return skipCache;
    }

    public static class Builder {
        private int placeHolder;
        private Drawable placeHolderDrawable;
        private int error;
        private boolean dontAnimate;
        private boolean originalSize;
        private boolean cacheSource;
        private boolean skipCache;

        public Builder placeHolder(int placeHolder) {
            this.placeHolder = placeHolder;
            return this;
        }

        public Builder placeHolder(Drawable placeHolder) {
            this.placeHolderDrawable = placeHolder;
            return this;
        }

        public Builder error(int error) {
            this.error = error;
            return this;
        }

        public Builder dontAnimate(boolean dontAnimate) {
            this.dontAnimate = dontAnimate;
            return this;
        }

        public Builder originalSize(boolean originalSize) {
            this.originalSize = originalSize;
            return this;
        }

        public Builder cacheSource(boolean cacheSource) {
            this.cacheSource = cacheSource;
            return this;
        }

        public Builder skipCache(boolean skipCache) {
            this.skipCache = skipCache;
            return this;
        }

        public ImageOptions build() {
            return new ImageOptions(this);
        }
    }
}
