/*
 * Carries a user's space as the server returns it and passes it between Android components as a
 * Parcelable. It is written as JSON through ModelUtils, and CREATOR reads it back the same way.
 * Outside code only reads the fields. The one way to get a changed profile is builder(source),
 * which starts from ModelUtils.copy of source, and build then returns another ModelUtils.copy.
 */
package com.braritro.market.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user's space: who they are, their counts, and the signed-in user's lists they are on. The
 * isIn* flags and isDeveloper are above zero when true.
 */
public class UserProfile implements Parcelable {
    private String uid;
    private String userName;
    private String userAvatar;
    private String description;
    private String location;
    private int points;
    // 1 male, 2 female, 0 not given.
    private int gender;
    private int isDeveloper;
    private int feedNum;
    private int apkDevNum;
    private int replyNum;
    private int discoveryNum;
    private int apkRatingNum;
    private int albumNum;
    private int apkFollowNum;
    private int fansNum;
    private int followNum;
    private int isInBlackList;
    private int isInIgnoreList;
    private int isInLimitList;
    // Whether the signed-in viewer follows this user.
    private int isFollow;

    // Gson fills the fields.
    private UserProfile() {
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

    public String getDescription() {
        return description;
    }

    public String getLocation() {
        return location;
    }

    public int getPoints() {
        return points;
    }

    public int getGender() {
        return gender;
    }

    public int getIsDeveloper() {
        return isDeveloper;
    }

    public int getFeedNum() {
        return feedNum;
    }

    public int getApkDevNum() {
        return apkDevNum;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public int getDiscoveryNum() {
        return discoveryNum;
    }

    public int getApkRatingNum() {
        return apkRatingNum;
    }

    public int getAlbumNum() {
        return albumNum;
    }

    public int getApkFollowNum() {
        return apkFollowNum;
    }

    public int getFansNum() {
        return fansNum;
    }

    public int getFollowNum() {
        return followNum;
    }

    public int getIsInBlackList() {
        return isInBlackList;
    }

    public int getIsInIgnoreList() {
        return isInIgnoreList;
    }

    public int getIsInLimitList() {
        return isInLimitList;
    }

    public int getIsFollow() {
        return isFollow;
    }

    /**
     * Starts from a copy of every field of source.
     */
    public static Builder builder(UserProfile source) {
        // Only the three list flags can be set; every other field of the built profile keeps
        // source's value.
        return new Builder(source);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as JSON through ModelUtils and read back by CREATOR, so both sides must keep
        // naming UserProfile.class.
        ModelUtils.writeJson(dest, this, UserProfile.class);
    }

    public static final Parcelable.Creator<UserProfile> CREATOR = ModelUtils.jsonCreator(UserProfile.class);

    public static class Builder {
        // A private copy, so later setters never change a profile already built.
        private final UserProfile profile;

        private Builder(UserProfile source) {
            profile = ModelUtils.copy(source, UserProfile.class);
        }

        /**
         * Above zero puts the user on the signed-in user's blacklist and 0 takes them off; the
         * ignore and limit setters below follow the same rule.
         */
        public Builder setIsInBlackList(int isInBlackList) {
            profile.isInBlackList = isInBlackList;
            return this;
        }

        public Builder setIsInIgnoreList(int isInIgnoreList) {
            profile.isInIgnoreList = isInIgnoreList;
            return this;
        }

        public Builder setIsInLimitList(int isInLimitList) {
            profile.isInLimitList = isInLimitList;
            return this;
        }

        public UserProfile build() {
            // Returns ModelUtils.copy of the builder's profile rather than the profile itself, so
            // the builder can go on taking setters and build again.
            return ModelUtils.copy(profile, UserProfile.class);
        }
    }
}
