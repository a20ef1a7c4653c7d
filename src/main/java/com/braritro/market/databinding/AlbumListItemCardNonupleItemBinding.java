/*
 * Binds one album tile: a logo image, a title and a count label built from the album's app total.
 * setAlbum sets bit 2 and invalidateAll sets bit 4; executeBindings rewrites all three views
 * whenever either bit is set. The card binding holds twelve of these, invalidating them and
 * running their bindings from its own passes.
 */
package com.braritro.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.braritro.market.binding.ImageBindingAdapter;
import com.braritro.market.model.Album;
import com.braritro.market.presenter.album.AlbumPresenter;

public class AlbumListItemCardNonupleItemBinding extends android.databinding.ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public final ImageView logoView;
    public final TextView titleView;
    public final TextView countView;
    private final FrameLayout mboundView0;
    private AlbumPresenter mPresenter;
    private Album mAlbum;
    /**
     * Bits: 1 is a presenter field change, 2 is the album and 4 is a full refresh. -1L keeps the
     * binding pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    public AlbumListItemCardNonupleItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // There is one local field id, 0, which onFieldChange routes to the presenter handler.
        super(bindingComponent, root, 1);
        // Four slots, all found by tag: 0 is the root frame, 1 the logo, 2 the title and 3 the
        // count.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.countView = ((TextView) bindings[3]);
        this.countView.setTag(null);
        this.logoView = ((ImageView) bindings[1]);
        this.logoView.setTag(null);
        this.mboundView0 = ((FrameLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.titleView = ((TextView) bindings[2]);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    public void setPresenter(AlbumPresenter AlbumPresenter) {
        this.mPresenter = AlbumPresenter;
    }

    /**
     * The album is stored unobserved, so edits inside it show only after setAlbum is called again
     * or after invalidateAll.
     */
    public void setAlbum(Album Album) {
        this.mAlbum = Album;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePresenter((AlbumPresenter) object, fieldId);
        }
        return false;
    }

    private boolean onChangePresenter(AlbumPresenter ListCardItemPresenter, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String countViewStr1 = null;
        String logoViewObject = null;
        int totalApkNum = 0;
        String titleViewobjectFint = null;
        Album mAlbum = this.mAlbum;
        // 0x6 means the album bit or the refresh bit. A null album leaves the logo and title null
        // and the count at 0.
        if ((dirtyFlags & 0x6L) != 0L) {
            if (mAlbum != null) {
                // read Album.logo
                logoViewObject = mAlbum.getLogo();
                // read Album.title
                titleViewobjectFint = mAlbum.getTitle();
                // read Album.totalApkNum
                totalApkNum = mAlbum.getTotalApkNum();
            }
            // The count is followed by a fixed suffix. For example, totalApkNum 12 gives "12" plus
            // the suffix, and a null album gives "0" plus the suffix.
            countViewStr1 = totalApkNum + "个应用";
        }
        if ((dirtyFlags & 0x6L) != 0L) android.databinding.adapters.TextViewBindingAdapter.setText(this.countView, countViewStr1);
        // The logo string is loaded through the binding component's image adapter; all the other
        // arguments are fixed.
        if ((dirtyFlags & 0x6L) != 0L) ImageBindingAdapter.loadImage(mBindingComponent, this.logoView, logoViewObject, null, 0, 0, null, null, null, null, null, null, null, null, null, Boolean.valueOf(true), null, null, null);
        if ((dirtyFlags & 0x6L) != 0L) android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleViewobjectFint);

    }

    public static AlbumListItemCardNonupleItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's tag is accepted; any other view throws.
        if (!"layout/album_list_item_card_nonuple_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AlbumListItemCardNonupleItemBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 56 is the presenter and id 3 the album; any other id returns false.
        switch (variableId) {
            case 56:
                setPresenter((AlbumPresenter) variable);
                return true;
            case 3:
                setAlbum((Album) variable);
                return true;
        }
        return false;
    }
}
