package com.braritro.market.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame whose content is drawn inside a circle around its centre. The reveal level runs from 0
 * (nothing shown) to 1 (the circle covers the whole area given to startReveal).
 */
public class RevealFrameLayout extends FrameLayout {
    private static final long REVEAL_DURATION = 300;

    private final Path clipPath = new Path();
    private float revealLevel = 1f;
    private float revealRadius;

    public RevealFrameLayout(Context context) {
        super(context);
    }

    public RevealFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RevealFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RevealFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Animates the level from 0 to 1 when reveal is true, or from 1 to 0 to hide the content. The
     * full circle covers an area of width by height around the centre.
     */
    public void startReveal(int width, int height, boolean reveal, Animator.AnimatorListener listener) {
        revealRadius = (float) Math.hypot(width, height) / 2f;
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "revealLevel", reveal ? 0f : 1f, reveal ? 1f : 0f);
        animator.setDuration(REVEAL_DURATION);
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.start();
    }

    public float getRevealLevel() {
        return revealLevel;
    }

    public void setRevealLevel(float revealLevel) {
        this.revealLevel = Math.max(0f, Math.min(1f, revealLevel));
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (revealLevel >= 1f) {
            super.dispatchDraw(canvas);
            return;
        }
        float radius = revealLevel * Math.max(revealRadius, (float) Math.hypot(getWidth(), getHeight()) / 2f);
        clipPath.reset();
        clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
