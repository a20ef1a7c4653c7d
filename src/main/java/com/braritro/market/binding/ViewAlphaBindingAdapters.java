package com.braritro.market.binding;

import android.view.View;

/**
 * Views whose opacity shows a share.
 */
public class ViewAlphaBindingAdapters {

    /**
     * @param percent a share from 0 to 1 (e.g. of the ratings with that many stars); the view
     *                is that opaque
     */
    public static void setPercent(View view, float percent) {
        view.setAlpha(Math.max(0f, Math.min(1f, percent)));
    }
}
