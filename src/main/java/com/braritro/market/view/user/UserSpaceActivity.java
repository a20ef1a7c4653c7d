/*
 * Shows one user's profile space: a collapsing header with the user's cover image, plus a tab
 * pager of that user's content lists. onCreate binds the view model, styles the toolbar and may
 * arm a shared-element transition. It then gets the profile, either at once from saved state or
 * through the presenter on the IO scheduler. Two things must both be done before the tabs are
 * built: the profile must be bound, and the cover must have loaded and finished animating. The
 * flags coverLoaded, coverFinished and tabsInitialized track this, so whichever finishes last
 * builds the pager, and it is built only once. The tabTypes list then drives the adapter, the
 * fragment classes, presenter binding and the count labels.
 */
package com.braritro.market.view.user;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Fragment;
import android.app.FragmentManager;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action0;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.braritro.market.AppContext;
import com.braritro.market.AppTheme;
import com.braritro.market.R;
import com.braritro.market.account.UserSession;
import com.braritro.market.animation.TransitionListenerAdapter;
import com.braritro.market.animation.interpolator.CurveInterpolator;
import com.braritro.market.animation.interpolator.InterpolatorType;
import com.braritro.market.app.DefaultSubscriber;
import com.braritro.market.app.ImageLoadListener;
import com.braritro.market.app.ImageOptions;
import com.braritro.market.app.InitializableFragment;
import com.braritro.market.binding.BindingComponent;
import com.braritro.market.databinding.UserSpaceBinding;
import com.braritro.market.event.UserBlockedEvent;
import com.braritro.market.manager.ActionManager;
import com.braritro.market.manager.DataManager;
import com.braritro.market.model.UserProfile;
import com.braritro.market.network.ClientException;
import com.braritro.market.network.Result;
import com.braritro.market.util.ColorUtils;
import com.braritro.market.util.DimenUtils;
import com.braritro.market.util.DisplayOptions;
import com.braritro.market.util.FileSizeFormatter;
import com.braritro.market.util.GiftUtils;
import com.braritro.market.util.KeyboardUtils;
import com.braritro.market.util.ListUtils;
import com.braritro.market.util.Logger;
import com.braritro.market.util.RxUtils;
import com.braritro.market.util.ThemeUtils;
import com.braritro.market.util.ToolbarUtils;
import com.braritro.market.util.ViewUtils;
import com.braritro.market.view.album.AlbumListCallback;
import com.braritro.market.view.base.BaseActivity;
import com.braritro.market.view.base.TabFragmentPagerAdapter;
import com.braritro.market.view.base.refresh.RefreshRecyclerFragment;
import com.braritro.market.view.base.refresh.Refreshable;
import com.braritro.market.view.center.DeveloperAppListFragment;
import com.braritro.market.view.demo.DemoFragment;
import com.braritro.market.view.feed.FeedListFragment;
import com.braritro.market.view.main.AlbumListFragment;
import com.braritro.market.view.wallpaper.PictureTagListFragment;
import com.braritro.market.view.wallpaper.WallpaperTagCallback;
import com.braritro.market.widget.ErrorDialogs;
import com.braritro.market.widget.ToolbarHelper;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class UserSpaceActivity extends BaseActivity
        implements View.OnClickListener, UserSpaceContract.UserSpaceView {
    /**
     * String resource ids, one per tab in pager order. Each id is also the tab's title and,
     * through getString, its fragment tag. The list stays null until bindProfile runs, and
     * TabPagerAdapter reports zero pages until then.
     */
    private List<Integer> tabTypes;
    /**
     * Profile-load subscription, released in onDestroy.
     */
    private Subscription subscription;
    private UserSpaceBinding binding;
    private UserViewModel viewModel;
    /**
     * True when the intent carries a topic logo. The cover then comes from that logo after the
     * shared-element transition, not from the profile avatar.
     */
    private boolean hasTopicLogo;
    private UserSpaceContract.UserSpacePresenter presenter;
    /**
     * Set at the start of loadTopicCover, so the cover load runs at most once however many paths
     * call it.
     */
    private boolean coverLoaded;
    /**
     * Set once the cover load, and its reveal animation if any, has ended.
     */
    private boolean coverFinished;

    /**
     * Makes setupViewPager one-shot, because both the cover callbacks and bindProfile call it.
     */
    private boolean tabsInitialized;
    /**
     * Blocks a second follow toggle until the current request terminates.
     */
    private boolean followInProgress;
    private TabPagerAdapter pagerAdapter;

    /**
     * Kept so onDestroy can detach the listener from the window's enter transition.
     */
    private Transition sharedTransition;
    private Transition.TransitionListener transitionListener;
    private BindingComponent userSpaceHandler;

    /**
     * The order matters: binding must exist before setupToolbar. setupTopicTransition must set
     * hasTopicLogo before bindProfile reads it. restoreFragments runs last because it needs the
     * tabTypes that only a synchronous restore has set by then.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userSpaceHandler = new BindingComponent(getActivity());
        binding = DataBindingUtil.setContentView(this, R.layout.user_space, userSpaceHandler);
        viewModel = new UserViewModel();
        presenter = new UserSpacePresenterImpl(this);
        binding.setUser(viewModel);
        binding.setHandler(DisplayOptions.from(getActivity()));
        binding.setClickListener(this);
        binding.bgImage.setTransitionName("user_avatar_icon");
        setupToolbar();
        setupTopicTransition(savedInstanceState);
        loadUserProfile(savedInstanceState);
        restoreFragments(savedInstanceState);
    }

    /**
     * Fragments recreated from saved state come back without the presenters set by setPresenter.
     * This finds them by the tag the adapter uses and rebinds them. It only does anything when the
     * profile was restored synchronously.
     */
    private void restoreFragments(Bundle savedInstanceState) {
        // On a fresh start, or when the profile is still loading from the network, tabTypes is
        // null here and nothing is rebound.
        if (savedInstanceState == null || ListUtils.isEmpty(tabTypes)) return;
        for (int i = 0; i < tabTypes.size(); i++) {
            // Same tag TabPagerAdapter.getFragmentTag produces, so a restored fragment is matched
            // to its tab type by name, not by position.
            String tag = getString(tabTypes.get(i));
            Fragment fragment = getFragmentManager().findFragmentByTag(tag);
            if (fragment != null) bindFragmentArguments(fragment, i);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.user_space, menu);
        // The admin entry is shown only for admin sessions. The per-user entries wait for a
        // profile: if the menu is created before one is bound, bindProfile reveals them later.
        UserSession userSession = DataManager.getInstance().getLoginSession();
        MenuItem adminItem = menu.findItem(R.id.action_admin_command);
        if (adminItem != null) {
            if (userSession.isAdmin()) {
                adminItem.setVisible(true);
            }
        }
        if (viewModel.getUserProfile() != null) {
            updateMenuVisibility();
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns false for unknown ids, and for actions that need the profile when none is loaded
        // yet, so the press is reported as unhandled.
        boolean dispatched = true;
        switch (item.getItemId()) {
            case R.id.action_admin_command:
                // Uses the raw intent extra (uid or user name), so this entry works even before
                // the profile has loaded.
                String targetUid = getIntent().getStringExtra("EXTRA_UID_EXTRA_USERNAME");
                ActionManager.openUrl(getActivity(), GiftUtils.getAdminUserUrl(targetUid));
                break;
            case R.id.action_share:
                if (viewModel.getUserProfile() == null) {
                    dispatched = false;
                } else {
                    String title = "推荐酷安用户 @" + viewModel.getUserName();
                    String apkUrl = GiftUtils.getUserSpaceUrl(viewModel.getUserProfile().getUid());
                    // Share body: title, a space, the user-space URL, then a trailing space.
                    String text = title + " " + apkUrl + " ";
                    ActionManager.shareText(getActivity(), title, title, text);
                }
                break;
            case R.id.action_messages:
                if (viewModel.getUserProfile() == null) {
                    dispatched = false;
                } else {
                    UserProfile user = viewModel.getUserProfile();
                    ActionManager.startChatActivity(getActivity(), user.getUid(), user.getUserName());
                }
                break;
            case R.id.action_black_list:
                if (viewModel.getUserProfile() == null) {
                    dispatched = false;
                } else {
                    ActionManager.handleBlackList(getActivity(), viewModel.getUserProfile());
                }
                break;
            case R.id.action_report:
                if (viewModel.getUserProfile() == null) {
                    dispatched = false;
                } else {
                    ActionManager.openUrl(getActivity(), GiftUtils.getReportUserUrl(viewModel.getUserProfile().getUid()));
                }
                break;
            default:
                dispatched = false;
        }
        return dispatched;
    }

    @Subscribe
    public void onUserBlockedEvent(UserBlockedEvent event) {
        // Ignores the event when no profile is bound or when it concerns another uid. Only the
        // three list flags are copied; every other field of the current profile is kept.
        UserProfile origin = viewModel.getUserProfile();
        if (origin == null) {
            return;
        }
        UserProfile newValue = event.getUserProfile();
        if (!origin.getUid().equals(newValue.getUid())) {
            return;
        }
        UserProfile result = UserProfile.builder(origin)
                .setIsInBlackList(newValue.getIsInBlackList())
                .setIsInIgnoreList(newValue.getIsInIgnoreList())
                .setIsInLimitList(newValue.getIsInLimitList())
                .build();
        viewModel.setUserProfile(result);
    }

    private void setupToolbar() {
        ToolbarHelper toolbarHelper = new ToolbarHelper(binding.toolbar);
        toolbarHelper.setupWithActivity(this);
        setTitle("");
        toolbarHelper.setNavigationIcon(R.drawable.ic_back_white_24dp);
        toolbarHelper.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ThemeUtils.setupToolbar(toolbarHelper);
        final CollapsingToolbarLayout collapsingToolbar = binding.collapsingToolbar;
        // A scrim colour of 0 is fully transparent, used when the transparent status bar
        // preference is on.
        collapsingToolbar.setStatusBarScrimColor(AppContext.getPreferenceStore().isTransparentStatusBar() ? 0 : AppContext.getAppTheme().getColorPrimaryDark());
        collapsingToolbar.setExpandedTitleTextAppearance(R.style.ExpandableTitleTextAppearance);
        collapsingToolbar.setCollapsedTitleTextAppearance(R.style.ExpandableTitleTextAppearance);
        collapsingToolbar.setTitleEnabled(true);
        // Positions are only known after layout. The listener removes itself first, so the title
        // margin is computed once.
        collapsingToolbar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                collapsingToolbar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                updateTitleMargin();
            }
        });
        binding.descView.setTextColor(AppContext.getAppTheme().getTextColorPrimary());
        binding.statusView.setTextColor(AppContext.getAppTheme().getTextColorSecondary());
        binding.locationView.setTextColor(AppContext.getAppTheme().getTextColorSecondary());
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                // Offset runs from 0 (expanded) to minus the total scroll range (collapsed). For
                // example, range 400 and offset -100 give 1 - 100/400 = 0.75.
                float alpha = (1 - ((float) (-offset) / appBarLayout.getTotalScrollRange()));
                binding.bgImage.setAlpha(alpha);
                // The follow button is faded only while it is shown.
                if (binding.followButton.isShown())
                    binding.followButton.setAlpha(alpha);
            }
        });
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarColorListener());
        TabLayout tabLayout = binding.tabLayout;
        AppTheme appTheme = AppContext.getAppTheme();
        // Both states start with the same colour. AppBarColorListener later replaces them with
        // blended colours.
        tabLayout.setTabTextColors(appTheme.getTextColorSecondary(), appTheme.getTextColorSecondary());
        tabLayout.setSelectedTabIndicatorColor(appTheme.getColorAccent());
    }

    /**
     * Puts the expanded title at pointView's window position. It lifts the title by the negated
     * font-metrics top (a positive height), so the text's top sits at that point. Any exception is
     * printed and the default title placement stays.
     */
    private void updateTitleMargin() {
        try {
            int[] locations = new int[2];
            binding.pointView.getLocationInWindow(locations);
            int marginStart = locations[0];
            int marginTop = locations[1];

            int titleDescent = -ToolbarUtils.getTitleView(binding.toolbar).getPaint().getFontMetricsInt().top;
            binding.collapsingToolbar.setExpandedTitleGravity(Gravity.START | Gravity.TOP);
            // Example: pointView at window (48, 300) with a font-metrics top of -40 gives a start
            // margin of 48 and a top margin of 260.
            binding.collapsingToolbar.setExpandedTitleMargin(marginStart, marginTop - titleDescent, 0, 0);
            binding.collapsingToolbar.setTitleEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * A profile saved in onSaveInstanceState is bound synchronously and no request is made.
     * Otherwise the uid-or-name extra is required and an empty one throws
     * IllegalArgumentException. The presenter's observable runs on the IO scheduler and delivers
     * on the main thread.
     */
    private void loadUserProfile(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            UserProfile model = savedInstanceState.getParcelable("EXTRA_MODEL");
            if (model != null) {
                bindProfile(model);
                return;
            }
        }

        String uidOrUserName = getIntent().getStringExtra("EXTRA_UID_EXTRA_USERNAME");
        if (TextUtils.isEmpty(uidOrUserName)) {
            throw new IllegalArgumentException("EXTRA_UID_EXTRA_USERNAME can't be null");
        }
        subscription = presenter.getUserProfile(uidOrUserName)
                .observeOn(RxUtils.mainThreadScheduler())
                .subscribeOn(RxUtils.ioScheduler())
                .subscribe(new DefaultSubscriber<Result<UserProfile>>() {
                    @Override
                    public void onNext(Result<UserProfile> userProfileResult) {
                        bindProfile(userProfileResult.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleLoadError(e);
                    }
                });
    }

    /**
     * On first create the logo goes into the view model at once, and the cover load waits for the
     * 300 ms shared-element enter transition to end, then reveals with animation. On recreation
     * there is no transition, so the cover loads straight away without animation.
     */
    private void setupTopicTransition(Bundle savedInstanceState) {
        final String topicLogo = getIntent().getStringExtra("EXTRA_TOPIC_LOGO");
        hasTopicLogo = !TextUtils.isEmpty(topicLogo);
        if (!hasTopicLogo) {
            return;
        }

        boolean firstCreate = savedInstanceState == null;
        if (firstCreate) {
            viewModel.setTopicLogo(topicLogo);
            sharedTransition = TransitionInflater.from(this).inflateTransition(R.transition.change_bound_with_arc);
            sharedTransition.setDuration(300);
            transitionListener = new TransitionListenerAdapter() {
                @Override
                public void onTransitionEnd(Transition transition) {
                    loadTopicCover(topicLogo, true);
                }
            };
            sharedTransition.addListener(transitionListener);
            getWindow().setSharedElementEnterTransition(sharedTransition);
            return;
        }

        loadTopicCover(topicLogo, false);
    }

    private void loadTopicCover(String topicLogo, boolean needAnimator) {
        // Because coverLoaded is set here, later calls (transition end, the delayed avatar post)
        // become no-ops.
        if (isFinishing() || TextUtils.isEmpty(topicLogo) || coverLoaded) return;
        coverLoaded = true;
        DisplayOptions contextImageHelper = DisplayOptions.from(getActivity());
        final ImageLoadListener loadListener;

        // The animated path hides the avatar and mask until the image arrives, then runs the
        // reveal. The reveal's end callback opens the tabs.
        if (needAnimator) {
            binding.avatarView.setVisibility(View.INVISIBLE);
            binding.coverMask.setVisibility(View.INVISIBLE);
            loadListener = new ImageLoadListener() {
                @Override
                public void onImageLoaded(String imageUrl, Drawable loadedDrawable, View v, boolean fromMemoryCache, Throwable e) {
                    binding.avatarView.setVisibility(View.VISIBLE);
                    binding.coverMask.setVisibility(View.VISIBLE);
                    revealCoverAnimation(v);
                    // show the first frame of a GIF as a static image
                    if (loadedDrawable instanceof GifDrawable) {
                        binding.avatarView.setImageBitmap(((GifDrawable) loadedDrawable).getFirstFrame());
                    }
                }
            };
        } else {
            // The static path shows the avatar immediately and tries the tabs as soon as the image
            // callback fires.
            binding.avatarView.setVisibility(View.VISIBLE);
            binding.coverMask.setVisibility(View.INVISIBLE);
            loadListener = new ImageLoadListener() {
                @Override
                public void onImageLoaded(String imageUrl, Drawable loadedDrawable, View v, boolean fromMemoryCache, Throwable e) {
                    coverFinished = true;
                    // Does nothing if the profile is not bound yet. bindProfile then sees
                    // coverFinished and builds the tabs itself.
                    setupViewPager();
                }
            };
        }

        ImageOptions imageOptions = ImageOptions.newBuilder().dontAnimate(false).build();
        AppContext.getImageLoader().displayImage(
                this,
                topicLogo,
                binding.avatarView,
                imageOptions,
                loadListener,
                contextImageHelper,
                null
        );
    }

    /**
     * Circular reveal on coverMask, centred on bgImage's window centre. The radius comes from the
     * loaded view's larger side: for 400x300, r is 400 and the circle grows from 100 to 400 over
     * 400 ms. At the same time the mask fades 1→0 and the image fades 0→1. When the set ends, the
     * cover counts as finished and the tabs are built.
     */
    private void revealCoverAnimation(View imageView) {
        int[] viewInWindow = new int[2];
        binding.bgImage.getLocationInWindow(viewInWindow);
        int cx = viewInWindow[0] + binding.bgImage.getWidth() / 2;
        int cy = viewInWindow[1] + binding.bgImage.getHeight() / 2;
        int r = Math.max(imageView.getWidth(), imageView.getHeight());
        int startRadius = r / 4;
        int endRadius = r;
        Animator circularReveal = ViewAnimationUtils
                .createCircularReveal(binding.coverMask, cx, cy, startRadius, endRadius);
        circularReveal.setInterpolator(new CurveInterpolator(InterpolatorType.LINEAR));
        circularReveal.setDuration(400);
        ObjectAnimator alpha1 = ObjectAnimator
                .ofFloat(binding.coverMask, View.ALPHA, 1f, 0f);
        alpha1.setInterpolator(new CurveInterpolator(InterpolatorType.LINEAR));
        alpha1.setDuration(400);

        ObjectAnimator alpha2 = ObjectAnimator
                .ofFloat(imageView, View.ALPHA, 0f, 1f);
        alpha2.setDuration(400);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                coverFinished = true;
                setupViewPager();
            }
        });
        animatorSet.playTogether(alpha1, circularReveal, alpha2);
        animatorSet.start();
    }

    /**
     * Chooses when the tabs appear. If the cover is loaded and finished, they are built now. If it
     * is loaded but still animating, the cover callback builds them. If there is a topic logo not
     * yet loaded, the transition end starts the cover. With no topic logo, the avatar becomes the
     * cover 500 ms later, or the tabs are built at once when there is no avatar.
     */
    private void bindProfile(UserProfile model) {
        viewModel.setUserProfile(model);
        binding.collapsingToolbar.setTitle(model.getUserName());
        // Tab order depends on the profile and the viewer, so it is rebuilt on every bind.
        tabTypes = buildTabTitleIds(model);
        if (coverLoaded) {
            if (coverFinished) setupViewPager();
        } else if (!hasTopicLogo) {
            // load from url after 500 delay
            final String topicLogo = model.getUserAvatar();
            if (!TextUtils.isEmpty(topicLogo)) {
                binding.bgImage.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Skips the load when the activity is closing by the time the delayed post
                        // runs.
                        if (!isFinishing())
                            loadTopicCover(topicLogo, true);
                    }
                }, 500L);
            } else {
                setupViewPager();
            }
        }
        updateMenuVisibility();
    }

    /**
     * Only reveals items, never hides them. The per-user actions show when someone is logged in
     * and the profile is not their own. Callers must have a profile bound, because its uid is read
     * without a null check.
     */
    private void updateMenuVisibility() {
        Menu menu = binding.toolbar.getMenu();
        if (menu == null) return;
        UserSession userSession = DataManager.getInstance().getLoginSession();
        boolean visible = userSession.isLogin() && !TextUtils.equals(viewModel.getUserProfile().getUid(), userSession.getUid());
        MenuItem messagesItem = menu.findItem(R.id.action_messages);
        if (messagesItem != null && visible) {
            messagesItem.setVisible(true);
        }
        MenuItem blackListItem = menu.findItem(R.id.action_black_list);
        if (blackListItem != null && visible) {
            blackListItem.setVisible(true);
        }
        MenuItem reportItem = menu.findItem(R.id.action_report);
        if (reportItem != null && visible) {
            reportItem.setVisible(true);
        }
        MenuItem shareItem = menu.findItem(R.id.action_share);
        if (shareItem != null && visible) {
            shareItem.setVisible(true);
        }
    }

    /**
     * Needs a bound profile, since tabTypes and the fragment uids come from it. It runs at most
     * once.
     */
    private void setupViewPager() {
        if (viewModel.getUserProfile() == null) return;
        if (tabsInitialized) return;
        tabsInitialized = true;
        pagerAdapter = new TabPagerAdapter(getFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.addOnPageChangeListener(createPageChangeListener());
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        ThemeUtils.setupToolbar(new ToolbarHelper(binding.toolbar));
        // Runs after setupWithViewPager so that the tabs whose labels it changes already exist.
        updateTabCounts();
        // The tab strip is the TabLayout's first child. Tapping the already-selected tab while the
        // pager is idle scrolls a visible Refreshable fragment to the top. The callback reports
        // true only in that case.
        ViewUtils.setChildClickCallback(binding.tabLayout.getChildAt(0), new ViewUtils.ClickCallback() {
            @Override
            public boolean handleClick(View v) {
                ViewGroup group = (ViewGroup) v.getParent();
                int index = group.indexOfChild(v);
                boolean dispatched = false;
                if (binding.viewPager.getCurrentItem() == index &&
                        binding.viewPager.getCurrentState() == ViewPager.SCROLL_STATE_IDLE) {
                    Fragment tabFragment = getTabFragment(index);
                    if (tabFragment instanceof Refreshable && tabFragment.isVisible()) {
                        dispatched = true;
                        ((Refreshable) tabFragment).scrollToTop(true);
                    }
                }
                return dispatched;
            }
        });
        // Tapping the toolbar scrolls the current tab's visible Refreshable fragment to the top,
        // whatever the pager's scroll state.
        ViewUtils.setClickCallback(binding.toolbar, new ViewUtils.ClickCallback() {
            @Override
            public boolean handleClick(View v) {
                int currentItem = binding.viewPager.getCurrentItem();
                Fragment tabFragment = getTabFragment(currentItem);
                boolean dispatched = false;
                if (tabFragment instanceof Refreshable && tabFragment.isVisible()) {
                    dispatched = true;
                    ((Refreshable) tabFragment).scrollToTop(true);
                }
                return dispatched;
            }
        });
    }

    /**
     * Unwraps one level of RuntimeException cause first. A ClientException whose message is an
     * http(s) URL opens that URL and closes this screen. Any other ClientException message is
     * shown through the view model. All other errors get a dialog.
     */
    private void handleLoadError(Throwable e) {
        if (e instanceof RuntimeException && e.getCause() != null) {
            e = e.getCause();
        }
        if (e instanceof ClientException) {
            String url = e.getMessage();
            if (url != null && (url.startsWith("https://") || url.startsWith("http://"))) {
                ActionManager.openUrl(getActivity(), url);
                finish();
            } else {
                viewModel.setErrorMessage(e.getMessage());
            }
        } else {
            ErrorDialogs.showError(getActivity(), e);
        }
    }

    /**
     * Order is: feeds; developer apps only when isDeveloper > 0; replies only for an admin viewer;
     * then five fixed tabs. That gives 6 to 8 tabs. Example: a non-developer seen by a non-admin
     * has feeds, follow, album, discovery, rating, wallpaper, so album is at index 2. Because
     * positions shift with these two checks, restored fragments are matched by tag.
     */
    private List<Integer> buildTabTitleIds(UserProfile userProfile) {
        List<Integer> list = new ArrayList<>();
        list.add(R.string.str_user_space_feeds);
        if (userProfile.getIsDeveloper() > 0) {
            list.add(R.string.str_user_space_developer_app);
        }
        if (DataManager.getInstance().getLoginSession().isAdmin()) {
            list.add(R.string.title_reply);
        }
        list.add(R.string.str_user_space_apk_follow);
        list.add(R.string.str_user_space_album);
        list.add(R.string.str_user_space_discovery);
        list.add(R.string.str_user_space_apk_rating);
        list.add(R.string.str_coolapker_wallpaper);
        return list;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // May store null when nothing has loaded yet. loadUserProfile then falls back to the
        // intent extra.
        outState.putParcelable("EXTRA_MODEL", viewModel.getUserProfile());
    }

    /**
     * Feeds and discovery share the UserFeedListFragment class and differ only by the presenter
     * bound afterwards. The reply, follow and developer tabs receive the uid through newInstance.
     * An id with no case throws.
     */
    private Fragment createTabFragment(int index) {

        RefreshRecyclerFragment fragment;
        switch (tabTypes.get(index)) {
            case R.string.str_user_space_feeds:
            case R.string.str_user_space_discovery:
                UserFeedListFragment userFeedListFragment = UserFeedListFragment.newInstance();
                fragment = userFeedListFragment;
                break;
            case R.string.title_reply:
                fragment = UserSpaceReplyListFragment.newInstance(viewModel.getUserProfile().getUid());
                break;
            case R.string.str_user_space_apk_rating:
                UserRatingFragment userRatingFragment = UserRatingFragment.newInstance();
                fragment = userRatingFragment;
                break;
            case R.string.str_user_space_album:
                AlbumListFragment albumListFragment = AlbumListFragment.newInstance();
                fragment = albumListFragment;
                break;
            case R.string.str_user_space_apk_follow:
                fragment = DemoFragment.newInstance(viewModel.getUserProfile().getUid());
                break;
            case R.string.str_user_space_developer_app:
                fragment = DeveloperAppListFragment.newInstance(viewModel.getUserProfile().getUid());
                break;
            case R.string.str_coolapker_wallpaper:
                PictureTagListFragment pictureTagListFragment = PictureTagListFragment.newInstance("newest");
                fragment = pictureTagListFragment;
                break;
            default:
                throw new RuntimeException("unknown position " + index);

        }
        // New fragments get their presenter here, the same way restoreFragments rebinds recreated
        // ones.
        bindFragmentArguments(fragment, index);
        return fragment;
    }

    /**
     * The casts assume the fragment classes chosen in createTabFragment for each id. Reply and
     * developer-app tabs fall to the default branch, so no presenter is set for them here.
     */
    private void bindFragmentArguments(Fragment fragment, int index) {
        String targetUid = viewModel.getUserProfile().getUid();
        switch (tabTypes.get(index)) {
            case R.string.str_user_space_feeds:
                FeedListFragment feedListFragment = (FeedListFragment) fragment;
                feedListFragment.setPresenter(new UserFeedCallback(feedListFragment, targetUid));
                break;
            case R.string.str_user_space_discovery:
                FeedListFragment discoveryFragment = (FeedListFragment) fragment;
                discoveryFragment.setPresenter(new UserFeedListHolder(discoveryFragment, targetUid));
                break;
            case R.string.str_user_space_apk_rating:
                UserRatingFragment userRatingFragment = (UserRatingFragment) fragment;
                userRatingFragment.setPresenter(new UserRatingCallback(userRatingFragment, targetUid));
                break;
            case R.string.str_user_space_album:
                AlbumListFragment albumListFragment = (AlbumListFragment) fragment;
                albumListFragment.setPresenter(new AlbumListCallback(albumListFragment, targetUid));
                break;
            case R.string.str_user_space_apk_follow:
                DemoFragment demoFragment = (DemoFragment) fragment;
                demoFragment.setPresenter(new FollowAppLoader(demoFragment, targetUid));
                break;
            case R.string.str_coolapker_wallpaper:
                PictureTagListFragment pictureTagListFragment = (PictureTagListFragment) fragment;
                pictureTagListFragment.setPresenter(new WallpaperTagCallback(pictureTagListFragment, targetUid));
                break;
            default:
                break;
        }
    }

    /**
     * A tab's label becomes its title formatted with the count, only when the count is above 0.
     * Otherwise the plain title from getPageTitle stays. The wallpaper tab has no case, so its
     * count stays 0 and its label never changes.
     */
    private void updateTabCounts() {
        UserProfile userProfile = viewModel.getUserProfile();
        for (int i = 0; i < tabTypes.size(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab != null) {
                int tabCount = 0;
                switch (tabTypes.get(i)) {
                    case R.string.str_user_space_feeds:
                        tabCount = userProfile.getFeedNum();
                        break;
                    case R.string.str_user_space_developer_app:
                        tabCount = userProfile.getApkDevNum();
                        break;
                    case R.string.title_reply:
                        tabCount = userProfile.getReplyNum();
                        break;
                    case R.string.str_user_space_discovery:
                        tabCount = userProfile.getDiscoveryNum();
                        break;
                    case R.string.str_user_space_apk_rating:
                        tabCount = userProfile.getApkRatingNum();
                        break;
                    case R.string.str_user_space_album:
                        tabCount = userProfile.getAlbumNum();
                        break;
                    case R.string.str_user_space_apk_follow:
                        tabCount = userProfile.getApkFollowNum();
                        break;
                }
                if (tabCount > 0) {
                    tab.setText(FileSizeFormatter.format(getString(tabTypes.get(i)), tabCount));
                }
            }
        }
    }

    /**
     * Asks the adapter for the fragment at this position. It needs pagerAdapter, so it may only be
     * called after setupViewPager.
     */
    public Fragment getTabFragment(int index) {
        return (Fragment) pagerAdapter.instantiateItem(binding.viewPager, index);
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before super stops a late profile result from binding into a destroyed
        // screen.
        RxUtils.unsubscribe(subscription);
        super.onDestroy();
        if (sharedTransition != null) {
            // The listener is removed from both the window's enter transition and the kept
            // reference before both are cleared.
            getWindow().getSharedElementEnterTransition().removeListener(transitionListener);
            sharedTransition.removeListener(transitionListener);
            transitionListener = null;
            sharedTransition = null;
        }
    }

    @Override
    protected void setupStatusBar() {
        KeyboardUtils.applyStatusBar(getActivity());
    }

    @Override
    public void onClick(View v) {
        // Every click target needs the profile, so clicks are ignored until one is bound.
        if (viewModel.getUserProfile() == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.action_view:
                toggleFollow();
                break;
            case R.id.user_avatar_view:
                String url = viewModel.getUserAvatar();
                if (!TextUtils.isEmpty(url)) {
                    // Example: an avatar URL ending "a_small.jpg" opens as "a_big.jpg". The
                    // original URL is passed too.
                    String largeUrl = url.replace("_middle", "_big").replace("_small", "_big");
                    ActionManager.startPhotoViewActivity(binding.bgImage, largeUrl, url);
                }
                break;
            case R.id.fans_view:
                String fansListTitle = getString(R.string.str_user_fans_list, viewModel.getUserName());
                ActionManager.startUserFansListActivity(getActivity(), viewModel.getUserProfile().getUid(), fansListTitle);
                break;
            case R.id.follow_view:
                String followListTitle = getString(R.string.str_user_follow_list, viewModel.getUserName());
                ActionManager.startUserFollowListActivity(getActivity(), viewModel.getUserProfile().getUid(), followListTitle);
                break;
            case R.id.message_view:
                UserProfile user = viewModel.getUserProfile();
                ActionManager.startChatActivity(getActivity(), user.getUid(), user.getUserName());
                break;
        }

    }

    /**
     * Requires a login and sends others to the login screen. The followed flag is flipped before
     * the request, and onError flips it back. doOnTerminate clears followInProgress on both
     * success and error.
     */
    private void toggleFollow() {
        UserSession userSession = DataManager.getInstance().getLoginSession();
        if (!userSession.isLogin()) {
            ActionManager.startLoginActivity(getActivity());
            return;
        }
        if (followInProgress) {
            return;
        }
        followInProgress = true;
        Observable<Result<Integer>> backgroundObservable;
        if (viewModel.isFollowed()) {
            viewModel.setFollowed(false);
            backgroundObservable = presenter.unfollowUser(viewModel.getUserProfile().getUid());
        } else {
            viewModel.setFollowed(true);
            backgroundObservable = presenter.followUser(viewModel.getUserProfile().getUid());
        }
        backgroundObservable
                .observeOn(RxUtils.mainThreadScheduler())
                .subscribeOn(RxUtils.ioScheduler())
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        followInProgress = false;
                    }
                })
                .subscribe(new DefaultSubscriber<Result<Integer>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ErrorDialogs.showError(UserSpaceActivity.this.getActivity(), e);
                        // While the request runs, further toggles are blocked, so the current flag
                        // is still the one set before the request; flipping it restores the prior
                        // state.
                        viewModel.setFollowed(!viewModel.isFollowed());
                    }
                });
    }


    /**
     * Each time the pager comes to rest, the current page's fragment, if visible and an
     * InitializableFragment, gets initData. A page can therefore receive it more than once.
     */
    private ViewPager.OnPageChangeListener createPageChangeListener() {
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    int index = binding.viewPager.getCurrentItem();
                    Logger.debug("Try to init fragment, index: %s", index);
                    Fragment fragment = getTabFragment(index);
                    if (fragment.isVisible() && fragment instanceof InitializableFragment) {
                        InitializableFragment initializable = (InitializableFragment) fragment;
                        Logger.verbose("Invoke %s's initData", initializable.getClass().getSimpleName());
                        initializable.initData();
                    }
                }
            }
        };
    }

    /**
     * Empty override, so this feed list does nothing on blocked-user events.
     */
    public static class UserFeedListFragment extends FeedListFragment {
        public static UserFeedListFragment newInstance() {
            Bundle bundle = new Bundle();
            UserFeedListFragment fragment = new UserFeedListFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public void onUserBlockedEvent(UserBlockedEvent event) {
        }
    }

    public static class UserSpaceReplyListFragment extends UserReplyListFragment {
        // Its own, so the tab gets this class and not the base's.
        public static UserSpaceReplyListFragment newInstance(String uid) {
            return withUid(new UserSpaceReplyListFragment(), uid);
        }

        /**
         * Empty override, so the reply list does nothing on blocked-user events.
         */
        @Override
        @Subscribe
        public void onUserBlockedEvent(UserBlockedEvent event) {
        }
    }

    /**
     * All answers come from tabTypes. getCount returns 0 while it is null. POSITION_NONE tells the
     * pager that no existing item keeps its position when the data set changes.
     */
    class TabPagerAdapter extends TabFragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment createFragment(int position) {
            return createTabFragment(position);
        }

        @Override
        public String getFragmentTag(int position) {
            // The tag equals the tab's title string. restoreFragments looks fragments up by the
            // same string.
            return getString(tabTypes.get(position));
        }

        @Override
        public int getCount() {
            return tabTypes != null ? tabTypes.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(tabTypes.get(position));
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    /**
     * Drives the header from the app bar offset: it fades the cover container, shows or hides the
     * info row, and blends the tab colours. At the fully expanded or collapsed ends the colours
     * apply at once. In between they are posted to the handler, with any earlier pending post
     * removed.
     */
    private class AppBarColorListener implements AppBarLayout.OnOffsetChangedListener, Runnable {

        /**
         * Starts at 0, so an initial offset of 0 (fully expanded) is skipped as unchanged.
         */
        int lastOffset;
        /**
         * Handler() binds to the creating thread's looper: the main thread, since this is created
         * from onCreate.
         */
        Handler handler = new Handler();

        @Override
        public void onOffsetChanged(AppBarLayout layout, int offset) {
            if (!binding.tabLayout.isShown()) return;
            if (offset == lastOffset) return;
            lastOffset = offset;
            // 1 when expanded, falling to 0 when collapsed. For example, range 400 and offset -380
            // give 0.05.
            float scrollRatio = 1f + ((float) offset / binding.appBarLayout.getTotalScrollRange());
            binding.bgImageContainer.setAlpha(scrollRatio);
            // The gap between 0.05 and 0.1 leaves the state unchanged, so small moves near the top
            // do not toggle the info row back and forth.
            if (scrollRatio >= 0.1) {
                if (!binding.infoView.isShown()) {
                    binding.tabContainer.setElevation(0);
                    binding.infoView.setVisibility(View.VISIBLE);
                }
            } else if (scrollRatio < 0.05) {
                if (binding.infoView.isShown()) {
                    binding.tabContainer.setElevation(DimenUtils.dpToPx(getActivity(), 4.0F));
                    binding.infoView.setVisibility(View.GONE);
                }

            }
            handler.removeCallbacks(this);
            // The ends apply synchronously so the final colours are exact. Intermediate updates
            // are posted only when the tab container has no layout request pending.
            if (scrollRatio == 1 || scrollRatio == 0) {
                run();
            } else if (!binding.tabContainer.isLayoutRequested()) {
                handler.post(this);
            }
        }

        // blend the tab colors between the expanded and collapsed states
        @Override
        public void run() {
            // Recomputed from lastOffset, so a posted run uses the newest offset, not the one that
            // posted it.
            float scrollRatio = 1f + ((float) lastOffset / binding.appBarLayout.getTotalScrollRange());
            binding.tabContainer.setBackgroundColor(
                    ColorUtils.blend(scrollRatio, startColors[0], endColors[0])
            );
            binding.tabLayout.setTabTextColors(
                    ColorUtils.blend(scrollRatio, startColors[1], endColors[1]),
                    ColorUtils.blend(scrollRatio, startColors[2], endColors[2])
            );
            binding.tabLayout.setSelectedTabIndicatorColor(
                    ColorUtils.blend(scrollRatio, startColors[3], endColors[3])
            );
        }

        /**
         * Index 0 is the tab background, 1 the tab text, 2 the selected text and 3 the indicator,
         * each blended with the same index in endColors. Field initializers run at construction,
         * so the theme colours are read once.
         */
        int[] startColors = new int[]{
                AppContext.getAppTheme().getColorPrimary(),
                ThemeUtils.getAttrColor(UserSpaceActivity.this.getActivity(), R.attr.tabLayoutTextColor),
                ThemeUtils.getAttrColor(UserSpaceActivity.this.getActivity(), R.attr.tabLayoutSelectedTextColor),
                AppContext.getAppTheme().getTabIndicatorColor(UserSpaceActivity.this.getActivity())};

        int[] endColors = new int[]{
                AppContext.getAppTheme().getContentBackgroundColor(),
                AppContext.getAppTheme().getTextColorSecondary(),
                AppContext.getAppTheme().getTextColorSecondary(),
                AppContext.getAppTheme().getColorAccent()
        };

    }
}
