package com.braritro.market.view.main;

import android.databinding.DataBindingComponent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braritro.market.R;
import com.braritro.market.databinding.ItemAppForumBinding;
import com.braritro.market.manager.ActionManager;
import com.braritro.market.model.AppForum;
import com.braritro.market.model.Entity;
import com.braritro.market.view.base.asynclist.SimpleAsyncListFragment;
import com.braritro.market.viewholder.AppDetailViewHolder;
import com.braritro.market.viewholder.BaseFeedViewHolder;

import java.util.List;

import rx.Observable;

/**
 * A paged list of app forums. Subclasses build each page's request in onCreateRequest, sending
 * the ids of the forums at both ends of the list with it; a tap on a row opens the app's page.
 */
public abstract class AppForumListFragment extends SimpleAsyncListFragment<List<Entity>, Entity> {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setRefreshEnabled(true);
        setLoadMoreEnabled(true);
        setDividerEnable(true);
        // In a pager the page loads when it settles; on its own the list loads at once.
        if (getUserVisibleHint()) {
            initData();
        }
    }

    @Override
    public abstract Observable<List<Entity>> onCreateRequest(boolean isRefresh, int page);

    /**
     * The kind of the rows, by which the forums at the list's ends are found.
     */
    public String getEntityType() {
        return Entity.TYPE_APP_FORUM;
    }

    /**
     * The list the server is asked for: the one of the rows' kind.
     */
    public String getListType() {
        return getEntityType();
    }

    @Override
    public AppDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_app_forum, parent, false);
        return new AppForumViewHolder(view, getBindingComponent());
    }

    private static class AppForumViewHolder extends BaseFeedViewHolder<ItemAppForumBinding, AppForum> {
        private AppForum appForum;

        AppForumViewHolder(View itemView, DataBindingComponent bindingComponent) {
            super(itemView, bindingComponent, null);
        }

        @Override
        public void bind(AppForum appForum) {
            this.appForum = appForum;
            getBinding().setAppForum(appForum);
            getBinding().setClickListener(this);
            getBinding().executePendingBindings();
        }

        @Override
        public void onClick(View view) {
            super.onClick(view);
            ActionManager.startAppViewActivity(getContext(), getBinding().logoView, appForum.packageName(),
                    appForum.logo(), appForum.title(), null);
        }
    }
}
