package com.braritro.market.util;

import com.braritro.market.event.Event;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives every {@link Event} on the main thread between register() and unregister(). A screen
 * listens by overriding onEvent, with no annotated public method of its own.
 */
public abstract class EventSubscriber {

    protected abstract void onEvent(Event event);

    public void register() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    // Public for EventBus; subclasses handle events in onEvent.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventReceived(Event event) {
        onEvent(event);
    }
}
