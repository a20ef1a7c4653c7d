/*
 * Binds the feed_action_bar layout: a LinearLayout root with like-count and comment-count
 * TextViews, a user action row and an AlbumActionView. When dirty bit 0x1 is present,
 * executeBindings tints both counters with colorAccent through ColorBindingAdapter and then clears
 * the bits; the constructor sets that bit through invalidateAll. There are no variables, so
 * callers set the counters' text and the action views through the public fields.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.binding.ColorBindingAdapter;
import com.braritro.market.widget.AlbumActionView;

public class FeedActionBarBinding extends ViewDataBinding {
  
  private static final IncludedLayouts includes = null;
  
  private static final SparseIntArray viewIds;
  
  public final AlbumActionView albumActionView;
  
  public final TextView commentCount;
  
  public final TextView likeCount;
  
  private long mDirtyFlags = -1L;
  
  private final LinearLayout rootLayout;
  
  public final LinearLayout userActionView;
  
  static {
    // The AlbumActionView is looked up by the id feed_action and stored in slot 4; the user action
    // row goes in slot 3.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.user_action_view, 3);
    viewIds.put(R.id.feed_action, 4);
  }
  
  public FeedActionBarBinding(DataBindingComponent bindingComponent, View view) {
    super(bindingComponent, view, 0);
    // Slots 1 and 2 hold the two count views, which mapBindings reaches without an id entry; their
    // tags are reset below.
    Object[] bindings = mapBindings(bindingComponent, view, 5, includes, viewIds);
    this.commentCount = (TextView)bindings[2];
    this.commentCount.setTag(null);
    this.likeCount = (TextView)bindings[1];
    this.likeCount.setTag(null);
    this.albumActionView = (AlbumActionView)bindings[4];
    this.rootLayout = (LinearLayout)bindings[0];
    this.rootLayout.setTag(null);
    this.userActionView = (LinearLayout)bindings[3];
    setRootTag(view);
    invalidateAll();
  }
  
  public static FeedActionBarBinding bind(View view, DataBindingComponent bindingComponent) {
    if ("layout/feed_action_bar_0".equals(view.getTag()))
      return new FeedActionBarBinding(bindingComponent, view); 
    throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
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
    // Both counters depend on the same bit, so they are always tinted together.
    if ((dirtyFlags & 0x1L) != 0L) {
      ColorBindingAdapter.setThemeColor(this.commentCount, "colorAccent");
      ColorBindingAdapter.setThemeColor(this.likeCount, "colorAccent");
    } 
  }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  return false;
 }
}
