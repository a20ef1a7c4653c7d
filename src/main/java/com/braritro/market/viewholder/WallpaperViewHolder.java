package com.braritro.market.viewholder;

import android.databinding.DataBindingComponent;
import android.view.View;

/**
 * The holder of a wallpaper grid cell. The cell's binding takes it as the cell's click handler;
 * taps go to the screen's ItemClickListener.
 */
public class WallpaperViewHolder extends AppDetailViewHolder {

    public WallpaperViewHolder(View itemView, DataBindingComponent bindingComponent, ItemClickListener itemClickListener) {
        super(itemView, bindingComponent, itemClickListener);
    }
}
