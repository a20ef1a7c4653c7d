/*
 * Binds a layout whose root is a MarqueeView and exposes it as marqueeView. No variables are
 * bound, so the binding only tracks one pending-rebind bit that executeBindings clears. bind
 * refuses any root that does not carry the expected layout tag.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.gongwen.marqueen.MarqueeView;

public class ItemDocMarqueeCardBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final MarqueeView marqueeView;

    private long mDirtyFlags = -1L;

    public ItemDocMarqueeCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // One slot is mapped, and slot 0 is the root MarqueeView.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.marqueeView = (MarqueeView) bindings[0];
        this.marqueeView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag; it overwrites the initial -1 so a first pass is still
            // pending after construction.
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
            // Clearing the snapshot is the whole pass here; it resets hasPendingBindings to false.
            mDirtyFlags = 0;
        }
    }
    public static ItemDocMarqueeCardBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing or different tag throws, and the message includes the tag that was found.
        if (!"layout/item_doc_marquee_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDocMarqueeCardBinding(bindingComponent, view);
    }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  // No variables exist for this layout, so every id returns false.
  return false;
 }
}
