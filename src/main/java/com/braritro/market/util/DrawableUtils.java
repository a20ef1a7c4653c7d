package com.braritro.market.util;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

/**
 * Tints drawables that views already hold.
 */
public class DrawableUtils {

    /**
     * Tints the drawable with color in the given states. The drawable is mutated first, so other
     * views sharing the same resource keep their look. A state set of {0} matches every state.
     */
    public static void tintDrawable(Drawable drawable, int[] states, int color) {
        if (drawable == null) {
            return;
        }
        drawable.mutate().setTintList(new ColorStateList(new int[][]{states}, new int[]{color}));
    }
}
