/*
 * Gives the search screen typed access to its search box, box background, navigation, QR, clear
 * and search buttons, and the keyword tags view, all under a root frame. The constructor has
 * mapBindings fill eight slots: the root at 0, the search box at 1 through its binding tag, and
 * the rest by id. The one binding pass hands the search box to ColorBindingAdapter.setThemeColor
 * with colorAccent; nothing else is bound. bind accepts only a view tagged with this layout's
 * name.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.braritro.market.R;
import com.braritro.market.binding.ColorBindingAdapter;
import com.braritro.market.widget.BlockBackEventLayout;
import com.braritro.market.widget.DrawSystemBarFrameLayout;
import com.braritro.market.widget.InstantAutoComplete;
import com.braritro.market.widget.TagsView;

public class SearchBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes =
    null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids fill slots 2 to 7. Slot 1 has no entry, so the search box is found through its
        // binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_box_bg, 2);
        sViewsWithIds.put(R.id.navigation_button, 3);
        // The qr_view id lands in slot 4, which is cast into the qrButton field.
        sViewsWithIds.put(R.id.qr_view, 4);
        sViewsWithIds.put(R.id.clear_button, 5);
        sViewsWithIds.put(R.id.search_button, 6);
        sViewsWithIds.put(R.id.keywords_view, 7);
    }
    // views
    public final ImageView clearButton;
    public final DrawSystemBarFrameLayout rootView;
    public final TagsView keywordsView;
    public final ImageView navigationButton;
    public final ImageView qrButton;
    public final BlockBackEventLayout searchBoxBg;
    public final ImageView searchButton;
    public final InstantAutoComplete searchBox;

    public SearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 8 covers slots 0 to 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.clearButton = (ImageView) bindings[5];
        this.rootView = (DrawSystemBarFrameLayout) bindings[0];
        this.rootView.setTag(null);
        this.keywordsView = (TagsView) bindings[7];
        this.navigationButton = (ImageView) bindings[3];
        this.qrButton = (ImageView) bindings[4];
        this.searchBoxBg = (BlockBackEventLayout) bindings[2];
        this.searchButton = (ImageView) bindings[6];
        this.searchBox = (InstantAutoComplete) bindings[1];
        // Clears the binding tag used to find the search box; the root's layout tag was cleared
        // just above.
        this.searchBox.setTag(null);
        setRootTag(root);
        // Schedules the pass that styles the search box.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag.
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
        synchronized(this) {
            // Snapshot and reset under the lock so no request is lost during a pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only after an invalidateAll, including the constructor's, not on every pass.
        if ((dirtyFlags & 0x1L) != 0) {
                    ColorBindingAdapter.setThemeColor(this.searchBox, "colorAccent");
        }
    }
    public static SearchBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched or null tag throws instead of binding.
        if (!"layout/search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

 @Override
 public boolean setVariable(int variableId, Object variable) {
  // No variables, so any id returns false.
  return false;
 }
}
