package com.braritro.market.view.app;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.braritro.market.R;
import com.braritro.market.databinding.ItemAppDetailBinding;
import com.braritro.market.viewholder.BaseViewHolder;
import com.braritro.market.viewholder.ItemClickListener;

/**
 * The detail page's first row: versions, size, language, developer, permissions and change
 * history of the app its data manager holds. Taps on the developer, the permissions and the
 * version history go to the listener.
 */
public class AppDetailViewHolder extends BaseViewHolder implements View.OnClickListener {
    private final ItemAppDetailBinding binding;
    private final ItemClickListener listener;

    public AppDetailViewHolder(View itemView, AppDetailDataManager dataManager, ItemClickListener listener) {
        super(itemView);
        this.listener = listener;
        binding = DataBindingUtil.bind(itemView);
        binding.setViewModel(dataManager);
        for (int id : new int[]{R.id.developer_view, R.id.permission_click_view, R.id.version_history_view}) {
            itemView.findViewById(id).setOnClickListener(this);
        }
    }

    // The data manager is the row's model and tells it of changes itself.
    @Override
    public void bindTo(Object data) {
        binding.executePendingBindings();
    }

    @Override
    public void onClick(View v) {
        listener.onItemClick(this, v);
    }
}
