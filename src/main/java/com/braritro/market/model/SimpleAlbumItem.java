package com.braritro.market.model;

/**
 * One entry of the order sent to the server when an album is sorted; Gson writes the two fields
 * under their names.
 */
public class SimpleAlbumItem {
    private String packageName;
    private int displayOrder;

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }
}
