package com.braritro.market.view.app;

import android.databinding.BaseObservable;

import com.braritro.market.model.ServiceApp;

/**
 * The app detail page's data (ItemAppDetailBinding): the app, and the update time and extra line
 * that the page fills in once it has them.
 */
public class AppDetailDataManager extends BaseObservable {
    private final ServiceApp serviceApp;
    private String updateTime;
    private String extraInfo;

    public AppDetailDataManager(ServiceApp serviceApp) {
        this.serviceApp = serviceApp;
    }

    public ServiceApp getServiceApp() {
        return serviceApp;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
        notifyChange();
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
        notifyChange();
    }
}
