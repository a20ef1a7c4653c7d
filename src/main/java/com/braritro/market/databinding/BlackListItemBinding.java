/*
 * Binds a HolderItem to a row with a label, an optional value text and a switch. Nothing is
 * observed, so only setItem (bit 0x1) or invalidateAll (bit 0x2) schedules a pass. Changes made
 * inside the HolderItem show up only after one of those is called again. executeBindings writes
 * the label from getString and the value from getValue, hiding the value text when the value is
 * null.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.model.HolderItem;

public class BlackListItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout rootLayout;
    public final TextView valueText;
    private final LinearLayout switchContainer;
    public final SwitchCompat switchView;
    public final TextView labelText;
    private HolderItem item;

    static {
        // card_view and switch_view are found by id and fill slots 3 and 4; the constructor leaves
        // their tags as they are.
        sViewsWithIds.put(R.id.card_view, 3);
        sViewsWithIds.put(R.id.switch_view, 4);
    }
    private long dirtyFlags = -1L;

    public BlackListItemBinding(DataBindingComponent bindingComponent, View root) {
        // 0 means no observable fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // rootLayout holds the card_view slot, not the root; the root at slot 0 is
        // switchContainer.
        this.rootLayout = (LinearLayout) bindings[3];
        this.valueText = (TextView) bindings[2];
        this.valueText.setTag(null);
        this.switchContainer = (LinearLayout) bindings[0];
        this.switchContainer.setTag(null);
        this.switchView = (SwitchCompat) bindings[4];
        this.labelText = (TextView) bindings[1];
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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

    /**
     * Stores the item without registering a listener; the new-item bit makes the next pass rewrite
     * both texts and the value visibility.
     */
    public void setItem(HolderItem item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // BR id of the item variable
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshots and clears the bits under the lock, so a setItem during the pass schedules
            // another.
            this.dirtyFlags = 0;
        }
        boolean itemValueNULLViewGONEViewVISIBLE = false;
        int itemValueNULLViewVISIBLEViewGONE = 0;
        com.braritro.market.model.HolderItem item = this.item;
        java.lang.String itemValue = null;
        java.lang.String itemString = null;

        // With a null item both strings stay null, so the label is cleared and the value text is
        // hidden.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.string
                    itemString = item.getString();
                    // read item.value
                    itemValue = item.getValue();
                }


                // read item.value == null
                itemValueNULLViewGONEViewVISIBLE = (itemValue) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(itemValueNULLViewGONEViewVISIBLE) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read item.value == null ? View.GONE : View.VISIBLE
                itemValueNULLViewVISIBLEViewGONE = ((itemValueNULLViewGONEViewVISIBLE) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // An item whose value is "On" shows it with valueText visible, while a null value hides
        // valueText; the label is written either way.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.valueText, itemValue);
            this.valueText.setVisibility(itemValueNULLViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.labelText, itemString);
        }
    }

    public static BlackListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's root tag.
        if (!"layout/item_black_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BlackListItemBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 69 is the item variable id, the same one setItem notifies; any other id returns
            // false.
            case 69:
                setItem((HolderItem) variable);
                return true;
        }
        return false;
    }
}
