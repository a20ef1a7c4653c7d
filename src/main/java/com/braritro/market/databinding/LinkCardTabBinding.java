/*
 * Wraps a container and one text view for a single tab, and exposes only the text view to callers.
 * No variables are bound: setVariable always returns false and executeBindings only clears the
 * dirty flags. The text view is found through the id map, so its tag is left untouched and any
 * content comes from code outside this binding.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.R;

public class LinkCardTabBinding extends ViewDataBinding {


    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView textView;
    private final LinearLayout container;
    /**
     * Set to 2 by invalidateAll. Any non-zero value makes hasPendingBindings true until
     * executeBindings resets it.
     */
    private long dirtyFlags = -1;

    public LinkCardTabBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the tagged root container and slot 1 is the text view, mapped by id in the
        // static block.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.textView = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses 2 although no variable bit exists. The value only needs to be non-zero to mark
            // a rebind as pending.
            this.dirtyFlags = 2;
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
        // The local copy is unused. Resetting the field to 0 is what ends the pending state.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_view, 1);
    }

    public static LinkCardTabBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Otherwise a RuntimeException names the tag it
        // found.
        if ("layout/item_link_card_tab_0".equals(view.getTag())) {
            return new LinkCardTabBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  // No variable ids are accepted, so this always returns false.
  return false;
 }
}
