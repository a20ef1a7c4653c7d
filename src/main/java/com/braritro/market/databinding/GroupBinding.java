/*
 * Wraps a tabbed layout: a root container holding a tab layout, a frame, a divider and a
 * ScrollStateViewPager. The constructor resolves the views, clears the tags of the root and the
 * tab layout, and requests a first pass. The only binding tints the tab layout with the accent
 * colour, which runs on passes started by invalidateAll().
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.braritro.market.R;
import com.braritro.market.binding.ColorBindingAdapter;
import com.braritro.market.widget.slidr.ScrollStateViewPager;

public class GroupBinding extends ViewDataBinding{
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1;
    public final View divider;
    /**
     * Holds the root in slot 0; it is private, and only its tag is touched.
     */
    private final LinearLayout tabContainer;
    public final FrameLayout tabFrame;
    public final TabLayout tabLayout;
    public final ScrollStateViewPager viewPager;

    static  {
  
        includes = null;
  
        viewsWithIds = new SparseIntArray();
        // Slots 2 to 4 come from ids; slot 1, the tab layout, is filled by mapBindings() without
        // this table.
        viewsWithIds.put(R.id.tab_container, 2);
        viewsWithIds.put(R.id.divider, 3);
        viewsWithIds.put(R.id.view_pager, 4);
    }
    
    public GroupBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: root, tab layout and the three id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.divider = (View) bindings[3];
        this.tabContainer = (LinearLayout) bindings[0];
        this.tabContainer.setTag(null);
        this.tabFrame = (FrameLayout) bindings[2];
        this.tabLayout = (TabLayout) bindings[1];
        // Like the root, the tab layout has its tag cleared; it is the one view executeBindings()
        // writes to.
        this.tabLayout.setTag(null);
        this.viewPager = (ScrollStateViewPager) bindings[4];
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x1;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true until a pass has cleared bit 0x1.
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
            // Clearing inside the lock keeps a concurrent invalidateAll() from being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The accent colour depends only on bit 0x1, which only invalidateAll() sets.
        if((dirtyFlags & 0x1) != 0) {
            ColorBindingAdapter.setThemeColor(this.tabLayout, "colorAccent");
        }
    }
    
    public static GroupBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other tag throws.
        if ("layout/group_0".equals(view.getTag())) {
            return new GroupBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  // No variables exist, so every id returns false.
  return false;
 }
}
