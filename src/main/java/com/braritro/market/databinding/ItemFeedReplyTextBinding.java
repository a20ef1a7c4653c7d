/*
 * Holds the views of the item_feed_reply_text layout (a frame container around a single text view)
 * and binds no data. setVariable refuses every id and executeBindings only resets the pending
 * flag. The text view is a public field this class never writes.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.braritro.market.R;

public class ItemFeedReplyTextBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private final FrameLayout container;
    private long dirtyFlags;
    public final TextView textView;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // The text view is found by id, so it keeps its tag; the container, mapped through its
        // binding tag at index 0, has its tag cleared.
        ItemFeedReplyTextBinding.viewsWithIds.put(R.id.text_view, 1);
    }

    public ItemFeedReplyTextBinding(DataBindingComponent dataBindingComponent, View view) {
        super(dataBindingComponent, view, 0);
        // -1 lasts only until invalidateAll at the end of the constructor sets 1.
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(dataBindingComponent, view, 2, ItemFeedReplyTextBinding.includes, ItemFeedReplyTextBinding.viewsWithIds);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.textView = (TextView) bindings[1];
        this.setRootTag(view);
        this.invalidateAll();
    }

    public static ItemFeedReplyTextBinding bind(View view, DataBindingComponent dataBindingComponent) {
        // Any view not tagged with exactly this string, null included, throws.
        if (!"layout/item_feed_reply_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new ItemFeedReplyTextBinding(dataBindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 just keeps hasPendingBindings true until the next executeBindings.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int i, Object localFieldObject, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view is bound, so resetting the flags is the only effect.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  // Returns false for every id, since this binding has no variables to set.
  return false;
 }
}
