package com.braritro.market.view.card;

import android.databinding.BaseObservable;

import com.braritro.market.app.ImageLoadListener;
import com.braritro.market.model.ServiceApp;

/**
 * One cell of a grid card (ItemGridCardItemBinding), read field by field. Set the fields, then
 * call notifyChange() so a bound cell redraws.
 */
public class GridCardItemModel extends BaseObservable {
    public String avatar;
    public ServiceApp serviceApp;
    public String description;
    public int descriptionLines;
    public ImageLoadListener imageLoadListener;
    // 1 when followed.
    public int followState;
    // Null hides the status line.
    public String status;
}
