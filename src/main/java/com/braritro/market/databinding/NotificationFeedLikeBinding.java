/*
 * Binds a notification row about a like from a Feed, a click listener and an ItemPresenter, using
 * bits 4, 2 and 1 of mDirtyFlags, plus 8 for a full refresh. executeBindings reads the feed, then
 * picks the picture for avatarView through a fallback chain: the square thumbnail, else the feed's
 * tpic, else the author's avatar. It makes that choice with extra local bits (128 for no
 * thumbnail, 32 for no tpic) ORed into the snapshot, and these never go back into mDirtyFlags.
 * thumbImage shows the liker's avatar and is the only image that gets the presenter.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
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

public class NotificationFeedLikeBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // text_view is found by its id and has no bound values, so it keeps its tag.
        sViewsWithIds.put(R.id.text_view, 8);
    }

    private final ImageView avatarView;

    public final LinearLayout root;
    public final LinearLayout likeContainer;
    public final TextView messageView;
    private final TextView timeView;
    private final TextView nameView;
    public final TextView textView;
    public final ImageView thumbImage;
    public final TextView likeUserNameView;

    private long mDirtyFlags = -1L;

    private ItemPresenter presenter;
    private View.OnClickListener clickListener;
    private Feed feed;

    public NotificationFeedLikeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the id-matched text view is at 8, and the others are located by tag and
        // cleared below.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.likeContainer = (LinearLayout) bindings[4];
        this.likeContainer.setTag(null);
        this.messageView = (TextView) bindings[7];
        this.messageView.setTag(null);
        this.timeView = (TextView) bindings[3];
        this.timeView.setTag(null);
        this.avatarView = (ImageView) bindings[5];
        this.avatarView.setTag(null);
        this.nameView = (TextView) bindings[6];
        this.nameView.setTag(null);
        this.textView = (TextView) bindings[8];
        this.thumbImage = (ImageView) bindings[1];
        this.thumbImage.setTag(null);
        this.likeUserNameView = (TextView) bindings[2];
        this.likeUserNameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is inside every mask tested (13, 12, 10), so every view refreshes.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    public void setPresenter(ItemPresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    public void setFeed(Feed feed) {
        this.feed = feed;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    /**
     * Returns the last feed passed to setFeed, even before the views are rebound.
     */
    public Feed getFeed() {
        return feed;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean thumbSquarePicEmpty = false;
        boolean tpicEmpty = false;
        long feedLikeTime = 0;
        String feedUserName = null;
        String atUserName = null;
        String feedMessage = null;
        String feedThumbSquarePic = null;
        String feedLikeUserName = null;
        String feedLikeAvatar = null;
        String feedTpic = null;
        String fallbackPic = null;
        String thumbPic = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ItemPresenter presenter = this.presenter;
        View.OnClickListener clickListener = this.clickListener;
        Feed feed = this.feed;
        if ((dirtyFlags & 13) != 0) {
            // 12 combines the feed and full-refresh bits; a presenter-only change (bit 1) skips
            // these reads and leaves thumbSquarePicEmpty false.
            if ((dirtyFlags & 12) != 0) {
                if (feed != null) {
                    feedUserName = feed.getUserName();
                    feedMessage = feed.getMessage();
                    feedThumbSquarePic = feed.getThumbSquarePic();
                    feedLikeUserName = feed.getLikeUserName();
                    feedLikeTime = feed.getLikeTime();
                }
                // nameView shows the author's name with a leading @.
                atUserName = "@" + feedUserName;
                // TextUtils.isEmpty treats null and zero-length text alike, so a missing feed also
                // counts as having no thumbnail.
                thumbSquarePicEmpty = TextUtils.isEmpty(feedThumbSquarePic);
                if ((dirtyFlags & 12) != 0) {
                    if (thumbSquarePicEmpty) {
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 64;
                    }
                }
            }
            // Read whenever bit 1, 4 or 8 is set, since the liker's avatar is reloaded along with
            // the presenter.
            if (feed != null) {
                feedLikeAvatar = feed.getLikeAvatar();
            }
        }
        // Bit 128 is set only when the thumbnail is empty, so tpic is read only in that case.
        if ((dirtyFlags & 128) != 0) {
            if (feed != null) {
                feedTpic = feed.getTpic();
            }
            tpicEmpty = TextUtils.isEmpty(feedTpic);
            if ((dirtyFlags & 128) != 0) {
                if (tpicEmpty) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
        }
        // Bit 32 (no tpic either) selects the author's avatar as the last fallback.
        if ((dirtyFlags & 32) != 0 && feed != null) {
            fallbackPic = feed.getUserAvatar();
        }
        // Without a square thumbnail, fall back to the feed's tpic, then to the author's avatar
        if ((dirtyFlags & 128) != 0) {
            // A non-empty tpic replaces the avatar chosen above.
            if (!tpicEmpty) {
                fallbackPic = feedTpic;
            }
        } else {
            // Without bit 128 the thumbnail is present or was not re-read, so no fallback is kept.
            fallbackPic = null;
        }
        if ((dirtyFlags & 12) != 0) {
            // Example: with an empty thumbnail and tpic P, thumbPic is P; with both empty, it is
            // the author's avatar; with thumbnail T, it is T whatever else is set.
            thumbPic = thumbSquarePicEmpty ? fallbackPic : feedThumbSquarePic;
        }
        // 10 combines the click-listener and full-refresh bits; one listener serves both the like
        // container and the thumbnail, so the handler has to branch on the view.
        if ((dirtyFlags & 10) != 0) {
            ClickBindingAdapter.setOnClickListener(this.likeContainer, clickListener, (Boolean) null);
            ClickBindingAdapter.setOnClickListener(this.thumbImage, clickListener, (Boolean) null);
        }
        // All feed-derived text and avatarView's picture update together; avatarView's loadImage
        // gets no presenter and a true in the sixteenth argument.
        if ((dirtyFlags & 12) != 0) {
            TextBindingAdapter.setHtmlText(this.messageView, feedMessage, (Integer) null, "textColorSecondary", (Boolean) null, (Html.ImageGetter) null);
            // The like time is boxed for setTime, and it stays 0 when there is no feed.
            TextBindingAdapter.setTime(this.timeView, Long.valueOf(feedLikeTime));
            ImageBindingAdapter.loadImage(mBindingComponent, this.avatarView, thumbPic, (Drawable) null, R.drawable.ic_image_placeholder_64dp, 0, (Boolean) null, (Boolean) null, (Boolean) null, (Boolean) null, (Boolean) null, (String) null, (ImageLoadListener) null, (ItemPresenter) null, (ImageCallback) null, true, (Boolean) null, (Boolean) null, (View.OnClickListener) null);
            TextViewBindingAdapter.setText(this.nameView, atUserName);
            TextViewBindingAdapter.setText(this.likeUserNameView, feedLikeUserName);
        }
        // thumbImage shows the liker's avatar with the placeholder and the presenter, so it
        // reloads both on feed changes and on presenter-only changes.
        if ((dirtyFlags & 13) != 0) {
            ImageBindingAdapter.loadImage(mBindingComponent, this.thumbImage, feedLikeAvatar, (Drawable) null, R.drawable.ic_image_placeholder_64dp, 0, (Boolean) null, (Boolean) null, (Boolean) null, (Boolean) null, (Boolean) null, (String) null, (ImageLoadListener) null, presenter, (ImageCallback) null, (Boolean) null, (Boolean) null, (Boolean) null, (View.OnClickListener) null);
        }
    }

    public static NotificationFeedLikeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's name is bound; any other view throws.
        if ("layout/item_notification_feed_like_0".equals(view.getTag())) {
            return new NotificationFeedLikeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 98 leads to setFeed here, the same id that setFeed passes to notifyPropertyChanged.
        switch (variableId) {
            case 152:
                setPresenter((ItemPresenter) variable);
                return true;
            case 31:
                setClickListener((View.OnClickListener) variable);
                return true;
            case 98:
                setFeed((Feed) variable);
                return true;
        }
        return false;
    }
}
