/*
 * Wires the app page's head row to one shared AppViewViewModel: both the row binding and its
 * nested download binding read it. The listed views report taps through this holder to the item
 * listener. The introduction view instead toggles its line limit directly on the view model,
 * without going through the listener.
 */
package com.braritro.market.view.app;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.braritro.market.R;
import com.braritro.market.databinding.AppViewBaseInfoBinding;
import com.braritro.market.util.ViewUtils;
import com.braritro.market.viewholder.AppDetailViewHolder;
import com.braritro.market.viewholder.ItemClickListener;

/**
 * The app's head row: names, versions, download and follow, gifts and the introduction, which a
 * tap folds to 60 lines and unfolds. Other taps go to the listener.
 */
public class BaseInfoHolder extends AppDetailViewHolder {
    /**
     * Each id is looked up under itemView once, in the constructor, and passed with this holder to
     * ViewUtils.setClickListener; a new tappable view in the layout needs its id added here.
     */
    private static final int[] CLICKABLE = {R.id.gift_view, R.id.fetch_gift_view, R.id.gift_view_2,
            R.id.fetch_gift_view_2, R.id.more_view, R.id.action_container, R.id.follow_view};

    public BaseInfoHolder(View itemView, DataBindingComponent component, final AppViewViewModel viewModel,
                          ItemClickListener listener) {
        super(itemView, component, listener);
        AppViewBaseInfoBinding binding = (AppViewBaseInfoBinding) getBinding();
        binding.setViewModel(viewModel);
        binding.downloadBinding.setViewModel(viewModel);
        for (int id : CLICKABLE) {
            ViewUtils.setClickListener(itemView.findViewById(id), this);
        }
        binding.introduceClickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null limit, the unfolded state, becomes 60; any non-null value, such as 60,
                // becomes null, so taps alternate between folded and unfolded.
                viewModel.setIntroduceMaxLines(viewModel.getIntroduceMaxLines() == null ? 60 : null);
            }
        });
    }
}
