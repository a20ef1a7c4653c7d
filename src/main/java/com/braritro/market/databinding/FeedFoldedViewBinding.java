/*
 * Holds the folded feed item's root layout and title view without binding any data. There are no
 * variables and no observables, and each pass only clears the dirty bits. Instances come from
 * bind, which checks the root tag.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.R;

public class FeedFoldedViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView titleView;
    private final LinearLayout rootLayout;
    private long mDirtyFlags;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
    }

    public FeedFoldedViewBinding(DataBindingComponent bindingComponent, View root) {
        // Uses zero observable slots. The title is found by id into slot 1 and keeps its tag,
        // while the root in slot 0 has its tag cleared.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;

        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Throws RuntimeException for any root whose tag is not this layout's, null included.
     */
    public static FeedFoldedViewBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/item_feed_folded_view_0".equals(view.getTag())) {
            return new FeedFoldedViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  return false;
 }
}
