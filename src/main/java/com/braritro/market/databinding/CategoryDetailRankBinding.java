/*
 * Holds direct references to a rank row's text and image views, with no variables and no observed
 * data. The constructor finds both views by resource id and marks the binding dirty.
 * executeBindings only clears that flag, so all content on textView and imageView has to be set by
 * the caller.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.R;

public class CategoryDetailRankBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private long dirtyFlags = -1L;
    public final ImageView imageView;
    private final LinearLayout rootLayout;
    public final TextView textView;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Both views are found by id. The values are their slots in the bindings array, with the
        // root LinearLayout at 0.
        sViewsWithIds.put(R.id.text_view, 1);
        sViewsWithIds.put(R.id.image_view, 2);
    }

    public CategoryDetailRankBinding(DataBindingComponent bindingComponent, View root) {
        // There are no listener slots, so no field is ever registered and onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.imageView = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root was reached by binding tag, so only its tag is cleared.
        this.rootLayout.setTag(null);
        this.textView = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag. It keeps hasPendingBindings true until the next pass clears
            // it.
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
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the pending flag; no view here takes bound data.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static CategoryDetailRankBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; any other view throws.
        if ("layout/item_category_detail_rank_0".equals(view.getTag())) {
            return new CategoryDetailRankBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  // No variables exist, so every id is rejected.
  return false;
 }
}
