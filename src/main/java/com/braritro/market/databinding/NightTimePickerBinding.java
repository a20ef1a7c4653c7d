/*
 * Gives typed access to the start and end TimePicker views of the night-time layout without
 * binding any values to them. The constructor maps the root and both pickers, then invalidateAll
 * sets one pending bit that executeBindings only clears; no view is written and no variable is
 * accepted. bind checks the root tag before building an instance.
 */
package com.braritro.market.databinding;

import android.view.View;

import com.braritro.market.R;

@SuppressWarnings("all")
public class NightTimePickerBinding extends android.databinding.ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Both pickers are found by id into slots 1 and 2; only the root at slot 0 is found through
    // its tag.
    sViewsWithIds.put(R.id.start_time_picker, 1);
    sViewsWithIds.put(R.id.end_time_picker, 2);
  }
  // views
  public final com.lany.picker.timepicker.TimePicker endTimePicker;
  private final android.widget.FrameLayout rootLayout;
  public final com.lany.picker.timepicker.TimePicker startTimePicker;
  // values
  private long dirtyFlags = -1;
  public NightTimePickerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Three slots: root 0, start picker 1, end picker 2.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.endTimePicker = (com.lany.picker.timepicker.TimePicker) bindings[2];
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.startTimePicker = (com.lany.picker.timepicker.TimePicker) bindings[1];
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting the bit makes hasPendingBindings true until the next executeBindings clears it.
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
    // No observable slots were requested (the 0 passed to super), so there is nothing to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the pending bits; nothing here writes to a view, so after a pass
    // hasPendingBindings returns false.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
  }
  public static NightTimePickerBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
    // Accepts only a root tagged "layout/night_time_picker_0" and throws RuntimeException
    // otherwise.
    if (!"layout/night_time_picker_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new NightTimePickerBinding(bindingComponent, view);
  }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  // No variables exist for this layout, so every id is rejected.
  return false;
 }
}
