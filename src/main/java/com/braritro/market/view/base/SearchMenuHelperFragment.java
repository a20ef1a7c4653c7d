/*
 * A retained fragment that adds the search menu to its activity's options menu and opens the
 * search screen from it. It finds the toolbar in the activity window by R.id.toolbar rather than
 * through a view of its own. It applies ThemeUtils setup to that toolbar both when the activity is
 * created and whenever the options menu is built. It skips this when no Toolbar has that id or the
 * activity is finishing.
 */
package com.braritro.market.view.base;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.braritro.market.R;
import com.braritro.market.manager.ActionManager;
import com.braritro.market.util.ThemeUtils;
import com.braritro.market.widget.ToolbarHelper;

import java.util.HashMap;

public class SearchMenuHelperFragment extends BaseFragment {
    private HashMap<View, Integer> viewIds = new HashMap<>();

    public static SearchMenuHelperFragment newInstance() {
        Bundle args = new Bundle();
        SearchMenuHelperFragment fragment = new SearchMenuHelperFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Because the instance is retained across configuration changes, onCreate runs once, while
        // onActivityCreated and onCreateOptionsMenu run again for each new activity.
        setRetainInstance(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (isAdded()) {
            inflater.inflate(R.menu.search, menu);
            if (getActivity() != null) {
                // The toolbar setup runs again here so that it comes after the search item has
                // been added to the menu.
                View toolbar = this.findViewInWindow(R.id.toolbar);
                if (toolbar instanceof Toolbar) {
                    if (!this.getActivity().isFinishing()) {
                        ThemeUtils.setupToolbar(new ToolbarHelper((Toolbar) toolbar));
                    }

                }
            }
        }
    }

    private <T extends View> T findViewInWindow(int resId) {
        // Searches the whole decor view, so any view with that id in the activity's window is
        // found. The caller picks the view type and the cast is unchecked, which is why both
        // callers test with instanceof first.
        return (T) this.getActivity().getWindow().getDecorView().findViewById(resId);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean bool;
        switch (item.getItemId()) {
            case R.id.action_search:
                ActionManager.startSearchActivity(this.getActivity(), (String) null, (String) null, 0);
                bool = true;
                break;
            default:
                bool = super.onOptionsItemSelected(item);
        }

        return bool;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() != null) {
            View toolbar = this.findViewInWindow(R.id.toolbar);
            if (toolbar instanceof Toolbar) {
                if (!this.getActivity().isFinishing()) {
                    ThemeUtils.setupToolbar(new ToolbarHelper((Toolbar) toolbar));
                }

            }
        }
    }
}
