/*
 * Binds a tab layout that holds one CheckedTextView and has no variables; its only work is to give
 * the tab the theme's colorAccent as background. The constructor calls invalidateAll(), which sets
 * the single bit 0x1 and requests a rebind, and executeBindings() applies the background while
 * that bit is set.
 */
package com.braritro.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.braritro.market.binding.ColorBindingAdapter;

public class PicTypeTabBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final LinearLayout rootLayout;
    public final CheckedTextView tab;
    // dirty bits: 0x1 rebind everything
    private long dirtyFlags = -1;

    public PicTypeTabBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: root 0 and the tab 1; both have their binding tags cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tab = (CheckedTextView) bindings[1];
        this.tab.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit, so executeBindings() does work only after invalidateAll().
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the bits here means a later pass without another invalidateAll() skips the
            // background.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            ColorBindingAdapter.setThemeBackground(this.tab, "colorAccent");
        }
    }

    public static PicTypeTabBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the root carries the tab layout's tag.
        if (! "layout/item_pic_type_tab_0".equals(view.getTag())){
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PicTypeTabBinding(bindingComponent, view);

    }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  // The layout declares no variables, so every id returns false.
  return false;
 }
}
