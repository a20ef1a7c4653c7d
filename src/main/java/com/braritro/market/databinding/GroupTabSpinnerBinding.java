/*
 * Maps a title layout into three fields: the root container, plus a text view and an image view
 * found by id. The constructor clears the root's tag, associates this binding with the root and
 * calls invalidateAll(). No view value is set in a pass, so the dirty flag only tells
 * hasPendingBindings() whether a pass is still owed.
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

/**
 * A title container holding a text view and an image view. Nothing is bound, so executeBindings()
 * only clears the pending flag.
 */
public class GroupTabSpinnerBinding extends ViewDataBinding{
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1;
    public final LinearLayout titleContainer;
    public final ImageView imageView;
    public final TextView textView;

    static  {
  
        includes = null;
  
        viewsWithIds = new SparseIntArray();
        // The text view takes slot 1 and the image view slot 2, and the casts in the constructor
        // follow this order.
        viewsWithIds.put(R.id.text_view, 1);
        viewsWithIds.put(R.id.image_view, 2);
    }
    
    public GroupTabSpinnerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root plus the two ids.
        Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.titleContainer = (LinearLayout) bindings[0];
        // Only the root's tag is cleared here.
        this.titleContainer.setTag(null);
        this.imageView = (ImageView) bindings[2];
        this.textView = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 keeps hasPendingBindings() true until executeBindings() takes and clears
                // it.
                this.dirtyFlags = 0x1;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, the starting -1 included, counts as pending.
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
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    
    public static GroupTabSpinnerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root with this exact layout tag is accepted; any other tag, null included,
        // throws.
        if ("layout/group_tab_spinner_0".equals(view.getTag())) {
            return new GroupTabSpinnerBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  // Every variable id is declined.
  return false;
 }
}
