/*
 * Holds the views of the expanded search screen: a CoordinatorLayout root, an app bar with a
 * search box and buttons, a fragment container and a list. The only data-driven work is giving the
 * app bar the theme's primary background. Otherwise the class gives callers typed fields for views
 * located by binding tag or by id. The single dirty bit 0x1 is set by invalidateAll, which the
 * constructor calls once, so the background is applied on the first pass and again after any later
 * full invalidation.
 */
package com.braritro.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.braritro.market.R;

public class SearchExtendBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts EMPTY_INCLUDE = null;
    /**
     * Slots 2 to 14 come from these ids; slot 0 is the root CoordinatorLayout and slot 1 the
     * tagged AppBarLayout.
     */
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.search_box_layout, 2);
        VIEW_ID_MAP.put(R.id.navigation_button, 3);
        VIEW_ID_MAP.put(R.id.search_text, 4);
        VIEW_ID_MAP.put(R.id.loading_view, 5);
        VIEW_ID_MAP.put(R.id.search_type, 6);
        VIEW_ID_MAP.put(R.id.search_type_text, 7);
        VIEW_ID_MAP.put(R.id.arrow_view, 8);
        VIEW_ID_MAP.put(R.id.qr_or_clear_button, 9);
        VIEW_ID_MAP.put(R.id.qr_view, 10);
        VIEW_ID_MAP.put(R.id.clear_button, 11);
        VIEW_ID_MAP.put(R.id.search_button, 12);
        VIEW_ID_MAP.put(R.id.search_extend_fragment, 13);
        VIEW_ID_MAP.put(R.id.list_view, 14);
    }

    public final android.support.design.widget.AppBarLayout appBarLayout;
    public final android.widget.ImageView arrowView;
    public final android.widget.ImageView clearButton;
    public final android.widget.ListView listView;
    public final android.widget.ProgressBar loadingView;
    public final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    public final android.widget.FrameLayout navigationButton;
    public final android.widget.FrameLayout qrOrClearButton;
    public final android.widget.ImageView qrView;
    public final android.widget.LinearLayout searchBoxLayout;
    public final android.widget.FrameLayout searchButton;
    public final android.widget.FrameLayout searchExtendFragment;
    public final android.widget.AutoCompleteTextView searchText;
    public final android.widget.LinearLayout searchType;
    public final android.widget.TextView searchTypeText;

    private long mDirtyFlags = -1L;

    public SearchExtendBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 15 slots: two tagged views plus the 13 id-mapped views above; the casts below must match
        // these indices.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, EMPTY_INCLUDE, VIEW_ID_MAP);
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[1];
        // Only the two tagged views have their tags cleared; the id-mapped views are not touched.
        this.appBarLayout.setTag(null);
        this.arrowView = (android.widget.ImageView) bindings[8];
        this.clearButton = (android.widget.ImageView) bindings[11];
        this.listView = (android.widget.ListView) bindings[14];
        this.loadingView = (android.widget.ProgressBar) bindings[5];
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.navigationButton = (android.widget.FrameLayout) bindings[3];
        this.qrOrClearButton = (android.widget.FrameLayout) bindings[9];
        this.qrView = (android.widget.ImageView) bindings[10];
        this.searchBoxLayout = (android.widget.LinearLayout) bindings[2];
        this.searchButton = (android.widget.FrameLayout) bindings[12];
        this.searchExtendFragment = (android.widget.FrameLayout) bindings[13];
        this.searchText = (android.widget.AutoCompleteTextView) bindings[4];
        this.searchType = (android.widget.LinearLayout) bindings[6];
        this.searchTypeText = (android.widget.TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses, so the first pass and any later full
            // invalidation do the same work.
            mDirtyFlags = 0x1L;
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
        // There are no observed fields, so every change notification is declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {
            // Passes the attribute name colorPrimary, not a color value, so the adapter decides
            // the resulting background.
            com.braritro.market.binding.ColorBindingAdapter.setThemeBackground(this.appBarLayout, "colorPrimary");
        }
    }
    public static SearchExtendBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the tag found if the root is not tagged for this
        // layout.
        if (!"layout/search_extend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchExtendBinding(bindingComponent, view);
    }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  // No variable id is accepted.
  return false;
 }
}
