/*
 * Binds a mobile app row in an album-pick list from three inputs: a MobileApp, an observable
 * AlbumSelection and an observable AlbumAppHolder that acts as the click listener. The setters and
 * the field-change callbacks set bits in mDirtyFlags. executeBindings turns the app data into
 * name, version, size, system badge and comment hint, and turns the selection into the check
 * area's visibility and the comment text. Each group of views is refreshed only when a mask
 * covering its inputs or the invalidate bit 0x20 matches.
 */
package com.braritro.market.databinding;

import android.view.View;

import com.braritro.market.R;
import com.braritro.market.model.MobileApp;
import com.braritro.market.view.album.AlbumPickFragment;
import com.braritro.market.view.album.AlbumSelection;

public class MobileAlbumAppBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Indexes 8, 9 and 10 are views with no bound expression; extraLayout, infoTable and
        // checkBox read them, and they keep their tags.
        sViewsWithIds.put(R.id.content_view, 8);
        sViewsWithIds.put(R.id.version_info_view, 9);
        sViewsWithIds.put(R.id.mobile_app_check_view, 10);
    }
    // views
    public final android.widget.TextView sizeView;
    public final android.widget.TextView systemView;
    public final android.widget.LinearLayout checkLayout;
    public final android.widget.TextView commentView;
    public final android.widget.LinearLayout clickLayout;
    public final android.widget.LinearLayout extraLayout;
    public final android.widget.ImageView iconView;
    public final android.widget.CheckBox checkBox;
    public final android.widget.TextView nameView;
    public final android.widget.TableLayout infoTable;
    public final android.widget.TextView versionView;
    // variables
    private AlbumPickFragment.AlbumAppHolder listener;
    private MobileApp mobileApp;
    private AlbumSelection selection;

    public MobileAlbumAppBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observable slots are used: 0 for the listener and 1 for the selection.
        super(bindingComponent, root, 2);
        // 11 is the number of views in the bindings array.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.sizeView = (android.widget.TextView) bindings[4];
        this.sizeView.setTag(null);
        this.systemView = (android.widget.TextView) bindings[5];
        this.systemView.setTag(null);
        this.checkLayout = (android.widget.LinearLayout) bindings[6];
        this.checkLayout.setTag(null);
        this.commentView = (android.widget.TextView) bindings[7];
        this.commentView.setTag(null);
        this.clickLayout = (android.widget.LinearLayout) bindings[0];
        this.clickLayout.setTag(null);
        this.extraLayout = (android.widget.LinearLayout) bindings[8];
        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        this.checkBox = (android.widget.CheckBox) bindings[10];
        this.nameView = (android.widget.TextView) bindings[2];
        this.nameView.setTag(null);
        this.infoTable = (android.widget.TableLayout) bindings[9];
        this.versionView = (android.widget.TextView) bindings[3];
        this.versionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the invalidate bit, and it is included in every mask of executeBindings.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setListener(AlbumPickFragment.AlbumAppHolder listener) {
        // Registers the listener in slot 0, so only its whole-object change (fieldId 0) marks it
        // dirty.
        updateRegistration(0, listener);
        this.listener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }
    public void setMobileApp(MobileApp mobileApp) {
        // mobileApp is not observed, so its changed fields show only after this setter is called
        // again or the row is invalidated.
        this.mobileApp = mobileApp;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setSelection(AlbumSelection selection) {
        // Registers the selection in slot 1, so changes to its checked state and its note trigger
        // partial rebinds.
        updateRegistration(1, selection);
        this.selection = selection;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(167);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number from updateRegistration, which decides which handler
        // reads the fieldId.
        switch (localFieldId) {
            case 0 :
                return onListenerChanged((AlbumPickFragment.AlbumAppHolder) object, fieldId);
            case 1 :
                return onSelectionChanged((AlbumSelection) object, fieldId);
        }
        return false;
    }
    private boolean onListenerChanged(AlbumPickFragment.AlbumAppHolder object, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSelectionChanged(AlbumSelection object, int fieldId) {
        switch (fieldId) {
            // A fieldId of 0 means the whole selection changed; 79 sets 0x8 (selection.checked)
            // and 121 sets 0x10 (selection.note), so each refreshes only its own view.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 79: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 121: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock so that changes made during binding
            // are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.braritro.market.view.album.AlbumPickFragment.AlbumAppHolder listener = this.listener;
        java.lang.String mobileAppAppName = null;
        java.lang.String mobileAppPackageName = null;
        java.lang.String mobileAppVersionName = null;
        boolean selectionChecked = false;
        boolean mobileAppSystemApp = false;
        int mobileAppSystemAppVISIBLEViewGONE = 0;
        java.lang.String mobileAppAppNamejavaLangStringHintPlus = null;
        com.braritro.market.model.MobileApp mobileApp = this.mobileApp;
        java.lang.String selectionNote = null;
        long mobileAppApkLength = 0;
        java.lang.String mobileAppApkLengthComCoolapkMarketUtilFileSizeFormatterFormatMobileAppAppkLengthJava = null;
        java.lang.String mobileAppVersionNamejavaLangStringVPlus = null;
        int checkViewVISIBLEViewGONE = 0;
        com.braritro.market.view.album.AlbumSelection selection = this.selection;
        // 0x24 is mobileApp or the invalidate bit; changes that come only from the selection or
        // the listener skip the app reads.
        if ((dirtyFlags & 0x24L) != 0) {
                // A null mobileApp keeps the defaults: null strings, systemApp false and apkLength
                // 0.
                if(mobileApp != null) {
                    // read mobileApp.appName
                    mobileAppAppName = mobileApp.getAppName();
                    // read mobileApp.versionName
                    mobileAppVersionName = mobileApp.getVersionName();
                    // read mobileApp.packageName
                    mobileAppPackageName = mobileApp.getPackageName();
                    // read mobileApp.systemApp
                    mobileAppSystemApp = mobileApp.isSystemApp();
                    // read mobileApp.apkLength
                    mobileAppApkLength = mobileApp.getApkLength();
                }

                if((dirtyFlags & 0x24L) != 0) {
                    if(mobileAppSystemApp) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read "点评 " + mobileApp.appName
                    mobileAppAppNamejavaLangStringHintPlus = ("点评 " + (mobileAppAppName));
                    // read "v" + mobileApp.versionName
                    mobileAppVersionNamejavaLangStringVPlus = ("v" + (mobileAppVersionName));
                    // read mobileApp.systemApp ? View.VISIBLE : View.GONE
                    mobileAppSystemAppVISIBLEViewGONE = ((mobileAppSystemApp) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read com.braritro.market.util.FileSizeFormatter.format(mobileApp.apkLength)
                    mobileAppApkLengthComCoolapkMarketUtilFileSizeFormatterFormatMobileAppAppkLengthJava = com.braritro.market.util.FileSizeFormatter.format(mobileAppApkLength);
        }
        // 0x3a covers the selection, its checked state, its note and the invalidate bit. Example:
        // a checked change alone (0x8) fails 0x32, so the note is not read, but it passes 0x2a, so
        // checked is re-read.
        if ((dirtyFlags & 0x3aL) != 0) {

                if ((dirtyFlags & 0x32L) != 0) {
                    // read selection.note
                    if(selection != null) {
                        selectionNote = selection.getNote();
                    }
                }


                if((dirtyFlags & 0x2aL) != 0) {
                    // A null selection leaves checked false, so the check area is hidden.
                    if(selection != null) {
                        // read selection.checked
                        selectionChecked = selection.isChecked();
                    }
                    if((dirtyFlags & 0x2aL) != 0) {
                        if(selectionChecked) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                        // read selection.checked ? View.VISIBLE : View.GONE
                        checkViewVISIBLEViewGONE = ((selectionChecked) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x24L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.sizeView, mobileAppApkLengthComCoolapkMarketUtilFileSizeFormatterFormatMobileAppAppkLengthJava);
            this.systemView.setVisibility(mobileAppSystemAppVISIBLEViewGONE);
            this.commentView.setHint(mobileAppAppNamejavaLangStringHintPlus);
            // The icon is loaded by package name through loadAppIcon, with the 64dp placeholder
            // while it loads.
            com.braritro.market.binding.ImageBindingAdapter.loadAppIcon(this.mBindingComponent, this.iconView, mobileAppPackageName, (java.lang.String) null, (android.graphics.drawable.Drawable) null, R.drawable.ic_image_placeholder_64dp, (java.lang.Boolean) null, (java.lang.Boolean) null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, mobileAppAppName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.versionView, mobileAppVersionNamejavaLangStringVPlus);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // The check area is visible only while the selection is checked.
            this.checkLayout.setVisibility(checkViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The comment view shows the selection note, and the app-name hint set above appears
            // while the note is empty.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.commentView, selectionNote);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // The listener holder handles clicks on the whole row and is rebound on a new listener
            // or a full rebind (mask 0x21).
            com.braritro.market.binding.ClickBindingAdapter.setOnClickListener(this.clickLayout, listener, (java.lang.Boolean) null);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): selection
        flag 2 (0x4L): mobileApp
        flag 3 (0x8L): selection.checked
        flag 4 (0x10L): selection.note
        flag 5 (0x20L): null
        flag 6 (0x40L): mobileApp.systemApp ? View.VISIBLE : View.GONE
        flag 7 (0x80L): mobileApp.systemApp ? View.VISIBLE : View.GONE
        flag 8 (0x100L): selection.checked ? View.VISIBLE : View.GONE
        flag 9 (0x200L): selection.checked ? View.VISIBLE : View.GONE
    flag mapping end*/
    public static MobileAlbumAppBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // bind throws unless the root carries the item_mobile_album_app layout tag.
        if (!"layout/item_mobile_album_app_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MobileAlbumAppBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Maps the ids 166, 23 and 167 to the listener, the app and the selection; any other id
        // returns false.
        switch (variableId) {
            case 166:
                setListener((AlbumPickFragment.AlbumAppHolder) variable);
                return true;
            case 23:
                setMobileApp((MobileApp) variable);
                return true;
            case 167:
                setSelection((AlbumSelection) variable);
                return true;
        }
        return false;
    }
}
