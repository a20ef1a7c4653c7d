/*
 * Binds a section header layout that shows a single title string. setTitle, or setVariable with id
 * 150, stores the string, sets bit 0x1 of the dirty flags and requests a rebind, while
 * invalidateAll sets bit 0x2 instead. executeBindings takes and clears the flags under the
 * instance lock, then writes the title when either bit is set.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ItemTitleSectionBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes =
            null;

    /**
     * Null because no view in this layout is looked up by resource id.
     */
    private static final SparseIntArray sViewsWithIds =
            null;

    private final LinearLayout rootView;

    public final TextView titleView;
    private long dirtyFlags = -1L;

    private String title;

    public ItemTitleSectionBinding(DataBindingComponent bindingComponent, View root) {

        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2,
                sIncludes, sViewsWithIds);
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);

        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    public void setTitle(String title) {

        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(150);

        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId) {

        return false;
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags = 0;
        // Copying and clearing in one synchronized block means a setTitle arriving during the
        // rebind sets a fresh bit that the next pass picks up instead of losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        java.lang.String titleView1 = title;

        if ((dirtyFlags & 0x3L) != 0) {

            // Reached after every setTitle call, because the setter raises its bit without
            // comparing the old and new strings.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleView1);
        }
    }


    public static ItemTitleSectionBinding bind(View view, DataBindingComponent component) {
        if (!"layout/item_title_section_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTitleSectionBinding(component, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 150 is the only one accepted. Any other id returns false so the caller knows the
        // variable is not handled here, and a non-String value fails the cast.
        switch (variableId) {
            case 150:
                setTitle((String) variable);
                return true;
        }
        return false;
    }
}
