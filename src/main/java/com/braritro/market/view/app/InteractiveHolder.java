package com.braritro.market.view.app;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.braritro.market.databinding.AppViewInteractiveBinding;
import com.braritro.market.util.ViewUtils;
import com.braritro.market.viewholder.AppDetailViewHolder;
import com.braritro.market.viewholder.ItemClickListener;

/**
 * The app's ratings row: the user's rating, the counts of each number of stars, and who rated and
 * discovered it. Taps go to the listener.
 */
public class InteractiveHolder extends AppDetailViewHolder {

    public InteractiveHolder(View itemView, AppViewViewModel viewModel, DataBindingComponent component,
                             ItemClickListener listener) {
        super(itemView, component, listener);
        AppViewInteractiveBinding binding = (AppViewInteractiveBinding) getBinding();
        binding.setViewModel(viewModel);
        ViewUtils.setClickListener(binding.ratingView, this);
        ViewUtils.setClickListener(binding.ratingPeopleView, this);
        ViewUtils.setClickListener(binding.peopleView, this);
    }
}
