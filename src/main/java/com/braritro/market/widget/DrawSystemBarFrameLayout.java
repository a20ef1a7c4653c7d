package com.braritro.market.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A screen's root that reaches under the status bar, so its background (a theme colour, or the
 * dim behind a sliding sheet) is also drawn there, while its children are kept clear of the bars.
 */
public class DrawSystemBarFrameLayout extends FrameLayout {

    public DrawSystemBarFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSystemUiVisibility(SYSTEM_UI_FLAG_LAYOUT_STABLE | SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // The system bars' insets become this layout's padding, which its children sit inside.
        setFitsSystemWindows(true);
    }
}
