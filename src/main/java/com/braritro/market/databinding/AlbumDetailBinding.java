/*
 * Binds an album detail layout to three variables: an AlbumViewModel, an ItemPresenter and a click
 * listener. Setters and view-model property changes only set bits in dirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object's lock. It then reads
 * only the view-model getters whose bits are set, and pushes the results into the background
 * image, title, subtitle, theme colours and the visibility of the content, loading and tab views.
 * The constructor maps all 21 views before invalidateAll marks everything for the first pass, and
 * setVariable routes generic variable ids to the typed setters.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.app.ItemPresenter;
import com.braritro.market.binding.ClickBindingAdapter;
import com.braritro.market.binding.ColorBindingAdapter;
import com.braritro.market.binding.ImageBindingAdapter;
import com.braritro.market.view.album.AlbumViewModel;
import com.braritro.market.widget.CommentBar;
import com.braritro.market.widget.slidr.ScrollStateViewPager;

public class AlbumDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views located by resource id; each value is the view's slot in the bindings array, taking
     * slots 12 to 20, while slots 0 to 11 are the views whose tag the constructor resets to null.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.collapsing_toolbar, 12);
        sViewsWithIds.put(R.id.header_container, 13);
        sViewsWithIds.put(R.id.cover_view_mask, 14);
        sViewsWithIds.put(R.id.header_view, 15);
        sViewsWithIds.put(R.id.info_view_container, 16);
        sViewsWithIds.put(R.id.recommend_feed_container, 17);
        sViewsWithIds.put(R.id.toolbar, 18);
        sViewsWithIds.put(R.id.tab_container, 19);
        sViewsWithIds.put(R.id.comment_bar, 20);
    }

    public final AppBarLayout appBarLayout;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final CommentBar commentBar;

    public final CoordinatorLayout coordinatorLayout;

    public final ImageView coverImage;

    public final View coverViewMask;

    public final LinearLayout headerContainer;
    public final LinearLayout headerViewContainer;

    public final View infoView;

    public final LinearLayout infoViewContainer;

    public final ProgressBar loadingProgress;

    public final LinearLayout recommendFeedContainer;

    public final View recommendView;

    public final FrameLayout tabContainer;

    public final TabLayout tabLayout;

    public final TextView titleText;

    public final Toolbar toolbar;

    public final ImageView userBgImage;

    private ItemPresenter pageContext;
    /**
     * Pending-change bits: 1, 2 and 4 for the view model, presenter and listener, 8 to 128 for
     * single view-model properties, and 256 for a full rebind. It starts with every bit set until
     * the constructor's invalidateAll leaves only 256.
     */
    private long dirtyFlags = -1L;
    private View.OnClickListener clickListener;
    private AlbumViewModel albumViewModel;

    private final LinearLayout bottomContainer;

    public final TextView subtitleText;

    public final ScrollStateViewPager viewPager;

    public AlbumDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed objects; the view model is the only one, registered
        // under local field id 0 in setAlbumViewModel.
        super(bindingComponent, root, 1);
        // Walks the root once and fills a 21-slot array; slots 12 to 20 come from sViewsWithIds,
        // so these indices must match the table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes,
                sViewsWithIds);
        this.userBgImage = (ImageView) bindings[3];
        this.userBgImage.setTag(null);
        this.appBarLayout = (AppBarLayout) bindings[1];
        this.appBarLayout.setTag(null);
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[12];
        this.commentBar = (CommentBar) bindings[20];
        this.coverImage = (ImageView) bindings[2];
        this.coverImage.setTag(null);
        this.coverViewMask = (View) bindings[14];
        this.infoView = (View) bindings[6];
        this.infoView.setTag(null);
        this.recommendView = (View) bindings[7];
        this.recommendView.setTag(null);
        this.headerViewContainer = (LinearLayout) bindings[15];
        this.infoViewContainer = (LinearLayout) bindings[16];
        this.loadingProgress = (ProgressBar) bindings[11];
        this.loadingProgress.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.bottomContainer = (LinearLayout) bindings[10];
        this.bottomContainer.setTag(null);
        this.recommendFeedContainer = (LinearLayout) bindings[17];
        this.tabContainer = (FrameLayout) bindings[19];
        this.tabLayout = (TabLayout) bindings[8];
        this.tabLayout.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.toolbar = (Toolbar) bindings[18];
        this.headerContainer = (LinearLayout) bindings[13];
        this.subtitleText = (TextView) bindings[5];
        this.subtitleText.setTag(null);
        this.viewPager = (ScrollStateViewPager) bindings[9];
        this.viewPager.setTag(null);
        setRootTag(root);
        // Marks the whole layout dirty so the first pass applies theme colours and every text and
        // visibility even before any variable is set.
        invalidateAll();
    }

    public static AlbumDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag string is accepted; any other or null tag throws,
        // because the slot indices above assume this exact layout.
        if (!"layout/album_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AlbumDetailBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags; 256 is in every mask tested by executeBindings,
            // so every binding block runs on the next pass anyway.
            this.dirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the full-rebind bit 256, counts as pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setPageContext(ItemPresenter pageContext) {
        this.pageContext = (ItemPresenter) pageContext;
        synchronized (this) {
            // Bit 2 appears only in mask 271, so a new presenter only re-runs the background image
            // load, which is the one place the presenter is passed.
            this.dirtyFlags |= 2;
        }
        // 52 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 4 is in masks 271 and 260, so a new listener reloads the background image
            // binding and re-attaches the subtitle click.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    public void setAlbumViewModel(AlbumViewModel albumViewModel) {
        // Registers the new view model under local field id 0 before storing it, so its later
        // property changes come back through onFieldChange.
        updateRegistration(0, albumViewModel);
        this.albumViewModel = albumViewModel;
        synchronized (this) {
            // Bit 1 is in every view-model mask, so a new view model refreshes every derived view.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(167);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class the change affects this layout and a rebind is
        // needed; unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeAlbumViewModel((AlbumViewModel) object, fieldId);
        }
        return false;
    }

    // Maps a changed property id of the view model to its dirty flag bit
    private boolean onChangeAlbumViewModel(AlbumViewModel albumViewModel, int fieldId) {
        // Id 0 sets bit 1, the same bit as replacing the view model, so every view-model block
        // re-runs. The other ids each set one bit: 71 to 8 (image), 137 to 64 (content
        // visibility), 10 to 32 (subtitle), 18 to 16 (title) and 81 to 128 (loading).
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            case 71:
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            case 137:
                synchronized (this) {
                    this.dirtyFlags |= 64;
                }
                return true;
            case 10:
                synchronized (this) {
                    this.dirtyFlags |= 32;
                }
                return true;
            case 18:
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            case 81:
                synchronized (this) {
                    this.dirtyFlags |= 128;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and clears the bits under the lock; a change arriving while bindings run
            // sets fresh bits and requests another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int actionViewVisibility = 0;
        String albumActionSubtitle = null;
        ItemPresenter pageContext = this.pageContext;
        // The listener is held as targetViewModel and feeds both the background image load and the
        // subtitle click.
        View.OnClickListener targetViewModel = this.clickListener;
        AlbumViewModel albumViewModel = this.albumViewModel;
        int loadingVisibility = 0;
        int tabVisibility = 0;
        String bg_image = null;
        String albumTitle = null;
        int actionViewVisibility2 = 0;
        boolean albumViewModelLoading = false;
        // 511 covers all nine flag bits. With a null view model every derived value keeps its
        // default of null, false or 0.
        if ((dirtyFlags & 511) != 0) {
            boolean albumViewModelShowActionWrapper = false;
            // 289 = 256 + 32 + 1: the subtitle is re-read on a full rebind, a new view model or
            // property 10.
            if ((dirtyFlags & 289) != 0) {
                if (albumViewModel != null) {
                    albumActionSubtitle = albumViewModel.getSubtitle();
                }
            }
            // 271 = 256 + 8 + 4 + 2 + 1: the URL is also re-read when only the presenter or
            // listener changed, because the image load below needs all three.
            if ((dirtyFlags & 271) != 0) {
                if (albumViewModel != null) {
                    bg_image = albumViewModel.getImageUrl();
                }
            }
            // 385 = 256 + 128 + 1. Example: property 81 sets bit 128, and if isLoading() is true
            // the tabs and pager get 8 (View.GONE) and the progress bar 0 (View.VISIBLE); false
            // gives the reverse.
            if ((dirtyFlags & 385) != 0) {
                if (albumViewModel != null) {
                    albumViewModelLoading = albumViewModel.isLoading();
                }
                if ((dirtyFlags & 385) != 0) {
                    if (albumViewModelLoading) {
                        dirtyFlags |= 4096 | 16384;
                    } else {
                        dirtyFlags |= 2048 | 8192;
                    }
                }
                tabVisibility = albumViewModelLoading ? 8 : 0;
                loadingVisibility = albumViewModelLoading ? 0 : 8;
            }
            // 273 = 256 + 16 + 1: title refreshed on a full rebind, a new view model or property
            // 18.
            if ((dirtyFlags & 273) != 0) {
                if (albumViewModel != null) {
                    albumTitle = albumViewModel.getTitle();
                }
            }
            // 321 = 256 + 64 + 1. When isContentVisible() is true, infoView and recommendView get
            // 0 and bottomContainer gets 8; when it is false they swap, so one side is shown at a
            // time.
            if ((dirtyFlags & 321) != 0) {
                if (albumViewModel != null) {
                    albumViewModelShowActionWrapper = albumViewModel.isContentVisible();
                }
                if ((dirtyFlags & 321) != 0) {
                    if (albumViewModelShowActionWrapper) {
                        dirtyFlags |= 1024 | 65536;
                    } else {
                        dirtyFlags |= 512 | 32768;
                    }
                }
                actionViewVisibility2 = albumViewModelShowActionWrapper ? 0 : 8;
                actionViewVisibility = albumViewModelShowActionWrapper ? 8 : 0;
            }
        }
        if ((dirtyFlags & 271) != 0) {
            // Loads the view-model URL into the background image with a placeholder drawable and
            // hands over the presenter and listener, which is why bits 2 and 4 are in this mask.
            ImageBindingAdapter.loadImage(this.mBindingComponent, this.userBgImage, bg_image, null, R.drawable.ic_image_placeholder_64dp, 0, null, null, null, null, null, null, null, pageContext, null, null, true, null, targetViewModel);
        }
        // Reached only on a full rebind: theme colours are set and the cover is loaded with no
        // URL; no variable change sets bit 256.
        if ((dirtyFlags & 256) != 0) {
            ColorBindingAdapter.setThemeColor(this.appBarLayout, "colorPrimary");
            ImageBindingAdapter.loadImage(this.mBindingComponent, this.coverImage, null, null, 0, 0, null, null, null, null, null, null, null, null, null, true, null, null, null);
            ColorBindingAdapter.setThemeColor(this.loadingProgress, "colorAccent");
        }
        if ((dirtyFlags & 321) != 0) {
            this.infoView.setVisibility(actionViewVisibility2);
            this.recommendView.setVisibility(actionViewVisibility2);
            this.bottomContainer.setVisibility(actionViewVisibility);
        }
        if ((dirtyFlags & 385) != 0) {
            this.loadingProgress.setVisibility(loadingVisibility);
            this.tabLayout.setVisibility(tabVisibility);
            this.viewPager.setVisibility(tabVisibility);
        }
        if ((dirtyFlags & 273) != 0) {
            TextViewBindingAdapter.setText(this.titleText, albumTitle);
        }
        if ((dirtyFlags & 289) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, albumActionSubtitle);
        }
        // 260 = 256 + 4: the subtitle click listener is re-attached only on a full rebind or a new
        // listener.
        if ((dirtyFlags & 260) != 0) {
            ClickBindingAdapter.setOnClickListener(this.subtitleText, targetViewModel, null);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids match those each setter passes to notifyPropertyChanged; unknown ids return false
        // and leave the state untouched.
        switch (variableId) {
            case 52:
                setPageContext((ItemPresenter) variable);
                return true;
            case 31:
                setClickListener((View.OnClickListener) variable);
                return true;
            case 167:
                setAlbumViewModel((AlbumViewModel) variable);
                return true;
        }
        return false;
    }
}
