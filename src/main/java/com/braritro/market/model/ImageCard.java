package com.braritro.market.model;

/**
 * A card showing one picture with a title.
 */
public class ImageCard {
    private String title;
    private String pic;

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }
}
