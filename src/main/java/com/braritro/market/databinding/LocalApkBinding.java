/*
 * Binds a row for an APK file on the device. A LocalApk supplies the app name, version name and
 * code, file size, file path and icon. An AppInfo supplies the title, the status icon's visibility
 * and the click handlers. AppInfo is observed: setAppInfo registers it in observable slot 0, and
 * its change notifications arrive in onFieldChange, which raises per-property bits so only the
 * affected views update. LocalApk is not registered, so its views refresh only through setLocalApk
 * or invalidateAll. executeBindings takes a snapshot of the flags and clears them under the lock,
 * derives values for whichever masks match, then writes the views.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.binding.ActionButtonBindingAdapter;
import com.braritro.market.binding.ClickBindingAdapter;
import com.braritro.market.binding.ImageBindingAdapter;
import com.braritro.market.model.LocalApk;
import com.braritro.market.util.FileSizeFormatter;
import com.braritro.market.viewmodel.AppInfo;
import com.braritro.market.widget.ActionButtonFrameLayout;

public class LocalApkBinding extends ViewDataBinding {


    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ActionButtonFrameLayout actionButton;
    public final ImageView actionIconView;
    public final TextView appNameView;
    public final LinearLayout bottomLayout;
    public final ImageView iconView;
    public final LinearLayout optionLayout;
    public final TextView sizeView;
    public final ImageView statusIconView;
    public final TextView titleView;
    public final TextView versionCodeView;
    public final TextView versionInfoLabelView;
    public final LinearLayout versionInfoView;
    public final TextView versionNameView;
    private AppInfo appInfo;
    private LocalApk localApk;
    /**
     * Bit 1: AppInfo replaced or reported wholly changed. Bit 2: LocalApk set. Bit 4: AppInfo
     * field 3. Bit 8: AppInfo field 131. Bit 16: full invalidation. Bits 32 and 64 appear only in
     * the local copy inside executeBindings.
     */
    private long dirtyFlags = -1;

    public LocalApkBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 1 reserves one observable slot, which setAppInfo fills at index 0.
        super(bindingComponent, root, 1);
        // Thirteen slots. The version-info view and option layout (11 and 12) come from the id map
        // and keep their tags. All the others come from binding tags and have their tags cleared.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.titleView = (TextView) bindings[8];
        this.titleView.setTag(null);
        this.actionButton = (ActionButtonFrameLayout) bindings[7];
        this.actionButton.setTag(null);
        this.sizeView = (TextView) bindings[5];
        this.sizeView.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[0];
        this.bottomLayout.setTag(null);
        this.actionIconView = (ImageView) bindings[6];
        this.actionIconView.setTag(null);
        this.optionLayout = (LinearLayout) bindings[12];
        this.versionInfoLabelView = (TextView) bindings[10];
        this.versionInfoLabelView.setTag(null);
        this.statusIconView = (ImageView) bindings[9];
        this.statusIconView.setTag(null);
        this.appNameView = (TextView) bindings[2];
        this.appNameView.setTag(null);
        this.versionCodeView = (TextView) bindings[4];
        this.versionCodeView.setTag(null);
        this.versionInfoView = (LinearLayout) bindings[11];
        this.versionNameView = (TextView) bindings[3];
        this.versionNameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is the full-invalidation bit. Every mask in executeBindings includes it, so the
            // first pass updates every view.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void setAppInfo(AppInfo AppInfo) {
        // Moves observation from any previous AppInfo to this one in slot 0, which is the case
        // onFieldChange handles.
        updateRegistration(0, AppInfo);
        this.appInfo = AppInfo;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(165);
        super.requestRebind();
    }

    public void setLocalApk(LocalApk LocalApk) {
        // Unlike AppInfo, this model is not registered, so later changes inside it raise no dirty
        // bits.
        this.localApk = LocalApk;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the AppInfo, is observed. Any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeAppInfo((AppInfo) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field 0 sets the same bit as replacing the object. Bit 4 reaches only the title update (mask
     * 21) and bit 8 only the status visibility (mask 25). Returning true tells the binding that a
     * rebind is needed.
     */
    private boolean onChangeAppInfo(AppInfo appInfo, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            case 3:
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            case 131:
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AppInfo appInfo = this.appInfo;
        LocalApk localApk = this.localApk;
        String appInfoTitle = null;
        String localApkAppName = null;
        int localApkVersionCode = 0;
        long localApkApkLength = 0;
        String localApkFilePath = null;
        String sizeText = null;
        String versionCodeText = null;
        String localApkVersionName = null;
        boolean appInfoStatusVisible = false;
        int iconViewVisible = 0;
        // 29 is 16 | 8 | 4 | 1, every bit that leads to a read of AppInfo.
        if ((dirtyFlags & 29) != 0) {
            if ((dirtyFlags & 25) != 0) {
                // When AppInfo is null the visibility stays false, so the status icon ends up
                // hidden.
                if (appInfo != null) {
                    appInfoStatusVisible = appInfo.isStatusVisible();
                }
                // flags 64 / 32 record which visibility branch was taken
                if ((dirtyFlags & 25) != 0) {
                    if (appInfoStatusVisible) {
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE. A status-visible AppInfo gives 0,
                // otherwise 8.
                iconViewVisible = appInfoStatusVisible ? 0 : 8;
            }
            // Mask 21 is 16 | 4 | 1, so the title is re-read on replacement, field 3 or
            // invalidation, but not on field 131.
            if ((dirtyFlags & 21) != 0 && appInfo != null) {
                appInfoTitle = appInfo.getTitle();
            }
        }
        // Mask 18 is 16 | 2. This block runs even when LocalApk is null, and then the version code
        // 0 and length 0 produce "(0)" and the formatted size of 0.
        if ((dirtyFlags & 18) != 0) {
            if (localApk != null) {
                localApkAppName = localApk.getAppName();
                localApkFilePath = localApk.getFilePath();
                localApkVersionCode = localApk.getVersionCode();
                localApkApkLength = localApk.getApkLength();
                localApkVersionName = localApk.getVersionName();
            }
            // The version code is wrapped in parentheses in two steps. For example, 42 becomes
            // "(42" here and "(42)" after the append below.
            String versionCodePrefix = new StringBuilder().append("(").append(localApkVersionCode).toString();
            sizeText = FileSizeFormatter.format(localApkApkLength);
            versionCodeText = new StringBuilder().append(versionCodePrefix).append(")").toString();
        }
        if ((dirtyFlags & 21) != 0) {
            TextViewBindingAdapter.setText(this.titleView, appInfoTitle);
        }
        // The button is set to its "normal" state only on full invalidation, so model changes
        // never reset it.
        if ((dirtyFlags & 16) != 0) {
            ActionButtonBindingAdapter.setActionButton(this.actionButton, "normal", null, null);
        }
        // Mask 17 is 16 | 1. The three click handlers are rebound only when AppInfo is replaced or
        // everything is invalidated, not on its field changes.
        if ((dirtyFlags & 17) != 0) {
            ClickBindingAdapter.setOnClickListener(this.actionButton, appInfo, null);
            ClickBindingAdapter.setOnClickListener(this.bottomLayout, appInfo, (Boolean) null);
            ClickBindingAdapter.setOnClickListener(this.actionIconView, appInfo, null);
        }
        if ((dirtyFlags & 18) != 0) {
            TextViewBindingAdapter.setText(this.sizeView, sizeText);
            // Loads the icon from the APK's file path, with a placeholder drawable and the final
            // flag set to true.
            ImageBindingAdapter.loadAppIcon(this.mBindingComponent, this.iconView, null, localApkFilePath, null, R.drawable.ic_image_placeholder_64dp, null, Boolean.valueOf(true));
            // The version-info label shows the file path rather than any version text.
            TextViewBindingAdapter.setText(this.versionInfoLabelView, localApkFilePath);
            TextViewBindingAdapter.setText(this.appNameView, localApkAppName);
            TextViewBindingAdapter.setText(this.versionCodeView, versionCodeText);
            TextViewBindingAdapter.setText(this.versionNameView, localApkVersionName);
        }
        // Writes the visibility computed above. Mask 25 matches the condition under which it was
        // derived.
        if ((dirtyFlags & 25) != 0) {
            this.statusIconView.setVisibility(iconViewVisible);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.version_info_view, 11);
        sViewsWithIds.put(R.id.option_layout, 12);
    }

    public static LocalApkBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted. Other tags throw with the tag found.
        if ("layout/item_local_apk_0".equals(view.getTag())) {
            return new LocalApkBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Two variables are accepted, each routed to its setter. Any other id returns false.
        switch (variableId) {
            case 165:
                setAppInfo((AppInfo) variable);
                return true;
            case 21:
                setLocalApk((LocalApk) variable);
                return true;
        }
        return false;
    }
}
