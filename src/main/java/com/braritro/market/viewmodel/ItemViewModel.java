package com.braritro.market.viewmodel;

import android.databinding.BaseObservable;
import android.view.View;

import com.braritro.market.manager.ActionManager;
import com.braritro.market.model.Feed;

/**
 * A picture feed shown as a tile of a wallpaper list; a tap opens the feed's pictures.
 */
public class ItemViewModel extends BaseObservable implements View.OnClickListener {
    private final Feed feed;

    public ItemViewModel(Feed feed) {
        this.feed = feed;
    }

    @Override
    public void onClick(View v) {
        ActionManager.startPictureFeedActivity(v.getContext(), feed);
    }
}
