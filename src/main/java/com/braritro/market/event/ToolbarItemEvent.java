package com.braritro.market.event;

/**
 * A fragment changed the toolbar items of an activity; activities of targetClass (or its
 * subclasses) theme their toolbar again so the new items match.
 */
public class ToolbarItemEvent {
    public final Class<?> targetClass;

    public ToolbarItemEvent(Class<?> targetClass) {
        this.targetClass = targetClass;
    }
}
