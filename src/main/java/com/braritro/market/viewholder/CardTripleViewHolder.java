package com.braritro.market.viewholder;

import android.databinding.BaseObservable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.view.View;

import com.braritro.market.databinding.CardTripleBinding;
import com.braritro.market.databinding.CardTripleItemBinding;
import com.braritro.market.model.Card;
import com.braritro.market.model.Entity;
import com.braritro.market.model.ServiceApp;

import java.util.List;

/**
 * A card of up to three apps (item_card_triple). Taps on an app (its view's tag is the app's index
 * in the card) and on the card's "more" go to the listener.
 */
public class CardTripleViewHolder extends BaseViewHolder implements View.OnClickListener {
    private final CardTripleBinding binding;
    private final ItemClickListener listener;

    public CardTripleViewHolder(View itemView, DataBindingComponent component, ItemClickListener listener) {
        super(itemView);
        this.binding = DataBindingUtil.bind(itemView, component);
        this.listener = listener;
        binding.titleView.setOnClickListener(this);
        for (CardTripleItemBinding item : items()) {
            item.getRoot().setOnClickListener(this);
        }
    }

    private CardTripleItemBinding[] items() {
        return new CardTripleItemBinding[]{binding.itemOne, binding.itemTwo, binding.itemThree};
    }

    @Override
    public void bindTo(Object data) {
        Card card = (Card) data;
        binding.setCard(card);
        List<Entity> entities = card.getEntities();
        CardTripleItemBinding[] items = items();
        for (int i = 0; i < items.length; i++) {
            boolean shown = entities != null && i < entities.size();
            items[i].getRoot().setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
            items[i].getRoot().setTag(i);
            items[i].setViewModel(shown ? CardTripleItemViewModel.of((ServiceApp) entities.get(i)) : null);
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
    public static class CardTripleItemViewModel extends BaseObservable {
        public final ObservableField<String> iconUrl = new ObservableField<>();
        public final ObservableField<String> title = new ObservableField<>();
        public final ObservableField<String> label = new ObservableField<>();
        public final ObservableField<String> count = new ObservableField<>();

        /**
         * An app with its name, size and downloads.
         */
        public static CardTripleItemViewModel of(ServiceApp app) {
            CardTripleItemViewModel model = new CardTripleItemViewModel();
            model.iconUrl.set(app.getLogo());
            model.title.set(app.getAppName());
            model.label.set(app.getApkSizeFormat());
            model.count.set(app.getDownCount());
            return model;
        }
    }
}
