/*
 * Holds typed references to the twelve views of the photo picker layout, so callers reach them
 * without lookups. The constructor has mapBindings walk the root view once and fill an array
 * indexed by the id table below, then casts each slot into its field. There are no variables or
 * binding expressions. The dirty-flag methods only keep the binding contract: invalidateAll sets
 * bit 0 and schedules a pass, and executeBindings clears it.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.widget.DrawSystemBarFrameLayout;

public class PhotoPickerBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings creates no nested bindings.
     */
    private static final IncludedLayouts sIncludes =
    null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
     * size 12 passed to mapBindings is one more than the highest slot, 11.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.bottom_container, 4);
        sViewsWithIds.put(R.id.bottom_view, 5);
        sViewsWithIds.put(R.id.bottom_click_view, 6);
        sViewsWithIds.put(R.id.text_view, 7);
        sViewsWithIds.put(R.id.image_view, 8);
        sViewsWithIds.put(R.id.external_image, 9);
        sViewsWithIds.put(R.id.list_view, 10);
        sViewsWithIds.put(R.id.divider_view, 11);
    }
    // views
    public final AppBarLayout appBar;
    public final LinearLayout bottomClickView;
    public final LinearLayout bottomView;
    public final DrawSystemBarFrameLayout directoryView;
    public final RelativeLayout bottomContainer;
    public final View dividerView;
    public final ImageView externalImage;
    public final ImageView imageView;
    public final ListView listView;
    public final RecyclerView recyclerView;
    public final TextView textView;
    public final Toolbar toolbar;

    public PhotoPickerBinding(DataBindingComponent bindingComponent, View root) {
        // The final 0 declares no observed objects, which matches onFieldChange returning false
        // for every change.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.appBar = (AppBarLayout) bindings[2];
        this.bottomClickView = (LinearLayout) bindings[6];
        this.bottomView = (LinearLayout) bindings[5];
        this.directoryView = (DrawSystemBarFrameLayout) bindings[0];
        // Clears the layout tag that bind checked on the root; setRootTag below then stores this
        // binding on the root view.
        this.directoryView.setTag(null);
        this.bottomContainer = (RelativeLayout) bindings[4];
        this.dividerView = (android.view.View) bindings[11];
        this.externalImage = (ImageView) bindings[9];
        this.imageView = (ImageView) bindings[8];
        this.listView = (ListView) bindings[10];
        this.recyclerView = (RecyclerView) bindings[1];
        this.textView = (TextView) bindings[7];
        this.toolbar = (Toolbar) bindings[3];
        setRootTag(root);
        // Starts the first pass; hasPendingBindings reports true until executeBindings has run.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: bit 0 is the only flag here, and this replaces
                // the all-ones starting value.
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
        // Copies and clears the flags under the lock, so an invalidateAll arriving mid-pass marks
        // the next pass. With no expressions, nothing is written to the views.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static PhotoPickerBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view must carry this layout's tag. Any other view, including one whose tag is null,
        // throws here instead of being cast as the wrong tree.
        if (!"layout/photo_picker_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PhotoPickerBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

 @Override
 public boolean setVariable(int variableId, Object variable) {
  // No variables are declared, so every id is rejected.
  return false;
 }
}
