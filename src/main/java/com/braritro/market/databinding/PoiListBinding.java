/*
 * Binds the POI list layout, which has a root frame, a progress bar and a recycler view. The
 * constructor has mapBindings fill three slots: the recycler view is found by id and the progress
 * bar through its binding tag. invalidateAll then schedules a pass that hands the progress bar to
 * ColorBindingAdapter.setThemeColor with the theme attribute colorAccent. Later passes do nothing
 * unless invalidateAll sets bit 0 again.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.braritro.market.R;
import com.braritro.market.binding.ColorBindingAdapter;
import com.braritro.market.widget.PreventAutoScrollRecyclerView;

public class PoiListBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes =
    null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the recycler view is found by id. Slot 1 has no entry, so the progress bar is
        // located through its binding tag.
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    // views
    private final FrameLayout frameLayout;
    public final ProgressBar progressBar;
    public final PreventAutoScrollRecyclerView recyclerView;

    public PoiListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 3 covers slots 0 to 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        // Clears the binding tag that mapBindings used to find the bar.
        this.progressBar.setTag(null);
        this.recyclerView = (PreventAutoScrollRecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; it replaces the all-ones starting value.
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
            // The flags are snapshotted and cleared under the lock, so changes made during the
            // pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0 is set only by invalidateAll, including the constructor's call. So the theme color
        // is applied once per invalidation, not on every pass.
        if ((dirtyFlags & 0x1L) != 0) {
                    ColorBindingAdapter.setThemeColor(this.progressBar, "colorAccent");
        }
    }
    public static PoiListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without this layout's tag, or with a null tag, makes bind throw.
        if (!"layout/poi_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PoiListBinding(bindingComponent, view);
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
