/*
 * Gives typed access to the RecyclerView of the layout tagged "layout/permission_0" without
 * binding any values. The constructor maps the root and the list, then invalidateAll sets one
 * pending bit that executeBindings only clears. bind checks the root tag before building an
 * instance, and setVariable accepts no id.
 */
package com.braritro.market.databinding;

import android.view.View;

import com.braritro.market.R;

@SuppressWarnings("all")
public class PermissionBinding2 extends android.databinding.ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // The list is found by id into slot 1; the root in slot 0 is found through its tag.
    sViewsWithIds.put(R.id.recycler_view, 1);
  }
  // views
  private final android.widget.LinearLayout rootLayout;
    public final android.support.v7.widget.RecyclerView recyclerView;
  // values
  private long dirtyFlags = -1;
  public PermissionBinding2(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Two slots: root 0 and recyclerView 1.
    final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Makes hasPendingBindings true until the next executeBindings clears it.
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
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clears the bits under the lock; no view is written, so a pass only ends the pending state.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
  }
  public static PermissionBinding2 bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
    // The expected tag is "layout/permission_0"; any other tag throws RuntimeException naming the
    // tag found.
    if (!"layout/permission_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new PermissionBinding2(bindingComponent, view);
  }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  // No variables exist for this layout, so every id is rejected.
  return false;
 }
}
