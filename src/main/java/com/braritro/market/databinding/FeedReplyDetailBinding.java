/*
 * Holds typed references to a layout's views: a DrawSystemBarFrameLayout root, a SlideUpView, a
 * Toolbar, an action text view and a content frame. The constructor resolves them through the
 * id-to-slot table, clears the root's tag, associates this binding with the root and requests a
 * first pass. With no variables or observed fields, passes only move the dirty flag between set
 * and cleared.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.widget.DrawSystemBarFrameLayout;
import com.braritro.market.widget.view.SlideUpView;

/**
 * Four views are found by id; only the root comes from slot 0 without the table.
 */
public class FeedReplyDetailBinding extends ViewDataBinding{
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1;
    public final TextView actionView;
    public final DrawSystemBarFrameLayout systemBarFrame;
    public final SlideUpView slideUpView;
    public final Toolbar toolbar;
    public final FrameLayout toolbarContentFragment;

    static  {
  
        includes = null;
  
        viewsWithIds = new SparseIntArray();
        // Each id maps to a slot from 1 to 4. The constructor casts each slot to a fixed type, so
        // a view of another type under that id fails with ClassCastException.
        viewsWithIds.put(R.id.slide_up_view, 1);
        viewsWithIds.put(R.id.toolbar, 2);
        viewsWithIds.put(R.id.action_view, 3);
        viewsWithIds.put(R.id.toolbar_content_fragment, 4);
    }
    
    public FeedReplyDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root plus the four ids above.
        Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.actionView = (TextView) bindings[3];
        this.systemBarFrame = (DrawSystemBarFrameLayout) bindings[0];
        // The layout tag that bind() checks is removed here, and setRootTag() below then
        // associates this binding with the root.
        this.systemBarFrame.setTag(null);
        this.slideUpView = (SlideUpView) bindings[1];
        this.toolbar = (Toolbar) bindings[2];
        this.toolbarContentFragment = (FrameLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1 with just the full-rebind bit, so hasPendingBindings()
                // reports pending work until executeBindings() runs.
                this.dirtyFlags = 0x1;
        }
        // The pass is scheduled, not run at once; executeBindings() runs later.
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, the starting -1 included.
            if (this.dirtyFlags != 0) {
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
        // Flags are read and cleared under the same lock invalidateAll() uses, so a request made
        // after this point is kept for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    
    public static FeedReplyDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag; any other tag, null included, throws.
        if ("layout/feed_reply_detail_0".equals(view.getTag())) {
            return new FeedReplyDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  // No variables exist, so setVariable always returns false.
  return false;
 }
}
