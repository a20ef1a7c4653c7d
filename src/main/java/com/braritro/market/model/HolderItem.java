package com.braritro.market.model;

/**
 * A row of a settings-like list: a label (string) and an optional value.
 */
public class HolderItem {
    private final String string;
    private final String value;

    public HolderItem(String string, String value) {
        this.string = string;
        this.value = value;
    }

    public String getString() {
        return string;
    }

    public String getValue() {
        return value;
    }
}
