/*
 * Lists app forums matching a keyword stored in the fragment arguments, paged through the parent
 * list fragment. Each request passes the keyword, list type and page to
 * DataManager.searchAppForum, along with the ids of the first and last loaded forums of the
 * current entity type. The work runs on the io scheduler and results arrive on the main thread. An
 * empty keyword returns an empty Observable, so nothing loads.
 */
package com.braritro.market.view.search;

import android.os.Bundle;
import android.text.TextUtils;

import rx.Observable;

import com.braritro.market.manager.DataManager;
import com.braritro.market.model.AppForum;
import com.braritro.market.model.Entity;
import com.braritro.market.util.ForumUtils;
import com.braritro.market.util.RxUtils;
import com.braritro.market.view.main.AppForumListFragment;

import java.util.List;

public class SearchAppForumFragment extends AppForumListFragment {

    public static SearchAppForumFragment newInstance(String keyword) {
        Bundle args = new Bundle();
        // Read back under the same key in onCreateRequest.
        args.putString("keyword", keyword);
        SearchAppForumFragment fragment = new SearchAppForumFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Observable<List<Entity>> onCreateRequest(boolean refresh, int page) {
        // Both are null when no matching forum is loaded yet, such as on the first page, and null
        // ids are then passed.
        AppForum appForum = (AppForum) ForumUtils.findFirst(getDataList(), getEntityType());
        AppForum superForum = (AppForum) ForumUtils.findLast(getDataList(), getEntityType());

        Bundle arguments = getArguments();
        String keyword = arguments.getString("keyword");

        if (TextUtils.isEmpty(keyword)) {
            return Observable.empty();
        } else {
            return DataManager.getInstance().searchAppForum(keyword,
                    getListType(),
                    page,
                    appForum == null ? null : appForum.id(),
                    superForum == null ? null : superForum.id())
                    .subscribeOn(RxUtils.ioScheduler())
                    .observeOn(RxUtils.mainThreadScheduler());

        }
    }
}
