/*
 * Binds one holderItem to a two-line row, putting the item's string into title and its value into
 * subtitle inside a FrameLayout. setHolderItem stores the item, sets its dirty bit and requests a
 * rebind. The constructor's invalidateAll schedules a first pass, so both texts are written even
 * before an item is set. Only the reference is tracked, so changes inside the item do not start a
 * pass, because onFieldChange handles no slot.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.braritro.market.model.HolderItem;

public class UserProfileItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // one bit per variable; the highest bit requests a full rebind
    private long mDirtyFlags = -1L;
    private HolderItem holderItem;
    private final FrameLayout container;
    private final TextView title;
    private final TextView subtitle;

    public UserProfileItemBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed field slots, which matches onFieldChange returning false for every id.
        super(bindingComponent, root, 0);
        // All three views are found through layout tags, since sViewsWithIds is null: slot 0 is
        // the container, 1 the title and 2 the subtitle.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        this.subtitle = (TextView) bindings[2];
        this.subtitle.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit, covered by the 0x3 mask in executeBindings.
            mDirtyFlags = 0x2L;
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

    public void setHolderItem(HolderItem holderItem) {
        this.holderItem = holderItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String holderItemValue = null;
        java.lang.String holderItemString = null;
        com.braritro.market.model.HolderItem holderItem = this.holderItem;

        // 0x3 combines holderItem's bit 0x1 with the full-rebind bit 0x2. Both texts come from one
        // item and are always written together; with a null item both become null and are cleared.
        if ((dirtyFlags & 0x3L) != 0) {


            if (holderItem != null) {
                // read holderItem.value
                holderItemValue = holderItem.getValue();
                // read holderItem.string
                holderItemString = holderItem.getString();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.title, holderItemString);
            TextViewBindingAdapter.setText(this.subtitle, holderItemValue);
        }
    }

    public static UserProfileItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged for this item layout is accepted; any other tag throws.
        if (!"layout/item_user_profile_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UserProfileItemBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 70 is recognised; other ids return false, and a value of the wrong type throws
        // ClassCastException.
        switch (variableId) {
            case 70:
                setHolderItem((HolderItem) variable);
                return true;
        }
        return false;
    }
}
