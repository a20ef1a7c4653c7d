/*
 * Binds a user row's avatar image from two variables, an avatar URL and an item presenter, stored
 * with dirty bits 2 and 1 alongside bit 4 for a full refresh. Any of the three bits triggers one
 * image load call that hands the URL, a placeholder drawable and the presenter to
 * ImageBindingAdapter.loadImage, with the other options left null or 0. The user name view is only
 * exposed to callers; no value is bound to it.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.app.ItemPresenter;

public class UserGroupPartBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the name view is found by id; the avatar in slot 1 and the root in slot 0 come from
     * binding tags and are tag-cleared.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.user_name, 2);
    }

    public final ImageView avatar;
    public final TextView userName;
    private final LinearLayout rootLayout;
    /**
     * Bit 1 is the presenter, bit 2 the URL, bit 4 a full refresh; the constructor's invalidateAll
     * replaces the all-ones start with 4.
     */
    private long mDirtyFlags = -1;
    private String avatarUrl;
    private ItemPresenter user;

    public UserGroupPartBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.avatar = (ImageView) bindings[1];
        this.avatar.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.userName = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static UserGroupPartBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's marker, including an untagged one, is rejected
        // with a RuntimeException.
        if (!"layout/main_group_user_part_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UserGroupPartBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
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
     * Stores the presenter under property id 152; setVariable maps that id back here.
     */
    public void setUser(ItemPresenter user) {
        this.user = user;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }

    /**
     * 27 is the URL's property id. A null URL is stored as is and passed to the loader on the next
     * pass.
     */
    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ItemPresenter user = this.user;
        String avatarUrl = this.avatarUrl;
        // Mask 7 covers all three bits, so changing either variable reloads the image with both
        // current values; for example setAvatarUrl alone gives flags 2, and 2 & 7 is nonzero.
        if ((dirtyFlags & 7) != 0) {
            // Passes the binding component given to the constructor first, then the avatar view
            // and current URL; the one non-null flag is the Boolean true near the end.
            com.braritro.market.binding.ImageBindingAdapter.loadImage(mBindingComponent, this.avatar, avatarUrl, (Drawable) null, R.drawable.ic_avatar_placeholder_48dp, 0, (Boolean) null, (Boolean) null, (Boolean) null, (Boolean) null, (Boolean) null, (String) null, (com.braritro.market.app.ImageLoadListener) null, user, (com.braritro.market.app.ImageCallback) null, (Boolean) null, (Boolean) null, (Boolean) true, (View.OnClickListener) null);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unchecked casts: a value of the wrong type for ids 152 or 27 throws ClassCastException;
        // other ids return false.
        switch (variableId) {
            case 152:
                setUser((ItemPresenter) variable);
                return true;
            case 27:
                setAvatarUrl((String) variable);
                return true;
        }
        return false;
    }
}
