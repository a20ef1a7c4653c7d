/*
 * Binds the first two entities of a Card, cast to Album, into the card's two fixed slots and
 * builds a new CardDoubleItemViewModel for each shown slot. Click wiring is set once in the
 * constructor. Every tap is passed on unchanged, so the listener tells the title from an album by
 * the view, and which album it is by the index tag.
 */
package com.braritro.market.viewholder;

import android.databinding.BaseObservable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.view.View;

import com.braritro.market.app.ItemPresenter;
import com.braritro.market.databinding.CardDoubleBinding;
import com.braritro.market.databinding.CardDoubleItemBinding;
import com.braritro.market.model.Album;
import com.braritro.market.model.Card;
import com.braritro.market.model.Entity;
import com.braritro.market.util.DisplayOptions;

import java.util.List;

/**
 * A card of up to two albums (item_card_double). Taps on an album (its view's tag is the album's
 * index in the card) and on the card's "more" go to the listener.
 */
public class CardDoubleViewHolder extends BaseViewHolder implements View.OnClickListener {
    private final CardDoubleBinding binding;
    private final ItemClickListener listener;

    public CardDoubleViewHolder(View itemView, DataBindingComponent component, ItemClickListener listener) {
        super(itemView);
        this.binding = DataBindingUtil.bind(itemView, component);
        this.listener = listener;
        // Listeners are wired only once. Binding a new card changes only the data and the tags.
        binding.accentTitleView.setOnClickListener(this);
        binding.firstItem.getRoot().setOnClickListener(this);
        binding.secondItem.getRoot().setOnClickListener(this);
    }

    @Override
    public void bindTo(Object data) {
        Card card = (Card) data;
        binding.setCard(card);
        List<Entity> entities = card.getEntities();
        CardDoubleItemBinding[] items = {binding.firstItem, binding.secondItem};
        for (int i = 0; i < items.length; i++) {
            boolean shown = entities != null && i < entities.size();
            // INVISIBLE rather than GONE keeps an empty slot's space, so a single album stays in
            // its place. For example, a card with one album shows the first slot and leaves the
            // second blank with a null item.
            items[i].getRoot().setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
            // The tag is set even on a hidden slot, so it always matches the slot's index, 0 or 1.
            items[i].getRoot().setTag(i);
            CardDoubleItemViewModel model = null;
            if (shown) {
                Album album = (Album) entities.get(i);
                model = new CardDoubleItemViewModel();
                model.iconUrl.set(album.getLogo());
                model.title.set(album.getTitle());
                model.detail.set(album.getDescription());
                // The album total is shown as text, so 12 becomes "12".
                model.count.set(String.valueOf(album.getTotalApkNum()));
                model.presenter.set(DisplayOptions.from(itemView.getContext()));
            }
            // A hidden slot gets a null model, so it keeps no model from the previous card.
            items[i].setItem(model);
        }
        binding.executePendingBindings();
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onItemClick(this, v);
        }
    }

    /**
     * One app of the card. Each field is observed on its own, so setting one redraws its view.
     */
    public static class CardDoubleItemViewModel extends BaseObservable {
        /**
         * The item layout observes these fields. bindTo fills all of them before it sets the
         * model.
         */
        public final ObservableField<String> iconUrl = new ObservableField<>();
        public final ObservableField<String> title = new ObservableField<>();
        public final ObservableField<String> detail = new ObservableField<>();
        public final ObservableField<String> count = new ObservableField<>();
        // How the icon is loaded.
        public final ObservableField<ItemPresenter> presenter = new ObservableField<>();
    }
}
