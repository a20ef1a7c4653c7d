package com.braritro.market.view.feed;

import com.braritro.market.model.Entity;
import com.braritro.market.model.Feed;
import com.braritro.market.network.Result;
import com.braritro.market.view.base.asynclist.AsyncListContract;

import java.util.List;

/**
 * A feed list (FeedView) and what loads it (FeedPresenter). The list hands the presenter the ids
 * of its first and last rows for paging.
 */
public interface FeedContract {

    interface FeedView {
        /** The id of the first feed shown, or null. */
        String getFirstFeedId();

        /** The id of the last feed shown, or null. */
        String getLastFeedId();

        /** The next page that brings rows replaces the list instead of merging into it. */
        void markShouldClear();
    }

    interface FeedPresenter extends AsyncListContract.Presenter<Result<List<Entity>>> {
        /** Whether a feed the user just posted belongs on top of this list. */
        boolean shouldAddFeed(Feed feed);
    }
}
