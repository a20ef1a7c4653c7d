package com.braritro.market.event;

/**
 * The system installed, replaced or removed a package.
 */
public class PackageEvent extends AppEvent {

    public PackageEvent(String packageName) {
        super(packageName);
    }
}
