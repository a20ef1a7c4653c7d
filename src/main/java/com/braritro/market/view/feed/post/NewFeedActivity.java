package com.braritro.market.view.feed.post;

import android.app.Fragment;

import com.braritro.market.manager.DataManager;
import com.braritro.market.model.FeedDraft;
import com.braritro.market.view.base.ToolbarActivity;

/**
 * Hosts the post composer for the draft in the Intent's "extra_feed_draft" (a new plain post when
 * there is none). A draft left unsent for the same kind and item is written on instead.
 */
public class NewFeedActivity extends ToolbarActivity {
    public static final String EXTRA_FEED_DRAFT = "extra_feed_draft";

    @Override
    public Fragment onCreateFragment() {
        FeedDraft draft = getIntent().getParcelableExtra(EXTRA_FEED_DRAFT);
        FeedDraft saved = DataManager.getInstance().getFeedDraft(draft == null ? "new_feed" : draft.getType(),
                draft == null ? null : draft.getExtraId());
        return NewFeedFragment.newInstance(saved != null ? saved : draft);
    }
}
