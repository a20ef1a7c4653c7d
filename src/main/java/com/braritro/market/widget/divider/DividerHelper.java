/*
 * Entry point for dividers: from(context) returns a new Builder to chain drawables onto and build.
 */
package com.braritro.market.widget.divider;

import android.content.Context;

/**
 * Starts a {@link DividerDecoration}.
 */
public class DividerHelper {

    private DividerHelper() {
    }

    public static DividerDecoration.Builder from(Context context) {
        return new DividerDecoration.Builder(context);
    }
}
