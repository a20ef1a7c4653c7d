/*
 * Binds one holderItem to a navigation row by copying the item's string into the title TextView
 * inside a LinearLayout that also holds an icon ImageView. The icon is exposed here but never
 * written by this binding. setHolderItem stores the item, sets its dirty bit and asks for a
 * rebind. A later executeBindings pass reads mDirtyFlags and rewrites the title. The constructor's
 * invalidateAll schedules a first full pass, so the title is written even before any item is set.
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
import com.braritro.market.model.HolderItem;

public class UserNavigationItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The icon is found by its view id and put in slot 2 of the bindings array, instead of
        // being found through a binding tag like the other views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_view, 2);
    }

    // one bit per variable; the highest bit requests a full rebind
    private long mDirtyFlags = -1L;
    private HolderItem holderItem;
    public final ImageView icon;
    private final LinearLayout container;
    private final TextView title;

    public UserNavigationItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // Slots match the layout: 0 is the root container, 1 the title and 2 the icon. The icon's
        // tag is left untouched because it was located by id.
        this.icon = (ImageView) bindings[2];
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.title = (TextView) bindings[1];
        this.title.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns the flag instead of or-ing it, so afterwards only the full-rebind bit
            // 0x2 is set. hasPendingBindings then reports true until executeBindings clears it.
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
        java.lang.String holderItemString = null;
        com.braritro.market.model.HolderItem holderItem = this.holderItem;

        // 0x3 is holderItem's bit 0x1 plus the full-rebind bit 0x2. With a null holderItem the
        // string stays null, so the title is cleared rather than kept.
        if ((dirtyFlags & 0x3L) != 0) {


            if (holderItem != null) {
                // read holderItem.string
                holderItemString = holderItem.getString();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.title, holderItemString);
        }
    }

    public static UserNavigationItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other tag, including none, throws before a
        // binding object is created.
        if (!"layout/item_user_navigation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UserNavigationItemBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 70:
                setHolderItem((HolderItem) variable);
                return true;
        }
        return false;
    }
}
