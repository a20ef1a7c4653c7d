/*
 * Wraps a frame layout that includes a headline title layout, exposing the included binding as
 * headlineTitle alongside two frames. The constructor registers one observed field, so the child
 * binding's change events reach onFieldChange() with local id 0. Invalidation and pending checks
 * cascade into the child, and each pass here runs the child's pending bindings through
 * executeBindingsOn().
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.braritro.market.R;

public class HeadlineWrapBinding extends ViewDataBinding{
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1;
    public final ItemHeadlineTitleBinding headlineTitle;
    public final FrameLayout contentFrame;
    public final FrameLayout headlineFragment;
    private final FrameLayout rootFrame;

    static  {
  
        // Four slots in all. Slot 1, the content frame, holds one include of item_headline_title,
        // whose binding fills slot 2.
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(1, new String[]{"item_headline_title"}, new int[]{2}, new int[]{R.layout.item_headline_title});
  
        viewsWithIds = new SparseIntArray();
        // The headline fragment frame is the only view found by id.
        viewsWithIds.put(R.id.headline_fragment, 3);
    }
    
    public HeadlineWrapBinding(DataBindingComponent bindingComponent, View root) {
        // One local field, id 0, for the included binding, which matches case 0 in
        // onFieldChange().
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.headlineTitle = (ItemHeadlineTitleBinding) bindings[2];
        // This makes this binding the child's container before invalidateAll() below reaches into
        // the child.
        setContainedBinding(this.headlineTitle);this.contentFrame = (FrameLayout) bindings[1];
        this.contentFrame.setTag(null);
        this.headlineFragment = (FrameLayout) bindings[3];
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full pass, and the child is invalidated as well, so both rebuild
                // together.
                this.dirtyFlags = 0x2;
        }
        this.headlineTitle.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // flags are zero.
        if(headlineTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                return onChangeHeadlineTitle((ItemHeadlineTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeadlineTitle(ItemHeadlineTitleBinding headlineTitle, int fieldId) {
        switch (fieldId) {
            // Field id 0 raises bit 0x1 and reports the change as handled; any other field id is
            // ignored.
            case 0: {
                synchronized(this) {
                        this.dirtyFlags |= 0x1;
                }
                return true;
            }
            default:
            return false;
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The child's pass runs inside this one, after this binding's flags are cleared.
        executeBindingsOn(this.headlineTitle);
    }
    
    public static HeadlineWrapBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root with any other tag makes bind() throw.
        if ("layout/headline_wrap_0".equals(view.getTag())) {
            return new HeadlineWrapBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  // No variables exist, so every id returns false.
  return false;
 }
}
