/*
 * Shows the device's browsing history as a refreshable list that starts loading once its activity
 * exists. Each row binds one UserHistory and remembers it, so a tap can open that app's page by
 * package name.
 */
package com.braritro.market.view.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braritro.market.R;
import com.braritro.market.databinding.ItemUserHistoryBinding;
import com.braritro.market.manager.ActionManager;
import com.braritro.market.manager.DataManager;
import com.braritro.market.model.Entity;
import com.braritro.market.model.UserHistory;
import com.braritro.market.network.Result;
import com.braritro.market.util.DisplayOptions;
import com.braritro.market.view.base.asynclist.SimpleAsyncListFragment;
import com.braritro.market.viewholder.AppDetailViewHolder;

import java.util.List;

import rx.Observable;

/**
 * The browsing history kept on this device, newest first; it loads by itself.
 */
public class UserHistoryListFragment extends SimpleAsyncListFragment<Result<List<Entity>>, Entity> {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Unlike the user lists that wait for the visible hint, this one calls initData as soon as
        // it is created.
        setRefreshEnabled(true);
        initData();
    }

    @Override
    public Observable<Result<List<Entity>>> onCreateRequest(boolean isRefresh, int page) {
        // isRefresh is ignored, so a refresh and a following page differ only by page.
        return DataManager.getInstance().getUserHistoryList(page);
    }

    @Override
    public AppDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_history, parent, false);
        return new HistoryViewHolder(view, this);
    }

    private static class HistoryViewHolder extends AppDetailViewHolder {
        /**
         * Set in bindTo and read in onClick. A recycled holder therefore opens whichever history
         * it was bound to last.
         */
        private UserHistory history;

        HistoryViewHolder(View itemView, UserHistoryListFragment fragment) {
            super(itemView, fragment.getBindingComponent(), null);
            ((ItemUserHistoryBinding) getBinding()).setFragment(DisplayOptions.from(fragment.getActivity()));
            ((ItemUserHistoryBinding) getBinding()).setClickListener(this);
        }

        @Override
        public void bindTo(Object data) {
            // Rows of this list are expected to be UserHistory; any other Entity here throws
            // ClassCastException.
            history = (UserHistory) data;
            ((ItemUserHistoryBinding) getBinding()).setHistory(history);
            // Applies the new history at once rather than on the next frame, so a recycled row
            // never shows the previous entry.
            getBinding().executePendingBindings();
        }

        // A tap on the row or its logo opens the app's page.
        @Override
        public void onClick(View v) {
            super.onClick(v);
            ActionManager.startAppViewActivity(getContext(), history.getPackageName());
        }
    }
}
