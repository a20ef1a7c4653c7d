/*
 * Binds one observable VersionAppViewModel to a version row: name, date and size texts, a
 * description text with its own colour, and an action button driven by a label plus downloaded and
 * total byte counts. setVersionInfo registers the model in local slot 0 and marks it dirty. Later
 * property notifications arrive in onChangeVersionInfo, which sets one dirty bit per property
 * group. executeBindings then calls only the getters of dirty groups and writes only the matching
 * views, so a progress change does not rewrite the version texts.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.binding.ActionButtonBindingAdapter;
import com.braritro.market.model.VersionApp;
import com.braritro.market.view.app.VersionAppViewModel;
import com.braritro.market.widget.ActionButtonFrameLayout;

public class VersionAppItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // one bit per variable or property; the highest bit requests a full rebind
    private long mDirtyFlags = -1L;
    private VersionAppViewModel versionInfo;
    public final TextView descriptionText;
    public final ActionButtonFrameLayout actionButton;
    public final TextView dateText;
    private final LinearLayout rootLayout;
    public final TextView sizeText;
    public final TextView nameText;

    public VersionAppItemBinding(DataBindingComponent bindingComponent, View root) {
        // One observed field slot, which setVersionInfo fills with the view model.
        super(bindingComponent, root, 1);
        // Six slots, all found through tags: 0 is the root, 1 the name, 2 the date, 3 the size, 4
        // the action button and 5 the description.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.descriptionText = (TextView) bindings[5];
        this.descriptionText.setTag(null);
        this.actionButton = (ActionButtonFrameLayout) bindings[4];
        this.actionButton.setTag(null);
        this.dateText = (TextView) bindings[2];
        this.dateText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sizeText = (TextView) bindings[3];
        this.sizeText.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is the full-rebind bit, and every mask in executeBindings includes it.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setVersionInfo(VersionAppViewModel versionInfo) {
        // Passing a new model moves observation to it, and null stops observing the previous one.
        updateRegistration(0, versionInfo);
        this.versionInfo = versionInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(167);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVersionInfo((VersionAppViewModel) object, fieldId);
        }
        return false;
    }
    // marks the bindings that depend on the changed property
    private boolean onChangeVersionInfo(VersionAppViewModel VersionInfo, int fieldId) {
        // Field ids map to bits as follows. 0 sets 0x1, which is part of every mask, so it acts
        // like a new model. 1, 34 and 151 set 0x4, 0x8 and 0x10, which feed the action button. 3
        // sets 0x20 for the description text, 2 sets 0x40 for its colour, and 161 sets 0x2 for the
        // version texts. Unlisted ids return false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 1: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 2: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case 3: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 34: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 151: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 161: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String versionInfoButtonLabel = null;
        java.lang.String versionVersionSize = null;
        java.lang.String versionInfoDescription = null;
        java.lang.String versionName = null;
        long versionInfoTotalSize = 0;
        java.lang.String versionDate = null;
        int versionInfoDescriptionColor = 0;
        VersionApp version = null;
        long versionInfoDownloadedSize = 0;
        VersionAppViewModel versionInfo = this.versionInfo;

        // 0xff covers all eight bits. For example, a change with field id 3 sets 0x20: 0x20 & 0xa1
        // is nonzero while the 0x9d, 0xc1 and 0x83 masks give zero. So only getDescription is
        // called and only descriptionText's text is rewritten.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0x9d is 0x80 + 0x10 + 0x8 + 0x4 + 0x1. The three getters are read together because
            // setActionButton needs all three values in one call.
            if ((dirtyFlags & 0x9dL) != 0) {


                if (versionInfo != null) {
                    // read versionInfo.buttonLabel
                    versionInfoButtonLabel = versionInfo.getButtonLabel();
                    // read versionInfo.totalSize
                    versionInfoTotalSize = versionInfo.getTotalSize();
                    // read versionInfo.downloadedSize
                    versionInfoDownloadedSize = versionInfo.getDownloadedSize();
                }
            }
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (versionInfo != null) {
                        // read versionInfo.description
                        versionInfoDescription = versionInfo.getDescription();
                    }
            }
            // 0xc1 is 0x80 + 0x40 + 0x1. A colour notification, field id 2, therefore reaches only
            // this getter and setTextColor.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (versionInfo != null) {
                        // read versionInfo.descriptionColor
                        versionInfoDescriptionColor = versionInfo.getDescriptionColor();
                    }
            }
            // 0x83 is 0x80 + 0x2 + 0x1. A null model or a null version leaves all three strings
            // null, which clears the name, date and size texts.
            if ((dirtyFlags & 0x83L) != 0) {

                    if (versionInfo != null) {
                        // read versionInfo.version
                        version = versionInfo.getVersion();
                    }


                    if (version != null) {
                        // read versionInfo.version.versionSize
                        versionVersionSize = version.getVersionSize();
                        // read versionInfo.version.versionName
                        versionName = version.getVersionName();
                        // read versionInfo.version.versionDate
                        versionDate = version.getVersionDate();
                    }
            }
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            TextViewBindingAdapter.setText(this.descriptionText, versionInfoDescription);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The int goes straight to setTextColor. With a null model it stays 0, which as an
            // ARGB colour is fully transparent.
            this.descriptionText.setTextColor(versionInfoDescriptionColor);
        }
        if ((dirtyFlags & 0x9dL) != 0) {

                // The sizes are boxed with Long.valueOf. With a null model the label is null and
                // both sizes are 0.
                ActionButtonBindingAdapter.setActionButton(this.actionButton, versionInfoButtonLabel, Long.valueOf(versionInfoDownloadedSize), Long.valueOf(versionInfoTotalSize));
        }
        if ((dirtyFlags & 0x83L) != 0) {

            TextViewBindingAdapter.setText(this.dateText, versionDate);
            TextViewBindingAdapter.setText(this.sizeText, versionVersionSize);
            TextViewBindingAdapter.setText(this.nameText, versionName);
        }
    }

    public static VersionAppItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged for this version layout is accepted; any other tag throws.
        if (!"layout/item_version_app_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VersionAppItemBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 77 and 167 both route to setVersionInfo, so either id binds the same model. Other
        // ids return false.
        switch (variableId) {
            case 77:
            case 167:
                setVersionInfo((VersionAppViewModel) variable);
                return true;
        }
        return false;
    }
}
