package com.braritro.market.view.feed.post;

import android.util.Pair;

import com.braritro.market.manager.DataManager;
import com.braritro.market.model.FeedDraft;
import com.braritro.market.model.ImageUploadOption;

import rx.Observable;

/**
 * Base of the kinds that post text with up to nine pictures and share nothing: no share header,
 * and nothing to check beyond the text the composer already checks.
 */
abstract class FeedDraftHandler extends FeedItem {
    @Override
    public boolean isSingleImage() {
        return false;
    }

    @Override
    public boolean isShareFeed() {
        return false;
    }

    @Override
    public boolean checkDraft(FeedDraft draft) {
        return true;
    }

    /**
     * The pictures go up as those of an ordinary post.
     */
    @Override
    public Observable<Pair<String, String>> uploadImages(FeedDraft draft) {
        return DataManager.getInstance().uploadImages(ImageUploadOption.transformList(getImagePaths(draft), "feed"));
    }

    @Override
    public String getShareTitle() {
        return null;
    }

    @Override
    public String getShareLogo() {
        return null;
    }

    @Override
    public String getShareDescription() {
        return null;
    }

    @Override
    public boolean showShareLogo() {
        return false;
    }

    @Override
    public boolean showShareTitle() {
        return false;
    }
}
