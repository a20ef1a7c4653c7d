/*
 * Registers an inflated section title view with the data binding runtime but binds no value to it.
 * The constructor maps the root, stores this binding on it and queues one pass, and that pass only
 * clears the dirty flags. bind rejects views whose tag names another layout.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

/**
 * Binding for a section title (item_section_demo_title).
 * Only the mapper names it, so it maps just the root and binds nothing.
 */
public class ItemSectionDemoTitleBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final TextView root;

    /**
     * All bits are set at first, so hasPendingBindings already reports true during construction
     * until invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ItemSectionDemoTitleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A count of 1 sizes the array for the root alone, which lands at index 0.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.root = (TextView) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is unknown here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a concurrent invalidateAll sets
            // the bit again instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ItemSectionDemoTitleBinding bind(View view, DataBindingComponent bindingComponent) {
        // The literal comes first, so an untagged view reaches the exception with "null" in its
        // message instead of a NullPointerException.
        if (!"layout/item_section_demo_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSectionDemoTitleBinding(bindingComponent, view);
    }
}
