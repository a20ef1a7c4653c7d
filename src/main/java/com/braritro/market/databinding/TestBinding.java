/*
 * Holds typed references to a FrameLayout root, a LinearLayout and a TextView, and applies no
 * bindings. executeBindings only clears the dirty flags, so invalidateAll and hasPendingBindings
 * merely set, report and reset that state.
 */
package com.braritro.market.databinding;

import com.braritro.market.R;

public class TestBinding extends android.databinding.ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Both non-root views are id-only, in slots 1 and 2; slot 0 is the tagged root.
    sViewsWithIds.put(R.id.content_view, 1);
    sViewsWithIds.put(R.id.text_view, 2);
  }
  // views
  public final android.widget.LinearLayout contentView;
  private final android.widget.FrameLayout rootLayout;
  public final android.widget.TextView textView;
  // General variables
  private long mDirtyFlags = -1L;

  public TestBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.contentView = (android.widget.LinearLayout) bindings[1];
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    // Clears the root's binding tag, leaving the tag free once the views are mapped.
    this.rootLayout.setTag(null);
    this.textView = (android.widget.TextView) bindings[2];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit; the next executeBindings clears it without changing any view.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Nothing is applied; resetting to 0 is what makes hasPendingBindings return false
            // afterwards.
            mDirtyFlags = 0;
        }
    }

  public static TestBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
    // Rejects any view not tagged with this layout's tag string.
    if (!"layout/test_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
    return new TestBinding(bindingComponent, view);
  }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  return false;
 }
}
