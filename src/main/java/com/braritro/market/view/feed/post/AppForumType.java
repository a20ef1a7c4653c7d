package com.braritro.market.view.feed.post;

import android.text.TextUtils;

import com.braritro.market.manager.DataManager;
import com.braritro.market.model.Feed;
import com.braritro.market.model.FeedDraft;
import com.braritro.market.network.Result;

import rx.Observable;

/**
 * A comment in an app's forum, which the app's comment lists show: the draft's extra id is the
 * forum's id, its extra data the forum's title.
 */
class AppForumType extends FeedDraftHandler {
    @Override
    public String getTitle(FeedDraft draft) {
        return TextUtils.isEmpty(draft.getExtraData()) ? "发帖" : draft.getExtraData();
    }

    @Override
    public String getHint(FeedDraft draft) {
        return "参与讨论...";
    }

    @Override
    public Observable<Result<Feed>> postFeed(FeedDraft draft) {
        return DataManager.getInstance().postFeed("comment", draft.getExtraId(), draft.getMessage(), getPictureUrls(draft));
    }
}
