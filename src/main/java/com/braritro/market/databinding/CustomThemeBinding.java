/*
 * Binds the custom theme layout, which declares no variables. On each full invalidation it gives
 * the positive button the accent theme color and the negative button an accent background. Bit 1
 * of mDirtyFlags is the only bit used: invalidateAll sets it, and executeBindings clears it and
 * makes both calls. The check boxes, color views and hint text are only looked up by id and left
 * for callers to drive.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.binding.ColorBindingAdapter;

public class CustomThemeBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final CheckBox checkBox1;
    public final CheckBox checkBox2;
    public final View colorView1;
    public final View colorView2;
    public final LinearLayout contentView1;
    public final TextView hintText;
    public final Button negativeButton;
    public final Button positiveButton;
    private long mDirtyFlags;
    private final LinearLayout rootView;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_view_1, 3);
        sViewsWithIds.put(R.id.color_view_1, 4);
        sViewsWithIds.put(R.id.color_view_2, 5);
        sViewsWithIds.put(R.id.check_box1, 6);
        sViewsWithIds.put(R.id.check_box2, 7);
        sViewsWithIds.put(R.id.hint_text, 8);
    }

    public CustomThemeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Nine views: slots 0 to 2 are the root and the two buttons found by binding tag, and
        // slots 3 to 8 are the ids in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.checkBox1 = (CheckBox) bindings[6];
        this.checkBox2 = (CheckBox) bindings[7];
        this.colorView1 = (View) bindings[4];
        this.colorView2 = (View) bindings[5];
        this.contentView1 = (LinearLayout) bindings[3];
        this.hintText = (TextView) bindings[8];
        this.negativeButton = (Button) bindings[2];
        this.negativeButton.setTag(null);
        this.positiveButton = (Button) bindings[1];
        this.positiveButton.setTag(null);
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Narrows the constructor's -1 to this single bit before the first pass.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            dirtyFlags = this.mDirtyFlags;
            // Reading and clearing under the lock keeps an invalidateAll that arrives during the
            // pass for the next one instead of losing it.
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 1) != 0) {
            ColorBindingAdapter.setThemeColor(this.positiveButton, "colorAccent");
            // The buttons are styled differently: a theme color for the positive one and a theme
            // background for the negative one.
            ColorBindingAdapter.setThemeBackground(this.negativeButton, "colorAccent");
        }
    }

    public static CustomThemeBinding bind(View view, DataBindingComponent component) {
        // Only a root tagged for this layout is accepted; any other tag, including none, throws
        // with the tag found in the message.
        if ("layout/custom_theme_0".equals(view.getTag())) {
            return new CustomThemeBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  // This layout has no variable ids, so every call returns false.
  return false;
 }
}
