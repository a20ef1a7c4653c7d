/*
 * Holds typed references to a coordinator layout with an app bar, a toolbar, a spacer and a view
 * pager, and colors the app bar through the theme color adapter. The only dirty bit, 0x1, is set
 * only by invalidateAll. So the color is applied once after construction and again after each
 * invalidateAll, and the other views are left for callers to drive through the public fields.
 */
package com.braritro.market.databinding;

import com.braritro.market.R;

public class TabLayoutBinding extends android.databinding.ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Id-only views sit in slots 2 to 4; slots 0 and 1 are the tagged coordinator layout and app
    // bar.
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.tabs, 3);
    sViewsWithIds.put(R.id.view_pager, 4);
  }
  // views
  public final android.support.design.widget.AppBarLayout appBarLayout;
  public final android.support.design.widget.CoordinatorLayout coordinatorLayout;
  public final android.widget.Space spaceView;
  public final android.support.v7.widget.Toolbar toolbar;
  public final com.braritro.market.widget.slidr.ScrollStateViewPager viewPager;
  // General variables
  private long mDirtyFlags = -1L;

  public TabLayoutBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root, 0);
    // Five views in total, indices 0 to 4.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[1];
    this.appBarLayout.setTag(null);
    this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
    this.coordinatorLayout.setTag(null);
    this.spaceView = (android.widget.Space) bindings[3];
    this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
    this.viewPager = (com.braritro.market.widget.slidr.ScrollStateViewPager) bindings[4];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is both the only dirty bit and the full-rebind bit.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock so a rebind request arriving mid-pass
            // is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {

            // Passes the fixed key "colorPrimary" to the color adapter; no variable feeds this, so
            // it changes only on a full rebind.
            com.braritro.market.binding.ColorBindingAdapter.setThemeColor(this.appBarLayout, "colorPrimary");
        }
    }

  public static TabLayoutBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
    // Rejects any view not tagged with this layout's tag string.
    if (!"layout/tab_layout_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
    return new TabLayoutBinding(bindingComponent, view);
  }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  return false;
 }
}
