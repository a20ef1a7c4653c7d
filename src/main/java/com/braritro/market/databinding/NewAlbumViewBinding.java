/*
 * Holds the views of an album screen layout and, on each full binding pass, tints the status bar
 * view and the title text with the theme's colorPrimary. The constructor maps the inflated view
 * tree into fifteen slots, keeps the views as fields and calls invalidateAll(), which sets the
 * single dirty bit and asks for a rebind. executeBindings() later takes and clears that bit under
 * the lock and applies the colors. No variable or observed field exists, so invalidateAll() is the
 * only way to raise the bit again.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.binding.ColorBindingAdapter;

public class NewAlbumViewBinding extends ViewDataBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes;
   /**
    * Maps the IDs of views without binding expressions to slots 3 to 14 of the mapBindings()
    * array; slots 0 to 2 get no entry here, and the constructor clears their tags after reading
    * them.
    */
   private static final SparseIntArray sViewsWithIds;
   public final LinearLayout actionView;
   public final TextView albumInfoView;
   public final FrameLayout albumListContent;
   public final TextView albumTitleView;
   public final AppBarLayout appBar;
   /**
    * Only bit 0x1 is ever tested, and it means the theme colors must be applied; apart from the
    * constructor, every read and write happens inside synchronized(this).
    */
   private long dirtyFlags;
   public final ImageView headerImageView;
   public final LinearLayout headerView;
   private final FrameLayout rootFrame;
   public final View statusBarView;
   public final Toolbar toolbar;
   public final CollapsingToolbarLayout toolbarLayout;
   public final TextView titleTextView;
   public final CardView userInfoView;
   public final ImageView userLogoView;
   public final TextView userNameView;


   static {
      sIncludes = null;
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.app_bar, 3);
      sViewsWithIds.put(R.id.toolbar_layout, 4);
      sViewsWithIds.put(R.id.header_image_view, 5);
      sViewsWithIds.put(R.id.header_view, 6);
      sViewsWithIds.put(R.id.action_view, 7);
      sViewsWithIds.put(R.id.album_title_view, 8);
      sViewsWithIds.put(R.id.toolbar, 9);
      sViewsWithIds.put(R.id.user_info_view, 10);
      sViewsWithIds.put(R.id.user_logo_view, 11);
      sViewsWithIds.put(R.id.user_name_view, 12);
      sViewsWithIds.put(R.id.album_info_view, 13);
      sViewsWithIds.put(R.id.album_list_content, 14);
   }

   public NewAlbumViewBinding(DataBindingComponent bindingComponent, View root) {
      // Zero observed local fields, which matches onFieldChange() never reporting a change.
      super(bindingComponent, root, 0);
      // All bits stay set until invalidateAll() at the end of the constructor replaces the value
      // with 1.
      this.dirtyFlags = -1L;
      // The size 15 must cover slot 14, the highest index read below.
      Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
      this.actionView = (LinearLayout)bindings[7];
      this.albumInfoView = (TextView)bindings[13];
      this.albumListContent = (FrameLayout)bindings[14];
      this.albumTitleView = (TextView)bindings[8];
      this.appBar = (AppBarLayout)bindings[3];
      this.statusBarView = (View)bindings[2];
      // Clears the tag that marked this view for mapBindings(), leaving it free for other use; the
      // same is done for slots 0 and 1.
      this.statusBarView.setTag((Object)null);
      this.headerImageView = (ImageView)bindings[5];
      this.headerView = (LinearLayout)bindings[6];
      this.rootFrame = (FrameLayout)bindings[0];
      this.rootFrame.setTag((Object)null);
      this.toolbar = (Toolbar)bindings[9];
      this.toolbarLayout = (CollapsingToolbarLayout)bindings[4];
      this.titleTextView = (TextView)bindings[1];
      this.titleTextView.setTag((Object)null);
      this.userInfoView = (CardView)bindings[10];
      this.userLogoView = (ImageView)bindings[11];
      this.userNameView = (TextView)bindings[12];
      // Stores this binding on the root view so the view can be mapped back to its binding.
      this.setRootTag(root);
      this.invalidateAll();
   }

   public static NewAlbumViewBinding bind(View view, DataBindingComponent bindingComponent) {
      // A missing tag or one from another layout fails the equals() test and throws, rather than
      // casting slots of a different view tree.
      if(!"layout/new_album_view_0".equals(view.getTag())) {
         throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
      } else {
         return new NewAlbumViewBinding(bindingComponent, view);
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      boolean pending;
      synchronized(this) {
         // Any set bit counts, including the -1 the constructor writes before invalidateAll().
         if(this.dirtyFlags != 0L) {
            pending = true;
            return pending;
         }
      }

      pending = false;
      return pending;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable is registered, so there is never a field change to handle.
      return false;
   }

   @Override
   protected void executeBindings() {
      long flags;
      synchronized(this) {
         // Reading and zeroing in one locked step means an invalidateAll() that arrives during
         // this pass raises the bit for the next pass instead of being lost.
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // Example: right after construction the flags are 1, so the first pass tints both views; a
      // later pass that sees 0 skips this and leaves the colors as they were set.
      if((flags & 1L) != 0L) {
         ColorBindingAdapter.setThemeColor(this.statusBarView, "colorPrimary");
         ColorBindingAdapter.setThemeColor(this.titleTextView, "colorPrimary");
      }

   }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  // No variable ids are handled, so every id is reported as unknown.
  return false;
 }
}
