package com.braritro.market;

import android.content.Context;
import android.support.v4.content.ContextCompat;

/**
 * The colours of the app's theme, for views that are coloured in code.
 */
public class AppTheme {
    private final Context context;

    public AppTheme(Context context) {
        this.context = context.getApplicationContext();
    }

    private int color(int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public int getColorPrimary() {
        return color(R.color.colorPrimary);
    }

    public int getColorPrimaryDark() {
        return color(R.color.colorPrimaryDark);
    }

    public int getColorAccent() {
        return color(R.color.colorAccent);
    }

    public int getContentBackgroundColor() {
        return color(R.color.contentBackground);
    }

    public int getTextColorPrimary() {
        return color(R.color.textColorPrimary);
    }

    public int getTextColorSecondary() {
        return color(R.color.textColorSecondary);
    }

    /**
     * Text on the primary-coloured toolbar.
     */
    public int getToolbarTextColor() {
        return color(R.color.toolbarTextColor);
    }

    /**
     * Tabs sit on the toolbar, so their indicator takes the toolbar's text colour.
     */
    public int getTabIndicatorColor(Context context) {
        return getToolbarTextColor();
    }

    /**
     * One row of the theme picker: a theme's name and whether it is the one in use.
     */
    public static class ThemeItem {
        private final String name;
        private final boolean used;

        public ThemeItem(String name, boolean used) {
            this.name = name;
            this.used = used;
        }

        public String getName() {
            return name;
        }

        public boolean isUsed() {
            return used;
        }
    }
}
