/*
 * Runs the app page's requests through DataManager and passes each result or error to the view.
 * Every request goes through subscribe, which keeps its subscription in one CompositeSubscription
 * so that unsubscribe can stop them all at once and detach the view. The presenter holds the
 * loaded app, whose id followApp and rate need, and the growing comment list with its page counter
 * and paging flags.
 */
package com.braritro.market.view.app;

import com.braritro.market.manager.DataManager;
import com.braritro.market.model.Feed;
import com.braritro.market.model.ServiceApp;
import com.braritro.market.network.Result;
import com.braritro.market.util.RxUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads the app of the information page and its comments, newest first, and sends its follows
 * and rating. Results reach the page on the main thread.
 */
public class AppViewPresenterImpl implements AppViewContract.DeveloperFollowPresenter {
    private AppViewContract.View view;
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Null until the first successful load; followApp and rate read its id and so must come after
     * it.
     */
    private ServiceApp serviceApp;
    private final List<Feed> feedList = new ArrayList<>();
    private boolean loading;
    private boolean noMore;
    /**
     * Counts the pages loaded successfully; the next request asks for page + 1.
     */
    private int page;

    public AppViewPresenterImpl(AppViewContract.View view) {
        this.view = view;
    }

    public void loadServiceApp(String packageName) {
        subscribe(DataManager.getInstance().getServiceApp(packageName), new Callback<ServiceApp>() {
            @Override
            void onResult(ServiceApp data, Throwable e) {
                // A failed reload keeps the app loaded before, while the view still gets null
                // along with the error.
                if (data != null) {
                    serviceApp = data;
                }
                view.onServiceAppLoaded(data, e);
            }
        });
    }

    @Override
    public ServiceApp getServiceApp() {
        return serviceApp;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public boolean isNoMore() {
        return noMore;
    }

    @Override
    public void loadFeedList(String apkId, String lastId) {
        // Without a given lastId, the id of the last comment held continues the list: after one
        // page of 20 comments page is 1, so the next call asks for page 2 after the 20th id. On an
        // empty list lastId stays null and page 1 is asked.
        if (lastId == null && !feedList.isEmpty()) {
            lastId = feedList.get(feedList.size() - 1).getId();
        }
        loading = true;
        subscribe(DataManager.getInstance().getAppCommentList(apkId, "newest", page + 1, lastId), new Callback<List<Feed>>() {
            @Override
            void onResult(List<Feed> data, Throwable e) {
                loading = false;
                // page moves only on success, so a failed page is asked for again next time; an
                // empty page sets noMore.
                if (data != null) {
                    page++;
                    noMore = data.isEmpty();
                    feedList.addAll(data);
                }
                view.onFeedListLoaded(e);
            }
        });
    }

    @Override
    public List<Feed> getFeedList() {
        return feedList;
    }

    @Override
    public void followApp(final boolean previous, final boolean target) {
        subscribe(DataManager.getInstance().followApp(serviceApp.getApkId(), target), new Callback<Map<String, String>>() {
            @Override
            void onResult(Map<String, String> data, Throwable e) {
                view.onFollowResult(false, previous, target, e);
            }
        });
    }

    @Override
    public void followDeveloper(String uid, final boolean previous, final boolean target) {
        // The developer is a user, followed as any other.
        Observable<Result<Integer>> request = target ? DataManager.getInstance().followUser(uid)
                : DataManager.getInstance().unfollowUser(uid);
        subscribe(request, new Callback<Integer>() {
            @Override
            void onResult(Integer fansNum, Throwable e) {
                view.onFollowResult(true, previous, target, e);
            }
        });
    }

    @Override
    public void rate(final int rating) {
        subscribe(DataManager.getInstance().rateApp(serviceApp.getApkId(), rating), new Callback<List<Integer>>() {
            @Override
            void onResult(List<Integer> data, Throwable e) {
                view.onRated(rating, data, e);
            }
        });
    }

    public void unsubscribe() {
        // clear stops the current requests but leaves the composite usable; the null view makes
        // any late result drop.
        subscriptions.clear();
        view = null;
    }

    // Results of a request that come after the page is gone are dropped.
    private <T> void subscribe(Observable<Result<T>> request, final Callback<T> callback) {
        // Each request passes through the project's result and scheduler transformers before it is
        // subscribed.
        subscriptions.add(request.compose(RxUtils.<T>applyApiResult())
                .compose(RxUtils.<T>applyIoSchedulers())
                .subscribe(new Subscriber<T>() {
                    @Override
                    public void onNext(T data) {
                        // The view is null after unsubscribe, so the callback must not run.
                        if (view != null) {
                            callback.onResult(data, null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            callback.onResult(null, e);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    /**
     * One method takes both outcomes: data with a null error, or null data with the error.
     */
    private abstract static class Callback<T> {
        abstract void onResult(T data, Throwable e);
    }
}
