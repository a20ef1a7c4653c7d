/*
 * Binds a forum list item: a logo image, a title and a click listener on the root layout. The
 * setters for the listener and the AppForum each set their own dirty bit and request a rebind.
 * executeBindings snapshots the bits under a lock and updates only the affected views. Nothing is
 * observed for field changes, so new data is shown only when a setter or setVariable is called
 * again.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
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
import com.braritro.market.model.AppForum;

public class ItemAppForumBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout rootLayout;
    public final TextView commentView;
    public final TextView followView;
    public final ImageView logoView;
    public final TextView titleView;
    private View.OnClickListener clickListener;
    private AppForum appForum;
    /**
     * Bit 1 is the click listener, bit 2 is the AppForum and bit 4 is a full invalidation.
     */
    private long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.follow_view, 3);
        sViewsWithIds.put(R.id.comment_view, 4);
    }

    public ItemAppForumBinding(DataBindingComponent bindingComponent, View root) {
        // No observable slots are reserved, so onFieldChange never receives a registered object.
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        // Five slots in total; the follow and comment views come through sViewsWithIds and keep
        // their tags.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.commentView = (TextView) bindings[4];
        this.followView = (TextView) bindings[3];
        this.logoView = (ImageView) bindings[1];
        this.logoView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 appears in both masks 5 and 6, so the first pass sets the listener, image and
            // title.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Ids 31 and 7 match the cases in setVariable.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    public void setAppForum(AppForum appForum) {
        this.appForum = appForum;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so every field change is reported as unhandled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String logo = null;
        synchronized (this) {
            // The snapshot is taken and cleared under the lock, so a setter called during the pass
            // marks bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        AppForum appForum = this.appForum;
        String title = null;
        // When appForum is null, logo and title stay null, so the image loader gets a null source
        // and the title is cleared.
        if ((6 & dirtyFlags) != 0 && appForum != null) {
            logo = appForum.logo();
            title = appForum.title();
        }
        if ((5 & dirtyFlags) != 0) {
            // 5 is 4|1, so the listener is reapplied only on invalidation or after
            // setClickListener.
            ClickBindingAdapter.setOnClickListener(this.rootLayout, clickListener, (Boolean) null);
        }
        if ((6 & dirtyFlags) != 0) {
            // The placeholder drawable is passed alongside the logo source; most other options are
            // left null.
            ImageBindingAdapter.loadImage(this.mBindingComponent, this.logoView, logo, (Drawable) null, R.drawable.ic_image_placeholder_64dp, 0,
                    (Boolean) null, (Boolean) null, (Boolean) null, (Boolean) null, (Boolean) null, (String) null,
                    (ImageCallback) null, (ImageLoadListener) null, (ItemPresenter) null,
                    true, (Boolean) null, (Boolean) null, (View.OnClickListener) null);
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    public static ItemAppForumBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout name is accepted; any other tag throws.
        if ("layout/item_app_forum_0".equals(view.getTag())) {
            return new ItemAppForumBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for ids 31 and 7, after routing the value to its setter.
        switch (variableId) {
            case 31:
                setClickListener((View.OnClickListener) variable);
                return true;
            case 7:
                setAppForum((AppForum) variable);
                return true;
        }
        return false;
    }
}
