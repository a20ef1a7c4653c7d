/*
 * One class serves two screens. The constructor used decides whether results go to the app page
 * view or the detail page view; the other view stays null, so its callbacks are skipped. On the
 * app page, loadAppDetail caches the forum, which changeFollowState and getPreferredMarket then
 * read, and saveState and restoreState carry it across recreation. Network calls share one
 * CompositeSubscription, so unsubscribe cancels them together. Permissions are resolved
 * synchronously against the given PackageManager.
 */
package com.braritro.market.view.app;

import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.braritro.market.manager.DataManager;
import com.braritro.market.model.AppForum;
import com.braritro.market.model.PermissionItem;
import com.braritro.market.network.Result;
import com.braritro.market.util.RxUtils;
import com.braritro.market.widget.MultiMarketDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads the app page's forum and follows it (View), and looks up the permissions the detail page
 * lists (AppDetailView). Results come back on the main thread.
 */
public class AppDetailPresenterImpl implements AppDetailContracts.Presenter, AppDetailContracts.AppDetailPresenter {
    /**
     * Bundle key under which the parcelled forum is saved.
     */
    private static final String KEY_APP_FORUM = "APP_FORUM";
    /**
     * The setting naming the market for apps this market can't download: an address with %s where
     * the package name goes.
     */
    private static final String KEY_PREFERRED_MARKET = "preferred_market";

    /**
     * Only one of the two views is set, by whichever constructor ran; detachView clears both.
     */
    private AppDetailContracts.View view;
    private AppDetailContracts.AppDetailView detailView;
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private AppForum appForum;
    private boolean loading;
    /**
     * Empty rather than null before loadPermissions runs, so callers can iterate it at once.
     */
    private List<PermissionItem> permissionItems = Collections.emptyList();

    public AppDetailPresenterImpl(AppDetailContracts.View view) {
        this.view = view;
    }

    public AppDetailPresenterImpl(AppDetailContracts.AppDetailView detailView) {
        this.detailView = detailView;
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // With no saved bundle, as on a first start, appForum stays null until loadAppDetail
            // delivers it.
            appForum = savedInstanceState.getParcelable(KEY_APP_FORUM);
        }
    }

    @Override
    public void saveState(Bundle outState) {
        outState.putParcelable(KEY_APP_FORUM, appForum);
    }

    // The permissions are looked up again on each start, so the detail page keeps no state.
    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    public void saveInstanceState(Bundle outState) {
    }

    @Override
    public AppForum getAppForum() {
        return appForum;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public void loadAppDetail(String packageName, int type, String analysisData) {
        // Set before the request starts; onNext and onError reset it, so isLoading stays true
        // while a request is pending.
        loading = true;
        subscriptions.add(DataManager.getInstance().getAppForum(packageName, type, analysisData)
                .map(RxUtils.<Result<AppForum>>checkResult())
                .compose(RxUtils.<Result<AppForum>>applyIoSchedulers())
                .subscribe(new Subscriber<Result<AppForum>>() {
                    @Override
                    public void onNext(Result<AppForum> result) {
                        loading = false;
                        // Cached even with no view attached, so saveState and getPreferredMarket
                        // can still use it.
                        appForum = result.getData();
                        if (view != null) {
                            view.onAppLoaded(result, null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading = false;
                        if (view != null) {
                            // Errors reach the view converted by toClientException, unlike those
                            // from changeFollowState, which are passed on unchanged.
                            view.onAppLoaded(null, RxUtils.toClientException(e));
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    @Override
    public void changeFollowState(String appId, final boolean previous, final boolean target) {
        subscriptions.add(DataManager.getInstance().followApp(appId, target)
                .map(RxUtils.<Result<Map<String, String>>>checkResult())
                .compose(RxUtils.<Result<Map<String, String>>>applyIoSchedulers())
                .subscribe(new Subscriber<Result<Map<String, String>>>() {
                    @Override
                    public void onNext(Result<Map<String, String>> result) {
                        // The new count comes as a string in the data map. A missing map or key
                        // leaves the cached forum as it was.
                        String followNum = result.getData() != null ? result.getData().get("followNum") : null;
                        if (appForum != null && followNum != null) {
                            // The forum is read-only, so a copy carries the new count to the header.
                            Gson gson = DataManager.getInstance().getGson();
                            // Going through Gson's JSON tree rebuilds the forum with two fields
                            // replaced. For example, followNum "12" with target true gives
                            // followCount "12" and isFollow 1. The property names must match the
                            // forum's serialized names.
                            JsonObject json = gson.toJsonTree(appForum).getAsJsonObject();
                            json.addProperty("followCount", followNum);
                            json.addProperty("isFollow", target ? 1 : 0);
                            appForum = gson.fromJson(json, AppForum.class);
                        }
                        if (view != null) {
                            // previous and target are echoed back so the view knows which change
                            // this result answers.
                            view.onFollowResult(previous, target, result, null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.onFollowResult(previous, target, null, e);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    @Override
    public MultiMarketDialog.MarketInfo getPreferredMarket() {
        // An unset or empty setting, or no loaded forum, means there is no preferred market.
        String template = DataManager.getInstance().getPreferencesString(KEY_PREFERRED_MARKET, null);
        if (TextUtils.isEmpty(template) || appForum == null) {
            return null;
        }
        // The URI-encoded package name takes the template's %s, and the market is labelled by the
        // host of the resulting address.
        String url = String.format(template, Uri.encode(appForum.packageName()));
        return new MultiMarketDialog.MarketInfo(Uri.parse(url).getHost(), url);
    }

    @Override
    public void loadPermissions(List<String> permissions, PackageManager packageManager) {
        List<PermissionItem> items = new ArrayList<>();
        if (permissions != null) {
            for (String name : permissions) {
                try {
                    // Names are looked up in order, one item per name with duplicates kept, so the
                    // items line up with the input list.
                    PermissionInfo info = packageManager.getPermissionInfo(name, 0);
                    items.add(PermissionItem.create(info.loadLabel(packageManager), info.loadDescription(packageManager)));
                } catch (PackageManager.NameNotFoundException e) {
                    // A permission this device doesn't define is shown by its name.
                    items.add(PermissionItem.create(name, null));
                }
            }
        }
        // Replaced as a whole, so a null permission list gives an empty one rather than a partial
        // result.
        permissionItems = items;
        if (detailView != null) {
            detailView.onPermissionsLoaded(items, null);
        }
    }

    @Override
    public List<PermissionItem> getPermissionItems() {
        return permissionItems;
    }

    @Override
    public void unsubscribe() {
        // clear() cancels pending requests but keeps the composite usable, so later loads can
        // still be added.
        subscriptions.clear();
    }

    @Override
    public void detachView() {
        // Pending requests are not cancelled here. Results that arrive later still update the
        // cached forum and loading flag but reach no view.
        view = null;
        detailView = null;
    }
}
