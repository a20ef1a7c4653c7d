/*
 * Lists the apps a user rated, with the rating given. The presenter set from outside supplies the
 * requests. Each row is bound to one ServiceApp, which its holder keeps so a tap opens that app's
 * page.
 */
package com.braritro.market.view.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braritro.market.R;
import com.braritro.market.databinding.UserRatingItemBinding;
import com.braritro.market.manager.ActionManager;
import com.braritro.market.model.Entity;
import com.braritro.market.model.ServiceApp;
import com.braritro.market.network.Result;
import com.braritro.market.view.base.asynclist.SimpleAsyncListFragment;
import com.braritro.market.viewholder.AppDetailViewHolder;

import java.util.List;

/**
 * Apps with the rating a user gave them, loaded by the presenter it is given; a tap opens the
 * app's page.
 */
public class UserRatingFragment extends SimpleAsyncListFragment<Result<List<Entity>>, Entity> {

    public static UserRatingFragment newInstance() {
        UserRatingFragment fragment = new UserRatingFragment();
        // The arguments are an empty Bundle, so the fragment always has arguments even though it
        // reads none.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setRefreshEnabled(true);
        // Inside a pager, a page that is not on screen at creation starts no load here.
        if (getUserVisibleHint()) {
            initData();
        }
    }

    @Override
    public AppDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_rating, parent, false);
        return new RatingViewHolder(view, this);
    }

    private static class RatingViewHolder extends AppDetailViewHolder {
        /**
         * Set by bindTo; onClick uses its package name.
         */
        private ServiceApp app;

        RatingViewHolder(View itemView, UserRatingFragment fragment) {
            super(itemView, fragment.getBindingComponent(), null);
        }

        @Override
        public void bindTo(Object data) {
            // Rows of this list are expected to be ServiceApp; any other Entity here throws
            // ClassCastException.
            app = (ServiceApp) data;
            UserRatingItemBinding binding = (UserRatingItemBinding) getBinding();
            // The rating is read as a number on the first pass, so the app goes in first.
            binding.setServiceApp(app);
            // The holder is both the binding's handler and its click listener, so a tap reaches
            // onClick below.
            binding.setHandler(this);
            // Applies the bindings now, so a recycled row shows this app and rating in the same
            // frame.
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View v) {
            super.onClick(v);
            ActionManager.startAppViewActivity(getContext(), app.getPackageName());
        }
    }
}
