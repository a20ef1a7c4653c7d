package com.braritro.market.widget;

import android.graphics.Rect;
import android.view.View;

/**
 * Layout listener that tells keyboard changes apart. The soft keyboard shrinks the window's visible
 * frame, so the gap between the root view's bottom and the visible frame's bottom is its height.
 */
public abstract class OnLayoutChangeListener implements View.OnLayoutChangeListener {
    // Gaps smaller than this are system bars, not a keyboard.
    private static final int MIN_KEYBOARD_DP = 100;

    private final Rect visibleFrame = new Rect();
    private int keyboardHeight;

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        v.getWindowVisibleDisplayFrame(visibleFrame);
        int gap = v.getRootView().getHeight() - visibleFrame.bottom;
        int height = gap > MIN_KEYBOARD_DP * v.getResources().getDisplayMetrics().density ? gap : 0;
        if (height == keyboardHeight) {
            return;
        }
        keyboardHeight = height;
        if (height > 0) {
            onKeyboardHeightChanged(height);
        } else {
            onKeyboardHidden();
        }
    }

    /**
     * Called when the keyboard shows or changes its height.
     */
    public void onKeyboardHeightChanged(int height) {
    }

    public void onKeyboardHidden() {
    }
}
