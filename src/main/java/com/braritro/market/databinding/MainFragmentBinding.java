/*
 * Binds the main screen's coordinator layout with its app bar, collapsing toolbar, bottom
 * navigation and content frames. Most views are found by resource id through sViewsWithIds, while
 * the app bar and title text are found by binding tag; those two are the views executeBindings
 * colors. No variables exist, so the constructor's invalidateAll sets bit 0x1. The first pass then
 * tints the app bar with colorPrimary and the title with mainTextColor.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.braritro.market.R;
import com.braritro.market.binding.ColorBindingAdapter;

public class MainFragmentBinding extends ViewDataBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps resource ids to slots in the 11-entry array from mapBindings. Slots 0 to 2 are left for
   * tagged views.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  private long dirtyFlags = -1L;
  public final AppBarLayout appBar;
  public final AHBottomNavigation bottomNavigation;
  public final CollapsingToolbarLayout collapsingToolbar;
  public final CoordinatorLayout root;
  public final View fixStatusBar;
  public final FrameLayout mainFragment;
  public final Toolbar toolbar;
  public final FrameLayout toolbarImage;
  public final TextView titleView;
  public final ImageView userBgImage;
  public final FrameLayout userContentContainer;

  static
  {
    // Slots 3 to 10 fill the rest of the array, so adding a view here needs the count 11 raised to
    // match.
    sViewsWithIds.put(R.id.collapsing_toolbar, 3);
    sViewsWithIds.put(R.id.fix_status_bar, 4);
    sViewsWithIds.put(R.id.toolbar_image, 5);
    sViewsWithIds.put(R.id.user_bgimage, 6);
    sViewsWithIds.put(R.id.user_content_container, 7);
    sViewsWithIds.put(R.id.toolbar, 8);
    sViewsWithIds.put(R.id.bottom_navigation, 9);
    sViewsWithIds.put(R.id.main_fragment, 10);
  }

  public MainFragmentBinding(DataBindingComponent bindingComponent, View view)
  {
    super(bindingComponent, view, 0);
    // The count of 11 covers slot 0 for the root, 1 for the app bar, 2 for the title and the eight
    // id-mapped slots.
    Object[] bindings = mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds);
    this.appBar = ((AppBarLayout)bindings[1]);
    // Only the tag-found views (root, app bar and title) have their binding tag cleared; the
    // id-mapped views keep theirs.
    this.appBar.setTag(null);
    this.bottomNavigation = ((AHBottomNavigation)bindings[9]);
    this.collapsingToolbar = ((CollapsingToolbarLayout)bindings[3]);
    this.root = ((CoordinatorLayout)bindings[0]);
    this.root.setTag(null);
    this.fixStatusBar = ((View)bindings[4]);
    this.mainFragment = ((FrameLayout)bindings[10]);
    this.toolbar = ((Toolbar)bindings[8]);
    this.toolbarImage = ((FrameLayout)bindings[5]);
    this.titleView = ((TextView)bindings[2]);
    this.titleView.setTag(null);
    this.userBgImage = ((ImageView)bindings[6]);
    this.userContentContainer = ((FrameLayout)bindings[7]);
    setRootTag(view);
    invalidateAll();
  }

  public static MainFragmentBinding bind(View view, DataBindingComponent bindingComponent)
  {
    if (!"layout/main_fragment_0".equals(view.getTag()))
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    return new MainFragmentBinding(bindingComponent, view);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }

  @Override
  protected void executeBindings()
  {
    long flags;
    synchronized (this)
    {
      // The snapshot and the reset share one lock, so an invalidateAll during the pass marks the
      // next one.
      flags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    // 0x1 is the only bit, so every refresh reapplies both colors, and calling invalidateAll again
    // is how to reapply them.
    if ((flags & 0x1L) != 0L)
    {
      ColorBindingAdapter.setThemeColor(this.appBar, "colorPrimary");
      ColorBindingAdapter.setThemeColor(this.titleView, "mainTextColor");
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

 /**
  * Returns false for every id, because this layout takes no variables.
  */
 @Override
 public boolean setVariable(int variableId, Object variable) {
  return false;
 }
}
