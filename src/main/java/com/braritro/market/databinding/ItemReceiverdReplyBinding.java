/*
 * Binds a FeedReply, a click listener and an ItemPresenter to a reply row. The row shows the
 * replying user's avatar, name and time, the reply's own small picture and text, and a card for
 * the feed it answers with that feed's picture, "@" plus its user name, and its message. Each
 * setter stores its value, sets one dirty bit (viewModel 0x1, clickListener 0x2, reply 0x4) and
 * requests a rebind, while invalidateAll sets 0x8. executeBindings groups its work by mask: 0xa
 * rewires the click listeners, 0xc refreshes everything read from the reply, and 0xd reloads the
 * user avatar, which is the only view that also gets the presenter.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.app.ItemPresenter;
import com.braritro.market.model.FeedReply;
import com.braritro.market.widget.SquareImageView;

public class ItemReceiverdReplyBinding extends ViewDataBinding {
  
  
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  
  /**
   * No id map is given, so mapBindings fills all ten slots without explicit id entries.
   */
  private static final SparseIntArray viewIdToIndex = null;
  
  // views
  public final LinearLayout rootLayout;
  public final LinearLayout userCardLayout;
  public final SquareImageView avatarImage;
  public final TextView messageText;
  /**
   * dateText, pictureView and atText are private. They are written only inside executeBindings.
   */
  private final TextView dateText;
  private final ImageView pictureView;
  private final TextView atText;
  public final TextView replyContentLayout;
  public final ImageView userAvatarView;
  public final TextView userNameText;
  // variables
  private ItemPresenter viewModel;
  private View.OnClickListener clickListener;
  private FeedReply reply;
  // bits of the variables waiting to be rebound
  private long mDirtyFlags = -1L;

  public ItemReceiverdReplyBinding(DataBindingComponent bindingComponent, View root) {
     // The 10 is the size of the bindings array, slots 0 to 9.
     this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIdToIndex));
  }
  private ItemReceiverdReplyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.userCardLayout = (LinearLayout) bindings[6];
    this.userCardLayout.setTag(null);
    this.avatarImage = (SquareImageView) bindings[5];
    this.avatarImage.setTag(null);
    this.messageText = (TextView) bindings[9];
    this.messageText.setTag(null);
    this.dateText = (TextView) bindings[3];
    this.dateText.setTag(null);
    this.pictureView = (ImageView) bindings[7];
    this.pictureView.setTag(null);
    this.atText = (TextView) bindings[8];
    this.atText.setTag(null);
    this.replyContentLayout = (TextView) bindings[4];
    this.replyContentLayout.setTag(null);
    this.userAvatarView = (ImageView) bindings[1];
    this.userAvatarView.setTag(null);
    this.userNameText = (TextView) bindings[2];
    this.userNameText.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is inside each of the masks 0xa, 0xc and 0xd, so one invalidate rewrites every view.
        mDirtyFlags = 0x8L;
    }
    this.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
    /**
     * Sets bit 0x1, which only the 0xd mask tests. A new presenter therefore reloads just the user
     * avatar.
     */
    public void setViewModel(ItemPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, which only the 0xa mask tests. The same listener is then set on the root, the
     * user card, avatarImage and the user avatar.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    /**
     * Sets bit 0x4, which both the 0xc and 0xd masks include. A new reply refreshes the text, the
     * pictures and the user avatar.
     */
    public void setReply(FeedReply reply) {
        this.reply = reply;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    public FeedReply getReply() {
        return reply;
    }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The fields are read once into locals, so every view in this pass uses the same values even
    // if a setter runs meanwhile.
    com.braritro.market.app.ItemPresenter viewModel = this.viewModel;
    android.view.View.OnClickListener clickListener = this.clickListener;
    com.braritro.market.model.FeedReply reply = this.reply;
    java.lang.String replyXsPic = null;
    java.lang.String replyUserAvatar;
    int replyPictureVisibility;
    int feedPictureVisibility;
    java.lang.String atFeedUserName;
    java.lang.String replyUserName;
    long replyDateLine;
    java.lang.String feedMessage;
    java.lang.String feedXsPic;
    int replyFeedVisibility;
    // Example: after setViewModel alone the flags are 0x1. 0xd passes and 0xc fails, so the
    // reply-derived values take the zero defaults below, the avatar URL is read again, and only
    // the user avatar load runs.
    if ((dirtyFlags & 0xdL) != 0) {
        if ((dirtyFlags & 0xcL) != 0) {
            com.braritro.market.model.FeedReply.ReplyFeed replyReplyFeed;
            // A null reply gives null strings, a dateLine of 0 and a null reply feed, so the feed
            // card is hidden further down.
            if (reply != null) {
                // read reply.replyFeed
                replyReplyFeed = reply.getReplyFeed();
                // read reply.dateLine
                replyDateLine = reply.getDateLine();
                // read reply.userName
                replyUserName = reply.getUserName();
                // read reply.xsPic
                replyXsPic = reply.getXsPic();
            } else {
                replyXsPic = null;
                replyReplyFeed = null;
                replyDateLine = 0;
                replyUserName = null;
            }
            java.lang.String feedUserName;
            // The answered feed is optional. When it is null, its picture, message and user name
            // all stay null.
            if (replyReplyFeed != null) {
                // read reply.replyFeed.xsPic
                feedXsPic = replyReplyFeed.getXsPic();
                // read reply.replyFeed.message
                feedMessage = replyReplyFeed.getMessage();
                // read reply.replyFeed.userName
                feedUserName = replyReplyFeed.getUserName();
            } else {
                feedUserName = null;
                feedMessage = null;
                feedXsPic = null;
            }
            // These null checks decide visibility: GONE when null, VISIBLE otherwise.
            boolean replyFeedIsNull = replyReplyFeed == null;
            boolean replyXsPicIsNull = replyXsPic == null;
            if ((dirtyFlags & 0xcL) != 0) {
                if (replyFeedIsNull) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (replyXsPicIsNull) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            // Example: a reply answering a feed by user "u1" that has no picture gives atText
            // "@u1", a visible card and a GONE pictureView. With no answered feed, the card is
            // GONE and atText becomes "@null".
            boolean feedXsPicIsNull = feedXsPic == null;
            // read ("@") + (reply.replyFeed.userName)
            atFeedUserName = "@" + feedUserName;
            // read reply.replyFeed == null ? View.GONE : View.VISIBLE
            replyFeedVisibility = replyFeedIsNull ? android.view.View.GONE : android.view.View.VISIBLE;
            // read reply.xsPic == null ? View.GONE : View.VISIBLE
            replyPictureVisibility = replyXsPicIsNull ? android.view.View.GONE : android.view.View.VISIBLE;
            if ((dirtyFlags & 0xcL) != 0) {
                if (feedXsPicIsNull) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // read reply.replyFeed.xsPic == null ? View.GONE : View.VISIBLE
            feedPictureVisibility = feedXsPicIsNull ? android.view.View.GONE : android.view.View.VISIBLE;
        } else {
            // This branch runs only when the viewModel bit is set without 0xc. The 0xc block below
            // is skipped as well, so these defaults never reach a view.
            feedXsPic = null;
            replyFeedVisibility = 0;
            replyXsPic = null;
            replyPictureVisibility = 0;
            atFeedUserName = null;
            feedPictureVisibility = 0;
            replyDateLine = 0;
            feedMessage = null;
            replyUserName = null;
        }
        // The avatar URL is read under 0xd, not 0xc, so a presenter change alone still reloads the
        // avatar with the reply's current URL.
        if (reply != null) {
            // read reply.userAvatar
            replyUserAvatar = reply.getUserAvatar();
        } else {
            replyUserAvatar = null;
        }
    } else {
        // With only bit 0x2 set, just the listener block runs, and none of these defaults are
        // written to a view.
        replyUserAvatar = null;
        feedPictureVisibility = 0;
        atFeedUserName = null;
        replyUserName = null;
        replyDateLine = 0;
        feedMessage = null;
        feedXsPic = null;
        replyPictureVisibility = 0;
        replyFeedVisibility = 0;
    }
    if ((dirtyFlags & 0xaL) != 0) {

        // One listener serves all four views, so it must tell clicks apart by the view it
        // receives.
        com.braritro.market.binding.ClickBindingAdapter.setOnClickListener(this.rootLayout, clickListener, (java.lang.Boolean) null);
        com.braritro.market.binding.ClickBindingAdapter.setOnClickListener(this.userCardLayout, clickListener, (java.lang.Boolean) null);
        com.braritro.market.binding.ClickBindingAdapter.setOnClickListener(this.avatarImage, clickListener, (java.lang.Boolean) null);
        com.braritro.market.binding.ClickBindingAdapter.setOnClickListener(this.userAvatarView, clickListener, (java.lang.Boolean) null);
    }
    if ((dirtyFlags & 0xcL) != 0) {

        // The user card holds the answered feed and is hidden when the reply has no feed.
        this.userCardLayout.setVisibility(replyFeedVisibility);
        this.avatarImage.setVisibility(replyPictureVisibility);
        // The load runs even when the URL is null and the view was just set to GONE. The 64dp
        // placeholder resource is passed along.
        com.braritro.market.binding.ImageBindingAdapter.loadImage(this.mBindingComponent, this.avatarImage, replyXsPic, (android.graphics.drawable.Drawable) null, R.drawable.ic_image_placeholder_64dp, 0, (java.lang.Boolean) null, (java.lang.Boolean) null, (java.lang.Boolean) null, (java.lang.Boolean) null, (java.lang.Boolean) null, (java.lang.String) null, (com.braritro.market.app.ImageLoadListener) null, (com.braritro.market.app.ItemPresenter) null, (com.braritro.market.app.ImageCallback) null, (java.lang.Boolean) null, (java.lang.Boolean) null, (java.lang.Boolean) null, (android.view.View.OnClickListener) null);
        // The feed message goes through the HTML text adapter, with "textColorSecondary" given as
        // an attribute name.
        com.braritro.market.binding.TextBindingAdapter.setHtmlText(this.messageText, feedMessage, (java.lang.Integer) null, "textColorSecondary", (java.lang.Boolean) null, (android.text.Html.ImageGetter) null);
        // A missing reply passes 0 here, boxed as a Long.
        com.braritro.market.binding.TextBindingAdapter.setTime(this.dateText, java.lang.Long.valueOf(replyDateLine));
        this.pictureView.setVisibility(feedPictureVisibility);
        com.braritro.market.binding.ImageBindingAdapter.loadImage(this.mBindingComponent, this.pictureView, feedXsPic, (android.graphics.drawable.Drawable) null, R.drawable.ic_image_placeholder_64dp, 0, (java.lang.Boolean) null, (java.lang.Boolean) null, (java.lang.Boolean) null, (java.lang.Boolean) null, (java.lang.Boolean) null, (java.lang.String) null, (com.braritro.market.app.ImageLoadListener) null, (com.braritro.market.app.ItemPresenter) null, (com.braritro.market.app.ImageCallback) null, (java.lang.Boolean) null, (java.lang.Boolean) null, (java.lang.Boolean) null, (android.view.View.OnClickListener) null);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.atText, atFeedUserName);
        // The adapter receives the whole reply object, which may be null, rather than a derived
        // string.
        com.braritro.market.binding.TextBindingAdapter.setReplyText(this.replyContentLayout, reply);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.userNameText, replyUserName);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // This is the only image load that passes the presenter. It runs for a new presenter, a
        // new reply or an invalidate.
        com.braritro.market.binding.ImageBindingAdapter.loadImage(this.mBindingComponent, this.userAvatarView, replyUserAvatar, (android.graphics.drawable.Drawable) null, R.drawable.ic_image_placeholder_64dp, 0, (java.lang.Boolean) null, (java.lang.Boolean) null, (java.lang.Boolean) null, (java.lang.Boolean) null, (java.lang.Boolean) null, (java.lang.String) null, (com.braritro.market.app.ImageLoadListener) null, viewModel, (com.braritro.market.app.ImageCallback) null, (java.lang.Boolean) null, (java.lang.Boolean) null, (java.lang.Boolean) null, (android.view.View.OnClickListener) null);
    }
  }
  public static ItemReceiverdReplyBinding bind(View view, DataBindingComponent bindingComponent) {
    // A missing or mismatched root tag throws a RuntimeException that names the tag it found.
    if (!"layout/item_receiverd_reply_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemReceiverdReplyBinding(bindingComponent, view);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 152, 31 and 98 map to the three setters, and each cast throws on a wrong type. Any
        // other id returns false.
        switch (variableId) {
            case 152:
                setViewModel((ItemPresenter) variable);
                return true;
            case 31:
                setClickListener((View.OnClickListener) variable);
                return true;
            case 98:
                setReply((FeedReply) variable);
                return true;
        }
        return false;
    }
}
