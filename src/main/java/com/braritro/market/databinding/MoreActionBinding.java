/*
 * Binds a fixed action row of an icon and a title without any variables: setVariable accepts
 * nothing and no fields are observed. The dirty-flag cycle still runs, so hasPendingBindings turns
 * false after the first pass.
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

public class MoreActionBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_icon, 1);
        // Both views are found by id, so the constructor leaves their tags alone and clears only
        // the root's tag.
        sViewsWithIds.put(R.id.action_title, 2);
    }

    private long mDirtyFlags = -1L;

    public final ImageView actionIcon;
    public final TextView actionTitle;
    public final LinearLayout root;

    public MoreActionBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed-field slots, matching onFieldChange, which always returns false.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.actionIcon = (ImageView) bindings[1];
        this.actionTitle = (TextView) bindings[2];
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, since only a full invalidation can mark this binding dirty.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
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
        // Only clears the flags so that hasPendingBindings turns false; no view has a bound value
        // to apply.
        synchronized (this) {
            long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
            return;
        }
    }

    public static MoreActionBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must name this layout, or a RuntimeException carrying the actual tag is
        // thrown.
        if ("layout/item_more_action_0".equals(view.getTag())) {
            return new MoreActionBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  // No variable ids are declared, so every id is rejected.
  return false;
 }
}
