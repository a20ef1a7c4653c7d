/*
 * Binds the album-creation dialog layout. The constructor pulls eight views out of the inflated
 * tree, and executeBindings gives the two buttons and the two input layouts the "colorAccent"
 * theme colour. The layout carries no variables, so setVariable refuses every id. The only dirty
 * bit is bit 0, set by invalidateAll or present in the starting value of -1. Each rebind takes and
 * clears dirtyFlags under the lock before acting, so hasPendingBindings reports true only until
 * that pass has run.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.binding.ColorBindingAdapter;

public class DialogAlbumCreateBinding extends ViewDataBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Slots 5 to 7 are filled by resource id, slot 0 is the root, and slots 1 to 4 come from
    * binding tags, giving the eight slots mapBindings is asked for.
    */
   private static final SparseIntArray sViewsWithIds;
   public final TextView cancelButton;
   public final TextView createButton;
   public final TextView dialogTitleView;
   private final LinearLayout rootLayout;
   public final TextInputLayout titleLayout;
   public final TextInputLayout introLayout;
   public final EditText introEdit;
   public final EditText titleEdit;
   private long dirtyFlags = -1L;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(R.id.dialog_title_view, 5);
      sViewsWithIds.put(R.id.title_edit_text, 6);
      sViewsWithIds.put(R.id.intro_edit_text, 7);
   }

   public DialogAlbumCreateBinding(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root, 0);
      Object[] views = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
      this.createButton = (TextView)views[3];
      this.createButton.setTag((Object)null);
      this.cancelButton = (TextView)views[4];
      this.cancelButton.setTag((Object)null);
      // dialogTitleView, introEdit and titleEdit are found by id, so they have no binding tag to
      // clear.
      this.dialogTitleView = (TextView)views[5];
      this.introEdit = (EditText)views[7];
      this.titleLayout = (TextInputLayout)views[2];
      this.titleLayout.setTag((Object)null);
      this.rootLayout = (LinearLayout)views[0];
      this.rootLayout.setTag((Object)null);
      this.titleEdit = (EditText)views[6];
      this.introLayout = (TextInputLayout)views[1];
      this.introLayout.setTag((Object)null);
      // Registering this binding as the root's tag lets the framework find it again from the root
      // view.
      this.setRootTag(root);
      this.invalidateAll();
   }

   public static DialogAlbumCreateBinding bind(View view, DataBindingComponent bindingComponent) {
      // Any other tag, or none, throws, so a view inflated from a different layout is never
      // wrapped by this class.
      if ("layout/dialog_album_create_0".equals(view.getTag())) {
         return new DialogAlbumCreateBinding(bindingComponent, view);
      } else {
         throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
   }

   @Override
   protected void executeBindings() {
      long dirty;
      // The read and the reset happen together under the lock, so a request that arrives during
      // the pass is not wiped out.
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // Bit 0 is the only flag here, so the tint runs only after invalidateAll() or the initial -1.
      if ((dirty & 1L) != 0L) {
         ColorBindingAdapter.setThemeColor(this.createButton, "colorAccent");
         ColorBindingAdapter.setThemeColor(this.cancelButton, "colorAccent");
         ColorBindingAdapter.setThemeColor(this.titleLayout, "colorAccent");
         ColorBindingAdapter.setThemeColor(this.introLayout, "colorAccent");
      }
   }

   @Override
   public boolean hasPendingBindings() {
      // Pending is true for any nonzero value, including the -1 the field starts with.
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
         // Assigning instead of OR-ing loses nothing, because bit 0 is the only flag
         // executeBindings tests.
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // The constructor passes 0 observed fields, so there is nothing to react to here.
      return false;
   }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  // Every variable id is refused, because executeBindings reads no variables.
  return false;
 }
}
