package com.braritro.market.viewholder;

import android.databinding.DataBindingComponent;
import android.text.TextUtils;
import android.view.View;

import com.braritro.market.event.AppEvent;
import com.braritro.market.model.MobileApp;

/**
 * A row that shows one app, so that an event about an app can find the rows showing it.
 */
public class AppViewHolder extends AppDetailViewHolder {

    public AppViewHolder(View itemView, DataBindingComponent bindingComponent, ItemClickListener itemClickListener) {
        super(itemView, bindingComponent, itemClickListener);
    }

    /**
     * Whether this row shows the app the event is about; rows override it with their app.
     */
    public boolean isAppVisible(AppEvent event) {
        return false;
    }

    protected boolean isAppEvent(AppEvent event, MobileApp app) {
        return event != null && app != null && TextUtils.equals(event.packageName, app.getPackageName());
    }
}
