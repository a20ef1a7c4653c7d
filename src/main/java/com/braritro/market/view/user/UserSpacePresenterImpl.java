/*
 * Passes each user-space request straight to DataManager. Each method returns DataManager's
 * Observable as it is and keeps no state between calls.
 */
package com.braritro.market.view.user;

import com.braritro.market.manager.DataManager;
import com.braritro.market.model.UserProfile;
import com.braritro.market.network.Result;

import rx.Observable;

/**
 * Loads a user's space and follows its user through the server.
 */
public class UserSpacePresenterImpl implements UserSpaceContract.UserSpacePresenter {
    private final UserSpaceContract.UserSpaceView view;

    public UserSpacePresenterImpl(UserSpaceContract.UserSpaceView view) {
        this.view = view;
    }

    @Override
    public Observable<Result<UserProfile>> getUserProfile(String uidOrUserName) {
        // The same argument may be a uid or a user name; DataManager receives it unchanged.
        return DataManager.getInstance().getUserProfile(uidOrUserName);
    }

    @Override
    public Observable<Result<Integer>> followUser(String uid) {
        // The Integer result comes from the server response; this class does not read it.
        return DataManager.getInstance().followUser(uid);
    }

    @Override
    public Observable<Result<Integer>> unfollowUser(String uid) {
        // Mirrors followUser, with the same argument and result type.
        return DataManager.getInstance().unfollowUser(uid);
    }
}
