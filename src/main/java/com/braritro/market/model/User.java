package com.braritro.market.model;

/**
 * A user as user lists show one.
 */
public class User {
    private String userName;
    private String userAvatar;

    public String getUserName() {
        return userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }
}
