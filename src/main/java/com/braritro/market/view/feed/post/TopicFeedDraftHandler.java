/*
 * Posts a feed into a topic named by the draft's extra data. prepareDraft requires that name and
 * wraps it in '#' markers. postFeed then puts the marked topic in front of the message unless the
 * message already contains it. uploadImages sends the local image paths tagged "feed". The title
 * and the hint are both a string resource formatted with the topic.
 */
package com.braritro.market.view.feed.post;

import android.util.Pair;

import rx.Observable;

import com.braritro.market.AppContext;
import com.braritro.market.R;
import com.braritro.market.manager.DataManager;
import com.braritro.market.model.Feed;
import com.braritro.market.model.FeedDraft;
import com.braritro.market.model.ImageUploadOption;
import com.braritro.market.network.Result;

import java.util.List;

class TopicFeedDraftHandler extends FeedDraftHandler {
    @Override
    public FeedDraft prepareDraft(FeedDraft draft) {
        // The parent's preparation runs first, and the topic checks apply to the draft it returns.
        draft = super.prepareDraft(draft);
        if (draft.getExtraData() == null) {
            throw new IllegalArgumentException("for topic , extraData can't be null");
        }

        // Wrap the topic name in '#' markers
        if (!draft.getExtraData().contains("#")) {
            // Example: the extra data "Android" becomes "#Android# ". Text that already contains a
            // '#' anywhere is left untouched.
            String extraData = String.format("#%s# ", draft.getExtraData());
            draft = FeedDraft.builder(draft).setExtraData(extraData).build();
        }
        return draft;
    }

    @Override
    public Observable<Pair<String, String>> uploadImages(FeedDraft draft) {
        List<ImageUploadOption> uploadOptions = ImageUploadOption.transformList(getImagePaths(draft), "feed");
        return DataManager.getInstance().uploadImages(uploadOptions);
    }

    @Override
    public Observable<Result<Feed>> postFeed(FeedDraft draft) {
        String message = draft.getMessage();
        // Example: the topic "#Android# " and the message "hi" give "#Android#  hi". A message
        // already containing the topic is sent unchanged.
        if (!message.contains(draft.getExtraData())) {
            message = draft.getExtraData() + " " + message;
        }
        return DataManager.getInstance().postFeed(message, getPictureUrls(draft));
    }

    @Override
    public String getHint(FeedDraft draft) {
        // The hint reuses the title, so both show the topic string.
        return getTitle(draft);
    }

    @Override
    public String getTitle(FeedDraft draft) {
        String topic = draft.getExtraData();
        return AppContext.getApplication().getString(R.string.str_feed_topic_hint, topic);
    }
}
