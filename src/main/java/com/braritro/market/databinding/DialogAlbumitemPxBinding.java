/*
 * Binds the album-item dialog layout that holds pxEdit, a logo and a title, and gives the edit
 * field the "colorAccent" theme colour whenever a full rebind runs. With no variables,
 * invalidateAll and the starting value of -1 are the only sources of the single dirty bit.
 * executeBindings swaps the flags to 0 under the lock before acting.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.binding.ColorBindingAdapter;

public class DialogAlbumitemPxBinding extends ViewDataBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Logo and title are found by id in slots 2 and 3; slot 0 is the root and slot 1 is the tagged
    * edit field.
    */
   private static final SparseIntArray sViewsWithIds;
   public final ImageView albumLogo;
   public final TextView dialogTitleView;
   public final EditText pxEdit;
   private final LinearLayout rootLayout;
   private long dirtyFlags = -1L;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(R.id.album_item_logo, 2);
      sViewsWithIds.put(R.id.dialog_title_view, 3);
   }

   public DialogAlbumitemPxBinding(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root, 0);
      Object[] views = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
      // Views reached by id have no binding tag, so only pxEdit and the root get setTag(null).
      this.albumLogo = (ImageView)views[2];
      this.pxEdit = (EditText)views[1];
      this.pxEdit.setTag((Object)null);
      this.dialogTitleView = (TextView)views[3];
      this.rootLayout = (LinearLayout)views[0];
      this.rootLayout.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   public static DialogAlbumitemPxBinding bind(View view, DataBindingComponent bindingComponent) {
      // Only this layout's root tag is accepted; anything else throws.
      if ("layout/dialog_albumitem_px_0".equals(view.getTag())) {
         return new DialogAlbumitemPxBinding(bindingComponent, view);
      } else {
         throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
   }

   @Override
   protected void executeBindings() {
      long dirty;
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // Bit 0 is the only flag, so the tint runs only after invalidateAll() or the initial -1.
      if ((dirty & 1L) != 0L) {
         ColorBindingAdapter.setThemeColor(this.pxEdit, "colorAccent");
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
         // With a single flag bit, assignment and OR give the same result.
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Zero observed fields were registered in the constructor, so nothing here can mark the
      // binding dirty.
      return false;
   }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  // No variables are declared, so every id is refused.
  return false;
 }
}
