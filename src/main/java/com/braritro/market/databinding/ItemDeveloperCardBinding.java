/*
 * Binds a developer card to an app view model, filling the avatar, name, description and
 * follow-button label. setViewModel registers the model for change callbacks, stores it and marks
 * everything dirty. Each later property change ORs one bit into dirtyFlags. executeBindings takes
 * and clears the mask, calls only the getters whose bits are set, and writes those results to the
 * views. The send and at buttons are only captured by id and receive no bound values.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.binding.ImageBindingAdapter;
import com.braritro.market.view.app.AppViewViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

public class ItemDeveloperCardBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The send and at buttons have no binding tag, so they are located by id into slots 5 and
        // 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.send_view, 5);
        sViewsWithIds.put(R.id.at_view, 6);
    }

    public final Button atButton;
    public final RoundedImageView avatarView;
    public final LinearLayout container;
    public final Button followButton;
    public final Button sendButton;
    private final TextView nameView;
    private final TextView descriptionView;

    private AppViewViewModel viewModel;
    /**
     * Bits 0x1 to 0x10 mark model changes and 0x20 marks a full refresh. Bits 0x40 and 0x80 are
     * only set on executeBindings' local copy.
     */
    private long dirtyFlags = -1;

    public ItemDeveloperCardBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, slot 0, which holds the view model registered in setViewModel.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes
                , sViewsWithIds);
        this.atButton = (Button) bindings[6];
        this.avatarView = (RoundedImageView) bindings[1];
        this.avatarView.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.followButton = (Button) bindings[4];
        this.followButton.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        this.descriptionView = (TextView) bindings[3];
        this.descriptionView.setTag(null);
        this.sendButton = (Button) bindings[5];

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every refresh mask (0x23, 0x25, 0x29 and 0x31), so a full refresh
            // rewrites all four bound views.
            dirtyFlags = 0x20L;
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((AppViewViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(AppViewViewModel ViewModel, int fieldId) {
        // Id 0 means the whole model changed and sets 0x1, which is in every mask below. Each
        // other id marks one view: 36 the avatar, 38 the name, 39 the description and 61 the
        // follow label.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 36: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 38: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 39: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 61: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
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
            // Zeroing inside the lock means a change that arrives mid-pass sets new bits for the
            // next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AppViewViewModel ViewModel = this.viewModel;
        String descriptionText;
        String followText;
        String nameText;
        String avatarUrl;
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x23L) != 0 && ViewModel != null) {
                avatarUrl = ViewModel.getDeveloperAvatar();
            } else {
                avatarUrl = null;
            }
            // For example, id 38 sets 0x4. Since 0x4 & 0x25 != 0, only the name is re-read, and
            // 0x4 & 0x23 == 0 leaves the avatar untouched.
            if ((dirtyFlags & 0x25L) != 0 && ViewModel != null) {
                nameText = ViewModel.getDeveloperName();
            } else {
                nameText = null;
            }
            if ((dirtyFlags & 0x31L) != 0) {
                // A null model counts as not followed, so the label falls back to the follow
                // string instead of null.
                boolean followed = ViewModel != null && ViewModel.isDeveloperFollowed();
                if ((dirtyFlags & 0x31L) != 0) {
                    if (followed) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                followText = followed ? followButton.getResources().getString(R.string.action_already_follow)
                        : followButton.getResources().getString(R.string.action_follow_him_or_her);
            } else {
                followText = null;
            }
            if ((dirtyFlags & 0x29L) != 0 && ViewModel != null) {
                descriptionText = ViewModel.getDeveloperDescription();
            } else {
                descriptionText = null;
            }
        } else {
            descriptionText = null;
            followText = null;
            nameText = null;
            avatarUrl = null;
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // Loads the avatar with every optional loader argument left null or 0.
            ImageBindingAdapter.loadImage(this.mBindingComponent, this.avatarView, avatarUrl, null, 0, 0, null, null, null, null, null, null, null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.followButton, followText);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, nameText);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, descriptionText);
        }
    }


    public static ItemDeveloperCardBinding bind(View view, DataBindingComponent componentTmp) {
        // Refuses any root whose tag is not this layout's tag, including a null tag, by throwing.
        if (!"layout/item_developer_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDeveloperCardBinding(componentTmp, view);
    }

    public void setViewModel(AppViewViewModel viewModel) {
        // Moves the change observer onto the new model before storing it, so callbacks from a
        // replaced model stop reaching this binding.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x1 is in every refresh mask, so swapping models rewrites all bound views on the
            // next pass.
            dirtyFlags |= 0x1L;
        }
        // Announces the change under id 167, the same id that setVariable dispatches on.
        notifyPropertyChanged(167);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 167 is the only variable handled. Anything else returns false and leaves the binding
        // unchanged.
        switch (variableId) {
            case 167:
                setViewModel((AppViewViewModel) variable);
                return true;
        }
        return false;
    }
}
