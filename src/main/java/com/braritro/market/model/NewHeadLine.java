package com.braritro.market.model;

/**
 * A headline of a topic, naming the kind of item it points to (e.g. "App").
 */
public class NewHeadLine {
    private String title;
    private String entityTypeName;

    public String getTitle() {
        return title;
    }

    public String getEntityTypeName() {
        return entityTypeName;
    }
}
