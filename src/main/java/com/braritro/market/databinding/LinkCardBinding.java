/*
 * Wraps a horizontal scroll view around a row of tabs, and exposes only the tab row for callers to
 * fill in. It has no data variables: setVariable rejects every id, onFieldChange reports no
 * change, and executeBindings only takes and clears the dirty flags. The constructor's
 * invalidateAll therefore makes hasPendingBindings true until the first binding pass runs.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.braritro.market.R;

public class LinkCardBinding extends ViewDataBinding {


    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout tabLayout;
    private final HorizontalScrollView tabScrollView;
    /**
     * Has a single bit, 1, set by invalidateAll. The starting -1 is replaced with it in the
     * constructor.
     */
    private long dirtyFlags = -1;

    public LinkCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 comes from the root's binding tag and slot 1 from the id map, which is why only
        // the scroll view's tag is cleared.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.tabScrollView = (HorizontalScrollView) bindings[0];
        this.tabScrollView.setTag(null);
        this.tabLayout = (LinearLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no variable there is only one dirty bit, so invalidation uses 1.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The copied value is discarded. The only effect is that the flags drop to 0 and
        // hasPendingBindings then returns false.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 1);
    }

    public static LinkCardBinding bind(View view, DataBindingComponent bindingComponent) {
        // Requires this layout's tag on the root and throws otherwise.
        if ("layout/item_link_card_0".equals(view.getTag())) {
            return new LinkCardBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  // Always returns false, because the layout declares no variables.
  return false;
 }
}
