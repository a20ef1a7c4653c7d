package com.braritro.market.view.user;

import com.braritro.market.manager.DataManager;
import com.braritro.market.model.Entity;
import com.braritro.market.network.Result;
import com.braritro.market.view.base.asynclist.AsyncListContract;

import java.util.List;

import rx.Observable;

/**
 * Loads the apps a user rated, each with the user's rating, into a rating list.
 */
public class UserRatingCallback implements AsyncListContract.Presenter<Result<List<Entity>>> {
    private final String uid;

    public UserRatingCallback(UserRatingFragment fragment, String uid) {
        this.uid = uid;
    }

    @Override
    public Observable<Result<List<Entity>>> onCreateRequest(boolean isRefresh, int page) {
        return DataManager.getInstance().getUserRatingList(uid, page);
    }
}
