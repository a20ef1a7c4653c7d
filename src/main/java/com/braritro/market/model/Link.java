package com.braritro.market.model;

import android.graphics.Color;

/**
 * A titled link of a category, shown on a chip of its own colour ("#rrggbb").
 */
public class Link {
    private String title;
    private String url;
    private String color;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The colour as an int; a missing or unreadable colour gives 0 (transparent).
     */
    public int getColorInt() {
        if (ModelUtils.isEmpty(color)) {
            return 0;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }
}
