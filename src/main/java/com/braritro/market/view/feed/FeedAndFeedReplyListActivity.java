package com.braritro.market.view.feed;

import android.app.Fragment;

import com.braritro.market.manager.DataManager;
import com.braritro.market.model.Entity;
import com.braritro.market.model.Feed;
import com.braritro.market.network.Result;
import com.braritro.market.view.base.ToolbarActivity;

import java.util.List;

import rx.Observable;

/**
 * The feeds and replies of the user in the "uid" extra, newest first, under the "title" extra.
 */
public class FeedAndFeedReplyListActivity extends ToolbarActivity {

    @Override
    public Fragment onCreateFragment() {
        return new FeedAndFeedReplyListFragment();
    }

    @Override
    protected void onInitFragment(Fragment fragment) {
        FeedAndFeedReplyListFragment list = (FeedAndFeedReplyListFragment) fragment;
        list.setPresenter(new UserFeedAndReplyLoader(list, getIntent().getStringExtra("uid")));
    }

    /**
     * Pages by the "entityType-id" of the first and last items shown; the user's own new posts
     * join the list.
     */
    static class UserFeedAndReplyLoader implements FeedContract.FeedPresenter {
        private final FeedContract.FeedView view;
        private final String uid;

        UserFeedAndReplyLoader(FeedContract.FeedView view, String uid) {
            this.view = view;
            this.uid = uid;
        }

        @Override
        public Observable<Result<List<Entity>>> onCreateRequest(boolean isRefresh, int page) {
            return DataManager.getInstance().getFeedAndReplyList(uid, page, view.getFirstFeedId(), view.getLastFeedId());
        }

        @Override
        public boolean shouldAddFeed(Feed feed) {
            return uid != null && uid.equals(feed.getUid());
        }
    }
}
