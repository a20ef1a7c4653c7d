/*
 * Drives the sheet's vertical translation from three sources: an opening animation started on the
 * first layout that has a height, drags handled in the touch methods, and the closing animation
 * started by close. Every change goes through setOffset, which moves the view and reports the
 * rounded offset to the callback. One ValueAnimator is kept; starting a new animation or a drag
 * cancels the running one, and a cancelled animation reports nothing. The closing flag is never
 * cleared, so after close the sheet ignores drags and further close calls.
 */
package com.braritro.market.widget.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A sheet that slides up into place when first laid out, can be dragged down, and slides out of
 * the bottom when closed. The offset is how far the sheet sits below its resting place: 0 when
 * open, its height when closed.
 */
public class SlideUpView extends FrameLayout {
    /**
     * Milliseconds for every slide: opening, closing and sliding back.
     */
    private static final long ANIMATION_DURATION = 250;

    public interface Callback {
        void onSlide(int offset);

        void onOpened();

        void onClosed();
    }

    private Callback callback;
    private int initTranslationY;
    /**
     * Set on the first layout with a nonzero height; from then on the opening animation owns the
     * translation and setInitTranslationY no longer moves the view.
     */
    private boolean started;
    /**
     * Makes onOpened fire at most once.
     */
    private boolean opened;
    /**
     * Once true it stays true: it blocks new drags and repeated close calls, and routes the
     * animation end to onClosed.
     */
    private boolean closing;
    private ValueAnimator animator;
    private final int touchSlop;
    /**
     * Raw screen Y of the press and the translation at that moment; a drag adds the finger's
     * travel since downY to downOffset.
     */
    private float downY;
    private float downOffset;
    private boolean dragging;

    public SlideUpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Where the opening slide starts, below the resting place.
     */
    public void setInitTranslationY(int initTranslationY) {
        this.initTranslationY = initTranslationY;
        if (!started) {
            setTranslationY(initTranslationY);
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Slides the sheet out of the bottom; onClosed follows once it is gone.
     */
    public void close() {
        // Repeat calls while closing return here, so the closing slide is not restarted.
        if (closing) {
            return;
        }
        closing = true;
        animateTo(Math.max(getHeight(), 1));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Starts from wherever setInitTranslationY placed the view; if it was never called the
        // slide runs from 0 to 0 and onOpened still fires at its end.
        if (!started && getHeight() > 0) {
            started = true;
            animateTo(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getRawY();
                // Recorded here as well, because a child may take the press and then onTouchEvent
                // never sees the down event.
                downOffset = getTranslationY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // A downward drag moves the sheet only when the content under the finger is
                // already scrolled to its top.
                float dy = ev.getRawY() - downY;
                // Only downward travel past the slop counts here, so upward drags stay with the
                // children; e.g. with a slop of 24 px, 25 px down starts a drag.
                if (!closing && dy > touchSlop && !canScrollUp(this, ev.getX(), ev.getY())) {
                    dragging = true;
                    // Reset so the sheet moves from the finger's current spot instead of jumping
                    // by the slop distance.
                    downY = ev.getRawY();
                }
                break;
            default:
                break;
        }
        // Returning true takes the rest of the gesture from the children, and later moves arrive
        // in onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                downOffset = getTranslationY();
                // Refusing the down while closing means none of that gesture's later events reach
                // this view.
                return !closing;
            case MotionEvent.ACTION_MOVE:
                if (closing) {
                    return false;
                }
                // Here either direction starts a drag, since no child took the press.
                if (!dragging && Math.abs(event.getRawY() - downY) > touchSlop) {
                    dragging = true;
                    downY = event.getRawY();
                }
                if (dragging) {
                    cancelAnimation();
                    // Clamped at 0 so the sheet never rises above its resting place; e.g.
                    // downOffset 0 and the finger 120 px below downY gives an offset of 120.
                    setOffset(Math.max(0, downOffset + event.getRawY() - downY));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Let go past a quarter of the height and the sheet closes; otherwise it
                    // slides back.
                    if (getTranslationY() > getHeight() / 4f) {
                        // E.g. with a height of 800, a release at 201 closes and one at 200 slides
                        // back.
                        close();
                    } else {
                        animateTo(0);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void animateTo(final float target) {
        // Cancelling first keeps two animators from writing the translation at once; the old one's
        // cancelled flag keeps its end from firing callbacks.
        cancelAnimation();
        // Starting from the current translation lets an animation that interrupts a drag or
        // another animation carry on without a jump.
        animator = ValueAnimator.ofFloat(getTranslationY(), target);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // Kept per animator, because onAnimationEnd also runs after a cancel.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                if (closing) {
                    if (callback != null) {
                        callback.onClosed();
                    }
                } else if (target == 0 && !opened) {
                    // Only the first arrival counts as opening; sliding back after a drag doesn't.
                    opened = true;
                    if (callback != null) {
                        callback.onOpened();
                    }
                }
            }
        });
        animator.start();
    }

    private void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    private void setOffset(float offset) {
        setTranslationY(offset);
        if (callback != null) {
            // The callback gets whole pixels, while the view keeps the fractional value.
            callback.onSlide(Math.round(offset));
        }
    }

    /**
     * Searches from the given view down through the children under the point for one that can
     * still scroll up, meaning its content is not at its top.
     */
    private static boolean canScrollUp(View view, float x, float y) {
        if (ViewCompat.canScrollVertically(view, -1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                // Moves the point into the child's coordinates, counting the parent's scroll; e.g.
                // x 50 with child left 20 and no scroll gives 30.
                float childX = x + view.getScrollX() - child.getLeft();
                float childY = y + view.getScrollY() - child.getTop();
                // Only visible children that contain the point are searched.
                if (child.getVisibility() == View.VISIBLE && childX >= 0 && childY >= 0
                        && childX < child.getWidth() && childY < child.getHeight()
                        && canScrollUp(child, childX, childY)) {
                    return true;
                }
            }
        }
        return false;
    }
}
