/*
 * Binds a topic detail screen, with header, avatar, texts, login button, tabs, progress and
 * floating button, to an observable TopicViewModel plus a click listener and an ItemPresenter. The
 * setters and onFieldChange record what changed as bits in dirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock, reads from the model only the
 * getters whose bits are set, derives visibilities and strings, then pushes them into the affected
 * views. Bit 0x1 means the whole model was replaced, and bit 0x8000, set by invalidateAll, is part
 * of every mask, so a full invalidation refreshes every view. Each observed model property has its
 * own bit, so a change to one refreshes only its own views.
 */
package com.braritro.market.databinding;

import android.view.View;

import com.braritro.market.R;
import com.braritro.market.app.ItemPresenter;
import com.braritro.market.view.topic.TopicViewModel;
import com.braritro.market.widget.slidr.ScrollStateViewPager;

public class TopicDetailBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Id-only views (no expressions) and the array index each is stored at; indices 19 to 25
     * follow the tagged views 0 to 18.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.collapsing_toolbar, 19);
        sViewsWithIds.put(R.id.cover_view_mask, 20);
        sViewsWithIds.put(R.id.info_view_container, 21);
        sViewsWithIds.put(R.id.recommend_feed_container, 22);
        sViewsWithIds.put(R.id.toolbar, 23);
        sViewsWithIds.put(R.id.tab_container, 24);
        sViewsWithIds.put(R.id.view_pager, 25);
    }

    // variables
    private ItemPresenter fragment;
    private android.view.View.OnClickListener clickListener;
    private TopicViewModel topicViewModel;
    /**
     * Low bits: 0x1 model replaced, 0x2 fragment, 0x4 click listener, 0x8 through 0x4000 one per
     * observed model field, 0x8000 full invalidation.
     */
    private long dirtyFlags = -1L;

    public final android.widget.Button loginButton;

    public final android.support.design.widget.AppBarLayout appBarLayout;

    public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbar;

    public final android.widget.ImageView backgroundImage;

    public final android.view.View coverMask;

    public final android.view.View tabDivider;

    public final android.support.design.widget.FloatingActionButton fab;

    public final android.widget.TextView titleText;

    public final android.widget.TextView subtitleText;

    public final android.widget.LinearLayout fabContainer;

    public final android.widget.LinearLayout infoContainer;

    public final android.widget.ProgressBar progressBar;

    public final android.widget.ImageView avatarImage;

    public final android.support.design.widget.CoordinatorLayout coordinatorLayout;

    private final android.view.View loadingView;

    private final android.widget.LinearLayout actionContainer;

    private final android.widget.TextView liveLabel;

    public final android.widget.TextView followText;

    public final android.widget.LinearLayout recommendFeedContainer;

    public final android.widget.FrameLayout tabContainer;

    public final android.support.design.widget.TabLayout tabLayout;

    public final android.widget.TextView footerText;

    public final android.widget.TextView descriptionText;

    public final android.support.v7.widget.Toolbar toolbar;

    public final android.widget.LinearLayout headerContainer;

    public final ScrollStateViewPager viewPager;

    public TopicDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, index 0, which setTopicViewModel fills through updateRegistration.
        super(bindingComponent, root, 1);
        // 26 slots: tagged views fill 0 to 18 and the id table fills 19 to 25.
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.loginButton = ((android.widget.Button) bindings[11]);
        // Clears the tag that mapBindings read to place this view at its index; the id-only views
        // below keep theirs.
        this.loginButton.setTag(null);
        this.appBarLayout = ((android.support.design.widget.AppBarLayout) bindings[1]);
        this.appBarLayout.setTag(null);
        this.collapsingToolbar = ((android.support.design.widget.CollapsingToolbarLayout) bindings[19]);
        this.backgroundImage = ((android.widget.ImageView) bindings[3]);
        this.backgroundImage.setTag(null);
        this.coverMask = ((android.view.View) bindings[20]);
        this.tabDivider = ((android.view.View) bindings[13]);
        this.tabDivider.setTag(null);
        this.fab = ((android.support.design.widget.FloatingActionButton) bindings[18]);
        this.fab.setTag(null);
        this.titleText = ((android.widget.TextView) bindings[7]);
        this.titleText.setTag(null);
        this.subtitleText = ((android.widget.TextView) bindings[8]);
        this.subtitleText.setTag(null);
        this.fabContainer = ((android.widget.LinearLayout) bindings[4]);
        this.fabContainer.setTag(null);
        this.infoContainer = ((android.widget.LinearLayout) bindings[21]);
        this.progressBar = ((android.widget.ProgressBar) bindings[16]);
        this.progressBar.setTag(null);
        this.avatarImage = ((android.widget.ImageView) bindings[5]);
        this.avatarImage.setTag(null);
        this.coordinatorLayout = ((android.support.design.widget.CoordinatorLayout) bindings[0]);
        this.coordinatorLayout.setTag(null);
        this.loadingView = ((android.view.View) bindings[12]);
        this.loadingView.setTag(null);
        this.actionContainer = ((android.widget.LinearLayout) bindings[15]);
        this.actionContainer.setTag(null);
        this.liveLabel = ((android.widget.TextView) bindings[9]);
        this.liveLabel.setTag(null);
        this.followText = ((android.widget.TextView) bindings[10]);
        this.followText.setTag(null);
        this.recommendFeedContainer = ((android.widget.LinearLayout) bindings[22]);
        this.tabContainer = ((android.widget.FrameLayout) bindings[24]);
        this.tabLayout = ((android.support.design.widget.TabLayout) bindings[14]);
        this.tabLayout.setTag(null);
        this.footerText = ((android.widget.TextView) bindings[17]);
        this.footerText.setTag(null);
        this.descriptionText = ((android.widget.TextView) bindings[6]);
        this.descriptionText.setTag(null);
        this.toolbar = ((android.support.v7.widget.Toolbar) bindings[23]);
        this.headerContainer = ((android.widget.LinearLayout) bindings[2]);
        this.headerContainer.setTag(null);
        this.viewPager = ((com.braritro.market.widget.slidr.ScrollStateViewPager) bindings[25]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits rather than ORing them in, since 0x8000 alone already
            // selects every block in executeBindings.
            dirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass clears the flags, and again after any
            // setter or field change.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps numeric variable ids to the typed setters. An unknown id returns false and stores
     * nothing.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 152 :
                // A value of the wrong type fails this cast with ClassCastException.
                setFragment((ItemPresenter) variable);
                break;
            case 31 :
                setClickListener((android.view.View.OnClickListener) variable);
                break;
            case 167 :
                setTopicViewModel((TopicViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setFragment(ItemPresenter fragment) {
        this.fragment = fragment;
        synchronized(this) {
            // 0x2 is only in mask 0x8027, so a new presenter reloads just the avatar image.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            // 0x4 selects the click wiring block and the avatar load, which also takes the
            // listener.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public void setTopicViewModel(TopicViewModel topicViewModel) {
        // Points observable slot 0 at the new model, so its property notifications arrive in
        // onFieldChange as localFieldId 0.
        updateRegistration(0, topicViewModel);
        this.topicViewModel = topicViewModel;
        synchronized(this) {
            // 0x1 is in every model-reading mask, so replacing the model recomputes every
            // model-derived value.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(167);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTopicViewModel((TopicViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a model property id into its dirty bit and returns true so the base class schedules a
     * rebind. Id 0 sets 0x1 and so acts like replacing the whole model. Unknown ids return false
     * and leave the flags unchanged.
     */
    private boolean onChangeTopicViewModel(TopicViewModel TopicViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 82) {
            synchronized(this) {
                    // Id 82 maps to 0x8, which masks 0x8009 and 0x8019 pick up, so it refreshes
                    // the header and the tab visibility.
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 137) {
            synchronized(this) {
                    // Id 137 maps to 0x10, which masks 0x8011 and 0x8019 pick up, so it refreshes
                    // the loading-driven views and the tabs.
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 94) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 150) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 62) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 98) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 123) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 59) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 134) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 92) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock: a change arriving during this pass sets fresh bits
        // and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = null;
        int showLoginViewVisibility = 0;
        java.lang.String subtitleStr = null;
        java.lang.String avatarUrl = null;
        int liveLabelVisibility = 0;
        int loadingViewVisibility = 0;
        java.lang.String followTextStr = null;
        int footerVisibility = 0;
        int progressVisibility = 0;
        int actionContainerVisibility = 0;
        java.lang.String footer = null;
        boolean viewModelShowTabs = false;
        java.lang.String description = null;

        int fabVisibility = 0;
        int topicIsLive = 0;
        boolean viewModelShowHeader = false;
        boolean viewModelShowProgress = false;
        int entityTypeTextVisibility = 0;
        boolean viewModelIsLoading = false;
        boolean viewModelShowLogin = false;
        // Read once into a local so the whole pass sees a single model even if setTopicViewModel
        // runs concurrently. With a null model every getter is skipped and the defaults above
        // apply.
        TopicViewModel viewModel = topicViewModel;
        java.lang.String entityText = null;
        boolean viewModelIsFollowed = false;
        com.braritro.market.model.Topic viewModelEntity = null;
        int headerVisibility = 0;
        // Mask 0x8401 = model replaced, field 123, or full invalidation.
        if ((dirtyFlags & 0x8401L) != 0) {
            if (viewModel != null) {
                // read viewModel.entityText
                entityText = viewModel.getEntityText();
            }


            // read TextUtils.isEmpty(viewModel.entityText)
            boolean viewModelEntityIsEmptyString = android.text.TextUtils.isEmpty(entityText);
            // The bits set below mark only the local snapshot. Of these higher bits, only
            // 0x8000000000L is tested later in this method.
            if ((dirtyFlags & 0x8401L) != 0) {
                    if (viewModelEntityIsEmptyString) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
            }

            // read TextUtils.isEmpty(viewModel.entityText) ? View.GONE : View.VISIBLE
            entityTypeTextVisibility = viewModelEntityIsEmptyString ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // 0x8027 also includes the fragment and listener bits because the avatar loader takes
        // both, so changing either reloads the image with the current URL.
        if ((dirtyFlags & 0x8027L) != 0) {
            if (viewModel != null) {
                // read viewModel.avatar
                avatarUrl = viewModel.getAvatar();
            }
        }
        if ((dirtyFlags & 0x8041L) != 0) {
            if (viewModel != null) {
                // read viewModel.description
                description = viewModel.getDescription();
            }
        }
        if ((dirtyFlags & 0x8009L) != 0) {
            if (viewModel != null) {
                // read viewModel.showHeader
                viewModelShowHeader = viewModel.isShowHeader();
            }
            if ((dirtyFlags & 0x8009L) != 0) {
                    if (viewModelShowHeader) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
            }
            // read viewModel.showHeader ? View.VISIBLE : View.GONE
            headerVisibility = viewModelShowHeader ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0xa001L) != 0) {
            if (viewModel != null) {
                // read viewModel.showProgress
                viewModelShowProgress = viewModel.isShowProgress();
            }
            if ((dirtyFlags & 0xa001L) != 0) {
                    if (viewModelShowProgress) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
            }
            // read viewModel.showProgress ? View.VISIBLE : View.GONE
            progressVisibility = viewModelShowProgress ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x8101L) != 0) {
            if (viewModel != null) {
                // read viewModel.subtitle
                subtitleStr = viewModel.getSubtitle();
            }
        }
        if ((dirtyFlags & 0x9001L) != 0) {
            if (viewModel != null) {
                // read viewModel.showLogin
                viewModelShowLogin = viewModel.isShowLogin();
            }
            if ((dirtyFlags & 0x9001L) != 0) {
                    if (viewModelShowLogin) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
            }
            // read viewModel.showLogin ? View.VISIBLE : View.GONE
            showLoginViewVisibility = viewModelShowLogin ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x8201L) != 0) {
            if (viewModel != null) {
                // read viewModel.entity
                viewModelEntity = viewModel.getEntity();
            }


                if (viewModelEntity != null) {
                    // read viewModel.entity.isLive
                    topicIsLive = viewModelEntity.getIsLive();
                }
            // read viewModel.entity.isLive > 0
            boolean topicIsLive1 = (topicIsLive) > (0);
            if ((dirtyFlags & 0x8201L) != 0) {
                    if (topicIsLive1) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
            }

            // read viewModel.entity.isLive > 0 ? View.VISIBLE : View.GONE
            liveLabelVisibility = topicIsLive1 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x8081L) != 0) {
            if (viewModel != null) {
                // read viewModel.title
                title = viewModel.getTitle();
            }
        }
        if ((dirtyFlags & 0x8801L) != 0) {
            if (viewModel != null) {
                // read viewModel.isFollowed
                viewModelIsFollowed = viewModel.isFollowed();
            }
            if ((dirtyFlags & 0x8801L) != 0) {
                    if (viewModelIsFollowed) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
            }

            // read viewModel.isFollowed ? @string/str_user_space_state_follow : @string/str_user_space_state_unfollow
            followTextStr = viewModelIsFollowed ? loginButton.getResources().getString(R.string.str_user_space_state_follow) : loginButton.getResources().getString(R.string.str_user_space_state_unfollow);
        }
        if ((dirtyFlags & 0x8019L) != 0) {
            if (viewModel != null) {
                // read viewModel.isLoading
                viewModelIsLoading = viewModel.isLoading();
            }
            // The loading-driven views use mask 0x8011, while 0x8019 also covers showHeader's bit
            // because the tab visibility depends on both.
            if ((dirtyFlags & 0x8011L) != 0) {
                    if (viewModelIsLoading) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000000L;
                    }
            }
            if ((dirtyFlags & 0x8019L) != 0) {
                    if (viewModelIsLoading) {
                            // This bit makes the block below reread showHeader when the header
                            // block above did not run. Example: only field 137 changed, so flags
                            // are 0x10; 0x10 & 0x8009 is zero, which skips the first read, but
                            // loading is true, so showHeader is read here and the tabs get its
                            // current value.
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
            }
            // read viewModel.isLoading ? View.GONE : View.VISIBLE
            actionContainerVisibility = viewModelIsLoading ? android.view.View.GONE : android.view.View.VISIBLE;
            // read viewModel.isLoading ? View.VISIBLE : View.GONE
            loadingViewVisibility = viewModelIsLoading ? android.view.View.VISIBLE : android.view.View.GONE;
            // read viewModel.isLoading ? View.VISIBLE : View.INVISIBLE
            fabVisibility = viewModelIsLoading ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            if (viewModel != null) {
                // read viewModel.footer
                footer = viewModel.getFooter();
            }


            // read viewModel.footer == null
            boolean footerNullFooter = (footer) == (null);
            if ((dirtyFlags & 0xc001L) != 0) {
                    if (footerNullFooter) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
            }

            // read viewModel.footer == null ? View.GONE : View.VISIBLE
            footerVisibility = footerNullFooter ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // showHeader is also needed for the tabs when isLoading is set
        if ((dirtyFlags & 0x8000000000L) != 0) {
            if (viewModel != null) {
                // read viewModel.showHeader
                viewModelShowHeader = viewModel.isShowHeader();
            }
            if ((dirtyFlags & 0x8009L) != 0) {
                    if (viewModelShowHeader) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
            }

        }

        int tabDividerAndTabLayoutVisibility = 0;
        if ((dirtyFlags & 0x8019L) != 0) {
            // read viewModel.isLoading ? viewModel.showHeader : false
            if (viewModelIsLoading) {
                viewModelShowTabs = viewModelShowHeader;
            } else {
                viewModelShowTabs = false;
            }

            // read (viewModel.isLoading ? viewModel.showHeader : false) ? View.VISIBLE : View.GONE
            tabDividerAndTabLayoutVisibility = viewModelShowTabs ? android.view.View.VISIBLE : android.view.View.GONE;
            if ((dirtyFlags & 0x8019L) != 0) {
                    if (viewModelShowTabs) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
            }

        }
        if ((dirtyFlags & 0x8801L) != 0) {

            // The login button shows the follow or unfollow string, and its visibility is set
            // separately below from showLogin.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.loginButton, followTextStr);
        }
        if ((dirtyFlags & 0x9001L) != 0) {

            this.loginButton.setVisibility(showLoginViewVisibility);
        }
        // The same listener, or null, is attached to all five views whenever a new listener is
        // set.
        if ((dirtyFlags & 0x8004L) != 0) {

            com.braritro.market.binding.ClickBindingAdapter.setOnClickListener(this.loginButton, clickListener, (null));
            com.braritro.market.binding.ClickBindingAdapter.setOnClickListener(this.fab, clickListener, (null));
            com.braritro.market.binding.ClickBindingAdapter.setOnClickListener(this.titleText, clickListener, (null));
            com.braritro.market.binding.ClickBindingAdapter.setOnClickListener(this.subtitleText, clickListener, (null));
            com.braritro.market.binding.ClickBindingAdapter.setOnClickListener(this.followText, clickListener, (null));
        }
        // These calls use no model data, so they run only after invalidateAll, including the first
        // pass after construction.
        if ((dirtyFlags & 0x8000L) != 0) {

            com.braritro.market.binding.ColorBindingAdapter.setThemeColor(this.appBarLayout, "colorPrimary"
                    );
            // The background image gets no URL here; true is the only non-null, non-zero option
            // passed.
            com.braritro.market.binding.ImageBindingAdapter.loadImage(mBindingComponent, this.backgroundImage, (null), (null), 0, 0, (null), (null), (null), (null), (null), (null), (null), (null), (null), true, (null), (null), (null));
            com.braritro.market.binding.ColorBindingAdapter.setThemeColor(this.fab, "colorAccent"
                    );
            com.braritro.market.binding.ColorBindingAdapter.setThemeColor(this.progressBar, "colorAccent"
                    );
        }
        if ((dirtyFlags & 0x8019L) != 0) {

            this.tabDivider.setVisibility(tabDividerAndTabLayoutVisibility);
            this.tabLayout.setVisibility(tabDividerAndTabLayoutVisibility);
        }
        if ((dirtyFlags & 0x8011L) != 0) {

            this.fab.setVisibility(fabVisibility);
            this.fabContainer.setVisibility(fabVisibility);
            this.loadingView.setVisibility(loadingViewVisibility);
            this.actionContainer.setVisibility(actionContainerVisibility);
        }
        if ((dirtyFlags & 0x8081L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 0x8101L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitleStr);
        }
        if ((dirtyFlags & 0xa001L) != 0) {

            this.progressBar.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x8027L) != 0) {

            // Reloaded whenever the model, its avatar field, the presenter or the listener
            // changes; the placeholder drawable is passed in.
            com.braritro.market.binding.ImageBindingAdapter.loadImage(mBindingComponent, this.avatarImage, avatarUrl, (null), R.drawable.ic_image_placeholder_64dp, 0, (null), (null), (null), (null), (null), (null), (null), fragment, (null), (null), true, (null), clickListener);
        }
        if ((dirtyFlags & 0x8201L) != 0) {

            this.liveLabel.setVisibility(liveLabelVisibility);
        }
        if ((dirtyFlags & 0x8401L) != 0) {

            this.followText.setVisibility(entityTypeTextVisibility);
            // The same entity text that decides visibility is rendered through the HTML text
            // adapter with the color name white.
            com.braritro.market.binding.TextBindingAdapter.setHtmlText(this.followText, entityText, (null), "white", (null), (null));
        }
        if ((dirtyFlags & 0xc001L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, footer);
            this.footerText.setVisibility(footerVisibility);
        }
        if ((dirtyFlags & 0x8041L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, description);
        }
        if ((dirtyFlags & 0x8009L) != 0) {

            this.headerContainer.setVisibility(headerVisibility);
        }
    }
    public static TopicDetailBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, including null, throws.
        if (!"layout/topic_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TopicDetailBinding(bindingComponent, view);
    }

}
