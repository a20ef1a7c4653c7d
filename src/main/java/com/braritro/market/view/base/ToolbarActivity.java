package com.braritro.market.view.base;

import android.app.Fragment;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.braritro.market.R;
import com.braritro.market.databinding.ToolbarLayoutBinding;
import com.braritro.market.util.ThemeUtils;
import com.braritro.market.widget.ToolbarHelper;

/**
 * A toolbar with a back button over one fragment. The title comes from the Intent's "title"
 * extra when there is one; subclasses create the fragment and hand it what it loads from.
 */
public abstract class ToolbarActivity extends BaseActivity {
    private ToolbarHelper toolbarHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToolbarLayoutBinding binding = DataBindingUtil.setContentView(this, R.layout.toolbar_layout);
        toolbarHelper = new ToolbarHelper(binding.toolbar);
        toolbarHelper.setupWithActivity(this);
        toolbarHelper.setNavigationIcon(R.drawable.ic_back_white_24dp);
        toolbarHelper.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }

        // A fragment restored after recreation is kept, but it lost what the activity handed it,
        // so it goes through onInitFragment again.
        Fragment fragment = getFragmentManager().findFragmentById(R.id.toolbar_content_fragment);
        if (fragment == null) {
            fragment = onCreateFragment();
            getFragmentManager().beginTransaction().add(R.id.toolbar_content_fragment, fragment).commit();
        }
        onInitFragment(fragment);
    }

    public abstract Fragment onCreateFragment();

    @Override
    protected void applyToolbarTheme() {
        ThemeUtils.setupToolbar(toolbarHelper);
    }

    /**
     * Hands the new or restored fragment what it needs from this screen; nothing by default.
     */
    protected void onInitFragment(Fragment fragment) {
    }
}
