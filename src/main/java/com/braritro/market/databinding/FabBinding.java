/*
 * Binds the fab layout, whose root is a FloatingActionButton. Its only work is tinting:
 * invalidateAll sets bit 0x1, and the next executeBindings passes the button and the theme
 * attribute name colorAccent to ColorBindingAdapter.setThemeColor. There are no variables, so the
 * tint is reapplied only when invalidateAll is called again.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.FloatingActionButton;
import android.util.SparseIntArray;
import android.view.View;

import com.braritro.market.binding.ColorBindingAdapter;

public class FabBinding extends ViewDataBinding {
  
  private static final IncludedLayouts includes = null;
  
  /**
   * The button is the root view, so no id table is needed.
   */
  private static final SparseIntArray viewIds = null;
  
  public final FloatingActionButton fab;
  
  private long mDirtyFlags = -1L;
  
  public FabBinding(DataBindingComponent bindingComponent, View view) {
    super(bindingComponent, view, 0);
    Object[] bindings = mapBindings(bindingComponent, view, 1, includes, viewIds);
    this.fab = (FloatingActionButton)bindings[0];
    this.fab.setTag(null);
    setRootTag(view);
    invalidateAll();
  }
  
  public static FabBinding bind(View view, DataBindingComponent bindingComponent) {
    if ("layout/fab_0".equals(view.getTag()))
      return new FabBinding(bindingComponent, view); 
    throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This bit is the only one executeBindings checks.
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
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    // After the first pass the flags are 0, so later rebinds skip the tint.
    if ((dirtyFlags & 0x1L) != 0L)
      ColorBindingAdapter.setThemeColor(this.fab, "colorAccent"); 
  }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  return false;
 }
}
