package com.braritro.market.view.base.refresh;

/**
 * A screen part whose content a host can bring back to the top, e.g. when its toolbar title or
 * selected tab is tapped again.
 */
public interface Refreshable {
    /**
     * smooth: jump near the top first and then scroll, rather than scroll the whole way.
     */
    void scrollToTop(boolean smooth);
}
