/*
 * Paints an album screen's status-bar view and toolbar with the theme's "colorPrimary", and
 * exposes the app bar, coordinator layout and list container by id. The only state is bit 1, set
 * by invalidateAll. Because the constructor calls invalidateAll, the colors are applied on the
 * first pass and again after any later invalidateAll.
 */
package com.braritro.market.databinding;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.braritro.market.R;
import com.braritro.market.binding.ColorBindingAdapter;

public class AlbumViewBinding extends android.databinding.ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    public final FrameLayout albumListContent;
    public final AppBarLayout appBarLayout;
    public final CoordinatorLayout coordinatorLayout;
    private final FrameLayout mboundView0;
    public final View statusBarView;
    public final Toolbar toolbar;
    private long mDirtyFlags = -1L;

    static {
        // Slots 3–5 are found by id rather than by tag, so those views keep their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_content, 3);
        sViewsWithIds.put(R.id.app_bar, 4);
        sViewsWithIds.put(R.id.album_list_content, 5);
    }

    public AlbumViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 is the root, 1 the toolbar and 2 the status-bar view (all found by tag),
        // and 3–5 are found by id.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.albumListContent = ((FrameLayout) bindings[5]);
        this.appBarLayout = ((AppBarLayout) bindings[4]);
        this.statusBarView = ((View) bindings[2]);
        this.statusBarView.setTag(null);
        this.coordinatorLayout = ((CoordinatorLayout) bindings[3]);
        this.mboundView0 = ((FrameLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.toolbar = ((Toolbar) bindings[1]);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag, and both color calls test it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Colors are resolved by theme attribute name, so the views follow whatever theme the
        // context supplies.
        if ((dirtyFlags & 0x1L) != 0L)
            ColorBindingAdapter.setThemeColor(this.statusBarView, "colorPrimary");
        if ((dirtyFlags & 0x1L) != 0L)
            ColorBindingAdapter.setThemeColor(this.toolbar, "colorPrimary");
    }

    public static AlbumViewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/album_view_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

        return new AlbumViewBinding(bindingComponent, view);
    }

 /**
  * This layout declares no variables, so every id is refused.
  */
 @Override
 public boolean setVariable(int variableId, Object variable) {
  return false;
 }
}
