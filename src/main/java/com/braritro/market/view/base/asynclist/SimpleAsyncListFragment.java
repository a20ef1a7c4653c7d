package com.braritro.market.view.base.asynclist;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableArrayList;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.braritro.market.binding.BindingComponent;
import com.braritro.market.viewholder.AppDetailViewHolder;
import com.braritro.market.widget.AdapterListChangedCallback;

/**
 * An AsyncListFragment that shows its data list itself: each row is built by onCreateViewHolder
 * for the view type getItemViewType gives, and bound with the row's item. Changes to the data list
 * reach the rows by themselves.
 *
 * @param <T> what one request gives
 * @param <E> one row of the list
 */
public abstract class SimpleAsyncListFragment<T, E> extends AsyncListFragment<T, E> {
    private DataBindingComponent bindingComponent;
    private AdapterListChangedCallback<ObservableArrayList<E>> dataObserver;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setAdapter(new ListAdapter());
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        super.setAdapter(adapter);
        if (dataObserver != null) {
            dataList.removeOnListChangedCallback(dataObserver);
        }
        dataObserver = new AdapterListChangedCallback<>(adapter);
        dataList.addOnListChangedCallback(dataObserver);
    }

    /**
     * Off, changes to the data list don't reach the adapter, for a change the caller notifies
     * itself.
     */
    public void setDataObserverEnabled(boolean enabled) {
        if (dataObserver == null) {
            return;
        }
        dataList.removeOnListChangedCallback(dataObserver);
        if (enabled) {
            dataList.addOnListChangedCallback(dataObserver);
        }
    }

    public DataBindingComponent getBindingComponent() {
        if (bindingComponent == null) {
            bindingComponent = new BindingComponent(this);
        }
        return bindingComponent;
    }

    public int getItemViewType(int position) {
        return 0;
    }

    public abstract AppDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    protected long getItemId(int position) {
        return RecyclerView.NO_ID;
    }

    private class ListAdapter extends RecyclerView.Adapter<AppDetailViewHolder> {

        @Override
        public AppDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return SimpleAsyncListFragment.this.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(AppDetailViewHolder holder, int position) {
            holder.bindTo(dataList.get(position));
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        @Override
        public int getItemViewType(int position) {
            return SimpleAsyncListFragment.this.getItemViewType(position);
        }

        @Override
        public long getItemId(int position) {
            return SimpleAsyncListFragment.this.getItemId(position);
        }
    }
}
