package com.braritro.market.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A list row that shows whatever item its adapter hands it.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindTo(Object data);
}
