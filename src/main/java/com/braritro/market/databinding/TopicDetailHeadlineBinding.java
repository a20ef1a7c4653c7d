/*
 * Binds one NewHeadLine to a row of a title text and an entity type text, while the click
 * container and divider are only exposed as fields. setHeadline stores the headline and sets bit
 * 0x1, and invalidateAll sets bit 0x2. executeBindings reads both strings when either bit is set
 * and writes them into the two text views. The headline is not observed, so changes made inside it
 * appear only after setHeadline is called again or the binding is invalidated.
 */
package com.braritro.market.databinding;

import android.view.View;

import com.braritro.market.R;
import com.braritro.market.model.NewHeadLine;

public class TopicDetailHeadlineBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Click container and divider carry ids but no expressions; they are stored at indices 3
        // and 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.click_view, 3);
        sViewsWithIds.put(R.id.divider_view, 4);
    }

    // views

    public final android.widget.LinearLayout clickView;

    public final android.view.View dividerView;

    private final android.widget.LinearLayout root;

    private final android.widget.TextView titleView;

    public final android.widget.TextView entityTypeView;

    private NewHeadLine headline;
    /**
     * Bits: 0x1 a new headline was set, 0x2 full invalidation. -1 holds only until invalidateAll
     * runs in the constructor.
     */
    private long dirtyFlags = -1L;

    public TopicDetailHeadlineBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable slots: the headline is held as a plain reference, not watched.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.clickView = ((android.widget.LinearLayout) bindings[3]);
        this.dividerView = ((android.view.View) bindings[4]);
        this.root = ((android.widget.LinearLayout) bindings[0]);
        this.root.setTag(null);
        this.titleView = ((android.widget.TextView) bindings[2]);
        this.titleView.setTag(null);
        this.entityTypeView = ((android.widget.TextView) bindings[1]);
        this.entityTypeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits; 0x2 alone already satisfies the 0x3 mask in executeBindings.
            dirtyFlags = 0x2L;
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

    /**
     * Id 98 is the only variable; any other id returns false and changes nothing.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 98 :
                setHeadline((NewHeadLine) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setHeadline(NewHeadLine headline) {
        // Assigned before the flag is set so a pass triggered by requestRebind reads this
        // headline.
        this.headline = headline;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock so a headline set during this pass schedules another
        // pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once so both texts come from the same headline.
        com.braritro.market.model.NewHeadLine headline = this.headline;
        java.lang.String title = null;
        java.lang.String typeName = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null headline leaves both strings null, which clears both text views.
            if (headline != null) {
                // read headline.entityTypeName
                typeName = headline.getEntityTypeName();
                // read headline.title
                title = headline.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.entityTypeView, typeName);
        }
    }
    public static TopicDetailHeadlineBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, including null, throws.
        if (!"layout/topic_detail_headline_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TopicDetailHeadlineBinding(bindingComponent, view);
    }

}
