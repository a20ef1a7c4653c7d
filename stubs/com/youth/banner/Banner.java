package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

/**
 * Stand-in for the banner library's {@code com.youth.banner.Banner}, which no registry serves.
 * The layouts only inflate it; ViewFlipper does the work, paging through its images from right
 * to left on a timer, as the library's carousel does.
 */
public class Banner extends ViewFlipper {

    private static final int INTERVAL_MS = 4000;
    private static final int ANIMATION_MS = 400;

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL_MS);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
        setAutoStart(true);
    }

    private static Animation slide(float fromX, float toX) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF, toX,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(ANIMATION_MS);
        return animation;
    }
}
