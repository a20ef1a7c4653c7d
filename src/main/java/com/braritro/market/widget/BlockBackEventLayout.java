package com.braritro.market.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.FrameLayout;

/**
 * The search box's frame. It keeps the back key from the box inside it: the box's suggestion
 * drop-down would otherwise spend a back press only on closing itself, so back goes straight on
 * to the keyboard and then the screen.
 */
public class BlockBackEventLayout extends FrameLayout {

    public BlockBackEventLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.dispatchKeyEventPreIme(event);
    }
}
