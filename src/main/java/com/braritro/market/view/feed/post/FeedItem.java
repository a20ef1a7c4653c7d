package com.braritro.market.view.feed.post;

import android.app.Activity;
import android.databinding.BaseObservable;
import android.text.TextUtils;
import android.util.Pair;

import rx.Observable;

import com.braritro.market.model.Feed;
import com.braritro.market.model.FeedDraft;
import com.braritro.market.model.ImageUrl;
import com.braritro.market.network.Result;

import java.util.ArrayList;
import java.util.List;

/**
 * One kind of post the composer makes (a plain feed, a picture, a share, a topic...): its title,
 * hint and checks, how its pictures are uploaded and how it is posted. The composer's binding
 * registers it and shows the share header from it.
 */
public abstract class FeedItem extends BaseObservable {
    private Activity activity;
    private boolean posting;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Readies a draft before the composer shows it; kinds that fill in or check the draft
     * override this.
     */
    public FeedDraft prepareDraft(FeedDraft draft) {
        return draft;
    }

    public abstract String getTitle(FeedDraft draft);

    public abstract String getHint(FeedDraft draft);

    /**
     * Whether the kind takes one picture, kept in the draft, instead of the picture grid.
     */
    public abstract boolean isSingleImage();

    /**
     * Whether the kind shares something, shown as a header (logo, title, description).
     */
    public abstract boolean isShareFeed();

    public abstract String getShareTitle();

    public abstract String getShareLogo();

    public abstract String getShareDescription();

    public abstract boolean showShareLogo();

    public abstract boolean showShareTitle();

    /**
     * The last check before posting, after the composer has refused an empty text; a refusal
     * tells the user why.
     */
    public abstract boolean checkDraft(FeedDraft draft);

    /**
     * Uploads the draft's pictures, giving for each its address in the draft (first) and its
     * uploaded address (second).
     */
    public abstract Observable<Pair<String, String>> uploadImages(FeedDraft draft);

    public abstract Observable<Result<Feed>> postFeed(FeedDraft draft);

    /**
     * The local files of the draft's pictures: their compressed copies, which are what is
     * uploaded.
     */
    public List<String> getImagePaths(FeedDraft draft) {
        List<String> paths = new ArrayList<>();
        for (ImageUrl imageUrl : draft.getImageUriList()) {
            paths.add(imageUrl.getCompressedUrl());
        }
        return paths;
    }

    /**
     * The draft's pictures as the post calls send them: after the upload each compressed address
     * is the uploaded one, and they are joined with commas.
     */
    public String getPictureUrls(FeedDraft draft) {
        return TextUtils.join(",", getImagePaths(draft));
    }

    /**
     * The most pictures the composer's grid takes for this kind.
     */
    public int getImageConfig() {
        return isSingleImage() ? 1 : 9;
    }

    /**
     * Whether the kind has the bar for adding pictures; the composer shows it while no picture
     * is added. Shares take the shared pictures and single-picture kinds their own preview.
     */
    public boolean isBottomBarEnabled() {
        return !isShareFeed() && !isSingleImage();
    }

    public boolean isPosting() {
        return posting;
    }

    /**
     * Set while a post is on its way, so a second tap does not post twice.
     */
    public void setPosting(boolean posting) {
        this.posting = posting;
        // 122: while posting, the binding swaps the gallery icon for a progress bar.
        notifyPropertyChanged(122);
    }

    // The binding's view of the kind: the share header and which parts of the composer show.

    public boolean isPicLayoutVisible() {
        return isShareFeed();
    }

    public String getImageUrl() {
        return showShareLogo() ? getShareLogo() : null;
    }

    public String getTitle() {
        return showShareTitle() ? getShareTitle() : null;
    }

    public String getTextContent() {
        return getShareDescription();
    }

    public boolean isBottomBarVisible() {
        return isBottomBarEnabled();
    }

    /**
     * Every kind takes emotions, @mentions and the more panel.
     */
    public boolean isEmotionEnabled() {
        return true;
    }

    public boolean isAtVisible() {
        return true;
    }

    public boolean isMorePanelVisible() {
        return true;
    }
}
