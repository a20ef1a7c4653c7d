package com.braritro.market.event;

/**
 * The upgrade check against the server started (true) or finished (false).
 */
public class UpgradeCheckEvent extends Event {
    public final boolean checking;

    public UpgradeCheckEvent(boolean checking) {
        this.checking = checking;
    }
}
