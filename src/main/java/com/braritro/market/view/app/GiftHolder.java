/*
 * Binds the gifts row to the shared AppViewViewModel and routes taps on its more button through
 * this holder to the item listener. It passes no DataBindingComponent to the base holder.
 */
package com.braritro.market.view.app;

import android.view.View;

import com.braritro.market.databinding.ItemAppViewGiftBinding;
import com.braritro.market.util.ViewUtils;
import com.braritro.market.viewholder.AppDetailViewHolder;
import com.braritro.market.viewholder.ItemClickListener;

/**
 * The app's gifts row; a tap on its arrow goes to the listener.
 */
public class GiftHolder extends AppDetailViewHolder {

    public GiftHolder(View itemView, AppViewViewModel viewModel, ItemClickListener listener) {
        super(itemView, null, listener);
        ItemAppViewGiftBinding binding = (ItemAppViewGiftBinding) getBinding();
        binding.setViewModel(viewModel);
        ViewUtils.setClickListener(binding.moreButton, this);
    }
}
