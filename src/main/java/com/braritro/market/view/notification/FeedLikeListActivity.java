/*
 * Opens the signed-in user's received likes. The fragment made here is also its presenter's view,
 * so FeedLikeListPresenter pages by the keys of the rows the fragment shows.
 */
package com.braritro.market.view.notification;

import android.app.Fragment;
import android.os.Bundle;

import com.braritro.market.R;
import com.braritro.market.view.base.ToolbarActivity;

/**
 * Hosts a FeedLikeListFragment with its presenter: the likes the signed-in user received.
 */
public class FeedLikeListActivity extends ToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.title_feed_like_list);
    }

    @Override
    public Fragment onCreateFragment() {
        return FeedLikeListFragment.newInstance();
    }

    @Override
    protected void onInitFragment(Fragment fragment) {
        FeedLikeListFragment list = (FeedLikeListFragment) fragment;
        list.setPresenter(new FeedLikeListPresenter(list));
        // Lets the list ask for pages past the first; each such request goes after the last row's
        // key.
        list.setLoadMoreEnabled(true);
    }
}
