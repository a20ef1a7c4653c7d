package com.braritro.market.util;

import android.graphics.Color;

/**
 * Colour arithmetic for fades between two states.
 */
public class ColorUtils {

    /**
     * The colour the given fraction of the way from start to end, each ARGB channel mixed
     * linearly: 0 gives start, 1 gives end.
     */
    public static int blend(float fraction, int start, int end) {
        return Color.argb(
                mix(fraction, Color.alpha(start), Color.alpha(end)),
                mix(fraction, Color.red(start), Color.red(end)),
                mix(fraction, Color.green(start), Color.green(end)),
                mix(fraction, Color.blue(start), Color.blue(end)));
    }

    private static int mix(float fraction, int start, int end) {
        return Math.round(start + (end - start) * fraction);
    }
}
