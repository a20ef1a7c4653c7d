/*
 * Exposes typed references to the drawer header's views: a background image and a content block
 * holding an avatar and two text views, all inside a root frame. No values are bound to them; the
 * binding only tracks one full-refresh bit that a pass clears, so callers fill these views
 * directly.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.R;

public class NavigationLeftHeaderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Five ids map to slots 1 to 5; these views are found by id, so only the root frame in slot 0
     * has its binding tag cleared.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.navigation_left_background, 1);
        sViewsWithIds.put(R.id.navigation_left_header_content, 2);
        sViewsWithIds.put(R.id.avatar, 3);
        sViewsWithIds.put(R.id.user_name, 4);
        sViewsWithIds.put(R.id.user_extra, 5);
    }

    public final android.widget.ImageView avatar;
    public final android.widget.ImageView backgroundImage;
    public final android.widget.LinearLayout headerContent;
    public final android.widget.TextView userExtra;
    public final android.widget.TextView userName;
    /**
     * The root frame is private; outside code reaches the header through the public child views or
     * the binding's root view.
     */
    private final android.widget.FrameLayout backgroundLayout;
    private long mDirtyFlags = -1;

    public NavigationLeftHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the tagged root plus the five id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.avatar = (ImageView) bindings[3];
        this.backgroundLayout = (FrameLayout) bindings[0];
        this.backgroundLayout.setTag(null);
        this.backgroundImage = (ImageView) bindings[1];
        this.headerContent = (LinearLayout) bindings[2];
        this.userExtra = (TextView) bindings[5];
        this.userName = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public static NavigationLeftHeaderBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's marker, including an untagged one, is rejected
        // with a RuntimeException.
        if (!"layout/navigation_left_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NavigationLeftHeaderBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True only between an invalidateAll and the next binding pass.
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the pending bit; no view is changed.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  // No variables, so every id is refused.
  return false;
 }
}
