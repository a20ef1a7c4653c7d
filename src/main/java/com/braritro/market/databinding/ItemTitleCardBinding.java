/*
 * Binds a card layout that shows one title string beside an image. bind checks the root tag before
 * building the binding. setTitle, or setVariable with id 150, stores the string, raises a dirty
 * bit and requests a rebind, and executeBindings later copies the string into the text view. A
 * long of dirty bits, guarded by synchronizing on the instance, is the only state the setters and
 * the rebind share.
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

public class ItemTitleCardBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;

    /**
     * Maps the image view's resource id to slot 2 of the array that mapBindings fills, so that
     * view is found by id and, unlike the other two, keeps its tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view, 2);
    }

    public final ImageView imageView;

    public final LinearLayout rootView;

    private final TextView titleView;

    /**
     * Bit 0x1 marks a changed title and bit 0x2 a full rebind; the constructor's invalidateAll
     * overwrites the initial value with 0x2.
     */
    private long dirtyFlags = -1L;

    private String title;

    public ItemTitleCardBinding(DataBindingComponent bindingComponent, View root) {

        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds);
        this.imageView = (ImageView) bindings[2];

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
            // Assigns rather than ORs, so a pending title bit is replaced by the full-rebind bit,
            // which executeBindings also treats as a reason to write the title.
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        java.lang.String titleView1 = title;

        // Mask 0x3 covers both the title bit and the full-rebind bit, so the text is written after
        // setTitle and after invalidateAll alike.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleView1);
        }
    }

    public static ItemTitleCardBinding bind(View view, DataBindingComponent component) {
        // A view whose tag is null or names another layout makes equals return false, and the call
        // throws before any view is mapped.
        if (!"layout/item_title_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTitleCardBinding(component, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 150:
                setTitle((String) variable);
                return true;
        }
        return false;
    }
}
