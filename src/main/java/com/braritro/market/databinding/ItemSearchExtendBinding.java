/*
 * Binds one search-history row. setText stores the string, sets dirty bit 0x1, notifies property
 * 146 and requests a rebind; executeBindings then writes the string into textView. contentLayout
 * and deleteView are looked up by id and exposed but never bound here, so their listeners must be
 * set from outside.
 */
package com.braritro.market.databinding;

import android.view.View;

import com.braritro.market.R;

public class ItemSearchExtendBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // content_layout and delete_view have no binding tags, so they are mapped by id into slots
        // 2 and 3.
        sViewsWithIds.put(R.id.content_layout, 2);
        sViewsWithIds.put(R.id.delete_view, 3);
    }

    public ItemSearchExtendBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 root, 1 text, 2 content layout, 3 delete view.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Views found by id keep their tags, unlike the root and textView, whose tags are cleared.
        this.contentLayout = (android.widget.LinearLayout) bindings[2];
        this.deleteView = (android.widget.ImageView) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (android.widget.TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public final android.widget.LinearLayout contentLayout;

    public final android.widget.ImageView deleteView;

    public final android.widget.LinearLayout rootLayout;

    public final android.widget.TextView textView;
    private java.lang.String variable_text;

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // 0x2 is the "everything" bit, part of the 0x3 mask in executeBindings, so the first
            // pass writes the text.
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

    public void setText(java.lang.String text) {

        this.variable_text = text;
        synchronized (this) {
            // Bit 0x1 is the text bit; it also falls inside the 0x3 mask.
            mDirtyFlags |= 0x1L;
        }
        // The id 146 matches the case in setVariable that calls this setter.
        notifyPropertyChanged(146);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Returns false for every change, so only setText or invalidateAll trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a snapshot and clears the flags under the lock, so a setText during binding
            // sets a bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textVariable = variable_text;


        // A null text is passed as is to the standard TextView adapter.
        if ((dirtyFlags & 0x3L) != 0) {


            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, textVariable);
        }

    }

    public static ItemSearchExtendBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root not tagged "layout/item_search_extend_0" by throwing a
        // RuntimeException.
        if (!"layout/item_search_extend_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ItemSearchExtendBinding(bindingComponent, root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 146 is cast to String and routed to setText; any other id returns false.
        switch (variableId) {
            case 146:
                setText((java.lang.String) variable);
                return true;
        }
        return false;
    }
}
