/*
 * Models one post in the feed and lets callers derive changed copies of it. The private
 * constructor fixes the kind to TYPE_FEED, so code outside this class gets feeds from parsed data,
 * from parcels or from newBuilder. Builder edits its own copy of the source feed and hands out a
 * further copy from build. The picture getters derive sized variants from the one pic address
 * through ModelUtils.sizedPic. Parcels are written and read through ModelUtils helpers keyed on
 * Feed.class rather than field by field.
 */
package com.braritro.market.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A post in the feed: a plain message, a picture, an app comment, a discovery or a forward of
 * another feed (sourceFeed). The like* fields are set when the feed comes as a "someone liked
 * your feed" notification.
 */
public class Feed extends Entity implements Parcelable {
    private String id;
    private String tid;
    private String feedType;
    private String feedTypeName;
    private String uid;
    private String userName;
    private String userAvatar;
    private String message;
    private String pic;
    private String label;
    private long dateLine;
    private int likeNum;
    private int replyNum;
    private int recommend;
    private UserAction userAction;
    private List<String> recentLikeList;
    private List<FeedReply> replyRows;
    private List<RelatedData> userLikeList;
    private String sourceId;
    /**
     * Holds the forwarded feed itself; isForwardFeed tests this field, not sourceId.
     */
    private Feed sourceFeed;
    private String info;
    private String infoHtml;
    private String deviceTitle;
    private String feedFromType;
    private String extraTitle;
    private String extraPic;
    private String extraInfo;
    private String tinfo;
    private String tpic;
    private boolean includedDiscoveryFeed;
    private String spamReason;
    private String spamContent;
    private String likeUid;
    private String likeUserName;
    private String likeAvatar;
    private long likeTime;

    /**
     * The kind is set here, so it is present before any data fills the other fields.
     */
    private Feed() {
        super(TYPE_FEED);
    }

    public String getId() {
        return id;
    }

    /**
     * The id of what the feed is about, e.g. the app an app comment belongs to.
     */
    public String getTid() {
        return tid;
    }

    public String getFeedType() {
        return feedType;
    }

    public String getFeedTypeName() {
        return feedTypeName;
    }

    public String getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getMessage() {
        return message;
    }

    public String getPic() {
        return pic;
    }

    /**
     * Each sized getter passes the same pic to ModelUtils.sizedPic with its own size code ("m",
     * "s" or "sq"), so the three variants differ only in that code.
     */
    public String getMiddleSizePic() {
        return ModelUtils.sizedPic(pic, "m");
    }

    public String getThumbnailPic() {
        return ModelUtils.sizedPic(pic, "s");
    }

    public String getThumbSquarePic() {
        return ModelUtils.sizedPic(pic, "sq");
    }

    public String getLabel() {
        return label;
    }

    public long getDateLine() {
        return dateLine;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public int getRecommend() {
        return recommend;
    }

    public UserAction getUserAction() {
        return userAction;
    }

    /**
     * Names of the latest users who liked the feed.
     */
    public List<String> getRecentLikeList() {
        return recentLikeList;
    }

    /**
     * The first replies, shown under the feed; getReplyNum counts them all.
     */
    public List<FeedReply> getReplyRows() {
        return replyRows;
    }

    public List<RelatedData> getUserLikeList() {
        return userLikeList;
    }

    public String getSourceId() {
        return sourceId;
    }

    public Feed getSourceFeed() {
        return sourceFeed;
    }

    /**
     * A sourceId with no nested sourceFeed does not make the feed a forward.
     */
    public boolean isForwardFeed() {
        return sourceFeed != null;
    }

    public String getInfo() {
        return info;
    }

    public String getInfoHtml() {
        return infoHtml;
    }

    /**
     * The info row shows only when there is info to show.
     */
    public boolean showFromView() {
        // Either field is enough: a feed with empty info but a set infoHtml still shows the row,
        // and only both empty or null hides it.
        return !ModelUtils.isEmpty(info) || !ModelUtils.isEmpty(infoHtml);
    }

    public String getDeviceTitle() {
        return deviceTitle;
    }

    public String getFeedFromType() {
        return feedFromType;
    }

    public String getExtraTitle() {
        return extraTitle;
    }

    public String getExtraPic() {
        return extraPic;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public String getTinfo() {
        return tinfo;
    }

    public String getTpic() {
        return tpic;
    }

    /**
     * For a discovery: whether the discovered app is already listed in the market.
     */
    public boolean isIncludedDiscoveryFeed() {
        return includedDiscoveryFeed;
    }

    public String getSpamReason() {
        return spamReason;
    }

    public String getSpamContent() {
        return spamContent;
    }

    public String getLikeUid() {
        return likeUid;
    }

    public String getLikeUserName() {
        return likeUserName;
    }

    public String getLikeAvatar() {
        return likeAvatar;
    }

    public long getLikeTime() {
        return likeTime;
    }

    /**
     * For example, newBuilder(feed).likeNum(feed.getLikeNum() + 1).build() gives a new feed with
     * the higher count while feed keeps its old one.
     */
    public static Builder newBuilder(Feed feed) {
        return new Builder(feed);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing goes through ModelUtils.writeJson for Feed.class, and CREATOR reads it back with
        // the matching helper, so the two must name the same class.
        ModelUtils.writeJson(dest, this, Feed.class);
    }

    public static final Parcelable.Creator<Feed> CREATOR = ModelUtils.jsonCreator(Feed.class);

    /**
     * Starts from a copy of the feed, so the feed it came from never changes.
     */
    public static class Builder {
        /**
         * The working copy that the setters change; build hands out a copy of it rather than this
         * instance.
         */
        private final Feed feed;

        private Builder(Feed source) {
            feed = ModelUtils.copy(source, Feed.class);
        }

        public Builder userAction(UserAction userAction) {
            feed.userAction = userAction;
            return this;
        }

        public Builder likeNum(int likeNum) {
            feed.likeNum = likeNum;
            return this;
        }

        /**
         * Stores the caller's list as passed; this setter does not copy it.
         */
        public Builder recentLikeList(List<String> recentLikeList) {
            feed.recentLikeList = recentLikeList;
            return this;
        }

        public Builder replyNum(int replyNum) {
            feed.replyNum = replyNum;
            return this;
        }

        public Builder replyRows(List<FeedReply> replyRows) {
            feed.replyRows = replyRows;
            return this;
        }

        public Builder recommend(int recommend) {
            feed.recommend = recommend;
            return this;
        }

        public Builder sourceFeed(Feed sourceFeed) {
            feed.sourceFeed = sourceFeed;
            return this;
        }

        public Builder sourceId(String sourceId) {
            feed.sourceId = sourceId;
            return this;
        }

        /**
         * Copies again, so calling build twice gives two separate feeds, and setter calls made
         * after build do not reach a feed already built.
         */
        public Feed build() {
            return ModelUtils.copy(feed, Feed.class);
        }
    }
}
