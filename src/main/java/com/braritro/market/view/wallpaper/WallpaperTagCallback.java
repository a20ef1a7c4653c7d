/*
 * Builds each page request for a user's picture feeds and uses the last loaded feed as the paging
 * cursor.
 */
package com.braritro.market.view.wallpaper;

import com.braritro.market.manager.DataManager;
import com.braritro.market.model.Entity;
import com.braritro.market.model.Feed;
import com.braritro.market.network.Result;
import com.braritro.market.util.ForumUtils;
import com.braritro.market.view.base.asynclist.AsyncListContract;

import java.util.List;

import rx.Observable;

/**
 * Loads a user's pictures (feeds of type "picture"), newest first, into a picture list.
 */
public class WallpaperTagCallback implements AsyncListContract.Presenter<Result<List<Entity>>> {
    /**
     * Read on each request to get its current data list.
     */
    private final PictureTagListFragment fragment;
    private final String uid;

    public WallpaperTagCallback(PictureTagListFragment fragment, String uid) {
        this.fragment = fragment;
        this.uid = uid;
    }

    @Override
    public Observable<Result<List<Entity>>> onCreateRequest(boolean isRefresh, int page) {
        // A refresh starts over with no cursor. A later page passes the id of the last feed
        // already in the list, or null when the list holds no feed.
        Feed last = isRefresh ? null : (Feed) ForumUtils.findLast(fragment.getDataList(), Entity.TYPE_FEED);
        return DataManager.getInstance().getUserFeedList(uid, "picture", page, last == null ? null : last.getId());
    }
}
