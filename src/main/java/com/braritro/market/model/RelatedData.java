package com.braritro.market.model;

/**
 * A user related to an item, e.g. one who liked a feed or rated or discovered an app; lists of
 * them show as rows of avatars.
 */
public class RelatedData {
    private String uid;
    private String userName;
    private String userAvatar;

    public String getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }
}
