package com.braritro.market.viewholder;

import android.databinding.DataBindingComponent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braritro.market.R;
import com.braritro.market.databinding.FeedViewBinding;
import com.braritro.market.model.Feed;
import com.braritro.market.util.DisplayOptions;

/**
 * A feed shown as a card outside a list, e.g. the feed being forwarded in the composer. It only
 * shows the feed: its actions and taps belong to the feed's own screens.
 */
public class FeedItemViewHolder extends BaseFeedViewHolder<FeedViewBinding, Feed> {

    public FeedItemViewHolder(View itemView, DataBindingComponent bindingComponent, ItemClickListener itemClickListener) {
        super(itemView, bindingComponent, itemClickListener);
    }

    /**
     * A card for the parent, not yet added to it.
     */
    public static FeedItemViewHolder create(ViewGroup parent, DataBindingComponent bindingComponent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed_view, parent, false);
        return new FeedItemViewHolder(view, bindingComponent, null);
    }

    @Override
    public void bind(Feed feed) {
        FeedViewBinding binding = getBinding();
        binding.setFragment(DisplayOptions.from(getContext()));
        binding.setFeed(feed);
        binding.executePendingBindings();
        binding.actionView.setVisibility(View.GONE);
    }
}
