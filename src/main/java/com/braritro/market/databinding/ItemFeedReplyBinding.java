/*
 * Fills one reply row from a FeedReply, two picture URLs and two listeners. The row shows the
 * avatar and user name, a rich-text message, the time, a like icon and count, a reply count, and
 * an attached picture with its progress bar. Setters store the value, OR its bit under the lock
 * and request a rebind; executeBindings snapshots and clears the bits, then recomputes only the
 * groups whose masks they hit. Reply data drives the texts, the like icon and the picture's
 * visibility, the URLs decide what the picture view loads, and the avatar listener travels with
 * the avatar load. Views mapped by id, such as the sub-reply container and divider, are exposed as
 * fields but not bound here.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.app.ItemPresenter;
import com.braritro.market.binding.ClickBindingAdapter;
import com.braritro.market.binding.ImageBindingAdapter;
import com.braritro.market.binding.TextBindingAdapter;
import com.braritro.market.model.FeedReply;
import com.braritro.market.widget.LinerAdapterLayout;
import com.braritro.market.widget.SquareImageView;
import com.braritro.market.widget.view.ImageLoadProgressBar;

/**
 * Binds the item_feed_reply layout. The dirty bits are 1 pictureUrl, 2 avatarListener, 4 fullPicUrl,
 * 8 clickListener, 16 reply and 32 full rebind. The masks combine these: 0x30 is reply or full,
 * 0x32 adds the avatar listener, 0x25 covers pictureUrl, fullPicUrl or full, 0x28 is click or full,
 * and 0x24 is fullPicUrl or full.
 */
public class ItemFeedReplyBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    public final LinearLayout commentLayout;
    public final ImageView commentIconView;
    public final LinearLayout likeButton;
    public final TextView replyCountView;
    public final LinearLayout rootLayout;
    public final View dividerView;
    public final TextView messageView;
    private final TextView dateView;
    public final SquareImageView pictureView;
    /**
     * Pending-change mask; setters and invalidateAll change it under this object's lock, and
     * executeBindings also ORs branch bits into its local copy.
     */
    private long dirtyFlags;
    public final ImageLoadProgressBar loadingBar;
    private FeedReply reply;
    public final ImageView foldedSignView;
    public final ImageView likeIconView;
    public final TextView likeCountView;
    private String pictureUrl;
    public final ImageView avatarView;
    public final TextView moreSubReplyView;
    private ItemPresenter avatarListener;
    private View.OnClickListener clickListener;
    public final LinerAdapterLayout linearAdapterView;
    private String fullPicUrl;
    public final TextView userNameView;
    public final LinearLayout subReplyContainer;

    static {
        includes = null;
        // Views listed here are found by id rather than binding tag; the constructor leaves their
        // tags alone and executeBindings never touches them.
        viewsWithIds = new SparseIntArray();
        ItemFeedReplyBinding.viewsWithIds.put(R.id.folded_sign_view, 12);
        ItemFeedReplyBinding.viewsWithIds.put(R.id.comment_icon, 13);
        ItemFeedReplyBinding.viewsWithIds.put(R.id.sub_reply_container, 14);
        ItemFeedReplyBinding.viewsWithIds.put(R.id.linear_adapter_view, 15);
        ItemFeedReplyBinding.viewsWithIds.put(R.id.divider_view, 16);
        ItemFeedReplyBinding.viewsWithIds.put(R.id.more_sub_reply_view, 17);
    }

    public ItemFeedReplyBinding(DataBindingComponent dataBindingComponent, View view) {
        super(dataBindingComponent, view, 0);
        this.dirtyFlags = -1L;
        // Eighteen slots: 12 to 17 come from the id map above, and 0 to 11 are the tagged views
        // whose tags are cleared below.
        Object[] bindings = mapBindings(dataBindingComponent, view, 18, ItemFeedReplyBinding.includes, ItemFeedReplyBinding.viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.commentIconView = (ImageView) bindings[13];
        this.replyCountView = (TextView) bindings[7];
        this.replyCountView.setTag(null);
        this.likeButton = (LinearLayout) bindings[6];
        this.likeButton.setTag(null);
        this.dividerView = (View) bindings[16];
        this.foldedSignView = (ImageView) bindings[12];
        this.pictureView = (SquareImageView) bindings[9];
        this.pictureView.setTag(null);
        this.messageView = (TextView) bindings[8];
        this.messageView.setTag(null);
        this.likeIconView = (ImageView) bindings[4];
        this.likeIconView.setTag(null);
        this.likeCountView = (TextView) bindings[5];
        this.likeCountView.setTag(null);
        this.commentLayout = (LinearLayout) bindings[3];
        this.commentLayout.setTag(null);
        this.linearAdapterView = (LinerAdapterLayout) bindings[15];
        this.dateView = (TextView) bindings[11];
        this.dateView.setTag(null);
        this.moreSubReplyView = (TextView) bindings[17];
        this.loadingBar = (ImageLoadProgressBar) bindings[10];
        this.loadingBar.setTag(null);
        this.subReplyContainer = (LinearLayout) bindings[14];
        this.userNameView = (TextView) bindings[2];
        this.userNameView.setTag(null);
        this.avatarView = (ImageView) bindings[1];
        this.avatarView.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    public static ItemFeedReplyBinding bind(View view, DataBindingComponent dataBindingComponent) {
        // Any view whose tag is not exactly this string, null included, makes bind throw instead
        // of mapping the wrong layout.
        if (!"layout/item_feed_reply_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new ItemFeedReplyBinding(dataBindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 32 rather than ORing; bit 32 lies in every mask executeBindings tests, so
            // the next pass rebinds every view, including both listeners.
            dirtyFlags = 32;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Each notify id here equals the case in setVariable that calls this setter.
        this.notifyPropertyChanged(75);
        super.requestRebind();
    }

    public void setAvatarListener(ItemPresenter avatarListener) {
        this.avatarListener = avatarListener;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        this.notifyPropertyChanged(152);
        super.requestRebind();
    }

    public void setFullPicUrl(String fullPicUrl) {
        this.fullPicUrl = fullPicUrl;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        this.notifyPropertyChanged(64);
        super.requestRebind();
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        this.notifyPropertyChanged(31);
        super.requestRebind();
    }

    public void setReply(FeedReply reply) {
        this.reply = reply;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        this.notifyPropertyChanged(98);
        super.requestRebind();
    }

    public FeedReply getReply() {
        return this.reply;
    }

    @Override
    protected boolean onFieldChange(int localFieldID, Object object, int fieldID) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under one lock, so a setter that runs during binding leaves a
            // fresh bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String pictureUrl = this.pictureUrl;

        ItemPresenter avatarListener = this.avatarListener;
        String fullPicUrl = this.fullPicUrl;
        View.OnClickListener clickListener = this.clickListener;
        FeedReply reply = this.reply;

        int likeNum = 0;
        int replyNum = 0;
        long dateLine = 0L;
        String message = null;
        boolean hasLike = false;
        String avatar = null;
        String xsPic = null;

        boolean hasLikeNum = false;
        boolean hasReplyNum = false;

        Drawable likeIcon = null;
        int pictureViewVisibility = 0;

        // Bits 2, 16 or 32: the avatar depends on both the reply and the listener, so a
        // listener-only change reaches the avatar read below without recomputing the reply fields.
        if ((0x32L & dirtyFlags) != 0L) {
            if ((0x30L & dirtyFlags) != 0L) {
                // A null reply keeps the defaults: zero counts, date 0, null message and picture,
                // and no like. This hides the picture and shows empty counts.
                if (reply != null) {
                    likeNum = reply.getLikeNum();
                    replyNum = reply.getReplyNum();
                    dateLine = reply.getDateLine();
                    message = reply.getMessage();
                    hasLike = reply.hasLike();
                    xsPic = reply.getXsPic();
                }

                if ((0x30L & dirtyFlags) != 0L) {
                    if (hasLike) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }

                // Negative counts fall on the same side as zero, so they also show as empty text.
                hasLikeNum = likeNum > 0;
                hasReplyNum = replyNum > 0;

                // A true hasLike() picks the solid thumb-up drawable, and false (including a null
                // reply) picks the outline one.
                if (hasLike) {
                    likeIcon = getDrawableFromResource(this.likeIconView, R.drawable.ic_thumb_up_grey_24dp);
                } else {
                    likeIcon = getDrawableFromResource(this.likeIconView, R.drawable.ic_thumb_up_outline_grey600_24dp);
                }

                boolean xsPicIsNull = xsPic == null;

                if ((0x30L & dirtyFlags) != 0L) {
                    // These branch bits exist only in the local copy; 0x80 (likeNum above 0) and
                    // 0x2000 (replyNum above 0) gate the number-to-string conversions below.
                    if (hasLikeNum) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }

                if ((0x30L & dirtyFlags) != 0L) {
                    if (hasReplyNum) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }

                if ((0x30L & dirtyFlags) != 0L) {
                    if (xsPicIsNull) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }

                // A null small picture hides the picture view as GONE (8), freeing its space;
                // otherwise it stays VISIBLE (0).
                if (xsPicIsNull) {
                    pictureViewVisibility = 8;
                }
            }

            // The avatar is read outside the 0x30 block because a listener-only change (bit 2)
            // also reloads the avatar.
            if (reply != null) {
                avatar = reply.getUserAvatar();
            }
        }

        boolean fullPicUrlIsNull = false;

        String imageUrlVal = null;
        String pictureUrlVal = null;

        String replyNumStr = null;
        String likeNumStr = null;

        if ((0x25L & dirtyFlags) != 0L) {
            // Bits 1, 4 or 32: whether fullPicUrl is null decides which URL takes which slot in
            // the picture load.
            fullPicUrlIsNull = fullPicUrl == null;

            if ((0x25L & dirtyFlags) != 0L) {
                if (fullPicUrlIsNull) {
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x100L;
                }
            }
        }

        // Example: likeNum 3 and replyNum 0 give likeNumStr "3" and, through the empty-text rule
        // below, replyNumStr "".
        if ((0x2000L & dirtyFlags) != 0L) {
            replyNumStr = replyNum + "";
        }

        if ((0x80L & dirtyFlags) != 0L) {
            likeNumStr = likeNum + "";
        }

        if ((0x30L & dirtyFlags) != 0L) {
            // Counts of zero are shown as empty text
            if (!hasLikeNum) {
                likeNumStr = "";
            }
            if (!hasReplyNum) {
                replyNumStr = "";
            }
        } else {
            // Outside a reply or full rebind the strings stay null, but they are applied only
            // under the same mask, so that null never reaches a view.
            replyNumStr = null;
            likeNumStr = null;
        }

        // With a null fullPicUrl, pictureUrl is loaded directly and the later URL slot is null.
        // Otherwise fullPicUrl is loaded and pictureUrl goes in that later slot.
        if ((0x25L & dirtyFlags) != 0L) {
            // Example: pictureUrl "p" with fullPicUrl "f" loads "f" with "p" in the later slot;
            // with fullPicUrl null it loads "p" alone.
            if (fullPicUrlIsNull) {
                imageUrlVal = pictureUrl;
            } else {
                imageUrlVal = fullPicUrl;
            }

            if (fullPicUrlIsNull) {
                pictureUrlVal = null;
            } else {
                pictureUrlVal = pictureUrl;
            }
        }

        if ((0x28L & dirtyFlags) != 0L) {
            // Bit 8 or 32: one listener is shared by the root, like button, picture, comment area
            // and avatar, and a null one is passed on as is.
            ClickBindingAdapter.setOnClickListener(this.rootLayout, clickListener, null);
            ClickBindingAdapter.setOnClickListener(this.likeButton, clickListener, null);
            ClickBindingAdapter.setOnClickListener(this.pictureView, clickListener, null);
            ClickBindingAdapter.setOnClickListener(this.commentLayout, clickListener, null);
            ClickBindingAdapter.setOnClickListener(this.avatarView, clickListener, null);
        }

        // Texts, like icon and picture visibility change together only when the reply or a full
        // rebind is pending.
        if ((0x30L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.replyCountView, replyNumStr);

            this.pictureView.setVisibility(pictureViewVisibility);

            TextBindingAdapter.setRichText(this.messageView, message, null, null, false, null);

            ImageViewBindingAdapter.setImageDrawable(this.likeIconView, likeIcon);

            TextViewBindingAdapter.setText(this.likeCountView, likeNumStr);

            // A null reply still passes date 0 to setTime.
            TextBindingAdapter.setTime(this.dateView, dateLine);

            // The whole reply, possibly null, goes to setUser rather than a single field.
            TextBindingAdapter.setUser(this.userNameView, reply, null);
        }

        if ((0x25L & dirtyFlags) != 0L) {
            // This image load reruns when pictureUrl, fullPicUrl or a full rebind is pending. A
            // reply change alone only updates the picture's visibility.
            ImageBindingAdapter.loadImage(this.mBindingComponent, this.pictureView, imageUrlVal, null, R.drawable.ic_image_placeholder_64dp, 0, null, null, null, null, null, pictureUrlVal, null, null, null, null, null, null, null);
        }

        if ((0x24L & dirtyFlags) != 0L) {
            // Bit 4 or 32: the progress bar follows fullPicUrl alone, so a pictureUrl change does
            // not reset it.
            ClickBindingAdapter.setLoadUrl(this.loadingBar, fullPicUrl);
        }

        if ((0x32L & dirtyFlags) != 0L) {
            // Bits 2, 16 or 32: the avatar listener goes in the fourteenth argument, with the same
            // placeholder as the picture view.
            ImageBindingAdapter.loadImage(this.mBindingComponent, this.avatarView, avatar, null, R.drawable.ic_image_placeholder_64dp, 0, null, null, null, null, null, null, null, avatarListener, null, null, null, null, null);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A non-null value of the wrong type for its id throws ClassCastException at the cast;
        // unknown ids return false.
        switch (variableId) {
            case 75:
                setPictureUrl((String) variable);
                return true;
            case 152:
                setAvatarListener((ItemPresenter) variable);
                return true;
            case 64:
                setFullPicUrl((String) variable);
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
