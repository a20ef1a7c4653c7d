package com.braritro.market.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Feed picture: as wide as the layout and as tall as the picture's proportions ask, but at most
 * twice its width, so a long picture doesn't fill the list.
 */
public class ScaleImageView extends AspectRatioImageView {
    private static final int MAX_HEIGHT_TIMES_WIDTH = 2;

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        if (getMeasuredHeight() > width * MAX_HEIGHT_TIMES_WIDTH) {
            setMeasuredDimension(width, width * MAX_HEIGHT_TIMES_WIDTH);
        }
    }
}
