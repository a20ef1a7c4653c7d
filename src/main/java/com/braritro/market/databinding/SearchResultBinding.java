/*
 * Holds the views of the search-result screen: a CoordinatorLayout root, an app bar with a search
 * box, navigation, QR and search buttons, tabs, and a ScrollStateViewPager for the result pages.
 * The only data-driven work is giving the app bar a background from the attribute named
 * colorPrimary. That happens on the first binding pass and after any invalidateAll, since both set
 * dirty bit 0x1.
 */
package com.braritro.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.braritro.market.R;

public class SearchResultBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts EMPTY_INCLUDE = null;
    /**
     * Slots 2 to 8 are located by id; slot 0 is the root and slot 1 the app bar, both tagged.
     */
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.view_pager, 2);
        VIEW_ID_MAP.put(R.id.search_box_layout, 3);
        VIEW_ID_MAP.put(R.id.navigation_button, 4);
        VIEW_ID_MAP.put(R.id.search_result_text_view, 5);
        VIEW_ID_MAP.put(R.id.qr_view, 6);
        VIEW_ID_MAP.put(R.id.search_button, 7);
        VIEW_ID_MAP.put(R.id.tabs, 8);
    }

    public final android.support.design.widget.AppBarLayout appBarLayout;
    public final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    public final android.widget.FrameLayout navigationButton;
    public final android.widget.FrameLayout qrView;
    public final android.widget.LinearLayout searchBoxLayout;
    public final android.widget.FrameLayout searchButton;
    public final android.widget.TextView searchResultTextView;
    public final android.support.design.widget.TabLayout tabs;
    public final com.braritro.market.widget.slidr.ScrollStateViewPager viewPager;

    private long mDirtyFlags = -1L;

    public SearchResultBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots in total; the view pager sits in slot 2, ahead of the search box views.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, EMPTY_INCLUDE, VIEW_ID_MAP);
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[1];
        this.appBarLayout.setTag(null);
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.navigationButton = (android.widget.FrameLayout) bindings[4];
        this.qrView = (android.widget.FrameLayout) bindings[6];
        this.searchBoxLayout = (android.widget.LinearLayout) bindings[3];
        this.searchButton = (android.widget.FrameLayout) bindings[7];
        this.searchResultTextView = (android.widget.TextView) bindings[5];
        this.tabs = (android.support.design.widget.TabLayout) bindings[8];
        this.viewPager = (com.braritro.market.widget.slidr.ScrollStateViewPager) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets pending work to the single bit this binding tests.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means an invalidateAll from another thread during this pass
            // schedules a new pass rather than being lost.
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {
            // The background is applied only when bit 0x1 was pending, by passing the attribute
            // name rather than a color.
            com.braritro.market.binding.ColorBindingAdapter.setThemeBackground(this.appBarLayout, "colorPrimary");
        }
    }
    public static SearchResultBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag is not this layout's, including untagged views.
        if (!"layout/search_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchResultBinding(bindingComponent, view);
    }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  return false;
 }
}
