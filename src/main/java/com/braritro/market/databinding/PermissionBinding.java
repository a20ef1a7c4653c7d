/*
 * Binds one permission row: a PermissionItem's label and description go to two TextViews, and the
 * description view is hidden when its text is empty. setItem records bit 0x1 and invalidateAll()
 * records the full-rebind bit 0x2, each followed by a rebind request. executeBindings() consumes
 * both under mask 0x3 and always refreshes label and description together.
 */
package com.braritro.market.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.model.PermissionItem;

public class PermissionBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private PermissionItem item;
    // views
    public final TextView descriptionView;
    private final LinearLayout rootLayout;
    public final TextView labelView;
    // dirty bits: 0x1 item, 0x2 rebind everything
    private long dirtyFlags = -1;

    public PermissionBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: root 0, label 1, description 2; each has its binding tag cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.descriptionView = (TextView) bindings[2];
        this.descriptionView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelView = (TextView) bindings[1];
        this.labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bit with the full-rebind bit.
            dirtyFlags = 0x2L;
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
        int itemDescriptionEmptyInt = 0;
        java.lang.CharSequence itemDescription = null;
        java.lang.CharSequence itemLabel = null;
        boolean itemDescriptionEmpty = false;
        synchronized (this) {
            // Snapshot and clear under the lock so bits set during this pass are kept.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PermissionItem item = this.item;
        // 0x3 is the item bit or full rebind; both texts come from item, so they are refreshed
        // together.
        if ((dirtyFlags & 0x3L) != 0) {


            // A null item leaves label and description null, which makes the description view
            // GONE.
            if (item != null) {
                // read item.label()
                itemLabel = item.label();
                // read item.description()
                itemDescription = item.description();
            }


            // read TextUtils.isEmpty(item.description())
            itemDescriptionEmpty = TextUtils.isEmpty(itemDescription);
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemDescriptionEmpty) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {

                if (itemDescriptionEmpty) {
                    itemDescriptionEmptyInt = View.GONE;
                } else {
                    itemDescriptionEmptyInt = View.VISIBLE;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The description text is written even when the view is being hidden.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, itemDescription);
            this.descriptionView.setVisibility(itemDescriptionEmptyInt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, itemLabel);
        }
    }

    /**
     * label() and description() are read only during binding, so later changes inside the item
     * need another setItem or invalidateAll().
     */
    public void setItem(PermissionItem item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 38 is the id setVariable routes to this setter.
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    public static PermissionBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the root carries the permission layout's tag.
        if (! "layout/item_permission_0".equals(view.getTag())){
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PermissionBinding(bindingComponent, view);

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Casts without a check, so a value that is not a PermissionItem under 38 throws
        // ClassCastException; other ids return false.
        switch (variableId) {
            case 38:
                setItem((PermissionItem) variable);
                return true;
        }
        return false;
    }
}
