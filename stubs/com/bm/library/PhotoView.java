package com.bm.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;
import android.widget.ImageView;

/**
 * Stand-in for the photo library's {@code com.bm.library.PhotoView}, which no registry serves:
 * an ImageView that zooms with two fingers and pans while zoomed, once {@link #enable()} has
 * turned zooming on, as in the library. The zoom is drawn on top of whatever scale type is set,
 * and a new picture starts unzoomed. Taps and long presses still reach the listeners unless the
 * gesture zoomed or panned.
 */
public class PhotoView extends ImageView {

    private static final float MAX_SCALE = 3f;

    private final ScaleGestureDetector scaleDetector;
    private final int touchSlop;

    private boolean zoomEnabled;
    private float scale = 1f;
    private float translateX;
    private float translateY;
    private float lastX;
    private float lastY;
    private boolean pointersChanged;
    private boolean gestureMoved;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    /**
     * Turns zooming on; until then the view behaves as a plain ImageView.
     */
    public void enable() {
        zoomEnabled = true;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetZoom();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!zoomEnabled || getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                gestureMoved = false;
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // The first pointer's position jumps when pointers come and go, so the next move
                // starts a new pan step instead of leaping.
                pointersChanged = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pointersChanged) {
                    pointersChanged = false;
                } else if (!scaleDetector.isInProgress() && scale > 1f) {
                    float dx = event.getX() - lastX;
                    float dy = event.getY() - lastY;
                    if (gestureMoved || Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                        gestureMoved = true;
                        translateX += dx;
                        translateY += dy;
                        clampTranslation();
                        invalidate();
                    } else {
                        break;
                    }
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
        }
        if (scaleDetector.isInProgress()) {
            gestureMoved = true;
            // A pinch belongs to this view, not to a pager around it.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (gestureMoved) {
            // Cancelled for the ImageView, so a zoom or pan is never taken for a tap.
            MotionEvent cancel = MotionEvent.obtain(event);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        } else {
            super.onTouchEvent(event);
        }
        return true;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // Lets a surrounding pager page only once the zoomed picture is panned to that edge.
        if (scale <= 1f) {
            return false;
        }
        return direction > 0 ? translateX > getWidth() * (1f - scale) : translateX < 0f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = canvas.save();
        canvas.translate(translateX, translateY);
        canvas.scale(scale, scale);
        super.onDraw(canvas);
        canvas.restoreToCount(count);
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float newScale = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        float applied = newScale / scale;
        // Keeps the point under the fingers where it is while the scale changes.
        translateX = focusX - applied * (focusX - translateX);
        translateY = focusY - applied * (focusY - translateY);
        scale = newScale;
        clampTranslation();
        invalidate();
    }

    private void clampTranslation() {
        translateX = Math.max(getWidth() * (1f - scale), Math.min(0f, translateX));
        translateY = Math.max(getHeight() * (1f - scale), Math.min(0f, translateY));
    }

    private void resetZoom() {
        scale = 1f;
        translateX = 0f;
        translateY = 0f;
        invalidate();
    }
}
