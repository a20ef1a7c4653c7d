package com.braritro.market.viewholder;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.braritro.market.databinding.ItemDeveloperCardBinding;
import com.braritro.market.view.app.AppViewViewModel;

/**
 * The card of the app's developer: their name and avatar, and following, messaging and
 * mentioning them. Taps go to the listener.
 */
public class DeveloperCardHolder extends AppDetailViewHolder {

    public DeveloperCardHolder(View itemView, AppViewViewModel viewModel, DataBindingComponent component,
                               ItemClickListener listener) {
        super(itemView, component, listener);
        ItemDeveloperCardBinding binding = (ItemDeveloperCardBinding) getBinding();
        binding.setViewModel(viewModel);
        itemView.setOnClickListener(this);
        binding.followButton.setOnClickListener(this);
        binding.sendButton.setOnClickListener(this);
        binding.atButton.setOnClickListener(this);
    }
}
