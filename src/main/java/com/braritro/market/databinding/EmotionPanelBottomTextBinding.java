/*
 * Wraps a layout whose root is itself a single TextView, exposed as text. It binds no variables or
 * expressions: construction tags the root and marks it dirty, and executeBindings only clears the
 * flag.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

public class EmotionPanelBottomTextBinding extends ViewDataBinding {
  
  private static final IncludedLayouts includes = null;
  
  /**
   * No id lookups are needed, because the only view is the root, in slot 0 of a one-element
   * bindings array.
   */
  private static final SparseIntArray viewIds = null;
  
  private long mDirtyFlags = -1L;
  
  public final TextView text;
  
  public EmotionPanelBottomTextBinding(DataBindingComponent bindingComponent, View view) {
    super(bindingComponent, view, 0);
    Object[] bindings = mapBindings(bindingComponent, view, 1, includes, viewIds);
    this.text = (TextView)bindings[0];
    this.text.setTag(null);
    setRootTag(view);
    invalidateAll();
  }
  
  public static EmotionPanelBottomTextBinding bind(View view, DataBindingComponent bindingComponent) {
    // A view from any other layout, or one without the expected tag, throws a RuntimeException
    // instead of being cast wrongly.
    if ("layout/emotion_panel_bottom_text_0".equals(view.getTag()))
      return new EmotionPanelBottomTextBinding(bindingComponent, view); 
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
    // No observable is registered, so there is never a field change to handle.
    return false;
  }
  
  @Override
  protected void executeBindings() {
    synchronized (this) {
      long dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
      return;
    } 
  }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  return false;
 }
}
