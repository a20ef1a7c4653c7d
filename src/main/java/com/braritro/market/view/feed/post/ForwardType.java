package com.braritro.market.view.feed.post;

import android.util.Pair;

import com.braritro.market.manager.DataManager;
import com.braritro.market.model.Feed;
import com.braritro.market.model.FeedDraft;
import com.braritro.market.network.Result;

import rx.Observable;

/**
 * Passes a feed on with a comment. The composer shows the feed's card in place of pictures, and
 * the draft's intValue 1 also posts the comment as a reply to the feed.
 */
class ForwardType extends FeedDraftHandler {
    private Feed forwardFeed;

    public void setForwardFeed(Feed forwardFeed) {
        this.forwardFeed = forwardFeed;
    }

    @Override
    public String getTitle(FeedDraft draft) {
        return "转发动态";
    }

    @Override
    public String getHint(FeedDraft draft) {
        return "说说转发的理由...";
    }

    /**
     * A forward carries no pictures of its own.
     */
    @Override
    public int getImageConfig() {
        return 0;
    }

    @Override
    public boolean isBottomBarEnabled() {
        return false;
    }

    @Override
    public Observable<Pair<String, String>> uploadImages(FeedDraft draft) {
        return Observable.empty();
    }

    @Override
    public Observable<Result<Feed>> postFeed(FeedDraft draft) {
        return DataManager.getInstance().forwardFeed(forwardFeed.getId(), draft.getMessage(), draft.getIntValue());
    }
}
