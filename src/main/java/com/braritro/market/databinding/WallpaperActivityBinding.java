/*
 * Binds a wallpaper screen: a collapsing app bar tinted with the theme's colorPrimary, a
 * RatioImageView loaded from a Feed's middle-size picture through an ImageLoadListener, and a
 * label taken from the feed. executeBindings reads feed and imageOptions, then applies updates by
 * mask of mDirtyFlags. Bit 4 is the full refresh set by invalidateAll, bit 1 affects both the
 * image and the label, and bit 2 affects only the image.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.app.ImageCallback;
import com.braritro.market.app.ImageLoadListener;
import com.braritro.market.app.ItemPresenter;
import com.braritro.market.binding.ColorBindingAdapter;
import com.braritro.market.binding.ImageBindingAdapter;
import com.braritro.market.model.Feed;
import com.braritro.market.widget.RatioImageView;

public class WallpaperActivityBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.set_wallpaper_view, 6);
        // The toolbar, the button and the content frame are located by id and keep their tags,
        // unlike the tag-located views below.
        sViewsWithIds.put(R.id.coolpic_view_recycler, 7);
    }

    public final AppBarLayout appBarLayout;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final FrameLayout contentFrame;
    public final RatioImageView wallpaperImage;
    public final CoordinatorLayout coordinatorLayout;
    public final TextView setWallpaperButton;
    public final TextView labelView;
    public final Toolbar toolbar;

    private long mDirtyFlags = -1L;

    private Feed feed;
    private ImageLoadListener imageOptions;

    public WallpaperActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the coordinator at 0, the app bar at 1, the collapsing toolbar at 2, the
        // image at 3 and the label at 4, then the three id-matched views at 5 to 7.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.appBarLayout = (AppBarLayout) bindings[1];
        this.appBarLayout.setTag(null);
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[2];
        this.collapsingToolbar.setTag(null);
        this.contentFrame = (FrameLayout) bindings[7];
        this.wallpaperImage = (RatioImageView) bindings[3];
        this.wallpaperImage.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.setWallpaperButton = (TextView) bindings[6];
        this.labelView = (TextView) bindings[4];
        this.labelView.setTag(null);
        this.toolbar = (Toolbar) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is inside all three masks (4, 5, 7), so the theme colors, the image and the label
            // are all applied.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String feedUrl = null;
        Feed feed = this.feed;
        String label = null;
        ImageLoadListener imageOptions = this.imageOptions;
        // 7 covers bits 1, 2 and 4; with a null feed, feedUrl stays null and the image call still
        // runs with imageOptions.
        if ((dirtyFlags & 7) != 0) {
            if (feed != null) {
                feedUrl = feed.getMiddleSizePic();
            }
            // 5 combines bits 1 and 4, so the label is re-read for a feed change or a full refresh
            // but not for an options-only change on bit 2.
            if ((dirtyFlags & 5) != 0 && feed != null) {
                label = feed.getLabel();
            }
        }
        // Only a full refresh re-applies the theme colors, since they depend on no variable.
        if ((dirtyFlags & 4) != 0) {
            ColorBindingAdapter.setThemeColor(this.appBarLayout, "colorPrimary");
            ColorBindingAdapter.setThemeColor(this.collapsingToolbar, "colorPrimary");
        }
        // imageOptions goes in as the ImageLoadListener argument, with true in the seventeenth
        // position and no placeholder or presenter.
        if ((dirtyFlags & 7) != 0) {
            ImageBindingAdapter.loadImage(mBindingComponent, this.wallpaperImage, feedUrl, (Drawable) null, 0, 0, (Boolean) null, (Boolean) null, (Boolean) null, (Boolean) null, (Boolean) null, (String) null, imageOptions, (ItemPresenter) null, (ImageCallback) null, (Boolean) null, true, (Boolean) null, (View.OnClickListener) null);
        }
        // The label is null when there is no feed.
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.labelView, label);
        }

    }

    public static WallpaperActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's name is bound; anything else throws.
        if ("layout/activity_wallpaper_0".equals(view.getTag())) {
            return new WallpaperActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  // No variable id is accepted, so every call returns false.
  return false;
 }
}
