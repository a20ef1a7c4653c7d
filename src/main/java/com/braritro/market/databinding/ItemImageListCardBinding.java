/*
 * Binds a card that holds a banner view inside a root layout; it declares no variables and binds
 * no expressions. The constructor maps the two views and calls invalidateAll, which sets bit 0x1
 * and schedules a pass. That pass only clears the mask, after which hasPendingBindings returns
 * false. The banner is exposed as a public field, and nothing here sets its content.
 */
package com.braritro.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.braritro.market.R;
import com.youth.banner.Banner;

public class ItemImageListCardBinding extends android.databinding.ViewDataBinding {

    public final Banner bannerView;
    private final LinearLayout rootLayout;
    /**
     * Starts at -1 until invalidateAll sets it to 0x1.
     */
    private long dirtyFlags = -1L;
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the banner, at slot 1, is looked up by id; the root at slot 0 comes from its binding
     * tag.
     */
    private static final SparseIntArray sViewsWithIds;

    public ItemImageListCardBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots in all.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.bannerView = (Banner) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Nothing is bound, so clearing the mask under the lock is this pass's only effect.
            this.dirtyFlags = 0;
        }
    }
    public static ItemImageListCardBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws if the root view's tag does not name this layout.
        if (!"layout/item_image_list_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemImageListCardBinding(bindingComponent, view);
    }
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner_view, 1);
    }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  // No variables are declared, so every id is refused.
  return false;
 }
}
