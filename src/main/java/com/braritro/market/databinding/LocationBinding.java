/*
 * Wraps a container with a title text and a content text, and exposes all three views. No data is
 * bound: setVariable rejects every id and executeBindings only clears the dirty flags. The two
 * text views come from the id map, so their tags are untouched and their text must be set by
 * callers.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.R;

public class LocationBinding extends ViewDataBinding {


    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView contentView;
    public final LinearLayout container;
    public final TextView titleView;
    /**
     * invalidateAll sets this to 2. It stays non-zero, and hasPendingBindings stays true, until
     * executeBindings runs.
     */
    private long dirtyFlags = -1;

    public LocationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the tagged root. Slots 1 and 2 come from the id map for the title and content
        // views.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.contentView = (TextView) bindings[2];
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleView = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only a non-zero value matters here, because no variable bits exist.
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
        // The copied value is unused. Clearing the field ends the pending state.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.content_view, 2);
    }

    public static LocationBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must be tagged for this layout, otherwise it throws.
        if ("layout/item_location_0".equals(view.getTag())) {
            return new LocationBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  // The layout declares no variables, so every id is rejected.
  return false;
 }
}
