/*
 * Posts a plain feed. The title and hint are fixed strings, and postFeed sends the message with
 * the pictures' uploaded addresses joined by commas, through the two-argument post call that takes
 * no kind or item id.
 */
package com.braritro.market.view.feed.post;

import com.braritro.market.manager.DataManager;
import com.braritro.market.model.Feed;
import com.braritro.market.model.FeedDraft;
import com.braritro.market.network.Result;

import rx.Observable;

/**
 * A plain post: text with up to nine pictures.
 */
class NewFeedType extends FeedDraftHandler {
    @Override
    public String getTitle(FeedDraft draft) {
        return "发布动态";
    }

    @Override
    public String getHint(FeedDraft draft) {
        return "分享新鲜事...";
    }

    @Override
    public Observable<Result<Feed>> postFeed(FeedDraft draft) {
        return DataManager.getInstance().postFeed(draft.getMessage(), getPictureUrls(draft));
    }
}
