/*
 * Binds the feed_entrance layout: a DrawSystemBarFrameLayout root with a header, a toggle icon, a
 * scrim and six entry views. It hands one shared OnClickListener to nine of these views.
 * setClickListener, also reached through setVariable with id 31, stores the listener, sets dirty
 * bit 0x2 and requests a rebind. executeBindings attaches the listener when bit 0x2 or the
 * full-invalidation bit 0x4 is set. The binding also has one observable slot, whose
 * CommentBarActivity.CommentBarState change handler sets bit 0x1; callers manage the remaining
 * views directly.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.binding.ClickBindingAdapter;
import com.braritro.market.view.feed.CommentBarActivity;
import com.braritro.market.widget.DrawSystemBarFrameLayout;

public class FeedEntranceBinding extends ViewDataBinding {
  
  private static final IncludedLayouts includes = null;
  
  private static final SparseIntArray viewIds;
  
  public final LinearLayout actionContainer;
  
  private View.OnClickListener clickListener;
  
  public final ImageView entry1;
  
  public final LinearLayout entry2;
  
  public final LinearLayout entry3;
  
  public final LinearLayout entry4;
  
  public final LinearLayout entry5;
  
  public final LinearLayout entry6;
  
  public final LinearLayout header;
  
  public final ImageView imageBackground;
  
  public final ImageView imageView;
  
  public final ImageView linkIcon;
  
  private long mDirtyFlags = -1L;
  
  public final View scrim;
  
  public final TextView searchText;
  
  private final DrawSystemBarFrameLayout systemBarFrame;
  
  public final ImageView toggleIcon;
  
  public final TextView titleText;
  
  public final FrameLayout userInfoView;
  
  public final TextView userNameView;
  
  static {
    // Views with ids occupy slots 10 to 17. Slots 0 to 9 hold the root and the nine clickable
    // views, which are mapped without ids and have their tags cleared in the constructor.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.image_background, 10);
    viewIds.put(R.id.toolbar_search_text, 11);
    viewIds.put(R.id.action_container, 12);
    viewIds.put(R.id.imageView2, 13);
    viewIds.put(R.id.link_icon, 14);
    viewIds.put(R.id.textView4, 15);
    viewIds.put(R.id.user_info_view, 16);
    viewIds.put(R.id.user_name_view, 17);
  }
  
  public FeedEntranceBinding(DataBindingComponent bindingComponent, View view) {
    // The 1 reserves one observable slot, handled as local field 0 in onFieldChange.
    super(bindingComponent, view, 1);
    // 18 slots: the root, the nine clickable views and the eight id-mapped views.
    Object[] bindings = mapBindings(bindingComponent, view, 18, includes, viewIds);
    this.actionContainer = (LinearLayout)bindings[12];
    this.entry1 = (ImageView)bindings[4];
    this.entry1.setTag(null);
    this.imageBackground = (ImageView)bindings[10];
    this.imageView = (ImageView)bindings[13];
    this.entry2 = (LinearLayout)bindings[5];
    this.entry2.setTag(null);
    this.entry3 = (LinearLayout)bindings[6];
    this.entry3.setTag(null);
    this.entry4 = (LinearLayout)bindings[7];
    this.entry4.setTag(null);
    this.entry5 = (LinearLayout)bindings[8];
    this.entry5.setTag(null);
    this.entry6 = (LinearLayout)bindings[9];
    this.entry6.setTag(null);
    this.linkIcon = (ImageView)bindings[14];
    this.scrim = (View)bindings[1];
    this.scrim.setTag(null);
    this.systemBarFrame = (DrawSystemBarFrameLayout)bindings[0];
    this.systemBarFrame.setTag(null);
    this.toggleIcon = (ImageView)bindings[3];
    this.toggleIcon.setTag(null);
    this.titleText = (TextView)bindings[15];
    this.header = (LinearLayout)bindings[2];
    this.header.setTag(null);
    this.searchText = (TextView)bindings[11];
    this.userInfoView = (FrameLayout)bindings[16];
    this.userNameView = (TextView)bindings[17];
    setRootTag(view);
    invalidateAll();
  }
  
  public static FeedEntranceBinding bind(View view, DataBindingComponent bindingComponent) {
    if ("layout/feed_entrance_0".equals(view.getTag()))
      return new FeedEntranceBinding(bindingComponent, view); 
    throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 4 is the full-invalidation bit. It falls inside the 0x6 mask, so the listener step runs on
      // the next pass.
      this.mDirtyFlags = 4L;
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
  
  public void setClickListener(View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized (this) {
      // Bit 0x2 alone satisfies the 0x6 mask in executeBindings.
      this.mDirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(31);
    super.requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean result;
    switch (localFieldId) {
      default:
        result = false;
        return result;
      case 0:
        // Local slot 0 carries a CommentBarState; other slots are ignored and return false.
        result = onChangeBarState((CommentBarActivity.CommentBarState)object, fieldId);
        return result;
    } 
  }
  
  private boolean onChangeBarState(CommentBarActivity.CommentBarState barState, int fieldId) {
    boolean result;
    // Only field id 0 sets bit 0x1 and reports a change; other ids return false.
    switch (fieldId) {
      default:
        result = false;
        return result;
      case 0:
        break;
    } 
    synchronized (this) {
      // Bit 0x1 makes hasPendingBindings return true. It lies outside the 0x6 mask tested in
      // executeBindings, so on its own it updates no view.
      this.mDirtyFlags |= 0x1L;
      result = true;
      return result;
    } 
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    View.OnClickListener onClickListener = this.clickListener;
    // Example: setClickListener(l) leaves the flags at 0x2, and 0x2 & 0x6 is nonzero, so all nine
    // views get l. A state change alone gives 0x1 & 0x6 = 0 and skips this block. The same
    // listener instance receives clicks from all nine views.
    if ((dirtyFlags & 0x6L) != 0L) {
      ClickBindingAdapter.setOnClickListener(this.entry1, onClickListener, (Boolean) null);
      ClickBindingAdapter.setOnClickListener(this.entry2, onClickListener, (Boolean) null);
      ClickBindingAdapter.setOnClickListener(this.entry3, onClickListener, (Boolean) null);
      ClickBindingAdapter.setOnClickListener(this.entry4, onClickListener, (Boolean) null);
      ClickBindingAdapter.setOnClickListener(this.entry5, onClickListener, (Boolean) null);
      ClickBindingAdapter.setOnClickListener(this.entry6, onClickListener, (Boolean) null);
      ClickBindingAdapter.setOnClickListener(this.scrim, onClickListener, (Boolean) null);
      ClickBindingAdapter.setOnClickListener(this.toggleIcon, onClickListener, (Boolean) null);
      ClickBindingAdapter.setOnClickListener(this.header, onClickListener, (Boolean) null);
    } 
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only id 31 is consumed; unknown ids return false so the caller knows the variable is not
    // part of this layout.
    switch (variableId) {
      case 31:
        setClickListener((View.OnClickListener) variable);
        return true;
    }
    return false;
  }
}
