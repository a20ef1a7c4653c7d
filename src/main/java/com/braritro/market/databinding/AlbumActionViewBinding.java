/*
 * Binds the album action row. The root LinearLayout and two TextViews are looked up by their
 * binding tags, and on a full refresh both texts are tinted with the theme's colorPrimary. It
 * declares no variables, so after construction invalidateAll is the only call that sets a dirty
 * bit. executeBindings then applies the color once per refresh.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.binding.ColorBindingAdapter;

public class AlbumActionViewBinding extends ViewDataBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  private long dirtyFlags = -1L;
  public final TextView firstText;
  public final TextView secondText;
  private final LinearLayout root;

  public AlbumActionViewBinding(DataBindingComponent bindingComponent, View view)
  {
    super(bindingComponent, view, 0);
    // mapBindings returns an array of 3 views, indexed by each view's binding tag: 0 is the root,
    // 1 the second text and 2 the first text.
    Object[] bindings = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
    this.firstText = ((TextView)bindings[2]);
    this.firstText.setTag(null);
    this.secondText = ((TextView)bindings[1]);
    this.secondText.setTag(null);
    this.root = ((LinearLayout)bindings[0]);
    this.root.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  public static AlbumActionViewBinding bind(View view, DataBindingComponent bindingComponent)
  {
    // A view with no tag also fails, because equals on null is false, so only a view inflated from
    // this layout is accepted.
    if (!"layout/album_action_view_0".equals(view.getTag()))
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    return new AlbumActionViewBinding(bindingComponent, view);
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
      // The flags are read and cleared under one lock, so an invalidateAll that arrives during
      // binding marks the next pass instead of being lost.
      flags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    if ((flags & 0x1L) != 0L)
    {
      ColorBindingAdapter.setThemeColor(this.firstText, "colorPrimary");
      ColorBindingAdapter.setThemeColor(this.secondText, "colorPrimary");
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
