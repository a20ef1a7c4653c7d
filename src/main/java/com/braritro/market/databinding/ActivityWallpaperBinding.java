/*
 * Binds a feed to the wallpaper screen: the constructor locates the twelve views of the layout,
 * and each rebind pass copies the feed's middle-size picture, label and recommend value into the
 * header image, the label and two badge views. A long bit mask of dirty flags, guarded by the
 * instance lock, records what must be rebound. executeBindings takes and clears that mask, runs
 * the feed block when either low bit (mask 0x3) is set, and applies the progress-bar tint only on
 * the full-refresh bit 0x2 that invalidateAll sets. bind is the checked entry point; it verifies
 * the root view's layout tag before constructing.
 */
package com.braritro.market.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.binding.ColorBindingAdapter;
import com.braritro.market.binding.ImageBindingAdapter;
import com.braritro.market.model.Feed;

public class ActivityWallpaperBinding extends android.databinding.ViewDataBinding {

    public final AppBarLayout appBar;
    public final FrameLayout coolpicViewRecycler;
    public final TextView featuredView;
    public final FrameLayout headerView;
    public final TextView labelView;
    public final TextView recommendView;
    public final TextView setWallpaperView;
    private final CoordinatorLayout coordinatorLayout;
    /**
     * Starts at -1, so every bit reads as dirty until the constructor's invalidateAll narrows it
     * to 0x2; hasPendingBindings is true for any nonzero value.
     */
    private long mDirtyFlags = -1L;
    public final ProgressBar progressBar;
    public final Toolbar toolbar;
    public final CollapsingToolbarLayout toolbarLayout;
    public final ImageView wallpaperImage;
    /**
     * Read once per pass into a local. When it is null, every feed-derived value keeps its
     * default: the picture URL and label stay null and recommend stays 0, so both badges are
     * hidden.
     */
    private Feed mFeed;
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 6 to 11 of the bindings array, while slots 0 to 5 are found through
     * binding tags. The static block below fills it when the class is initialized, before any
     * instance exists.
     */
    private static final SparseIntArray sViewsWithIds;

    public ActivityWallpaperBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Twelve slots in all. Views with no expressions are located by id through sViewsWithIds,
        // and the rest are located through their binding tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[6];
        this.coolpicViewRecycler = (FrameLayout) bindings[11];
        this.wallpaperImage = (ImageView) bindings[1];
        // Clears the binding tag that mapBindings used to locate the view.
        this.wallpaperImage.setTag(null);
        this.headerView = (FrameLayout) bindings[8];
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[5];
        this.progressBar.setTag(null);
        this.featuredView = (TextView) bindings[4];
        this.featuredView.setTag(null);
        this.recommendView = (TextView) bindings[3];
        this.recommendView.setTag(null);
        this.setWallpaperView = (TextView) bindings[9];
        this.labelView = (TextView) bindings[2];
        this.labelView.setTag(null);
        this.toolbar = (Toolbar) bindings[10];
        this.toolbarLayout = (CollapsingToolbarLayout) bindings[7];
        setRootTag(root);
        // Sets the full-refresh bit and schedules the first pass, so the views are filled from the
        // current state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask instead of ORing into it. Any partial bits are superseded, because
            // bit 0x2 alone already makes every block in executeBindings run.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered (the constructor passes 0 to super), so no field
        // change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock. A change that arrives during this pass sets fresh
            // bits and is picked up by the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        int featuredViewVISIBLEGONE = 0;
        String middleSizePicMFeedWallpaperImage = null;
        boolean mFeedRecommend2 = false;
        String mFeedLabel = null;
        int mFeedRecommend = 0;
        int recommendViewVISIBLEGONE = 0;
        Feed Feed = mFeed;
        boolean mFeedRecommend2Int2 = false;

        // Runs for the feed bit or the full-refresh bit. With recommend 2, both badges are
        // visible; with 1, only recommendView shows; with 0 or a negative value, both are hidden.
        if ((dirtyFlags & 0x3L) != 0) {

                if (Feed != null) {
                    // read feed.middleSizePic
                    middleSizePicMFeedWallpaperImage = Feed.getMiddleSizePic();
                    // read feed.recommend
                    mFeedRecommend = Feed.getRecommend();
                    // read feed.label
                    mFeedLabel = Feed.getLabel();
                }


                // read feed.recommend == 2
                mFeedRecommend2 = (mFeedRecommend) == (2);
                // read feed.recommend > 0
                mFeedRecommend2Int2 = (mFeedRecommend) > (0);
            // Branch bits 0x10 and 0x20, and 0x4 and 0x8 below, go only into the local copy to
            // record which side of each condition was taken. They are not written back to
            // mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(mFeedRecommend2) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(mFeedRecommend2Int2) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read feed.recommend == 2 ? View.VISIBLE : View.GONE
                featuredViewVISIBLEGONE = ((mFeedRecommend2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read feed.recommend > 0 ? View.VISIBLE : View.GONE
                recommendViewVISIBLEGONE = ((mFeedRecommend2Int2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // The picture URL is null when there is no feed; the placeholder drawable resource
                // is passed alongside it.
                ImageBindingAdapter.loadImage(this.mBindingComponent, this.wallpaperImage, middleSizePicMFeedWallpaperImage, null, R.drawable.img_app_thumbnail_placeholder_2_3, 0, false, null, null, null, null, null, null, null, null, null, true, null, null);
            this.featuredView.setVisibility(featuredViewVISIBLEGONE);
            this.recommendView.setVisibility(recommendViewVISIBLEGONE);
            TextViewBindingAdapter.setText(this.labelView, mFeedLabel);
        }
        // The accent tint for the progress bar depends on no variable, so it is applied only on a
        // full refresh.
        if ((dirtyFlags & 0x2L) != 0) {

                ColorBindingAdapter.setThemeColor(this.progressBar, "colorAccent");
        }
    }
    public static ActivityWallpaperBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a root view whose tag is not this layout's, throwing a RuntimeException that
        // shows the tag it found.
        if (!"layout/activity_wallpaper_beta_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWallpaperBinding(bindingComponent, view);
    }
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 6);
        sViewsWithIds.put(R.id.toolbar_layout, 7);
        sViewsWithIds.put(R.id.header_view, 8);
        sViewsWithIds.put(R.id.set_wallpaper_view, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.coolpic_view_recycler, 11);
    }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  // This binding declares no variables, so every id is refused.
  return false;
 }
}
