/*
 * Binds the discovery layout: a LinearLayout root holding a FrameLayout, a TabLayout and a
 * ScrollStateViewPager. Construction maps the views, tags the root and calls invalidateAll, which
 * sets dirty bit 0x1. The first executeBindings then hands the content frame and the theme
 * attribute name colorPrimary to ColorBindingAdapter.setThemeColor and clears the bits. There are
 * no variables or observed fields, so later passes change nothing unless invalidateAll is called
 * again.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.braritro.market.R;
import com.braritro.market.binding.ColorBindingAdapter;
import com.braritro.market.widget.slidr.ScrollStateViewPager;

public class DiscoveryBinding extends ViewDataBinding {
  
  private static final IncludedLayouts includes = null;
  
  private static final SparseIntArray viewIds;
  
  public final LinearLayout container;
  
  private final FrameLayout contentFrame;
  
  private long mDirtyFlags = -1L;
  
  public final TabLayout tabs;
  
  public final ScrollStateViewPager viewPager;
  
  static {
    // Only the tabs and the view pager need id lookups. Slots 0 and 1, the container and the
    // content frame, come from mapBindings without an entry here, and the constructor resets their
    // tags to null.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.tabs, 2);
    viewIds.put(R.id.view_pager, 3);
  }
  
  public DiscoveryBinding(DataBindingComponent bindingComponent, View view) {
    super(bindingComponent, view, 0);
    Object[] bindings = mapBindings(bindingComponent, view, 4, includes, viewIds);
    this.contentFrame = (FrameLayout)bindings[1];
    this.contentFrame.setTag(null);
    this.container = (LinearLayout)bindings[0];
    this.container.setTag(null);
    this.tabs = (TabLayout)bindings[2];
    this.viewPager = (ScrollStateViewPager)bindings[3];
    setRootTag(view);
    invalidateAll();
  }
  
  /**
   * A view inflated from any other layout fails the tag check and throws instead of being cast
   * wrongly.
   */
  public static DiscoveryBinding bind(View view, DataBindingComponent bindingComponent) {
    if ("layout/discovery_0".equals(view.getTag()))
      return new DiscoveryBinding(bindingComponent, view); 
    throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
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
    // Copies and resets the flags under the lock, so a rebind requested while binding is running
    // is kept for the next pass.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    // Bit 0x1 is set only by invalidateAll, so the colour is reapplied only after a full
    // invalidation.
    if ((dirtyFlags & 0x1L) != 0L)
      ColorBindingAdapter.setThemeColor(this.contentFrame, "colorPrimary"); 
  }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  return false;
 }
}
