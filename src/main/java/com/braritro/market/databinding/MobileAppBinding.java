/*
 * Binds an installed app row from two sources. A MobileApp supplies the name, version, package
 * name and APK size. An observable AppInfo supplies the uninstall label and is passed as the click
 * listener for the action button, version row and expand icon. The bits are 0x1 for a new AppInfo
 * or its field 0 change, 0x2 for a new app, 0x4 for AppInfo field 3 and 0x8 for a full rebind.
 * Only AppInfo is registered with updateRegistration, so this binding rereads a MobileApp only
 * after setApp or invalidateAll.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.binding.ActionButtonBindingAdapter;
import com.braritro.market.binding.ClickBindingAdapter;
import com.braritro.market.binding.ImageBindingAdapter;
import com.braritro.market.model.MobileApp;
import com.braritro.market.util.FileSizeFormatter;
import com.braritro.market.viewmodel.AppInfo;
import com.braritro.market.widget.ActionButtonFrameLayout;

public class MobileAppBinding extends ViewDataBinding {
    private static final IncludedLayouts includes = null;
    /**
     * Slots 8 and 9 are found by id and keep their tags, while the other eight views come from
     * binding tags that the constructor clears.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    public final TextView uninstallView;
    public final ActionButtonFrameLayout actionButton;
    public final TextView sizeView;
    public final ImageView iconView;
    public final LinearLayout versionLayout;
    public final ImageView expandView;
    public final LinearLayout optionLayout;
    public final TextView appNameView;
    public final TableLayout versionInfoView;
    public final TextView versionView;
    private AppInfo appInfo;
    private MobileApp app;
    private long dirtyFlags = -1;

    static {
        viewIds.put(R.id.version_info_view, 8);
        viewIds.put(R.id.option_layout, 9);
    }

    public MobileAppBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves observed local field id 0, which setAppInfo registers and onFieldChange
        // dispatches on.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewIds);
        this.uninstallView = (TextView) bindings[7];
        this.uninstallView.setTag(null);
        this.actionButton = (ActionButtonFrameLayout) bindings[6];
        this.actionButton.setTag(null);
        this.sizeView = (TextView) bindings[4];
        this.sizeView.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.versionLayout = (LinearLayout) bindings[0];
        this.versionLayout.setTag(null);
        this.expandView = (ImageView) bindings[5];
        this.expandView.setTag(null);
        this.optionLayout = (LinearLayout) bindings[9];
        this.appNameView = (TextView) bindings[2];
        this.appNameView.setTag(null);
        this.versionInfoView = (TableLayout) bindings[8];
        this.versionView = (TextView) bindings[3];
        this.versionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setAppInfo(AppInfo appInfo) {
        // Moves the change listener at id 0 from the previous AppInfo to this one, so fields of a
        // replaced object no longer mark this binding dirty.
        updateRegistration(0, appInfo);
        this.appInfo = appInfo;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }

    public void setApp(MobileApp app) {
        this.app = app;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onAppInfoChanged((AppInfo) object, fieldId);
        }
        return false;
    }

    /**
     * Field 3 sets only 0x4, which refreshes just the uninstall text. Field 0 sets 0x1 as if the
     * object were replaced, which also reapplies the three click listeners. Other field ids are
     * ignored.
     */
    private boolean onAppInfoChanged(AppInfo AppInfo, int fieldId) {
        switch (fieldId) {
            case 3:
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String appInfoUninstallText = null;
        long appApkLength = 0;
        java.lang.String appVersionName = null;
        com.braritro.market.viewmodel.AppInfo appInfo = this.appInfo;
        java.lang.String appAppName = null;
        java.lang.String sizeTextViewAndroidTextFileSizeFormatterApkLength = null;
        java.lang.String appPackageName = null;
        com.braritro.market.model.MobileApp app = this.app;

        // 0xd covers a new AppInfo, its field 3 change and a full rebind. A null appInfo leaves
        // the label null.
        if ((dirtyFlags & 0xdL) != 0) {



            if (appInfo != null) {
                appInfoUninstallText = appInfo.getUninstallText();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {



            // With a null app all strings stay null and apkLength stays 0, so the size text is
            // formatted from 0.
            if (app != null) {
                // read app.appName
                appAppName = app.getAppName();
                // read app.versionName
                appVersionName = app.getVersionName();
                // read app.packageName
                appPackageName = app.getPackageName();
                // read app.apkLength
                appApkLength = app.getApkLength();
            }


            sizeTextViewAndroidTextFileSizeFormatterApkLength = FileSizeFormatter.format(appApkLength);
        }
        if ((dirtyFlags & 0xdL) != 0) {


            TextViewBindingAdapter.setText(this.uninstallView, appInfoUninstallText);
        }
        if ((dirtyFlags & 0x9L) != 0) {


            // Runs for 0x9, a new AppInfo or a full rebind, but not for field 3 alone. The action
            // button gets true as the last argument, while the other two views get null.
            ClickBindingAdapter.setOnClickListener(this.actionButton, appInfo, true);
            ClickBindingAdapter.setOnClickListener(this.versionLayout, appInfo, null);
            ClickBindingAdapter.setOnClickListener(this.expandView, appInfo, null);
        }
        // Bit 0x8 is set only by invalidateAll, so the action button is set up with the uninstall
        // action only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {


            ActionButtonBindingAdapter.setActionButton(this.actionButton, "uninstall", null, null);
        }
        // Example: setApp alone leaves the flags at 0x2. 0x2 & 0xa is nonzero, so size, icon, name
        // and version refresh, while 0x2 & 0xd and 0x2 & 0x9 are zero, so the AppInfo-driven views
        // are untouched.
        if ((dirtyFlags & 0xaL) != 0) {


            TextViewBindingAdapter.setText(this.sizeView, sizeTextViewAndroidTextFileSizeFormatterApkLength);
            // The icon is loaded by package name, with the placeholder drawable passed in.
            ImageBindingAdapter.loadAppIcon(mBindingComponent, this.iconView, appPackageName, null, null,
                    R.drawable.ic_image_placeholder_64dp, null, true);
            TextViewBindingAdapter.setText(this.appNameView, appAppName);
            TextViewBindingAdapter.setText(this.versionView, appVersionName);
        }
    }

    public static MobileAppBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_mobile_app_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MobileAppBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 166:
                setAppInfo((AppInfo) variable);
                return true;
            case 23:
                setApp((MobileApp) variable);
                return true;
        }
        return false;
    }
}
