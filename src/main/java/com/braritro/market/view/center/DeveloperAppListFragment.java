/*
 * Lists a developer's apps, reusing DemoFragment's rows and loading and changing only the request
 * made for each page.
 */
package com.braritro.market.view.center;

import com.braritro.market.manager.DataManager;
import com.braritro.market.model.Entity;
import com.braritro.market.network.Result;
import com.braritro.market.view.demo.DemoFragment;

import java.util.List;

import rx.Observable;

/**
 * The apps the developer in the "uid" argument publishes; it loads them itself.
 */
public class DeveloperAppListFragment extends DemoFragment {

    public static DeveloperAppListFragment newInstance(String uid) {
        return withUid(new DeveloperAppListFragment(), uid);
    }

    @Override
    public Observable<Result<List<Entity>>> onCreateRequest(boolean isRefresh, int page) {
        // The uid comes from the arguments that newInstance sets, so a fragment built without
        // arguments fails here.
        return DataManager.getInstance().getDeveloperAppList(getArguments().getString("uid"), page);
    }
}
