/*
 * Wraps a search-extend footer whose root view is itself a single TextView, exposed as textView.
 * There are no variables: executeBindings only consumes and clears the dirty bit, so rebinding
 * never changes the view.
 */
package com.braritro.market.databinding;

import android.view.View;

public class ItemSearchExtendFooterBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is located by id, so the id map is null.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemSearchExtendFooterBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot, and the root TextView is slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.textView = (android.widget.TextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public final android.widget.TextView textView;

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // 0x1 is the only bit; it just lets hasPendingBindings report true until the next pass
            // runs.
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
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is all this pass does, because no view is bound to data.
            mDirtyFlags = 0;
        }
    }

    public static ItemSearchExtendFooterBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root not tagged "layout/item_search_extend_footer_0" by throwing a
        // RuntimeException.
        if (!"layout/item_search_extend_footer_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ItemSearchExtendFooterBinding(bindingComponent, root);
    }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  return false;
 }
}
