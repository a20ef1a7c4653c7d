/*
 * Tints the comment text and comment avatar with the theme's "colorAccent", and exposes the
 * comment box, comment view and extension menu by id. Bit 1, set by invalidateAll during
 * construction, is the only flag, so the tint is applied on the first pass and after each later
 * invalidateAll.
 */
package com.braritro.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.binding.ColorBindingAdapter;

public class AppExtensionBarV3Binding extends android.databinding.ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout extendMenu;
    private final LinearLayout rootLayout;
    public final LinearLayout commentBox;
    public final TextView commentTextView;
    public final LinearLayout commentView;
    private final ImageView commentAvatarView;
    private long mDirtyFlags = -1L;

    static {
        // Slots 3–5 are found by id; slots 0–2 are tagged views whose tags the constructor clears.
        sViewsWithIds.put(R.id.comment_box, 3);
        sViewsWithIds.put(R.id.comment_view, 4);
        sViewsWithIds.put(R.id.extend_menu, 5);
    }

    public AppExtensionBarV3Binding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 is the root, 1 the avatar and 2 the comment text (all found by tag), and
        // 3–5 are found by id.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);

        // This view was found by id, so its tag is kept, as with commentView and extendMenu.
        this.commentBox = ((LinearLayout) bindings[3]);

        this.commentTextView = ((TextView) bindings[2]);
        this.commentTextView.setTag(null);

        this.commentView = ((LinearLayout) bindings[4]);
        this.extendMenu = ((LinearLayout) bindings[5]);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);

        this.commentAvatarView = ((ImageView) bindings[1]);
        this.commentAvatarView.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                break;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Both tints are applied only when bit 1 is set, so later passes without invalidateAll
        // leave them unchanged.
        if ((dirtyFlags & 0x1L) != 0L) ColorBindingAdapter.setThemeColor(this.commentTextView, "colorAccent");
        if ((dirtyFlags & 0x1L) != 0L) ColorBindingAdapter.setThemeColor(this.commentAvatarView, "colorAccent");
    }

    public static AppExtensionBarV3Binding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's tag is accepted; any other view throws with the
        // actual tag in the message.
        if (!"layout/app_extension_bar_v3_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AppExtensionBarV3Binding(bindingComponent, view);
    }

 /**
  * No variables exist here, so every id returns false.
  */
 @Override
 public boolean setVariable(int variableId, Object variable) {
  return false;
 }
}
