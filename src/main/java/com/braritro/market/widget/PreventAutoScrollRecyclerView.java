package com.braritro.market.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * RecyclerView that can keep rows from scrolling the list when they take focus or ask to be
 * shown, so a list the user has scrolled stays put while rows rebind.
 */
public class PreventAutoScrollRecyclerView extends RecyclerView {
    private boolean preventAutoScroll;

    public PreventAutoScrollRecyclerView(Context context) {
        super(context);
    }

    public PreventAutoScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPreventAutoScroll(boolean preventAutoScroll) {
        this.preventAutoScroll = preventAutoScroll;
        // The list takes focus itself first, so no row gains focus and scrolls into view.
        setFocusableInTouchMode(preventAutoScroll);
        setDescendantFocusability(preventAutoScroll
                ? ViewGroup.FOCUS_BEFORE_DESCENDANTS : ViewGroup.FOCUS_AFTER_DESCENDANTS);
    }

    @Override
    public boolean requestChildRectangleOnScreen(View child, Rect rect, boolean immediate) {
        return !preventAutoScroll && super.requestChildRectangleOnScreen(child, rect, immediate);
    }
}
