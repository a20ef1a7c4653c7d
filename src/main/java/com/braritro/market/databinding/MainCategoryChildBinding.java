/*
 * Binds one child entry of a main category from a Link: its title goes into a text view, and its
 * colour tints the container's background. setLink stores the link, raises bit 1 and requests a
 * rebind. executeBindings reads title and colour when bit 1 or the invalidate bit 2 is set. The
 * tint is applied only on API 21 and above, while the title is written on every version. getLink
 * returns the stored link so callers can see which one is bound.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.model.Link;

public class MainCategoryChildBinding extends ViewDataBinding {


    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView titleView;
    private final LinearLayout container;
    private Link link;
    /**
     * Bit 1 is set by setLink and bit 2 by invalidateAll. Any non-zero value means a rebind is
     * pending.
     */
    private long dirtyFlags = -1;

    public MainCategoryChildBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots, both from binding tags, so both views have their tags cleared.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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

    public void setLink(Link Link) {
        this.link = Link;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Matches the case in setVariable, so the generic path and this setter report the same id.
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    /**
     * Returns the last link set, which may be null, and may be newer than what the views show
     * until the rebind runs.
     */
    public Link getLink() {
        return this.link;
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
        Link link = this.link;
        String linkTitle = null;
        // Defaults to 0 when there is no link, so a null link tints the background with colour 0.
        int linkColorInt = 0;
        if ((dirtyFlags & 3) != 0 && link != null) {
            linkTitle = link.getTitle();
            linkColorInt = link.getColorInt();
        }
        if ((dirtyFlags & 3) != 0) {
            // setBackgroundTintList on a View exists only from API 21, so older versions skip the
            // tint.
            if (getBuildSdkInt() >= 21) {
                // Wraps the single colour int in a ColorStateList, since the tint API takes a
                // state list.
                this.container.setBackgroundTintList(Converters.convertColorToColorStateList(linkColorInt));
            }
            TextViewBindingAdapter.setText(this.titleView, linkTitle);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public static MainCategoryChildBinding bind(View view, DataBindingComponent bindingComponent) {
        // Builds a binding only for a root tagged with this layout's name. Anything else throws.
        if ("layout/item_main_category_child_0".equals(view.getTag())) {
            return new MainCategoryChildBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the link's id is accepted. Any other id returns false.
        switch (variableId) {
            case 88:
                setLink((Link) variable);
                return true;
        }
        return false;
    }
}
