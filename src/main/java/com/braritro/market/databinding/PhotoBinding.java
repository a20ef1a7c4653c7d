/*
 * Gives typed access to the pager and info text of the photo layout without binding any values.
 * The constructor maps the root, the CatchErrorViewPager and the info view, then invalidateAll
 * sets one pending bit that executeBindings only clears. bind checks the root tag before building
 * an instance, and setVariable accepts no id.
 */
package com.braritro.market.databinding;

import android.view.View;

import com.braritro.market.R;

@SuppressWarnings("all")
public class PhotoBinding extends android.databinding.ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.view_pager, 1);
    // Pager and info view are found by id into slots 1 and 2; only the root in slot 0 is found
    // through its tag.
    sViewsWithIds.put(R.id.info_view, 2);
  }
  // views
  public final android.widget.TextView infoView;
    /**
     * Unlike the other bindings here, the root layout is public, so callers can reach it directly.
     */
    public final android.widget.FrameLayout rootLayout;
    public final com.braritro.market.widget.CatchErrorViewPager viewPager;
  // values
  private long dirtyFlags = -1;
  public PhotoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Three slots: root 0, pager 1, info view 2.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.infoView = (android.widget.TextView) bindings[2];
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.viewPager = (com.braritro.market.widget.CatchErrorViewPager) bindings[1];
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Makes hasPendingBindings true until the next executeBindings clears it.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clears the bits under the lock; no view is written, so a pass only ends the pending state.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
  }
  public static PhotoBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
    // Accepts only a root tagged "layout/photo_0" and throws RuntimeException otherwise.
    if (!"layout/photo_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new PhotoBinding(bindingComponent, view);
  }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  // No variables exist for this layout, so every id is rejected.
  return false;
 }
}
