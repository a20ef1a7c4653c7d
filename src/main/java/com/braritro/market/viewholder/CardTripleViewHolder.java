package com.braritro.market.viewholder;

import android.databinding.BaseObservable;
import android.databinding.ObservableField;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The holder of a card of three apps. For now only the shell that holds the view model of its
 * items (CardTripleItemBinding); the card's binding and clicks come with the app pages.
 */
public class CardTripleViewHolder extends RecyclerView.ViewHolder {

    public CardTripleViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * One app of the card. Each field is observed on its own, so setting one redraws its view.
     */
    public static class CardTripleItemViewModel extends BaseObservable {
        public final ObservableField<String> iconUrl = new ObservableField<>();
        public final ObservableField<String> title = new ObservableField<>();
        public final ObservableField<String> label = new ObservableField<>();
        public final ObservableField<String> count = new ObservableField<>();
    }
}
