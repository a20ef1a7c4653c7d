/*
 * Binds a layout whose only view is its root TabLayout. Each binding pass hands that tab layout to
 * ColorBindingAdapter.setThemeColor with the theme attribute colorPrimary. The constructor maps a
 * single slot, invalidateAll sets bit 0 and schedules a pass, and executeBindings makes the call
 * only when that bit is set. bind accepts only a view tagged with this layout's name.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.braritro.market.binding.ColorBindingAdapter;

public class ScrollableTabLayoutBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes =
    null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // A null id table means no view is found by id; only the root fills slot 0.
        sViewsWithIds = null;
    }
    // views
    public final TabLayout tabLayout;

    public ScrollableTabLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.tabLayout = (TabLayout) bindings[0];
        // Clears the layout tag on the tab layout after it has been checked and found.
        this.tabLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; setting it makes the next pass reapply colorPrimary.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock, so an invalidateAll during the pass schedules one
            // more.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x1, so colorPrimary is applied once; the
        // flags are then 0 until the next invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
                    ColorBindingAdapter.setThemeColor((View) this.tabLayout, "colorPrimary");
        }
    }
    public static ScrollableTabLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for a view with any other tag, or none.
        if (!"layout/scrollable_tablayout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ScrollableTabLayoutBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

 @Override
 public boolean setVariable(int variableId, Object variable) {
  // No variables exist, so every id is refused.
  return false;
 }
}
