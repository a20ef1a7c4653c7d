/*
 * Shows one app's detail page, taking the package name from intent extras or from a package: or
 * market: URI; a market search without a "pname:" prefix is sent to the search screen instead. The
 * presenter loads an AppForum and reports back through onAppLoaded and onFollowResult, while the
 * bound AppViewModel holds the logo, name, follow state and thumbnail sizes. When a LOGO extra is
 * passed, the header image waits for the shared-element enter transition and then plays a circular
 * reveal. The sharedTransitionEnded flag decides whether onAppLoaded refreshes the header at once
 * or leaves that to the end of the reveal. App bar offset listeners fold the header buttons, place
 * the collapsing title and fade the tab colors, and a three-tab comment pager appears only once
 * the AppForum exists.
 */
package com.braritro.market.view.app;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.res.ColorStateList;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.view.animation.FastOutLinearInInterpolator;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.TextView;

import rx.Subscriber;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.braritro.market.AppContext;
import com.braritro.market.AppTheme;
import com.braritro.market.R;
import com.braritro.market.animation.TransitionListenerAdapter;
import com.braritro.market.animation.interpolator.CurveInterpolator;
import com.braritro.market.animation.interpolator.InterpolatorType;
import com.braritro.market.app.ImageLoadListener;
import com.braritro.market.app.ImageOptions;
import com.braritro.market.app.InitializableFragment;
import com.braritro.market.app.ItemPresenter;
import com.braritro.market.binding.TextBindingAdapter;
import com.braritro.market.binding.BindingComponent;
import com.braritro.market.databinding.ItemAppPhotoThumbnailBinding;
import com.braritro.market.databinding.NewAppViewBinding;
import com.braritro.market.event.Event;
import com.braritro.market.event.PackageEvent;
import com.braritro.market.manager.ActionManager;
import com.braritro.market.manager.DataManager;
import com.braritro.market.model.AppForum;
import com.braritro.market.model.ClickInfo;
import com.braritro.market.model.DownloadState;
import com.braritro.market.model.MobileApp;
import com.braritro.market.model.State;
import com.braritro.market.model.UpgradeInfo;
import com.braritro.market.network.Result;
import com.braritro.market.util.ColorUtils;
import com.braritro.market.util.DimenUtils;
import com.braritro.market.util.DisplayOptions;
import com.braritro.market.util.EventSubscriber;
import com.braritro.market.util.GiftUtils;
import com.braritro.market.util.KeyboardUtils;
import com.braritro.market.util.ListUtils;
import com.braritro.market.util.Logger;
import com.braritro.market.util.RxLogin;
import com.braritro.market.util.StateUtils;
import com.braritro.market.util.ThemeUtils;
import com.braritro.market.util.ToolbarUtils;
import com.braritro.market.util.ViewUtils;
import com.braritro.market.view.base.BaseActivity;
import com.braritro.market.view.base.TabFragmentPagerAdapter;
import com.braritro.market.view.base.refresh.Refreshable;
import com.braritro.market.viewholder.AppDetailViewHolder;
import com.braritro.market.viewholder.ItemClickListener;
import com.braritro.market.widget.ActionButtonFrameLayout;
import com.braritro.market.widget.CoolMarketURLSpan;
import com.braritro.market.widget.ErrorDialogs;
import com.braritro.market.widget.MultiMarketDialog;
import com.braritro.market.widget.ToolbarHelper;
import com.braritro.market.widget.divider.DividerDecoration;
import com.braritro.market.widget.divider.DividerHelper;

import java.util.ArrayList;
import java.util.Map;

/**
 * The presenter talks to this class through AppDetailContracts.View, and every view registered in
 * onCreate routes its clicks to onClick.
 */
public class NewAppViewActivity extends BaseActivity
        implements View.OnClickListener, AppDetailContracts.View {

    /**
     * The order fixes the sort types chosen in CommentPagerAdapter.createFragment: index 0
     * "update", 1 "newest", 2 "hot". The array length is also the tab count once the app is
     * loaded.
     */
    private static final int[] commentTabTitles = new int[]{
            R.string.title_comment_update,
            R.string.title_comment_newest,
            R.string.title_comment_hot};

    /**
     * The binding component used to inflate the layout and the thumbnail holders; the page data
     * itself is held by appViewModel.
     */
    private BindingComponent viewModel;
    private NewAppViewBinding binding;
    /**
     * Threshold in pixels that the app bar offset must pass before updateTitleAnimation hides the
     * header buttons.
     */
    private int touchSlop;
    private AppDetailContracts.Presenter presenter;
    private AppViewModel appViewModel;
    private String packageName;
    private String analysisData;
    /**
     * True when a non-empty LOGO extra arrived, which selects the shared-transition and reveal
     * path for the header.
     */
    private boolean hasLogo;
    private ImageLoadListener imageLoadListener;
    private AnimatorSet revealAnimator;
    /**
     * Set to false when a reveal starts and to true when it ends; while hasLogo is true and this
     * is false, onAppLoaded leaves refreshAppInfo to the end of the reveal.
     */
    private boolean sharedTransitionEnded;
    /**
     * Set by the first loadLogo call that gets past the activity check and cleared nowhere in this
     * class, so every later loadLogo call returns at once.
     */
    private boolean logoLoading;
    /**
     * Created lazily in loadLogo and passed to the image loader for the header logo.
     */
    private ItemPresenter imageLoader;
    private CommentPagerAdapter pagerAdapter;
    private EventSubscriber eventSubscriber;
    /**
     * Both references are kept so onDestroy can detach the listener and stop a late transition end
     * from calling loadLogo.
     */
    private TransitionListenerAdapter transitionListener;
    private Transition sharedElementTransition;


    @Override
    protected void setupStatusBar() {
        KeyboardUtils.applyStatusBar(getActivity());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Extras take priority; the intent's data URI is parsed only when PACKAGE_NAME is missing
        // or empty.
        packageName = getIntent().getStringExtra("PACKAGE_NAME");
        analysisData = getIntent().getStringExtra("ANALYSIS_DATA");
        if (TextUtils.isEmpty(packageName)) {
            // Resolve the package name from a package: or market: uri
            String keyword = null;
            Uri uri = getIntent().getData();
            String scheme = uri.getScheme();
            if (TextUtils.equals("package", scheme)) {
                // For "package:com.example.app" the scheme-specific part is "com.example.app".
                packageName = uri.getSchemeSpecificPart();
            } else if (TextUtils.equals("market", scheme)) {
                String host = uri.getHost();
                if (TextUtils.equals("details", host)) {
                    packageName = uri.getQueryParameter("id");
                } else if (TextUtils.equals("search", host)) {
                    String query = uri.getQueryParameter("q");
                    // With q = "pname:com.example.app" the six-character prefix is dropped, giving
                    // "com.example.app"; any other non-null query becomes a search keyword.
                    if (query != null && query.startsWith("pname:")) {
                        packageName = query.substring("pname:".length());
                    } else if (query != null) {
                        keyword = query;
                    }
                }
            }

            // A keyword opens search and an unresolved package shows an error; both finish before
            // any layout or presenter exists, which is why onDestroy checks for null.
            if (!TextUtils.isEmpty(keyword)) {
                ActionManager.startSearchActivity(getActivity(), keyword, null, 0);
                finish();
                return;
            } else if (TextUtils.isEmpty(packageName)) {
                ErrorDialogs.showMessage(this, R.string.tips_can_load_app_info);
                finish();
                return;
            }
        }

        viewModel = new BindingComponent(getActivity());
        // Inflating with the BindingComponent hands it to every binding adapter in the layout.
        binding = DataBindingUtil.setContentView(this, R.layout.new_app_view, viewModel);
        ViewUtils.setClickListener(binding.arrowView, this);
        ViewUtils.setClickListener(binding.followLayout, this);
        ViewUtils.setClickListener(binding.coverImageView, this);
        ViewUtils.setClickListener(binding.floatingActionButton, this);
        ViewUtils.setClickListener(binding.actionButton, this);
        ViewUtils.setClickListener(binding.downloadContainer, this);
        ViewUtils.setClickListener(binding.downloadTextView, this);


        // The presenter is built and restored first because AppViewModel is constructed around it.
        presenter = new AppDetailPresenterImpl(this);
        presenter.restoreState(savedInstanceState);
        appViewModel = new AppViewModel(this, presenter);
        appViewModel.restoreState(savedInstanceState);
        binding.setViewModel(appViewModel);

        // The logo and name from the extras are shown at once, before the network load returns.
        String icon = getIntent().getStringExtra("LOGO");
        appViewModel.setLogo(icon);
        hasLogo = !TextUtils.isEmpty(icon);
        appViewModel.setAppName(getIntent().getStringExtra("APP_NAME"));

        // setupHeader has to run after appViewModel exists, because its event subscriber and
        // thumbnail adapter read it.
        setupHeader(icon);

        MobileApp local = DataManager.getInstance().getMobileApp(packageName);
        // The app is marked as viewed only when a local record exists and reports isExist.
        if (local != null && local.isExist()) {
            ActionManager.markAppViewed(this, packageName);
        }

        // After recreation with a restored AppForum, the page is redrawn from it with no network
        // call. Otherwise the detail is requested with type 1 for a locally present app and type 0
        // for any other.
        if (savedInstanceState != null && presenter.getAppForum() != null) {
            refreshAppInfo();
            loadLogo(presenter.getAppForum().logo(), false);
            loadThumbnails();
        } else {
            int type = 0;
            if (local != null && local.isExist()) {
                type = 1;
            }
            presenter.loadAppDetail(packageName, type, analysisData);
        }

        // A toolbar tap expands the app bar without animation and, if the current comment tab is a
        // visible Refreshable, scrolls it to the top. The tap is always consumed.
        ViewUtils.setClickCallback(binding.toolbar, new ViewUtils.ClickCallback() {
            @Override
            public boolean handleClick(View v) {
                binding.appBar.setExpanded(true, false);
                Fragment fragment = getFragment(binding.viewPager.getCurrentItem());
                if (fragment instanceof Refreshable) {
                    if (fragment.isVisible()) {
                        ((Refreshable) fragment).scrollToTop(true);
                    }
                }
                return true;
            }
        });

        AppTheme theme = AppContext.getAppTheme();
        // Both tab text states start in the toolbar text color; ScrimOffsetListener.setScrimAlpha
        // replaces these colors once the scrim alpha changes.
        binding.tabLayout.setTabTextColors(theme.getToolbarTextColor(), theme.getToolbarTextColor());
        binding.tabLayout.setSelectedTabIndicatorColor(theme.getColorAccent());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes into the same bundle that onCreate hands to restoreState.
        presenter.saveState(outState);
        appViewModel.saveState(outState);
    }

    @Override
    protected void onDestroy() {
        // The listener is removed from the window's transition and from the field, and both
        // references are cleared, so a transition that ends after destroy cannot start a logo
        // load.
        if (sharedElementTransition != null) {
            getWindow().getSharedElementEnterTransition().removeListener(transitionListener);
            sharedElementTransition.removeListener(transitionListener);
            sharedElementTransition = null;
            transitionListener = null;
        }
        if (eventSubscriber != null) {
            eventSubscriber.unregister();
        }

        // presenter is null when onCreate finished early on the search or error path.
        if (presenter != null) {
            presenter.unsubscribe();
            presenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * Wires the toolbar, the optional shared-element transition, the event subscriber, the
     * collapsing-title and scrim listeners, the comment pager and the horizontal thumbnail strip.
     */
    private void setupHeader(final String logo) {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        if (!TextUtils.isEmpty(logo)) {
            // The header image and mask stay hidden until the 300 ms transition ends; its listener
            // then calls loadLogo with delayAnimation true, which plays the reveal.
            binding.headerImageView.setVisibility(View.INVISIBLE);
            binding.coverMaskView.setVisibility(View.INVISIBLE);
            sharedElementTransition = TransitionInflater.from(this)
                    .inflateTransition(R.transition.change_bound_with_arc);
            sharedElementTransition.setDuration(300L);
            transitionListener = new TransitionListenerAdapter() {
                @Override
                public void onTransitionEnd(Transition transition) {
                    loadLogo(logo, true);
                }
            };
            sharedElementTransition.addListener(transitionListener);
            getWindow().setSharedElementEnterTransition(sharedElementTransition);
        }

        // Any event refreshes the view model's state; a package event for this package also
        // rebuilds the options menu.
        eventSubscriber = new EventSubscriber() {
            @Override
            protected void onEvent(Event event) {
                appViewModel.refreshState();
                if (event instanceof PackageEvent) {
                    if (TextUtils.equals(((PackageEvent) event).packageName, packageName)) {
                        invalidateOptionsMenu();
                    }
                }
            }
        };
        eventSubscriber.register();
        ThemeUtils.setupToolbar(new ToolbarHelper(binding.toolbar));
        touchSlop = ViewConfiguration.get(this).getScaledTouchSlop();
        binding.collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandableTitleTextAppearance);
        binding.collapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.ExpandableTitleTextAppearance);
        binding.collapsingToolbarLayout.setTitleEnabled(true);
        binding.collapsingToolbarLayout.setContentScrimColor(AppContext.getAppTheme().getColorPrimary());
        // A transparent status bar preference gives a status bar scrim of 0; otherwise the theme's
        // dark primary color is used.
        int statusBarColor = AppContext.getPreferenceStore().isTransparentStatusBar()
                ? 0 : AppContext.getAppTheme().getColorPrimaryDark();
        binding.collapsingToolbarLayout.setStatusBarScrimColor(statusBarColor);
        // Each layout pass of the header recomputes the expanded title margins, since the name
        // view can move when its content changes.
        binding.headerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                updateTitleMargins();
            }
        });

        // The offset drives the header buttons here and the tab scrim in ScrimOffsetListener.
        binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                updateTitleAnimation(verticalOffset);
            }
        });

        binding.appBar.addOnOffsetChangedListener(new ScrimOffsetListener());
        binding.appBar.addOnOffsetChangedListener(new ScrollOffsetListener());

        // The adapter reports zero pages until an AppForum is loaded; onAppLoaded calls
        // notifyDataSetChanged to bring in the three tabs.
        pagerAdapter = new CommentPagerAdapter(getFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(createPageChangeListener());
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.tabLayout.setSelectedTabIndicatorColor(AppContext.getAppTheme().getColorAccent());
        // The strip scrolls horizontally inside the app bar with nested scrolling off, and has no
        // item animator, so size-driven rebinds do not animate.
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setItemAnimator(null);
        // A 4dp transparent divider goes before the first thumbnail, between thumbnails and after
        // the last one.
        DividerDecoration divider = DividerHelper.from(getActivity())
                .headDivider(R.drawable.divider_trans_vertical_4dp)
                .addDivider(R.layout.item_app_photo_thumbnail, R.drawable.divider_trans_vertical_4dp)
                .tailDivider(R.drawable.divider_trans_vertical_4dp)
                .build();
        binding.recyclerView.addItemDecoration(divider);
        ThumbnailAdapter adapter = new ThumbnailAdapter();
        // The observer pulls the strip back to its start after each data change.
        adapter.registerAdapterDataObserver(createAdapterObserver());
        binding.recyclerView.setAdapter(adapter);
        appViewModel.setThumbnailAdapter(adapter);
    }

    /**
     * Every notification type, including payload-carrying range changes, ends in
     * scrollThumbsToStart.
     */
    private RecyclerView.AdapterDataObserver createAdapterObserver() {
        return new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                scrollThumbsToStart();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                super.onItemRangeChanged(positionStart, itemCount);
                scrollThumbsToStart();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                super.onItemRangeChanged(positionStart, itemCount, payload);
                scrollThumbsToStart();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                scrollThumbsToStart();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);
                scrollThumbsToStart();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount);
                scrollThumbsToStart();
            }
        };
    }

    /**
     * Resets the strip to item 0 with zero offset only when KeyboardUtils.isScrolledAwayFromTop
     * reports false. Thumbnails that resize after their sizes arrive then keep the start in view,
     * while a strip reported as scrolled away keeps its position.
     */
    private void scrollThumbsToStart() {
        if (!KeyboardUtils.isScrolledAwayFromTop(binding.recyclerView)) {
            LinearLayoutManager layoutManager = (LinearLayoutManager)
                    binding.recyclerView.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(0, 0);
        }
    }

    /**
     * Installs a click callback on each tab of the tab strip, the tab layout's first child.
     * Tapping the tab already selected while the pager is idle scrolls that tab's visible
     * Refreshable fragment to the top and consumes the tap; any other tap returns false and is
     * handled normally. It is called after each successful load.
     */
    private void checkTabReload() {
        ViewUtils.setChildClickCallback(binding.tabLayout.getChildAt(0), new ViewUtils.ClickCallback() {
            @Override
            public boolean handleClick(View v) {
                boolean isConsumed = false;
                // The tab's index is its position among the strip's children.
                int pos = ((ViewGroup) v.getParent()).indexOfChild(v);
                if (binding.viewPager.getCurrentItem() == pos &&
                        binding.viewPager.getCurrentState() == ViewPager.SCROLL_STATE_IDLE) {
                    Fragment fragment = getFragment(pos);
                    if (fragment instanceof Refreshable && fragment.isVisible()) {
                        ((Refreshable) fragment).scrollToTop(true);
                        isConsumed = true;
                    }
                }
                return isConsumed;
            }
        });
    }

    /**
     * Records whether the hide animation has run, so each direction plays once per crossing of the
     * threshold instead of on every offset callback.
     */
    private boolean buttonsHidden;

    /**
     * Does nothing until updateTitleMargins has placed the title. With touchSlop 16 px, an offset
     * of -20 shrinks the cover image and fades the info and arrow views over 150 ms, and the cover
     * stops taking clicks. Coming back within 16 px reverses the animation and restores
     * clickability.
     */
    private void updateTitleAnimation(int verticalOffset) {
        if (!titleReady) return;
        if (Math.abs(verticalOffset) > touchSlop) {
            if (!buttonsHidden) {
                buttonsHidden = true;
                ObjectAnimator scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(binding.coverImageView,
                        PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0f),
                        PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0f));
                ObjectAnimator infoAlphaAnimator = ObjectAnimator.ofPropertyValuesHolder(binding.infoView,
                        PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f));
                ObjectAnimator arrowAnimator = ObjectAnimator.ofPropertyValuesHolder(binding.arrowView,
                        PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f));
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(scaleAnimator, infoAlphaAnimator, arrowAnimator);
                animatorSet.setDuration(150L);
                animatorSet.start();
                binding.coverImageView.setClickable(false);
            }
        } else if (buttonsHidden) {
            buttonsHidden = false;
            ObjectAnimator scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(binding.coverImageView,
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1f),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1f));
            ObjectAnimator infoAlphaAnimator = ObjectAnimator.ofPropertyValuesHolder(binding.infoView,
                    PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f));
            ObjectAnimator arrowAnimator = ObjectAnimator.ofPropertyValuesHolder(binding.arrowView,
                    PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f));
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(scaleAnimator, infoAlphaAnimator, arrowAnimator);
            animatorSet.setDuration(150L);
            animatorSet.start();
            binding.coverImageView.setClickable(true);
        }
    }

    /**
     * Set the first time updateTitleMargins applies margins, which lets updateTitleAnimation
     * start.
     */
    private boolean titleReady;
    private int titleMarginStart;
    private int titleMarginBottom;

    /**
     * Places the expanded collapsing title over nameTextView. The start margin is the name's x in
     * the window, and the bottom margin is the collapsing layout's bottom minus the name's y minus
     * the font ascent. For example, bottom 600, y 400 and an ascent of 40 give 160. Margins are
     * written only when a value changed, and any exception is printed and leaves the title as it
     * was.
     */
    private void updateTitleMargins() {
        try {
            int[] location = new int[2];
            binding.nameTextView.getLocationInWindow(location);
            int x = location[0];
            int y = location[1];
            // FontMetricsInt.top is negative above the baseline, so negating it gives a positive
            // height.
            int fontHeight = -ToolbarUtils.getTitleView(binding.toolbar).getPaint().getFontMetricsInt().top;
            int collapsingY = binding.collapsingToolbarLayout.getBottom();
            int expandedTitleMarginBottom = collapsingY - y - fontHeight;
            if (titleMarginStart != x || titleMarginBottom != expandedTitleMarginBottom) {
                binding.collapsingToolbarLayout.setExpandedTitleGravity(Gravity.START | Gravity.BOTTOM);
                binding.collapsingToolbarLayout.setExpandedTitleMarginStart(x);
                binding.collapsingToolbarLayout.setExpandedTitleMarginBottom(expandedTitleMarginBottom);
                Logger.debug("expandedTitleMarginBottom " + expandedTitleMarginBottom);
                binding.collapsingToolbarLayout.setTitleEnabled(true);
                titleReady = true;
                titleMarginStart = x;
                titleMarginBottom = expandedTitleMarginBottom;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.new_app_view, menu);
        menu.findItem(R.id.action_more_item).setVisible(getAppForum() != null);
        menu.findItem(R.id.action_folded)
                .setVisible(getAppForum() != null && getAppForum().commentBlockNum() > 0);
        menu.findItem(R.id.action_apk_manage).setVisible(DataManager.getInstance().getLoginSession().isAdmin());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every case handled here returns true; only the default branch asks the superclass.
        boolean handled = true;
        switch (item.getItemId()) {
            case android.R.id.home:
            case R.id.home:
                // Finishing after the transition lets the shared elements animate back to the
                // caller.
                supportFinishAfterTransition();
                break;
            case R.id.action_share:
                share();
                break;
            case R.id.action_open_with_play:
                if (appViewModel.getAppForum() != null) {
                    String packageName = appViewModel.getAppForum().packageName();
                    ActionManager.openInMarket(getActivity(), null, null, packageName);
                }
                break;
            case R.id.action_apk_manage:
                if (appViewModel.getAppForum() != null) {
                    String url = GiftUtils.buildApkManageUrl(appViewModel.getAppForum().id());
                    ActionManager.openUrl(getActivity(), url);
                }
                break;
            case R.id.action_folded:
                if (appViewModel.getAppForum() != null) {
                    ActionManager.startFoldedCommentActivity(getActivity(), appViewModel.getAppForum().id(), 2);
                }
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    /**
     * Builds the share title from the share label and app title, and the body from the app title
     * and the site URL with one trailing slash removed followed by the app path. A site URL ending
     * in "/" joined to the path "/apk/1" therefore yields a single slash.
     */
    public void share() {
        if (getAppForum() != null) {
            String title = String.format("%s %s", getString(R.string.action_share), getAppForum().title());
            String text = String.format("分享蓝鲸应用吧【%s】 %s", getAppForum().title(), DataManager.getInstance().getSiteUrl().replaceAll("/$", "") + getAppForum().url());
            // When the title carries a span element, the text before the first "<span" is kept
            // together with whatever follows the first "</span>". For example, "A<span
            // x>B</span>C" is split into "A" and " x>B</span>C", the second part into " x>B" and
            // "C", giving "AC".
            if (text.contains("</span>")) {
                String[] temp = text.split("<span");
                text = temp[0] + temp[1].split("</span>")[1];
            }
            ActionManager.shareText(this, title, title, text);
        }
    }

    private AppForum getAppForum() {
        return presenter.getAppForum();
    }

    @Override
    public void onAppLoaded(Result<AppForum> result, Throwable e) {
        if (e != null) {
            // The wrapped cause is preferred when present, because its message is the one
            // displayed.
            e = e.getCause() != null ? e.getCause() : e;
            TextBindingAdapter.setHtmlText(binding.followCountView, e.getMessage());
            CharSequence text = binding.followCountView.getText();
            if (text instanceof SpannableString) {
                SpannableString spannableString = (SpannableString) text;
                // Only CoolMarketURLSpan instances are collected. Each is replaced over the same
                // range and flags by an accent-colored span that also finishes this activity after
                // its own click handling.
                URLSpan[] urlSpans = spannableString.getSpans(0, text.length(), CoolMarketURLSpan.class);
                for (final URLSpan urlSpan : urlSpans) {
                    int start = spannableString.getSpanStart(urlSpan);
                    int end = spannableString.getSpanEnd(urlSpan);
                    int flag = spannableString.getSpanFlags(urlSpan);
                    spannableString.removeSpan(urlSpan);
                    spannableString.setSpan(new CoolMarketURLSpan(urlSpan.getURL(), AppContext.getAppTheme().getColorAccent(), false) {
                        @Override
                        public void onClick(View widget) {
                            super.onClick(widget);
                            finish();
                        }
                    }, start, end, flag);
                }
                binding.followCountView.setText(spannableString);
            }
        } else {
            loadThumbnails();
            pagerAdapter.notifyDataSetChanged();
            checkTabReload();
        }

        // While a LOGO extra is still waiting for its reveal to finish, only the logo URL is
        // updated if it differs, and the reveal's end calls refreshAppInfo. Otherwise the info is
        // refreshed now and the logo loaded with the reveal, unless an earlier loadLogo call
        // already set logoLoading.
        if (hasLogo && !sharedTransitionEnded) {
            if (getAppForum() != null && !TextUtils.equals(getAppForum().logo(), appViewModel.getLogo())) {
                appViewModel.setLogo(getAppForum().logo());
            }
        } else {
            refreshAppInfo();
            if (getAppForum() != null) {
                loadLogo(getAppForum().logo(), true);
            }
        }
    }

    @Override
    public void onFollowResult(boolean result, boolean target, Result<Map<String, String>> attentionResult, Throwable e) {
        if (e != null) {
            appViewModel.setFollowed(result);
            ErrorDialogs.showError(getActivity(), e);
        } else {
            appViewModel.setFollowed(target);
            if (target) {
                ErrorDialogs.showMessage(getActivity(), R.string.str_follow_success);
            } else {
                ErrorDialogs.showMessage(getActivity(), R.string.str_unfollow_success);
            }
        }
    }

    /**
     * Refreshes the bound fields and the menu, and sets the collapsing title to the app title when
     * an AppForum is loaded.
     */
    private void refreshAppInfo() {
        if (getActivity() == null) {
            return;
        }
        appViewModel.notifyAppInfoChanged();
        invalidateOptionsMenu();
        if (getAppForum() != null) {
            String title = getAppForum().title();
            binding.collapsingToolbarLayout.setTitle(title);
        }
    }

    /**
     * Loads the header logo at most once per activity, and an empty logo still uses up that single
     * call. With delayAnimation, the header stays hidden until the image arrives and then the
     * reveal plays. Without it, the header shows straight away with the mask hidden, and because
     * the listener is only created on the delayed path, no reveal follows.
     */
    private void loadLogo(String logo, boolean delayAnimation) {
        if (getActivity() == null || logoLoading) {
            return;
        }
        logoLoading = true;
        if (!TextUtils.isEmpty(logo)) {
            if (imageLoader == null) {
                imageLoader = DisplayOptions.from(getActivity());
            }
            if (delayAnimation) {
                binding.headerImageView.setVisibility(View.INVISIBLE);
                binding.coverMaskView.setVisibility(View.INVISIBLE);
                if (imageLoadListener == null) {
                    imageLoadListener = new ImageLoadListener() {
                        @Override
                        public void onImageLoaded(String url, Drawable resource, View view, boolean fromMemoryCache, Throwable e) {
                            binding.headerImageView.setVisibility(View.VISIBLE);
                            binding.coverMaskView.setVisibility(View.VISIBLE);
                            playRevealAnimation(view);
                            // A GIF is replaced by its first frame, so the header shows a still
                            // image.
                            if (resource instanceof GifDrawable) {
                                binding.headerImageView.setImageBitmap(((GifDrawable) resource).getFirstFrame());
                            }
                        }
                    };
                }
            } else {
                binding.headerImageView.setVisibility(View.VISIBLE);
                binding.coverMaskView.setVisibility(View.INVISIBLE);
            }
            // The loader's own animation is turned off; on the delayed path the entrance effect
            // comes from playRevealAnimation alone.
            ImageOptions options = ImageOptions.newBuilder()
                    .dontAnimate(true)
                    .build();
            AppContext.getImageLoader().displayImage(this, logo, binding.headerImageView, options,
                    imageLoadListener, imageLoader, null);
        }
    }

    /**
     * Reveals the header from the cover image's center, found from fixed offsets: 16dp from the
     * left, and status bar plus action bar plus 4dp from the top. At 3x density with a 240 px wide
     * cover, fromX is 48 + 120 = 168. For a 1080x600 view the circle grows from radius 270 to
     * 1080. Meanwhile the mask fades from 1 to 0 and the logo view fades in, all three over 400 ms
     * together.
     */
    private void playRevealAnimation(View v) {

        int left = DimenUtils.dpToPx(getActivity(), 16);
        int top = KeyboardUtils.getStatusBarHeight(getActivity()) + DimenUtils.dpToPx(getActivity(), 4)
                + KeyboardUtils.getActionBarSize(getActivity());

        int fromX = left + binding.coverImageView.getWidth() / 2;
        int fromY = top + binding.coverImageView.getHeight() / 2;

        int max = Math.max(v.getWidth(), v.getHeight());

        int radius = max / 4;
        Animator revealCircleAnimator = ViewAnimationUtils.createCircularReveal(binding.coverMaskView, fromX, fromY, radius, max);
        revealCircleAnimator.setInterpolator(new CurveInterpolator(InterpolatorType.LINEAR));
        revealCircleAnimator.setDuration(400L);
        ObjectAnimator revealMaskAnimator = ObjectAnimator.ofFloat(binding.coverMaskView, View.ALPHA, 1f, 0f);
        revealMaskAnimator.setInterpolator(new CurveInterpolator(InterpolatorType.LINEAR));
        revealMaskAnimator.setDuration(400L);

        ObjectAnimator fadeInLogoAnimator = ObjectAnimator.ofFloat(v, View.ALPHA, 0f, 1f);
        fadeInLogoAnimator.setDuration(400L);

        // Cancelling a running set fires its end listener, which sets sharedTransitionEnded to
        // true; the flag is reset to false only after that.
        if (revealAnimator != null && revealAnimator.isRunning()) {
            revealAnimator.cancel();
        }
        sharedTransitionEnded = false;
        revealAnimator = new AnimatorSet();
        revealAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The reveal's end runs the refreshAppInfo that onAppLoaded held back while a LOGO
                // extra was in play.
                sharedTransitionEnded = true;
                if (hasLogo) {
                    refreshAppInfo();
                }
            }
        });
        revealAnimator.playTogether(revealMaskAnimator, revealCircleAnimator, fadeInLogoAnimator);
        revealAnimator.start();
    }

    @Override
    public void onClick(View v) {
        if (getAppForum() != null) {
            switch (v.getId()) {
                case R.id.app_icon:
                    ActionManager.startPhotoViewActivity(binding.coverImageView, getAppForum().logo(), null);
                    break;
                case R.id.action_view:
                case R.id.action_container:
                case R.id.action_view_container:
                    onDownloadClick(v);
                    break;
                case R.id.arrow_view:
                    if (appViewModel.getAppForum() != null) {
                        // A downloadable app opens the app info screen with the cover as the
                        // shared element; any other app is treated as a click on the action
                        // button.
                        if (appViewModel.getAppForum().isDownloadApp()) {
                            ActionManager.startAppInfoActivity(NewAppViewActivity.this, binding.coverImageView, getAppForum().packageName(),
                                    getAppForum().logo(), getAppForum().title(), analysisData);
                        } else {
                            onDownloadClick(binding.actionButton);
                        }
                    }
                    break;
                case R.id.follow_view:
                    onFollowClick(v);
                    break;
                case R.id.fab:
                    ActionManager.startWriteCommentActivity(this, getAppForum().id(), getAppForum().title(), null);
                    break;
                case R.id.introduce_click_view:
                    // null means no line limit and 60 is the folded limit, so each tap switches
                    // between the two.
                    appViewModel.setIntroduceMaxLines(appViewModel.getIntroduceMaxLines() == null ? 60 : null);
                    // The header's binding doesn't bind the limit, so it is applied here.
                    binding.downloadTextView.setMaxLines(appViewModel.getIntroduceMaxLines() == null
                            ? Integer.MAX_VALUE : appViewModel.getIntroduceMaxLines());
                    break;
            }
        }
    }

    /**
     * Looks up the download state by up to four MD5 keys: the app's download URLs at indexes 0 and
     * 2, and the upgrade info's at 0 and 1, which are null when there is no upgrade info. Only
     * when no state exists, or a DownloadState reports 0, do the pre-download checks below run;
     * otherwise the click goes straight to StateUtils.handleClick.
     */
    private void onDownloadClick(View actionButton) {
        MobileApp local = DataManager.getInstance().getMobileApp(getAppForum().packageName());
        UpgradeInfo upgradeInfo = local != null ? local.getUpgradeInfo() : null;
        State state = StateUtils.getState(getAppForum().packageName(),
                new String[]{getAppForum().getDownloadUrlMd5(0),
                        getAppForum().getDownloadUrlMd5(2),
                        upgradeInfo != null ? upgradeInfo.getDownloadUrlMd5(0) : null,
                        upgradeInfo != null ? upgradeInfo.getDownloadUrlMd5(1) : null});
        // Nothing in progress yet: extension files, unsupported versions and apps not hosted here are handled first
        if (state == null || state instanceof DownloadState && ((DownloadState) state).getState() == 0) {
            // A non-empty extendFile shows the extension download dialog instead of starting a
            // download.
            if (!TextUtils.isEmpty(getAppForum().extendFile())) {
                DownloadExtend2Dialog.newInstance(getAppForum(), false).show(getFragmentManager(), null);
                return;
            }
            // For example, a required level of 26 on a device running 24 shows the version dialog
            // and stops here.
            if (getAppForum().supportAndroidVersion() > Build.VERSION.SDK_INT) {
                VersionLower2AlertDialog.newInstance(getAppForum(), 0, 0)
                        .show(getFragmentManager(), null);
                return;
            }
            // An app that is not downloadable here opens the presenter's preferred market URL if
            // there is one, and otherwise opens the package in the market.
            if (!getAppForum().isDownloadApp()) {
                MultiMarketDialog.MarketInfo market = presenter.getPreferredMarket();
                if (market != null) {
                    ActionManager.openUrl(getActivity(), market.url);
                    return;
                }
                ActionManager.openInMarket(getActivity(), null, null, getAppForum().packageName());
                return;
            }
        }
        // The download keys are the same four values, in the same order, as the state lookup
        // above, so handleClick sees the state that was just checked. The target URL is the
        // download URL at index 0.
        ClickInfo clickInfo = ClickInfo.newBuilder(getAppForum())
                .packageName(getAppForum().packageName())
                .targetUrl(getAppForum().getDownloadUrl(0))
                .uninstallKey(getAppForum().packageName())
                .downloadKeys(
                        getAppForum().getDownloadUrlMd5(0),
                        getAppForum().getDownloadUrlMd5(2),
                        upgradeInfo != null ? upgradeInfo.getDownloadUrlMd5(0) : null,
                        upgradeInfo != null ? upgradeInfo.getDownloadUrlMd5(1) : null).build();
        StateUtils.handleClick(getActivity(), clickInfo,
                actionButton instanceof ActionButtonFrameLayout
                        ? (ActionButtonFrameLayout) actionButton : null);
    }

    private void onFollowClick(final View v) {
        // Login is required first, and the emitted value is cast to Boolean. When logged in, the
        // follow state flips at once and the presenter is asked to apply it; onFollowResult then
        // confirms the state or resets it.
        RxLogin.getInstance(getActivity()).requireLogin().subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                onLoginResult((Boolean) o);
            }


            public void onLoginResult(Boolean loggedIn) {
                if (loggedIn) {
                    // The previous state is read before setFollowed changes it, so the presenter
                    // receives both the old and the new values.
                    boolean previous = appViewModel.isFollowed();
                    boolean target = !appViewModel.isFollowed();
                    presenter.changeFollowState(getAppForum().id(), previous, target);
                    appViewModel.setFollowed(target);
                }
            }
        });
    }

    /**
     * Returns the fragment for a pager position through the adapter's instantiateItem.
     */
    private Fragment getFragment(int position) {
        return (Fragment) pagerAdapter.instantiateItem(binding.viewPager, position);
    }

    private ViewPager.OnPageChangeListener createPageChangeListener() {
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            // When the pager settles, the visible fragment on the current page gets initData if it
            // is an InitializableFragment, so tabs load their data when shown.
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    int pos = binding.viewPager.getCurrentItem();
                    Fragment fragment = getFragment(pos);
                    if (fragment.isVisible() && (fragment instanceof InitializableFragment)) {
                        ((InitializableFragment) fragment).initData();
                    }
                }
            }
        };
    }

    private class ScrollOffsetListener implements AppBarLayout.OnOffsetChangedListener {

        private final int topInset;
        private final int bottomInset;

        public ScrollOffsetListener() {
            this.topInset = KeyboardUtils.getActionBarSize(NewAppViewActivity.this);
            this.bottomInset = KeyboardUtils.getStatusBarHeight(NewAppViewActivity.this);
        }

        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

        }
    }

    /**
     * Shows the scrim once the visible height of the collapsing layout falls below its scrim
     * trigger. Showing or hiding it fades the tab divider views and blends the tab indicator and
     * text colors between two palettes.
     */
    private class ScrimOffsetListener implements AppBarLayout.OnOffsetChangedListener {

        ValueAnimator colorAnimator;
        private int verticalOffset;
        final Interpolator slowInterpolator = new LinearOutSlowInInterpolator();
        final Interpolator fastInterpolator = new FastOutLinearInInterpolator();

        ArrayList<TextView> tabTextViews = new ArrayList<>();
        /**
         * Entries 1 to 3 are paired with the same entries of tabIndicatorColors (text, selected
         * text, indicator); setScrimAlpha blends each pair by 1 - t.
         */
        int[] tabTextColors = new int[]{
                AppContext.getAppTheme().getColorPrimary(),
                ThemeUtils.getAttrColor(getActivity(), R.attr.tabLayoutTextColor),
                ThemeUtils.getAttrColor(getActivity(), R.attr.tabLayoutSelectedTextColor),
                AppContext.getAppTheme().getTabIndicatorColor(getActivity())};
        int[] tabIndicatorColors = new int[]{
                AppContext.getAppTheme().getContentBackgroundColor(),
                AppContext.getAppTheme().getToolbarTextColor(),
                AppContext.getAppTheme().getToolbarTextColor(),
                AppContext.getAppTheme().getColorAccent()};

        /**
         * The starting state is read from the divider's current alpha, and scrimAlpha is set to
         * match it.
         */
        boolean scrimShown = binding.tabDividerView.getAlpha() == 1;
        int scrimAlpha = scrimShown ? 255 : 0;

        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            this.verticalOffset = verticalOffset;
            float rate = 1 + (float) verticalOffset / binding.appBar.getTotalScrollRange();

            // The tab text views are collected only while the list is empty. Before the app loads
            // there are no tabs, so collection is retried on later callbacks; a tab whose text
            // view is not found is stored as null.
            if (tabTextViews.size() == 0) {
                for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
                    CharSequence text = binding.tabLayout.getTabAt(i).getText();
                    ArrayList<View> views = new ArrayList<>();
                    binding.tabLayout.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
                    tabTextViews.add(views.size() > 0 ? (TextView) views.get(0) : null);
                }
            }
            updateScrim();
        }


        /**
         * For a height of 800 and an offset of -600, 200 px remain visible; with a trigger of 250
         * the scrim is shown.
         */
        void updateScrim() {
            int scrimVisibleHeightTrigger = binding.collapsingToolbarLayout.getScrimVisibleHeightTrigger();
            int height = binding.collapsingToolbarLayout.getHeight() + verticalOffset;
            setScrimVisible(height < scrimVisibleHeightTrigger);
        }

        /**
         * The change is animated only after the divider has been laid out; before that the alpha
         * jumps to the target.
         */
        public void setScrimVisible(boolean shown) {
            setScrimShown(shown, binding.tabDividerView.isLaidOut());
        }

        public void setScrimShown(boolean shown, boolean animate) {
            if (scrimShown != shown) {
                if (animate) {
                    animateScrim(shown ? 255 : 0);
                } else {
                    setScrimAlpha(shown ? 255 : 0);
                }
                scrimShown = shown;
            }
        }

        /**
         * One ValueAnimator is reused, and its interpolator is picked only once, from the
         * direction of the first change. Each later call cancels a running animation and restarts
         * from the current scrimAlpha, so a reversal continues from where it stopped.
         */
        private void animateScrim(int targetAlpha) {
            if (colorAnimator == null) {
                colorAnimator = new ValueAnimator();
                colorAnimator.setDuration(binding.collapsingToolbarLayout.getScrimAnimationDuration());
                colorAnimator.setInterpolator(targetAlpha > scrimAlpha ? fastInterpolator : slowInterpolator);
                colorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        setScrimAlpha((Integer) animator.getAnimatedValue());
                    }
                });
            } else if (colorAnimator.isRunning()) {
                colorAnimator.cancel();
            }
            colorAnimator.setIntValues(scrimAlpha, targetAlpha);
            colorAnimator.start();
        }

        /**
         * scrimAlpha is recorded at once, and the views change on the next animation frame. For
         * alpha 128, t is about 0.502, and the divider gets alpha t while the divider line gets 1
         * - t. The indicator and text colors are blended, and each tab gets a state list with the
         * selected color and the default color.
         */
        void setScrimAlpha(final int alpha) {
            if (alpha != scrimAlpha) {
                scrimAlpha = alpha;
                binding.tabDividerView.postOnAnimation(new Runnable() {
                    @Override
                    public void run() {
                        float t = alpha * 1.0f / 255;
                        binding.tabDividerView.setAlpha(t);
                        binding.tabLayout.setSelectedTabIndicatorColor(ColorUtils.blend(
                                1.0f - t, tabTextColors[3], tabIndicatorColors[3]));
                        binding.tabDividerLine.setAlpha(1 - t);

                        int textColor = ColorUtils.blend(1.0f - t, tabTextColors[1], tabIndicatorColors[1]);
                        int selectedTextColor = ColorUtils.blend(1.0f - t, tabTextColors[2], tabIndicatorColors[2]);
                        for (TextView textView : tabTextViews) {
                            textView.setTextColor(new ColorStateList(
                                    new int[][]{
                                            new int[]{android.R.attr.state_selected},
                                            new int[]{}
                                    },
                                    new int[]{
                                            selectedTextColor,
                                            textColor
                                    }));
                        }
                    }
                });
            }
        }
    }

    /**
     * Given to each thumbnail holder's binding. On the main thread it stores a loaded image's
     * intrinsic size only when the size differs from the stored one, so loading the same image
     * again with the same size changes nothing.
     */
    private ImageLoadListener thumbnailSizeListener = new ImageLoadListener() {
        @Override
        public void onImageLoaded(final String url, final Drawable resource, View view, boolean fromMemoryCache, Throwable e) {
            if (resource != null) {
                AppContext.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            AppViewViewModel.ImageSize imageSize = appViewModel.getImageSize(url);
                            if (imageSize.width != resource.getIntrinsicWidth() ||
                                    imageSize.height != resource.getIntrinsicHeight()) {
                                appViewModel.setImageSize(url, resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
                            }
                        } catch (Exception e) {
                            Logger.error(e, "Unexpected");
                        }
                    }
                });
            }
        }
    };

    private ThumbnailImageListener thumbListener;

    /**
     * Preloads each thumbnail URL at original size with no target view, only so that
     * ThumbnailImageListener can record its dimensions in the view model, which the adapter reads.
     */
    private void loadThumbnails() {
        if (presenter.getAppForum() != null && !ListUtils.isEmpty(presenter.getAppForum().thumbList())) {
            if (thumbListener == null) {
                thumbListener = new ThumbnailImageListener();
            }
            for (String url : presenter.getAppForum().thumbList()) {
                ImageOptions options = ImageOptions.newBuilder()
                        .placeHolder(R.drawable.img_app_thumbnail_placeholder_2_3)
                        .originalSize(true).build();
                AppContext.getImageLoader().displayImage(this, url, null, options,
                        thumbListener, null, null);
            }
        }
    }

    /**
     * A failed load stores 0x0, which makes the holder use WRAP_CONTENT.
     */
    private class ThumbnailImageListener implements ImageLoadListener {
        @Override
        public void onImageLoaded(String url, Drawable resource, View view, boolean fromMemoryCache, Throwable e) {
            try {
                if (resource != null) {
                    appViewModel.setImageSize(url, resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
                } else {
                    appViewModel.setImageSize(url, 0, 0);
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Its items, count and stable ids all come from appViewModel's image sizes. The only view type
     * is the thumbnail layout id, which onCreateViewHolder inflates directly.
     */
    private class ThumbnailAdapter extends RecyclerView.Adapter {
        public ThumbnailAdapter() {
            setHasStableIds(true);
        }

        public ThumbnailViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getActivity()).inflate(viewType, parent, false);
            return new ThumbnailViewHolder(view, viewModel, thumbnailSizeListener, new ItemClickListener() {
                @Override
                public void onItemClick(RecyclerView.ViewHolder viewHolder, View view) {
                    // A valid position opens the photo viewer over screenList at that index, and
                    // only when both thumbList and screenList are present.
                    if (!KeyboardUtils.isInvalidPosition(viewHolder.getAdapterPosition())) {
                        if (getAppForum().thumbList() != null && getAppForum().screenList() != null) {
                            ActionManager.startPhotoViewActivity(KeyboardUtils.getActivity(getActivity()),
                                    getAppForum().screenList()
                                            .toArray(new String[getAppForum().screenList().size()]),
                                    null, viewHolder.getAdapterPosition());
                        }
                    }
                }
            });
        }

        public void bindItem(ThumbnailViewHolder viewHolder, int position) {
            viewHolder.bindTo(appViewModel.getImageSizeAt(position));
        }

        @Override
        public int getItemCount() {
            return appViewModel.getImageCount();
        }

        @Override
        public int getItemViewType(int position) {
            return R.layout.item_app_photo_thumbnail;
        }

        @Override
        public long getItemId(int position) {
            return appViewModel.getImageSizeAt(position).id;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((ThumbnailViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }
    }

    private static class ThumbnailViewHolder extends AppDetailViewHolder {

        ThumbnailViewHolder(View itemView, DataBindingComponent bindingComponent, ImageLoadListener loadListener, ItemClickListener clickListener) {
            super(itemView, bindingComponent, clickListener);
            ItemAppPhotoThumbnailBinding binding = (ItemAppPhotoThumbnailBinding) getBinding();
            binding.setApp(loadListener);
            ViewUtils.setClickListener(binding.thumbnail, this);
        }

        @Override
        public void bindTo(Object o) {
            ItemAppPhotoThumbnailBinding binding = (ItemAppPhotoThumbnailBinding) getBinding();
            AppViewViewModel.ImageSize imageSize = (AppViewViewModel.ImageSize) o;
            // The URL is set only when it changed, so a rebind after a size update does not load
            // the image again.
            if (binding.getImageUrl() == null || !binding.getImageUrl().equals(imageSize.url)) {
                binding.setImageUrl(imageSize.url);
            }
            // The height is fixed at 160dp and the width keeps the image's ratio, using integer
            // division. At 480 px for 160dp, a 720x1280 image gets 720 * 480 / 1280 = 270 px. A
            // zero width or height falls back to WRAP_CONTENT.
            if (imageSize.width != 0 && imageSize.height != 0) {
                final int targetHeight = DimenUtils.dpToPx(getContext(), 160);
                final int targetWidth = imageSize.width * targetHeight / imageSize.height;
                ViewGroup.LayoutParams params = binding.thumbnail.getLayoutParams();
                params.width = targetWidth;
                params.height = targetHeight;
                binding.thumbnail.setLayoutParams(params);
            } else {
                ViewGroup.LayoutParams params = binding.thumbnail.getLayoutParams();
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                binding.thumbnail.setLayoutParams(params);
            }
            // The new URL and size are applied within this bind instead of on a later frame.
            binding.executePendingBindings();
        }
    }

    /**
     * Builds one CommentListFragment per tab for the loaded app. The tags and titles come from
     * commentTabTitles.
     */
    private class CommentPagerAdapter extends TabFragmentPagerAdapter {

        public CommentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment createFragment(int position) {
            String sortType;
            // Position 1 sorts by newest, 2 by hot, and 0 and any other position by update.
            switch (position) {
                case 1:
                    sortType = "newest";
                    break;
                case 2:
                    sortType = "hot";
                    break;
                default:
                    sortType = "update";
                    break;
            }
            // getAppForum() is non-null here because getCount reports zero pages until the app is
            // loaded.
            return CommentListFragment.newInstance(appViewModel.getAppForum().id(), sortType,
                    appViewModel.getAppForum().getTargetId(), 0);
        }

        @Override
        public String getFragmentTag(int position) {
            return getString(commentTabTitles[position]);
        }

        @Override
        public int getCount() {
            return appViewModel.getAppForum() != null ? commentTabTitles.length : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(commentTabTitles[position]);
        }

        @Override
        public int getItemPosition(Object object) {
            // Keeps existing fragments in place when notifyDataSetChanged runs after a reload,
            // instead of recreating them.
            return POSITION_UNCHANGED;
        }
    }
}
