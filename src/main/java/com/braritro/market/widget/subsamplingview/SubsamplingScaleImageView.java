package com.braritro.market.widget.subsamplingview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Shows an image too big to decode whole: the file is decoded at a reduced sample size that fits
 * in memory, then drawn scaled. It starts fitted inside the view and centred; pinch or double tap
 * zooms up to the max scale (a factor of the source's own size), dragging pans. A tap clicks and
 * a long press long-clicks the view.
 */
public class SubsamplingScaleImageView extends View {
    // The longest side a decoded bitmap may have.
    private static final int MAX_DECODED_SIDE = 4096;

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private OnImageEventListener listener;
    private Bitmap bitmap;
    private int sWidth;
    private int sHeight;
    private float maxScale = 2f;
    // Source pixels to view pixels, and where the source's top-left corner is drawn.
    private float scale;
    private float offsetX;
    private float offsetY;
    private boolean ready;
    private int loadId;

    public SubsamplingScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomTo(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                offsetX -= distanceX;
                offsetY -= distanceY;
                fitOffsets();
                invalidate();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (ready) {
                    // Zoomed in goes back to the fitted view; fitted zooms to the max.
                    float target = scale > getMinScale() * 1.01f ? getMinScale() : getEffectiveMaxScale();
                    zoomTo(target, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }
        });
    }

    /**
     * Decodes the file off the main thread; onReady follows once it is shown.
     */
    public void setImage(ImageSource source) {
        final String path = source.getPath();
        final int id = ++loadId;
        ready = false;
        bitmap = null;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                final int width = options.outWidth;
                final int height = options.outHeight;
                options.inJustDecodeBounds = false;
                options.inSampleSize = 1;
                while (Math.max(width, height) / options.inSampleSize > MAX_DECODED_SIDE) {
                    options.inSampleSize *= 2;
                }
                final Bitmap decoded = width > 0 && height > 0 ? BitmapFactory.decodeFile(path, options) : null;
                post(new Runnable() {
                    @Override
                    public void run() {
                        // A later setImage wins over an earlier one still decoding.
                        if (id == loadId && decoded != null) {
                            bitmap = decoded;
                            sWidth = width;
                            sHeight = height;
                            checkReady();
                        }
                    }
                });
            }
        }).start();
    }

    public void setOnImageEventListener(OnImageEventListener listener) {
        this.listener = listener;
    }

    public boolean isImageReady() {
        return ready;
    }

    public float getMaxScale() {
        return maxScale;
    }

    /**
     * The largest zoom, as view pixels per source pixel.
     */
    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
        if (ready && scale > getEffectiveMaxScale()) {
            zoomTo(getEffectiveMaxScale(), getWidth() / 2f, getHeight() / 2f);
        }
    }

    /**
     * Width of the source image in pixels (before any reduction for decoding).
     */
    public int getSWidth() {
        return sWidth;
    }

    public int getSHeight() {
        return sHeight;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (ready) {
            scale = getMinScale();
            fitOffsets();
        } else {
            checkReady();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!ready) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (scale > getMinScale() * 1.01f) {
            // While zoomed in, the image keeps the drag rather than a pager or list around it.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!ready || bitmap == null) {
            return;
        }
        int save = canvas.save();
        canvas.translate(offsetX, offsetY);
        // The bitmap may be a reduced copy, so it is stretched back to the source's size.
        canvas.scale(scale * sWidth / bitmap.getWidth(), scale * sHeight / bitmap.getHeight());
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restoreToCount(save);
    }

    private void checkReady() {
        if (ready || bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        ready = true;
        scale = getMinScale();
        fitOffsets();
        invalidate();
        if (listener != null) {
            listener.onReady();
        }
    }

    private float getMinScale() {
        return Math.min((float) getWidth() / sWidth, (float) getHeight() / sHeight);
    }

    private float getEffectiveMaxScale() {
        return Math.max(maxScale, getMinScale());
    }

    private void zoomTo(float newScale, float focusX, float focusY) {
        newScale = Math.max(getMinScale(), Math.min(getEffectiveMaxScale(), newScale));
        // Keeps the source point under the focus where it is.
        offsetX = focusX - (focusX - offsetX) * newScale / scale;
        offsetY = focusY - (focusY - offsetY) * newScale / scale;
        scale = newScale;
        fitOffsets();
        invalidate();
    }

    /**
     * Centres the image along a side it doesn't fill, and otherwise keeps its edges from coming
     * inside the view.
     */
    private void fitOffsets() {
        offsetX = fitOffset(offsetX, sWidth * scale, getWidth());
        offsetY = fitOffset(offsetY, sHeight * scale, getHeight());
    }

    private static float fitOffset(float offset, float imageSize, int viewSize) {
        if (imageSize <= viewSize) {
            return (viewSize - imageSize) / 2f;
        }
        return Math.max(viewSize - imageSize, Math.min(0, offset));
    }
}
