package com.braritro.market.util;

import android.support.v4.widget.TextViewCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.braritro.market.R;

/**
 * Reaches into the support Toolbar, which keeps its title view private.
 */
public class ToolbarUtils {

    /**
     * The TextView showing the toolbar's title. A toolbar without a shown title (say, one whose
     * title a CollapsingToolbarLayout draws) gets a detached TextView in the toolbar title's text
     * appearance, so callers can still measure the title font.
     */
    public static TextView getTitleView(Toolbar toolbar) {
        CharSequence title = toolbar.getTitle();
        if (!TextUtils.isEmpty(title)) {
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                View child = toolbar.getChildAt(i);
                if (child instanceof TextView && TextUtils.equals(((TextView) child).getText(), title)) {
                    return (TextView) child;
                }
            }
        }
        TextView stand = new TextView(toolbar.getContext());
        TextViewCompat.setTextAppearance(stand, R.style.TextAppearance_Widget_AppCompat_Toolbar_Title);
        return stand;
    }
}
