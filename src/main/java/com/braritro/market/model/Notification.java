package com.braritro.market.model;

/**
 * One notice for the user. isNew is above zero until it has been read.
 */
public class Notification {
    private String fromUserName;
    private String fromUserAvatar;
    private String note;
    private long dateLine;
    private int isNew;

    public String getFromUserName() {
        return fromUserName;
    }

    public String getFromUserAvatar() {
        return fromUserAvatar;
    }

    public String getNote() {
        return note;
    }

    public long getDateLine() {
        return dateLine;
    }

    public int getIsNew() {
        return isNew;
    }
}
