package com.braritro.market.util;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Ties the rows of a list to the life of its screen. RecyclerView tells its adapter that a row
 * left the window only when the row scrolls away; rows still showing when the screen goes never
 * hear it. Detaching takes the adapter off, so every row is detached and recycled and its holder
 * can let go of what it holds (images, subscriptions) before the view is destroyed.
 */
public class RecyclerLifecycleHelper implements View.OnAttachStateChangeListener {
    private final RecyclerView recyclerView;
    private boolean attached;

    public RecyclerLifecycleHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Call once the adapter is set. Should the list leave its window before detach() is called,
     * its rows are released then.
     */
    public void attach() {
        if (!attached) {
            attached = true;
            recyclerView.addOnAttachStateChangeListener(this);
        }
    }

    public void detach() {
        if (attached) {
            attached = false;
            recyclerView.removeOnAttachStateChangeListener(this);
            recyclerView.setAdapter(null);
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        detach();
    }
}
