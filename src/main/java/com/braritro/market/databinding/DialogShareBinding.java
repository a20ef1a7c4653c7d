/*
 * Binds the share dialog layout: title, message and URL text views plus share and copy action
 * views inside a root LinearLayout. A full rebind gives the two action views the "colorAccent"
 * theme colour, while the three text views are found by id and get no binding work here. There are
 * no variables, so bit 0, set by invalidateAll or by the initial -1, is the only trigger.
 * executeBindings clears it under the lock before acting.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.binding.ColorBindingAdapter;

public class DialogShareBinding extends ViewDataBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Title, message and URL views are found by id in slots 3 to 5; slot 0 is the root and slots 1
    * and 2 are the tagged buttons, six slots in all.
    */
   private static final SparseIntArray sViewsWithIds;
   public final TextView copyButton;
   public final TextView dialogTitleView;
   public final TextView messageView;
   public final TextView shareButton;
   private final LinearLayout rootLayout;
   public final TextView urlView;
   private long dirtyFlags = -1L;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(R.id.dialog_title_view, 3);
      sViewsWithIds.put(R.id.message_view, 4);
      sViewsWithIds.put(R.id.url_view, 5);
   }

   public DialogShareBinding(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root, 0);
      Object[] views = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
      this.shareButton = (TextView)views[1];
      this.shareButton.setTag((Object)null);
      this.copyButton = (TextView)views[2];
      this.copyButton.setTag((Object)null);
      // dialogTitleView, messageView and urlView have no binding tag to clear, unlike the two
      // action views and the root.
      this.dialogTitleView = (TextView)views[3];
      this.rootLayout = (LinearLayout)views[0];
      this.rootLayout.setTag((Object)null);
      this.messageView = (TextView)views[4];
      this.urlView = (TextView)views[5];
      this.setRootTag(root);
      this.invalidateAll();
   }

   public static DialogShareBinding bind(View view, DataBindingComponent bindingComponent) {
      // A mismatched or null tag throws.
      if ("layout/dialog_share_0".equals(view.getTag())) {
         return new DialogShareBinding(bindingComponent, view);
      } else {
         throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
   }

   @Override
   protected void executeBindings() {
      long dirty;
      // Taking and clearing together under the lock keeps a concurrent invalidateAll from being
      // lost.
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // Bit 0 is the only flag, so the tint runs only after invalidateAll() or the initial -1.
      if ((dirty & 1L) != 0L) {
         ColorBindingAdapter.setThemeColor(this.shareButton, "colorAccent");
         ColorBindingAdapter.setThemeColor(this.copyButton, "colorAccent");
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
         // Bit 0 is the only flag, so assignment is as good as OR.
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Zero observed fields means no field change arrives here.
      return false;
   }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  // No variables are declared for this layout, so every id is refused.
  return false;
 }
}
