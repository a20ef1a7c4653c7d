/*
 * Binds a user header part. An avatar image is loaded from avatarUrl through ImageBindingAdapter,
 * and an icon and a name text are tinted with the theme's mainTextColor. setAvatarUrl and
 * setPresenter each store their value, raise their dirty bit, notify their property id and
 * schedule a rebind. executeBindings then reads both fields, reloads the avatar on any change and
 * recolors only on a full refresh.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.app.ImageCallback;
import com.braritro.market.app.ImageLoadListener;
import com.braritro.market.app.ItemPresenter;
import com.braritro.market.binding.ColorBindingAdapter;
import com.braritro.market.binding.ImageBindingAdapter;

/**
 * Shows an avatar and a name row. Bit 0x1 marks presenter, 0x2 marks avatarUrl and 0x4 marks a full
 * refresh.
 */
public class MainCenterUserPartBinding extends ViewDataBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  private ItemPresenter presenter;
  private String avatarUrl;
  /**
   * Starts as all ones, but the constructor's invalidateAll narrows it to 0x4 before any pass
   * runs.
   */
  private long dirtyFlags = -1L;
  public final ImageView avatarView;
  public final ImageView iconView;
  private final LinearLayout root;
  public final TextView nameView;

  public MainCenterUserPartBinding(DataBindingComponent bindingComponent, View view)
  {
    super(bindingComponent, view, 0);
    // Four views come from binding tags: 0 is the root, 1 the avatar, 2 the name and 3 the icon.
    // All four get setTag(null).
    Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
    this.avatarView = ((ImageView)bindings[1]);
    this.avatarView.setTag(null);
    this.iconView = ((ImageView)bindings[3]);
    this.iconView.setTag(null);
    this.root = ((LinearLayout)bindings[0]);
    this.root.setTag(null);
    this.nameView = ((TextView)bindings[2]);
    this.nameView.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  public static MainCenterUserPartBinding bind(View view, DataBindingComponent bindingComponent)
  {
    if (!"layout/main_center_user_part_0".equals(view.getTag()))
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    return new MainCenterUserPartBinding(bindingComponent, view);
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
      // The snapshot and the reset happen together under the lock, so a setter called during
      // loading marks its bit for the next pass instead of having it cleared.
      flags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    // Both fields are read once, so this pass works on one set of values even if a setter runs
    // meanwhile.
    ItemPresenter presenter = this.presenter;
    String avatarUrl = this.avatarUrl;
    // 7 covers all three bits, so any setter reloads the avatar. The avatarUrl string is the image
    // source, the 48dp avatar placeholder shows until it loads, and presenter is handed to the
    // loader.
    if ((7L & flags) != 0L)
      ImageBindingAdapter.loadImage(this.mBindingComponent, this.avatarView, avatarUrl, (Drawable)null, R.drawable.ic_avatar_placeholder_48dp, 0, (Boolean)null, (Boolean)null, (Boolean)null, (Boolean)null, (Boolean)null, (String)null, (ImageLoadListener)null, presenter, (ImageCallback)null, (Boolean)null, (Boolean)null, Boolean.valueOf(true), (View.OnClickListener)null);
    // Only a full refresh (0x4) re-applies the theme color, so changing avatarUrl or presenter leaves
    // the tint as it was.
    if ((4L & flags) != 0L)
    {
      ColorBindingAdapter.setThemeColor(this.iconView, "mainTextColor");
      ColorBindingAdapter.setThemeColor(this.nameView, "mainTextColor");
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
      // Assigning 0x4 rather than OR-ing it drops any pending 0x1 or 0x2 bits. This loses nothing,
      // because the mask 7 still matches and the avatar is reloaded anyway.
      this.dirtyFlags = 4L;
    }
    requestRebind();
  }

  public void setAvatarUrl(String avatarUrl)
  {
    this.avatarUrl = avatarUrl;
    synchronized (this)
    {
      this.dirtyFlags |= 2L;
    }
    // 49 is the property id that setVariable maps to setAvatarUrl. Listeners on this binding are
    // notified before the rebind is requested.
    notifyPropertyChanged(49);
    super.requestRebind();
  }

  public void setPresenter(ItemPresenter presenter)
  {
    this.presenter = presenter;
    synchronized (this)
    {
      // Setting only 0x1 still reloads the avatar, since presenter is passed to the image loader.
      // The theme color is left alone.
      this.dirtyFlags |= 1L;
    }
    notifyPropertyChanged(56);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // A null value passes the cast and clears the field, and a value of the wrong type throws
    // ClassCastException. Any other id returns false.
    switch (variableId) {
      case 49:
        setAvatarUrl((String) variable);
        return true;
      case 56:
        setPresenter((ItemPresenter) variable);
        return true;
    }
    return false;
  }
}
