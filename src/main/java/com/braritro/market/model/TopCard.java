/*
 * Holds one tile's title, subtitle and picture; with no setters, the fields are only read through
 * the getters.
 */
package com.braritro.market.model;

/**
 * One picture tile of a TopGroupCard.
 */
public class TopCard {
    private String title;
    private String subTitle;
    private String pic;

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getPic() {
        return pic;
    }
}
