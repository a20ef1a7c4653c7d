/*
 * Binds a layout whose root LinearLayout holds a TextView that is found by resource id rather than
 * by tag. No variables are bound, so executeBindings only clears the pending flag. The constructor
 * maps both views, and bind refuses any root whose tag is not the expected layout tag.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.R;

public class ItemFeedActionViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView actionView;
    private final LinearLayout container;

    private long mDirtyFlags = -1L;

    static {
        // Maps R.id.action_view to slot 1 of the bindings array, so mapBindings finds that view by
        // its id.
        sViewsWithIds.put(R.id.action_view, 1);
    }

    public ItemFeedActionViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // actionView's tag is left as it is because the view was found by id, unlike the root in
        // slot 0, whose tag is cleared.
        this.actionView = (TextView) bindings[1];
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag; it overwrites the initial -1 so exactly one first pass is
            // pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlag = 0;
        synchronized (this) {
            dirtyFlag = mDirtyFlags;
            // Nothing is bound, so reading and zeroing the flags under the lock is what makes
            // hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
    public static ItemFeedActionViewBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_feed_action_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFeedActionViewBinding(bindingComponent, view);
    }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  // This layout has no variables, so every id is rejected.
  return false;
 }
}
