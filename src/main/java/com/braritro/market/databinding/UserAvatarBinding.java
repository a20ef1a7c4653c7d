/*
 * Binds an avatar image URL to an ImageView inside a LinearLayout that also holds a follow button.
 * setAvatarUrl stores the URL and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings
 * loads the image with a placeholder when either bit is set. The button's accent background is
 * applied only on a full invalidation, not when only the URL changes.
 */
package com.braritro.market.databinding;

import android.view.View;
import android.widget.ImageView;

import com.braritro.market.R;

public class UserAvatarBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Null means there are no id-only views: all three views are found through their binding
        // tags.
        sViewsWithIds = null;
    }

    // views

    public final ImageView avatarView;

    private final android.widget.LinearLayout root;

    public final android.widget.Button followButton;

    private String avatarUrl;
    /**
     * Bits: 0x1 URL changed, 0x2 full invalidation; the -1 start value is replaced by
     * invalidateAll in the constructor.
     */
    private long dirtyFlags = -1L;

    public UserAvatarBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.avatarView = ((ImageView) bindings[1]);
        // Clears the tag that mapBindings read to place this view at its index.
        this.avatarView.setTag(null);
        this.root = ((android.widget.LinearLayout) bindings[0]);
        this.root.setTag(null);
        this.followButton = ((android.widget.Button) bindings[2]);
        this.followButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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

    /**
     * Id 27 is the only variable; a value that is not a String fails the cast with
     * ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 27 :
                setAvatarUrl((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setAvatarUrl(String avatarUrl) {
        // Stored before the flag so the pass started by requestRebind sees this URL; null is
        // allowed and is passed to the loader as is.
        this.avatarUrl = avatarUrl;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so a URL set during this pass schedules another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String avatarUrl = this.avatarUrl;
        // Example: setAvatarUrl sets 0x1, and 0x1 & 0x3 is nonzero, so the image reloads; 0x1 &
        // 0x2 is zero, so the button background is left alone.
        if ((dirtyFlags & 0x3L) != 0) {

            com.braritro.market.binding.ImageBindingAdapter.loadImage(mBindingComponent, this.avatarView, avatarUrl, (null), R.drawable.ic_image_placeholder_64dp, 0, (null), (null), (null), (null), (null), (null), (null), (null), (null), (null), (null), true, (null));
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Applies the accent color as the follow button's background, and only after
            // invalidateAll, which includes the first pass after construction.
            com.braritro.market.binding.ColorBindingAdapter.setThemeBackground(this.followButton, "colorAccent"
                    );
        }
    }
    public static UserAvatarBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, including null, throws.
        if (!"layout/user_avatar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UserAvatarBinding(bindingComponent, view);
    }

}
