/*
 * Binds a Feed, a click listener and an ItemPresenter to a feed row: avatar, user name, date,
 * device title, info line, message, from-type label, action view and a spam block with reason and
 * content. Each setter stores its value, ORs its own dirty bit, notifies its property id and
 * requests a rebind. executeBindings later swaps out the flags under the lock and uses masks to
 * redo only the affected work. Feed text, visibility and the action view rebind on 0xc, the click
 * listeners on 0xa, and the avatar on 0xd, since its load also takes the presenter. Extra bits set
 * during the pass record which branch each condition took and gate the values that only one branch
 * reads.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.app.ItemPresenter;
import com.braritro.market.binding.ClickBindingAdapter;
import com.braritro.market.binding.ImageBindingAdapter;
import com.braritro.market.binding.TextBindingAdapter;
import com.braritro.market.model.Feed;
import com.braritro.market.widget.FeedActionView;

public class FeedViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView deviceTitleView;
    public final FrameLayout extraPartContainer;
    public final FrameLayout extraSourceContainer;
    public final FeedActionView actionView;
    public final TextView infoView;
    public final LinearLayout headerBottomLayout;
    private final LinearLayout rootLayout;
    private final RelativeLayout spamLayout;
    private final TextView spamContentView;
    private final TextView fromTypeView;
    public final ImageView imageView;
    public final TextView userNameView;
    public final TextView messageView;
    public final TextView textView1;
    public final TextView spamReasonView;
    public final TextView textView3;
    public final TextView dateView;
    public final ImageView avatarView;

    private ItemPresenter fragment;
    private View.OnClickListener clickListener;
    private Feed mFeed;
    // dirty bits: 0x1 fragment, 0x2 click listener, 0x4 feed, 0x8 invalidate all
    private long mDirtyFlags = -1L;

    static {
        // These views carry no binding expression, so mapBindings places them by id in slots 13 to
        // 17, after the root and tagged views in slots 0 to 12.
        sViewsWithIds.put(R.id.extra_source_container, 13);
        sViewsWithIds.put(R.id.extra_part_container, 14);
        sViewsWithIds.put(R.id.header_bottom_layout, 15);
        sViewsWithIds.put(R.id.textview1, 16);
        sViewsWithIds.put(R.id.textview3, 17);
    }

    public FeedViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 18 slots: the views filled from binding tags get their tag cleared below, while the five
        // id-mapped ones keep theirs.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.deviceTitleView = (TextView) bindings[5];
        this.deviceTitleView.setTag(null);
        this.extraPartContainer = (FrameLayout) bindings[14];
        this.extraSourceContainer = (FrameLayout) bindings[13];
        this.actionView = (FeedActionView) bindings[9];
        this.actionView.setTag(null);
        this.infoView = (TextView) bindings[4];
        this.infoView.setTag(null);
        this.headerBottomLayout = (LinearLayout) bindings[15];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.spamLayout = (RelativeLayout) bindings[10];
        this.spamLayout.setTag(null);
        this.spamContentView = (TextView) bindings[12];
        this.spamContentView.setTag(null);
        this.fromTypeView = (TextView) bindings[8];
        this.fromTypeView.setTag(null);
        this.imageView = (ImageView) bindings[6];
        this.imageView.setTag(null);
        this.userNameView = (TextView) bindings[2];
        this.userNameView.setTag(null);
        this.messageView = (TextView) bindings[7];
        this.messageView.setTag(null);
        this.textView1 = (TextView) bindings[16];
        this.spamReasonView = (TextView) bindings[11];
        this.spamReasonView.setTag(null);
        this.textView3 = (TextView) bindings[17];
        this.dateView = (TextView) bindings[3];
        this.dateView.setTag(null);
        this.avatarView = (ImageView) bindings[1];
        this.avatarView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone satisfies every mask used in executeBindings (0xc, 0xa and 0xd), so the
            // whole row is rebound.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setFragment(ItemPresenter Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 152, 31 and 98 are the variable ids for fragment, click listener and feed, matching the
        // cases in setVariable.
        notifyPropertyChanged(152);
        super.requestRebind();
    }

    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    public void setFeed(Feed Feed) {
        this.mFeed = Feed;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    public Feed getFeed() {
        return this.mFeed;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every view in this pass is bound from the same feed reference.
        Feed feed = mFeed;
        long feedDateLine = 0;
        String feedFeedFromType = null;
        String feedUserName = null;
        String feedMessage = null;
        String feedInfoHtml = null;
        String feedSpamContent = null;
        String feedSpamReason = null;
        String feedDeviceTitle = null;
        String feedUserAvatar = null;
        boolean feedShowFromView = false;
        boolean feedInfoHtmlIsNotNull = false;
        boolean feedIsFeedFromTypeIsEmpty = false;
        boolean feedIsDeviceTitleIsEmpty = false;
        boolean feedIsSpamReasonEmpty = false;
        int feedIsDeviceTitleIsEmptyViewGONEViewVISIBLE = 0;
        int feedShowFromViewViewVISIBLEViewGONE = 0;
        int FeedFromTypeStringEmptyViewVISIBLEViewINVISIBLE = 0;

        // 0xd covers fragment, feed and invalidate-all. The inner 0xc block reads the feed's
        // fields, while the avatar URL below is also refreshed when only the presenter changed,
        // because loadImage takes both.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                // With a null feed every field keeps its default (null strings, date 0,
                // showFromView false), so the texts are cleared and the checks below treat them as
                // empty.
                if (feed != null) {
                    feedDateLine = (feed.getDateLine());
                    feedFeedFromType = (feed.getFeedFromType());
                    feedUserName = (feed.getUserName());
                    feedMessage = (feed.getMessage());
                    feedInfoHtml = (feed.getInfoHtml());
                    feedSpamContent = (feed.getSpamContent());
                    feedDeviceTitle = (feed.getDeviceTitle());
                    feedShowFromView = (feed.showFromView());
                    feedSpamReason = (feed.getSpamReason());
                }

                if ((dirtyFlags & 0xcL) != 0) {
                    if (feedShowFromView) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }

                // TextUtils.isEmpty is true for both null and "", so a missing value and a blank
                // one give the same visibility.
                feedIsFeedFromTypeIsEmpty = TextUtils.isEmpty(feedFeedFromType);
                feedInfoHtmlIsNotNull = (feedInfoHtml) != (null);
                feedIsDeviceTitleIsEmpty = TextUtils.isEmpty(feedDeviceTitle);
                feedShowFromViewViewVISIBLEViewGONE = feedShowFromView ? View.VISIBLE : View.GONE;
                feedIsSpamReasonEmpty = TextUtils.isEmpty(feedSpamReason);
                if ((dirtyFlags & 0xcL) != 0) {
                    if (feedIsFeedFromTypeIsEmpty) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    // 0x10 means infoHtml is null, and only then is getInfo() called below. 0x20
                    // means HTML info is used.
                    if (feedInfoHtmlIsNotNull) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if (feedIsDeviceTitleIsEmpty) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    // 0x8000 means the spam reason is empty, and only then is the spam content
                    // checked further down.
                    if (feedIsSpamReasonEmpty) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                // An empty device title is GONE, but an empty from-type label is INVISIBLE, so the
                // label still takes its space in the row.
                feedIsDeviceTitleIsEmptyViewGONEViewVISIBLE = feedIsDeviceTitleIsEmpty ? View.GONE : View.VISIBLE;
                FeedFromTypeStringEmptyViewVISIBLEViewINVISIBLE = feedIsFeedFromTypeIsEmpty ? View.INVISIBLE : View.VISIBLE;
            }
            if (feed != null) {
                feedUserAvatar = feed.getUserAvatar();
            }
        }
        // Example: infoHtml null sets 0x10, so getInfo() supplies the text. When infoHtml is
        // present the bit is 0x20 and feedInfo stays null.
        String feedInfo = (dirtyFlags & 0x10L) != 0 && feed != null ? feed.getInfo() : null;
        // Content emptiness is computed only when the reason was empty; otherwise it starts false
        // and the spam block stays visible.
        boolean feedSpamIsEmpty = (dirtyFlags & 0x8000L) != 0 ? TextUtils.isEmpty(feedSpamContent) : false;
        int spamLayoutVisibility;
        String InfoString;
        if ((dirtyFlags & 0xcL) != 0) {
            // HTML info takes precedence over plain info whenever it is non-null.
            InfoString = feedInfoHtmlIsNotNull ? feedInfoHtml : feedInfo;
            // the spam layout is hidden only when both the spam reason and the spam content are empty
            if (!feedIsSpamReasonEmpty) {
                feedSpamIsEmpty = false;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (feedSpamIsEmpty) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // Example: an empty reason with null content gives GONE, while an empty reason with
            // content, or any non-empty reason, gives VISIBLE.
            spamLayoutVisibility = feedSpamIsEmpty ? View.GONE : View.VISIBLE;
        } else {
            // These defaults are never applied, because the view updates below use the same 0xc
            // mask.
            spamLayoutVisibility = 0;
            InfoString = null;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.deviceTitleView.setVisibility(feedIsDeviceTitleIsEmptyViewGONEViewVISIBLE);
            TextBindingAdapter.setDeviceTitle(this.deviceTitleView, feedDeviceTitle);
            ClickBindingAdapter.setFeed(this.actionView, feed);
            this.infoView.setVisibility(feedShowFromViewViewVISIBLEViewGONE);
            // Info and message go through the HTML text adapter, while user name, spam content and
            // spam reason are set as plain text.
            TextBindingAdapter.setHtmlText(this.infoView, InfoString, null, null, null, null);
            this.spamLayout.setVisibility(spamLayoutVisibility);
            TextViewBindingAdapter.setText(this.spamContentView, feedSpamContent);
            this.fromTypeView.setVisibility(FeedFromTypeStringEmptyViewVISIBLEViewINVISIBLE);
            TextBindingAdapter.setFromType(this.fromTypeView, feedFeedFromType);
            TextViewBindingAdapter.setText(this.userNameView, feedUserName);
            TextBindingAdapter.setHtmlText(this.messageView, feedMessage, null, null, null, null);
            TextViewBindingAdapter.setText(this.spamReasonView, feedSpamReason);
            // The date is the raw long from getDateLine, or 0 for a null feed.
            TextBindingAdapter.setTime(this.dateView, feedDateLine);
        }
        // 0xa is click listener or invalidate-all. One listener instance is attached to the device
        // title, info, image and avatar views.
        if ((dirtyFlags & 0xaL) != 0) {
            ClickBindingAdapter.setOnClickListener(this.deviceTitleView, clickListener, (Boolean) null);
            ClickBindingAdapter.setOnClickListener(this.infoView, clickListener, (Boolean) null);
            ClickBindingAdapter.setOnClickListener(this.imageView, clickListener, (Boolean) null);
            ClickBindingAdapter.setOnClickListener(this.avatarView, clickListener, (Boolean) null);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Loads the avatar URL with a placeholder drawable, passing the presenter through. A
            // null feed passes a null URL to the adapter.
            ImageBindingAdapter.loadImage(mBindingComponent, this.avatarView, feedUserAvatar, null, R.drawable.ic_image_placeholder_64dp, 0, (Boolean) null, (Boolean) null, (Boolean) null, (Boolean) null, (Boolean) null, null, null, fragment, null, (Boolean) null, (Boolean) null, (Boolean) null, null);
        }
    }

    public static FeedViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view from any other layout before the constructor indexes its 18 slots.
        if (!"layout/item_feed_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FeedViewBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, telling the caller this layout has no such variable.
        switch (variableId) {
            case 152:
                setFragment((ItemPresenter) variable);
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
