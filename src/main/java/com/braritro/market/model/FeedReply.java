package com.braritro.market.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A reply to a feed, or to another reply (parentReplyId). replyFeed is the feed it answers, sent
 * with replies listed away from their feed; the like* fields are set when the reply comes as a
 * "someone liked your reply" notification.
 */
public class FeedReply extends Entity implements Parcelable {
    private String id;
    private String feedId;
    private String parentReplyId;
    private String uid;
    private String userName;
    private String userAvatar;
    private String message;
    private String pic;
    private long dateLine;
    private int likeNum;
    private int replyNum;
    private int replyRowsCount;
    private List<FeedReply> replyRows;
    private int blockStatus;
    private String spamReason;
    private String spamContent;
    private ReplyFeed replyFeed;
    private ReplyUserAction userAction;
    private String likeUid;
    private String likeUserName;
    private String likeAvatar;
    private long likeTime;

    private FeedReply() {
        super(TYPE_FEED_REPLY);
    }

    public String getId() {
        return id;
    }

    public String getFeedId() {
        return feedId;
    }

    public String getParentReplyId() {
        return parentReplyId;
    }

    /**
     * A reply straight to the feed has no parent id, or "0".
     */
    public boolean hasParentReply() {
        return !ModelUtils.isEmpty(parentReplyId) && !"0".equals(parentReplyId);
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

    public String getXsPic() {
        return ModelUtils.sizedPic(pic, "xs");
    }

    public String getMiddleSizePic() {
        return ModelUtils.sizedPic(pic, "m");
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

    /**
     * How many replies answer this one; getReplyRows holds the first of them.
     */
    public int getReplyRowsCount() {
        return replyRowsCount;
    }

    public List<FeedReply> getReplyRows() {
        return replyRows;
    }

    /**
     * 1 when the reply is folded away.
     */
    public int getBlockStatus() {
        return blockStatus;
    }

    public String getSpamReason() {
        return spamReason;
    }

    public String getSpamContent() {
        return spamContent;
    }

    public ReplyFeed getReplyFeed() {
        return replyFeed;
    }

    public ReplyUserAction getUserAction() {
        return userAction;
    }

    public boolean hasLike() {
        return userAction != null && userAction.getLike() > 0;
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

    public static Builder builder(FeedReply reply) {
        return new Builder(reply);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ModelUtils.writeJson(dest, this, FeedReply.class);
    }

    public static final Parcelable.Creator<FeedReply> CREATOR = ModelUtils.jsonCreator(FeedReply.class);

    /**
     * Starts from a copy of the reply, so the reply it came from never changes.
     */
    public static class Builder {
        private final FeedReply reply;

        private Builder(FeedReply source) {
            reply = ModelUtils.copy(source, FeedReply.class);
        }

        public Builder setLikeNum(int likeNum) {
            reply.likeNum = likeNum;
            return this;
        }

        public Builder setUserAction(ReplyUserAction userAction) {
            reply.userAction = userAction;
            return this;
        }

        public Builder setReplyRowsCount(int replyRowsCount) {
            reply.replyRowsCount = replyRowsCount;
            return this;
        }

        public Builder setReplyRows(List<FeedReply> replyRows) {
            reply.replyRows = replyRows;
            return this;
        }

        public FeedReply build() {
            return ModelUtils.copy(reply, FeedReply.class);
        }
    }

    /**
     * The feed a reply answers, as sent with the reply.
     */
    @JsonAdapter(ModelUtils.AutoValueJson.class)
    public abstract static class ReplyFeed {
        public abstract String getId();

        public abstract String getUid();

        @SerializedName("username")
        public abstract String getUserName();

        public abstract String getMessage();

        @Nullable
        public abstract String getPic();

        @Nullable
        public abstract String getUrl();

        public String getXsPic() {
            return ModelUtils.sizedPic(getPic(), "xs");
        }
    }

    /**
     * What the signed-in user has done to a reply: like is above zero when liked.
     */
    @JsonAdapter(ModelUtils.AutoValueJson.class)
    public abstract static class ReplyUserAction {
        public abstract int getLike();

        public static Builder builder() {
            return new $$AutoValue_FeedReply_ReplyUserAction.Builder();
        }

        /**
         * Starts from the source's values; a null source (a reply the user has not touched)
         * starts from nothing set.
         */
        public static Builder builder(ReplyUserAction source) {
            return source == null ? builder() : new $$AutoValue_FeedReply_ReplyUserAction.Builder(source);
        }

        public abstract static class Builder {
            public abstract Builder like(int like);

            public abstract ReplyUserAction build();
        }
    }
}
