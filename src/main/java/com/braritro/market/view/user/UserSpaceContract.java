package com.braritro.market.view.user;

import com.braritro.market.model.UserProfile;
import com.braritro.market.network.Result;

import rx.Observable;

/**
 * A user's space (UserSpaceView) and what loads it and follows its user (UserSpacePresenter).
 */
public interface UserSpaceContract {

    interface UserSpaceView {
    }

    interface UserSpacePresenter {
        /**
         * The profile of the user with this uid or user name.
         */
        Observable<Result<UserProfile>> getUserProfile(String uidOrUserName);

        Observable<Result<Integer>> followUser(String uid);

        Observable<Result<Integer>> unfollowUser(String uid);
    }
}
