package com.braritro.market.view.feed.post;

import android.app.Fragment;
import android.content.Context;
import android.transition.Slide;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * The composer's panel of further actions. It stays hidden until shown; a tap on one of its
 * entries goes to the composer, which tells the entries apart by id, and closes the panel.
 */
public class MorePanel extends LinearLayout {

    public MorePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.GONE);
    }

    /**
     * Sends the entries' taps to the fragment when it listens for clicks.
     */
    public void setupWithFragment(Fragment fragment) {
        if (!(fragment instanceof View.OnClickListener)) {
            return;
        }
        final View.OnClickListener listener = (View.OnClickListener) fragment;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hide();
                    listener.onClick(v);
                }
            });
        }
    }

    public void show() {
        if (getVisibility() != View.VISIBLE) {
            slide();
            setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        if (getVisibility() != View.GONE) {
            slide();
            setVisibility(View.GONE);
        }
    }

    private void slide() {
        if (getParent() instanceof ViewGroup) {
            TransitionManager.beginDelayedTransition((ViewGroup) getParent(), new Slide());
        }
    }
}
