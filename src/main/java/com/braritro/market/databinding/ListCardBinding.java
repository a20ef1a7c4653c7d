/*
 * Binds a list card whose title text is rendered as HTML from a content string. Around it are a
 * "more" row, enter and close icons and a RecyclerView, all exposed to callers. setContent stores
 * the string, raises bit 1 and requests a rebind. executeBindings passes the content to
 * TextBindingAdapter.setHtmlText when bit 1 or the invalidate bit 2 is set. The root layout and
 * the title view stay private, so the title changes only through content.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.binding.TextBindingAdapter;

public class ListCardBinding extends ViewDataBinding {


    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView closeView;
    public final ImageView enterView;
    public final RecyclerView listView;
    public final LinearLayout moreView;
    private final LinearLayout rootLayout;
    private final TextView titleView;
    private String content;
    /**
     * Bit 1 is set by setContent and bit 2 by invalidateAll. The constructor replaces -1 with 2.
     */
    private long dirtyFlags = -1;

    public ListCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots. Slots 0 and 1 come from binding tags and have their tags cleared. Slots 2 to
        // 5 are mapped by id in the static block, so their tags are left alone.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.closeView = (ImageView) bindings[4];
        this.enterView = (ImageView) bindings[3];
        this.listView = (RecyclerView) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.moreView = (LinearLayout) bindings[2];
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

    public void setContent(String Content) {
        this.content = Content;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Uses the id that setVariable's case matches, so both paths reach the same setter.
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
        String content = this.content;
        // Mask 3 fires for a new content string or full invalidation. For example, the
        // constructor's flags of 2 give 2 & 3 = 2, so the first pass renders whatever content
        // holds, possibly null.
        if ((dirtyFlags & 3) != 0) {
            // Only the view and the content are supplied. The four remaining adapter arguments are
            // null.
            TextBindingAdapter.setHtmlText(this.titleView, content, null, null, null, null);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.more_view, 2);
        sViewsWithIds.put(R.id.enter_view, 3);
        sViewsWithIds.put(R.id.close_view, 4);
        sViewsWithIds.put(R.id.list_view, 5);
    }

    public static ListCardBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout yields a binding. Any other tag throws.
        if ("layout/item_list_card_0".equals(view.getTag())) {
            return new ListCardBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 150:
                setContent((String) variable);
                return true;
        }
        return false;
    }
}
