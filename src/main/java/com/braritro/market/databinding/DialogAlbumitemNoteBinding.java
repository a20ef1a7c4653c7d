/*
 * Binds the album-item note dialog layout. It collects seven views and, on a rebind, gives the top
 * and bottom labels the "colorAccent" theme colour. The layout holds no variables, so a pass does
 * something only through bit 0 of dirtyFlags, set by invalidateAll or by the field's initial
 * value. executeBindings clears the flags under the lock before acting, so hasPendingBindings
 * stays true only until the pass has started.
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

public class DialogAlbumitemNoteBinding extends ViewDataBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Slots 3 to 6 are found by id, slot 0 is the root, and slots 1 and 2 are the tagged labels:
    * seven slots in all.
    */
   private static final SparseIntArray sViewsWithIds;
   public final ImageView albumLogo;
   public final EditText noteEdit;
   public final TextView topLabel;
   public final TextView deleteButton;
   public final TextView dialogTitleView;
   private final LinearLayout rootLayout;
   public final TextView bottomLabel;
   private long dirtyFlags = -1L;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(R.id.album_item_logo, 3);
      sViewsWithIds.put(R.id.dialog_title_view, 4);
      sViewsWithIds.put(R.id.apk_note_edit_view, 5);
      sViewsWithIds.put(R.id.del, 6);
   }

   public DialogAlbumitemNoteBinding(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root, 0);
      Object[] views = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
      // albumLogo, noteEdit, deleteButton and dialogTitleView come in by id, so they have no
      // binding tag to clear, unlike topLabel, bottomLabel and the root.
      this.albumLogo = (ImageView)views[3];
      this.noteEdit = (EditText)views[5];
      this.topLabel = (TextView)views[1];
      this.topLabel.setTag((Object)null);
      this.deleteButton = (TextView)views[6];
      this.dialogTitleView = (TextView)views[4];
      this.rootLayout = (LinearLayout)views[0];
      this.rootLayout.setTag((Object)null);
      this.bottomLabel = (TextView)views[2];
      this.bottomLabel.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   public static DialogAlbumitemNoteBinding bind(View view, DataBindingComponent bindingComponent) {
      // A mismatched or null tag throws instead of returning a binding for the wrong view tree.
      if ("layout/dialog_albumitem_note_0".equals(view.getTag())) {
         return new DialogAlbumitemNoteBinding(bindingComponent, view);
      } else {
         throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
   }

   @Override
   protected void executeBindings() {
      long dirty;
      // Swapping the flags out under the lock means an invalidateAll that arrives during the pass
      // survives and schedules another pass.
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // Bit 0 is the only flag, so the tint runs only after invalidateAll() or the initial -1.
      if ((dirty & 1L) != 0L) {
         ColorBindingAdapter.setThemeColor(this.topLabel, "colorAccent");
         ColorBindingAdapter.setThemeColor(this.bottomLabel, "colorAccent");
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
         // Bit 0 is all executeBindings checks, so a plain assignment loses nothing.
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // With zero observed fields passed to the superclass, there is no field change to react to,
      // so false is returned.
      return false;
   }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  // No variable ids belong to this layout, so each is refused.
  return false;
 }
}
