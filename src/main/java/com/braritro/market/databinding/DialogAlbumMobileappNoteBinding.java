/*
 * Binds the dialog for writing a note on an app. It shows a MobileApp's name in appNameView and
 * gives the note field and both action views the "colorAccent" theme colour. setApp, or
 * setVariable with id 6, stores the app and sets bit 0; invalidateAll sets bit 1. executeBindings
 * takes both bits under the lock and refreshes the name when either is set, but reapplies colours
 * only for bit 1. No view is looked up by id, so all five views come from binding tags and each
 * has its tag cleared.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.binding.ColorBindingAdapter;
import com.braritro.market.model.MobileApp;

public class DialogAlbumMobileappNoteBinding extends ViewDataBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   private static final SparseIntArray sViewsWithIds;
   public final TextView appNameView;
   public final EditText noteEdit;
   public final TextView okView;
   private final LinearLayout rootLayout;
   public final TextView cancelView;
   /**
    * App whose name is shown. It may be null, in which case the name view is given null text.
    */
   private MobileApp app;
   // bit 0: app changed, bit 1: full rebind requested
   private long dirtyFlags = -1L;

   static {
      // Null because every view in this layout is reached through a binding tag.
      sViewsWithIds = null;
   }

   public DialogAlbumMobileappNoteBinding(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root, 0);
      // Slot 0 is the root and slots 1 to 4 are the tagged views.
      Object[] views = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
      this.noteEdit = (EditText)views[2];
      this.noteEdit.setTag((Object)null);
      this.okView = (TextView)views[3];
      this.okView.setTag((Object)null);
      this.appNameView = (TextView)views[1];
      this.appNameView.setTag((Object)null);
      this.rootLayout = (LinearLayout)views[0];
      this.rootLayout.setTag((Object)null);
      this.cancelView = (TextView)views[4];
      this.cancelView.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   public static DialogAlbumMobileappNoteBinding bind(View view, DataBindingComponent bindingComponent) {
      if ("layout/dialog_album_mobileapp_note_0".equals(view.getTag())) {
         return new DialogAlbumMobileappNoteBinding(bindingComponent, view);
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

      String appName = null;
      // The field is read once so that both uses in this pass see the same app even if setApp runs
      // at the same time.
      MobileApp app = this.app;
      // A null app, or a pass with neither bit set, leaves appName null. Example: setApp(null)
      // gives dirty 1, 1 & 3 is nonzero, so setText below receives null.
      if ((dirty & 3L) != 0L && app != null) {
         appName = app.getAppName();
      }

      // Colour is tied to bit 1 only, so changing the app does not recolour the views.
      if ((2L & dirty) != 0L) {
         ColorBindingAdapter.setThemeColor(this.noteEdit, "colorAccent");
         ColorBindingAdapter.setThemeColor(this.okView, "colorAccent");
         ColorBindingAdapter.setThemeColor(this.cancelView, "colorAccent");
      }

      if ((dirty & 3L) != 0L) {
         android.databinding.adapters.TextViewBindingAdapter.setText(this.appNameView, appName);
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
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   public void setApp(MobileApp app) {
      this.app = app;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      // 6 matches the id setVariable dispatches on.
      this.notifyPropertyChanged(6);
      super.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Any id other than 6 returns false and leaves the binding unchanged.
      switch (variableId) {
         case 6:
            setApp((MobileApp) variable);
            return true;
      }
      return false;
   }
}
