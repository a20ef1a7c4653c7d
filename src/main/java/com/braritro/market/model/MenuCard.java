package com.braritro.market.model;

import java.util.List;

/**
 * An entry of an app's extension bar: it opens its url, or a menu of its child cards.
 */
public class MenuCard {
    private String title;
    private String subTitle;
    private String url;
    private List<MenuCard> entities;

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public boolean hasSubTitle() {
        return !ModelUtils.isEmpty(subTitle);
    }

    public String getUrl() {
        return url;
    }

    public List<MenuCard> getEntities() {
        return entities;
    }

    public boolean hasChildItem() {
        return entities != null && !entities.isEmpty();
    }
}
