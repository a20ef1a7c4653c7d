/*
 * Binds a single large text line: a container and a text view whose text comes from
 * HolderItem.getString. setHolderItem stores the item, raises bit 1 and requests a rebind.
 * executeBindings reads the string only when that bit or the invalidate bit 2 is set. If the item
 * is null, the text view receives null on the same pass. Both views are public, so callers can
 * also style them directly.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.model.HolderItem;

public class LargeTextBinding extends ViewDataBinding {


    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout container;
    public final TextView titleView;
    private HolderItem holderItem;
    /**
     * Bit 1 is set by setHolderItem and bit 2 by invalidateAll. Any non-zero value makes
     * hasPendingBindings report true.
     */
    private long dirtyFlags = -1;

    public LargeTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots, both from binding tags, because no id map is used.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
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

    public void setHolderItem(HolderItem HolderItem) {
        this.holderItem = HolderItem;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // The same id appears in setVariable, linking the public setter to the generic variable
        // path.
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Defaults to null, so an absent item gives the text view null.
        String string = null;
        HolderItem holderItem = this.holderItem;
        // Mask 3 is bit 1 or bit 2. For example, after only setHolderItem the flags are 1, and 1 &
        // 3 = 1, so getString is called when the item is non-null.
        if ((dirtyFlags & 3) != 0 && holderItem != null) {
            string = holderItem.getString();
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleView, string);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public static LargeTextBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A mismatch throws and reports the tag it found.
        if ("layout/item_large_text_0".equals(view.getTag())) {
            return new LargeTextBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 69:
                setHolderItem((HolderItem) variable);
                return true;
        }
        return false;
    }
}
