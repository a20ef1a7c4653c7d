/*
 * Binds a layout whose root is a single RecyclerView and that has no bound variables. The
 * constructor maps the root, clears its tag and calls invalidateAll, which sets the only dirty bit
 * and asks for a rebind. executeBindings then only takes and clears that bit, so
 * hasPendingBindings returns false after the first pass.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

public class AppViewBaseInfoBinding2 extends ViewDataBinding
{
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public final RecyclerView recyclerView;
    private long mDirtyFlags = -1L;

    public AppViewBaseInfoBinding2(DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root, 0);
        // Only one slot is mapped (index 0, the root), and no included layouts or id lookups are
        // passed.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.recyclerView = (RecyclerView) bindings[0];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static AppViewBaseInfoBinding2 bind(View view, DataBindingComponent bindingComponent)
    {
        // Only a view tagged with this layout's name is accepted; any other tag, including none,
        // throws instead of returning a binding.
        if ("layout/app_view_base_info_0".equals(view.getTag()))
            return new AppViewBaseInfoBinding2(bindingComponent, view);
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (this.mDirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    @Override
    protected void executeBindings()
    {
        synchronized (this)
        {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  return false;
 }
}
