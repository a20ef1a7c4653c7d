/*
 * Wraps a layout whose root is a single TabLayout and tints it with the theme's primary colour.
 * The constructor maps that one view, clears its tag and calls invalidateAll(), which sets bit 0x1
 * and schedules a pass. executeBindings() reads and clears the flags under the lock and applies
 * the colour when that bit is set.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.braritro.market.binding.ColorBindingAdapter;

public class FixedTablayoutBinding extends ViewDataBinding{
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1;
    public final TabLayout tabLayout;

    static  {
  
        includes = null;
  
        // No table is needed: the only view is the root in slot 0.
        viewsWithIds = null;
    }
    
    public FixedTablayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot, for the root.
        Object[] bindings = mapBindings(bindingComponent, root, 1, includes, viewsWithIds);
        this.tabLayout = (TabLayout) bindings[0];
        this.tabLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the only bit executeBindings() reads, so every pass starts here.
                this.dirtyFlags = 0x1;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true between invalidateAll() and the pass that clears the flag.
            if (this.dirtyFlags != 0) {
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // There is no setter, so the primary colour is applied only on passes started by
        // invalidateAll().
        if((dirtyFlags & 0x1) != 0) {
            // the cast selects the View overload
            ColorBindingAdapter.setThemeColor((View) this.tabLayout, "colorPrimary");
        }
    }
    
    public static FixedTablayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root with any other tag, null included, makes bind() throw.
        if ("layout/fixed_tablayout_0".equals(view.getTag())) {
            return new FixedTablayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  // No variables exist, so every id is declined.
  return false;
 }
}
