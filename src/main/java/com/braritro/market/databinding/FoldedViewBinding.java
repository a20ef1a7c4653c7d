/*
 * Gives typed access to a folded item's LinearLayout root and its text view. No variable or
 * expression is bound, so a bind pass only clears the dirty flags. bind() accepts only views
 * tagged for the item_folded_view layout.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.R;

public class FoldedViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout root;
    public final TextView textView;

    private long mDirtyFlags = -1L;

    static {
        // text_view fills slot 1 by id lookup, so its tag stays set while the root's tag is
        // cleared.
        sViewsWithIds.put(R.id.text_view, 1);
    }

    public FoldedViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.textView = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 only marks a pending pass, and hasPendingBindings reports true until it is
            // cleared.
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
        // Clearing the flags is the whole pass, after which hasPendingBindings returns false.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FoldedViewBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_folded_view_0".equals(view.getTag())) {
            // A view with any other layout tag throws a RuntimeException naming the found tag.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FoldedViewBinding(bindingComponent, view);
    }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  // With no variables, every id gets false.
  return false;
 }
}
