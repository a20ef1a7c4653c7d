/*
 * Shows an album owner's avatar and name, and sets an action button to the "normal" style.
 * executeBindings reads the fields mAlbum and mFollowHandler, but setVariable accepts no id and
 * onFieldChange observes nothing, so each pass is driven only by the dirty bits. The constructor's
 * invalidateAll sets bit 4, which causes all three views to be written on the first pass.
 */
package com.braritro.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.app.ItemPresenter;
import com.braritro.market.binding.ActionButtonBindingAdapter;
import com.braritro.market.binding.ImageBindingAdapter;
import com.braritro.market.model.Album;
import com.braritro.market.widget.ActionButtonFrameLayout;

public class AlbumUserInfoBinding extends android.databinding.ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    public final ActionButtonFrameLayout actionButtonView;
    public final ImageView avatarView;
    public final TextView userNameView;
    private Album mAlbum;
    private final LinearLayout mboundView0;
    public final TextView followButtonView;
    public final TextView followLabelView;
    private long mDirtyFlags = -1L;
    private ItemPresenter mFollowHandler;

    static {
        sIncludes = null;
        // Slots 4 and 5 are found by id; the constructor assigns them to followLabelView and
        // followButtonView, which keep their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.album_info_view, 4);
        sViewsWithIds.put(R.id.user_follow_action_button, 5);
    }

    public AlbumUserInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 0 means this binding observes no fields.
        super(bindingComponent, root, 0);
        // Six slots: 0–3 are found by tag (root, avatar, name and action button) and 4–5 by id.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.actionButtonView = ((ActionButtonFrameLayout) bindings[3]);
        this.actionButtonView.setTag(null);
        this.avatarView = ((ImageView) bindings[1]);
        this.avatarView.setTag(null);
        this.followButtonView = ((TextView) bindings[5]);
        this.followLabelView = ((TextView) bindings[4]);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.userNameView = ((TextView) bindings[2]);
        this.userNameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String binding4TextViewString1 = null;
        String binding1ImageViewGetUserAvatarViewObject = null;
        ItemPresenter binding1ImageViewObject = this.mFollowHandler;
        Album mAlbum = this.mAlbum;
        // Mask 0x7 admits any of bits 1, 2 and 4. Inside it, the name is read only under 0x6,
        // while the avatar is read for any bit. After invalidateAll the flags are 4, so both are
        // read; a null album leaves both null.
        if ((dirtyFlags & 0x7L) != 0L) {
            if ((dirtyFlags & 0x6L) != 0L) {
                if (mAlbum != null) {
                    // read Album.userName
                    binding4TextViewString1 = mAlbum.getUserName();
                }
            }
            if (mAlbum != null) {
                // read Album.userAvatar
                binding1ImageViewGetUserAvatarViewObject = mAlbum.getUserAvatar();
            }
        }
        // The "normal" style is set only on the refresh bit; the two trailing arguments stay null.
        if ((dirtyFlags & 0x4L) != 0L) ActionButtonBindingAdapter.setActionButton(this.actionButtonView, "normal", null, null);
        // The avatar string and the follow handler go to the image adapter at fixed argument
        // positions, with all the others constant.
        if ((dirtyFlags & 0x7L) != 0L) ImageBindingAdapter.loadImage(mBindingComponent, this.avatarView, binding1ImageViewGetUserAvatarViewObject, null, 0, 0, null, null, null, null, null, null, null, binding1ImageViewObject, null, null, null, null, null);
        if ((dirtyFlags & 0x6L) != 0L) android.databinding.adapters.TextViewBindingAdapter.setText(this.userNameView, binding4TextViewString1);

    }

    public static AlbumUserInfoBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/album_user_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AlbumUserInfoBinding(bindingComponent, view);
    }

 /**
  * Every id returns false, so assigning variables by id has no effect on this layout.
  */
 @Override
 public boolean setVariable(int variableId, Object variable) {
  return false;
 }
}
