/*
 * Binds a feed reply row from three private fields: a presenter for image loading, a click
 * listener, and a FeedReply. executeBindings takes a snapshot of mDirtyFlags and derives the reply
 * count text, its visibility, the message, the date, the user name and the avatar URL. It then
 * writes them to the views through the app's binding adapters, gated by the masks in the flag
 * mapping. No object is observed, so views change only when dirty bits are set and a rebind runs.
 */
package com.braritro.market.databinding;

import android.view.View;

import com.braritro.market.R;
import com.braritro.market.app.ItemPresenter;
import com.braritro.market.model.FeedReply;

public class AlbumFeedBaseBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Index 7 holds the comment icon, which has no bound expression and is therefore found by
        // id and keeps its tag.
        sViewsWithIds.put(R.id.comment_icon, 7);
    }
    // views
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.ImageView commentIconView;
    public final android.widget.TextView replyCountView;
    public final android.widget.LinearLayout replyLayout;
    public final android.widget.TextView messageView;
    private final android.widget.TextView dateView;
    public final android.widget.TextView userView;
    public final android.widget.ImageView avatarView;
    // variables
    private ItemPresenter appInfo;
    private View.OnClickListener clickListener;
    private FeedReply feedReply;

    public AlbumFeedBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable slots are used, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // 8 is the number of views mapped into the bindings array, indexes 0 to 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.commentIconView = (android.widget.ImageView) bindings[7];
        this.replyCountView = (android.widget.TextView) bindings[5];
        this.replyCountView.setTag(null);
        this.replyLayout = (android.widget.LinearLayout) bindings[4];
        this.replyLayout.setTag(null);
        this.messageView = (android.widget.TextView) bindings[6];
        this.messageView.setTag(null);
        this.dateView = (android.widget.TextView) bindings[3];
        this.dateView.setTag(null);
        this.userView = (android.widget.TextView) bindings[2];
        this.userView.setTag(null);
        this.avatarView = (android.widget.ImageView) bindings[1];
        this.avatarView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate bit, present in all three masks 0xa, 0xc and 0xd, so a
                // full rebind refreshes every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock so that bits set during binding
            // survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.braritro.market.app.ItemPresenter appInfo = this.appInfo;
        java.lang.String feedReplyUserAvatar = null;
        long feedReplyDateLine = 0;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String message = null;
        java.lang.String strfeedReplyReplyNum = null;
        boolean feedReplyReplyNum = false;
        int feedReplyReplyNumGONE = 0;
        com.braritro.market.model.FeedReply feedReply = this.feedReply;
        int feedReplyReplyNumInt0 = 0;
        // 0xd covers appInfo, feedReply and the invalidate bit; a change to clickListener alone
        // (0x2) skips all the reads below.
        if ((dirtyFlags & 0xdL) != 0) {


            if ((dirtyFlags & 0xcL) != 0) {
                // With a null feedReply, the defaults stay in place: replyNum 0, dateLine 0,
                // message null.
                if(feedReply != null) {
                    // read feedReply.replyNum
                    feedReplyReplyNumInt0 = feedReply.getReplyNum();
                    // read feedReply.dateLine
                    feedReplyDateLine = feedReply.getDateLine();
                    // read feedReply.message
                    message = feedReply.getMessage();
                }

                if((dirtyFlags & 0xcL) != 0) {

                        // read feedReply.replyNum > 0
                        feedReplyReplyNum = (feedReplyReplyNumInt0) > (0);
                }
                if((dirtyFlags & 0xcL) != 0) {

                        // read "" + feedReply.replyNum
                        strfeedReplyReplyNum = ("" + (feedReplyReplyNumInt0));
                    if(feedReplyReplyNum) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read feedReply.replyNum > 0 ? View.VISIBLE : View.GONE
                    feedReplyReplyNumGONE = ((feedReplyReplyNum) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


            // The avatar URL is also re-read when only appInfo changes, because loadImage needs
            // both the URL and the presenter together.
            if ((dirtyFlags & 0xdL) != 0) {
                if(feedReply != null) {
                    // read feedReply.userAvatar
                    feedReplyUserAvatar = feedReply.getUserAvatar();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {

            // One listener is attached to the row, the reply area and the avatar, and it is
            // refreshed when clickListener changes or on a full rebind (mask 0xa).
            com.braritro.market.binding.ClickBindingAdapter.setOnClickListener(this.rootLayout, clickListener, (java.lang.Boolean) null);
            com.braritro.market.binding.ClickBindingAdapter.setOnClickListener(this.replyLayout, clickListener, (java.lang.Boolean) null);
            com.braritro.market.binding.ClickBindingAdapter.setOnClickListener(this.avatarView, clickListener, (java.lang.Boolean) null);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Hides the count whenever replyNum is not positive, so the text "0" is set but never
            // shown.
            this.replyCountView.setVisibility(feedReplyReplyNumGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.replyCountView, strfeedReplyReplyNum);
            // The message is rendered as HTML with no image getter, so the adapter receives null
            // for every option except the text.
            com.braritro.market.binding.TextBindingAdapter.setHtmlText(this.messageView, message, (java.lang.Integer) null, (java.lang.String) null, false, (android.text.Html.ImageGetter) null);
            // setTime receives the raw dateLine value, which is 0 when feedReply is null.
            com.braritro.market.binding.TextBindingAdapter.setTime(this.dateView, feedReplyDateLine);
            // The adapter gets the whole FeedReply rather than a single string.
            com.braritro.market.binding.TextBindingAdapter.setUser(this.userView, feedReply, (java.lang.Boolean) null);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Loads the avatar URL with a 64dp placeholder resource and passes appInfo as the
            // presenter; every other option is null or 0.
            com.braritro.market.binding.ImageBindingAdapter.loadImage(this.mBindingComponent, this.avatarView, feedReplyUserAvatar, (android.graphics.drawable.Drawable) null, R.drawable.ic_image_placeholder_64dp, 0, (java.lang.Boolean) null, (java.lang.Boolean) null, (java.lang.Boolean) null, (java.lang.Boolean) null, (java.lang.Boolean) null, (java.lang.String) null, (com.braritro.market.app.ImageLoadListener) null, appInfo, (com.braritro.market.app.ImageCallback) null, (java.lang.Boolean) null, (java.lang.Boolean) null, (java.lang.Boolean) null, (android.view.View.OnClickListener) null);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appInfo
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): feedReply
        flag 3 (0x8L): null
        flag 4 (0x10L): feedReply.replyNum > 0 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): feedReply.replyNum > 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
    public static AlbumFeedBaseBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for the item_album_feed_base layout is accepted; any other tag throws
        // a RuntimeException.
        if (!"layout/item_album_feed_base_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AlbumFeedBaseBinding(bindingComponent, view);
    }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  // Returns false for every id, so no variable can be set through this generic path.
  return false;
 }
}
