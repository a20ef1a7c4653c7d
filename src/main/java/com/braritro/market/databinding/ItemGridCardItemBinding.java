/*
 * Binds one user tile of a grid card from a GridCardItemModel and a showFollow flag. setUser
 * registers the model as observable field 0 and marks bit 0x1, setShowFollow marks bit 0x2, and
 * invalidateAll sets bit 0x4; each of them schedules a rebind. executeBindings takes and clears
 * the mask under the instance lock. It recomputes the texts, avatar, status visibility and follow
 * label when 0x1 or 0x4 is set, the follow view's visibility when 0x2 or 0x4 is set, and the
 * accent tints only on 0x4. A change reported by the registered model marks bit 0x1 again through
 * onFieldChange.
 */
package com.braritro.market.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.app.ImageLoadListener;
import com.braritro.market.binding.ActionButtonBindingAdapter;
import com.braritro.market.binding.ColorBindingAdapter;
import com.braritro.market.binding.ImageBindingAdapter;
import com.braritro.market.model.ServiceApp;
import com.braritro.market.view.card.GridCardItemModel;

public class ItemGridCardItemBinding extends android.databinding.ViewDataBinding {

    public final ImageView avatarView;
    public final LinearLayout mboundView0;
    public final TextView descView;
    public final TextView followView;
    public final TextView nameView;
    public final TextView statusView;
    public final LinearLayout strokeView;
    /**
     * Registered with updateRegistration in setUser, so its change notifications arrive at
     * onFieldChange as local field 0.
     */
    private GridCardItemModel user;
    private boolean showFollow;
    /**
     * Starts at -1 until the constructor's invalidateAll sets it to 0x4.
     */
    private long dirtyFlags = -1L;
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds only stroke_view, at slot 6; slots 0 to 5 are found by binding tag.
     */
    private static final SparseIntArray sViewsWithIds;

    public ItemGridCardItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, which the user model uses.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.avatarView = (ImageView) bindings[1];
        this.avatarView.setTag(null);
        this.descView = (TextView) bindings[2];
        this.descView.setTag(null);
        this.followView = (TextView) bindings[5];
        this.followView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameView = (TextView) bindings[4];
        this.nameView.setTag(null);
        this.statusView = (TextView) bindings[3];
        this.statusView.setTag(null);
        this.strokeView = (LinearLayout) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setUser(GridCardItemModel user) {
        // Registering before the field is assigned moves the change listener from any previous
        // model to this one.
        updateRegistration(0, user);
        this.user = user;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(167);
        super.requestRebind();
    }

    public void setShowFollow(boolean showFollow) {
        this.showFollow = showFollow;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies listeners of property id 135, the same id that setVariable routes here.
        notifyPropertyChanged(135);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0:
            // Local field 0 is the user model registered in setUser; any other slot reports no
            // change.
            return onChangeUser((GridCardItemModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUser(GridCardItemModel user, int fieldId) {
        switch (fieldId) {
        // Only field id 0 marks the user as dirty; other ids return false and schedule no rebind.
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
        String userAvatar = null;
        ServiceApp userServiceApp = null;
        String userDescription = null;
        ImageLoadListener userImageLoadListener = null;
        GridCardItemModel user = this.user;
        boolean showFollow = this.showFollow;
        String followText = null;
        String userStatus = null;
        int userDescriptionLines = 0;
        int statusViewVISIBLEGONE = 0;
        int followViewVISIBLEGONE = 0;

        // User block, run for a new or changed user (0x1) or a full refresh (0x4). With a null
        // user, every value keeps its default: the texts and avatar are null, the description has
        // 0 lines and the follow state is 0.
        if ((dirtyFlags & 0x5L) != 0) {
                int userFollowState = 0;

                if (user != null) {
                    userAvatar = user.avatar;
                    userServiceApp = user.serviceApp;
                    userDescription = user.description;
                    userDescriptionLines = user.descriptionLines;
                    userImageLoadListener = user.imageLoadListener;
                    userFollowState = user.followState;
                    userStatus = user.status;
                }


                // read user.followState == 1
                boolean userFollow1 = (userFollowState) == (1);
                // read user.status == null
                boolean userStatusNull = (userStatus) == (null);
            // Branch bits 0x8 to 0x100 are set only on the local copy, recording which side of
            // each condition was taken; they are not written back to the field.
            if((dirtyFlags & 0x5L) != 0) {
                if(userFollow1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(userStatusNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read user.followState == 1 ? action_already_follow : action_follow_him_or_her
                followText = ((userFollow1) ? (followView.getResources().getString(R.string.action_already_follow)) : (followView.getResources().getString(R.string.action_follow_him_or_her)));
                // read user.status == null ? View.GONE : View.VISIBLE
                statusViewVISIBLEGONE = ((userStatusNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Runs for setShowFollow (0x2) or a full refresh. False hides the follow view and true
        // shows it.
        if ((dirtyFlags & 0x6L) != 0) {
            if((dirtyFlags & 0x6L) != 0) {
                if((showFollow)) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read showFollow ? View.VISIBLE : View.GONE
                followViewVISIBLEGONE = ((showFollow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // The accent tints depend on no variable, so they run only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {

            ColorBindingAdapter.setThemeColor(this.followView, "colorAccent");
            ColorBindingAdapter.setThemeColor(this.nameView, "colorAccent");
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Passes the user's service app, which is null when there is no user, together with
            // nameView.
            ActionButtonBindingAdapter.setActionButton(this.nameView, userServiceApp, true);
            TextViewBindingAdapter.setText(this.followView, followText);
            // Passes the user's image load listener along with the avatar URL, and the 64dp
            // placeholder drawable taken from avatarView's resources.
            ImageBindingAdapter.loadImage(this.mBindingComponent, this.avatarView, userAvatar, getDrawableFromResource(this.avatarView, R.drawable.ic_image_placeholder_64dp), 0, 0, null, null, null, null, null, null, null, userImageLoadListener, null, true, null, null, null);
            TextViewBindingAdapter.setText(this.statusView, userStatus);
            this.statusView.setVisibility(statusViewVISIBLEGONE);
            // Set before the text. A null user sets 0 lines.
            this.descView.setLines(userDescriptionLines);
            TextViewBindingAdapter.setText(this.descView, userDescription);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.followView.setVisibility(followViewVISIBLEGONE);
        }
    }
    public static ItemGridCardItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws if the root view's tag does not match this layout.
        if (!"layout/item_grid_card_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGridCardItemBinding(bindingComponent, view);
    }
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stroke_view, 6);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 167:
                setUser((GridCardItemModel) variable);
                return true;
            case 135:
                // Casts to Boolean and unboxes, so a null or non-Boolean value throws.
                setShowFollow((Boolean) variable);
                return true;
        }
        return false;
    }
}
