/*
 * Binds one reply-like notification row. It fills text views and two image views from a FeedReply,
 * an image presenter and a click listener held in fields. A change is recorded as a bit in
 * dirtyFlags under the object lock. executeBindings() later snapshots and clears those bits,
 * derives display strings and an image URL, and then writes only the view groups whose masks
 * match. The full-rebind bit 0x8 is included in each of the masks 0xd, 0xc and 0xa, so
 * invalidateAll() refreshes every group. bind() checks the root view's layout tag before the
 * constructor maps the views.
 */
package com.braritro.market.databinding;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.binding.ClickBindingAdapter;
import com.braritro.market.binding.ImageBindingAdapter;
import com.braritro.market.binding.TextBindingAdapter;
import com.braritro.market.model.FeedReply;

public class FeedReplyLikeBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Registers text_view at slot 8, so mapBindings finds that view by its id rather than by a
        // binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_view, 8);
    }


    private com.braritro.market.app.ItemPresenter imageOptions;
    private View.OnClickListener clickListener;
    private FeedReply feedReply;

    // views
    public final LinearLayout container;
    public final LinearLayout likeContainer;
    public final TextView message;
    public final TextView textView;
    private final TextView time;
    private final ImageView avatar;
    private final TextView mention;

    public final ImageView likeAvatar;
    public final TextView likeUserName;
    // dirty bits: 0x1 imageOptions, 0x2 clickListener, 0x4 feedReply, 0x8 rebind everything
    private long dirtyFlags = -1;

    /**
     * After construction only the rebind-everything bit 0x8 is pending, because invalidateAll()
     * overwrites the initial -1.
     */
    public FeedReplyLikeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills a nine-slot array indexed by the layout's binding indices, with slot 0 as the root
        // container; each view located by tag then has that tag cleared with setTag(null).
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.likeContainer = (LinearLayout) bindings[4];
        this.likeContainer.setTag(null);
        this.message = (TextView) bindings[7];
        this.message.setTag(null);
        this.time = (TextView) bindings[3];
        this.time.setTag(null);
        this.avatar = (ImageView) bindings[5];
        this.avatar.setTag(null);
        this.mention = (TextView) bindings[6];
        this.mention.setTag(null);
        // textView is located through sViewsWithIds by id, so it has no binding tag to clear.
        this.textView = (TextView) bindings[8];
        this.likeAvatar = (ImageView) bindings[1];
        this.likeAvatar.setTag(null);
        this.likeUserName = (TextView) bindings[2];
        this.likeUserName.setTag(null);
        // Stores this binding on the root view before invalidateAll() schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits are replaced by the single bit that
            // already covers every group.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock the setters and executeBindings() use; nonzero means bits
            // are waiting to be consumed.
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding passes 0 observed fields to super, so no field change ever marks it dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a bit set while this pass runs is kept for
            // the next pass instead of being erased.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String feedReplyLikeAvatar = null;
        String feedReplyUserName = null;
        String feedReplyMessage = null;
        String feedReplyLikeUserName = null;
        String feedReplyUserNameMsg = null;
        String feedReplyPic = null;
        com.braritro.market.app.ItemPresenter imageOptions = this.imageOptions;
        View.OnClickListener clickListener = this.clickListener;
        FeedReply feedReply = this.feedReply;
        boolean feedReplyPicEmpty = false;
        String feedReplyUserAvatar = null;
        long feedReplyLikeTime = 0;
        String imgUrl = null;
        // 0xd is imageOptions, feedReply or full rebind, which are all the inputs of the
        // likeAvatar image read in this block.
        if ((dirtyFlags & 0xdL) != 0) {


            if ((dirtyFlags & 0xcL) != 0) {

                // With a null feedReply every value keeps its default: null strings and a like
                // time of 0.
                if (feedReply != null) {
                    // read feedReply.userName
                    feedReplyUserName = feedReply.getUserName();
                    // read feedReply.message
                    feedReplyMessage = feedReply.getMessage();
                    // read feedReply.likeUserName
                    feedReplyLikeUserName = feedReply.getLikeUserName();
                    // read feedReply.pic
                    feedReplyPic = feedReply.getPic();
                    // read feedReply.likeTime
                    feedReplyLikeTime = feedReply.getLikeTime();
                }


                // read "@" + feedReply.userName
                feedReplyUserNameMsg = "@" + feedReplyUserName;
                // read TextUtils.isEmpty(feedReply.pic)
                feedReplyPicEmpty = TextUtils.isEmpty(feedReplyPic);
                if ((dirtyFlags & 0xcL) != 0) {
                    if (feedReplyPicEmpty) {
                        // 0x20 is set only in the local copy, to tell the userAvatar block later
                        // in this same pass to run; this must happen before that block.
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
            }

            if (feedReply != null) {
                // read feedReply.likeAvatar
                feedReplyLikeAvatar = feedReply.getLikeAvatar();
            }

        }
        // userAvatar is fetched only when pic was empty, that is, only when it will be shown.
        if ((dirtyFlags & 0x20L) != 0) {

            if (feedReply != null) {
                // read feedReply.userAvatar
                feedReplyUserAvatar = feedReply.getUserAvatar();
            }
        }

        // Example: pic "" sets 0x20, userAvatar is read and becomes imgUrl; pic "a.jpg" leaves
        // 0x20 clear and imgUrl is "a.jpg".
        if ((dirtyFlags & 0xcL) != 0) {

            if (feedReplyPicEmpty) {
                imgUrl = feedReplyUserAvatar;
            } else {
                imgUrl = feedReplyPic;
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The same listener goes on likeContainer and likeAvatar, so one handler serves both
            // views.
            ClickBindingAdapter.setOnClickListener(this.likeContainer, clickListener, (Boolean) null);
            ClickBindingAdapter.setOnClickListener(this.likeAvatar, clickListener, (Boolean) null);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // message is rendered as HTML with the theme attribute textColorSecondary; time
            // receives the raw likeTime value for TextBindingAdapter.setTime to format.
            TextBindingAdapter.setHtmlText(this.message, feedReplyMessage, (Integer) null, "textColorSecondary", (Boolean) null, (Html.ImageGetter) null);
            TextBindingAdapter.setTime(this.time, feedReplyLikeTime);
            // avatar loads imgUrl with the 64dp placeholder and a null presenter, while likeAvatar
            // below is loaded with imageOptions.
            ImageBindingAdapter.loadImage(mBindingComponent, this.avatar, imgUrl, (Drawable) null, R.drawable.ic_image_placeholder_64dp, 0, (Boolean) null, (Boolean) null, (Boolean) null, (Boolean) null, (Boolean) null, (String) null, (com.braritro.market.app.ImageLoadListener) null, (com.braritro.market.app.ItemPresenter) null, (com.braritro.market.app.ImageCallback) null, (Boolean) true, (Boolean) null, (Boolean) null, (View.OnClickListener) null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mention, feedReplyUserNameMsg);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.likeUserName, feedReplyLikeUserName);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Gated by 0xd rather than 0xc because likeAvatar depends on imageOptions as well as
            // feedReply.
            ImageBindingAdapter.loadImage(mBindingComponent, this.likeAvatar, feedReplyLikeAvatar, (Drawable) null, R.drawable.ic_image_placeholder_64dp, 0, (Boolean) null, (Boolean) null, (Boolean) null, (Boolean) null, (Boolean) null, (String) null, (com.braritro.market.app.ImageLoadListener) null, imageOptions, (com.braritro.market.app.ImageCallback) null, (Boolean) null, (Boolean) null, (Boolean) null, (View.OnClickListener) null);
        }
    }

    public static FeedReplyLikeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException for a view inflated from any other layout; a null tag also fails
        // the equals test.
        if (! "layout/item_notification_feedreply_like_0".equals(view.getTag())){
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FeedReplyLikeBinding(bindingComponent, view);

    }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  // Returns false for every id, so generic setVariable calls assign none of this binding's fields.
  return false;
 }
}
