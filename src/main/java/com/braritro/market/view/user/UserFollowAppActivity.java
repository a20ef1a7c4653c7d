/*
 * Two tabs list what a user follows: apps at position 0 and app forums at position 1, both for the
 * "uid" intent extra, opening on the forums tab. Each tab's fragment is tagged with its tab title.
 * The app tab needs a FollowAppLoader presenter, set by setupFragment both when a fragment is
 * created and, after recreation, on fragments found by tag. The forum tab builds its own requests
 * in onCreateRequest.
 */
package com.braritro.market.view.user;

import android.app.Fragment;
import android.os.Bundle;

import rx.Observable;

import com.braritro.market.R;
import com.braritro.market.manager.DataManager;
import com.braritro.market.model.AppForum;
import com.braritro.market.model.Entity;
import com.braritro.market.util.ForumUtils;
import com.braritro.market.util.RxUtils;
import com.braritro.market.view.base.TabActivity;
import com.braritro.market.view.base.refresh.RefreshRecyclerFragment;
import com.braritro.market.view.demo.DemoFragment;
import com.braritro.market.view.main.AppForumListFragment;

import java.util.List;

public class UserFollowAppActivity extends TabActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getToolbarHelper().setTitle(R.string.title_followed_app);
        // After recreation, fragments already held under each tab's title tag are looked up and
        // passed through setupFragment again.
        if (savedInstanceState != null) {
            for (int i = 0; i < getTabTitles().length; ++i) {
                String tag = getTabTitles()[i];
                Fragment fragment = getFragmentManager().findFragmentByTag(tag);
                if (fragment != null) {
                    setupFragment(fragment, i);
                }
            }
        }
    }

    @Override
    protected String[] onCreateTabTitles() {
        // The array order fixes the tab positions used by onCreateFragment and setupFragment: 0 is
        // apps, 1 is forums.
        return new String[]{getString(R.string.title_app), getString(R.string.str_discovery_app_forum)};
    }

    @Override
    protected Fragment onCreateFragment(int position) {
        // Any position other than 0 or 1 leaves this null, and the null is returned.
        RefreshRecyclerFragment fragment = null;
        switch (position) {
            case 0:
                fragment = DemoFragment.newInstance(getIntent().getStringExtra("uid"));
                break;
            case 1:
                fragment = UserFollowAppForumFragment.newInstance(getIntent().getStringExtra("uid"));
                break;
        }
        setupFragment(fragment, position);
        return fragment;
    }

    private void setupFragment(Fragment fragment, int position) {
        // Only position 0 needs a presenter, so other positions fall through unchanged.
        switch (position) {
            case 0: {
                DemoFragment fragmentTemp = (DemoFragment) fragment;
                fragmentTemp.setPresenter(new FollowAppLoader(fragmentTemp, getIntent().getStringExtra("uid")));
                break;
            }
        }
    }

    @Override
    protected String getFragmentTag(int position) {
        // The tag must match the lookup in onCreate, so it is the localized tab title and stays
        // distinct only while the two titles differ.
        return getTabTitles()[position];
    }

    @Override
    protected int getDefaultTabPosition() {
        // Position 1 opens the forums tab first.
        return 1;
    }

    public static class UserFollowAppForumFragment extends AppForumListFragment {

        /**
         * The uid is stored in the arguments Bundle, which the framework restores with the
         * fragment, so onCreateRequest can read it after recreation.
         */
        public static UserFollowAppForumFragment newInstance(String uid) {
            Bundle args = new Bundle();
            UserFollowAppForumFragment fragment = new UserFollowAppForumFragment();
            args.putString("uid", uid);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public Observable<List<Entity>> onCreateRequest(boolean firstTimeLoad, int page) {
            // The first and last entities of this type already loaded are passed as paging anchors
            // with the page number; with no such entity, for example on the first load of an empty
            // list, both ids are null.
            AppForum parentForum = (AppForum) ForumUtils.findFirst(getDataList(), getEntityType());
            AppForum secondForum = (AppForum) ForumUtils.findLast(getDataList(), getEntityType());
            String uid = getArguments().getString("uid");
            return DataManager.getInstance()
                    .getUserFollowAppForumList(
                            uid,
                            page,
                            parentForum == null ? null : parentForum.id(),
                            secondForum == null ? null : secondForum.id())
                    .subscribeOn(RxUtils.ioScheduler())
                    .observeOn(RxUtils.mainThreadScheduler());
        }
    }
}
