/*
 * Adjusts how an AppBarLayout inside a CoordinatorLayout reacts to nested flings, while touch,
 * start and stop calls go straight to the default AppBarLayout behavior. Each nested pre-scroll
 * records whether it moved down, and a later fling reads that flag, so the flag reflects whichever
 * pre-scroll came last. Before an upward fling is passed to the default code, a SwipeRefreshLayout
 * target is swapped for its first child, and a RecyclerView target's consumed flag is replaced.
 */
package com.braritro.market.util;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public final class FlingBehavior
        extends android.support.design.widget.AppBarLayout.Behavior {
    /**
     * Written on every nested pre-scroll and read only in onNestedFling; it starts false.
     */
    private boolean scrollingDown;

    public FlingBehavior() {
    }

    /**
     * Needed when the behavior is named in layout XML, since CoordinatorLayout inflates it through
     * this constructor.
     */
    public FlingBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean onInterceptTouchEvent(
            CoordinatorLayout coordinatorLayout,
            AppBarLayout appBarLayout,
            MotionEvent motionEvent) {
        return interceptTouch(coordinatorLayout, appBarLayout, motionEvent);
    }

    public boolean interceptTouch(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, MotionEvent motionEvent) {
        return super.onInterceptTouchEvent(coordinatorLayout, appBarLayout, motionEvent);
    }

    @Override
    public boolean onTouchEvent(
            CoordinatorLayout coordinatorLayout,
            AppBarLayout appBarLayout,
            MotionEvent motionEvent) {
        return handleTouch(coordinatorLayout, appBarLayout, motionEvent);
    }

    public boolean handleTouch(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, MotionEvent motionEvent) {
        return super.onTouchEvent(coordinatorLayout, appBarLayout, motionEvent);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, View view, View view1, int nestedScrollAxes) {
        return super.onStartNestedScroll(coordinatorLayout, appBarLayout, view, view1, nestedScrollAxes);
    }

    @Override
    public void onNestedPreScroll(
            CoordinatorLayout coordinatorLayout,
            AppBarLayout appBarLayout,
            View targetView,
            int dx,
            int dy,
            int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, appBarLayout, targetView, dx, dy, consumed);
        // A dy of zero counts as not scrolling down, so such a pre-scroll flips a following
        // positive fling.
        scrollingDown = (dy > 0);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, View targetView) {
        super.onStopNestedScroll(coordinatorLayout, appBarLayout, targetView);
    }

    @Override
    public boolean onNestedFling(
            CoordinatorLayout coordinatorLayout,
            AppBarLayout appBarLayout,
            View targetView,
            float velocityX,
            float velocityY,
            boolean consumed) {
        // Align the fling direction with the last nested pre-scroll direction
        if (velocityY > 0 && !scrollingDown || velocityY < 0 && scrollingDown) {
            // For example, velocityY 1200 after a last dy of -5 becomes -1200, and the fling is
            // then treated as upward.
            velocityY *= -1;
        }

        if (targetView instanceof SwipeRefreshLayout && velocityY < 0) {
            // Only upward flings unwrap the refresh layout, so the RecyclerView check below sees
            // its first child.
            targetView = ((SwipeRefreshLayout) targetView).getChildAt(0);
        }

        if (targetView instanceof RecyclerView && velocityY < 0) {
            boolean canScrollUp = KeyboardUtils.isScrolledAwayFromTop((RecyclerView) targetView);
            // Replaces the incoming consumed value, true or false, with the helper's result.
            consumed = canScrollUp;
        }

        return super.onNestedFling(coordinatorLayout, appBarLayout, targetView, velocityX, velocityY, consumed);
    }
}
