package com.braritro.market.viewholder;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The list holder for a row inflated from a binding layout: it keeps the row's binding and passes
 * taps on the row's views to its ItemClickListener. Rows' bindings register the holder itself
 * (as handler or item), so it is an Observable.
 */
public class AppDetailViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, Observable {
    private final ViewDataBinding binding;
    private final ItemClickListener itemClickListener;

    public AppDetailViewHolder(View itemView) {
        super(itemView);
        this.binding = DataBindingUtil.bind(itemView);
        this.itemClickListener = null;
    }

    public AppDetailViewHolder(View itemView, DataBindingComponent bindingComponent, ItemClickListener itemClickListener) {
        super(itemView);
        this.binding = DataBindingUtil.bind(itemView, bindingComponent);
        this.itemClickListener = itemClickListener;
    }

    public ViewDataBinding getBinding() {
        return binding;
    }

    public Context getContext() {
        return itemView.getContext();
    }

    /**
     * Shows the row's data. Rows whose bindings were given everything up front (they get null)
     * only need the pending bindings applied; the others override this.
     */
    public void bindTo(Object data) {
        binding.executePendingBindings();
    }

    /**
     * Subclasses that handle taps themselves call this first, so the listener hears every tap.
     */
    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(this, v);
        }
    }

    /**
     * The holder sends no property changes: a row shows new data by being bound again through
     * bindTo, so the callbacks its binding registers need not be kept.
     */
    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
    }
}
