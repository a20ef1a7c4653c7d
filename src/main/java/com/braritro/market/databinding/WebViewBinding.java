/*
 * Holds the views of a web page layout: a CoolWebView, a progress bar and the
 * ScrollChildSwipeRefreshLayout root. It has no variables and no expressions, so callers work with
 * the public fields directly. The dirty-flag cycle still runs, but executeBindings only clears the
 * flags.
 */
package com.braritro.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import com.braritro.market.R;
import com.braritro.market.widget.CoolWebView;
import com.braritro.market.widget.ScrollChildSwipeRefreshLayout;

public class WebViewBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Bit set of the bindings that still have to be evaluated
    private long dirtyFlags = -1L;

    public final CoolWebView webView;
    public final ProgressBar progressBar;

    public final ScrollChildSwipeRefreshLayout swipeRefreshLayout;
    static {
        // Both child views are found by id; only the root carries a binding tag, which the
        // constructor clears.
        sViewsWithIds.put(R.id.web_view, 1);
        sViewsWithIds.put(R.id.progress_bar, 2);
    }

    public WebViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.progressBar = (ProgressBar) bindings[2];
        this.swipeRefreshLayout = (ScrollChildSwipeRefreshLayout) bindings[0];
        this.swipeRefreshLayout.setTag(null);
        this.webView = (CoolWebView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single full-refresh bit, and the pass that consumes it updates nothing.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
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
    public static WebViewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root without this layout's tag throws RuntimeException.
        if (!"layout/web_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WebViewBinding(bindingComponent, view);
    }

 /**
  * No variables exist, so every id is rejected.
  */
 @Override
 public boolean setVariable(int variableId, Object variable) {
  return false;
 }
}
