/*
 * Wraps the main layout, whose only mapped view is the root FrameLayout. It has no variables and
 * no values to apply. invalidateAll sets dirty bit 0x1, and executeBindings just clears it, so
 * hasPendingBindings turns false.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

public class MainBinding extends ViewDataBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  private long dirtyFlags = -1L;
  public final FrameLayout root;

  public MainBinding(DataBindingComponent bindingComponent, View view)
  {
    super(bindingComponent, view, 0);
    // With a single binding slot, index 0 of the mapped array is the tagged root.
    this.root = ((FrameLayout)mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds)[0]);
    this.root.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  public static MainBinding bind(View view, DataBindingComponent bindingComponent)
  {
    // The layout tag check rejects any view not inflated from this layout, including a view with
    // no tag.
    if (!"layout/main_0".equals(view.getTag()))
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    return new MainBinding(bindingComponent, view);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }

  @Override
  protected void executeBindings()
  {
    synchronized (this)
    {
      long flags = this.dirtyFlags;
      this.dirtyFlags = 0L;
      return;
    }
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      return this.dirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }

 /**
  * Always returns false, which tells the caller this layout has no variable with that id.
  */
 @Override
 public boolean setVariable(int variableId, Object variable) {
  return false;
 }
}
