package com.braritro.market.view.search;

import android.app.Fragment;
import android.os.Bundle;

import com.braritro.market.view.base.SearchMenuHelperFragment;
import com.braritro.market.view.base.ToolbarActivity;

/**
 * Hosts a SearchAppForumFragment for the "keyword" extra, under a toolbar titled with the keyword
 * that offers a new search.
 */
public class SearchResultActivity extends ToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("keyword"));
        // The helper is retained, so a recreated screen finds it again and adds none.
        if (getFragmentManager().findFragmentByTag("search_menu") == null) {
            getFragmentManager().beginTransaction().add(SearchMenuHelperFragment.newInstance(), "search_menu").commit();
        }
    }

    @Override
    public Fragment onCreateFragment() {
        return SearchAppForumFragment.newInstance(getIntent().getStringExtra("keyword"));
    }
}
