package com.braritro.market.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Hears taps on a list row's views. Screens subclass it for the taps they handle; the rest do
 * nothing.
 */
public abstract class ItemClickListener {

    public void onItemClick(RecyclerView.ViewHolder holder, View view) {
    }

    /**
     * Returns whether the long press was handled.
     */
    public boolean onItemLongClick(RecyclerView.ViewHolder holder, View view) {
        return false;
    }
}
