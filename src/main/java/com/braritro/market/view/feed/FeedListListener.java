package com.braritro.market.view.feed;

import com.braritro.market.manager.DataManager;
import com.braritro.market.model.Entity;
import com.braritro.market.model.Feed;
import com.braritro.market.network.Result;

import java.util.List;

import rx.Observable;

/**
 * Loads the editor's choice feeds into a feed list, paged by the ids of the feeds it shows.
 */
public class FeedListListener implements FeedContract.FeedPresenter {
    private final FeedContract.FeedView view;

    public FeedListListener(FeedContract.FeedView view) {
        this.view = view;
    }

    @Override
    public Observable<Result<List<Entity>>> onCreateRequest(boolean isRefresh, int page) {
        return DataManager.getInstance().getEditorChoiceFeeds(page, view.getFirstFeedId(), view.getLastFeedId());
    }

    /**
     * Only recommended feeds belong here; a new post is not one until the editors choose it.
     */
    @Override
    public boolean shouldAddFeed(Feed feed) {
        return feed.getRecommend() > 0;
    }
}
