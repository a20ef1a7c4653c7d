/*
 * Progress is drawn in three layers on each pass: a faint full circle as the track, an arc over it
 * whose sweep is progress out of MAX, and the percentage as text in the centre. Each setter
 * changes the stored value or a paint and then calls invalidate, so the next onDraw shows it.
 */
package com.braritro.market.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Download progress drawn as a ring filling clockwise from the top, with the percentage in the
 * middle. Progress is 0 to 100; values outside are held to that range.
 */
public class RingProgressBar extends View {
    public static final int MAX = 100;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringBounds = new RectF();
    private int progress;

    public RingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke widths are given in dp and scaled by density; the text size uses scaledDensity,
        // so it also follows the user's font size setting.
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(3 * density);
        ringPaint.setColor(0x33000000);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(3 * density);
        progressPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setColor(Color.WHITE);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Clamping keeps the arc within one turn and the label within 0 to 100: 130 becomes 100
        // and -5 becomes 0.
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setRingProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A stroke is centred on its path, so the oval is pulled in by half the stroke width;
        // otherwise the outer half of the ring would fall outside the view and be cut off.
        float inset = progressPaint.getStrokeWidth() / 2f;
        // The smaller side of the padded content area sets the ring size so it stays a circle, and
        // the next two lines centre that square: at 200 by 100 with no padding, size is 100, left
        // is 50 and top is 0.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        ringBounds.set(left + inset, top + inset, left + size - inset, top + size - inset);
        canvas.drawOval(ringBounds, ringPaint);
        // -90 degrees is the top of the oval, and the sweep goes clockwise: progress 25 gives 360
        // * 25 / 100 = 90 degrees, ending at the right side.
        canvas.drawArc(ringBounds, -90, 360f * progress / MAX, false, progressPaint);
        // ascent is negative and descent positive, so subtracting their average from the centre
        // places the baseline where the glyphs sit vertically centred.
        float baseline = ringBounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(progress + "%", ringBounds.centerX(), baseline, textPaint);
    }
}
