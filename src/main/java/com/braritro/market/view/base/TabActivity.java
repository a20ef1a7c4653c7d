package com.braritro.market.view.base;

import android.app.Fragment;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;

import com.braritro.market.AppContext;
import com.braritro.market.AppTheme;
import com.braritro.market.R;
import com.braritro.market.databinding.FixedTablayoutBinding;
import com.braritro.market.databinding.TabLayoutBinding;
import com.braritro.market.util.ThemeUtils;
import com.braritro.market.widget.ToolbarHelper;

/**
 * A toolbar with a back button, a tab strip and a pager with one fragment per tab. Subclasses
 * name the tabs and create their fragments.
 */
public abstract class TabActivity extends BaseActivity {
    private ToolbarHelper toolbarHelper;
    private String[] tabTitles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TabLayoutBinding binding = DataBindingUtil.setContentView(this, R.layout.tab_layout);
        toolbarHelper = new ToolbarHelper(binding.toolbar);
        toolbarHelper.setupWithActivity(this);
        toolbarHelper.setNavigationIcon(R.drawable.ic_back_white_24dp);
        toolbarHelper.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The tab strip takes the place the layout keeps for it.
        ViewGroup parent = (ViewGroup) binding.spaceView.getParent();
        int index = parent.indexOfChild(binding.spaceView);
        FixedTablayoutBinding tabsBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fixed_tablayout, parent, false);
        TabLayout tabLayout = tabsBinding.tabLayout;
        parent.removeViewAt(index);
        parent.addView(tabLayout, index);
        AppTheme theme = AppContext.getAppTheme();
        tabLayout.setTabTextColors(theme.getToolbarTextColor(), theme.getToolbarTextColor());
        tabLayout.setSelectedTabIndicatorColor(theme.getTabIndicatorColor(this));

        binding.viewPager.setAdapter(new TabPagerAdapter());
        tabLayout.setupWithViewPager(binding.viewPager);
        // After a recreation the pager restores the tab it was on.
        if (savedInstanceState == null) {
            binding.viewPager.setCurrentItem(getDefaultTabPosition(), false);
        }
    }

    @Override
    protected void applyToolbarTheme() {
        ThemeUtils.setupToolbar(toolbarHelper);
    }

    public ToolbarHelper getToolbarHelper() {
        return toolbarHelper;
    }

    public String[] getTabTitles() {
        if (tabTitles == null) {
            tabTitles = onCreateTabTitles();
        }
        return tabTitles;
    }

    protected abstract String[] onCreateTabTitles();

    /**
     * Called only for a tab whose fragment does not exist yet; restored fragments are found by
     * their tag.
     */
    protected abstract Fragment onCreateFragment(int position);

    /**
     * Null lets the pager make the tag from its id and the position.
     */
    protected String getFragmentTag(int position) {
        return null;
    }

    protected int getDefaultTabPosition() {
        return 0;
    }

    private class TabPagerAdapter extends TabFragmentPagerAdapter {

        TabPagerAdapter() {
            super(getFragmentManager());
        }

        @Override
        public Fragment createFragment(int position) {
            return onCreateFragment(position);
        }

        @Override
        public String getFragmentTag(int position) {
            return TabActivity.this.getFragmentTag(position);
        }

        @Override
        public int getCount() {
            return getTabTitles().length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getTabTitles()[position];
        }
    }
}
