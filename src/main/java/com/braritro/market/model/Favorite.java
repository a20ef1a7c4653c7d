/*
 * Holds one item the user has collected, as a title, description and picture, together with the
 * name and avatar of the collected item's author and a dateline; the class only exposes getters.
 */
package com.braritro.market.model;

/**
 * One item the user has collected, with the author of the collected item.
 */
public class Favorite {
    private String title;
    private String description;
    private String pic;
    private String targetUserName;
    private String targetUserAvatar;
    private long dateline;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getPic() {
        return pic;
    }

    public String getTargetUserName() {
        return targetUserName;
    }

    public String getTargetUserAvatar() {
        return targetUserAvatar;
    }

    public long getDateline() {
        return dateline;
    }
}
