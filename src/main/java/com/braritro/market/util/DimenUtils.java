package com.braritro.market.util;

import android.content.Context;

/**
 * Converts dimensions for the device's screen density.
 */
public class DimenUtils {

    /**
     * Rounded to the nearest pixel.
     */
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
