/*
 * Hosts a FeedListFragment for one user's feeds. It attaches a UserFeedCallback built for the
 * "uid" extra of the launching intent. onInitFragment is routed through initFeedList, which runs
 * the base setup before the presenter is set.
 */
package com.braritro.market.view.user;

import android.app.Fragment;

import com.braritro.market.view.base.ToolbarActivity;
import com.braritro.market.view.feed.FeedListFragment;

public class UserFeedListActivity extends ToolbarActivity {

    @Override
    protected void onInitFragment(Fragment fragment) {
        initFeedList((FeedListFragment) fragment);
    }

    @Override
    public Fragment onCreateFragment() {
        return newFeedFragment();
    }

    public FeedListFragment newFeedFragment() {
        return FeedListFragment.newInstance();
    }

    protected void initFeedList(FeedListFragment fragment) {
        // The superclass is called directly because this class's onInitFragment would call
        // initFeedList again and recurse.
        super.onInitFragment(fragment);
        fragment.setPresenter(new UserFeedCallback(fragment, getIntent().getStringExtra("uid")));
    }
}
