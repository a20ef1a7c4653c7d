/*
 * Holds the views of a reply title row, with a root layout and a title TextView, but binds no
 * variables and writes no values, so the title text must be set through the public titleView
 * field.
 */
package com.braritro.market.databinding;

import android.view.View;

import com.braritro.market.R;

public class AlbumReplyTitleBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The title view is located by id at index 1, so it keeps its tag and receives nothing
        // from executeBindings.
        sViewsWithIds.put(R.id.textview, 1);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView titleView;

    public AlbumReplyTitleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable slots; onFieldChange therefore always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class ever sets, marking a pending pass that changes no
                // view.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is the whole pass, so hasPendingBindings reports false afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    public static AlbumReplyTitleBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root without the item_album_reply_title tag makes bind throw.
        if (!"layout/item_album_reply_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AlbumReplyTitleBinding(bindingComponent, view);
    }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  // No variable ids exist for this layout, so every call returns false.
  return false;
 }
}
