/*
 * Wraps a header of three checkable options and holds no data variables. The constructor maps
 * seven views into fields. executeBindings only sets the accent text color on the three check
 * views through ColorBindingAdapter. That runs after construction and after each invalidateAll,
 * because 0x1 is the only dirty bit and nothing else sets it.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.braritro.market.R;

public class ItemRankHeaderBinding extends ViewDataBinding {
  
  
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  
  private static final SparseIntArray viewIdToIndex;
  static {
    viewIdToIndex = new SparseIntArray();
    // click_1 to click_3 map to slots 4 to 6, which the constructor assigns to option1Layout
    // through option3Layout.
    viewIdToIndex.put(R.id.click_1, 4);
    viewIdToIndex.put(R.id.click_2, 5);
    viewIdToIndex.put(R.id.click_3, 6);
  }
  // views
  public final LinearLayout option1Layout;
  public final LinearLayout option2Layout;
  public final LinearLayout option3Layout;
  private final LinearLayout headerLayout;
  public final CheckedTextView option1Check;
  public final CheckedTextView option2Check;
  public final CheckedTextView option3Check;
  // bits of the variables waiting to be rebound
  private long mDirtyFlags = -1L;

  public ItemRankHeaderBinding(DataBindingComponent bindingComponent, View root) {
     // The 7 slots are laid out as header 0, check views 1 to 3, and option layouts 4 to 6.
     this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdToIndex));
  }
  private ItemRankHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      );
    this.option1Layout = (LinearLayout) bindings[4];
    this.option2Layout = (LinearLayout) bindings[5];
    this.option3Layout = (LinearLayout) bindings[6];
    // The root header is slot 0 and is private. Only the option fields are exposed.
    this.headerLayout = (LinearLayout) bindings[0];
    this.headerLayout.setTag(null);
    this.option1Check = (CheckedTextView) bindings[1];
    this.option1Check.setTag(null);
    this.option2Check = (CheckedTextView) bindings[2];
    this.option2Check.setTag(null);
    this.option3Check = (CheckedTextView) bindings[3];
    this.option3Check.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only dirty bit, so this one value marks the whole binding stale.
        mDirtyFlags = 0x1L;
    }
    this.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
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
      mDirtyFlags = 0;
    }
    // The colors are set only when invalidateAll has run since the last pass.
    if ((dirtyFlags & 0x1L) != 0) {

        com.braritro.market.binding.ColorBindingAdapter.setTextColor(this.option1Check, "colorAccent");
        com.braritro.market.binding.ColorBindingAdapter.setTextColor(this.option2Check, "colorAccent");
        com.braritro.market.binding.ColorBindingAdapter.setTextColor(this.option3Check, "colorAccent");
    }
  }
  public static ItemRankHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
    // A root without this exact tag throws a RuntimeException, and a null tag also fails the
    // check.
    if (!"layout/item_rank_header_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemRankHeaderBinding(bindingComponent, view);
  }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  // No variables exist, so every id returns false.
  return false;
 }
}
