/*
 * Binds a FrameLayout root that holds an ImageView found by id, with no bound variables. The
 * constructor maps both views, exposes the image as iconView and invalidates once. executeBindings
 * clears the single dirty bit and writes nothing, so hasPendingBindings returns false after the
 * first pass.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.braritro.market.R;

public class ExtensionItemPostBinding extends ViewDataBinding
{
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static
    {
        // icon_view is looked up by id and stored in slot 1, while the root takes slot 0.
        sViewsWithIds.put(R.id.icon_view, 1);
    }

    public final ImageView iconView;
    private long mDirtyFlags = -1L;
    private final FrameLayout root;

    public ExtensionItemPostBinding(DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root, 0);
        // Two slots are mapped: the root and the icon view.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.iconView = (ImageView) bindings[1];
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ExtensionItemPostBinding bind(View view, DataBindingComponent bindingComponent)
    {
        // The accepted tag uses the app_extension_item_post layout name; a view with any other
        // tag, or none, throws.
        if ("layout/app_extension_item_post_0".equals(view.getTag()))
            return new ExtensionItemPostBinding(bindingComponent, view);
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
            return;
        }
    }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  return false;
 }
}
