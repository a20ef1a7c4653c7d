package com.braritro.market.app;

/**
 * A fragment that loads its data only when asked, e.g. once its page becomes visible in a pager.
 */
public interface InitializableFragment {
    void initData();
}
