package com.braritro.market.databinding;

import android.databinding.d_2;
import android.databinding.o;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.binding.ColorBindingAdapter;
import com.braritro.market.model.MobileApp;

/**
 * Shows the name of a MobileApp and tints three views. Every slot is tag-bound.
 */
public class DialogAlbumMobileappNoteBinding extends o {
   private static final o.b_2 sIncludes = null;
   private static final SparseIntArray sViewsWithIds;
   public final TextView appNameView;
   public final EditText noteEdit;
   public final TextView titleView;
   private final LinearLayout rootLayout;
   public final TextView hintView;
   private MobileApp app;
   // bit 0: app changed, bit 1: full rebind requested
   private long dirtyFlags = -1L;

   static {
      // There are no id-only views, so all five slots (0 to 4) have their tags cleared below.
      sViewsWithIds = null;
   }

   public DialogAlbumMobileappNoteBinding(d_2 bindingComponent, View root) {
      super(bindingComponent, root, 0);
      Object[] views = a(bindingComponent, root, 5, sIncludes, sViewsWithIds);
      this.noteEdit = (EditText)views[2];
      this.noteEdit.setTag((Object)null);
      this.titleView = (TextView)views[3];
      this.titleView.setTag((Object)null);
      this.appNameView = (TextView)views[1];
      this.appNameView.setTag((Object)null);
      this.rootLayout = (LinearLayout)views[0];
      this.rootLayout.setTag((Object)null);
      this.hintView = (TextView)views[4];
      this.hintView.setTag((Object)null);
      this.a(root);
      this.f();
   }

   public static DialogAlbumMobileappNoteBinding bind(View view, d_2 bindingComponent) {
      if ("layout/dialog_album_mobileapp_note_0".equals(view.getTag())) {
         return new DialogAlbumMobileappNoteBinding(bindingComponent, view);
      } else {
         throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
   }

   @Override
   protected void e() {
      long dirty;
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      // With a null app, appName stays null and that null is still written to the name view.
      String appName = null;
      MobileApp app = this.app;
      // Mask 3 re-reads the name on a new app (bit 0) or a full rebind (bit 1).
      if ((dirty & 3L) != 0L && app != null) {
         appName = app.getAppName();
      }

      // The tint depends on no variable, so a setApp call alone (dirty == 1) skips it.
      if ((2L & dirty) != 0L) {
         ColorBindingAdapter.setThemeColor(this.noteEdit, "colorAccent");
         ColorBindingAdapter.setThemeColor(this.titleView, "colorAccent");
         ColorBindingAdapter.setThemeColor(this.hintView, "colorAccent");
      }

      // Runs under the same mask as the read above, so a computed name is never dropped.
      if ((dirty & 3L) != 0L) {
         android.databinding.a.e.a(this.appNameView, appName);
      }
   }

   @Override
   public boolean g() {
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
   public void f() {
      synchronized(this) {
         // This overwrites bit 0, but bit 1 also passes mask 3, so the name is still rewritten.
         this.dirtyFlags = 2L;
      }

      this.i();
   }

   public void setApp(MobileApp app) {
      // The field is written before the flag, so the pass that sees bit 0 reads the new app.
      this.app = app;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.a(23);
      super.i();
   }

   @Override
   protected boolean a(int localFieldId, Object object, int fieldId) {
      // Always returns false, whatever id or object is passed.
      return false;
   }
}
