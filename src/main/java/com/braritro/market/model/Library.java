package com.braritro.market.model;

/**
 * A library the app is built with, as listed on the about page.
 */
public class Library {
    private final String title;
    private final String author;
    private final String description;

    public Library(String title, String author, String description) {
        this.title = title;
        this.author = author;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getDescription() {
        return description;
    }
}
