/*
 * Gives a frame layout a rounded outline and chains two animations. First comes a reveal sized to
 * the screen's width and height. When the reveal ends, the level of the layer with id
 * android.R.id.progress inside a ripple background is animated, and after that the caller's
 * listener receives onAnimationEnd. The second child's text color switches to the light text color
 * as soon as the reveal starts.
 */
package com.braritro.market.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.util.DimenUtils;
import com.braritro.market.util.DisplayUtils;
import com.braritro.market.util.ThemeUtils;

public class ActionButtonFrameLayout extends RevealFrameLayout {

    public ActionButtonFrameLayout(Context context) {
        super(context);
    }

    public ActionButtonFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActionButtonFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ActionButtonFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public ViewOutlineProvider getOutlineProvider() {
        return new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // A new provider is returned on each call. It reads the view's current width and
                // height whenever the outline is requested, and converts the 2dp corner radius to
                // pixels each time.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DimenUtils.dpToPx(getContext(), 2.0F));
            }
        };
    }

    public void startRevealAnimation(final int maxLevel, final Animator.AnimatorListener listener) {
        super.startReveal(DisplayUtils.getScreenWidth(getContext()), DisplayUtils.getScreenHeight(getContext()), true, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                Drawable drawable = getBackground();
                // Only a ripple whose first layer is a layer list can hold the progress layer. For
                // any other background the method returns here, and the caller's listener is never
                // told the animation ended.
                if (!(drawable instanceof RippleDrawable) || !(((RippleDrawable) drawable).getDrawable(0) instanceof LayerDrawable)) {
                    return;
                }

                drawable = ((LayerDrawable) ((RippleDrawable) drawable).getDrawable(0)).findDrawableByLayerId(android.R.id.progress);
                // Duration scales linearly, 350 ms for the full drawable level range of 10000, in
                // integer math: a maxLevel of 5000 gives 175 ms, and anything below 29 gives 0 ms.
                long duration = (maxLevel * 350) / 10000;
                // The ObjectAnimator drives Drawable.setLevel from 0 up to maxLevel.
                ObjectAnimator progress = ObjectAnimator.ofInt(drawable, "level", 0, maxLevel);
                progress.setDuration(duration);
                progress.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        listener.onAnimationEnd(animation);
                    }
                });
                progress.start();
            }
        });

        // This runs right after the reveal is started, not when it ends.
        if (getChildAt(1) instanceof TextView) {
            ((TextView)getChildAt(1)).setTextColor(ThemeUtils.getColor(getContext(), R.color.light_text));
        }
    }

}
