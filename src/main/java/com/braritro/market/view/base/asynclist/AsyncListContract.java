package com.braritro.market.view.base.asynclist;

import rx.Observable;

/**
 * A list fragment that loads page by page (View) and the object that builds each page's request
 * (Presenter).
 */
public interface AsyncListContract {

    interface View {
        /**
         * Loads the first page again.
         */
        void reloadData();

        boolean isRefreshing();

        boolean isLoadingMore();
    }

    interface Presenter<T> {
        /**
         * The request for one page. isRefresh is true for the first page (a first load or a
         * refresh), false for a following page; pages count from 1.
         */
        Observable<T> onCreateRequest(boolean isRefresh, int page);
    }
}
