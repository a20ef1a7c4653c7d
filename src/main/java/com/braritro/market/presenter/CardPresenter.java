package com.braritro.market.presenter;

import android.databinding.BaseObservable;
import android.text.TextUtils;
import android.view.View;

import com.braritro.market.manager.ActionManager;

/**
 * Presents a card of items: a tap on its title opens the card's full list. Observable because the
 * card binding registers it.
 */
public class CardPresenter extends BaseObservable implements View.OnClickListener {
    private final String moreUrl;

    public CardPresenter(String moreUrl) {
        this.moreUrl = moreUrl;
    }

    @Override
    public void onClick(View v) {
        // A card without a full list has nothing more to show.
        if (!TextUtils.isEmpty(moreUrl)) {
            ActionManager.openUrl(v.getContext(), moreUrl);
        }
    }
}
