package com.braritro.market.event;

/**
 * An event about one app, named by its package, so a row or page can tell whether it shows it.
 */
public abstract class AppEvent extends Event {
    public final String packageName;

    protected AppEvent(String packageName) {
        this.packageName = packageName;
    }
}
