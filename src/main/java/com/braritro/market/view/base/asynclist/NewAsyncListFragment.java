package com.braritro.market.view.base.asynclist;

import android.app.Fragment;

import rx.Observable;

/**
 * An async list that builds its own requests and keeps its rows itself, in the adapter it sets;
 * it overrides onLoadSuccess to merge a page into them.
 *
 * @param <T> what one request gives
 */
public abstract class NewAsyncListFragment<T> extends AsyncListFragment<T, Object> {
    private boolean autoRefreshEnabled;

    @Override
    public abstract Observable<T> onCreateRequest(boolean isRefresh, int page);

    /**
     * On, the list loads by itself when it comes into view (as a pager page does).
     */
    public void setAutoRefreshEnabled(boolean autoRefreshEnabled) {
        this.autoRefreshEnabled = autoRefreshEnabled;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && autoRefreshEnabled) {
            initData();
        }
    }

    public Fragment getFragment() {
        return this;
    }
}
