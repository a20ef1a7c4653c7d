/*
 * Binds the header of a grid album card. Its only variable is the title string, stored by setTitle
 * and written into the title view on the next rebind pass. setTitle sets dirty bit 0x1, notifies
 * listeners of property id 150 and schedules a pass; invalidateAll sets bit 0x2, and
 * executeBindings sets the text when either bit is set. setVariable routes id 150 to setTitle,
 * which lets generic binding code hand the title in.
 */
package com.braritro.market.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.R;

public class ItemGridAlbumCardBinding extends android.databinding.ViewDataBinding {

    public final RecyclerView gridView;
    public final View dividerView;
    private final LinearLayout headerLayout;
    public final LinearLayout moreView;
    private final TextView titleView;
    private String title;
    /**
     * Starts at -1 until the constructor's invalidateAll sets only the full-refresh bit 0x2.
     */
    private long dirtyFlags = -1L;
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    public ItemGridAlbumCardBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots. The header layout and title view come from binding tags; the divider, more
        // view and grid are found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.gridView = (RecyclerView) bindings[4];
        this.dividerView = (View) bindings[2];
        this.headerLayout = (LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.moreView = (LinearLayout) bindings[3];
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
        // Assigned before the dirty bit is set, so the pass that reads this field sees the new
        // value.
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
            this.dirtyFlags = 0;
        }
        String title = this.title;
        // Mask 0x3 covers both setTitle's bit and the full-refresh bit, so a new title and
        // invalidateAll both rewrite the text.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
    public static ItemGridAlbumCardBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws if the root view's tag does not name this layout.
        if (!"layout/item_grid_album_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGridAlbumCardBinding(bindingComponent, view);
    }
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_divider, 2);
        sViewsWithIds.put(R.id.more_view, 3);
        sViewsWithIds.put(R.id.grid_view, 4);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 150:
                // Casts without checking, so a value that is not a String throws
                // ClassCastException; any other id returns false.
                setTitle((String) variable);
                return true;
        }
        return false;
    }
}
