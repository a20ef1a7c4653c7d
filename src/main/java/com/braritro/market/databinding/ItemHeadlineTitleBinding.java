/*
 * Binds the headline title row, which declares no variables. The constructor locates the root,
 * title, up and refresh views. The single rebind pass, triggered by invalidateAll's bit 0x1,
 * applies the accent theme color to the title. The dirty mask is read and cleared under the
 * instance lock, so after that pass hasPendingBindings reports false until invalidateAll is called
 * again.
 */
package com.braritro.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.binding.ColorBindingAdapter;

public class ItemHeadlineTitleBinding extends android.databinding.ViewDataBinding {

    public final ImageView refreshView;
    private final LinearLayout rootLayout;
    public final TextView titleView;
    public final ImageView upView;
    /**
     * Starts at -1 until the constructor's invalidateAll sets the single bit 0x1.
     */
    private long dirtyFlags = -1L;
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The up and refresh views sit at slots 2 and 3 by id; the root and title sit at 0 and 1
     * through binding tags.
     */
    private static final SparseIntArray sViewsWithIds;

    public ItemHeadlineTitleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots in all.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.refreshView = (ImageView) bindings[3];
        this.upView = (ImageView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // Nothing is observed, so no field change causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 0x1 is set only by invalidateAll, so the tint is applied once per full refresh.
        if ((dirtyFlags & 0x1L) != 0) {

            ColorBindingAdapter.setThemeColor(this.titleView, "colorAccent");
        }
    }
    public static ItemHeadlineTitleBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws on a root view tagged for another layout.
        if (!"layout/item_headline_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHeadlineTitleBinding(bindingComponent, view);
    }
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.up_view, 2);
        sViewsWithIds.put(R.id.refresh_view, 3);
    }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  // No variables are declared, so every id is refused.
  return false;
 }
}
