/*
 * Binds an album row from an Album, an observable FeedHolder and a presenter used for image
 * loading. Each setter sets one dirty bit and requests a rebind, and subtitle changes in the
 * holder arrive through onHolderChanged. executeBindings then fills the title, description, icon,
 * subtitle and click handler, each gated by the masks that combine the inputs it depends on. The
 * accent background is written only on a full rebind, because it depends on no variable.
 */
package com.braritro.market.databinding;

import android.text.TextUtils;
import android.view.View;

import com.braritro.market.R;
import com.braritro.market.app.ItemPresenter;
import com.braritro.market.holder.FeedHolder;
import com.braritro.market.model.Album;

public class AlbumItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Index 7 holds stroke_view, which has no bound expression and so keeps its tag.
        sViewsWithIds.put(R.id.stroke_view, 7);
    }
    // views
    public final android.widget.TextView descriptionView;
    public final android.widget.FrameLayout colorFrame;
    public final android.widget.ImageView iconView;
    public final android.widget.LinearLayout contentLayout;
    private final android.widget.FrameLayout avatarFrame;
    public final android.widget.LinearLayout strokeView;
    public final android.widget.TextView titleView;
    public final android.widget.TextView subtitleView;
    // variables
    private ItemPresenter appInfo;
    private FeedHolder holder;
    private Album album;

    public AlbumItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot is used, and it is filled by setHolder.
        super(bindingComponent, root, 1);
        // 8 is the number of views mapped into the bindings array.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.descriptionView = (android.widget.TextView) bindings[5];
        this.descriptionView.setTag(null);
        this.colorFrame = (android.widget.FrameLayout) bindings[6];
        this.colorFrame.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[2];
        this.iconView.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.avatarFrame = (android.widget.FrameLayout) bindings[0];
        this.avatarFrame.setTag(null);
        this.strokeView = (android.widget.LinearLayout) bindings[7];
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[4];
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate bit; every mask below contains it, and mask 0x10 by
                // itself selects the theme background.
                mDirtyFlags = 0x10L;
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

    public void setAppInfo(ItemPresenter appInfo) {
        // appInfo is not registered for observation, so only another call to this setter refreshes
        // the views that depend on it.
        this.appInfo = appInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }
    public void setHolder(FeedHolder holder) {
        // The holder goes into observable slot 0, so its field changes reach onHolderChanged.
        updateRegistration(0, holder);
        this.holder = holder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }
    public void setAlbum(Album album) {
        // album is not observed either, so changes inside it show only after setAlbum is called
        // again or the row is invalidated.
        this.album = album;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onHolderChanged((FeedHolder) object, fieldId);
        }
        return false;
    }
    private boolean onHolderChanged(FeedHolder object, int fieldId) {
        switch (fieldId) {
            // A fieldId of 0 means the whole holder changed; 158 sets 0x8, which the mapping names
            // holder.subtitle; other ids are ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 158: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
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
            dirtyFlags = mDirtyFlags;
            // The bits are copied and cleared under the lock, so a change during binding is marked
            // for the next pass.
            mDirtyFlags = 0;
        }
        com.braritro.market.app.ItemPresenter appInfo = this.appInfo;
        com.braritro.market.holder.FeedHolder holder = this.holder;
        java.lang.String strholderSubtitle = null;
        int albumDescription = 0;
        java.lang.String albumTitle = null;
        boolean albumDescription2 = false;
        com.braritro.market.model.Album album = this.album;
        java.lang.String albumIcon = null;
        java.lang.String albumDescriptionJavaLangStringEmpty = null;
        // 0x16 covers appInfo, album and the invalidate bit. Example: when only appInfo changes
        // (0x2), the 0x14 block is skipped, but the icon is still re-read and reloaded below.
        if ((dirtyFlags & 0x16L) != 0) {


            if ((dirtyFlags & 0x14L) != 0) {
                // A null album leaves both title and description null, so the description view is
                // hidden.
                if(album != null) {
                    // read album.title
                    albumTitle = album.getTitle();
                    // read album.description
                    albumDescriptionJavaLangStringEmpty = album.getDescription();
                }

                    // read !android.text.TextUtils.isEmpty(album.description)
                    albumDescription2 = !TextUtils.isEmpty(albumDescriptionJavaLangStringEmpty);
                if((dirtyFlags & 0x14L) != 0) {
                    if(albumDescription2) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read !android.text.TextUtils.isEmpty(album.description) ? View.VISIBLE : View.GONE
                    albumDescription = ((albumDescription2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


            // The icon is read under any of the three bits because the image load below depends on
            // both the album icon and appInfo.
            if(album != null) {
                // read album.icon
                albumIcon = album.getIcon();
            }
        }
        // 0x19 covers the holder, holder.subtitle and the invalidate bit; the subtitle stays null
        // when the holder is null.
        if ((dirtyFlags & 0x19L) != 0) {
            if(holder != null) {
                // read holder.subtitle
                strholderSubtitle = holder.getSubtitle();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x14L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, albumDescriptionJavaLangStringEmpty);
            this.descriptionView.setVisibility(albumDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, albumTitle);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only when the invalidate bit is set, because the theme attribute name passed
            // here is a constant that no variable changes.
            com.braritro.market.binding.ColorBindingAdapter.setThemeBackground(this.colorFrame, "colorAccent");
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // Uses the 64dp placeholder drawable while the icon URL loads, and passes appInfo as
            // the presenter.
            com.braritro.market.binding.ImageBindingAdapter.loadImage(this.mBindingComponent, this.iconView, albumIcon, getDrawableFromResource(iconView, R.drawable.ic_image_placeholder_64dp), 0, 0, (java.lang.Boolean) null, (java.lang.Boolean) null, (java.lang.Boolean) null, (java.lang.Boolean) null, (java.lang.Boolean) null, (java.lang.String) null, (com.braritro.market.app.ImageLoadListener) null, appInfo, (com.braritro.market.app.ImageCallback) null, (java.lang.Boolean) null, (java.lang.Boolean) null, (java.lang.Boolean) null, (android.view.View.OnClickListener) null);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The holder itself is the click listener for the content area, rebound on a new
            // holder or a full rebind (mask 0x11).
            com.braritro.market.binding.ClickBindingAdapter.setOnClickListener(this.contentLayout, holder, (java.lang.Boolean) null);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Updated by either a new holder or a subtitle change, so a subtitle update does not
            // touch the other views.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, strholderSubtitle);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): holder
        flag 1 (0x2L): appInfo
        flag 2 (0x4L): album
        flag 3 (0x8L): holder.subtitle
        flag 4 (0x10L): null
        flag 5 (0x20L): !android.text.TextUtils.isEmpty(album.description) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): !android.text.TextUtils.isEmpty(album.description) ? View.VISIBLE : View.GONE
    flag mapping end*/
    public static AlbumItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root not tagged for the item_album layout by throwing.
        if (!"layout/item_album_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AlbumItemBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Maps the three property ids to their setters; any other id returns false.
        switch (variableId) {
            case 152:
                setAppInfo((ItemPresenter) variable);
                return true;
            case 166:
                setHolder((FeedHolder) variable);
                return true;
            case 5:
                setAlbum((Album) variable);
                return true;
        }
        return false;
    }
}
