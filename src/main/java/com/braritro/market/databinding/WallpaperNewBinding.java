/*
 * Binds a wallpaper detail layout to a Feed and an ImageLoadListener. The feed's middle-size
 * picture is loaded into the CoolPicView, its recommend level toggles two badge views and its
 * label fills a text view. Setters mark bit 0x1 for the feed and 0x2 for the handler, then request
 * a rebind; executeBindings consumes those bits and touches only the views they gate. Nothing is
 * observed, so changes made inside a Feed appear only after setFeed is called again.
 */
package com.braritro.market.databinding;

import android.graphics.drawable.Drawable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.app.ImageCallback;
import com.braritro.market.app.ImageLoadListener;
import com.braritro.market.app.ItemPresenter;
import com.braritro.market.binding.ColorBindingAdapter;
import com.braritro.market.binding.ImageBindingAdapter;
import com.braritro.market.model.Feed;
import com.braritro.market.widget.CoolPicView;

public class WallpaperNewBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final LinearLayout actionInfoView;
    public final AppBarLayout appBar;
    public final CoolPicView coolPicView;
    public final FrameLayout coolPicContainer;
    public final ProgressBar progressBar;
    public final TextView featuredView;
    public final TextView labelView;
    public final TextView recommendView;
    private final CoordinatorLayout rootView;

    /**
     * Not registered for change tracking; it is read only during executeBindings.
     */
    private Feed feed;
    /**
     * Passed as the load listener to the picture load, so replacing it reloads the image.
     */
    private ImageLoadListener actionHandler;
    // Bit set of the bindings that still have to be evaluated
    private long dirtyFlags = -1L;

    public final FrameLayout fakeBgView;
    public final FrameLayout headerBgView;
    public final FrameLayout headerView;
    public final TextView setWallpaperView;
    public final Toolbar toolbar;
    public final CollapsingToolbarLayout toolbarLayout;

    static {
        // Views exposed as fields without expressions occupy slots 6 to 14 and are found by id.
        sViewsWithIds.put(R.id.header_bg_view, 6);
        sViewsWithIds.put(R.id.app_bar, 7);
        sViewsWithIds.put(R.id.toolbar_layout, 8);
        sViewsWithIds.put(R.id.header_view, 9);
        sViewsWithIds.put(R.id.action_info_view, 10);
        sViewsWithIds.put(R.id.set_wallpaper_view, 11);
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.coolpic_view_recycler, 13);
        sViewsWithIds.put(R.id.fake_bg_view, 14);
    }

    /**
     * The parent receives 0 observable slots because neither variable is watched. Fifteen slots
     * are mapped, and only views found through binding tags have those tags cleared.
     */
    public WallpaperNewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.actionInfoView = (LinearLayout) bindings[10];
        this.appBar = (AppBarLayout) bindings[7];
        this.coolPicContainer = (FrameLayout) bindings[13];
        this.coolPicView = (CoolPicView) bindings[1];
        this.coolPicView.setTag(null);
        this.fakeBgView = (FrameLayout) bindings[14];
        this.headerBgView = (FrameLayout) bindings[6];
        this.headerView = (FrameLayout) bindings[9];
        this.rootView = (CoordinatorLayout) bindings[0];
        this.rootView.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.featuredView = (TextView) bindings[5];
        this.featuredView.setTag(null);
        this.recommendView = (TextView) bindings[4];
        this.recommendView.setTag(null);
        this.setWallpaperView = (TextView) bindings[11];
        this.labelView = (TextView) bindings[3];
        this.labelView.setTag(null);
        this.toolbar = (Toolbar) bindings[12];
        this.toolbarLayout = (CollapsingToolbarLayout) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-refresh bit, set alone so the next pass rebinds the image, badges,
            // label and progress colour.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Property id 55 matches setVariable; bit 0x1 reruns the image load and the badge and label
     * updates.
     */
    public void setFeed(Feed Feed) {
        this.feed = Feed;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    /**
     * Bit 0x2 appears only in mask 0x7, so a new handler reloads the picture but leaves the badges
     * and label alone.
     */
    public void setActionHandler(ImageLoadListener ActionHandler) {
        this.actionHandler = ActionHandler;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local ids are ever registered, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so updates made during the pass schedule another
            // pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Feed feed = this.feed;
        String middleSizePic = null;
        int recommend = 0;
        ImageLoadListener actionHandler = this.actionHandler;
        int featuredVisibility;
        String label;
        int recommendVisibility;

        // middleSizePic is read for any of the three bits; a null feed passes a null URL to the
        // image load.
        if ((dirtyFlags & 0x7L) != 0) {
            if (feed != null) {
                middleSizePic = feed.getMiddleSizePic();
            }
            // Badges and label depend only on the feed or a full refresh (mask 0x5).
            if ((dirtyFlags & 0x5L) != 0) {
                if (feed != null) {
                    recommend = feed.getRecommend();
                    label = feed.getLabel();
                } else {
                    label = null;
                }
                int featured;
                // recommend 2 shows both featuredView and recommendView. Any other positive value,
                // such as 1, shows only recommendView. Zero, a negative value or a null feed hides
                // both.
                if (recommend == 2) {
                    featured = 1;
                } else {
                    featured = 0;
                }
                int recommended;
                if (recommend > 0) {
                    recommended = 1;
                } else {
                    recommended = 0;
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (featured != 0) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (recommended != 0) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }
                featuredVisibility = featured != 0 ? View.VISIBLE : View.GONE;
                recommendVisibility = recommended != 0 ? View.VISIBLE : View.GONE;
            } else {
                featuredVisibility = 0;
                label = null;
                recommendVisibility = 0;
            }
        } else {
            featuredVisibility = 0;
            label = null;
            recommendVisibility = 0;
            middleSizePic = null;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // Loads with a placeholder drawable and actionHandler as the load listener.
            ImageBindingAdapter.loadImage(mBindingComponent, this.coolPicView, middleSizePic, (Drawable) null, R.drawable.img_app_thumbnail_placeholder_2_3, 0, Boolean.valueOf(false), (Boolean) null, (Boolean) null, (Boolean) null, (Boolean) null, (String) null, actionHandler, (ItemPresenter) null, (ImageCallback) null, (Boolean) null, Boolean.valueOf(true), (Boolean) null, (View.OnClickListener) null);
        }
        // The progress bar's theme colour is applied by attribute name only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {
            ColorBindingAdapter.setThemeColor(this.progressBar, "colorAccent");
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.featuredView.setVisibility(featuredVisibility);
            this.recommendView.setVisibility(recommendVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, label);
        }
    }
    public static WallpaperNewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's tag is accepted; anything else throws
        // RuntimeException.
        if (!"layout/wallpaper_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WallpaperNewBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 55 and 91 route to the typed setters; unknown ids return false.
        switch (variableId) {
            case 55:
                setFeed((Feed) variable);
                return true;
            case 91:
                setActionHandler((ImageLoadListener) variable);
                return true;
        }
        return false;
    }
}
