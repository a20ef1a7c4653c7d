package com.braritro.market.view.notification;

import com.braritro.market.manager.DataManager;
import com.braritro.market.model.Entity;
import com.braritro.market.network.Result;
import com.braritro.market.view.base.asynclist.AsyncListContract;

import java.util.List;

import rx.Observable;

/**
 * Loads the likes the signed-in user received: a refresh asks for those newer than the first row
 * (the list keeps its rows and puts them on top), a following page for those after the last.
 */
public class FeedLikeListPresenter implements AsyncListContract.Presenter<Result<List<Entity>>> {
    private final FeedLikeListContract.View view;

    public FeedLikeListPresenter(FeedLikeListContract.View view) {
        this.view = view;
    }

    @Override
    public Observable<Result<List<Entity>>> onCreateRequest(boolean isRefresh, int page) {
        return DataManager.getInstance().getFeedLikeList(page,
                isRefresh ? view.getFirstItemKey() : null,
                isRefresh ? null : view.getLastItemKey());
    }
}
