/*
 * Binds a card layout that has a title text, a "more" row and a RecyclerView. Only the row and the
 * list are exposed to callers. A title passed to setTitle or setVariable is stored, a dirty bit is
 * raised and a rebind is requested. executeBindings later copies the stored title into the private
 * text view. The constructor marks the binding fully dirty, so the first pass writes the title
 * even when none was set, and then passes null.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.R;

public class ImageScrollCardBinding extends ViewDataBinding {


    /**
     * Stays null, so mapBindings has no included layouts to resolve.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots for views that have an id but no binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout moreView;
    public final RecyclerView recyclerView;
    private final LinearLayout container;
    private final TextView titleView;
    private String title;
    /**
     * Bit 1 means the title changed and bit 2 means full invalidation. The starting value -1 is
     * replaced by 2 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;

    public ImageScrollCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills four slots. Slots 0 and 1 come from views that carry binding tags. Slots 2 and 3
        // come from the id map in the static block, which is why only the first two have their
        // tags cleared.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.moreView = (LinearLayout) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. A pending title bit is lost, but the mask 3 in
            // executeBindings still fires on bit 2 alone.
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

    public void setTitle(String Title) {
        this.title = Title;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // The id passed here must match the case in setVariable so that observers and the variable
        // switch agree.
        notifyPropertyChanged(150);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = this.title;
        // Mask 3 covers the title bit (1) and the invalidate bit (2). After construction the flags
        // are 2, and 2 & 3 = 2, so the text is written.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.more_view, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    public static ImageScrollCardBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag names this layout. Any other tag, including null, throws
        // with the tag it found.
        if ("layout/item_image_scroll_card_0".equals(view.getTag())) {
            return new ImageScrollCardBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for ids this layout does not declare, so the caller can tell that the
        // variable was not applied.
        switch (variableId) {
            case 150:
                setTitle((String) variable);
                return true;
        }
        return false;
    }
}
