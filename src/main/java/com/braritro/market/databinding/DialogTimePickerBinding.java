/*
 * Holds typed references to the two TimePicker views of the dialog_time_picker layout and takes
 * part in the data binding lifecycle without binding any values. The constructor resolves the
 * views through mapBindings, tags the root and calls invalidateAll, which only sets a dirty bit
 * and requests a rebind. executeBindings later just clears that bit, and setVariable always
 * returns false, so callers drive the pickers directly through the public fields.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TableLayout;

import com.braritro.market.R;
import com.lany.picker.timepicker.TimePicker;

public class DialogTimePickerBinding extends ViewDataBinding {
  
  private static final IncludedLayouts includes = null;
  
  private static final SparseIntArray viewIds;
  
  public final TimePicker endTimePicker;
  
  private long mDirtyFlags = -1L;
  
  public final TimePicker startTimePicker;
  
  private final TableLayout tableLayout;
  
  static {
    // Maps each layout id to its slot in the bindings array. Slot 0 is the root TableLayout, which
    // mapBindings finds without an entry here.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.start_time_picker, 1);
    viewIds.put(R.id.end_time_picker, 2);
  }
  
  public DialogTimePickerBinding(DataBindingComponent bindingComponent, View view) {
    super(bindingComponent, view, 0);
    Object[] bindings = mapBindings(bindingComponent, view, 3, includes, viewIds);
    this.startTimePicker = (TimePicker)bindings[1];
    this.tableLayout = (TableLayout)bindings[0];
    this.tableLayout.setTag(null);
    this.endTimePicker = (TimePicker)bindings[2];
    setRootTag(view);
    invalidateAll();
  }
  
  /**
   * Accepts only a view whose tag equals the expected layout tag string. Any other tag, including
   * null, throws a RuntimeException that names the tag found.
   */
  public static DialogTimePickerBinding bind(View view, DataBindingComponent bindingComponent) {
    if ("layout/dialog_time_picker_0".equals(view.getTag()))
      return new DialogTimePickerBinding(bindingComponent, view); 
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
    // Consumes the dirty bit so hasPendingBindings turns false; nothing in this layout is bound to
    // data.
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
