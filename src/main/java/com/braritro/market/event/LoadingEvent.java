package com.braritro.market.event;

/**
 * The scan of installed apps started (true) or finished (false).
 */
public class LoadingEvent extends Event {
    public final boolean loading;

    public LoadingEvent(boolean loading) {
        this.loading = loading;
    }
}
