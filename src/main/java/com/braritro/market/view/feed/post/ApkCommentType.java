package com.braritro.market.view.feed.post;

import android.text.TextUtils;

import com.braritro.market.manager.DataManager;
import com.braritro.market.model.Feed;
import com.braritro.market.model.FeedDraft;
import com.braritro.market.network.Result;

import rx.Observable;

/**
 * A comment on an app: the draft's extra id is the app's apk id, its extra data the app's name.
 */
class ApkCommentType extends FeedDraftHandler {
    @Override
    public String getTitle(FeedDraft draft) {
        return TextUtils.isEmpty(draft.getExtraData()) ? "评论应用" : "评论 " + draft.getExtraData();
    }

    @Override
    public String getHint(FeedDraft draft) {
        return "说说你对这个应用的看法...";
    }

    @Override
    public Observable<Result<Feed>> postFeed(FeedDraft draft) {
        return DataManager.getInstance().postFeed("comment", draft.getExtraId(), draft.getMessage(), getPictureUrls(draft));
    }
}
