/*
 * Holds a category's title and logo, read through two getters.
 */
package com.braritro.market.model;

/**
 * A category of apps.
 */
public class AppCategory {
    private String title;
    private String logo;

    public String getTitle() {
        return title;
    }

    public String getLogo() {
        return logo;
    }
}
