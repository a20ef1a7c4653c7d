package com.braritro.market.event;

/**
 * Base of the events that change what an app's page shows (installs, scans, upgrade checks).
 * A subscriber to Event receives every subclass, since EventBus delivers by type hierarchy.
 */
public abstract class Event {
}
