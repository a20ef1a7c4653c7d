/*
 * Binds one MobileApp to a list row that shows the app's icon, name, version and APK size. The
 * constructor maps the inflated layout into a six-slot view array, copies each slot into a field,
 * and then calls invalidateAll so the first rebind fills every view. setApp stores the app, sets
 * dirty bit 0x1 and asks for a rebind. executeBindings later takes and clears the dirty bits under
 * the object's lock, reads the app's fields, and writes them to the views. Bit 0x2 is the "redo
 * everything" bit that invalidateAll sets.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.model.MobileApp;

public class ItemPickAppBinding extends ViewDataBinding {
  
  
  /**
   * Null because no included binding layouts are handed to mapBindings.
   */
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  
  private static final SparseIntArray viewIdToIndex;
  static {
    viewIdToIndex = new SparseIntArray();
    // Only version_info_view is mapped by id, to slot 5. mapBindings fills slots 0 to 4 without an
    // entry here.
    viewIdToIndex.put(R.id.version_info_view, 5);
  }
  // views
  public final TextView apkSizeText;
  public final LinearLayout infoLayout;
  public final ImageView appIcon;
  public final TextView appNameText;
  public final TableLayout versionInfoTable;
  public final TextView versionNameText;
  // variables
  private MobileApp app;
  // bits of the variables waiting to be rebound
  private long mDirtyFlags = -1L;

  public ItemPickAppBinding(DataBindingComponent bindingComponent, View root) {
     // The 6 is the size of the bindings array, slots 0 to 5, which the private constructor reads
     // by index.
     this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdToIndex));
  }
  private ItemPickAppBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      );
    this.apkSizeText = (TextView) bindings[4];
    this.apkSizeText.setTag(null);
    this.infoLayout = (LinearLayout) bindings[0];
    this.infoLayout.setTag(null);
    this.appIcon = (ImageView) bindings[1];
    this.appIcon.setTag(null);
    this.appNameText = (TextView) bindings[2];
    this.appNameText.setTag(null);
    // This view comes from the id map, so unlike the others its tag is not cleared.
    this.versionInfoTable = (TableLayout) bindings[5];
    this.versionNameText = (TextView) bindings[3];
    this.versionNameText.setTag(null);
    this.setRootTag(root);
    // Queues the first full bind, so the views are written even before any setApp call.
    this.invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assignment replaces any pending bits rather than adding to them. 0x2 on its own
        // still passes the 0x3 test in executeBindings, so every bound view is rewritten.
        mDirtyFlags = 0x2L;
    }
    this.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero bit, from setApp or from invalidateAll, counts as pending until
      // executeBindings zeroes the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  /**
   * 23 is the variable id that setVariable also routes here. It is passed to notifyPropertyChanged
   * so listeners on that id hear of the change before the rebind is requested.
   */
  public void setApp(MobileApp App) {
    this.app = App;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(23);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and zeroed in one locked step. A setter that runs during the binding
    // pass therefore leaves fresh bits for the next pass instead of losing them.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String appName = null;
    java.lang.String appVersionName = null;
    java.lang.String appPackageName = null;
    java.lang.String appApkSize = null;
    java.lang.String appVersionLabel = null;
    long appApkLength = 0;
    com.braritro.market.model.MobileApp app = this.app;

    // 0x3 covers both the setApp bit (0x1) and the invalidate bit (0x2).
    if ((dirtyFlags & 0x3L) != 0) {


        // A null app leaves the strings null and the length 0. The size is then formatted from 0,
        // and the version label comes out as "vnull" through Java string concatenation.
        if (app != null) {
            // read app.appName
            appName = app.getAppName();
            // read app.versionName
            appVersionName = app.getVersionName();
            // read app.packageName
            appPackageName = app.getPackageName();
            // read app.apkLength
            appApkLength = app.getApkLength();
        }


        // read ("v") + (app.versionName)
        appVersionLabel = "v" + appVersionName;
        // read FileSizeFormatter.format(app.apkLength)
        appApkSize = com.braritro.market.util.FileSizeFormatter.format(appApkLength);
    }
    // apkSizeText gets the formatted size. versionNameText gets "v" plus the version name; version
    // 2.1 shows as "v2.1".
    if ((dirtyFlags & 0x3L) != 0) {
        android.databinding.adapters.TextViewBindingAdapter.setText(this.apkSizeText, appApkSize);

        // The icon is requested by package name, not by an image URL. A null app passes a null
        // package name along with the 64dp placeholder resource.
        com.braritro.market.binding.ImageBindingAdapter.loadAppIcon(this.mBindingComponent, this.appIcon, appPackageName, (java.lang.String) null, (android.graphics.drawable.Drawable) null, R.drawable.ic_image_placeholder_64dp, (java.lang.Boolean) null, true);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.appNameText, appName);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.versionNameText, appVersionLabel);
    }
  }
  public static ItemPickAppBinding bind(View view, DataBindingComponent bindingComponent) {
    // The string literal is the receiver, so a null tag fails the check and throws instead of
    // causing a NullPointerException.
    if (!"layout/item_pick_app_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemPickAppBinding(bindingComponent, view);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only id 23 is accepted, and the cast throws if the value is not a MobileApp. Every other id
    // returns false.
    switch (variableId) {
      case 23:
        setApp((MobileApp) variable);
        return true;
    }
    return false;
  }
}
