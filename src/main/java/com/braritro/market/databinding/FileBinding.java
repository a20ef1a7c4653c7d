/*
 * Wraps a file item layout of a container, an icon and a text view. Its only bound expression
 * tints the icon, using the colorAccent attribute name. invalidateAll marks bit 0x2, the bit
 * executeBindings checks, so the tint is applied on the first bind and again after each
 * invalidateAll. setVariable accepts the file variable under id 24.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.binding.ColorBindingAdapter;

import java.io.File;

public class FileBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final FrameLayout container;
    private final ImageView iconView;
    public final TextView textView;
    private File file;

    private long mDirtyFlags = -1L;

    static {
        // Only text_view is found by id, into slot 2, and keeps its tag. The container and icon
        // are tagged slots 0 and 1, whose tags are cleared.
        sViewsWithIds.put(R.id.text_view, 2);
    }

    public FileBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.textView = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Must match the 0x2 test in executeBindings. The constructor calls this, so the
            // initial -1 is replaced before the first bind.
            mDirtyFlags = 0x2L;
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

    public void setFile(File File) {
        this.file = File;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock makes hasPendingBindings report false once
        // this pass starts.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The colour is passed by attribute name as a string to ColorBindingAdapter, not as a
            // colour value.
            ColorBindingAdapter.setTint(this.iconView, "colorAccent");
        }
    }

    public static FileBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws with the found tag unless the view carries the item_file layout tag.
        if (!"layout/item_file_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FileBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 24 is the file variable id; any other id returns false.
            case 24:
                setFile((File) variable);
                return true;
        }
        return false;
    }
}
