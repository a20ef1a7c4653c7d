package com.braritro.market.model;

import java.util.List;

/**
 * A titled card of items, e.g. the developer's other apps (ServiceApp) or albums holding an app
 * (Album).
 */
public class Card {
    private String title;
    private List<Entity> entities;

    public String getTitle() {
        return title;
    }

    public List<Entity> getEntities() {
        return entities;
    }
}
