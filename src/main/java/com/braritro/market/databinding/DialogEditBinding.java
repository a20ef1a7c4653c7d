/*
 * Binds the generic edit dialog layout: a title, a hint, an input layout and its
 * TextInputEditText, all inside a public rootLayout. A full rebind gives the title, the hint and
 * the input layout the "colorAccent" theme colour, while inputEdit is left untouched. With no
 * variables, bit 0 of dirtyFlags, set by invalidateAll or by the initial -1, is the only trigger.
 * executeBindings clears it under the lock before acting.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.binding.ColorBindingAdapter;

public class DialogEditBinding extends ViewDataBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Only the edit field is found by id, in slot 4; slots 1 to 3 are tagged and slot 0 is the
    * root.
    */
   private static final SparseIntArray sViewsWithIds;
   public final TextView hintView;
   public final TextInputEditText inputEdit;
   public final TextInputLayout inputLayout;
   public final LinearLayout rootLayout;
   public final TextView titleView;
   private long dirtyFlags = -1L;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(R.id.edit_text, 4);
   }

   public DialogEditBinding(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root, 0);
      Object[] views = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
      this.titleView = (TextView)views[2];
      this.titleView.setTag((Object)null);
      this.rootLayout = (LinearLayout)views[0];
      this.rootLayout.setTag((Object)null);
      // Reached by id, so there is no binding tag to clear here.
      this.inputEdit = (TextInputEditText)views[4];
      this.hintView = (TextView)views[3];
      this.hintView.setTag((Object)null);
      this.inputLayout = (TextInputLayout)views[1];
      this.inputLayout.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   public static DialogEditBinding bind(View view, DataBindingComponent bindingComponent) {
      // Mismatched or missing tags throw, so a view from another layout is never wrapped.
      if ("layout/dialog_edit_0".equals(view.getTag())) {
         return new DialogEditBinding(bindingComponent, view);
      } else {
         throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
   }

   @Override
   protected void executeBindings() {
      long dirty;
      // Reading and resetting together under the lock keeps a concurrent invalidateAll from being
      // erased.
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // Bit 0 is the only flag, so the tint runs only after invalidateAll() or the initial -1.
      if ((dirty & 1L) != 0L) {
         ColorBindingAdapter.setThemeColor(this.titleView, "colorAccent");
         ColorBindingAdapter.setThemeColor(this.hintView, "colorAccent");
         ColorBindingAdapter.setThemeColor(this.inputLayout, "colorAccent");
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
         // Bit 0 is the only flag, so assignment loses nothing.
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Zero observed fields were registered, so no field change arrives here.
      return false;
   }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  // The layout declares no variables for this class to accept.
  return false;
 }
}
