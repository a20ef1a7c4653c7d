/*
 * Holds references to a root LinearLayout and a RecyclerView found by id. It binds no data, so
 * invalidateAll only sets bit 1 and executeBindings only clears it.
 */
package com.braritro.market.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.braritro.market.R;

public class AppDetailBinding extends android.databinding.ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final LinearLayout mboundView0;
    public final RecyclerView recyclerView;
    private long mDirtyFlags = -1L;

    static {
        // The RecyclerView gets slot 1 by id; mapBindings fills slot 0 with the tagged root.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    public AppDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root and the RecyclerView.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        // Unlike the root, the RecyclerView was found by id, so its tag is left in place.
        this.recyclerView = ((RecyclerView) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /**
     * No view depends on the flags; clearing them is what makes hasPendingBindings return false
     * afterward.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    public static AppDetailBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/app_detail_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

        return new AppDetailBinding(bindingComponent, view);
    }

 /**
  * No variables exist here, so every id returns false.
  */
 @Override
 public boolean setVariable(int variableId, Object variable) {
  return false;
 }
}
