package com.braritro.market.view.app;

import com.braritro.market.model.Feed;
import com.braritro.market.model.ServiceApp;

import java.util.List;

/**
 * The app's information page (AppViewActivity, its View), the list it hosts (Content) and what
 * loads and changes the app for both (DeveloperFollowPresenter).
 */
public interface AppViewContract {

    interface View {
        void onServiceAppLoaded(ServiceApp app, Throwable e);

        void onFeedListLoaded(Throwable e);

        /**
         * A follow of the app (developer false) or of its developer changed, or failed to.
         */
        void onFollowResult(boolean developer, boolean previous, boolean target, Throwable e);

        /**
         * The counts of ratings with one to five stars after the user's rating.
         */
        void onRated(int rating, List<Integer> starCounts, Throwable e);
    }

    interface Content {
        void setPresenter(DeveloperFollowPresenter presenter);

        void setViewModel(AppViewViewModel viewModel);

        void refreshItems();

        void refreshData();
    }

    interface DeveloperFollowPresenter {
        ServiceApp getServiceApp();

        boolean isLoading();

        boolean isNoMore();

        /**
         * The next page of the app's comments, after lastId or, when null, after the last one
         * held.
         */
        void loadFeedList(String apkId, String lastId);

        List<Feed> getFeedList();

        void followApp(boolean previous, boolean target);

        void followDeveloper(String uid, boolean previous, boolean target);

        void rate(int rating);
    }
}
