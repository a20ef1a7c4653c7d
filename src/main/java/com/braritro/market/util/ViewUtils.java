package com.braritro.market.util;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Click wiring for views, including clicks a callback may take over from the view's own handling.
 */
public class ViewUtils {

    /**
     * A click that the callback may handle; true means it did.
     */
    public interface ClickCallback {
        boolean handleClick(View v);
    }

    /**
     * Null-safe, since optional views of a layout may be missing.
     */
    public static void setClickListener(View view, View.OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    /**
     * Clicks on the view itself (a toolbar's empty space and its title) go to the callback.
     */
    public static void setClickCallback(View view, final ClickCallback callback) {
        setClickListener(view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.handleClick(v);
            }
        });
    }

    /**
     * Each child of the group (e.g. the tab views of a TabLayout) offers its taps to the callback
     * first. A tap the callback handles is cancelled for the child, so the child's own click (e.g.
     * selecting the tab) doesn't run; otherwise the child handles it as usual.
     */
    public static void setChildClickCallback(View parent, final ClickCallback callback) {
        if (!(parent instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) parent;
        for (int i = 0; i < group.getChildCount(); i++) {
            group.getChildAt(i).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getActionMasked() != MotionEvent.ACTION_UP || !isInside(v, event)
                            || !callback.handleClick(v)) {
                        return false;
                    }
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    v.onTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
            });
        }
    }

    private static boolean isInside(View v, MotionEvent event) {
        return event.getX() >= 0 && event.getX() < v.getWidth() && event.getY() >= 0 && event.getY() < v.getHeight();
    }
}
