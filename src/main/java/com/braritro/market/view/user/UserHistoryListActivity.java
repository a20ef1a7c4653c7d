/*
 * Hosts a HistoryTimeFragment under the user-history title. initHistoryFragment only runs the base
 * fragment setup and attaches no presenter, because HistoryTimeFragment manages its own headers
 * and clear action.
 */
package com.braritro.market.view.user;

import android.app.Fragment;
import android.os.Bundle;

import com.braritro.market.R;
import com.braritro.market.view.base.ToolbarActivity;

public class UserHistoryListActivity extends ToolbarActivity {

    @Override
    protected void onInitFragment(Fragment fragment) {
        initHistoryFragment((HistoryTimeFragment) fragment);
    }

    @Override
    public Fragment onCreateFragment() {
        return newHistoryFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is set after super.onCreate has run.
        setTitle(getString(R.string.str_user_history));
    }

    public HistoryTimeFragment newHistoryFragment() {
        return new HistoryTimeFragment();
    }

    protected void initHistoryFragment(HistoryTimeFragment fragment) {
        // The superclass is called directly because this class's onInitFragment would call
        // initHistoryFragment again and recurse.
        super.onInitFragment(fragment);
    }

}
