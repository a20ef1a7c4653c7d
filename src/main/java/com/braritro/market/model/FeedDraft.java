/*
 * Holds a post that is still being written so that the editor can keep it between visits and pass
 * it on in a parcel. builder() edits a fresh draft, while builder(source) edits a copy so that the
 * source stays as it was. build returns yet another copy. The picture list is the one piece of
 * state that callers change in place, through getImageUriList.
 */
package com.braritro.market.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A post being written, kept between visits of the editor. type picks how it is posted
 * ("new_feed", "picture", "topic", "forward", "share_feed", ...); extraId, extraData, intValue,
 * shareFeedInfo and sourceFeed carry what that type needs, e.g. the topic tag in extraData, the
 * forwarded feed in sourceFeed and intValue 1 for "also reply".
 */
public class FeedDraft implements Parcelable {
    private String type;
    private String extraId;
    private String extraData;
    private String message;
    private int intValue;
    private ShareFeedInfo shareFeedInfo;
    private Feed sourceFeed;
    /**
     * Starts empty; getImageUriList also puts back an empty list if the field is null, so callers
     * never get null from it.
     */
    private List<ImageUrl> imageUriList = new ArrayList<>();

    private FeedDraft() {
    }

    public String getType() {
        return type;
    }

    public String getExtraId() {
        return extraId;
    }

    public String getExtraData() {
        return extraData;
    }

    public String getMessage() {
        return message;
    }

    public int getIntValue() {
        return intValue;
    }

    public ShareFeedInfo getShareFeedInfo() {
        return shareFeedInfo;
    }

    public Feed getSourceFeed() {
        return sourceFeed;
    }

    /**
     * The draft's own list: the editor adds, replaces and clears pictures in it directly.
     */
    public List<ImageUrl> getImageUriList() {
        if (imageUriList == null) {
            imageUriList = new ArrayList<>();
        }
        return imageUriList;
    }

    /**
     * Goes through the getter, so a null list counts as 0 pictures.
     */
    public int getImageCount() {
        return getImageUriList().size();
    }

    public static Builder builder() {
        // No copy is needed here, since nothing else holds the new draft.
        return new Builder(new FeedDraft());
    }

    public static Builder builder(FeedDraft source) {
        // Copies first, so edits made through the builder leave source unchanged.
        return new Builder(ModelUtils.copy(source, FeedDraft.class));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written with ModelUtils.writeJson for FeedDraft.class and read back by CREATOR from the
        // matching helper.
        ModelUtils.writeJson(dest, this, FeedDraft.class);
    }

    public static final Parcelable.Creator<FeedDraft> CREATOR = ModelUtils.jsonCreator(FeedDraft.class);

    public static class Builder {
        private final FeedDraft draft;

        private Builder(FeedDraft draft) {
            this.draft = draft;
        }

        public Builder setType(String type) {
            draft.type = type;
            return this;
        }

        public Builder setExtraId(String extraId) {
            draft.extraId = extraId;
            return this;
        }

        public Builder setExtraData(String extraData) {
            draft.extraData = extraData;
            return this;
        }

        public Builder setMessage(String message) {
            draft.message = message;
            return this;
        }

        public Builder setIntValue(int intValue) {
            draft.intValue = intValue;
            return this;
        }

        public Builder setShareFeedInfo(ShareFeedInfo shareFeedInfo) {
            draft.shareFeedInfo = shareFeedInfo;
            return this;
        }

        public Builder setSourceFeed(Feed sourceFeed) {
            draft.sourceFeed = sourceFeed;
            return this;
        }

        public Builder setImageUriList(List<ImageUrl> imageUriList) {
            // Copies into a new ArrayList, so later changes to the caller's list do not reach the
            // draft and the draft's list stays changeable in place; a null argument throws
            // NullPointerException here.
            draft.imageUriList = new ArrayList<>(imageUriList);
            return this;
        }

        public FeedDraft build() {
            // Returns a copy, so further setter calls on this builder do not change drafts that
            // were already built.
            return ModelUtils.copy(draft, FeedDraft.class);
        }
    }
}
