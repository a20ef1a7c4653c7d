/*
 * Binds a developer app row to a ServiceApp: the app name, a logo loaded by the image adapter, and
 * an extra flag label shown only when the app has one. setServiceApp marks bit 1 and requests a
 * rebind. invalidateAll marks bit 2, which also sets the flag label's accent text color. The
 * header, APK info, new tag and market info views are found by id and receive no bound values
 * here.
 */
package com.braritro.market.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.app.ImageCallback;
import com.braritro.market.app.ImageLoadListener;
import com.braritro.market.app.ItemPresenter;
import com.braritro.market.binding.ColorBindingAdapter;
import com.braritro.market.binding.ImageBindingAdapter;
import com.braritro.market.model.ServiceApp;

public class ItemDeveloperAppBinding extends android.databinding.ViewDataBinding {
   private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
   private static final SparseIntArray viewsWithIds = new SparseIntArray();
   public final ImageView logoView;
   public final TextView extraFlagView;
   public final LinearLayout headerView;
   public final TextView appNameView;
   public final LinearLayout rootView;
   public final TextView marketInfoView;
   public final TextView newTagView;
   public final TextView apkInfoView;
   private ServiceApp serviceApp;
   private long dirtyFlags = -1L;

   static {
      // These four views carry no binding tag, so their slots 4-7 are filled by id lookup.
      viewsWithIds.put(R.id.header_view, 4);
      viewsWithIds.put(R.id.apk_info_view, 5);
      viewsWithIds.put(R.id.new_tag_view, 6);
      viewsWithIds.put(R.id.market_info_view, 7);
   }

   public ItemDeveloperAppBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
      super(bindingComponent, view, 0);
      // Slots 0-3 come from binding tags and have their tags cleared below; slots 4-7 keep theirs.
      Object[] bindings = mapBindings(bindingComponent, view, 8, includes, viewsWithIds);
      this.apkInfoView = (TextView)bindings[5];
      this.extraFlagView = (TextView)bindings[3];
      this.extraFlagView.setTag((Object)null);
      this.headerView = (LinearLayout)bindings[4];
      this.logoView = (ImageView)bindings[1];
      this.logoView.setTag((Object)null);
      this.rootView = (LinearLayout)bindings[0];
      this.rootView.setTag((Object)null);
      this.marketInfoView = (TextView)bindings[7];
      this.newTagView = (TextView)bindings[6];
      this.appNameView = (TextView)bindings[2];
      this.appNameView.setTag((Object)null);
      this.setRootTag(view);
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Bit 2 is part of the 0x3 mask, so a full refresh rebinds text, visibility and logo as
         // well as the text color.
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         return this.dirtyFlags != 0L;
      }
   }

   public void setServiceApp(ServiceApp serviceApp) {
      this.serviceApp = serviceApp;
      synchronized (this) {
         this.dirtyFlags |= 1;
      }

      this.notifyPropertyChanged(23);
      super.requestRebind();
   }

   public ServiceApp getServiceApp() {
      return this.serviceApp;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Returns false, so changes made inside the ServiceApp after it is set do not refresh the
      // row; setServiceApp must be called again.
      return false;
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags = 0L;
      synchronized (this) {
         // Snapshot and reset happen under the lock, so a concurrent setServiceApp is kept for the
         // next pass.
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      String appNameViewComCoolapkMarketModelServiceAppGetAppName = null;
      ServiceApp serviceApp = this.serviceApp;
      int extraFlagViewAndroidViewViewVISIBLE = 0;
      String extraFlagViewComCoolapkMarketModelServiceAppGetExtraFlag = null;
      String serviceAppLogo = null;
      if ((dirtyFlags & 0x3) != 0L) {
         // With a null serviceApp, name, flag and logo all stay null. The texts are cleared, the
         // label is hidden, and loadImage receives a null logo URL along with the 64dp placeholder
         // resource.
         if (serviceApp != null) {
            appNameViewComCoolapkMarketModelServiceAppGetAppName = serviceApp.getAppName();
            extraFlagViewComCoolapkMarketModelServiceAppGetExtraFlag = serviceApp.getExtraFlag();
            serviceAppLogo = serviceApp.getLogo();
         }

         // Only a null flag hides the label; any non-null string keeps it visible.
         boolean isEmpty = extraFlagViewComCoolapkMarketModelServiceAppGetExtraFlag == null;
         if ((dirtyFlags & 0x3) != 0L) {
            if (isEmpty) {
               dirtyFlags |= 8;
            } else {
               dirtyFlags |= 4;
            }
         }

         // The extra flag label is hidden (GONE) when there is no flag text.
         extraFlagViewAndroidViewViewVISIBLE = isEmpty ? 8 : 0;
      }

      if ((dirtyFlags & 0x3) != 0L) {
         // Text and visibility are set together, so setting a ServiceApp without a flag on the
         // same binding clears the old text and hides the label.
         android.databinding.adapters.TextViewBindingAdapter.setText(this.extraFlagView, extraFlagViewComCoolapkMarketModelServiceAppGetExtraFlag);
         this.extraFlagView.setVisibility(extraFlagViewAndroidViewViewVISIBLE);
         // No presenter is passed for the logo load; two of the boolean options are true and the
         // rest are null.
         ImageBindingAdapter.loadImage(this.mBindingComponent, this.logoView, (String) serviceAppLogo, (Drawable) null, R.drawable.ic_image_placeholder_64dp, 0, (Boolean) null, (Boolean) null, (Boolean) null, (Boolean) true, (Boolean) null, (String) null, (ImageLoadListener) null, (ItemPresenter) null, (ImageCallback) null, (Boolean) true, (Boolean) null, (Boolean) null, (View.OnClickListener) null);
         android.databinding.adapters.TextViewBindingAdapter.setText(this.appNameView, appNameViewComCoolapkMarketModelServiceAppGetAppName);
      }

      if ((dirtyFlags & 0x2) != 0L) {
         // The accent text color is applied only on a full refresh, not when the app changes.
         ColorBindingAdapter.setTextColor(this.extraFlagView, "colorAccent");
      }

   }

   public static ItemDeveloperAppBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
      // Throws a RuntimeException showing the actual tag unless the root view is tagged for this
      // layout.
      if (!"layout/item_developer_app_0".equals(view.getTag())) {
         throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
      } else {
         return new ItemDeveloperAppBinding(bindingComponent, view);
      }
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Only id 23 is handled, and it must hold a ServiceApp or null; any other id returns false.
      switch (variableId) {
         case 23:
            setServiceApp((ServiceApp) variable);
            return true;
      }
      return false;
   }
}
