package com.braritro.market.view.app;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braritro.market.R;
import com.braritro.market.event.FeedPostedEvent;
import com.braritro.market.manager.DataManager;
import com.braritro.market.model.Feed;
import com.braritro.market.network.Result;
import com.braritro.market.view.base.asynclist.SimpleAsyncListFragment;
import com.braritro.market.viewholder.AppDetailViewHolder;
import com.braritro.market.viewholder.FeedViewHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import rx.Observable;

/**
 * One tab of an app's comments, in the order its sort type names ("update", "newest" or "hot"),
 * paged as the list is scrolled. It loads once it is the pager's page.
 */
public class CommentListFragment extends SimpleAsyncListFragment<Result<List<Feed>>, Feed> {
    private static final String ARG_APP_ID = "APP_ID";
    private static final String ARG_SORT_TYPE = "SORT_TYPE";
    private static final String ARG_TARGET_ID = "TARGET_ID";

    /**
     * targetId is what the app's comments carry as their tid; type 0, the only one asked for, is
     * the comments themselves.
     */
    public static CommentListFragment newInstance(String appId, String sortType, String targetId, int type) {
        Bundle args = new Bundle();
        args.putString(ARG_APP_ID, appId);
        args.putString(ARG_SORT_TYPE, sortType);
        args.putString(ARG_TARGET_ID, targetId);
        CommentListFragment fragment = new CommentListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setRefreshEnabled(true);
        setLoadMoreEnabled(true);
        EventBus.getDefault().register(this);
        // The pager marks its page visible before the page's view exists.
        if (getUserVisibleHint()) {
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getView() != null) {
            initData();
        }
    }

    @Override
    public Observable<Result<List<Feed>>> onCreateRequest(boolean isRefresh, int page) {
        String lastId = isRefresh || dataList.isEmpty() ? null : dataList.get(dataList.size() - 1).getId();
        return DataManager.getInstance().getAppCommentList(getArguments().getString(ARG_APP_ID),
                getArguments().getString(ARG_SORT_TYPE), page, lastId);
    }

    @Override
    public AppDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed_base, parent, false);
        return new FeedViewHolder(view, getBindingComponent(), null);
    }

    /**
     * A comment just posted on this app goes to the top of the tab.
     */
    @Subscribe
    public void onFeedPosted(FeedPostedEvent event) {
        Feed feed = event.getFeed();
        if (TextUtils.equals(feed.getFeedType(), "comment")
                && TextUtils.equals(feed.getTid(), getArguments().getString(ARG_TARGET_ID))) {
            dataList.add(0, feed);
        }
    }
}
