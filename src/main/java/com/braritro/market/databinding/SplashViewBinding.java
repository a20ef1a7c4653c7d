/*
 * Holds typed references to a screen's views and applies one tint color to the icon and three text
 * views. setTintColor stores the color and sets bit 0x1, and invalidateAll sets the full-rebind
 * bit 0x2. executeBindings runs whenever either bit is set: it unboxes the color and uses it as
 * the icon's tint list and as the title, subtitle and footer text colors.
 */
package com.braritro.market.databinding;

import com.braritro.market.R;

public class SplashViewBinding extends android.databinding.ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Id-only views sit in slots 5 to 7; slots 0 to 4 are the tagged views, and the root and the
    // four that take the tint are among them.
    sViewsWithIds.put(R.id.image_view, 5);
    sViewsWithIds.put(R.id.count_view, 6);
    sViewsWithIds.put(R.id.content_view, 7);
  }
  // views
  public final android.widget.FrameLayout contentView;
  public final android.widget.TextView countView;
  public final android.widget.ImageView imageView;
  private final android.widget.FrameLayout rootLayout;
  private final android.widget.ImageView iconView;
  private final android.widget.TextView titleView;
  private final android.widget.TextView subtitleView;
  public final android.widget.TextView footerView;
  // variables
  private java.lang.Integer mTintColor;
  // General variables
  private long mDirtyFlags = -1L;

  public SplashViewBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    // No observable slots, because the only variable is a plain Integer set through setTintColor.
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.contentView = (android.widget.FrameLayout) bindings[7];
    this.countView = (android.widget.TextView) bindings[6];
    this.imageView = (android.widget.ImageView) bindings[5];
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.iconView = (android.widget.ImageView) bindings[1];
    this.iconView.setTag(null);
    this.titleView = (android.widget.TextView) bindings[2];
    this.titleView.setTag(null);
    this.subtitleView = (android.widget.TextView) bindings[3];
    this.subtitleView.setTag(null);
    this.footerView = (android.widget.TextView) bindings[4];
    this.footerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Full-rebind bit 0x2; setTintColor uses 0x1, and executeBindings tests both together as
        // 0x3.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  /**
   * Stores the color before marking bit 0x1, so the pass that follows requestRebind sees it. Null
   * is accepted and later becomes 0. Id 69 is the same one setVariable matches.
   */
  public void setTintColor(Integer TintColor) {
    this.mTintColor = TintColor;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(69);
    super.requestRebind();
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
            // Snapshots and clears the flags under the lock, so a setTintColor call arriving
            // mid-pass is applied in the next pass.
            mDirtyFlags = 0;
        }
        java.lang.Integer tintColor = mTintColor;
        int tintColorValue = 0;

        // Example: setTintColor(null) leaves dirtyFlags at 0x1, and 0x1 & 0x3 is 1. safeUnbox then
        // gives 0, and 0 is applied as both the text colors and the icon tint.
        if ((dirtyFlags & 0x3L) != 0) {
            // read safeUnbox(tintColor)
            tintColorValue = android.databinding.DynamicUtil.safeUnbox(tintColor);
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // setImageTintList exists only from API 21; below that, only the text colors
                // change.
                if(getBuildSdkInt() >= 21) {
                    this.iconView.setImageTintList(android.databinding.adapters.Converters.convertColorToColorStateList(tintColorValue));
                }
        this.titleView.setTextColor(tintColorValue);
        this.subtitleView.setTextColor(tintColorValue);
        this.footerView.setTextColor(tintColorValue);
        }
    }

  public static SplashViewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
    // Rejects any view not tagged with this layout's tag string.
    if (!"layout/splash_view_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
    return new SplashViewBinding(bindingComponent, view);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only id 69 is accepted; a value that is not an Integer fails the cast with a
    // ClassCastException.
    switch (variableId) {
      case 69:
        setTintColor((Integer) variable);
        return true;
    }
    return false;
  }
}
