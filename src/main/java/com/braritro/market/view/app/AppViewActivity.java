/*
 * Shows one hosted app's page, loaded by the package name in the intent's "PACKAGE_NAME" extra.
 * onCreate binds the layout to one AppViewViewModel, creates the presenter, hands both to the
 * content fragment, and then starts the app load. The presenter calls back onServiceAppLoaded,
 * which fills the view model and asks for the first page of comments. onFeedListLoaded,
 * onFollowResult and onRated answer the later requests. Follow, download, comment and more-info
 * taps are ignored until the app has loaded, since each reads it from the presenter first.
 */
package com.braritro.market.view.app;

import android.app.Fragment;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.braritro.market.R;
import com.braritro.market.binding.BindingComponent;
import com.braritro.market.databinding.AppViewBinding;
import com.braritro.market.manager.ActionManager;
import com.braritro.market.manager.DataManager;
import com.braritro.market.model.ClickInfo;
import com.braritro.market.model.MenuCard;
import com.braritro.market.model.MobileApp;
import com.braritro.market.model.ServiceApp;
import com.braritro.market.model.UpgradeInfo;
import com.braritro.market.util.StateUtils;
import com.braritro.market.view.base.BaseActivity;
import com.braritro.market.widget.ActionButtonFrameLayout;
import com.braritro.market.widget.AppExtensionBar;
import com.braritro.market.widget.ErrorDialogs;

import java.util.List;

/**
 * The full information page of an app the market hosts, started with its "PACKAGE_NAME": the
 * header and extension bar from the app, and below them the app's list (AppViewFragment) with its
 * comments.
 */
public class AppViewActivity extends BaseActivity implements AppViewContract.View {
    private AppViewBinding binding;
    /**
     * The header and the fragment share this one model, so both show the same app, follow state
     * and rating.
     */
    private final AppViewViewModel viewModel = new AppViewViewModel();
    private AppViewPresenterImpl presenter;
    private AppViewContract.Content content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.app_view, new BindingComponent(this));
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.collapsingToolbar.setTitleEnabled(false);
        binding.setViewModel(viewModel);
        presenter = new AppViewPresenterImpl(this);

        // After a recreation the fragment manager has already restored the list fragment, so a new
        // one is added only when none is found; adding again would put two lists in the container.
        Fragment fragment = getFragmentManager().findFragmentById(R.id.app_view_recycler);
        if (fragment == null) {
            fragment = createContentFragment();
            getFragmentManager().beginTransaction().add(R.id.app_view_recycler, fragment).commit();
        }
        // A restored fragment has lost its presenter and model along with the old activity, so
        // both are set every time, not only on first creation.
        content = (AppViewContract.Content) fragment;
        content.setPresenter(presenter);
        content.setViewModel(viewModel);

        // The header's follow button and the one in the download bar share one handler and
        // therefore one follow state.
        View.OnClickListener follow = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doFollowFunction(v);
            }
        };
        binding.followButton.setOnClickListener(follow);
        binding.downloadLayout.followLayout.setOnClickListener(follow);
        binding.downloadLayout.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doActionFunction(v);
            }
        });
        binding.actionFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                writeComment();
            }
        });
        binding.moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter.getServiceApp() != null) {
                    ActionManager.showMoreInfo(AppViewActivity.this, presenter.getServiceApp());
                }
            }
        });
        binding.extensionBar.setCallback(new ExtensionBarCallback());

        // Cleared again in onServiceAppLoaded, on success and on failure alike.
        viewModel.setLoading(true);
        presenter.loadServiceApp(getIntent().getStringExtra("PACKAGE_NAME"));
    }

    /**
     * The list shown under the header.
     */
    protected Fragment createContentFragment() {
        return AppViewFragment.newInstance(getIntent());
    }

    @Override
    protected void onDestroy() {
        // Done before the activity goes away, so pending requests stop and none calls back into a
        // destroyed page.
        presenter.unsubscribe();
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void onServiceAppLoaded(ServiceApp app, Throwable e) {
        viewModel.setLoading(false);
        // On failure app is null, so nothing else is touched and the page stays empty behind the
        // error.
        if (e != null) {
            ErrorDialogs.showError(this, e);
            return;
        }
        viewModel.setServiceApp(app);
        viewModel.setFollowed(app.isFollowed());
        // An empty rate leaves myRating as it was, which is 0 until the user rates.
        if (!TextUtils.isEmpty(app.getLoginUserRate())) {
            viewModel.setMyRating(Integer.parseInt(app.getLoginUserRate()));
        }
        content.refreshItems();
        // With the comment list still empty, a null lastId asks for page 1 from the start; see
        // loadFeedList.
        presenter.loadFeedList(app.getApkId(), null);
    }

    @Override
    public void onFeedListLoaded(Throwable e) {
        if (e != null) {
            ErrorDialogs.showError(this, e);
        }
        // The list is refreshed even on failure, so it stops showing its loading state; the
        // presenter has cleared isLoading before calling here.
        content.refreshData();
    }

    /**
     * The follow was shown changed when asked for; a failure puts it back.
     */
    @Override
    public void onFollowResult(boolean developer, boolean previous, boolean target, Throwable e) {
        // doFollowFunction already showed the target state, so a failure restores previous on
        // whichever follow was asked, the app's or the developer's; success only confirms with a
        // message.
        if (e != null) {
            if (developer) {
                viewModel.setDeveloperFollowed(previous);
            } else {
                viewModel.setFollowed(previous);
            }
            ErrorDialogs.showError(this, e);
        } else {
            ErrorDialogs.showMessage(this, target ? R.string.str_follow_success : R.string.str_unfollow_success);
        }
    }

    @Override
    public void onRated(int rating, List<Integer> starCounts, Throwable e) {
        if (e != null) {
            ErrorDialogs.showError(this, e);
            return;
        }
        viewModel.setMyRating(rating);
        // Expects at least five counts, one to five stars in that order. They replace the model's
        // counts and so its score: counts 0,0,1,0,1 give a mean of (3+5)/2 = 4.0.
        viewModel.setStarCounts(starCounts.get(0), starCounts.get(1), starCounts.get(2), starCounts.get(3), starCounts.get(4));
    }

    /**
     * A tap on the app's download button: downloads, installs, upgrades or opens it by its state.
     */
    public void doActionFunction(View view) {
        ServiceApp app = presenter.getServiceApp();
        if (app == null) {
            return;
        }
        // The local copy's upgrade adds its own two keys, so the click finds a download of either
        // the app or its upgrade; AppViewModel.getActionButtonText builds its state from the same
        // key positions.
        MobileApp local = DataManager.getInstance().getMobileApp(app.getPackageName());
        UpgradeInfo upgradeInfo = local != null ? local.getUpgradeInfo() : null;
        ClickInfo clickInfo = ClickInfo.newBuilder(app)
                .packageName(app.getPackageName())
                .targetUrl(app.getDownloadUrl(0))
                .downloadKeys(app.getDownloadUrlMd5(0), app.getDownloadUrlMd5(2),
                        upgradeInfo != null ? upgradeInfo.getDownloadUrlMd5(0) : null,
                        upgradeInfo != null ? upgradeInfo.getDownloadUrlMd5(1) : null)
                .build();
        // Only an ActionButtonFrameLayout is passed on; any other view passes null.
        StateUtils.handleClick(this, clickInfo, view instanceof ActionButtonFrameLayout ? (ActionButtonFrameLayout) view : null);
    }

    /**
     * Follows the app or stops following it, once a user is signed in.
     */
    public void doFollowFunction(View view) {
        // followApp reads the loaded app's id, so a tap before the app loads is ignored.
        if (presenter.getServiceApp() == null) {
            return;
        }
        ActionManager.checkLogin(this, new Runnable() {
            @Override
            public void run() {
                boolean previous = viewModel.isFollowed();
                // The request is sent and the new state is shown at once; onFollowResult puts
                // previous back if the request fails.
                presenter.followApp(previous, !previous);
                viewModel.setFollowed(!previous);
            }
        });
    }

    /**
     * Past the list's header, the toolbar names the app.
     */
    public void setScrolledPastHeader(boolean scrolledPastHeader) {
        // A null title clears the toolbar text while the header is still in view.
        getSupportActionBar().setTitle(scrolledPastHeader ? viewModel.getName() : null);
    }

    private void writeComment() {
        ServiceApp app = presenter.getServiceApp();
        if (app != null) {
            ActionManager.startAppCommentActivity(this, app.getApkId(), app.getAppName(), null);
        }
    }

    /**
     * Routes the extension bar's taps: posting opens the comment editor as the floating button
     * does, comments scroll the list, and a menu card opens its url.
     */
    private class ExtensionBarCallback implements AppExtensionBar.Callback {
        @Override
        public void onPostClick(View view) {
            writeComment();
        }

        @Override
        public void onCommentClick(View view) {
            // Scrolling needs AppViewFragment; a subclass whose createContentFragment returns
            // another fragment gets no scroll.
            if (content instanceof AppViewFragment) {
                ((AppViewFragment) content).scrollToCommentTitle();
            }
        }

        // The cards' own titles are shown.
        @Override
        public String getMenuCardTitle(View view, MenuCard menuCard) {
            return null;
        }

        @Override
        public void onMenuCardClick(View view, MenuCard menuCard) {
            // A card without a url ignores the tap.
            if (!TextUtils.isEmpty(menuCard.getUrl())) {
                ActionManager.openUrl(AppViewActivity.this, menuCard.getUrl());
            }
        }
    }
}
