/*
 * Wraps an inflated badge layout by mapping its root frame and two id-tagged children, an icon and
 * a text view, into fields. The constructor clears the root's tag, associates this binding with
 * the root and calls invalidateAll(), which schedules a first pass. Since no variable or observed
 * field exists, the dirty flag only records whether a pass is still owed.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.braritro.market.R;

/**
 * A badge icon and badge text over a frame. No variables are bound, so executeBindings() only
 * clears the flag.
 */
public class ActionItemBadgeViewBinding extends ViewDataBinding{
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1;
    public final TextView badgeText;
    public final ImageView badgeIcon;
    private final FrameLayout badgeContainer;

    static  {
  
        includes = null;
  
        viewsWithIds = new SparseIntArray();
        // These slot numbers decide the indexes cast in the constructor: icon at 1 and text at 2,
        // with the root in slot 0.
        viewsWithIds.put(R.id.menu_badge_icon, 1);
        viewsWithIds.put(R.id.menu_badge, 2);
    }
    
    public ActionItemBadgeViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of 3 is the root plus the two id-mapped views, so index 2 is the highest slot
        // read.
        Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.badgeContainer = (FrameLayout) bindings[0];
        this.badgeContainer.setTag(null);
        this.badgeText = (TextView) bindings[2];
        this.badgeIcon = (ImageView) bindings[1];
        setRootTag(root);
        // Until the scheduled pass runs, hasPendingBindings() returns true.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the starting value of -1 with the single bit this class uses.
                this.dirtyFlags = 0x1;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
            // Clearing inside the lock means a later invalidateAll() is kept for the next pass.
            this.dirtyFlags = 0;
        }
    }
    
    public static ActionItemBadgeViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other tag, null included,
        // reaches the exception.
        if ("layout/action_item_badge_view_0".equals(view.getTag())) {
            return new ActionItemBadgeViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  // This layout has no variable ids, so every id is declined.
  return false;
 }
}
