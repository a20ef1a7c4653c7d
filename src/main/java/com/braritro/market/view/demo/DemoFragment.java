/*
 * Shows a list of apps: each row is inflated from item_service_app, bound to one ServiceApp, and
 * opens that app when tapped. Loading starts from initData, either in onActivityCreated for a page
 * that is already visible or later, when the page becomes visible and its view exists.
 */
package com.braritro.market.view.demo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braritro.market.R;
import com.braritro.market.databinding.ItemServiceAppBinding;
import com.braritro.market.manager.ActionManager;
import com.braritro.market.model.Entity;
import com.braritro.market.model.ServiceApp;
import com.braritro.market.network.Result;
import com.braritro.market.view.base.asynclist.SimpleAsyncListFragment;
import com.braritro.market.viewholder.AppDetailViewHolder;

import java.util.List;

/**
 * A list of apps for the user in the "uid" argument, loaded by the presenter it is given; a tap
 * opens the app's page.
 */
public class DemoFragment extends SimpleAsyncListFragment<Result<List<Entity>>, Entity> {

    public static DemoFragment newInstance(String uid) {
        return withUid(new DemoFragment(), uid);
    }

    /**
     * Generic so that subclasses get their own type back; it replaces any arguments the fragment
     * already had.
     */
    protected static <F extends DemoFragment> F withUid(F fragment, String uid) {
        Bundle args = new Bundle();
        args.putString("uid", uid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setRefreshEnabled(true);
        // A page shown first loads now; the others when they come into view.
        if (getUserVisibleHint()) {
            initData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before the view exists starts nothing here, because
        // onActivityCreated checks the hint afterwards and loads then.
        if (isVisibleToUser && getView() != null) {
            initData();
        }
    }

    @Override
    public AppDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_app, parent, false);
        // The holder takes the fragment only to get its binding component.
        return new AppViewHolder(view, this);
    }

    private static class AppViewHolder extends AppDetailViewHolder {
        private ServiceApp app;

        AppViewHolder(View itemView, DemoFragment fragment) {
            super(itemView, fragment.getBindingComponent(), null);
            itemView.setOnClickListener(this);
        }

        @Override
        public void bindTo(Object data) {
            // Every row item must be a ServiceApp, or this cast throws; the bound app is kept for
            // the click handler.
            app = (ServiceApp) data;
            ((ItemServiceAppBinding) getBinding()).setServiceApp(app);
            getBinding().executePendingBindings();
        }

        @Override
        public void onClick(View v) {
            super.onClick(v);
            // Uses the app from the latest bindTo, so a recycled holder opens the app it shows
            // now.
            ActionManager.startAppViewActivity(getContext(), app.getPackageName());
        }
    }
}
