/*
 * Holds typed references to a dialog's views and paints the title, subtitle and summary text
 * through the theme color adapter. There are no variables, so the only dirty bit, 0x1, comes from
 * invalidateAll. The color is therefore applied once after construction and again after each
 * invalidateAll, and the color picker and other views are left to callers.
 */
package com.braritro.market.databinding;

import com.braritro.market.R;

public class ThemePickDialogBinding extends android.databinding.ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Id-only views occupy slots 4 and 5; slots 0 to 3 are the tagged container and the three text
    // views.
    sViewsWithIds.put(R.id.icon_view, 4);
    sViewsWithIds.put(R.id.color_picker_view, 5);
  }
  // views
  public final android.widget.TextView titleView;
  public final com.braritro.market.widget.ColorPickerView colorPickerView;
  public final android.widget.LinearLayout iconContainer;
  public final android.widget.TextView subtitleView;
  public final android.view.View divider;
  public final android.widget.TextView summaryView;
  // General variables
  private long mDirtyFlags = -1L;

  public ThemePickDialogBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    super(bindingComponent, root, 0);
    // Six views in total, indices 0 to 5.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.titleView = (android.widget.TextView) bindings[2];
    this.titleView.setTag(null);
    this.colorPickerView = (com.braritro.market.widget.ColorPickerView) bindings[5];
    this.iconContainer = (android.widget.LinearLayout) bindings[0];
    this.iconContainer.setTag(null);
    this.subtitleView = (android.widget.TextView) bindings[1];
    this.subtitleView.setTag(null);
    this.divider = (android.view.View) bindings[4];
    this.summaryView = (android.widget.TextView) bindings[3];
    this.summaryView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is both the only dirty bit and the full-rebind bit.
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
            // Snapshots and clears the flags under the lock so a request arriving mid-pass is kept
            // for the next pass.
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {

            // The same fixed key "colorAccent" goes to all three text views, so they always share
            // one color.
            com.braritro.market.binding.ColorBindingAdapter.setThemeColor(this.titleView, "colorAccent");
            com.braritro.market.binding.ColorBindingAdapter.setThemeColor(this.subtitleView, "colorAccent");
            com.braritro.market.binding.ColorBindingAdapter.setThemeColor(this.summaryView, "colorAccent");
        }
    }

  public static ThemePickDialogBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
    // Rejects any view not tagged with this layout's tag string.
    if (!"layout/theme_pick_dialog_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
    return new ThemePickDialogBinding(bindingComponent, view);
  }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  return false;
 }
}
