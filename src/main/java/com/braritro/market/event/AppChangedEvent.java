package com.braritro.market.event;

/**
 * The local table of installed apps changed for a package, so lists read from it are stale.
 */
public class AppChangedEvent extends AppEvent {

    public AppChangedEvent(String packageName) {
        super(packageName);
    }
}
