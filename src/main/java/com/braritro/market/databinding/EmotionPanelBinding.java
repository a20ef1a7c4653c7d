/*
 * Gives typed access to the parts of the emotion_panel layout: a header frame, a
 * ScrollStateViewPager, an indicator row and a bottom bar under a FrameLayout root. The
 * constructor maps the five views in one mapBindings pass, clears the root's tag and invalidates.
 * There are no expressions: executeBindings only clears the dirty bit, and setVariable and
 * onFieldChange always return false. Callers fill the pager, the indicator and the bottom bar
 * directly through the public fields.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.braritro.market.R;
import com.braritro.market.widget.slidr.ScrollStateViewPager;

public class EmotionPanelBinding extends ViewDataBinding {
  
  private static final IncludedLayouts includes = null;
  
  private static final SparseIntArray viewIds;
  
  public final LinearLayout panelBottom;
  
  public final FrameLayout panelHeader;
  
  public final LinearLayout panelIndicator;
  
  public final ScrollStateViewPager panelViewPager;
  
  private long mDirtyFlags = -1L;
  
  private final FrameLayout rootFrame;
  
  static {
    // Slots 1 to 4 come from these ids; slot 0 is the root frame.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.emotion_panel_header, 1);
    viewIds.put(R.id.emotion_panel_view_pager, 2);
    viewIds.put(R.id.emotion_panel_indicator, 3);
    viewIds.put(R.id.emotion_panel_bottom, 4);
  }
  
  public EmotionPanelBinding(DataBindingComponent bindingComponent, View view) {
    super(bindingComponent, view, 0);
    // The count 5 sizes the bindings array to hold the root plus the four mapped ids.
    Object[] bindings = mapBindings(bindingComponent, view, 5, includes, viewIds);
    this.panelBottom = (LinearLayout)bindings[4];
    this.panelHeader = (FrameLayout)bindings[1];
    this.panelIndicator = (LinearLayout)bindings[3];
    this.panelViewPager = (ScrollStateViewPager)bindings[2];
    this.rootFrame = (FrameLayout)bindings[0];
    this.rootFrame.setTag(null);
    setRootTag(view);
    invalidateAll();
  }
  
  public static EmotionPanelBinding bind(View view, DataBindingComponent bindingComponent) {
    if ("layout/emotion_panel_0".equals(view.getTag()))
      return new EmotionPanelBinding(bindingComponent, view); 
    throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
  }
  
  @Override
  public void invalidateAll() {
    // Any nonzero value makes hasPendingBindings return true until executeBindings runs.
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
    // Reading and clearing in the same lock that invalidateAll uses means a concurrent
    // invalidation either happens before the clear or survives it as a new dirty bit.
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
