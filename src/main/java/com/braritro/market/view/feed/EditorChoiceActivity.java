/*
 * Hosts a single FeedListFragment under the toolbar and titles the screen from the launching
 * intent's "title" extra. ToolbarActivity gets the fragment from onCreateFragment and hands it to
 * onInitFragment, which wires it to a FeedListListener presenter.
 */
package com.braritro.market.view.feed;

import android.app.Fragment;
import android.os.Bundle;

import com.braritro.market.view.base.ToolbarActivity;

public class EditorChoiceActivity extends ToolbarActivity {
    @Override
    public Fragment onCreateFragment() {
        return this.newFeedListFragment();
    }

    @Override
    protected void onInitFragment(Fragment fragment) {
        this.attachFeedList((FeedListFragment) fragment);
    }

    public FeedListFragment newFeedListFragment() {
        return FeedListFragment.newInstance();
    }

    /**
     * Runs the base initialisation first, then binds a presenter built around this same fragment.
     */
    protected void attachFeedList(FeedListFragment feedListFragment) {
        super.onInitFragment(feedListFragment);
        feedListFragment.setPresenter(new FeedListListener(feedListFragment));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setTitle(this.getIntent().getStringExtra("title"));
    }
}
