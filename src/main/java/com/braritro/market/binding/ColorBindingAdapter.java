package com.braritro.market.binding;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.braritro.market.AppContext;
import com.braritro.market.AppTheme;

/**
 * Colours views with the theme's colours, which bindings name as strings: "colorPrimary",
 * "colorPrimaryDark", "colorAccent", "textColorPrimary" (or "mainTextColor"),
 * "textColorSecondary", or any colour Color.parseColor reads ("white", "#RRGGBB"). A null or
 * unknown name leaves the view as it is. Four things are done: the view's theme colour
 * (setThemeColor), its text colour (setTextColor), its tint (setTint) and its background
 * (setThemeBackground).
 */
public class ColorBindingAdapter {

    /**
     * The colour a name stands for, or null when the name is null or unknown.
     */
    public static Integer getColor(String name) {
        if (name == null) {
            return null;
        }
        AppTheme theme = AppContext.getAppTheme();
        switch (name) {
            case "colorPrimary":
                return theme.getColorPrimary();
            case "colorPrimaryDark":
                return theme.getColorPrimaryDark();
            case "colorAccent":
                return theme.getColorAccent();
            case "textColorPrimary":
            case "mainTextColor":
                return theme.getTextColorPrimary();
            case "textColorSecondary":
                return theme.getTextColorSecondary();
            default:
                try {
                    return Color.parseColor(name);
                } catch (IllegalArgumentException e) {
                    return null;
                }
        }
    }

    /**
     * The colour that marks the view out: bars (app bar, toolbar, collapsed toolbar) take it as
     * their colour, tabs as their indicator and selected text, a floating button as its fill;
     * texts, images, inputs and progress bars are tinted (see setTint); other views take it as
     * their background.
     */
    public static void setThemeColor(View view, String colorName) {
        Integer color = getColor(colorName);
        if (color == null) {
            return;
        }
        if (view instanceof FloatingActionButton) {
            view.setBackgroundTintList(ColorStateList.valueOf(color));
        } else if (view instanceof TabLayout) {
            TabLayout tabs = (TabLayout) view;
            ColorStateList textColors = tabs.getTabTextColors();
            int normal = textColors != null ? textColors.getDefaultColor()
                    : AppContext.getAppTheme().getTextColorSecondary();
            tabs.setSelectedTabIndicatorColor(color);
            tabs.setTabTextColors(normal, color);
        } else if (view instanceof CollapsingToolbarLayout) {
            ((CollapsingToolbarLayout) view).setContentScrimColor(color);
        } else if (view instanceof AppBarLayout || view instanceof Toolbar) {
            view.setBackgroundColor(color);
        } else if (view instanceof TextInputLayout) {
            EditText editText = ((TextInputLayout) view).getEditText();
            if (editText != null) {
                tint(editText, color);
            }
        } else if (view instanceof TextView || view instanceof ImageView || view instanceof ProgressBar) {
            tint(view, color);
        } else {
            view.setBackgroundColor(color);
        }
    }

    /**
     * The colour of a text; a checked text (a tab or an option) shows it only while checked.
     * Other views are tinted.
     */
    public static void setTextColor(View view, String colorName) {
        Integer color = getColor(colorName);
        if (color == null) {
            return;
        }
        if (view instanceof CheckedTextView) {
            TextView text = (TextView) view;
            text.setTextColor(new ColorStateList(
                    new int[][]{new int[]{android.R.attr.state_checked}, new int[0]},
                    new int[]{color, text.getTextColors().getDefaultColor()}));
        } else if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        } else {
            tint(view, color);
        }
    }

    /**
     * Tints the view: an image, the bar of a progress bar, the underline of an input, a text
     * with its icons, or else the view's background.
     */
    public static void setTint(View view, String colorName) {
        Integer color = getColor(colorName);
        if (color != null) {
            tint(view, color);
        }
    }

    /**
     * A background shape (a badge, a bubble, a button) keeps its form and takes the colour; a
     * view without a background gets the plain colour.
     */
    public static void setThemeBackground(View view, String colorName) {
        Integer color = getColor(colorName);
        if (color == null) {
            return;
        }
        if (view.getBackground() != null) {
            view.setBackgroundTintList(ColorStateList.valueOf(color));
        } else {
            view.setBackgroundColor(color);
        }
    }

    private static void tint(View view, int color) {
        ColorStateList tint = ColorStateList.valueOf(color);
        if (view instanceof ImageView) {
            ((ImageView) view).setColorFilter(color);
        } else if (view instanceof ProgressBar) {
            ((ProgressBar) view).setIndeterminateTintList(tint);
            ((ProgressBar) view).setProgressTintList(tint);
        } else if (view instanceof EditText) {
            view.setBackgroundTintList(tint);
        } else if (view instanceof TextView) {
            TextView text = (TextView) view;
            text.setTextColor(color);
            for (Drawable drawable : text.getCompoundDrawables()) {
                if (drawable != null) {
                    drawable.mutate().setTint(color);
                }
            }
        } else {
            view.setBackgroundTintList(tint);
        }
    }
}
