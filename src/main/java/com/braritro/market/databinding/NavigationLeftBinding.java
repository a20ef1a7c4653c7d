/*
 * Gives typed access to a root layout and the navigation view inside it; there are no variables or
 * expressions, so the only state is one full-refresh bit that a binding pass clears.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.NavigationView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.braritro.market.R;

public class NavigationLeftBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The navigation view is found by its id into slot 1 and is not tag-cleared; the root in slot
     * 0 is reached through its binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.navigation_view, 1);
    }

    public final android.support.design.widget.NavigationView navigationView;
    private final LinearLayout rootLayout;
    /**
     * Bit 1 means a refresh is pending; the initial all-ones value is replaced by invalidateAll in
     * the constructor.
     */
    private long mDirtyFlags = -1;

    public NavigationLeftBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.navigationView = (NavigationView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static NavigationLeftBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's marker, including an untagged one, is rejected
        // with a RuntimeException.
        if (!"layout/navigation_left_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NavigationLeftBinding(bindingComponent, view);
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
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the pending bit without touching any view.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  // No variables, so every id is refused.
  return false;
 }
}
