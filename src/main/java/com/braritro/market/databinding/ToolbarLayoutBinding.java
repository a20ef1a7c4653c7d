/*
 * Wraps an inflated toolbar layout and exposes its coordinator, app bar, toolbar, content frame
 * and a lazily inflated floating-button stub. The constructor maps the view tree into a five-slot
 * array, then calls invalidateAll so the first binding pass tints the app bar with the theme's
 * primary color. The layout has no variables or observed fields. Each later pass only forwards to
 * the stub's own binding, and only once that stub has been inflated.
 */
package com.braritro.market.databinding;

import android.view.View;

import com.braritro.market.R;

public class ToolbarLayoutBinding extends android.databinding.ViewDataBinding {

    /**
     * No included layouts, so mapBindings resolves every view from this layout alone.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // These views carry ids but no bound expressions; mapBindings stores each one at the array
        // index given here. For example, R.id.fab_stub lands at bindings[4].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.toolbar_content_fragment, 3);
        sViewsWithIds.put(R.id.fab_stub, 4);
    }

    // views
    public final android.support.design.widget.AppBarLayout appBarLayout;
    public final android.databinding.ViewStubProxy fabStubProxy;
    public final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.FrameLayout toolbarContentFragment;

    public ToolbarLayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: indices 0 and 1 come from binding tags on the coordinator and app bar, and
        // indices 2 to 4 come from the id table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.appBarLayout = ((android.support.design.widget.AppBarLayout) bindings[1]);
        // Clears the tag that mapBindings read to place this view at its index.
        this.appBarLayout.setTag(null);
        // The stub is wrapped so its content can be inflated later; setContainingBinding lets its
        // binding be driven from this one.
        this.fabStubProxy = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[4]);
        this.fabStubProxy.setContainingBinding(this);
        this.coordinatorLayout = ((android.support.design.widget.CoordinatorLayout) bindings[0]);
        this.coordinatorLayout.setTag(null);
        this.toolbar = ((android.support.v7.widget.Toolbar) bindings[2]);
        this.toolbarContentFragment = ((android.widget.FrameLayout) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Field initializers run before the constructor body, so invalidateAll in the constructor
     * overwrites this start value with 0x1.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this class uses, and only this method sets it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The theme color is applied only on passes after invalidateAll, not on every rebind.
        if ((dirtyFlags & 0x1L) != 0) {
            com.braritro.market.binding.ColorBindingAdapter.setThemeColor(this.appBarLayout, "colorPrimary"
                    );
        }
        // getBinding stays null until the stub is inflated, so the nested pass is skipped until
        // then.
        if ((fabStubProxy.getBinding()) != null) {
            executeBindingsOn(fabStubProxy.getBinding());
        }
    }
    public static ToolbarLayoutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, including null, throws.
        if (!"layout/toolbar_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ToolbarLayoutBinding(bindingComponent, view);
    }

}
