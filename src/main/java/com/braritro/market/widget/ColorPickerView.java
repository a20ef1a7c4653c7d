/*
 * Draws a horizontal hue gradient inside the padding, with a white vertical marker at the current
 * hue, and sets that hue from where the strip is touched. onSizeChanged builds the gradient across
 * the padded width, onDraw maps the hue from 0 to 360 onto that same span, and onTouchEvent maps a
 * touch's x back to a hue and redraws.
 */
package com.braritro.market.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A strip of every hue for choosing a theme colour: touching or dragging along it moves the
 * marker to that hue.
 */
public class ColorPickerView extends View {

    /**
     * Red sits at both ends so 0 and 360 are both red; with no positions given, the seven colours
     * are spread evenly, 60 degrees apart.
     */
    private static final int[] HUES = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};

    private final Paint stripPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float hue;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setColor(Color.WHITE);
        markerPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The shader's ends are in pixels, so it is rebuilt on every resize; CLAMP keeps the end
        // colours beyond the padded span.
        stripPaint.setShader(new LinearGradient(getPaddingLeft(), 0, w - getPaddingRight(), 0, HUES, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        canvas.drawRect(left, top, right, bottom, stripPaint);
        // For example, a strip from 10 to 310 with hue 180 puts the marker at 10 + 300 * 0.5 =
        // 160.
        float x = left + (right - left) * hue / 360f;
        canvas.drawLine(x, top, x, bottom, markerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            return false;
        }
        float fraction = (event.getX() - getPaddingLeft()) / width;
        // The clamp pins a drag past either end to 0 or 360; with padding 10 and width 300, a
        // touch at x 85 gives fraction 0.25 and hue 90.
        hue = 360f * Math.max(0f, Math.min(1f, fraction));
        // A drag along the strip must not be taken by a scrolling parent.
        getParent().requestDisallowInterceptTouchEvent(event.getActionMasked() != MotionEvent.ACTION_UP);
        invalidate();
        return true;
    }
}
