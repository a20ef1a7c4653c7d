/*
 * Wraps a layout whose root view is itself the DatePicker, so the single slot mapBindings returns
 * is both the root and the exposed picker. There are no variables or expressions: invalidateAll
 * sets one flag, and the scheduled pass only clears it.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.lany.picker.datepicker.DatePicker;

public class DialogDatePickerBinding extends ViewDataBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds;
   public final DatePicker datePicker;
   private long dirtyFlags = -1L;

   static {
      // No view is looked up by id; the only view is the tagged root.
      sViewsWithIds = null;
   }

   public DialogDatePickerBinding(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root, 0);
      this.datePicker = (DatePicker)mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds)[0];
      // The root's binding tag is cleared after it is mapped, as is done for the roots of the
      // other layouts.
      this.datePicker.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   public static DialogDatePickerBinding bind(View view, DataBindingComponent bindingComponent) {
      // A different or null tag throws.
      if ("layout/dialog_date_picker_0".equals(view.getTag())) {
         return new DialogDatePickerBinding(bindingComponent, view);
      } else {
         throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
   }

   @Override
   protected void executeBindings() {
      // Flags are cleared with nothing applied, so hasPendingBindings() returns false after the
      // first pass.
      synchronized(this) {
         long dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         boolean pending;
         if (this.dirtyFlags != 0L) {
            pending = true;
         } else {
            pending = false;
         }
         return pending;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // The bit marks a pass as pending until executeBindings clears it.
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Nothing is observed and no variable is accepted, so both this hook and setVariable report
      // false.
      return false;
   }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  return false;
 }
}
