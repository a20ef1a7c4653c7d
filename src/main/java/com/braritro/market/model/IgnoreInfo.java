package com.braritro.market.model;

/**
 * The user's choice about upgrades of one package. Type 0 means nothing is ignored, so the upgrade
 * row still offers its ignore button; any other type hides it.
 */
public class IgnoreInfo {
    private final String packageName;
    private final int type;

    public IgnoreInfo(String packageName, int type) {
        this.packageName = packageName;
        this.type = type;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getType() {
        return type;
    }
}
