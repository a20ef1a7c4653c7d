/*
 * Binds one String variable to a comment-title layout: the string is combined with the str_comment
 * resource through FileSizeFormatter.format and the result is shown in one TextView. setComment
 * sets bit 0x1 and invalidateAll sets bit 0x2; executeBindings snapshots and clears these bits
 * under the lock and refreshes the text if either is set. The layout has no observable fields, so
 * changes come only from setComment or setVariable.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.util.FileSizeFormatter;

public class AppViewCommentTitleBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Both title views are located by id in slots 2 and 3 and are never updated by this
        // binding.
        viewsWithIds.put(R.id.app_bar_view, 2);
        viewsWithIds.put(R.id.folded_comment_view, 3);
    }

    public final TextView appBarText;
    public final TextView foldedCommentText;
    private final LinearLayout rootLayout;
    private final TextView commentTextView;
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x2.
     */
    private long dirtyFlags = -1;
    private String comment;

    public AppViewCommentTitleBinding(DataBindingComponent bindingComponent, View view) {
        // Zero observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, view, 0);
        final Object[] bindings = mapBindings(bindingComponent, view, 4, includes, viewsWithIds);
        this.appBarText = (TextView) bindings[2];
        this.foldedCommentText = (TextView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.commentTextView = (TextView) bindings[1];
        this.commentTextView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setComment(String comment) {
        this.comment = comment;
        synchronized (this) {
            // Bit 0x1 together with invalidateAll's 0x2 makes up the 0x3 mask tested in
            // executeBindings.
            this.dirtyFlags |= 0x1L;
        }
        // Id 14 matches the id setVariable accepts for this variable.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String nameText = null;
        String format = comment;

        // Either bit refreshes the text, so a full invalidation reformats even if the comment is
        // unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            nameText = FileSizeFormatter.format(commentTextView.getResources().getString(R.string.str_comment), format);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.commentTextView, nameText);
        }
    }

    public static AppViewCommentTitleBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout throws instead of being bound to slots that do not match.
        if (!"layout/item_app_view_comment_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AppViewCommentTitleBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 14 is accepted; any other id returns false so the caller knows the variable is
        // not part of this layout.
        switch (variableId) {
            case 14:
                setComment((String) variable);
                return true;
        }
        return false;
    }
}
