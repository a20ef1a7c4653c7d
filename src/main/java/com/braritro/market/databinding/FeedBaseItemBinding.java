/*
 * Binds a Feed and a click listener onto a feed item layout. Each setter stores its value, sets a
 * bit in dirtyFlags and requests a rebind. executeBindings then reads and clears those bits under
 * the instance lock and updates only the matching views. Bit 2 marks the listener, bit 4 the feed,
 * and bit 16 a full invalidation. The footer, like row, dividers and reply-more text are shown or
 * hidden from the feed's like list, reply rows and reply total.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.app.ItemPresenter;
import com.braritro.market.binding.ClickBindingAdapter;
import com.braritro.market.binding.ColorBindingAdapter;
import com.braritro.market.binding.TextBindingAdapter;
import com.braritro.market.model.Feed;
import com.braritro.market.model.FeedReply;
import com.braritro.market.widget.LinerAdapterLayout;

import java.util.List;

public class FeedBaseItemBinding extends ViewDataBinding
{
  private static final IncludedLayouts sIncludes = null;

  /**
   * Views found by resource ID rather than by binding tag; the content view and reply container
   * take slots 9 and 10 of the bindings array.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  private OnClickListener clickListener;
  /**
   * Starts at -1, but the constructor's invalidateAll replaces it with 16 before any binding runs.
   */
  private long dirtyFlags = -1;
  public final FrameLayout feedContentView;
  public final LinearLayout feedFooter;
  public final ImageView feedImage;
  public final LinerAdapterLayout feedReplyContainer;
  private ItemPresenter presenter;
  public final LinearLayout rootLayout;
  private final ImageView likeIcon;
  private final LinearLayout recentLikeContainer;
  public final TextView titleText;
  public final TextView replyMoreText;
  private Feed feed;
  private final View divider1;
  private final View divider2;

  static
  {
    sViewsWithIds.put(R.id.feed_content_view, 9);
    sViewsWithIds.put(R.id.feed_reply_container, 10);
  }

  public FeedBaseItemBinding(DataBindingComponent bindingComponent, View view)
  {
    super(bindingComponent, view, 0);
    // Fills an 11-slot array from the inflated tree: slots 0 to 8 are tagged views, and 9 and 10
    // come from sViewsWithIds. Each tagged view's tag is then cleared because the binding now
    // holds the view directly.
    Object[] bindings = mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds);
    rootLayout = (LinearLayout) bindings[0];
    rootLayout.setTag(null);
    feedContentView = (FrameLayout) bindings[9];
    feedReplyContainer = (LinerAdapterLayout) bindings[10];
    feedImage = (ImageView) bindings[5];
    feedImage.setTag(null);
    titleText = (TextView) bindings[4];
    titleText.setTag(null);
    recentLikeContainer = (LinearLayout) bindings[2];
    recentLikeContainer.setTag(null);
    likeIcon = (ImageView) bindings[3];
    likeIcon.setTag(null);
    divider1 = (View) bindings[6];
    divider1.setTag(null);
    divider2 = (View) bindings[7];
    divider2.setTag(null);
    replyMoreText = (TextView) bindings[8];
    replyMoreText.setTag(null);
    feedFooter = (LinearLayout) bindings[1];
    feedFooter.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this) {
      // Assigning 16 is enough because the masks guarding the feed, listener and tint updates
      // (0x14, 0x12, 0x10) all include bit 16.
      this.dirtyFlags = 16;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this) {
      // True while any recorded change has not yet been consumed by executeBindings.
      return this.dirtyFlags != 0;
    }
  }

  public void setPresenter(ItemPresenter presenter)
  {
    this.presenter = presenter;
  }

  public void setClickListener(OnClickListener clickListener)
  {
    this.clickListener = clickListener;
    synchronized (this) {
      // Bit 2 makes executeBindings reattach the listener to the four clickable views; 31 is the
      // same ID that setVariable routes here.
      this.dirtyFlags |= 2;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  public void setFeed(Feed feed)
  {
    this.feed = feed;
    synchronized (this) {
      // Bit 4 makes executeBindings recompute the title and every visibility from the new feed; 22
      // matches setVariable's feed ID.
      this.dirtyFlags |= 4;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  public Feed getFeed()
  {
    return this.feed;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this)
    {
      // Copying and clearing under the lock means a setter running during this pass sets bits for
      // the next pass instead of losing them.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean hasReplies = false;
    int replyNum = 0;
    int footerVisibility = 0;
    int dividerVisibility = 0;
    OnClickListener onclickListener = this.clickListener;
    Feed feed = this.feed;
    int replyMoreVisibility = 0;
    int replyCount = 0;
    boolean hasMoreReplies = false;
    int recentLikeVisibility = 0;
    boolean hasLikes = false;
    // Runs on a feed change or a full invalidation. A null feed yields zero replies, zero likes
    // and no rows, so every section ends up hidden.
    if ((0x14 & dirtyFlags) != 0) {
      List<FeedReply> feedReplies = null;
      List<String> likeStrings = null;
      if (feed != null)
      {
        replyNum = feed.getReplyNum();
        likeStrings = feed.getRecentLikeList();
        feedReplies = feed.getReplyRows();
      }
      int likeCount = likeStrings != null ? likeStrings.size() : 0;
      replyCount = feedReplies != null ? feedReplies.size() : 0;
      hasLikes = likeCount > 0;
      // The reply total can exceed the rows carried in the feed: replyNum 5 with 3 rows gives
      // true, while 3 with 3 gives false.
      hasMoreReplies = replyNum > replyCount;
      if ((dirtyFlags & 0x14) != 0)
      {
        if (hasLikes) {
          // These bits go only into the local copy. One of 0x20 or 0x10000 is always set here,
          // which lets the 0x10020 check below compute hasReplies on this pass.
          dirtyFlags |= 0x40 | 0x4000 | 0x10000;
        }
        else {
          dirtyFlags |= 0x20 | 0x2000 | 0x8000;
        }
      }
      if ((dirtyFlags & 0x14) != 0)
      {
        if (hasMoreReplies) {
          // 0x40000 gates the hasReplyNum check below, so replyNum is tested only when more
          // replies exist.
          dirtyFlags |= 0x40000;
        }
        else {
          dirtyFlags |= 0x20000;
        }
      }
      recentLikeVisibility = hasLikes ? 0 : 8;
    }
    if ((0x10020 & dirtyFlags) != 0) {
      hasReplies = replyCount > 0;
    }
    boolean hasReplyNum = false;
    if ((0x40000 & dirtyFlags) != 0) {
      hasReplyNum = replyNum > 0;
    }
    if ((0x14 & dirtyFlags) != 0) {
      // footer shows for likes or replies, the divider only when both are present
      boolean showFooter = hasLikes ? true : hasReplies;
      boolean showDivider = hasLikes ? hasReplies : false;
      // Reply-more needs both more replies and a positive replyNum. With replyNum 5 and 3 rows
      // both hold, so replyMoreText and divider2 become visible.
      boolean showReplyMore = hasMoreReplies ? hasReplyNum : false;
      if ((0x14 & dirtyFlags) != 0)
      {
        if (showFooter) {
          dirtyFlags |= 256L;
        }
        else {
          dirtyFlags |= 128L;
        }
      }
      if ((0x14 & dirtyFlags) != 0)
      {
        if (showDivider) {
          dirtyFlags |= 1024L;
        }
        else {
          dirtyFlags |= 512L;
        }
      }
      if ((0x14 & dirtyFlags) != 0)
      {
        if (showReplyMore) {
          dirtyFlags |= 4096L;
        }
        else {
          dirtyFlags |= 2048L;
        }
      }
      footerVisibility = showFooter ? 0 : 8;
      dividerVisibility = showDivider ? 0 : 8;
      replyMoreVisibility = showReplyMore ? 0 : 8;
    }
    if ((0x12L & dirtyFlags) != 0)
    {
      // Runs on a listener change or a full invalidation; one callback receives clicks from the
      // root, image, reply-more text and footer.
      ClickBindingAdapter.setOnClickListener(rootLayout, onclickListener, null);
      ClickBindingAdapter.setOnClickListener(feedImage, onclickListener, null);
      ClickBindingAdapter.setOnClickListener(replyMoreText, onclickListener, null);
      ClickBindingAdapter.setOnClickListener(feedFooter, onclickListener, null);
    }
    if ((0x10 & dirtyFlags) != 0)
    {
      // Only bit 16 reaches here, so the accent tint is applied on a full invalidation and not on
      // feed or listener changes.
      ColorBindingAdapter.setTint(feedImage, "colorAccent");
      ColorBindingAdapter.setTint(titleText, "colorAccent");
      ColorBindingAdapter.setTint(likeIcon, "colorAccent");
    }
    if ((dirtyFlags & 0x14) != 0)
    {
      TextBindingAdapter.bindFeedTitle(titleText, feed);
      recentLikeContainer.setVisibility(recentLikeVisibility);
      divider1.setVisibility(dividerVisibility);
      // divider2 follows replyMoreText's visibility, not the divider between likes and replies.
      divider2.setVisibility(replyMoreVisibility);
      replyMoreText.setVisibility(replyMoreVisibility);
      feedFooter.setVisibility(footerVisibility);
    }
  }

  public static FeedBaseItemBinding bind(View view, DataBindingComponent bindingComponent)
  {
    // Refuses views whose root tag does not name this layout, before the constructor casts any
    // slot.
    if (!("layout/item_feed_base_0".equals(view.getTag()))) {
      throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
    }
    return new FeedBaseItemBinding(bindingComponent, view);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // IDs match those the setters pass to notifyPropertyChanged; an unknown ID returns false.
    switch (variableId) {
      case 56:
        setPresenter((ItemPresenter) variable);
        return true;
      case 31:
        setClickListener((OnClickListener) variable);
        return true;
      case 22:
        setFeed((Feed) variable);
        return true;
    }
    return false;
  }
}
