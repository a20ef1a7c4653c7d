/*
 * Holds the four views of the tag-editing layout and, on a full pass, tints the name and count
 * text views with the accent colour. The layout has no bound variables: setVariable rejects every
 * id and onFieldChange never requests a rebind, so the single 0x1 bit set by invalidateAll is the
 * only work executeBindings ever does. bind checks the root tag before building an instance.
 */
package com.braritro.market.databinding;

import android.view.View;

import com.braritro.market.R;

@SuppressWarnings("all")
public class NewTagViewBinding extends android.databinding.ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // The edit view is found by id into slot 3; slots 0 to 2 come from binding tags.
    sViewsWithIds.put(R.id.tag_edit_view, 3);
  }
  // views
  private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView tagName;
    public final android.widget.TextView tagCount;
    public final android.widget.AutoCompleteTextView tagEditView;
  // values
  private long dirtyFlags = -1;
  public NewTagViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Four slots: root 0, tagName 1, tagCount 2, tagEditView 3.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.tagName = (android.widget.TextView) bindings[1];
    this.tagName.setTag(null);
    this.tagCount = (android.widget.TextView) bindings[2];
    this.tagCount.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tagEditView = (android.widget.AutoCompleteTextView) bindings[3];
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
    // Nothing is registered as observable, so no field change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the bits under the lock so an invalidateAll during the pass schedules
    // another one.
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }

        // Only set by invalidateAll, so the tints are applied on the first pass and after later
        // full invalidations.
        if ((dirtyFlags & 0x1L) != 0) {

                com.braritro.market.binding.ColorBindingAdapter.setTint(this.tagName, "colorAccent");
                com.braritro.market.binding.ColorBindingAdapter.setTint(this.tagCount, "colorAccent");
        }
  }
  public static NewTagViewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
    // Accepts only a root tagged "layout/new_tag_view_0" and throws otherwise.
    if (!"layout/new_tag_view_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new NewTagViewBinding(bindingComponent, view);
  }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  // No variables exist for this layout, so every id is rejected.
  return false;
 }
}
