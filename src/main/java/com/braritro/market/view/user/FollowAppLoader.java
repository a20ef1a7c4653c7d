/*
 * Builds the request for each page of the apps a user follows. It keeps only the uid and passes it
 * on with the page number, so the request carries no row key.
 */
package com.braritro.market.view.user;

import com.braritro.market.manager.DataManager;
import com.braritro.market.model.Entity;
import com.braritro.market.network.Result;
import com.braritro.market.view.base.asynclist.AsyncListContract;
import com.braritro.market.view.demo.DemoFragment;

import java.util.List;

import rx.Observable;

/**
 * Loads the apps a user follows into an app list.
 */
public class FollowAppLoader implements AsyncListContract.Presenter<Result<List<Entity>>> {
    private final String uid;

    public FollowAppLoader(DemoFragment fragment, String uid) {
        this.uid = uid;
    }

    @Override
    public Observable<Result<List<Entity>>> onCreateRequest(boolean isRefresh, int page) {
        // A refresh and a following page build the same request; only the page number tells them
        // apart.
        return DataManager.getInstance().getUserFollowAppList(uid, page);
    }
}
