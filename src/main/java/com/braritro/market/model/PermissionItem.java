package com.braritro.market.model;

/**
 * A permission an app asks for, with the label and description the system gives it.
 */
public class PermissionItem {
    private final CharSequence label;
    private final CharSequence description;

    private PermissionItem(CharSequence label, CharSequence description) {
        this.label = label;
        this.description = description;
    }

    public static PermissionItem create(CharSequence label, CharSequence description) {
        return new PermissionItem(label, description);
    }

    public CharSequence label() {
        return label;
    }

    public CharSequence description() {
        return description;
    }
}
