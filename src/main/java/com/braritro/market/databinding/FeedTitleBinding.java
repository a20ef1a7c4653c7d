/*
 * Holds typed references to a title layout's root and two text views without binding any variable,
 * so executeBindings only clears the dirty flags. The two text views are found through the id
 * table rather than binding tags, and bind() checks the root tag before construction.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.R;

public class FeedTitleBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView foldedTextView;
    public final TextView textView;
    private final LinearLayout root;

    private long mDirtyFlags = -1L;

    static {
        // Maps text_view and text_folded_view to binding slots 1 and 2, which mapBindings fills by
        // id lookup.
        sViewsWithIds.put(R.id.text_view, 1);
        sViewsWithIds.put(R.id.text_folded_view, 2);
    }

    public FeedTitleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the root, and 1 and 2 come from the id table, which is why only the
        // root's tag is cleared.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.foldedTextView = (TextView) bindings[2];
        this.textView = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 only marks a pending pass; hasPendingBindings reports true until
            // executeBindings clears it.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions, taking and clearing the flags under the lock is the whole bind.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FeedTitleBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects views not inflated from the item_feed_title layout with a RuntimeException
        // showing the actual tag.
        if (!"layout/item_feed_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FeedTitleBinding(bindingComponent, view);
    }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  // No variables exist, so every id is refused.
  return false;
 }
}
