/*
 * Binds a discovery feed card. A Feed supplies the title, message, extra info, date, user name and
 * pictures, while an included resize-image layout shows a separately set picture URL and overlay
 * text. Five setters store the presenter, picture URL, click listener, feed and overlay text, each
 * ORing its own dirty bit and requesting a rebind. executeBindings takes the mask, derives texts
 * and visibilities only for dirty inputs, writes them to the views, and then runs the included
 * binding's own pass. invalidateAll and hasPendingBindings also reach into the included binding,
 * so both layouts refresh and report pending work together.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.app.ItemPresenter;
import com.braritro.market.binding.ClickBindingAdapter;
import com.braritro.market.binding.ColorBindingAdapter;
import com.braritro.market.binding.ImageBindingAdapter;
import com.braritro.market.binding.TextBindingAdapter;
import com.braritro.market.model.Feed;
import com.braritro.market.util.FeedUtils;
import com.braritro.market.widget.AutoMeasureRecyclerView;
import com.braritro.market.widget.FeedActionView;

public class ItemDiscoveryViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The picture container in slot 8 holds the included layout, whose binding lands in slot
        // 12, out of 14 slots in total.
        includes = new ViewDataBinding.IncludedLayouts(14);
        includes.setIncludes(8
                , new String[]{"item_feed_resize_imge"}
                , new int[]{12}
                , new int[]{R.layout.item_feed_resize_imge});
        sViewsWithIds = new SparseIntArray();
        // The grid view is only located by id into slot 13 and is never written by this binding.
        sViewsWithIds.put(R.id.grid_view, 13);
    }

    public final FeedActionView actionView;
    public final Button seeMoreButton;
    public final TextView messageView;
    public final TextView extraInfoView;
    private final LinearLayout container;
    public final ItemFeedResizeImageBinding resizeImage;
    public final AutoMeasureRecyclerView gridView;
    public final ImageView picView;
    private final FrameLayout picContainer;
    public final ImageView moreIcon;
    public final TextView userNameView;
    public final TextView dateView;
    public final TextView titleView;
    public final ImageView feedPicView;
    private ItemPresenter presenter;
    private String picUrl;
    private View.OnClickListener clickListener;
    private Feed feed;
    private String overlayText;
    /**
     * 0x1 marks included-binding changes. 0x2, 0x4, 0x8, 0x10 and 0x20 mark presenter, picture
     * URL, click listener, feed and overlay text. 0x40 marks a full refresh.
     */
    private long dirtyFlags = -1;

    public ItemDiscoveryViewBinding(DataBindingComponent bindingComponent, View root) {
        // The single observed local field is the included binding, so its changes arrive in
        // onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, includes
                , sViewsWithIds);
        this.seeMoreButton = (Button) bindings[5];
        this.seeMoreButton.setTag(null);
        this.messageView = (TextView) bindings[7];
        this.messageView.setTag(null);
        this.actionView = (FeedActionView) bindings[11];
        this.actionView.setTag(null);
        this.extraInfoView = (TextView) bindings[4];
        this.extraInfoView.setTag(null);
        this.gridView = (AutoMeasureRecyclerView) bindings[13];
        this.picView = (ImageView) bindings[1];
        this.picView.setTag(null);
        this.resizeImage = (ItemFeedResizeImageBinding) bindings[12];
        // Links the included binding to this one so it is driven from this binding's passes.
        setContainedBinding(this.resizeImage);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.picContainer = (FrameLayout) bindings[8];
        this.picContainer.setTag(null);
        this.moreIcon = (ImageView) bindings[6];
        this.moreIcon.setTag(null);
        this.userNameView = (TextView) bindings[10];
        this.userNameView.setTag(null);
        this.dateView = (TextView) bindings[3];
        this.dateView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.feedPicView = (ImageView) bindings[9];
        this.feedPicView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is part of every input mask tested in executeBindings (0x76, 0x50, 0x74, 0x52,
            // 0x48, 0x54, 0x70), so the first pass writes all bound views.
            dirtyFlags = 0x40L;
        }
        // The included layout keeps its own dirty mask, so it must be invalidated separately.
        resizeImage.invalidateAll();
        requestRebind();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (resizeImage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setPresenter(ItemPresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    public void setFeed(Feed feed) {
        // Setters store plain values without observing them, so later edits inside the same Feed
        // object show up only when setFeed is called again.
        this.feed = feed;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    public Feed getFeed() {
        return feed;
    }

    public void setOverlayText(String overlayText) {
        this.overlayText = overlayText;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the included binding's registration is observed. Other field ids report no change.
        switch (localFieldId) {
            case 0:
                return onResizeImageChanged((ItemFeedResizeImageBinding) object, fieldId);
        }
        return false;
    }

    private boolean onResizeImageChanged(ItemFeedResizeImageBinding ResizeImage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Feed-derived values default to null or 0, which is what gets written when the feed is
        // null.
        String extraTitle = null;
        long dateLine = 0L;
        String extraPic = null;
        String userName = null;
        String message = null;
        String extraInfo = null;
        ItemPresenter presenter = this.presenter;
        String picUrl = this.picUrl;
        View.OnClickListener clickListener = this.clickListener;
        Feed feed = this.feed;
        String overlayText = this.overlayText;
        int extraInfoVisibility;
        int userVisibility;
        int seeMoreVisibility;
        int picContainerVisibility;
        String seeMoreText;
        boolean picEmpty;
        String userAvatar;
        // 0x76 covers presenter, picture URL, feed, overlay text and full refresh. The click
        // listener's 0x8 is left out because it needs no derived value.
        if ((dirtyFlags & 0x76L) != 0) {
            // 0x50 means the feed changed or everything is being refreshed. Only then are the
            // feed's fields and the visibilities they drive recomputed.
            if ((dirtyFlags & 0x50L) != 0) {
                String tinfo;
                boolean includedDiscoveryFeed;
                String feedType;
                if (feed != null) {
                    extraTitle = feed.getExtraTitle();
                    dateLine = feed.getDateLine();
                    extraPic = feed.getExtraPic();
                    userName = feed.getUserName();
                    tinfo = feed.getTinfo();
                    message = feed.getMessage();
                    extraInfo = feed.getExtraInfo();
                    includedDiscoveryFeed = feed.isIncludedDiscoveryFeed();
                    feedType = feed.getFeedType();
                } else {
                    feedType = null;
                    includedDiscoveryFeed = false;
                    tinfo = null;
                }
                if ((dirtyFlags & 0x50L) != 0) {
                    if (includedDiscoveryFeed) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // Extra-info visibility follows the tinfo field, not the extraInfo text that is
                // shown: a null or empty tinfo makes the view GONE.
                boolean tinfoEmpty = TextUtils.isEmpty(tinfo);
                // The button label switches on isIncludedDiscoveryFeed. A null feed counts as not
                // included and gets the see-more string.
                seeMoreText = includedDiscoveryFeed ? seeMoreButton.getResources().getString(R.string.str_feed_discovery_card_included)
                        : seeMoreButton.getResources().getString(R.string.str_feed_discovery_see_more);
                // A discovery-type feed shows the user name and avatar and the see-more button.
                // Otherwise the name and avatar become INVISIBLE and the button GONE.
                boolean discoveryType = FeedUtils.isDiscoveryType(feedType);
                if ((dirtyFlags & 0x50L) != 0) {
                    if (tinfoEmpty) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x50L) != 0) {
                    if (discoveryType) {
                        dirtyFlags |= 0x40000L | 0x100000L;
                    } else {
                        dirtyFlags |= 0x20000L | 0x80000L;
                    }
                }
                userVisibility = discoveryType ? View.VISIBLE : View.INVISIBLE;
                extraInfoVisibility = tinfoEmpty ? View.GONE : View.VISIBLE;
                seeMoreVisibility = discoveryType ? View.VISIBLE : View.GONE;
            } else {
                userVisibility = 0;
                seeMoreVisibility = 0;
                extraInfoVisibility = 0;
                seeMoreText = null;
            }
            if ((dirtyFlags & 0x74L) != 0) {
                // A null feed or an empty picture counts as empty.
                picEmpty = TextUtils.isEmpty(feed != null ? feed.getPic() : null);
                if ((dirtyFlags & 0x50L) != 0) {
                    if (picEmpty) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x74L) != 0) {
                    if (picEmpty) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x50L) != 0) {
                    // The picture container is shown or hidden only on feed or full-refresh
                    // passes. On a URL-only pass the stale 0 is never written, because its write
                    // is also gated by 0x50.
                    picContainerVisibility = picEmpty ? View.GONE : View.VISIBLE;
                } else {
                    picContainerVisibility = 0;
                }
            } else {
                picEmpty = false;
                picContainerVisibility = 0;
            }
            if ((dirtyFlags & 0x52L) != 0 && feed != null) {
                userAvatar = feed.getUserAvatar();
            } else {
                userAvatar = null;
            }
        } else {
            userVisibility = 0;
            picContainerVisibility = 0;
            userAvatar = null;
            seeMoreVisibility = 0;
            extraInfoVisibility = 0;
            picEmpty = false;
            seeMoreText = null;
        }
        // the included image gets no url or overlay when the feed has no picture or forwards another feed
        boolean hideResizeImage;
        // 0x8000 was set just above only when the feed has a picture. In that case a non-null
        // source feed hides the included image.
        if ((dirtyFlags & 0x8000L) != 0) {
            hideResizeImage = (feed != null ? feed.getSourceFeed() : null) != null;
        } else {
            hideResizeImage = false;
        }
        // No picture always hides it. Example: a feed with a picture and a source feed sets
        // 0x8000, and hideResizeImage becomes true.
        if ((dirtyFlags & 0x74L) != 0) {
            if (picEmpty) {
                hideResizeImage = true;
            }
            if ((dirtyFlags & 0x54L) != 0) {
                if (hideResizeImage) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (hideResizeImage) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
        } else {
            hideResizeImage = false;
        }
        // Example: setPicUrl alone sets 0x4, and 0x4 & 0x54 != 0, so the URL is pushed. If the
        // current feed has no picture or has a source feed, null is pushed instead.
        String resizePicUrl = (dirtyFlags & 0x54L) != 0 ? (hideResizeImage ? null : picUrl) : null;
        String resizeOverlayText = (dirtyFlags & 0x70L) != 0 ? (hideResizeImage ? null : overlayText) : null;

        if ((dirtyFlags & 0x40L) != 0) {
            // The see-more text takes the theme's colorAccent attribute, applied only on a full
            // refresh.
            ColorBindingAdapter.setTextColor(this.seeMoreButton, "colorAccent");
        }
        // Every feed-driven view is rewritten together whenever the feed bit or the full-refresh
        // bit is set.
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(this.seeMoreButton, seeMoreText);
            this.seeMoreButton.setVisibility(seeMoreVisibility);
            TextBindingAdapter.setRichText(this.messageView, message, null, null, null, null);
            ClickBindingAdapter.setFeed(this.actionView, feed);
            TextViewBindingAdapter.setText(this.extraInfoView, extraInfo);
            this.extraInfoView.setVisibility(extraInfoVisibility);
            // The extra picture loads with a placeholder and a true flag, leaving the other loader
            // options null or 0.
            ImageBindingAdapter.loadImage(this.mBindingComponent, this.picView, extraPic, null, R.drawable.ic_image_placeholder_64dp, 0, null, null, null, null, null, null, null, null, null, true, null, null, null);
            this.picContainer.setVisibility(picContainerVisibility);
            TextViewBindingAdapter.setText(this.userNameView, userName);
            this.userNameView.setVisibility(userVisibility);
            TextBindingAdapter.setTime(this.dateView, dateLine);
            TextViewBindingAdapter.setText(this.titleView, extraTitle);
            // The user avatar view shares the user name's visibility, so both follow the feed
            // type.
            this.feedPicView.setVisibility(userVisibility);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // One listener goes to six targets, including the included binding, and is replaced on
            // every target whenever it changes.
            ClickBindingAdapter.setOnClickListener(this.seeMoreButton, clickListener, null);
            ClickBindingAdapter.setOnClickListener(this.extraInfoView, clickListener, null);
            ClickBindingAdapter.setOnClickListener(this.picView, clickListener, null);
            this.resizeImage.setClickListener(clickListener);
            ClickBindingAdapter.setOnClickListener(this.moreIcon, clickListener, null);
            ClickBindingAdapter.setOnClickListener(this.feedPicView, clickListener, null);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            this.resizeImage.setImageUrl(resizePicUrl);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.resizeImage.setTitleText(resizeOverlayText);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            // The user avatar is reloaded when the presenter, the feed or a full refresh is dirty,
            // and it passes the presenter and a placeholder to the loader.
            ImageBindingAdapter.loadImage(this.mBindingComponent, this.feedPicView, userAvatar, null, R.drawable.ic_image_placeholder_64dp, 0, null, null, null, null, null, null, null, presenter, null, null, null, null, null);
        }
        // Runs the included binding last, so the URL, overlay and listener just set on it are
        // applied in this same pass.
        executeBindingsOn(this.resizeImage);
    }


    public static ItemDiscoveryViewBinding bind(View view, DataBindingComponent componentTmp) {
        // Only a root tagged with this layout's name can be bound. Any other tag throws.
        if (!"layout/item_discovery_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDiscoveryViewBinding(componentTmp, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each id matches the one its setter announces through notifyPropertyChanged. An unknown
        // id returns false and changes nothing.
        switch (variableId) {
            case 152:
                setPresenter((ItemPresenter) variable);
                return true;
            case 64:
                setPicUrl((String) variable);
                return true;
            case 31:
                setClickListener((View.OnClickListener) variable);
                return true;
            case 98:
                setFeed((Feed) variable);
                return true;
            case 142:
                setOverlayText((String) variable);
                return true;
        }
        return false;
    }
}
