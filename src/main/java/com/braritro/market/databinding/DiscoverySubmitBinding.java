/*
 * Binds the discovery_submit layout and switches between an ImageView and a ProgressBar depending
 * on a loading flag. setLoading and setClickListener store their value, set one dirty bit each and
 * request a rebind; setVariable routes ids 122 and 31 to them. executeBindings reads the flags
 * once, derives the two visibilities from loading, tints the edit text and progress bar with
 * colorAccent only on a full invalidation, and attaches the listener to the image. The bits are
 * 0x1 for loading, 0x4 for the listener and 0x8 for everything.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.braritro.market.R;
import com.braritro.market.binding.ClickBindingAdapter;
import com.braritro.market.binding.ColorBindingAdapter;

public class DiscoverySubmitBinding extends ViewDataBinding {
  
  private static final IncludedLayouts includes = null;
  
  private static final SparseIntArray viewIds;
  
  public final LinearLayout actionMenuContainer;
  
  public final LinearLayout contentView;
  
  public final EditText editText;
  
  private final FrameLayout frame;
  
  public final ImageView imageView;
  
  private Boolean loading;
  
  private long mDirtyFlags = -1L;
  
  private View.OnClickListener clickListener;
  
  public final ProgressBar progressBar;
  
  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.content_view, 4);
    viewIds.put(R.id.action_menu_container, 5);
  }
  
  public DiscoverySubmitBinding(DataBindingComponent bindingComponent, View view) {
    super(bindingComponent, view, 0);
    Object[] bindings = mapBindings(bindingComponent, view, 6, includes, viewIds);
    this.actionMenuContainer = (LinearLayout)bindings[5];
    this.contentView = (LinearLayout)bindings[4];
    this.editText = (EditText)bindings[1];
    this.editText.setTag(null);
    this.frame = (FrameLayout)bindings[0];
    this.frame.setTag(null);
    this.imageView = (ImageView)bindings[2];
    this.imageView.setTag(null);
    this.progressBar = (ProgressBar)bindings[3];
    this.progressBar.setTag(null);
    setRootTag(view);
    invalidateAll();
  }
  
  public static DiscoverySubmitBinding bind(View view, DataBindingComponent bindingComponent) {
    if ("layout/discovery_submit_0".equals(view.getTag()))
      return new DiscoverySubmitBinding(bindingComponent, view); 
    throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs the flags. Because 0x8 lies inside both the 0x9 and 0xC masks,
      // every section of executeBindings runs on the next pass.
      this.mDirtyFlags = 8L;
    } 
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  public void setLoading(Boolean loading) {
    this.loading = loading;
    synchronized (this) {
      // 0x1 marks only the loading-dependent visibilities as stale, through the 0x9 mask.
      this.mDirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(122);
    super.requestRebind();
  }
  
  public void setClickListener(View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized (this) {
      // 0x4 re-runs only the listener step, through the 0xC mask.
      this.mDirtyFlags |= 0x4L;
    } 
    notifyPropertyChanged(31);
    super.requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    Boolean loading = this.loading;
    View.OnClickListener clickListener = this.clickListener;
    int progressVisibility = 0;
    int imageVisibility = 0;
    if ((0x9L & dirtyFlags) != 0L) {
      // A null loading value unboxes to false, so the image shows and the progress bar is hidden.
      boolean isLoading = DynamicUtil.safeUnbox(loading);
      // Record which branch of the visibility conditionals was taken
      if ((0x9L & dirtyFlags) != 0L) {
        if (isLoading) {
          dirtyFlags = dirtyFlags | 0x20L | 0x80L;
        } else {
          dirtyFlags = dirtyFlags | 0x10L | 0x40L;
        } 
      } 
      // Example: setLoading(true) leaves the flags at 0x1, which hits mask 0x9. progressVisibility
      // becomes 0 (View.VISIBLE) and imageVisibility becomes 8 (View.GONE); with false the two
      // values swap.
      progressVisibility = isLoading ? 0 : 8;
      imageVisibility = isLoading ? 8 : 0;
    } 
    if ((0x8L & dirtyFlags) != 0L) {
      // The tint depends on no variable, so it is applied only when invalidateAll has set 0x8.
      ColorBindingAdapter.setThemeColor(this.editText, "colorAccent");
      ColorBindingAdapter.setThemeColor(this.progressBar, "colorAccent");
    } 
    if ((0x9L & dirtyFlags) != 0L) {
      this.imageView.setVisibility(imageVisibility);
      this.progressBar.setVisibility(progressVisibility);
    } 
    // Runs when the listener changed or on a full invalidation. The image is the only view that
    // receives the listener.
    if ((0xCL & dirtyFlags) != 0L)
      ClickBindingAdapter.setOnClickListener(this.imageView, clickListener, (Boolean) null); 
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Unknown ids return false, telling the caller that the variable is not part of this layout. A
    // value of the wrong type throws ClassCastException at the cast.
    switch (variableId) {
      case 122:
        setLoading((Boolean) variable);
        return true;
      case 31:
        setClickListener((View.OnClickListener) variable);
        return true;
    }
    return false;
  }
}
