package com.braritro.market.databinding;

import android.databinding.d_2;
import android.databinding.o;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.braritro.market.binding.ColorBindingAdapter;

/**
 * A single-view layout: no id map and one slot, with the tab layout as the root at slot 0.
 */
public class FixedTablayoutBinding extends o{
    private static final b_2 includes;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1;
    public final TabLayout tabLayout;

    static  {
  
        includes = null;
  
        viewsWithIds = null;
    }
    
    public FixedTablayoutBinding(d_2 bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = a(bindingComponent, root, 1, includes, viewsWithIds);
        this.tabLayout = (TabLayout) bindings[0];
        this.tabLayout.setTag(null);
        a(root);
        f();
    }
    
    @Override
    public void f() {
        synchronized(this) {
                // This is the only bit e() reads, so every pass starts here.
                this.dirtyFlags = 0x1;
        }
        i();
    }
    
    @Override
    public boolean g() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    protected void e() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // There is no setter, so the primary colour is applied only on passes started by f().
        if((dirtyFlags & 0x1) != 0) {
            // the cast selects the View overload
            ColorBindingAdapter.setThemeColor((View) this.tabLayout, "colorPrimary");
        }
    }
    
    public static FixedTablayoutBinding bind(View view, d_2 bindingComponent) {
        // A null or different tag throws instead of binding.
        if ("layout/fixed_tablayout_0".equals(view.getTag())) {
            return new FixedTablayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
