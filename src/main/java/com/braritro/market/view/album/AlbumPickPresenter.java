/*
 * Serves the pick screen's list of local apps from DataManager in a single request, filtered by
 * the switch state and sorted by name with the default locale's collation. The switch state lives
 * only in this presenter. Changing it shows up once refresh asks the view to reload, which makes
 * the view call onCreateRequest again. isRefreshing and isLoadingMore only relay the view's own
 * state.
 */
package com.braritro.market.view.album;

import com.braritro.market.manager.DataManager;
import com.braritro.market.model.MobileApp;
import com.braritro.market.view.base.asynclist.AsyncListContract;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import rx.Observable;

/**
 * Loads the installed apps from the local app table for the pick screen, in name order. The
 * switch row of the screen shows or hides the system apps.
 */
public class AlbumPickPresenter implements AsyncListContract.Presenter<List<MobileApp>> {
    private final AlbumPickContract.View view;
    private boolean switchChecked;

    public AlbumPickPresenter(AlbumPickContract.View view) {
        this.view = view;
    }

    /**
     * The whole list comes as one page.
     */
    @Override
    public Observable<List<MobileApp>> onCreateRequest(boolean isRefresh, int page) {
        // Page 1 already holds every app, so a load-more request emits nothing and adds no rows.
        if (page > 1) {
            return Observable.empty();
        }
        // fromCallable defers the scan until subscription, so switchChecked is read then, not when
        // the request is built.
        return Observable.fromCallable(new Callable<List<MobileApp>>() {
            @Override
            public List<MobileApp> call() {
                List<MobileApp> apps = new ArrayList<>();
                for (MobileApp app : DataManager.getInstance().getMobileAppsToCheck()) {
                    if (switchChecked || !app.isSystemApp()) {
                        apps.add(app);
                    }
                }
                final Collator collator = Collator.getInstance(Locale.getDefault());
                Collections.sort(apps, new Comparator<MobileApp>() {
                    @Override
                    public int compare(MobileApp lhs, MobileApp rhs) {
                        // String.valueOf turns a null name into the text "null", so the collator
                        // is never handed null. Names are ordered by locale rules rather than by
                        // char codes.
                        return collator.compare(String.valueOf(lhs.getAppName()), String.valueOf(rhs.getAppName()));
                    }
                });
                return apps;
            }
        });
    }

    public boolean isRefreshing() {
        return view.isRefreshing();
    }

    public boolean isLoadingMore() {
        return view.isLoadingMore();
    }

    /**
     * Whether the system apps are listed too.
     */
    public boolean isSwitchChecked() {
        return switchChecked;
    }

    public void setSwitchChecked(boolean switchChecked) {
        // Only stored here; the list changes after refresh reloads it.
        this.switchChecked = switchChecked;
    }

    public void refresh() {
        view.reloadData();
    }
}
