/*
 * Binds two separate variables to an avatar tile. holderItem supplies the caption text, and
 * userInfo supplies the avatar URL and display options, which ImageBindingAdapter loads into the
 * ImageView with an avatar placeholder. Each setter sets its own dirty bit and requests a rebind.
 * executeBindings then updates only the views whose inputs changed. userInfo is also registered as
 * an observable in local slot 0, so its own change notifications re-mark the avatar through
 * onFieldChange without another setter call.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.binding.ImageBindingAdapter;
import com.braritro.market.model.HolderItem;
import com.braritro.market.view.user.UserProfileFragment;

public class UserProfileAvatarItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // one bit per variable; the highest bit requests a full rebind
    private long mDirtyFlags = -1L;
    private HolderItem holderItem;
    private UserProfileFragment.UserInfo userInfo;
    public final ImageView avatar;
    private final FrameLayout container;
    private final TextView caption;

    public UserProfileAvatarItemBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observed field slot, which setUserInfo fills through
        // updateRegistration(0, userInfo).
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.avatar = (ImageView) bindings[2];
        this.avatar.setTag(null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.caption = (TextView) bindings[1];
        this.caption.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit. Both masks used in executeBindings, 0x5 and 0x6, include
            // it, so a full pass writes both the avatar and the caption.
            mDirtyFlags = 0x4L;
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

    public void setHolderItem(HolderItem holderItem) {
        this.holderItem = holderItem;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    public void setUserInfo(UserProfileFragment.UserInfo userInfo) {
        // Registering before assigning moves the listener to the new object. Passing null stops
        // observing the previous userInfo.
        updateRegistration(0, userInfo);
        this.userInfo = userInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUserInfo((UserProfileFragment.UserInfo) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 is handled here, and it sets userInfo's bit 0x1 so the next pass reloads the
     * avatar. Any other id returns false and marks nothing.
     */
    private boolean onChangeUserInfo(UserProfileFragment.UserInfo UserInfo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.braritro.market.model.HolderItem holderItem = this.holderItem;
        java.lang.String captionHolderItemString = null;
        com.braritro.market.util.DisplayOptions userInfoDisplayAvatarOptions = null;
        com.braritro.market.view.user.UserProfileFragment.UserInfo userInfo = this.userInfo;
        java.lang.String userInfoAvatar = null;

        // Bits are 0x1 for userInfo, 0x2 for holderItem and 0x4 for a full rebind, so 0x7 means
        // any work at all. For example, after only setHolderItem the flags are 0x2: 0x2 & 0x6 is
        // nonzero while 0x2 & 0x5 is zero, so the caption is re-read and the image is not
        // reloaded.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {

                    if (holderItem != null) {
                        // read holderItem.string
                        captionHolderItemString = holderItem.getString();
                    }
            }
            if ((dirtyFlags & 0x5L) != 0) {

                    // The URL and the display options come from the same userInfo. If it is null,
                    // both stay null and loadImage falls back to the placeholder drawable.
                    if (userInfo != null) {
                        // read userInfo.displayAvatarOptions
                        userInfoDisplayAvatarOptions = userInfo.displayAvatarOptions;
                        // read userInfo.avatar
                        userInfoAvatar = userInfo.avatar;
                    }
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            ImageBindingAdapter.loadImage(this.mBindingComponent, this.avatar, userInfoAvatar, null, R.drawable.ic_avatar_placeholder_48dp, 0, null, null, null, null, null, null, null, userInfoDisplayAvatarOptions, null, null, null, true, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // If holderItem is null, captionHolderItemString stays null, which clears the caption
            // text.
            TextViewBindingAdapter.setText(this.caption, captionHolderItemString);
        }
    }

    public static UserProfileAvatarItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged for this avatar layout is accepted; anything else throws
        // RuntimeException.
        if (!"layout/item_user_profile_avatar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UserProfileAvatarItemBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 70 goes to setHolderItem and 166 to setUserInfo; any other id returns false and
        // changes nothing. A value of the wrong type throws ClassCastException at the cast.
        switch (variableId) {
            case 70:
                setHolderItem((HolderItem) variable);
                return true;
            case 166:
                setUserInfo((UserProfileFragment.UserInfo) variable);
                return true;
        }
        return false;
    }
}
