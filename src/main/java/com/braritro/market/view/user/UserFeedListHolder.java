package com.braritro.market.view.user;

import com.braritro.market.view.feed.FeedContract;

/**
 * Loads one user's discoveries (feeds of type "discovery") into a feed list.
 */
public class UserFeedListHolder extends UserFeedCallback {

    public UserFeedListHolder(FeedContract.FeedView view, String uid) {
        super(view, uid, "discovery");
    }
}
