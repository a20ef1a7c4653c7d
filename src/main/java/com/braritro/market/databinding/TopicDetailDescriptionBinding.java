/*
 * Wraps a description layout made of a root LinearLayout, a TextView and a divider view, with no
 * variables and no observed fields. The constructor maps the three views and calls invalidateAll.
 * The binding pass only clears the dirty flags and writes nothing to any view, so the text and
 * divider are left for the caller to set through the public fields.
 */
package com.braritro.market.databinding;

import android.view.View;

import com.braritro.market.R;

public class TopicDetailDescriptionBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The text and divider have ids but no expressions; mapBindings stores them at indices 1
        // and 2, and the tagged root at 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_view, 1);
        sViewsWithIds.put(R.id.divider_view, 2);
    }

    // views

    public final android.view.View dividerView;

    /**
     * This root field hides the constructor's root parameter only inside the constructor;
     * setRootTag below receives the parameter.
     */
    private final android.widget.LinearLayout root;

    public final android.widget.TextView textView;

    public TopicDetailDescriptionBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.dividerView = ((android.view.View) bindings[2]);
        this.root = ((android.widget.LinearLayout) bindings[0]);
        this.root.setTag(null);
        this.textView = ((android.widget.TextView) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Field initializers run before the constructor body, so invalidateAll replaces this start
     * value with 0x1.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Remains true from construction until the first binding pass clears the flag.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables exist, so every id is rejected.
     */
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
        // The flags are cleared so hasPendingBindings turns false; no view is touched.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static TopicDetailDescriptionBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, including null, throws.
        if (!"layout/topic_detail_description_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TopicDetailDescriptionBinding(bindingComponent, view);
    }

}
