/*
 * Binds the market screen layout: the constructor maps the inflated view tree into fifteen slots,
 * copies them into typed view fields, registers the included headline-title binding as a child and
 * schedules a first pass. State lives in mDirtyFlags, a lock-guarded bit set where bit 2 means a
 * full refresh and bit 1 means the child binding reported a change. executeBindings takes and
 * clears those bits, applies theme colors to four views only on a full refresh, then lets the
 * child run its own pending bindings. The layout declares no variables, so setVariable accepts
 * none.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.widget.AutoTabLayout;
import com.braritro.market.widget.slidr.ScrollStateViewPager;

public class MarketBinding extends ViewDataBinding {
    /**
     * Fifteen slots, one per view index handed to mapBindings; the static block records that the
     * view at index 2 holds an include of item_headline_title whose binding lands in slot 6.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(15);
    /**
     * Maps view ids to slots 7 to 14 for views found by id rather than by a binding tag; the
     * constructor does not call setTag(null) on those slots.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(2, new String[]{"item_headline_title"}, new int[]{6}, new int[]{R.layout.item_headline_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabs, 7);
        sViewsWithIds.put(R.id.view_pager, 8);
        sViewsWithIds.put(R.id.refresh_view_mask_layer, 9);
        sViewsWithIds.put(R.id.refresh_view, 10);
        sViewsWithIds.put(R.id.fab_refresh_text_wrap_view, 11);
        sViewsWithIds.put(R.id.fab_refresh_text_over_view, 12);
        sViewsWithIds.put(R.id.fab_refresh_view, 13);
        sViewsWithIds.put(R.id.fab_refresh_icon_over_view, 14);
    }

    public final TextView accentText;
    public final View coverMask;
    public final android.widget.ImageView coverImage;
    public final FrameLayout fabIconOverlay;
    public final View fabTextOverlay;
    public final FrameLayout fabTextWrap;
    public final FrameLayout fabRefresh;
    public final ScrollStateViewPager viewPager;
    public final AutoTabLayout tabs;
    public final FrameLayout refreshMaskLayer;
    public final RelativeLayout refreshView;
    public final ItemHeadlineTitleBinding headlineTitle;
    public final FrameLayout refreshLayout;
    public final FrameLayout viewPagerContainer;
    public final RelativeLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces it with 2 before
     * any binding runs.
     */
    private long mDirtyFlags = -1;

    public MarketBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 tells the base class there is one observed local field, id 0, which is the
        // headline-title child handled in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.accentText = (TextView) bindings[3];
        // Views reached through binding tags have the tag cleared once captured, so the view no
        // longer carries it.
        this.accentText.setTag(null);
        this.coverImage = (ImageView) bindings[4];
        this.coverImage.setTag(null);
        this.coverMask = (View) bindings[5];
        this.coverMask.setTag(null);
        this.fabIconOverlay = (FrameLayout) bindings[14];
        this.fabTextOverlay = (View) bindings[12];
        this.fabTextWrap = (FrameLayout) bindings[11];
        this.fabRefresh = (FrameLayout) bindings[13];
        this.headlineTitle = (ItemHeadlineTitleBinding) bindings[6];
        // Registers the included binding as a child so its changes reach onFieldChange with local
        // id 0.
        setContainedBinding(this.headlineTitle);
        this.refreshLayout = (FrameLayout) bindings[2];
        this.refreshLayout.setTag(null);
        this.refreshMaskLayer = (FrameLayout) bindings[9];
        this.refreshView = (RelativeLayout) bindings[10];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabs = (AutoTabLayout) bindings[7];
        this.viewPager = (ScrollStateViewPager) bindings[8];
        this.viewPagerContainer = (FrameLayout) bindings[1];
        this.viewPagerContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static MarketBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view not tagged as this layout; an untagged view also fails because equals
        // on null is false, and the message then reads null.
        if (!"layout/market_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MarketBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: a full refresh covers every partial change, so older
            // bits are dropped.
            this.mDirtyFlags = 2;
        }
        // The child keeps its own dirty bits, so it must be invalidated separately for a full
        // refresh to reach it.
        this.headlineTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // the included headline layout may still have pending bindings
        if (this.headlineTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeadlineTitle((ItemHeadlineTitleBinding) obj, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 of the child counts: it sets bit 1 and returns true so the base class
     * schedules a rebind, while other ids return false and change nothing.
     */
    private boolean onChangeHeadlineTitle(ItemHeadlineTitleBinding headlineTitle, int fieldId) {
        boolean result = true;
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                break;
            default:
                result = false;
        }
        return result;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock so a setter racing with this pass sets fresh bits
            // and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bit 2 comes only from invalidateAll, so the theme colors are applied on the first pass
        // and after each full refresh, not on child changes.
        if ((dirtyFlags & 2) != 0) {
            com.braritro.market.binding.ColorBindingAdapter.setThemeColor(this.coverImage, "colorAccent");
            com.braritro.market.binding.ColorBindingAdapter.setThemeColor(this.coverMask, "colorAccent");
            com.braritro.market.binding.ColorBindingAdapter.setThemeColor(this.accentText, "colorAccent");
            com.braritro.market.binding.ColorBindingAdapter.setThemeColor(this.viewPagerContainer, "colorPrimary");
        }
        // Runs the child's pending bindings after this binding's own work, whatever the dirty bits
        // were.
        executeBindingsOn(this.headlineTitle);
    }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  // No variables exist for this layout, so every id is refused.
  return false;
 }
}
