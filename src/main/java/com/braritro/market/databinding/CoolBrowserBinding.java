/*
 * Binds the in-app browser layout to one click listener shared by fifteen views and tints the app
 * bar with the theme primary color. Bit 1 of mDirtyFlags marks a new listener and bit 2 a full
 * invalidation. setListener and invalidateAll set these bits and request a rebind. executeBindings
 * later snapshots and clears them, then reapplies only what mask 3 or bit 2 selects. The toolbar,
 * page list and other views found only by id are exposed for callers to manage directly.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.binding.ClickBindingAdapter;
import com.braritro.market.binding.ColorBindingAdapter;

public class CoolBrowserBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout actionContainer;
    public final AppBarLayout appBar;
    public final FrameLayout closeButton;
    public final CoordinatorLayout coordinatorLayout;
    public final LinearLayout bottomView;
    public final View divider;
    public final ImageButton backButton;
    public final ImageButton favoriteButton;
    public final ImageButton refreshButton;
    public final ImageButton forwardButton;
    public final ImageButton homeButton;
    public final ImageButton shareButton;
    public final ImageButton stopButton;
    public final ImageButton openInBrowserButton;
    public final ImageButton tabButton;
    public final ImageButton menuButton;
    public final ImageButton moreButton;
    public final RecyclerView pageList;
    public final RelativeLayout titleLayout;
    private long mDirtyFlags;
    private View.OnClickListener listener;
    public final TextView titleText;
    public final FrameLayout toolbarContentFragment;
    public final EditText urlEdit;

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Id 31 matches the case in setVariable that routes here, so both entry points behave the
        // same.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.link_content_view, 17);
        sViewsWithIds.put(R.id.action_container, 18);
        sViewsWithIds.put(R.id.toolbar_content_fragment, 19);
        sViewsWithIds.put(R.id.bottom_view, 20);
        sViewsWithIds.put(R.id.page_list_view, 21);
    }

    public CoolBrowserBinding(DataBindingComponent bindingComponent, View root) {
        // No observed fields: the listener is a plain variable, so onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 22 views: slots 0 to 16 are views tagged for binding, and slots 17 to 21 are the ids in
        // sViewsWithIds, with titleLayout taken from the link_content_view entry.
        Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.actionContainer = (LinearLayout) bindings[18];
        this.appBar = (AppBarLayout) bindings[1];
        this.appBar.setTag(null);
        this.backButton = (ImageButton) bindings[9];
        this.backButton.setTag(null);
        this.bottomView = (LinearLayout) bindings[20];
        this.closeButton = (FrameLayout) bindings[13];
        this.closeButton.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.divider = (View) bindings[12];
        this.divider.setTag(null);
        this.favoriteButton = (ImageButton) bindings[6];
        this.favoriteButton.setTag(null);
        this.refreshButton = (ImageButton) bindings[8];
        this.refreshButton.setTag(null);
        this.forwardButton = (ImageButton) bindings[11];
        this.forwardButton.setTag(null);
        this.homeButton = (ImageButton) bindings[10];
        this.homeButton.setTag(null);
        this.shareButton = (ImageButton) bindings[3];
        this.shareButton.setTag(null);
        this.stopButton = (ImageButton) bindings[5];
        this.stopButton.setTag(null);
        this.openInBrowserButton = (ImageButton) bindings[2];
        this.openInBrowserButton.setTag(null);
        this.tabButton = (ImageButton) bindings[15];
        this.tabButton.setTag(null);
        this.menuButton = (ImageButton) bindings[14];
        this.menuButton.setTag(null);
        this.moreButton = (ImageButton) bindings[16];
        this.moreButton.setTag(null);
        this.pageList = (RecyclerView) bindings[21];
        this.titleLayout = (RelativeLayout) bindings[17];
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.toolbarContentFragment = (FrameLayout) bindings[19];
        this.urlEdit = (EditText) bindings[7];
        this.urlEdit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 2 is needed, because 2 & 3 is nonzero, so a full pass also reapplies the
            // listener.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero bits mean a pass is still due, including the -1 set before the constructor
            // calls invalidateAll.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a listener set during the pass marks bit 1
            // again for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener listener = this.listener;
        // Mask 3 covers bits 1 and 2. For example, after setListener alone the bits are 1: 1 & 3
        // reassigns all fifteen listeners, while 1 & 2 is 0 and the app bar color is left alone.
        if ((dirtyFlags & 3) != 0) {
            // Every view gets the same listener, including the title text, URL field and divider,
            // so the handler can only tell them apart by the view it receives.
            ClickBindingAdapter.setOnClickListener(this.backButton, listener, (Boolean) null);
            ClickBindingAdapter.setOnClickListener(this.closeButton, listener, (Boolean) null);
            ClickBindingAdapter.setOnClickListener(this.divider, listener, (Boolean) null);
            ClickBindingAdapter.setOnClickListener(this.favoriteButton, listener, (Boolean) null);
            ClickBindingAdapter.setOnClickListener(this.forwardButton, listener, (Boolean) null);
            ClickBindingAdapter.setOnClickListener(this.homeButton, listener, (Boolean) null);
            ClickBindingAdapter.setOnClickListener(this.menuButton, listener, (Boolean) null);
            ClickBindingAdapter.setOnClickListener(this.moreButton, listener, (Boolean) null);
            ClickBindingAdapter.setOnClickListener(this.openInBrowserButton, listener, (Boolean) null);
            ClickBindingAdapter.setOnClickListener(this.refreshButton, listener, (Boolean) null);
            ClickBindingAdapter.setOnClickListener(this.shareButton, listener, (Boolean) null);
            ClickBindingAdapter.setOnClickListener(this.stopButton, listener, (Boolean) null);
            ClickBindingAdapter.setOnClickListener(this.tabButton, listener, (Boolean) null);
            ClickBindingAdapter.setOnClickListener(this.titleText, listener, (Boolean) null);
            ClickBindingAdapter.setOnClickListener(this.urlEdit, listener, (Boolean) null);
        }
        // The app bar color depends on no variable and is applied only on a full invalidation.
        if ((dirtyFlags & 2) != 0) {
            ColorBindingAdapter.setThemeColor(this.appBar, "colorPrimary");
        }
    }

    public static CoolBrowserBinding bind(View view, DataBindingComponent component) {
        // Only a root tagged for this layout is accepted; otherwise a RuntimeException reports the
        // tag found.
        if ("layout/cool_browser_0".equals(view.getTag())) {
            return new CoolBrowserBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 31 is the only id handled. A non-listener value fails the cast, and other ids return
        // false.
        switch (variableId) {
            case 31:
                setListener((View.OnClickListener) variable);
                return true;
        }
        return false;
    }
}
