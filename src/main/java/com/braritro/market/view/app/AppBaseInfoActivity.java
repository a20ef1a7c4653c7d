package com.braritro.market.view.app;

import android.app.Fragment;

/**
 * The app's information page with the base-info list (AppViewBaseInfoFragment) in place of the
 * list with comments; the list's follow and download go to this page.
 */
public class AppBaseInfoActivity extends AppViewActivity {

    @Override
    protected Fragment createContentFragment() {
        return AppViewBaseInfoFragment.newInstance(getIntent());
    }
}
