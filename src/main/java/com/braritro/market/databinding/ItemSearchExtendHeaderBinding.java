/*
 * Wraps the search-extend header: a root LinearLayout and a TagsView keyword view, found by id and
 * exposed as keywordsView. No variables exist, so executeBindings only clears the dirty bit, and
 * the tag contents must be filled by the caller.
 */
package com.braritro.market.databinding;

import android.view.View;

import com.braritro.market.R;

public class ItemSearchExtendHeaderBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // keywords_view has no binding tag, so it is mapped by id into slot 1.
        sViewsWithIds.put(R.id.keywords_view, 1);
    }

    public ItemSearchExtendHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 root, 1 keyword tags view.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // Located by id, so its tag is left in place; only the root's tag is cleared.
        this.keywordsView = (com.braritro.market.widget.TagsView) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public final com.braritro.market.widget.TagsView keywordsView;

    private final android.widget.LinearLayout rootLayout;

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // 0x1 is the only bit and only marks a pending pass; no view depends on it.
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
            // Clearing the flags is the whole pass, because nothing in this layout is bound to
            // data.
            mDirtyFlags = 0;
        }
    }

    public static ItemSearchExtendHeaderBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root not tagged "layout/item_search_extend_header_0" by throwing a
        // RuntimeException.
        if (!"layout/item_search_extend_header_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ItemSearchExtendHeaderBinding(bindingComponent, root);
    }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  return false;
 }
}
