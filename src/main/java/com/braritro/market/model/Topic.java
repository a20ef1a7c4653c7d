package com.braritro.market.model;

/**
 * A topic that feeds are tagged with; isLive is above 0 while it is running live.
 */
public class Topic {
    private String title;
    private String description;
    private String logo;
    private int isLive;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getLogo() {
        return logo;
    }

    public int getIsLive() {
        return isLive;
    }
}
