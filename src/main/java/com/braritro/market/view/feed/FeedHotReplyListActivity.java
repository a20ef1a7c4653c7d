/*
 * Shows a toolbar screen titled as hot replies; its content fragment lists the hot replies of the
 * feed whose id comes in the "feedId" extra.
 */
package com.braritro.market.view.feed;

import android.app.Fragment;
import android.os.Bundle;

import com.braritro.market.R;
import com.braritro.market.view.base.ToolbarActivity;

/**
 * The hot replies of the feed in the "feedId" extra.
 */
public class FeedHotReplyListActivity extends ToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.str_hot_reply);
    }

    @Override
    public Fragment onCreateFragment() {
        // A missing extra is passed on as null.
        return FeedHotRepltListFragment.newInstance(getIntent().getStringExtra("feedId"));
    }
}
