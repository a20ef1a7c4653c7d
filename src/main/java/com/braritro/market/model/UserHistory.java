package com.braritro.market.model;

/**
 * One entry of the user's browsing history: what was viewed (typeName says what kind of thing it
 * is) and when.
 */
public class UserHistory extends Entity {
    // The viewed app's package name, which opens its page again.
    private String packageName;
    private String title;
    private String typeName;
    private String description;
    private String logo;
    private long dateLine;

    private UserHistory() {
        super(TYPE_HISTORY);
    }

    public String getPackageName() {
        return packageName;
    }

    public String getTitle() {
        return title;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getDescription() {
        return description;
    }

    public String getLogo() {
        return logo;
    }

    public long getDateLine() {
        return dateLine;
    }
}
