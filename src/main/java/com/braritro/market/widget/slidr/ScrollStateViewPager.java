package com.braritro.market.widget.slidr;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPager that remembers its scroll state (idle, dragging or settling), so a screen can tell
 * whether the user is between pages.
 */
public class ScrollStateViewPager extends ViewPager {
    private int currentState = SCROLL_STATE_IDLE;

    public ScrollStateViewPager(Context context) {
        super(context);
        init();
    }

    public ScrollStateViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                currentState = state;
            }
        });
    }

    /**
     * One of ViewPager's SCROLL_STATE_IDLE, SCROLL_STATE_DRAGGING and SCROLL_STATE_SETTLING.
     */
    public int getCurrentState() {
        return currentState;
    }
}
