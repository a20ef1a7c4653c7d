/*
 * Wraps the dialog list-item layout of a TextView and an ImageView inside a LinearLayout. It is
 * the only binding here with its own inflate helpers. The inflate overloads go through
 * DataBindingUtil, which inflates the layout and returns a binding for it. The constructor then
 * maps the three views and requests a rebind that only clears the dirty flags, since there are no
 * expressions or variables.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.R;

public class DialogItemTextViewBinding extends ViewDataBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Text and image views are found by id in slots 1 and 2; slot 0 is the root.
    */
   private static final SparseIntArray sViewsWithIds;
   public final ImageView imageView;
   private final LinearLayout rootLayout;
   public final TextView textView;
   private long dirtyFlags = -1L;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(R.id.text_view, 1);
      sViewsWithIds.put(R.id.image_view, 2);
   }

   public DialogItemTextViewBinding(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root, 0);
      Object[] views = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
      // Views found by id carry no binding tag, so only the root's tag is cleared.
      this.imageView = (ImageView)views[2];
      this.rootLayout = (LinearLayout)views[0];
      this.rootLayout.setTag((Object)null);
      this.textView = (TextView)views[1];
      this.setRootTag(root);
      this.invalidateAll();
   }

   public static DialogItemTextViewBinding bind(View view, DataBindingComponent bindingComponent) {
      // A wrong or null tag throws instead of wrapping a different layout.
      if ("layout/dialog_item_text_view_0".equals(view.getTag())) {
         return new DialogItemTextViewBinding(bindingComponent, view);
      } else {
         throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
   }

   public static DialogItemTextViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // This overload passes the component returned by DataBindingUtil.getDefaultComponent() to the
      // four-argument form.
      return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   /**
    * The cast holds only if the framework maps this layout resource to this class. With
    * attachToParent true and a non-null parent, the inflated root is added to that parent.
    */
   public static DialogItemTextViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, DataBindingComponent bindingComponent) {
      return (DialogItemTextViewBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_item_text_view, parent, attachToParent, bindingComponent);
   }

   @Override
   protected void executeBindings() {
      synchronized(this) {
         // Flags are cleared with nothing applied, so hasPendingBindings() returns false after the
         // first pass.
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
      // No observed fields were registered, so there is nothing to react to.
      return false;
   }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  // No variables exist, so every id is refused.
  return false;
 }
}
