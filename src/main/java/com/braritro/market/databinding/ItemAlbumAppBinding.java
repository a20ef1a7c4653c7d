/*
 * Binds one album-entry row layout to two observed models. An AlbumAppViewModel supplies the icon,
 * note, genre and size, and an AppInfoViewModel supplies the title text and color, the action
 * button's navigation title and click handling. Setters and property-change callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings later snapshots those bits, calls just
 * the getters whose bits are set and pushes the values into the views. Bits 0x1 and 0x2 mark a
 * replaced album or app model, 0x8 through 0x200 mark single observed properties, and 0x400 marks
 * a full invalidation that refreshes every view.
 */
package com.braritro.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.braritro.market.R;
import com.braritro.market.view.album.AlbumAppViewModel;
import com.braritro.market.viewmodel.AppInfoViewModel;

public class ItemAlbumAppBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts EMPTY_INCLUDE = null;
    /**
     * Maps layout view ids to slots 8 to 11 of the bindings array, for views located by id rather
     * than by a binding tag; slots 0 to 7 hold the tagged views.
     */
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.item_album_view, 8);
        VIEW_ID_MAP.put(R.id.header_view, 9);
        VIEW_ID_MAP.put(R.id.margin_view, 10);
        VIEW_ID_MAP.put(R.id.note_edit, 11);
    }

    public final com.braritro.market.widget.ActionButtonFrameLayout actionButton;
    public final android.widget.LinearLayout container;
    public final android.widget.LinearLayout headerView;
    public final android.widget.ImageView iconView;
    public final android.widget.LinearLayout itemAlbumView;
    public final android.view.View marginView;
    public final android.widget.TextView noteView;
    public final android.widget.ImageView noteEditView;
    public final android.widget.TextView genreView;
    public final android.widget.TextView sizeView;
    public final android.widget.TextView tagView;
    public final android.widget.TextView titleView;
    private AppInfoViewModel mAppInfo;
    private AlbumAppViewModel mAlbumApp;

    // One bit per variable or observed property whose views still need to be bound
    private long mDirtyFlags = -1L;

    public ItemAlbumAppBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 2 reserves two observed local fields: slot 0 for the album model and slot 1
        // for the app model, matching the updateRegistration calls and the onFieldChange switch.
        super(bindingComponent, root, 2);
        // Collects 12 views from the inflated tree into one array; the indices must agree with the
        // casts below, so a layout change that moves a tag needs these indices changed too.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, EMPTY_INCLUDE, VIEW_ID_MAP);
        this.titleView = (android.widget.TextView) bindings[6];
        // Tags are cleared only on tagged views; views reached by id (header, item, margin, note
        // edit) are not touched.
        this.titleView.setTag(null);
        this.actionButton = (com.braritro.market.widget.ActionButtonFrameLayout) bindings[5];
        this.actionButton.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.tagView = (android.widget.TextView) bindings[2];
        this.tagView.setTag(null);
        this.headerView = (android.widget.LinearLayout) bindings[9];
        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        this.noteView = (android.widget.TextView) bindings[7];
        this.noteView.setTag(null);
        this.itemAlbumView = (android.widget.LinearLayout) bindings[8];
        this.marginView = (android.view.View) bindings[10];
        this.noteEditView = (android.widget.ImageView) bindings[11];
        this.genreView = (android.widget.TextView) bindings[4];
        this.genreView.setTag(null);
        this.sizeView = (android.widget.TextView) bindings[3];
        this.sizeView.setTag(null);
        // The constructor ends by scheduling a full bind, so every bound view is written on the
        // first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits rather than adding to them; 0x400 is part of every mask
            // tested in executeBindings, so the next pass rewrites all bound views whatever was
            // dirty before.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as a pending bind, including the initial -1 the field holds
            // before the constructor resets it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setAlbumApp(AlbumAppViewModel albumApp) {
        // Moves the property-change listener in local slot 0 to the new model before storing it,
        // so later property changes on the new model arrive through onFieldChange with
        // localFieldId 0.
        updateRegistration(0, albumApp);
        this.mAlbumApp = albumApp;
        synchronized(this) {
            // Bit 0x1 is included in each album mask (0x409, 0x441, 0x421, 0x411), so a new album
            // model refreshes the icon, note, genre and size together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }
    public void setAppInfo(AppInfoViewModel appInfo) {
        updateRegistration(1, appInfo);
        this.mAppInfo = appInfo;
        synchronized(this) {
            // Bit 0x2 appears in every app mask, so a new app model refreshes the title text and
            // color, the action button label and the click listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class that a rebind is needed; any other slot returns
        // false and is ignored.
        switch (localFieldId) {
            case 0 :
                return onAlbumAppChanged((AlbumAppViewModel) object, fieldId);
            case 1 :
                return onAppInfoChanged((AppInfoViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onAlbumAppChanged(AlbumAppViewModel AlbumApp, int fieldId) {
        // Field id 0 is a whole-object change and sets the same bit as the setter; each other id
        // sets one property bit. Example: id 103 sets 0x40, which on the next pass matches only
        // mask 0x441, so just the note text and visibility are rewritten.
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 95 :
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            case 150 :
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            case 144 :
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            case 103 :
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }
    private boolean onAppInfoChanged(AppInfoViewModel AppInfo, int fieldId) {
        // Same scheme for the app model: id 1 sets 0x80 (navigation title), id 3 sets 0x100 (title
        // text) and id 2 sets 0x200 (title color); any other id returns false and triggers no
        // rebind.
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            case 1 :
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            case 2 :
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            case 3 :
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock, so a setter on another thread during this
        // pass sets fresh bits for the following pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String albumAppIcon = null;
        java.lang.String appInfoNavigationTitle = null;
        int albumAppNoteViewVISIBLEViewGONE = 0;
        java.lang.String albumAppSize = null;
        java.lang.String albumAppNote = null;
        java.lang.String albumAppGenre = null;
        int appInfoTitleColor = 0;
        AlbumAppViewModel albumApp = mAlbumApp;
        AppInfoViewModel appInfo = mAppInfo;
        java.lang.String appInfoTitleText = null;

        // 0x479 is the union of every album-related bit plus 0x400, so the album getters are
        // skipped entirely when only app bits are dirty.
        if ((dirtyFlags & 0x479L) != 0) {
            if (((dirtyFlags & 0x409L) != 0)) {

                    // With a null album model the values stay null, so the views get null text and
                    // a null icon path.
                    if (albumApp != null) {
                        // read albumApp.icon
                        albumAppIcon = albumApp.getIcon();
                    }
            }
            if (((dirtyFlags & 0x441L) != 0)) {

                    if (albumApp != null) {
                        // read albumApp.note
                        albumAppNote = albumApp.getNote();
                    }
                // read TextUtils.isEmpty(albumApp.note)
                boolean albumAppNoteEmpty = android.text.TextUtils.isEmpty(albumAppNote);
                if((dirtyFlags & 0x441L) != 0) {
                    if(albumAppNoteEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // A null or empty note hides noteView with GONE so the row collapses, and any
                // other note shows it. Example: a note of "" gives GONE, while "x" gives VISIBLE.
                albumAppNoteViewVISIBLEViewGONE = albumAppNoteEmpty
                        ? android.view.View.GONE
                        : android.view.View.VISIBLE;
            }
            if (((dirtyFlags & 0x421L) != 0)) {

                    if (albumApp != null) {
                        // read albumApp.genre
                        albumAppGenre = albumApp.getGenre();
                    }
            }
            if (((dirtyFlags & 0x411L) != 0)) {

                    if (albumApp != null) {
                        // read albumApp.size
                        albumAppSize = albumApp.getSize();
                    }
            }
        }
        // 0x782 collects the app-related bits plus 0x400; with a null app model the title text
        // stays null and the title color stays 0.
        if ((dirtyFlags & 0x782L) != 0) {
            if (((dirtyFlags & 0x482L) != 0)) {

                    if (appInfo != null) {
                        // read appInfo.navigationTitle
                        appInfoNavigationTitle = appInfo.getNavigationTitle();
                    }
            }
            if (((dirtyFlags & 0x502L) != 0)) {

                    if (appInfo != null) {
                        // read appInfo.titleText
                        appInfoTitleText = appInfo.getTitleText();
                    }
            }
            if (((dirtyFlags & 0x602L) != 0)) {

                    if (appInfo != null) {
                        // read appInfo.titleColor
                        appInfoTitleColor = appInfo.getTitleColor();
                    }
            }
        }
        if ((dirtyFlags & 0x502L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, appInfoTitleText);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            // When the app model is null this passes 0, which as an ARGB color int is fully
            // transparent.
            this.titleView.setTextColor(appInfoTitleColor);
        }
        // These listeners take the model object itself, not one of its properties, so they are
        // rebound only when the app model is replaced or on a full invalidation.
        if ((dirtyFlags & 0x402L) != 0) {
            com.braritro.market.binding.ClickBindingAdapter.setOnClickListener(this.actionButton, appInfo, true);
            com.braritro.market.binding.ClickBindingAdapter.bindLongClick(this.container, appInfo);
            com.braritro.market.binding.ClickBindingAdapter.setOnClickListener(this.container, appInfo, (Boolean) null);
        }
        if ((dirtyFlags & 0x482L) != 0) {
            com.braritro.market.binding.ActionButtonBindingAdapter.setActionButton(this.actionButton, appInfoNavigationTitle, (Long) null, (Long) null);
        }
        // The tag color depends on no variable, so it is applied only on a full invalidation.
        if ((dirtyFlags & 0x400L) != 0) {
            com.braritro.market.binding.ColorBindingAdapter.setTextColor(this.tagView, "colorAccent");
        }
        if ((dirtyFlags & 0x409L) != 0) {
            // Runs when the icon property or the album model changes, or on a full invalidation; a
            // placeholder drawable is passed along with the icon path.
            com.braritro.market.binding.ImageBindingAdapter.loadImage(this.mBindingComponent, this.iconView, albumAppIcon, (android.graphics.drawable.Drawable) null, R.drawable.ic_image_placeholder_64dp, 0, (Boolean)null, (Boolean)null, (Boolean)null, (Boolean)null, (Boolean)null, (String)null, (com.braritro.market.app.ImageLoadListener)null, (com.braritro.market.app.ItemPresenter)null, (com.braritro.market.app.ImageCallback)null, true, (Boolean)null, (Boolean)null, (android.view.View.OnClickListener)null);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.noteView, albumAppNote);
            this.noteView.setVisibility(albumAppNoteViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.genreView, albumAppGenre);
        }
        if ((dirtyFlags & 0x411L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sizeView, albumAppSize);
        }
    }
    public static ItemAlbumAppBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other tag, including null, throws before any
        // view is cast.
        if (!"layout/item_album_app_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAlbumAppBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This setter serves callers that only know a variable id: 168 goes to the album model and
        // 166 to the app model. Any other id returns false and changes nothing.
        switch (variableId) {
            case 168:
                setAlbumApp((AlbumAppViewModel) variable);
                return true;
            case 166:
                setAppInfo((AppInfoViewModel) variable);
                return true;
        }
        return false;
    }
}
