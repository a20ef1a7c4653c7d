/*
 * Binds one photo-directory item: a cover image loaded from a path string and a selection icon
 * shown when selected is true. setSelected and setPath store their value, set bits 0x1 and 0x2
 * under the object lock and request a rebind. executeBindings() reloads the cover only when the
 * path bit or full rebind is set, and toggles the icon only when the selection bit or full rebind
 * is set. The icon's accent tint is applied only on the full-rebind bit 0x4.
 */
package com.braritro.market.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.binding.ColorBindingAdapter;
import com.braritro.market.binding.ImageBindingAdapter;
import com.braritro.market.widget.SquareImageView;

public class PhotoDirectoryBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // title_view and text_view are located by id at slots 3 and 4, so the constructor clears
        // no tag on them.
        sViewsWithIds.put(R.id.title_view, 3);
        sViewsWithIds.put(R.id.text_view, 4);
    }


    private Boolean selected;
    private String path;
    // views
    public final LinearLayout rootLayout;
    private final SquareImageView cover;
    private final ImageView selectedIcon;
    public final TextView textView;
    public final TextView titleView;
    // dirty bits: 0x1 selected, 0x2 path, 0x4 rebind everything
    private long dirtyFlags = -1;

    public PhotoDirectoryBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: root 0, cover 1, selection icon 2, title 3, text 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cover = (SquareImageView) bindings[1];
        this.cover.setTag(null);
        this.selectedIcon = (ImageView) bindings[2];
        this.selectedIcon.setTag(null);
        this.textView = (TextView) bindings[4];
        this.titleView = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-rebind bit, which covers cover, tint and
            // icon visibility.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int selectedInt = 0;
        boolean selectedBoolean = false;
        synchronized (this) {
            // Snapshot and clear under the lock so a setter called during this pass marks the next
            // one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean selected = this.selected;
        String path = this.path;
        // 0x5 is the selection bit or full rebind.
        if ((dirtyFlags & 0x5L) != 0) {

            // read android.databinding.DynamicUtil.safeUnbox(selected)
            selectedBoolean = android.databinding.DynamicUtil.safeUnbox(selected);
            if ((dirtyFlags & 0x5L) != 0) {
                if (selectedBoolean) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {

                if (selectedBoolean) {
                    selectedInt = View.VISIBLE;
                } else {
                    selectedInt = View.GONE;
                }
            }
        }
        // 0x6 is the path bit or full rebind; a null path is passed straight to
        // ImageBindingAdapter together with the img_app_thumbnail_placeholder_2_3 placeholder.
        if ((dirtyFlags & 0x6L) != 0) {

            ImageBindingAdapter.loadImage(mBindingComponent, this.cover, path, (Drawable) null, R.drawable.img_app_thumbnail_placeholder_2_3, 0, (Boolean) null, (Boolean) null, (Boolean) null, (Boolean) null, (Boolean) null, (String) null, (com.braritro.market.app.ImageLoadListener) null, (com.braritro.market.app.ItemPresenter) null, (com.braritro.market.app.ImageCallback) null, (Boolean) null, (Boolean) null, (Boolean) true, (View.OnClickListener) null);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // colorAccent tint is reapplied only after construction or invalidateAll(), not on
            // selection changes.
            ColorBindingAdapter.setThemeColor(this.selectedIcon, "colorAccent");
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.selectedIcon.setVisibility(selectedInt);
        }
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 131 is the id setVariable routes to setSelected.
        notifyPropertyChanged(131);
        super.requestRebind();
    }

    public void setPath(String path) {
        this.path = path;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // 112 is the id setVariable routes to setPath.
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    public static PhotoDirectoryBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the root carries the photo-directory layout's tag.
        if (! "layout/item_photo_directory_0".equals(view.getTag())){
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PhotoDirectoryBinding(bindingComponent, view);

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Casts without a check, so a non-Boolean under 131 or a non-String under 112 throws
        // ClassCastException; other ids return false.
        switch (variableId) {
            case 131:
                setSelected((Boolean) variable);
                return true;
            case 112:
                setPath((String) variable);
                return true;
        }
        return false;
    }
}
