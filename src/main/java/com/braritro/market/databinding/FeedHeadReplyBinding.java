/*
 * Binds one reply row. A FeedReply supplies the like and reply counts, like state, time, message,
 * user info and a thumbnail field, two picture url variables drive the picture and its progress
 * bar, and the presenter goes to the avatar load. Each setter stores its value, sets its bit and
 * schedules a rebind. executeBindings clears the bits under the lock and refreshes only the view
 * groups whose inputs changed. Nothing is observed, so changes inside a FeedReply that is already
 * set reach the counts, message and picture visibility only after setReply or invalidateAll runs
 * again.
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
import com.braritro.market.app.ItemPresenter;
import com.braritro.market.binding.ClickBindingAdapter;
import com.braritro.market.binding.ImageBindingAdapter;
import com.braritro.market.binding.TextBindingAdapter;
import com.braritro.market.model.FeedReply;
import com.braritro.market.widget.SquareImageView;
import com.braritro.market.widget.view.ImageLoadProgressBar;

/**
 * Binds the head reply item. Dirty bits: picUrl 1, presenter 2, fullPicUrl 4, clickListener 8,
 * reply 16, and 32 for a full rebind.
 */
public class FeedHeadReplyBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only the folded sign and the comment icon are found by id, in slots 12 and 13; both keep
     * their tags and receive no bound values.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageView avatarView;
    public final ImageView commentIconView;
    public final LinearLayout contentContainer;
    private final TextView date_line;
    public final ImageView likeIconView;
    public final TextView likeCountView;
    public final LinearLayout replyContainer;
    public final TextView replyCountView;
    public final ImageView foldedSignView;
    public final SquareImageView pictureView;
    public final TextView messageView;
    public final ImageLoadProgressBar progressBar;
    public final LinearLayout rootLayout;
    public final TextView userInfoView;
    private String picUrl;
    private ItemPresenter presenter;
    private String fullPicUrl;
    private View.OnClickListener clickListener;
    private FeedReply reply;
    private long mDirtyFlags;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.folded_sign_view, 12);
        sViewsWithIds.put(R.id.comment_icon, 13);
    }

    public FeedHeadReplyBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, which matches onFieldChange always returning false. Slots 0 to 11
        // hold tagged views whose tags are cleared below.
        super(bindingComponent, root, 0);
        // All bits stay set until invalidateAll below replaces them.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.avatarView = (ImageView) bindings[1];
        this.avatarView.setTag(null);
        this.commentIconView = (ImageView) bindings[13];
        this.contentContainer = (LinearLayout) bindings[3];
        this.contentContainer.setTag(null);
        this.date_line = (TextView) bindings[11];
        this.date_line.setTag(null);
        this.likeIconView = (ImageView) bindings[4];
        this.likeIconView.setTag(null);
        this.likeCountView = (TextView) bindings[5];
        this.likeCountView.setTag(null);
        this.replyContainer = (LinearLayout) bindings[6];
        this.replyContainer.setTag(null);
        this.replyCountView = (TextView) bindings[7];
        this.replyCountView.setTag(null);
        this.foldedSignView = (ImageView) bindings[12];
        this.pictureView = (SquareImageView) bindings[9];
        this.pictureView.setTag(null);
        this.messageView = (TextView) bindings[8];
        this.messageView.setTag(null);
        this.progressBar = (ImageLoadProgressBar) bindings[10];
        this.progressBar.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.userInfoView = (TextView) bindings[2];
        this.userInfoView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }


    /**
     * All setters share one sequence: store the value, set its bit, notify the property id that
     * setVariable maps back here, then request a rebind. picUrl alone (bit 1) reruns only the
     * picture load, because 1 is in mask 37 but not in 36.
     */
    public void setPicUrl(String PicUrl) {
        this.picUrl = PicUrl;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    public void setPresenter(ItemPresenter Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }

    /**
     * fullPicUrl (bit 4) is in both 37 and 36, so it reruns both the picture load and the progress
     * bar url.
     */
    public void setFullPicUrl(String FullPicUrl) {
        this.fullPicUrl = FullPicUrl;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }


    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }


    public void setReply(FeedReply Reply) {
        this.reply = Reply;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(98);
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
            this.mDirtyFlags = 0;
        }
        String picUrl = this.picUrl;
        long dateLine = 0;
        String pictureThumbUrl = null;
        ItemPresenter Presenter = this.presenter;
        String fullPicUrl = this.fullPicUrl;
        View.OnClickListener clickListener = this.clickListener;
        FeedReply reply = this.reply;
        String avatarUrl = null;
        String message = null;
        boolean hasReplyNum = false;
        int likeNum = 0;
        boolean hasLikeNum = false;
        int replyNum = 0;
        int pictureVisibility = 0;
        Drawable likeDrawable = null;
        // 50 is presenter, reply or full rebind; 48 narrows that to reply or full rebind.
        if ((dirtyFlags & 50) != 0) {
            if ((dirtyFlags & 48) != 0) {
                String xsPic = null;
                boolean hasLike = false;
                // A null reply leaves both counts at 0, no message, hasLike false and xsPic null.
                // This hides the picture and shows the outline like icon.
                if (reply != null) {
                    likeNum = reply.getLikeNum();
                    replyNum = reply.getReplyNum();
                    dateLine = reply.getDateLine();
                    message = reply.getMessage();
                    hasLike = reply.hasLike();
                    xsPic = reply.getXsPic();
                }

                if ((dirtyFlags & 48) != 0) {
                    if (hasLike) {
                        dirtyFlags |= 2048;
                    } else {
                        dirtyFlags |= 1024;
                    }
                }
                // Only positive counts count as present, so a negative count is treated like zero.
                hasLikeNum = likeNum > 0;
                hasReplyNum = replyNum > 0;
                // hasLike picks the filled grey thumb, and its absence picks the outline one; both
                // drawables are resolved through likeIconView.
                if (hasLike) {
                    likeDrawable = getDrawableFromResource(likeIconView, R.drawable.ic_thumb_up_grey_24dp);
                } else {
                    likeDrawable = getDrawableFromResource(likeIconView, R.drawable.ic_thumb_up_outline_grey600_24dp);
                }
                boolean xsPicNull = xsPic == null;

                if ((dirtyFlags & 48) != 0) {
                    if (hasLikeNum) {
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 64;
                    }
                }
                if ((dirtyFlags & 48) != 0) {
                    if (hasReplyNum) {
                        dirtyFlags |= 8192;
                    } else {
                        dirtyFlags |= 4096;
                    }
                }
                if ((dirtyFlags & 48) != 0) {
                    if (xsPicNull) {
                        dirtyFlags |= 32768;
                    } else {
                        dirtyFlags |= 16384;
                    }
                }
                // The picture's visibility follows the reply's xsPic, not picUrl or fullPicUrl, so
                // the picture load below still runs while the view is hidden.
                pictureVisibility = xsPicNull ? View.GONE : View.VISIBLE;
            }
            // The avatar url is read under mask 50, so a presenter change alone reloads the avatar
            // with the current reply's url.
            if (reply != null) {
                avatarUrl = reply.getUserAvatar();
            }
        }

        boolean fullPicUrlNull = false;
        // 37 = 32|4|1. The picture source depends on both fullPicUrl and picUrl.
        if ((dirtyFlags & 37) != 0) {
            fullPicUrlNull = fullPicUrl == null;
            if ((dirtyFlags & 37) != 0) {
                if (fullPicUrlNull) {
                    dirtyFlags |= 512 | 131072;
                } else {
                    dirtyFlags |= 256 | 65536;
                }
            }
        }

        // Bits 8192 and 128 are set above only for positive counts. For example, likeNum 3 gives
        // "3", while likeNum 0 stays null here and becomes empty text below.
        String replyStr = (dirtyFlags & 8192) != 0 ? "" + replyNum : null;
        String likeNumStr = (dirtyFlags & 128) != 0 ? "" + likeNum : null;
        if ((dirtyFlags & 48) != 0) {
            // Counts of zero are shown as empty text
            if (!hasLikeNum) {
                likeNumStr = "";
            }
            if (!hasReplyNum) {
                replyStr = "";
            }
        } else {
            replyStr = null;
            likeNumStr = null;
        }
        String pictureUrl = null;
        // Example: fullPicUrl "f" with picUrl "p" loads "f" with thumbnail "p"; fullPicUrl null
        // with picUrl "p" loads "p" with no thumbnail.
        if ((dirtyFlags & 37) != 0) {
            // Without a full picture the picture url is loaded directly
            pictureThumbUrl = fullPicUrlNull ? null : picUrl;
            // With a full picture, the picture loads fullPicUrl and uses picUrl as its thumbnail.
            // Without one, it loads picUrl with no thumbnail.
            pictureUrl = fullPicUrlNull ? picUrl : fullPicUrl;
        }
        // 40 is click listener or full rebind. The same listener, possibly null, goes to all five
        // views.
        if ((dirtyFlags & 40) != 0) {
            ClickBindingAdapter.setOnClickListener(rootLayout, clickListener, null);
            ClickBindingAdapter.setOnClickListener(replyContainer, clickListener, null);
            ClickBindingAdapter.setOnClickListener(pictureView, clickListener, null);
            ClickBindingAdapter.setOnClickListener(contentContainer, clickListener, null);
            ClickBindingAdapter.setOnClickListener(avatarView, clickListener, null);
        }
        if ((dirtyFlags & 48) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(replyCountView, replyStr);
            pictureView.setVisibility(pictureVisibility);
            TextBindingAdapter.setHtmlText(messageView, message, null, null, false, null);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(likeIconView, likeDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(likeCountView, likeNumStr);
            TextBindingAdapter.setTime(date_line, dateLine);
            // The whole reply, possibly null, goes to setUser for the user info line.
            TextBindingAdapter.setUser(userInfoView, reply, false);
        }
        if ((dirtyFlags & 37) != 0) {
            ImageBindingAdapter.loadImage(mBindingComponent, pictureView, pictureUrl, null, R.drawable.ic_image_placeholder_64dp, 0, null, null, null, null, null, pictureThumbUrl, null, null, null, null, null, null, null);
        }
        // 36 = 32|4. The progress bar follows fullPicUrl, which is the same value the picture
        // loads when it is set.
        if ((dirtyFlags & 36) != 0) {
            // When there is no full picture, the progress bar receives null.
            ClickBindingAdapter.setLoadUrl(progressBar, fullPicUrl);
        }
        if ((dirtyFlags & 50) != 0) {
            ImageBindingAdapter.loadImage(mBindingComponent, avatarView, avatarUrl, null, R.drawable.ic_image_placeholder_64dp, 0, null, null, null, null, null, null, null, Presenter, null, null, null, null, null);
        }
    }

    /**
     * Accepts only a root carrying this layout's tag. Any other tag, null included, throws
     * RuntimeException with the tag in the message.
     */
    public static FeedHeadReplyBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/item_feed_head_reply_0".equals(view.getTag())) {
            return new FeedHeadReplyBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 75:
                setPicUrl((String) variable);
                return true;
            case 152:
                setPresenter((ItemPresenter) variable);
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
