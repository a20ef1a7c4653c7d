/*
 * Holds the views of a web page row: an icon, a title and a close button, found by resource id
 * under a root found by binding tag. Nothing is bound, so executeBindings simply clears the bit
 * 0x1 that invalidateAll sets.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.R;

public class WebviewPageItemBinding extends ViewDataBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps resource ids to slots in the 4-entry mapBindings array. Slot 0 is left for the tagged
   * root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  private long dirtyFlags = -1L;
  public final ImageButton closeView;
  public final ImageView iconView;
  private final LinearLayout root;
  public final TextView titleView;

  static
  {
    sViewsWithIds.put(R.id.icon_view, 1);
    sViewsWithIds.put(R.id.title_view, 2);
    sViewsWithIds.put(R.id.close_view, 3);
  }

  public WebviewPageItemBinding(DataBindingComponent bindingComponent, View view)
  {
    super(bindingComponent, view, 0);
    Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
    this.closeView = ((ImageButton)bindings[3]);
    this.iconView = ((ImageView)bindings[1]);
    this.root = ((LinearLayout)bindings[0]);
    // Only the root carries a binding tag to clear. The id-mapped icon, title and close button
    // keep their tags.
    this.root.setTag(null);
    this.titleView = ((TextView)bindings[2]);
    setRootTag(view);
    invalidateAll();
  }

  public static WebviewPageItemBinding bind(View view, DataBindingComponent bindingComponent)
  {
    // Throws when the tag does not match, including for a view with no tag at all.
    if (!"layout/item_webview_page_0".equals(view.getTag()))
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    return new WebviewPageItemBinding(bindingComponent, view);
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
      // The pass only clears the flags, so hasPendingBindings turns false afterwards.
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
