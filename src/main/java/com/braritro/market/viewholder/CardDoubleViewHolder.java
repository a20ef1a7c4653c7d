package com.braritro.market.viewholder;

import android.databinding.BaseObservable;
import android.databinding.ObservableField;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.braritro.market.app.ItemPresenter;

/**
 * The holder of a card of two apps. For now only the shell that holds the view model of its
 * items (CardDoubleItemBinding); the card's binding and clicks come with the app pages.
 */
public class CardDoubleViewHolder extends RecyclerView.ViewHolder {

    public CardDoubleViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * One app of the card. Each field is observed on its own, so setting one redraws its view.
     */
    public static class CardDoubleItemViewModel extends BaseObservable {
        public final ObservableField<String> iconUrl = new ObservableField<>();
        public final ObservableField<String> title = new ObservableField<>();
        public final ObservableField<String> detail = new ObservableField<>();
        public final ObservableField<String> count = new ObservableField<>();
        // How the icon is loaded.
        public final ObservableField<ItemPresenter> presenter = new ObservableField<>();
    }
}
