package com.braritro.market.model;

/**
 * A follow relation: the user who follows and the user followed. isFriend is above zero when both
 * follow each other.
 */
public class Contacts {
    private String userName;
    private String userAvatar;
    private String followUserName;
    private String followerUserAvatar;
    private int isFriend;

    public String getUserName() {
        return userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public String getFollowUserName() {
        return followUserName;
    }

    public String getFollowerUserAvatar() {
        return followerUserAvatar;
    }

    public int getIsFriend() {
        return isFriend;
    }
}
