/*
 * Wraps the province and city picker dialog layout and exposes the two NumberPicker views as
 * public fields. The binding keeps only the dirty-flag bookkeeping shared by the other bindings
 * here: invalidateAll sets bit 0 and requests a rebind, and the rebind just clears it.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.braritro.market.R;
import com.lany.picker.numberpicker.NumberPicker;

/**
 * Holds the two pickers. It has no binding expressions; executeBindings() only clears flags.
 */
public class DialogCityPickerBinding extends ViewDataBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Both pickers are found by id, in slots 1 and 2, with the root in slot 0.
    */
   private static final SparseIntArray sViewsWithIds;
   public final NumberPicker cityPicker;
   private final LinearLayout rootLayout;
   public final NumberPicker provincePicker;
   private long dirtyFlags = -1L;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(R.id.province_picker, 1);
      sViewsWithIds.put(R.id.city_picker, 2);
   }

   public DialogCityPickerBinding(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root, 0);
      Object[] views = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
      // Pickers reached by id carry no binding tag, so only the root's tag is cleared.
      this.cityPicker = (NumberPicker)views[2];
      this.rootLayout = (LinearLayout)views[0];
      this.rootLayout.setTag((Object)null);
      this.provincePicker = (NumberPicker)views[1];
      this.setRootTag(root);
      this.invalidateAll();
   }

   public static DialogCityPickerBinding bind(View view, DataBindingComponent bindingComponent) {
      // Any tag other than this layout's root tag, null included, throws.
      if ("layout/dialog_city_picker_0".equals(view.getTag())) {
         return new DialogCityPickerBinding(bindingComponent, view);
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
         // Even with no expressions, setting a bit keeps hasPendingBindings true until the
         // scheduled pass clears it.
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No fields are observed, so there is nothing to react to.
      return false;
   }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  // There are no variables to accept.
  return false;
 }
}
