package com.braritro.market.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.Menu;

import com.braritro.market.AppContext;
import com.braritro.market.AppTheme;
import com.braritro.market.widget.ToolbarHelper;

/**
 * Colours for views coloured in code: the app theme's (AppContext.getAppTheme()) and those of
 * theme attributes.
 */
public class ThemeUtils {

    /**
     * The colour a theme attribute names in the context's theme; for a colour state list, its
     * default colour.
     */
    public static int getAttrColor(Context context, int attr) {
        TypedArray a = context.obtainStyledAttributes(new int[]{attr});
        try {
            return a.getColor(0, 0);
        } finally {
            a.recycle();
        }
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static Drawable getDrawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    /**
     * With the transparent status bar setting the bar takes the toolbar's colour, otherwise the
     * theme's darker one.
     */
    public static int getStatusBarColor() {
        AppTheme theme = AppContext.getAppTheme();
        return AppContext.getPreferenceStore().isTransparentStatusBar()
                ? theme.getColorPrimary() : theme.getColorPrimaryDark();
    }

    /**
     * Colours the toolbar's title and icons (navigation, overflow and menu items) with the theme's
     * toolbar text colour. Called again after menu items are added, so they match too.
     */
    public static void setupToolbar(ToolbarHelper helper) {
        Toolbar toolbar = helper.getToolbar();
        int color = AppContext.getAppTheme().getToolbarTextColor();
        toolbar.setTitleTextColor(color);
        toolbar.setSubtitleTextColor(color);
        tint(toolbar.getNavigationIcon(), color);
        tint(toolbar.getOverflowIcon(), color);
        Menu menu = toolbar.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            tint(menu.getItem(i).getIcon(), color);
        }
    }

    private static void tint(Drawable drawable, int color) {
        if (drawable != null) {
            // mutate keeps the tint off other users of the same drawable.
            drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }
}
