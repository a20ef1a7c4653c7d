/*
 * Binds a search row holding a tag input field and a hint. It has no variables, and its only work
 * is giving the input field the accent text color. The constructor's invalidateAll sets bit 0x1,
 * the one bit executeBindings checks, so the color is applied on the first rebind and again after
 * each later invalidateAll.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.R;

public class ItemTopicSearchBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes =
            null;

    /**
     * The hint view is found by resource id into slot 2 and, unlike the root and the edit field,
     * keeps its tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.new_tag_view, 2);
    }

    public final TextView hintView;
    public final LinearLayout rootView;
    public final EditText tagEditText;
    private long dirtyFlags = -1L;

    public ItemTopicSearchBinding(DataBindingComponent bindingComponent, View root) {

        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds);

        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);

        this.tagEditText = (EditText) bindings[1];
        this.tagEditText.setTag(null);

        this.hintView = (TextView) bindings[2];

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // 0x1 is the only dirty bit this class uses, so it doubles as the full-rebind marker.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId) {

        return false;
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // The color is looked up by the name "colorAccent" rather than by a resource id, through
        // the project's color adapter.
        if ((dirtyFlags & 0x1L) != 0) {

            com.braritro.market.binding.ColorBindingAdapter.setTextColor(tagEditText, "colorAccent");
        }
    }

    public static ItemTopicSearchBinding bind(View view, DataBindingComponent component) {
        if (!"layout/item_topic_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTopicSearchBinding(component, view);
    }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  // Every variable id is refused, since this class has no setters for setVariable to route to.
  return false;
 }
}
