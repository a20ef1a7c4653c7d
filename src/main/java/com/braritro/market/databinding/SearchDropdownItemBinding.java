/*
 * Binds one search-dropdown row whose root is navigationView. During executeBindings it writes the
 * string held in mKeyword into keywordView. No field of the row is observed and setVariable
 * accepts no id, so the keyword text is rewritten only when invalidateAll schedules a pass.
 */
package com.braritro.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.braritro.market.R;

public class SearchDropdownItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts EMPTY_INCLUDE = null;
    /**
     * The divider, content layout, navigation icon and clear button are located by id in slots 2
     * to 5; slots 0 and 1 are tagged views.
     */
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.divider, 2);
        VIEW_ID_MAP.put(R.id.content_layout, 3);
        VIEW_ID_MAP.put(R.id.navigation_view, 4);
        VIEW_ID_MAP.put(R.id.clear_button, 5);
    }

    public final android.widget.TextView clearButton;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.ImageView divider;
    public final android.widget.LinearLayout navigationView;
    public final android.widget.ImageView navigationIcon;
    public final android.widget.TextView keywordView;
    private String mKeyword;

    private long mDirtyFlags = -1L;

    public SearchDropdownItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, EMPTY_INCLUDE, VIEW_ID_MAP);
        this.clearButton = (android.widget.TextView) bindings[5];
        this.contentLayout = (android.widget.LinearLayout) bindings[3];
        this.divider = (android.widget.ImageView) bindings[2];
        this.navigationView = (android.widget.LinearLayout) bindings[0];
        this.navigationView.setTag(null);
        this.navigationIcon = (android.widget.ImageView) bindings[4];
        this.keywordView = (android.widget.TextView) bindings[1];
        this.keywordView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 falls within mask 0x3, which executeBindings tests, so a full invalidation
            // rewrites the keyword text.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String keyword = mKeyword;

        // The text adapter receives mKeyword as it stands at the moment of this pass.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.keywordView, keyword);
        }
    }
    public static SearchDropdownItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/search_dropdown_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchDropdownItemBinding(bindingComponent, view);
    }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  return false;
 }
}
