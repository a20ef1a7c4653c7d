package com.braritro.market.model;

/**
 * One earlier version of an app, as the server lists it.
 */
public class VersionApp {
    private String versionName;
    private String versionSize;
    private String versionDate;

    public String getVersionName() {
        return versionName;
    }

    public String getVersionSize() {
        return versionSize;
    }

    public String getVersionDate() {
        return versionDate;
    }
}
