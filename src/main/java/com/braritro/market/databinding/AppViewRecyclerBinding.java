/*
 * Binds a layout whose root is a PreventAutoScrollRecyclerView and keeps a reference to an
 * AppViewViewModel. setVariable with id 78 stores the view model through setViewModel.
 * Whole-object changes reported for local field 0 set dirty bit 1. executeBindings only snapshots
 * and clears the dirty bits and writes nothing to the view.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.braritro.market.view.app.AppViewViewModel;
import com.braritro.market.widget.PreventAutoScrollRecyclerView;

public class AppViewRecyclerBinding extends ViewDataBinding
{
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final PreventAutoScrollRecyclerView recyclerView;
    private AppViewViewModel viewModel;

    private long mDirtyFlags = -1L;

    public AppViewRecyclerBinding(DataBindingComponent bindingComponent, View root)
    {
        // One observed local field, which matches case 0 in onFieldChange.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.recyclerView = (PreventAutoScrollRecyclerView) bindings[0];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static AppViewRecyclerBinding bind(View view, DataBindingComponent bindingComponent)
    {
        if ("layout/app_view_recycler_0".equals(view.getTag()))
            return new AppViewRecyclerBinding(bindingComponent, view);
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Bit 2 is the full-rebind bit; bit 1 is set when the view model reports a change.
            this.mDirtyFlags = 2L;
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

    public void setViewModel(AppViewViewModel viewModel)
    {
        // Only the reference is stored; no dirty bit is set and no rebind is requested.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        boolean rebindMark = false;
        switch (localFieldId)
        {
            case 0:
                return onChangeViewModel((AppViewViewModel) object, fieldId);
        }
        return rebindMark;
    }

    private boolean onChangeViewModel(AppViewViewModel viewModel, int fieldId)
    {
        switch (fieldId)
        {
            // Field id 0 means the whole view model changed, and that change is recorded as bit 1.
            case 0:
                synchronized (this)
                {
                    this.mDirtyFlags |= 1;
                    return true;
                }

            default:
                return false;
        }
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
        switch (variableId) {
            // 78 is this layout's id for the view model; any other id returns false, and a value
            // of another type throws ClassCastException.
            case 78:
                setViewModel((AppViewViewModel) variable);
                return true;
        }
        return false;
    }
}
