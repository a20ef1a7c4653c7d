package com.braritro.market.widget.view;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * ImageView for feed pictures that may be GIFs: an animated picture plays only while the view is
 * on screen, so GIFs scrolled out of a list don't keep decoding frames.
 */
public class ControlGifImageView extends ImageView {

    public ControlGifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateAnimation();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The view still counts as attached while this runs, so it is told it is off screen.
        updateAnimation(false);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateAnimation();
    }

    private void updateAnimation() {
        updateAnimation(isAttachedToWindow() && isShown());
    }

    private void updateAnimation(boolean onScreen) {
        Drawable drawable = getDrawable();
        if (!(drawable instanceof Animatable)) {
            return;
        }
        Animatable animatable = (Animatable) drawable;
        if (onScreen && !animatable.isRunning()) {
            animatable.start();
        } else if (!onScreen && animatable.isRunning()) {
            animatable.stop();
        }
    }
}
