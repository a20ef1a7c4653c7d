package com.braritro.market.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The post editor's scroll area. NewFeedFragment controls its size through its LinearLayout
 * params, pinning its height while the emotion panel and the keyboard swap places.
 */
public class ControlScrollerView extends ScrollView {

    public ControlScrollerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
