package com.braritro.market.model;

import java.util.List;

/**
 * Two picture tiles side by side; the first entity fills the left one.
 */
public class TopGroupCard {
    private List<TopCard> entities;

    public List<TopCard> getEntities() {
        return entities;
    }
}
