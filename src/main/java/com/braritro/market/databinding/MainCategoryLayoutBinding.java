/*
 * Holds references to the scrolling root and three containers of the main category screen. The
 * containers are found by resource id through sViewsWithIds, and the root is found by its binding
 * tag. No values are bound, so executeBindings only clears the dirty bit that invalidateAll set.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.braritro.market.R;

public class MainCategoryLayoutBinding extends ViewDataBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps a view's resource id to its slot in the array that mapBindings returns. Slot 0 stays free
   * for the tagged root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  private long dirtyFlags = -1L;
  public final LinearLayout apkContainer;
  public final LinearLayout gameContainer;
  public final FrameLayout linkCardContainer;
  public final NestedScrollView root;

  static
  {
    // Slots 1 to 3 fit the array size of 4 passed to mapBindings, so adding an id here also means
    // raising that count.
    sViewsWithIds.put(R.id.link_card_container, 1);
    sViewsWithIds.put(R.id.apk_container, 2);
    sViewsWithIds.put(R.id.game_container, 3);
  }

  public MainCategoryLayoutBinding(DataBindingComponent bindingComponent, View view)
  {
    super(bindingComponent, view, 0);
    Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
    this.apkContainer = ((LinearLayout)bindings[2]);
    this.gameContainer = ((LinearLayout)bindings[3]);
    this.linkCardContainer = ((FrameLayout)bindings[1]);
    // Only the root gets setTag(null), because it is the only view found through a binding tag.
    // The id-mapped containers keep their tags.
    this.root = ((NestedScrollView)bindings[0]);
    this.root.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  public static MainCategoryLayoutBinding bind(View view, DataBindingComponent bindingComponent)
  {
    if (!"layout/main_category_layout_0".equals(view.getTag()))
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    return new MainCategoryLayoutBinding(bindingComponent, view);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }

  @Override
  protected void executeBindings()
  {
    synchronized (this)
    {
      long flags = this.dirtyFlags;
      this.dirtyFlags = 0L;
      return;
    }
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      return this.dirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  return false;
 }
}
