package com.braritro.market.holder;

import android.databinding.BaseObservable;
import android.view.View;

import com.braritro.market.manager.ActionManager;
import com.braritro.market.model.Feed;

/**
 * Holds the feed behind a row: the row's subtitle, and a tap opens the feed. Observable because
 * the row binding registers it.
 */
public class FeedHolder extends BaseObservable implements View.OnClickListener {
    private final Feed feed;
    private final String subtitle;

    public FeedHolder(Feed feed, String subtitle) {
        this.feed = feed;
        this.subtitle = subtitle;
    }

    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public void onClick(View v) {
        ActionManager.startFeedDetailActivity(v.getContext(), feed, null);
    }
}
