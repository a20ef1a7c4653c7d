/*
 * Wraps a horizontally scrolling row of four checkable options and holds no data variables. The
 * constructor maps nine views into fields. The only binding work is giving each of the four check
 * views the accent text color through ColorBindingAdapter. Because 0x1 is the only dirty bit and
 * no setter sets it, that work runs once after construction and again only when invalidateAll is
 * called.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.braritro.market.R;

public class ItemPictureSwitchBinding extends ViewDataBinding {
  
  
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  
  private static final SparseIntArray viewIdToIndex;
  static {
    viewIdToIndex = new SparseIntArray();
    // Slots 5 to 8 receive the ids click_1, click_2, click_4 and click_5, in that order, and the
    // constructor assigns them to option1Layout through option4Layout. The ids skip 3, so
    // option3Layout is the view with id click_4.
    viewIdToIndex.put(R.id.click_1, 5);
    viewIdToIndex.put(R.id.click_2, 6);
    viewIdToIndex.put(R.id.click_4, 7);
    viewIdToIndex.put(R.id.click_5, 8);
  }
  // views
  public final LinearLayout option1Layout;
  public final LinearLayout option2Layout;
  public final LinearLayout option3Layout;
  public final LinearLayout option4Layout;
  /**
   * The scroll view is slot 0 and is kept private. Callers reach the row through the option
   * fields.
   */
  private final HorizontalScrollView optionScrollView;
  public final CheckedTextView option1Check;
  public final CheckedTextView option2Check;
  public final CheckedTextView option3Check;
  public final CheckedTextView option4Check;
  // bits of the variables waiting to be rebound
  private long mDirtyFlags = -1L;

  public ItemPictureSwitchBinding(DataBindingComponent bindingComponent, View root) {
     // The 9 slots are laid out as root 0, the four check views 1 to 4, and the four option
     // layouts 5 to 8.
     this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdToIndex));
  }
  private ItemPictureSwitchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      );
    this.option1Layout = (LinearLayout) bindings[5];
    this.option2Layout = (LinearLayout) bindings[6];
    this.option3Layout = (LinearLayout) bindings[7];
    this.option4Layout = (LinearLayout) bindings[8];
    this.optionScrollView = (HorizontalScrollView) bindings[0];
    this.optionScrollView.setTag(null);
    this.option1Check = (CheckedTextView) bindings[1];
    this.option1Check.setTag(null);
    this.option2Check = (CheckedTextView) bindings[2];
    this.option2Check.setTag(null);
    this.option3Check = (CheckedTextView) bindings[3];
    this.option3Check.setTag(null);
    this.option4Check = (CheckedTextView) bindings[4];
    this.option4Check.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag this binding uses, so clearing it in executeBindings leaves nothing
        // pending.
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
    // This passes only after invalidateAll, including the constructor's call. Later passes skip it
    // unless invalidateAll is called again.
    if ((dirtyFlags & 0x1L) != 0) {

        // The color is passed as the theme attribute name "colorAccent", not as a resolved color
        // value.
        com.braritro.market.binding.ColorBindingAdapter.setTextColor(this.option1Check, "colorAccent");
        com.braritro.market.binding.ColorBindingAdapter.setTextColor(this.option2Check, "colorAccent");
        com.braritro.market.binding.ColorBindingAdapter.setTextColor(this.option3Check, "colorAccent");
        com.braritro.market.binding.ColorBindingAdapter.setTextColor(this.option4Check, "colorAccent");
    }
  }
  public static ItemPictureSwitchBinding bind(View view, DataBindingComponent bindingComponent) {
    // A root whose tag is missing or different throws a RuntimeException that shows the tag it
    // found.
    if (!"layout/item_picture_switch_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemPictureSwitchBinding(bindingComponent, view);
  }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  // No variables exist, so every id is refused with false.
  return false;
 }
}
