/*
 * Finds a root RelativeLayout and four child views by id and exposes them as fields; it binds no
 * data. invalidateAll sets bit 1, and executeBindings only resets the flags to zero.
 */
package com.braritro.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braritro.market.R;

public class AppExtensionItemBinding extends android.databinding.ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final RelativeLayout rootLayout;
    public final ImageView menuView;
    public final TextView subTitleView;
    public final TextView titleView;
    public final ImageView upView;

    private long mDirtyFlags = -1L;

    static {

        // Slots 1–4 are filled by id in this order: menu, title, up and subtitle. Those views keep
        // their tags.
        sViewsWithIds.put(R.id.menu_view, 1);
        sViewsWithIds.put(R.id.title_view, 2);
        sViewsWithIds.put(R.id.up_view, 3);
        sViewsWithIds.put(R.id.sub_title_view, 4);
    }

    public AppExtensionItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the tagged root plus the four id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = ((RelativeLayout)bindings[0]);
        this.rootLayout.setTag(null);
        this.menuView = ((ImageView)bindings[1]);
        this.subTitleView = ((TextView)bindings[4]);
        this.titleView = ((TextView)bindings[2]);
        this.upView = ((ImageView)bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags under the lock is the entire pass; hasPendingBindings then
        // returns false until the next invalidateAll.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    public static AppExtensionItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's tag is accepted; any other view throws.
        if (!"layout/app_extension_item_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

        return new AppExtensionItemBinding(bindingComponent, view);
    }

 /**
  * No variables exist here, so every id returns false.
  */
 @Override
 public boolean setVariable(int variableId, Object variable) {
  return false;
 }
}
