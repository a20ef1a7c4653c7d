/*
 * Binds the comment bar layout, which declares no variables. Its only task is to tint the comment
 * count text and the icon with the theme accent color on each full invalidation. Bit 1 of
 * mDirtyFlags marks that pass: invalidateAll sets it, and executeBindings clears it and applies
 * both colors.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.binding.ColorBindingAdapter;

public class CommentBarBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout commentBox;
    public final TextView commentCount;
    public final TextView commentText;
    public final LinearLayout commentView;
    private final ImageView iconView;
    private long mDirtyFlags;
    private final LinearLayout rootView;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.comment_box, 3);
        sViewsWithIds.put(R.id.comment_text, 4);
        sViewsWithIds.put(R.id.comment_view, 5);
    }

    public CommentBarBinding(DataBindingComponent bindingComponent, View root) {
        // There are zero observed fields, so onFieldChange never has anything to handle and always
        // reports false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Six views: slots 0 to 2 are the root, icon and count, found by binding tag, and slots 3
        // to 5 come from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.commentBox = (LinearLayout) bindings[3];
        this.commentCount = (TextView) bindings[2];
        this.commentCount.setTag(null);
        this.commentText = (TextView) bindings[4];
        this.commentView = (LinearLayout) bindings[5];
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Reads and clears the bits together under the lock, so an invalidateAll that arrives
        // during the pass is kept for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 1) != 0) {
            ColorBindingAdapter.setThemeColor(this.commentCount, "colorAccent");
            ColorBindingAdapter.setThemeColor(this.iconView, "colorAccent");
        }
    }

    /**
     * Throws for any view whose tag is not this layout's tag, including a view with no tag, and
     * puts the tag found in the message.
     */
    public static CommentBarBinding bind(View view, DataBindingComponent component) {
        if ("layout/comment_bar_0".equals(view.getTag())) {
            return new CommentBarBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  // No variable id is accepted, so every call reports false.
  return false;
 }
}
