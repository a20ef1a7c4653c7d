/*
 * Gives typed access to the more-panel layout: a header frame, a pager and an indicator row under
 * a private root frame. The constructor has mapBindings fill four slots, the root at 0 and the
 * other three by id, and casts them into the fields. No variables or binding expressions exist, so
 * executeBindings only clears the bit that invalidateAll sets. bind accepts only a view tagged
 * with this layout's name.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.braritro.market.R;
import com.braritro.market.widget.slidr.ScrollStateViewPager;

public class PostMorePanelBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes =
    null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.more_panel_header, 1);
        // The slot numbers must agree with the casts below: pager at 2 and indicator at 3. A
        // mismatch fails with ClassCastException during construction.
        sViewsWithIds.put(R.id.more_panel_view_pager, 2);
        sViewsWithIds.put(R.id.more_panel_indicator, 3);
    }
    // views
    private final FrameLayout rootLayout;
    public final FrameLayout headerView;
    public final LinearLayout indicatorView;
    public final ScrollStateViewPager viewPager;

    public PostMorePanelBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 4 is the root slot plus the three id slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the layout tag on the root once it has been found.
        this.rootLayout.setTag(null);
        this.headerView = (FrameLayout) bindings[1];
        this.indicatorView = (LinearLayout) bindings[3];
        this.viewPager = (ScrollStateViewPager) bindings[2];
        setRootTag(root);
        // Schedules the single, empty binding pass.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag.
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
            // The snapshot and reset under the lock keep a concurrent invalidateAll from being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static PostMorePanelBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched or null tag throws rather than binding the wrong layout.
        if (!"layout/post_more_panel_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PostMorePanelBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

 @Override
 public boolean setVariable(int variableId, Object variable) {
  // No variables, so any id returns false.
  return false;
 }
}
