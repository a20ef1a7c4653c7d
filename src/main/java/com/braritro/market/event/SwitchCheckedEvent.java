package com.braritro.market.event;

/**
 * The album picker's switch row was turned on or off.
 */
public class SwitchCheckedEvent {
    public final boolean checked;

    public SwitchCheckedEvent(boolean checked) {
        this.checked = checked;
    }
}
