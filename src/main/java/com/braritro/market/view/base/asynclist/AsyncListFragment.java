package com.braritro.market.view.base.asynclist;

import android.databinding.ObservableArrayList;
import android.os.Bundle;

import com.braritro.market.R;
import com.braritro.market.network.Result;
import com.braritro.market.util.ForumUtils;
import com.braritro.market.util.RxUtils;
import com.braritro.market.view.base.refresh.RefreshRecyclerFragment;
import com.braritro.market.widget.ErrorDialogs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
 * A list loaded page by page. Each page's request comes from onCreateRequest (by default the
 * presenter's); its answer goes to onLoadSuccess, which merges it into the list, or its failure to
 * onLoadError. The first page comes on the first initData, on reloadData and on a pull; the next
 * one when the list is scrolled near its end.
 *
 * @param <DATA> what one request gives
 * @param <ITEM> one row of the list
 */
public abstract class AsyncListFragment<DATA, ITEM> extends RefreshRecyclerFragment implements AsyncListContract.View {
    protected final ObservableArrayList<ITEM> dataList = new ObservableArrayList<>();
    private AsyncListContract.Presenter<DATA> presenter;
    private Subscription subscription;
    private boolean refreshing;
    private boolean loadingMore;
    // Whether a first page has come, so repeated initData calls load once.
    private boolean loaded;
    // Cleared when a following page comes back empty: the list has reached its end.
    private boolean hasMore = true;
    // The last page merged into the list.
    private int page;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setEmptyData(getString(R.string.str_empty_data), 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A page arriving for a view that is gone is dropped; a new view loads again.
        RxUtils.unsubscribe(subscription);
        refreshing = false;
        loadingMore = false;
        loaded = false;
    }

    @SuppressWarnings("unchecked")
    public void setPresenter(AsyncListContract.Presenter presenter) {
        this.presenter = presenter;
        // A first page asked for without a presenter came back empty; the next initData asks again.
        loaded = false;
    }

    public List<ITEM> getDataList() {
        return dataList;
    }

    /**
     * The request for a page; pages count from 1, and isRefresh is true for the first.
     */
    public Observable<DATA> onCreateRequest(boolean isRefresh, int page) {
        // Without a presenter there is nothing to ask, and the list stays as it is.
        return presenter == null ? Observable.<DATA>empty() : presenter.onCreateRequest(isRefresh, page);
    }

    /**
     * Loads the first page, unless it has come already or is on its way. Pagers call this each
     * time a page settles.
     */
    @Override
    public void initData() {
        if (!loaded && !refreshing) {
            load(true);
        }
    }

    @Override
    public void reloadData() {
        load(true);
    }

    @Override
    protected void onRefresh() {
        load(true);
    }

    @Override
    protected void onLoadMore() {
        if (isPagingEnabled()) {
            load(false);
        }
    }

    /**
     * Whether the list is asked for the pages after the first.
     */
    protected boolean isPagingEnabled() {
        return true;
    }

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean isLoadingMore() {
        return loadingMore;
    }

    private void load(final boolean isRefresh) {
        // Pages go into the list's views, so nothing loads before the view exists.
        if (getView() == null) {
            return;
        }
        if (isRefresh) {
            // A refresh supersedes whatever page is still on its way.
            RxUtils.unsubscribe(subscription);
            loadingMore = false;
            refreshing = true;
            setRefreshing(true);
        } else if (refreshing || loadingMore || !hasMore) {
            return;
        } else {
            loadingMore = true;
        }
        final int requestPage = isRefresh ? 1 : page + 1;
        subscription = onCreateRequest(isRefresh, requestPage)
                .compose(RxUtils.<DATA>applyIoSchedulers())
                .subscribe(new Subscriber<DATA>() {
                    @Override
                    public void onNext(DATA data) {
                        boolean hasData = onLoadSuccess(isRefresh, data);
                        if (isRefresh) {
                            page = 1;
                            hasMore = true;
                        } else if (hasData) {
                            page = requestPage;
                        } else {
                            hasMore = false;
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (isRefresh) {
                            loaded = true;
                        }
                        finishLoading(isRefresh);
                    }

                    @Override
                    public void onError(Throwable e) {
                        finishLoading(isRefresh);
                        onLoadError(isRefresh, e);
                    }
                });
    }

    private void finishLoading(boolean isRefresh) {
        if (isRefresh) {
            refreshing = false;
            setRefreshing(false);
        } else {
            loadingMore = false;
        }
        updateContentUi();
    }

    /**
     * Merges a page into the list and returns whether it brought rows. The first page replaces the
     * list, since paging starts over with it; a following page is appended without the rows the
     * list holds already. A page is a list of rows or a Result carrying one; a failed Result puts
     * its message into the empty view.
     */
    @SuppressWarnings("unchecked")
    protected boolean onLoadSuccess(boolean isRefresh, DATA data) {
        Object rows = data;
        if (data instanceof Result) {
            Result result = (Result) data;
            if (!result.isSuccess()) {
                setEmptyData(result.getMessage(), 0);
                updateContentUi();
                return false;
            }
            rows = result.getData();
        }
        List<ITEM> items = rows instanceof List ? new ArrayList<>((List<ITEM>) rows) : Collections.<ITEM>emptyList();
        setEmptyData(getString(R.string.str_empty_data), 0);
        boolean hasRows = !items.isEmpty();
        if (isRefresh) {
            dataList.clear();
        } else {
            ForumUtils.removeDuplicates(items, dataList, null);
        }
        dataList.addAll(items);
        updateContentUi();
        return hasRows;
    }

    /**
     * Shows the failure in the empty view.
     */
    protected void onLoadError(boolean isRefresh, Throwable e) {
        setEmptyData(ErrorDialogs.getErrorMessage(getActivity(), e), 0);
        updateContentUi();
    }
}
