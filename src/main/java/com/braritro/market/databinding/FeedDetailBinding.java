/*
 * Binds one feed detail row. A Feed supplies the user name, avatar, time, message, device title,
 * info text and like list, while an ObservableFeedState supplies a live count shown with the
 * message. Each setter stores its value, marks a dirty bit and schedules a rebind. executeBindings
 * then takes and clears the bits under the lock, derives visibilities and texts, and touches only
 * the views whose inputs changed. The view model and its count are observed through registration
 * slots 1 and 0, so a change in either re-runs the message binding without any setter call.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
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
import com.braritro.market.model.RelatedData;
import com.braritro.market.viewmodel.ObservableFeedState;
import com.braritro.market.widget.FeedActionView;
import com.braritro.market.widget.FlowLayout;

import java.util.List;

public class FeedDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by resource id rather than by binding tag, placed in slots 12 to 14 of the
     * mapBindings array; the three fields read from these slots receive no values in
     * executeBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    public final FeedActionView actionView;
    public final ImageView avatarView;
    public final LinearLayout rootLayout;
    public final TextView messageView;
    public final TextView deviceTitleView;
    public final FrameLayout extraPartContainer;
    public final FrameLayout extraSourceContainer;
    public final TextView infoView;
    public final FlowLayout likeListContainer;
    public final FrameLayout likeFrame;
    private final LinearLayout footerContainer;
    private final ImageView accentIconView;
    private final View divider;
    public final TextView date_line;
    public final TextView userNameView;
    private ObservableFeedState viewModel;
    private ItemPresenter presenter;
    private View.OnClickListener clickListener;
    private Feed feed;
    private String label;
    /**
     * Dirty bits: 1 count, 2 viewModel, 4 presenter, 8 clickListener, 16 feed, 64 full rebind.
     * Larger bits are only added inside executeBindings to its local copy. Setters and callbacks
     * change this field under synchronized(this).
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.extra_source_container, 12);
        sViewsWithIds.put(R.id.extra_part_container, 13);
        sViewsWithIds.put(R.id.like_list_container, 14);
    }

    public FeedDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 reserves two observable slots for updateRegistration: slot 0 for viewModel.count
        // and slot 1 for the view model itself.
        super(bindingComponent, root, 2);
        // All bits stay set until invalidateAll below replaces them with the single full-rebind
        // bit.
        this.mDirtyFlags = -1;

        // Slots 12 to 14 are filled by id lookup; every other slot holds a tagged view whose tag
        // is cleared below once it has been found.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageView = (TextView) bindings[7];
        this.messageView.setTag(null);
        this.deviceTitleView = (TextView) bindings[5];
        this.deviceTitleView.setTag(null);
        this.extraPartContainer = (FrameLayout) bindings[13];
        this.extraSourceContainer = (FrameLayout) bindings[12];
        this.actionView = (FeedActionView) bindings[8];
        this.actionView.setTag(null);
        this.infoView = (TextView) bindings[4];
        this.infoView.setTag(null);
        this.avatarView = (ImageView) bindings[1];
        this.avatarView.setTag(null);
        this.likeListContainer = (FlowLayout) bindings[14];
        this.footerContainer = (LinearLayout) bindings[10];
        this.footerContainer.setTag(null);
        this.accentIconView = (ImageView) bindings[11];
        this.accentIconView.setTag(null);
        this.divider = (View) bindings[9];
        this.divider.setTag(null);
        this.likeFrame = (FrameLayout) bindings[6];
        this.likeFrame.setTag(null);
        this.date_line = (TextView) bindings[3];
        this.date_line.setTag(null);
        this.userNameView = (TextView) bindings[2];
        this.userNameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64;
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
     * All setters follow one sequence: store the field, set its bit, notify the property id that
     * setVariable maps back here, then request a rebind so executeBindings runs later. The
     * presenter bit 4 only affects the avatar load.
     */
    public void setPresenter(ItemPresenter Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(152);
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

    public void setFeed(Feed feed) {
        this.feed = feed;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }


    public void setViewModel(ObservableFeedState viewModel) {
        // Registering before the field is stored routes later changes of the new view model to
        // onChangeViewModel through slot 1; passing null clears the slot.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }

    // Only stored; the bindings do not read it.
    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCount((ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModel((ObservableFeedState) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 marks the count dirty; any other id returns false and causes no rebind.
     */
    private boolean onChangeCount(ObservableInt Count, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
        }
        return false;
    }

    /**
     * Same rule as onChangeCount, but sets bit 2, which makes the next pass re-register the view
     * model's count.
     */
    private boolean onChangeViewModel(ObservableFeedState ViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int count = 0;
        boolean infoHtmlNotNull = false;
        String message = null;
        ItemPresenter Presenter = this.presenter;
        View.OnClickListener clickListener = this.clickListener;
        Feed feed = this.feed;
        ObservableFeedState viewModel = this.viewModel;
        String infoHtml = null;
        long dateLine = 0;
        int infoVisibility = 0;
        String userAvatar = null;
        String userName = null;
        List<RelatedData> userLikeList = null;
        String deviceTitle = null;
        boolean userLikeListNull = false;
        int deviceTitleVisibility = 0;
        // 87 combines count 1, viewModel 2, presenter 4, feed 16 and full rebind 64; each inner
        // branch narrows this to its own inputs.
        if ((dirtyFlags & 87) != 0) {
            if ((dirtyFlags & 80) != 0) {
                boolean showFromView = false;
                // With a null feed every derived value keeps its default: null device title, no
                // info, null like list and showFromView false.
                if (feed != null) {
                    dateLine = feed.getDateLine();
                    userName = feed.getUserName();
                    infoHtml = feed.getInfoHtml();
                    userLikeList = feed.getUserLikeList();
                    deviceTitle = feed.getDeviceTitle();
                    showFromView = feed.showFromView();
                }

                if ((dirtyFlags & 80) != 0) {
                    if (showFromView) {
                        dirtyFlags |= 16384;
                    } else {
                        dirtyFlags |= 8192;
                    }
                }
                infoHtmlNotNull = infoHtml != null;
                userLikeListNull = userLikeList == null;
                boolean deviceTitleEmpty = TextUtils.isEmpty(deviceTitle);

                // infoView is shown only when showFromView is true, so a null feed hides it.
                infoVisibility = showFromView ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 80) != 0) {
                    if (infoHtmlNotNull) {
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }
                if ((dirtyFlags & 80) != 0) {
                    if (userLikeListNull) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }
                if ((dirtyFlags & 80) != 0) {
                    if (deviceTitleEmpty) {
                        dirtyFlags |= 65536;
                    } else {
                        dirtyFlags |= 32768;
                    }
                }
                // An empty or null device title keeps its space as INVISIBLE instead of
                // collapsing.
                deviceTitleVisibility = deviceTitleEmpty ? View.INVISIBLE : View.VISIBLE;
            }
            // 83 is count, viewModel, feed or full rebind. The message is rebuilt whenever the
            // count changes, because both go into the same setHtmlText call.
            if ((dirtyFlags & 83) != 0 && feed != null) {
                message = feed.getMessage();
            }
            // 84 adds the presenter to feed and full rebind, because the avatar load below takes
            // both the url and the presenter.
            if ((dirtyFlags & 84) != 0 && feed != null) {
                userAvatar = feed.getUserAvatar();
            }
        }
        if ((dirtyFlags & 83) != 0) {
            // Registering on every such pass moves the count listener to the current view model's
            // count. With a null view model the slot is cleared and count stays 0.
            ObservableInt viewModelCount = viewModel != null ? viewModel.count : null;
            updateRegistration(0, viewModelCount);
            if (viewModelCount != null) {
                count = viewModelCount.get();
            }
        }
        // Bit 128 is set above only when the feed branch ran and infoHtml was null, so getInfo is
        // called only for a non-null feed without HTML info.
        String infoText = (dirtyFlags & 128) != 0 && feed != null ? feed.getInfo() : null;
        boolean userLikeListEmpty = false;
        // Bit 512 means the list was non-null, so isEmpty is never called on null here.
        if ((dirtyFlags & 512) != 0 && userLikeList != null) {
            userLikeListEmpty = userLikeList.isEmpty();
        }
        int footerVisibility = 0;
        if ((dirtyFlags & 80) != 0) {
            // HTML info wins over plain info; a missing like list counts as empty
            if (infoHtmlNotNull) {
                infoText = infoHtml;
            }
            if (userLikeListNull) {
                userLikeListEmpty = true;
            }
            // The footer container and divider share this visibility: a null or empty like list
            // hides both, and a non-empty list shows them.
            footerVisibility = userLikeListEmpty ? View.GONE : View.VISIBLE;
            dirtyFlags = userLikeListEmpty ? (dirtyFlags | 4096) : (dirtyFlags | 2048);
        } else {
            infoText = null;
        }

        if ((dirtyFlags & 83) != 0) {
            // The count is boxed and passed with the message; it is 0 when there is no view model.
            TextBindingAdapter.setHtmlText(messageView, message, Integer.valueOf(count), null, false, null);
        }
        if ((dirtyFlags & 80) != 0) {
            this.deviceTitleView.setVisibility(deviceTitleVisibility);
            TextBindingAdapter.setDeviceTitle(this.deviceTitleView, deviceTitle);
            // The action view receives the whole feed, which may be null.
            ClickBindingAdapter.setFeed(actionView, feed);
            infoView.setVisibility(infoVisibility);
            TextBindingAdapter.setHtmlText(infoView, infoText, null, null, null, null);
            footerContainer.setVisibility(footerVisibility);
            divider.setVisibility(footerVisibility);
            TextBindingAdapter.setTime(date_line, dateLine);
            android.databinding.adapters.TextViewBindingAdapter.setText(userNameView, userName);
        }
        if ((dirtyFlags & 72) != 0) {
            ClickBindingAdapter.setOnClickListener(deviceTitleView, clickListener, null);
            ClickBindingAdapter.setOnClickListener(infoView, clickListener, null);
            ClickBindingAdapter.setOnClickListener(avatarView, clickListener, null);
            ClickBindingAdapter.setOnClickListener(likeFrame, clickListener, null);
        }
        if ((dirtyFlags & 84) != 0) {
            ImageBindingAdapter.loadImage(mBindingComponent, avatarView, userAvatar, null, R.drawable.ic_image_placeholder_64dp, 0, null, null, null, null, null, null, null, Presenter, null, true, null, null, null);
        }
        // Bit 64 comes only from invalidateAll, so the accent tint is applied on full rebinds
        // only; no variable affects it.
        if ((dirtyFlags & 64) != 0) {
            ColorBindingAdapter.setTint(accentIconView, "colorAccent");
        }
    }

    /**
     * Accepts only a root carrying this layout's tag. Any other tag, null included, throws
     * RuntimeException with the tag in the message.
     */
    public static FeedDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/item_feed_detail_0".equals(view.getTag())) {
            return new FeedDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
            case 166:
                setViewModel((ObservableFeedState) variable);
                return true;
            case 39:
                setLabel((String) variable);
                return true;
        }
        return false;
    }
}
