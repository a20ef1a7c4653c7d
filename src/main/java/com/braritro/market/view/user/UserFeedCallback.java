package com.braritro.market.view.user;

import android.text.TextUtils;

import com.braritro.market.manager.DataManager;
import com.braritro.market.model.Entity;
import com.braritro.market.model.Feed;
import com.braritro.market.network.Result;
import com.braritro.market.view.feed.FeedContract;

import java.util.List;

import rx.Observable;

/**
 * Loads one user's feeds into a feed list, page by page after the last feed it shows.
 */
public class UserFeedCallback implements FeedContract.FeedPresenter {
    private final FeedContract.FeedView view;
    private final String uid;
    // null for every type of the user's feeds
    private final String feedType;

    public UserFeedCallback(FeedContract.FeedView view, String uid) {
        this(view, uid, null);
    }

    protected UserFeedCallback(FeedContract.FeedView view, String uid, String feedType) {
        this.view = view;
        this.uid = uid;
        this.feedType = feedType;
    }

    @Override
    public Observable<Result<List<Entity>>> onCreateRequest(boolean isRefresh, int page) {
        return DataManager.getInstance().getUserFeedList(uid, feedType, page, isRefresh ? null : view.getLastFeedId());
    }

    /**
     * A feed the user just posted goes on top when it is this user's and of this list's type.
     */
    @Override
    public boolean shouldAddFeed(Feed feed) {
        return TextUtils.equals(feed.getUid(), uid) && (feedType == null || TextUtils.equals(feed.getFeedType(), feedType));
    }
}
