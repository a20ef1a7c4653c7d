/*
 * Gives typed access to a diagnosis screen with a text view and start and copy buttons inside a
 * root layout; nothing is bound, so callers set text and click handling themselves and the binding
 * only clears a single refresh bit.
 */
package com.braritro.market.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.R;

public class NetworkDiagnosisBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Text, start and copy are found by id into slots 1 to 3, so none of them is tag-cleared; only
     * the tagged root in slot 0 is.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.text, 1);
        sViewsWithIds.put(R.id.start, 2);
        sViewsWithIds.put(R.id.copy, 3);
    }

    public final Button copyButton;
    public final Button startButton;
    public final TextView textView;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1;

    public NetworkDiagnosisBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots, one per view; the returned array is indexed by those slot numbers.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.copyButton = (Button) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.startButton = (Button) bindings[2];
        this.textView = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static NetworkDiagnosisBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's marker, including an untagged one, is rejected
        // with a RuntimeException.
        if (!"layout/network_diagnosis_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NetworkDiagnosisBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites with the single refresh bit and asks for a pass; with no expressions the
            // pass has no visible effect.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the pending bit; no view is changed.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  // No variables, so every id is refused.
  return false;
 }
}
