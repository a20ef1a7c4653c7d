/*
 * Binds a grid card header whose only variable is the title string. setTitle stores it, marks bit
 * 0x1, notifies property id 150 and schedules a rebind, and executeBindings writes it into the
 * title view. invalidateAll sets bit 0x2, which also rewrites the title. The close, enter and more
 * views and the grid are only located and exposed, not bound.
 */
package com.braritro.market.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.R;

public class ItemGridCardBinding extends android.databinding.ViewDataBinding {

    public final ImageView closeView;
    public final ImageView enterView;
    public final RecyclerView gridView;
    public final LinearLayout moreView;
    private final LinearLayout rootLayout;
    private final TextView titleView;
    private String title;
    /**
     * Starts at -1, marking every bit dirty until the constructor's invalidateAll narrows it to
     * 0x2.
     */
    private long dirtyFlags = -1L;
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 2 to 5; slots 0 and 1 come from binding tags.
     */
    private static final SparseIntArray sViewsWithIds;

    public ItemGridCardBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots, filled from sViewsWithIds and from the binding tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.closeView = (ImageView) bindings[4];
        this.enterView = (ImageView) bindings[3];
        this.gridView = (RecyclerView) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.moreView = (LinearLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setTitle(String title) {
        // Stored outside the lock; only the update of the dirty bit is synchronized.
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(150);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear under the lock, so concurrent changes are left for the next pass.
            this.dirtyFlags = 0;
        }
        String title = this.title;
        // True for a new title (0x1) or a full refresh (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
    public static ItemGridCardBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws when the root carries another layout's tag.
        if (!"layout/item_grid_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGridCardBinding(bindingComponent, view);
    }
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.more_view, 2);
        sViewsWithIds.put(R.id.enter_view, 3);
        sViewsWithIds.put(R.id.close_view, 4);
        sViewsWithIds.put(R.id.grid_view, 5);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 150:
                // Unchecked cast: a value that is not a String throws ClassCastException.
                setTitle((String) variable);
                return true;
        }
        return false;
    }
}
