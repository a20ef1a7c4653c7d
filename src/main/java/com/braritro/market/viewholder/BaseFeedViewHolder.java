package com.braritro.market.viewholder;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * A row of one item type T shown through a binding of type B. The list binds it through bindTo,
 * which hands the item to bind.
 */
public abstract class BaseFeedViewHolder<B extends ViewDataBinding, T> extends AppDetailViewHolder {

    public BaseFeedViewHolder(View itemView, DataBindingComponent bindingComponent, ItemClickListener itemClickListener) {
        super(itemView, bindingComponent, itemClickListener);
    }

    public abstract void bind(T data);

    @SuppressWarnings("unchecked")
    @Override
    public void bindTo(Object data) {
        bind((T) data);
    }

    @SuppressWarnings("unchecked")
    @Override
    public B getBinding() {
        return (B) super.getBinding();
    }
}
