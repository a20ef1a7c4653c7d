/*
 * Binds a wallpaper feed card. Text, avatar and thumbnail come from a Feed, click handling comes
 * from an observable ItemViewModel, and two presenters are handed to the image loader. The setters
 * store their value, set a dirty bit and schedule a rebind. The view model is also registered as
 * observed field 0, so its own change notifications raise the same bit. executeBindings combines
 * each source bit with the 0x20 full-refresh bit into one mask per view group, so a change touches
 * only the views that read it.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.app.ImageCallback;
import com.braritro.market.app.ImageLoadListener;
import com.braritro.market.app.ItemPresenter;
import com.braritro.market.binding.ClickBindingAdapter;
import com.braritro.market.binding.ImageBindingAdapter;
import com.braritro.market.binding.TextBindingAdapter;
import com.braritro.market.model.Feed;
import com.braritro.market.viewmodel.ItemViewModel;

public class WallpaperStraggItemBinding extends ViewDataBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  /**
   * feed may be null. executeBindings then passes null strings to every text and image adapter.
   */
  private Feed feed;
  private ItemPresenter userPresenter;
  private ImageLoadListener thumbPresenter;
  private ItemViewModel viewModel;
  // 0x01 viewModel, 0x02 feed, 0x04 userPresenter, 0x08 thumbPresenter, 0x20 everything
  private long dirtyFlags = -1L;
  public final View flagBgView;
  public final TextView flagTextView;
  public final FrameLayout flagView;
  public final ImageView imgUpView;
  public final CardView cardView;
  public final TextView likeNum;
  private final LinearLayout contentLayout;
  private final TextView labelView;
  public final TextView messageView;
  public final LinearLayout upPicView;
  public final ImageView avatarView;
  public final LinearLayout userInfo;
  public final TextView userNameView;
  public final ImageView thumbnailView;

  static
  {
    sViewsWithIds.put(R.id.flag_view, 7);
    sViewsWithIds.put(R.id.flag_bg_view, 8);
    sViewsWithIds.put(R.id.flag_text_view, 9);
    sViewsWithIds.put(R.id.user_info, 10);
    sViewsWithIds.put(R.id.up_pic_view, 11);
    sViewsWithIds.put(R.id.img_up_view, 12);
    sViewsWithIds.put(R.id.like_num, 13);
  }

  public WallpaperStraggItemBinding(DataBindingComponent bindingComponent, View view)
  {
    // The 1 tells the base class that this binding observes one local field, which is the view
    // model registered at slot 0.
    super(bindingComponent, view, 1);
    // Fourteen slots. Slots 0 to 6 come from binding tags (card, content layout, label, thumbnail,
    // avatar, user name, message), and slots 7 to 13 come from the ids above.
    Object[] bindings = mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds);
    this.flagBgView = ((View)bindings[8]);
    this.flagTextView = ((TextView)bindings[9]);
    this.flagView = ((FrameLayout)bindings[7]);
    this.imgUpView = ((ImageView)bindings[12]);
    this.cardView = ((CardView)bindings[0]);
    // Only tag-found views have their binding tag cleared. Id-mapped views such as the flag and
    // the like count keep theirs.
    this.cardView.setTag(null);
    this.likeNum = ((TextView)bindings[13]);
    this.contentLayout = ((LinearLayout)bindings[1]);
    this.contentLayout.setTag(null);
    this.labelView = ((TextView)bindings[2]);
    this.labelView.setTag(null);
    this.messageView = ((TextView)bindings[6]);
    this.messageView.setTag(null);
    this.upPicView = ((LinearLayout)bindings[11]);
    this.avatarView = ((ImageView)bindings[4]);
    this.avatarView.setTag(null);
    this.userInfo = ((LinearLayout)bindings[10]);
    this.userNameView = ((TextView)bindings[5]);
    this.userNameView.setTag(null);
    this.thumbnailView = ((ImageView)bindings[3]);
    this.thumbnailView.setTag(null);
    setRootTag(view);
    // Replaces the all-ones start with just the full-refresh bit 0x20.
    invalidateAll();
  }

  public static WallpaperStraggItemBinding bind(View view, DataBindingComponent bindingComponent)
  {
    if (!"layout/item_wallpaper_stragg_0".equals(view.getTag()))
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    return new WallpaperStraggItemBinding(bindingComponent, view);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // localFieldId 0 is the slot that setViewModel registers. Returning true tells the base class
    // the binding is dirty, so it schedules a rebind.
    switch (localFieldId)
    {
    case 0:
      return onChangeViewModel((ItemViewModel)object, fieldId);
    default:
      return false;
    }
  }

  private boolean onChangeViewModel(ItemViewModel viewModel, int fieldId)
  {
    switch (fieldId)
    {
    // fieldId 0 is what an Observable reports for a whole-object change such as notifyChange().
    // Narrower property ids return false and trigger nothing.
    case 0:
      synchronized (this)
      {
        this.dirtyFlags |= 1L;
      }
      return true;
    default:
      return false;
    }
  }

  @Override
  protected void executeBindings()
  {
    long flags;
    synchronized (this)
    {
      flags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    // The fields are copied once, so the pass uses one consistent set of values even if a setter
    // runs during it.
    Feed feed = this.feed;
    String thumbnailPic = null;
    String message = null;
    String userName = null;
    ItemPresenter userPresenter = this.userPresenter;
    ImageLoadListener thumbPresenter = this.thumbPresenter;
    String label = null;
    ItemViewModel viewModel = this.viewModel;
    String userAvatar;
    // 0x2E is the union of the three feed-reading masks below, so the Feed getters are skipped
    // entirely when only the view model changed.
    if ((flags & 0x2EL) != 0L)
    {
      // 0x2A is feed, thumbPresenter or full refresh. For a userPresenter-only change (0x4), the
      // thumbnail URL is not read and the thumbnail is not reloaded.
      if ((flags & 0x2AL) != 0L && feed != null)
        thumbnailPic = feed.getThumbnailPic();
      if ((flags & 0x22L) != 0L && feed != null)
      {
        message = feed.getMessage();
        userName = feed.getUserName();
        label = feed.getLabel();
      }
      // 0x26 adds userPresenter to feed and full refresh. For example, setUserPresenter gives
      // flags 0x4: 0x2E & 0x4 and 0x26 & 0x4 are nonzero, while 0x22 & 0x4 and 0x2A & 0x4 are
      // zero, so only the avatar is reloaded.
      if ((flags & 0x26L) != 0L && feed != null)
        userAvatar = feed.getUserAvatar();
      else
        userAvatar = null;
    }
    else
    {
      // This branch runs only when no feed bit is set. None of these nulls is then used, because
      // every mask that reads them is a subset of 0x2E.
      userAvatar = null;
      userName = null;
      thumbnailPic = null;
      label = null;
      message = null;
    }
    // 0x21 is viewModel or full refresh. Both the content layout and the card get the view model
    // as their click handler, and a null view model is passed as is.
    if ((flags & 0x21L) != 0L)
    {
      ClickBindingAdapter.setOnClickListener(this.contentLayout, viewModel, (Boolean) null);
      ClickBindingAdapter.setOnClickListener(this.cardView, viewModel, (Boolean)null);
    }
    if ((flags & 0x22L) != 0L)
    {
      TextViewBindingAdapter.setText(this.labelView, label);
      // The message goes through the HTML text adapter, while the label and user name are set as
      // plain text.
      TextBindingAdapter.setHtmlText(this.messageView, message, (Integer)null, (String)null, (Boolean)null, (Html.ImageGetter)null);
      TextViewBindingAdapter.setText(this.userNameView, userName);
    }
    if ((flags & 0x26L) != 0L)
      ImageBindingAdapter.loadImage(this.mBindingComponent, this.avatarView, userAvatar, (Drawable)null, 0, 0, (Boolean)null, (Boolean)null, (Boolean)null, (Boolean)null, (Boolean)null, (String)null, (ImageLoadListener)null, userPresenter, (ImageCallback)null, (Boolean)null, (Boolean)null, (Boolean)null, (View.OnClickListener)null);
    // thumbPresenter goes in the load-listener position and no ItemPresenter is passed. The avatar
    // load above does the reverse and passes userPresenter as its presenter.
    if ((flags & 0x2AL) != 0L)
      ImageBindingAdapter.loadImage(this.mBindingComponent, this.thumbnailView, thumbnailPic, (Drawable)null, R.drawable.img_app_thumbnail_placeholder_2_3, 0, (Boolean)null, (Boolean)null, (Boolean)null, (Boolean)null, (Boolean)null, (String)null, thumbPresenter, (ItemPresenter)null, (ImageCallback)null, (Boolean)null, (Boolean)null, (Boolean)null, (View.OnClickListener)null);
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
      // 32 is 0x20, the bit that every mask in executeBindings includes, so a full refresh
      // rewrites all bound views.
      this.dirtyFlags = 32L;
    }
    requestRebind();
  }

  public void setFeed(Feed feed)
  {
    this.feed = feed;
    synchronized (this)
    {
      // 0x2 reaches the text, avatar and thumbnail groups, but not the click listeners.
      this.dirtyFlags |= 2L;
    }
    notifyPropertyChanged(55);
    super.requestRebind();
  }

  public void setUserPresenter(ItemPresenter userPresenter)
  {
    this.userPresenter = userPresenter;
    synchronized (this)
    {
      this.dirtyFlags |= 4L;
    }
    notifyPropertyChanged(152);
    super.requestRebind();
  }

  public void setViewModel(ItemViewModel viewModel)
  {
    // Registering before storing lets the base class drop its listener on the old view model and
    // observe the new one at slot 0.
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized (this)
    {
      this.dirtyFlags |= 1L;
    }
    notifyPropertyChanged(166);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Routes by the same property ids the setters notify. Other ids return false, and a value of
    // the wrong type throws ClassCastException.
    switch (variableId) {
      case 55:
        setFeed((Feed) variable);
        return true;
      case 152:
        setUserPresenter((ItemPresenter) variable);
        return true;
      case 166:
        setViewModel((ItemViewModel) variable);
        return true;
    }
    return false;
  }
}
