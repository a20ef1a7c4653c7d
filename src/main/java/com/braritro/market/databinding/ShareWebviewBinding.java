/*
 * Gives typed access to the share screen's views: a DrawSystemBarFrameLayout root, a SlideUpView,
 * a Toolbar and a FrameLayout that hosts toolbar content. Nothing in this layout is bound to data,
 * so executeBindings only clears the dirty bits and the class works as a typed view holder.
 */
package com.braritro.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.braritro.market.R;

public class ShareWebviewBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts EMPTY_INCLUDE = null;
    /**
     * The slide-up view, toolbar and content container are located by id in slots 1 to 3; only the
     * root in slot 0 is tagged.
     */
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.slide_up_view, 1);
        VIEW_ID_MAP.put(R.id.toolbar, 2);
        VIEW_ID_MAP.put(R.id.toolbar_content_fragment, 3);
    }

    public final com.braritro.market.widget.DrawSystemBarFrameLayout rootLayout;
    public final com.braritro.market.widget.view.SlideUpView slideUpView;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.FrameLayout toolbarContentFragment;

    private long mDirtyFlags = -1L;

    public ShareWebviewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observed fields and no variables.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, EMPTY_INCLUDE, VIEW_ID_MAP);
        this.rootLayout = (com.braritro.market.widget.DrawSystemBarFrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.slideUpView = (com.braritro.market.widget.view.SlideUpView) bindings[1];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        this.toolbarContentFragment = (android.widget.FrameLayout) bindings[3];
        setRootTag(root);
        // Schedules one pass that does nothing but clear bit 0x1, after which hasPendingBindings
        // reports false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // The flags are still cleared, so hasPendingBindings turns false after a pass even though
        // no view changes.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ShareWebviewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/share_webview_0".equals(view.getTag())) {
            // Only a root tagged for this layout is accepted; anything else throws.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShareWebviewBinding(bindingComponent, view);
    }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  return false;
 }
}
