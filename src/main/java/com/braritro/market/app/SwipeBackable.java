package com.braritro.market.app;

/**
 * A screen that can say whether a swipe from the edge may close it.
 */
public interface SwipeBackable {
    boolean isSwipeBackEnabled();
}
