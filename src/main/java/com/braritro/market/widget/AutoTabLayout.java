package com.braritro.market.widget;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Tabs that share the width equally when they all fit, and scroll when they don't, so a few tabs
 * fill the bar and many stay readable.
 */
public class AutoTabLayout extends TabLayout {

    public AutoTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() == 0) {
            return;
        }
        // The tabs' natural widths decide: in fixed mode their measured widths are only the
        // equal shares.
        ViewGroup strip = (ViewGroup) getChildAt(0);
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int tabsWidth = 0;
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            tab.measure(unspecified, unspecified);
            tabsWidth += tab.getMeasuredWidth();
        }
        int mode = tabsWidth > getMeasuredWidth() ? MODE_SCROLLABLE : MODE_FIXED;
        if (mode == MODE_FIXED) {
            setTabGravity(GRAVITY_FILL);
        }
        if (mode != getTabMode()) {
            setTabMode(mode);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
