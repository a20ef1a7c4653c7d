/*
 * Holds the views of the item_feed_reply_hot layout (a linear root with two text views) and binds
 * nothing. There are no setters, setVariable rejects every id, and executeBindings only clears the
 * pending flag. The two text views are public fields that this class never writes.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.R;

public class ItemFeedReplyHotBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    public final TextView actionView;
    private final LinearLayout rootLayout;
    public final TextView textView;
    private long dirtyFlags;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Found by id, so unlike the root these text views keep their tags; only the root has
        // setTag(null) called.
        ItemFeedReplyHotBinding.viewsWithIds.put(R.id.text_view, 1);
        ItemFeedReplyHotBinding.viewsWithIds.put(R.id.action_view, 2);
    }

    public ItemFeedReplyHotBinding(DataBindingComponent dataBindingComponent, View view) {
        super(dataBindingComponent, view, 0);
        // -1 is overwritten with 1 by invalidateAll at the end of the constructor.
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(dataBindingComponent, view, 3, ItemFeedReplyHotBinding.includes, ItemFeedReplyHotBinding.viewsWithIds);
        this.actionView = (TextView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (TextView) bindings[1];
        this.setRootTag(view);
        this.invalidateAll();
    }

    public static ItemFeedReplyHotBinding bind(View view, DataBindingComponent dataBindingComponent) {
        // Any view without exactly this tag, null included, throws.
        if (!"layout/item_feed_reply_hot_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new ItemFeedReplyHotBinding(dataBindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit only makes hasPendingBindings report true until the next
            // executeBindings.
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
            // No view depends on a variable, so clearing the flags is the whole effect of a pass.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  // Every id is refused, so any variable set through this generic path returns false and changes
  // nothing.
  return false;
 }
}
