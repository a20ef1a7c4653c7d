package com.braritro.market.util;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Status bar views that a screen draws itself, behind a transparent system status bar, so it can
 * colour and fade them with its toolbar.
 */
public class StatusBarUtils {

    /**
     * Adds a view covering the status bar to the top of the window and returns it; the window
     * then lays its content out under the status bar, and the content keeps clear of it.
     */
    public static View createStatusBar(Activity activity) {
        KeyboardUtils.applyStatusBar(activity);
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(true);
            content.getChildAt(0).requestApplyInsets();
        }
        return addStatusBarView(activity);
    }

    /**
     * A second view over the same area, added after (so above) the status bar view, to shade it.
     */
    public static View createStatusBarOverlay(Activity activity) {
        return addStatusBarView(activity);
    }

    private static View addStatusBarView(Activity activity) {
        View view = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                KeyboardUtils.getStatusBarHeight(activity), Gravity.TOP);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(view, params);
        return view;
    }
}
