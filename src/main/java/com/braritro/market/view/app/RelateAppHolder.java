/*
 * Shows the current app's related apps in a nested four-column grid inside the card. The inner
 * RelatedAdapter keeps no copy of the apps: it reads the rows straight from the view model at each
 * count and bind. bindTo tells it to reload every time the outer row binds. Each grid item uses
 * this holder as its click listener.
 */
package com.braritro.market.view.app;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braritro.market.R;
import com.braritro.market.databinding.CardTripleItemBinding;
import com.braritro.market.databinding.ItemRelateAppCardBinding;
import com.braritro.market.model.ServiceApp;
import com.braritro.market.util.ListUtils;
import com.braritro.market.viewholder.AppDetailViewHolder;
import com.braritro.market.viewholder.CardTripleViewHolder;
import com.braritro.market.viewholder.ItemClickListener;

/**
 * The apps related to the page's app, four to a row. Each app's view (item_view) carries its index
 * among the related rows as its tag; taps on it and on "more" go to the listener.
 */
public class RelateAppHolder extends AppDetailViewHolder {
    private final AppViewViewModel viewModel;
    /**
     * Kept so the inner adapter can inflate grid items with the same binding component as the
     * card.
     */
    private final DataBindingComponent component;
    private final RelatedAdapter adapter = new RelatedAdapter();

    public RelateAppHolder(View itemView, AppViewViewModel viewModel, DataBindingComponent component,
                           ItemClickListener listener) {
        super(itemView, component, listener);
        this.viewModel = viewModel;
        this.component = component;
        ItemRelateAppCardBinding binding = (ItemRelateAppCardBinding) getBinding();
        binding.setTitle(itemView.getContext().getString(R.string.title_related_apps));
        // The more layout reports taps through this holder, like the grid items.
        binding.moreLayout.setOnClickListener(this);
        // Four columns: for example, six related apps fill one row of four and a second row of
        // two.
        binding.gridView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 4));
        binding.gridView.setAdapter(adapter);
    }

    @Override
    public void bindTo(Object data) {
        // The grid holds no data of its own, so it is reloaded from the view model before the base
        // bind; the app may have changed since the last bind.
        adapter.notifyDataSetChanged();
        super.bindTo(data);
    }

    private class RelatedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            CardTripleItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_card_triple_item, parent, false, component);
            // Every grid item gets the same id; the tag set in onBindViewHolder is what tells them
            // apart.
            binding.getRoot().setId(R.id.item_view);
            binding.getRoot().setOnClickListener(RelateAppHolder.this);
            return new RecyclerView.ViewHolder(binding.getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            CardTripleItemBinding binding = DataBindingUtil.getBinding(holder.itemView);
            // getItemCount returns 0 when there is no service app, so this is reached only while
            // related rows are present.
            ServiceApp app = viewModel.getServiceApp().getRelatedRows().get(position);
            binding.setViewModel(CardTripleViewHolder.CardTripleItemViewModel.of(app));
            // The tag is rewritten on each bind, so a recycled view never keeps an earlier index.
            holder.itemView.setTag(position);
            binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            // Before the view model has a service app, the grid shows nothing.
            return viewModel.getServiceApp() == null ? 0 : ListUtils.size(viewModel.getServiceApp().getRelatedRows());
        }
    }
}
