package com.braritro.market.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.ImageView;

/**
 * A wallpaper's preview: as wide as its parent and shaped like the screen, with the picture
 * cropped to fill it, so it looks as it will on the home screen.
 */
public class CoolPicView extends ImageView {

    public CoolPicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The screen's longer side over its shorter one, whichever way the device is held.
        int longSide = Math.max(metrics.widthPixels, metrics.heightPixels);
        int shortSide = Math.max(1, Math.min(metrics.widthPixels, metrics.heightPixels));
        setMeasuredDimension(width, (int) ((long) width * longSide / shortSide));
    }
}
