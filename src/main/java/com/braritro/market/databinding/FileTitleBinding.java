/*
 * Wraps a file title layout of a root and two text views without binding any variable. Its single
 * expression colours the title text with colorAccent. invalidateAll sets bit 0x1, the bit
 * executeBindings tests, so the colour is set on the first bind after construction and again after
 * each invalidateAll.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.binding.ColorBindingAdapter;

public class FileTitleBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout root;
    public final TextView titleView;
    public final TextView textView;

    private long mDirtyFlags = -1L;

    static {
        // text_view is found by id into slot 2 and keeps its tag, while the root and title are
        // tagged slots 0 and 1.
        sViewsWithIds.put(R.id.text_view, 2);
    }

    public FileTitleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.textView = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 drives the title colour below, and the constructor calls this to replace the
            // initial -1.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Passes the colour to ColorBindingAdapter by attribute name rather than as a resolved
            // value.
            ColorBindingAdapter.setTextColor(this.titleView, "colorAccent");
        }
    }

    public static FileTitleBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws with the actual tag when the view is not from the item_file_title layout.
        if (!"layout/item_file_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FileTitleBinding(bindingComponent, view);
    }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  // There are no variables, so every id is refused.
  return false;
 }
}
