package com.braritro.market.view.user;

import com.braritro.market.view.feed.FeedContract;

/**
 * Loads one user's app comments (feeds of type "comment") into a feed list.
 */
public class UserApkCommentLoader extends UserFeedCallback {

    public UserApkCommentLoader(FeedContract.FeedView view, String uid) {
        super(view, uid, "comment");
    }
}
