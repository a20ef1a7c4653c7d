package com.braritro.market.model;

/**
 * A promoted user or app; follow is 1 when the signed-in user follows it.
 */
public class Ads {
    private String title;
    private String subTitle;
    private String logo;
    private int follow;

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getLogo() {
        return logo;
    }

    public int getFollow() {
        return follow;
    }
}
