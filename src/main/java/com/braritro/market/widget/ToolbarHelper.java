package com.braritro.market.widget;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

/**
 * Sets up a screen's toolbar: makes it the activity's action bar and sets its title and
 * navigation button.
 */
public class ToolbarHelper {
    private final Toolbar toolbar;
    private AppCompatActivity activity;

    public ToolbarHelper(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * Makes the toolbar the support action bar, so the options menu goes into it.
     */
    public void setupWithActivity(AppCompatActivity activity) {
        this.activity = activity;
        activity.setSupportActionBar(toolbar);
    }

    /**
     * Once the toolbar is the action bar, the title goes to the activity: the action bar shows
     * the activity's title from onPostCreate on, over one set on the toolbar alone.
     */
    public void setTitle(CharSequence title) {
        if (activity != null) {
            activity.setTitle(title);
        } else {
            toolbar.setTitle(title);
        }
    }

    public void setTitle(@StringRes int title) {
        setTitle(toolbar.getContext().getText(title));
    }

    public void setNavigationIcon(@DrawableRes int icon) {
        toolbar.setNavigationIcon(icon);
    }

    public void setNavigationOnClickListener(View.OnClickListener listener) {
        toolbar.setNavigationOnClickListener(listener);
    }
}
