package com.braritro.market.app;

/**
 * How one image is shown: its placeholder, whether it fades in, and whether it is decoded at its
 * own size instead of the target's.
 */
public class ImageOptions {
    private final int placeHolder;
    private final boolean dontAnimate;
    private final boolean originalSize;

    private ImageOptions(Builder builder) {
        placeHolder = builder.placeHolder;
        dontAnimate = builder.dontAnimate;
        originalSize = builder.originalSize;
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

    public boolean isDontAnimate() {
        return dontAnimate;
    }

    public boolean isOriginalSize() {
        return originalSize;
    }

    public static class Builder {
        private int placeHolder;
        private boolean dontAnimate;
        private boolean originalSize;

        public Builder placeHolder(int placeHolder) {
            this.placeHolder = placeHolder;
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

        public ImageOptions build() {
            return new ImageOptions(this);
        }
    }
}
