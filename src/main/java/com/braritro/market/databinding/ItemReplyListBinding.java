/*
 * Binds a FeedReply into a reply-list row. The row shows the author's avatar, "<userName>的回复" as
 * the name line, a time, the replied-to feed (@user, HTML message, small picture), the reply's own
 * xsPic image and a spam notice. useLikeTime chooses whether the time comes from likeTime or
 * dateLine. Setters OR one bit into mDirtyFlags: 0x1 useLikeTime, 0x2 imageListener, 0x4
 * clickListener, 0x8 feedReply; 0x10 means "everything". executeBindings adds derived bits to its
 * local copy: 0x200 or 0x400 choose which timestamp to read, and 0x10000 allows the spam-content
 * check, so each view group is refreshed only when one of its inputs changed.
 */
package com.braritro.market.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.app.ItemPresenter;
import com.braritro.market.binding.ClickBindingAdapter;
import com.braritro.market.binding.ImageBindingAdapter;
import com.braritro.market.binding.TextBindingAdapter;
import com.braritro.market.model.FeedReply;

public class ItemReplyListBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // textview1 and textview3 have no binding tag, so they are mapped by id into slots 13 and
        // 14.
        sViewsWithIds.put(R.id.textview1, 13);
        sViewsWithIds.put(R.id.textview3, 14);
    }

    public ItemReplyListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills 15 slots: 0 is the root, 1–12 are the tagged bound views, and 13–14 are the views
        // found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.avatarView = (com.braritro.market.widget.SquareImageView) bindings[5];
        this.avatarView.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[6];
        this.contentLayout.setTag(null);
        this.messageView = (android.widget.TextView) bindings[9];
        this.messageView.setTag(null);
        this.replyInfoView = (android.widget.TextView) bindings[4];
        this.replyInfoView.setTag(null);
        this.replyToView = (android.widget.TextView) bindings[8];
        this.replyToView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.spamContentView = (android.widget.TextView) bindings[12];
        this.spamContentView.setTag(null);
        this.spamLayout = (android.widget.RelativeLayout) bindings[10];
        this.spamLayout.setTag(null);
        this.spamReasonView = (android.widget.TextView) bindings[11];
        this.spamReasonView.setTag(null);
        // statusView and titleView come from the id slots, so their tags are not cleared and
        // nothing in executeBindings writes to them.
        this.statusView = (android.widget.TextView) bindings[14];
        this.titleView = (android.widget.TextView) bindings[13];
        this.userAvatarView = (android.widget.ImageView) bindings[1];
        this.userAvatarView.setTag(null);
        this.userNameView = (android.widget.TextView) bindings[2];
        this.userNameView.setTag(null);
        this.xsPicView = (android.widget.ImageView) bindings[7];
        this.xsPicView.setTag(null);
        this.likeTimeView = (android.widget.TextView) bindings[3];
        this.likeTimeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaced by invalidateAll in the constructor with just the 0x10 "everything" bit, which
     * every group mask below includes.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public final com.braritro.market.widget.SquareImageView avatarView;

    public final android.widget.LinearLayout contentLayout;

    public final android.widget.TextView messageView;

    public final android.widget.TextView replyInfoView;

    private final android.widget.TextView replyToView;

    public final android.widget.LinearLayout rootLayout;

    private final android.widget.TextView spamContentView;

    private final android.widget.RelativeLayout spamLayout;

    public final android.widget.TextView spamReasonView;

    public final android.widget.TextView statusView;

    public final android.widget.TextView titleView;

    public final android.widget.ImageView userAvatarView;

    public final android.widget.TextView userNameView;

    private final android.widget.ImageView xsPicView;
    private boolean variable_useLikeTime;
    private com.braritro.market.model.FeedReply variable_feedReply;

    private android.view.View.OnClickListener variable_clickListener;
    private com.braritro.market.app.ItemPresenter variable_imageListener;

    private final TextView likeTimeView;

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // 0x10 appears in the 0x19, 0x1a, 0x14 and 0x18 masks, so this forces every group to
            // refresh on the next pass.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setUseLikeTime(boolean useLikeTime) {

        this.variable_useLikeTime = useLikeTime;
        synchronized (this) {
            // Bit 0x1 matches only 0x19, so toggling useLikeTime re-reads the chosen timestamp and
            // rewrites likeTimeView.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    public void setImageListener(com.braritro.market.app.ItemPresenter imageListener) {

        this.variable_imageListener = imageListener;
        synchronized (this) {
            // Bit 0x2 matches only 0x1a, which reloads the user avatar with the new listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }

    public void setClickListener(android.view.View.OnClickListener clickListener) {

        this.variable_clickListener = clickListener;
        synchronized (this) {
            // Bit 0x4 matches only 0x14, which reattaches the click listener to the four clickable
            // views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    public void setFeedReply(com.braritro.market.model.FeedReply feedReply) {

        this.variable_feedReply = feedReply;
        synchronized (this) {
            // Bit 0x8 matches 0x18, 0x19 and 0x1a, so a new reply refreshes content, time and
            // avatar.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    public com.braritro.market.model.FeedReply getFeedReply() {
        return variable_feedReply;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a snapshot and clears the flags under the lock, so setter calls made while
            // binding mark bits for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean useLikeTimeVariable = variable_useLikeTime;
        ItemPresenter imageListener = variable_imageListener;
        View.OnClickListener clickListener = variable_clickListener;
        FeedReply feedReply = variable_feedReply;
        String spamReasonVariable = null;
        String avatarVariable = null;
        int avatarViewVisibleVariable = 0;
        int contentLayoutVisibleVariable = 0;
        String replyInfoVariable = null;
        String userAvatarVariable = null;
        String replyToVariable = null;
        String spamContentVariable = null;
        String xsPicVariable = null;
        boolean spamReasonIsEmpty = false;
        int xsPicViewVisibleVariable = 0;
        String messageVariable = null;
        long dateLineVariable = 0L;
        long likeTimeVariable = 0L;

        if ((dirtyFlags & 0x19L) != 0) {
            // Records the timestamp choice in the local flags: useLikeTime true sets 0x400 (read
            // likeTime), false sets 0x200 (read dateLine); without this the block at 473 reads
            // nothing.
            dirtyFlags |= (useLikeTimeVariable) ? 0x400L : 0x200L;
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // 0x18 is 0x8 | 0x10, so the reply fields and everything derived from them are read
            // only when the reply or everything changed.
            if ((dirtyFlags & 0x18L) != 0) {
                FeedReply.ReplyFeed replyFeedVariable = null;
                String userNameVariable = null;

                if (feedReply != null) {
                    // read feedReply.replyFeed
                    replyFeedVariable = feedReply.getReplyFeed();
                    // read feedReply.userName
                    userNameVariable = feedReply.getUserName();
                    // read feedReply.spamContent
                    spamContentVariable = feedReply.getSpamContent();
                    // read feedReply.xsPic
                    avatarVariable = feedReply.getXsPic();
                    // read feedReply.spamReason
                    spamReasonVariable = feedReply.getSpamReason();
                }

                String replyFeedUserNameVariable = null;

                // With no replyFeed, the thumbnail, message and replied-to user name all stay
                // null.
                if (replyFeedVariable != null) {
                    // read replyFeed.xsPic
                    xsPicVariable = replyFeedVariable.getXsPic();
                    // read replyFeed.message
                    messageVariable = replyFeedVariable.getMessage();
                    // read replyFeed.userName
                    replyFeedUserNameVariable = replyFeedVariable.getUserName();
                }

                boolean replyFeedIsNull = replyFeedVariable == null;
                // read (userName)+("的回复")
                replyInfoVariable = (userNameVariable) + ("的回复");
                boolean avatarIsNull = avatarVariable == null;
                // TextUtils.isEmpty is true for both null and "", so a missing reason and a blank
                // one count the same.
                spamReasonIsEmpty = TextUtils.isEmpty(spamReasonVariable);
                dirtyFlags |= replyFeedIsNull ? 0x40L : 0x20L;
                dirtyFlags |= avatarIsNull ? 0x4000L : 0x2000L;
                dirtyFlags |= spamReasonIsEmpty ? 0x10000L : 0x8000L;
                boolean xsPicIsNull = xsPicVariable == null;
                // A missing replyFeed gives "@null" here, but contentLayout is set to GONE in that
                // same case.
                replyToVariable = ("@") + (replyFeedUserNameVariable);
                contentLayoutVisibleVariable = replyFeedIsNull ? View.GONE : View.VISIBLE;
                // avatarView is hidden only when the reply's own xsPic is null.
                avatarViewVisibleVariable = avatarIsNull ? View.GONE : View.VISIBLE;
                dirtyFlags |= xsPicIsNull ? 0x100L : 0x80L;
                xsPicViewVisibleVariable = xsPicIsNull ? View.GONE : View.VISIBLE;
            }

            // Read outside the 0x18 block so that an imageListener-only change (0x2) still has the
            // avatar URL to pass to the loader.
            if (feedReply != null) {
                // read feedReply.userAvatar
                userAvatarVariable = feedReply.getUserAvatar();
            }
        }

        // 0x600 is either timestamp-choice bit, and only the chosen timestamp is read; the other
        // stays 0L, as both do when the reply is null.
        if ((dirtyFlags & 0x600L) != 0) {
            if ((dirtyFlags & 0x200L) != 0 && feedReply != null) {
                // read feedReply.dateLine
                dateLineVariable = feedReply.getDateLine();
            }
            if ((dirtyFlags & 0x400L) != 0 && feedReply != null) {
                // read feedReply.likeTime
                likeTimeVariable = feedReply.getLikeTime();
            }
        }

        // The content check runs only when the reason is empty (bit 0x10000); otherwise it is
        // taken as non-empty, which already keeps the notice visible.
        boolean spamContentIsEmpty = (dirtyFlags & 0x10000L) != 0 ? TextUtils.isEmpty(spamContentVariable) : false;
        // For useLikeTime true and likeTime 1000 the value is 1000 even if dateLine differs; with
        // no time bits set the 0L is never used, because setTime is skipped as well.
        long timeVariable = (dirtyFlags & 0x19L) != 0 ? (useLikeTimeVariable ? likeTimeVariable : dateLineVariable) : 0L;
        int spamLayoutVisibleVariable = 0;
        // Example: reason "" and content "ad" give false && false, so the notice stays VISIBLE;
        // reason null and content null give GONE.
        if ((dirtyFlags & 0x18L) != 0) {
            // the spam notice is hidden only when there is neither a reason nor content
            boolean spamIsEmpty = spamReasonIsEmpty && spamContentIsEmpty;
            dirtyFlags |= spamIsEmpty ? 0x1000L : 0x800L;
            spamLayoutVisibleVariable = spamIsEmpty ? View.GONE : View.VISIBLE;
        }

        // 0x14 is 0x4 | 0x10; the same listener, possibly null, goes to the root, the
        // replied-content block and both avatar views.
        if ((dirtyFlags & 0x14L) != 0) {
            ClickBindingAdapter.setOnClickListener(this.rootLayout, clickListener, null);
            ClickBindingAdapter.setOnClickListener(this.contentLayout, clickListener, null);
            ClickBindingAdapter.setOnClickListener(this.avatarView, clickListener, null);
            ClickBindingAdapter.setOnClickListener(this.userAvatarView, clickListener, null);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.contentLayout.setVisibility(contentLayoutVisibleVariable);

            this.avatarView.setVisibility(avatarViewVisibleVariable);

            // avatarView shows the reply's own xsPic with the 64dp placeholder, and it is hidden
            // just above when that URL is null.
            ImageBindingAdapter.loadImage(this.mBindingComponent, this.avatarView, avatarVariable, null, R.drawable.ic_image_placeholder_64dp, 0, null, null, null, null, null, null, null, null, null, null, null, null, null);

            TextBindingAdapter.setHtmlText(this.messageView, messageVariable, null, "textColorSecondary", null, null);

            this.spamLayout.setVisibility(spamLayoutVisibleVariable);

            android.databinding.adapters.TextViewBindingAdapter.setText(this.spamContentView, spamContentVariable);

            this.xsPicView.setVisibility(xsPicViewVisibleVariable);

            // The small picture comes from replyFeed.xsPic and uses no listener; its visibility
            // was set just above from the same null check.
            ImageBindingAdapter.loadImage(this.mBindingComponent, this.xsPicView, xsPicVariable, null, R.drawable.ic_image_placeholder_64dp, 0, null, null, null, null, null, null, null, null, null, null, null, null, null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.replyToView, replyToVariable);

            // The whole reply object, possibly null, is passed on, so the reply-info text is built
            // by the adapter rather than here.
            TextBindingAdapter.setReplyInfo(this.replyInfoView, feedReply);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.spamReasonView, spamReasonVariable);
            // userNameView gets the "<userName>的回复" label, not the bare user name.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userNameView, replyInfoVariable);
        }
        // 0x19 covers useLikeTime, feedReply and everything, the inputs the chosen timestamp
        // depends on.
        if ((dirtyFlags & 0x19L) != 0) {
            TextBindingAdapter.setTime(this.likeTimeView, timeVariable);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // 0x1a covers imageListener, feedReply and everything; this is the only image load
            // that receives imageListener.
            ImageBindingAdapter.loadImage(this.mBindingComponent, this.userAvatarView, userAvatarVariable, null, R.drawable.ic_image_placeholder_64dp, 0, null, null, null, null, null, null, null, imageListener, null, null, null, null, null);
        }
    }

    public static ItemReplyListBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/item_reply_list_0" is accepted; any other tag throws a
        // RuntimeException before mapping.
        if (!"layout/item_reply_list_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ItemReplyListBinding(bindingComponent, root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Maps each generic id to its typed setter; for id 76 the (Boolean) cast unboxes, so a
        // null value throws a NullPointerException.
        switch (variableId) {
            case 76:
                setUseLikeTime((Boolean) variable);
                return true;
            case 152:
                setImageListener((com.braritro.market.app.ItemPresenter) variable);
                return true;
            case 31:
                setClickListener((android.view.View.OnClickListener) variable);
                return true;
            case 98:
                setFeedReply((com.braritro.market.model.FeedReply) variable);
                return true;
        }
        return false;
    }
}
