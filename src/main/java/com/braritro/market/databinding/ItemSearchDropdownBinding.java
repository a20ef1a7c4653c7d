/*
 * Binds a search-dropdown row: a root LinearLayout, a title TextView and a divider ImageView.
 * executeBindings copies variable_text into titleView when bit 0x1 or the "everything" bit 0x2 is
 * set. setVariable accepts no id.
 */
package com.braritro.market.databinding;

import android.view.View;

import com.braritro.market.R;

public class ItemSearchDropdownBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The divider has no binding tag, so it is mapped by id into slot 2.
        sViewsWithIds.put(R.id.divider, 2);
    }

    public ItemSearchDropdownBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 root, 1 title, 2 divider found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // The divider keeps its tag, since it is located by id and nothing here binds to it.
        this.dividerView = (android.widget.ImageView) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public final android.widget.ImageView dividerView;

    public final android.widget.TextView titleView;

    private final android.widget.LinearLayout rootLayout;
    private java.lang.String variable_text;

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // 0x2 is the "everything" bit; it falls inside the 0x3 mask, so the title is rewritten
            // on the next pass.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a snapshot and clears the flags under the lock, so bits set during binding
            // wait for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textVariable = variable_text;


        // 0x3 combines the text bit and the "everything" bit, so a constructor-driven pass still
        // writes the title.
        if ((dirtyFlags & 0x3L) != 0) {


            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, textVariable);
        }
    }

    public static ItemSearchDropdownBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root not tagged "layout/item_search_dropdown_0" by throwing a
        // RuntimeException.
        if (!"layout/item_search_dropdown_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ItemSearchDropdownBinding(bindingComponent, root);
    }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  return false;
 }
}
