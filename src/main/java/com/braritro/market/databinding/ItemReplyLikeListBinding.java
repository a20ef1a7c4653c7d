/*
 * Binds one FeedReply "like" notice into a list row: the liker's avatar, name and like time, plus
 * the replied content (an @user line, the message as HTML, and an optional picture). Each setter
 * stores its value, ORs one bit into mDirtyFlags and asks for a rebind. executeBindings later
 * takes a snapshot of those bits and refreshes only the view groups whose mask matches. The bits
 * are 0x1 imageListener, 0x2 clickListener, 0x4 feedReply and 0x8 "everything". A null FeedReply
 * hides the content block and leaves the liker fields null or 0.
 */
package com.braritro.market.databinding;

import android.view.View;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.app.ItemPresenter;
import com.braritro.market.binding.ClickBindingAdapter;
import com.braritro.market.binding.ImageBindingAdapter;
import com.braritro.market.binding.TextBindingAdapter;
import com.braritro.market.model.FeedReply;

public class ItemReplyLikeListBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the text_view id to slot 8 of the bindings array, so mapBindings can find that view by
     * id instead of by a binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.text_view, 8);
    }

    public ItemReplyLikeListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills a 9-slot array: slot 0 is the root layout, slots 1–7 are the tagged bound views,
        // and slot 8 is the view found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.contentLayout = (android.widget.LinearLayout) bindings[4];
        // Clears the tag on each bound view once it is captured; textView (slot 8) was found by id
        // and keeps its tag.
        this.contentLayout.setTag(null);
        this.likeAvatarView = (android.widget.ImageView) bindings[1];
        this.likeAvatarView.setTag(null);
        this.likeUserNameView = (android.widget.TextView) bindings[2];
        this.likeUserNameView.setTag(null);
        this.messageView = (android.widget.TextView) bindings[7];
        this.messageView.setTag(null);
        this.picView = (android.widget.ImageView) bindings[5];
        this.picView.setTag(null);
        this.replyUserView = (android.widget.TextView) bindings[6];
        this.replyUserView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (android.widget.TextView) bindings[8];
        this.likeTimeView = (android.widget.TextView) bindings[3];
        this.likeTimeView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass writes every view, even before
        // any setter is called.
        invalidateAll();
    }

    /**
     * The all-ones start value is replaced at once by invalidateAll in the constructor, which sets
     * only the 0x8 "everything" bit.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public final android.widget.LinearLayout contentLayout;

    public final android.widget.ImageView likeAvatarView;

    public final android.widget.TextView likeUserNameView;

    public final android.widget.TextView messageView;

    public final android.widget.ImageView picView;

    private final android.widget.TextView replyUserView;

    public final android.widget.LinearLayout rootLayout;

    public final android.widget.TextView textView;
    private com.braritro.market.model.FeedReply variable_feedReply;

    private android.view.View.OnClickListener variable_clickListener;
    private com.braritro.market.app.ItemPresenter variable_imageListener;

    private final TextView likeTimeView;

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // 0x8 is part of every group mask used in executeBindings (0xd, 0xa, 0xc), so this
            // single bit forces a full refresh.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work whenever any bit, from a setter or from invalidateAll, has not
            // yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setImageListener(com.braritro.market.app.ItemPresenter imageListener) {

        this.variable_imageListener = imageListener;
        synchronized (this) {
            // Bit 0x1 matches only the 0xd mask, so a new image listener reloads just the liker
            // avatar and not the texts.
            mDirtyFlags |= 0x1L;
        }
        // The id 152 is the same one setVariable maps to setImageListener, so observers and the
        // generic setter agree.
        notifyPropertyChanged(152);
        super.requestRebind();
    }

    public void setClickListener(android.view.View.OnClickListener clickListener) {

        this.variable_clickListener = clickListener;
        synchronized (this) {
            // Bit 0x2 matches only the 0xa mask, which reattaches the click listener to the three
            // clickable views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    public void setFeedReply(com.braritro.market.model.FeedReply feedReply) {

        this.variable_feedReply = feedReply;
        synchronized (this) {
            // Bit 0x4 matches both 0xc (texts, picture, visibility) and 0xd (avatar), so a new
            // reply refreshes every data-driven view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    public com.braritro.market.model.FeedReply getFeedReply() {
        return variable_feedReply;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Returns false for every change, so only the setters or invalidateAll can schedule a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a setter that runs during binding
            // sets a fresh bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemPresenter imageListener = variable_imageListener;
        View.OnClickListener clickListener = variable_clickListener;
        FeedReply feedReply = variable_feedReply;
        String likeAvatarVariable = null;
        long likeTimeVariable = 0L;
        String likeUserNameVariable = null;
        String replyUserVariable = null;
        String messageVariable = null;
        String picVariable = null;
        int contentLayoutVisibleVariable = 0;
        int picViewVisibleVariable = 0;

        // 0xd is 0x1 | 0x4 | 0x8: the avatar needs the reply's URL whenever the image listener,
        // the reply or everything changes.
        if ((dirtyFlags & 0xdL) != 0) {
            // 0xc is 0x4 | 0x8; when only the image listener changed, the text and visibility
            // reads are skipped.
            if ((dirtyFlags & 0xcL) != 0) {
                boolean feedReplyIsNull = feedReply == null;
                dirtyFlags |= feedReplyIsNull ? 0x20L : 0x10L;

                String userNameVariable = null;
                if (feedReply != null) {
                    // read feedReply.userName
                    userNameVariable = feedReply.getUserName();
                    // read feedReply.message
                    messageVariable = feedReply.getMessage();
                    // read feedReply.likeUserName
                    likeUserNameVariable = feedReply.getLikeUserName();
                    // read feedReply.pic
                    picVariable = feedReply.getPic();
                    // read feedReply.likeTime
                    likeTimeVariable = feedReply.getLikeTime();
                }

                // A null reply gives View.GONE for the content block; any non-null reply gives
                // View.VISIBLE.
                contentLayoutVisibleVariable = feedReplyIsNull ? View.GONE : View.VISIBLE;
                // read ("@")+(userName)
                replyUserVariable = ("@") + (userNameVariable);

                // Only a null pic hides the picture view; an empty string still leaves it VISIBLE
                // and is passed to the image loader.
                boolean picIsNull = picVariable == null;
                dirtyFlags |= picIsNull ? 0x80L : 0x40L;
                picViewVisibleVariable = picIsNull ? View.GONE : View.VISIBLE;
            }

            // Read outside the 0xc block so that an imageListener-only change (bit 0x1) still has
            // the avatar URL to reload with the new listener.
            if (feedReply != null) {
                // read feedReply.likeAvatar
                likeAvatarVariable = feedReply.getLikeAvatar();
            }
        }

        // 0xa is 0x2 | 0x8; the same listener, possibly null, goes to the root, the content block
        // and the avatar.
        if ((dirtyFlags & 0xaL) != 0) {
            ClickBindingAdapter.setOnClickListener(this.rootLayout, clickListener, null);
            ClickBindingAdapter.setOnClickListener(this.contentLayout, clickListener, null);
            ClickBindingAdapter.setOnClickListener(this.likeAvatarView, clickListener, null);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.contentLayout.setVisibility(contentLayoutVisibleVariable);

            // Loads the reply picture with the 64dp placeholder drawable; picVariable is null when
            // the reply or its pic is missing.
            ImageBindingAdapter.loadImage(this.mBindingComponent, this.picView, picVariable, null, R.drawable.ic_image_placeholder_64dp, 0, null, null, null, null, null, null, null, null, null, null, null, null, null);

            TextBindingAdapter.setHtmlText(this.messageView, messageVariable, null, "textColorSecondary", null, null);

            this.picView.setVisibility(picViewVisibleVariable);

            // likeTime stays 0L when the reply is null, so setTime receives 0 in that case.
            TextBindingAdapter.setTime(this.likeTimeView, likeTimeVariable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.replyUserView, replyUserVariable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.likeUserNameView, likeUserNameVariable);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // This avatar load is the only call that gets imageListener, passed in the loader's
            // listener slot; the picture load above passes null there.
            ImageBindingAdapter.loadImage(this.mBindingComponent, this.likeAvatarView, likeAvatarVariable, null, R.drawable.ic_image_placeholder_64dp, 0, null, null, null, null, null, null, null, imageListener, null, null, null, null, null);
        }
    }

    public static ItemReplyLikeListBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the layout tag "layout/item_reply_like_list_0"; any other tag, or
        // none, throws before the views are mapped.
        if (!"layout/item_reply_like_list_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new ItemReplyLikeListBinding(bindingComponent, root);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes a generic variable id to its typed setter and returns true; an unknown id returns
        // false, and a value of the wrong type fails the cast.
        switch (variableId) {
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
