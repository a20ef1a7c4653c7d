/*
 * Keeps the nine views of the download item layout in step with an AppViewViewModel. Once a view
 * model is set, it is observed, and each property change sets one bit in mDirtyFlags. The next
 * executeBindings pass reads and clears those bits, then rewrites only the views whose mask
 * includes a set bit. Bit 1024 stands for a full refresh and is part of every view mask, so
 * invalidateAll, called from the constructor, makes the first pass write every view. Flags are
 * changed under the object lock, while views are written only in executeBindings.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.binding.ActionButtonBindingAdapter;
import com.braritro.market.binding.ColorBindingAdapter;
import com.braritro.market.view.app.AppViewViewModel;
import com.braritro.market.widget.ActionButtonFrameLayout;

public class ItemAppViewDownloadBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because all nine views are found through their binding tags, none through an id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private AppViewViewModel viewModel;
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces this with 1024. Bits
     * 1 to 512 each mark one kind of view-model change (see onChangeViewModel), and 1024 marks a
     * full refresh.
     */
    private long mDirtyFlags = -1L;
    public final TextView statusView;
    public final ActionButtonFrameLayout actionButton;
    public final LinearLayout followLayout;
    public final TextView accentTextView;
    private final LinearLayout headerLayout;
    private final TextView subtitleView;
    private final TextView titleView;
    private final ImageView followIconView;
    private final TextView followTextView;

    public ItemAppViewDownloadBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observed objects; the view model is registered as local field 0 in
        // setViewModel.
        super(bindingComponent, root, 1);
        // Collects the 9 views of the layout into an array indexed by the numbers in their binding
        // tags; the setTag(null) calls below clear those tags once they have been read.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, ItemAppViewDownloadBinding.sViewsWithIds);
        this.statusView = (TextView) bindings[8];
        this.statusView.setTag(null);
        this.actionButton = (ActionButtonFrameLayout) bindings[7];
        this.actionButton.setTag(null);
        this.followLayout = (LinearLayout) bindings[4];
        this.followLayout.setTag(null);
        this.accentTextView = (TextView) bindings[3];
        this.accentTextView.setTag(null);
        this.headerLayout = (LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.subtitleView = (TextView) bindings[1];
        this.subtitleView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.followIconView = (ImageView) bindings[5];
        this.followIconView.setTag(null);
        this.followTextView = (TextView) bindings[6];
        this.followTextView.setTag(null);
        // Stores this binding on the root view so the view can be mapped back to it.
        setRootTag(root);
        invalidateAll();
    }

    public static ItemAppViewDownloadBinding bind(View view, DataBindingComponent dataBindingComponent) {
        // Only a root carrying this layout's binding tag is accepted; any other tag, null
        // included, ends in a RuntimeException.
        if ("layout/item_app_view_download_0".equals(view.getTag())) {
            return new ItemAppViewDownloadBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change is still waiting for executeBindings, which resets the flags
            // to zero.
            return mDirtyFlags != 0 ? true : false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 1024 is part of every view mask in executeBindings, so the next pass rewrites all
            // views, including the theme colors that no view-model change reaches.
            this.mDirtyFlags = 1024;
        }
        requestRebind();
    }

    public void setViewModel(AppViewViewModel viewModel) {
        // Registers the new object under local id 0, so its property changes reach onFieldChange
        // and then onChangeViewModel.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        // 167 is the same variable id that setVariable maps to this setter.
        notifyPropertyChanged(167);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a change that arrives while views are being
        // written sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String downloadKey = null;
        String title = null;
        String followLabel = null;
        String status = null;
        String subtitle = null;
        long totalLength = 0;
        long currentLength = 0;
        Drawable followIcon = null;
        int statusColor = 0;
        int followVisibility = 0;
        AppViewViewModel viewmodel = this.viewModel;
        // 2047 covers bits 1 through 1024. When the view model is null, each value below keeps its
        // declared default.
        if ((2047 & dirtyFlags) != 0) {
            // 1033 = 1024 + 8 + 1, meaning follow info changed, the view model was replaced, or a
            // full refresh. The follow layout is shown only when getFollowInfo returns a non-null
            // object.
            if ((1033 & dirtyFlags) != 0) {
                Object followInfo = viewmodel != null ? viewmodel.getFollowInfo() : null;
                boolean hasFollowInfo = followInfo != null;
                if (hasFollowInfo) {
                    dirtyFlags |= 16384;
                } else {
                    dirtyFlags |= 8192;
                }
                followVisibility = hasFollowInfo ? View.VISIBLE : View.GONE;
            }
            // 1249 joins the properties behind bits 32, 64 and 128, so a change to any one of them
            // reloads the key and both lengths for the action button together.
            if ((1249 & dirtyFlags) != 0 &&
                    viewmodel != null) {
                downloadKey = viewmodel.getDownloadKey();
                totalLength = viewmodel.getTotalLength();
                currentLength = viewmodel.getCurrentLength();
            }
            if ((1029 & dirtyFlags) != 0 &&
                    viewmodel != null) {
                title = viewmodel.getTitle();
            }
            if ((1281 & dirtyFlags) != 0 &&
                    viewmodel != null) {
                status = viewmodel.getStatusText();
            }
            if ((1027 & dirtyFlags) != 0 &&
                    viewmodel != null) {
                subtitle = viewmodel.getSubtitle();
            }
            // Example: a change with field id 59 sets bit 16; 16 & 1041 is non-zero, while every
            // other mask here misses it, so only the follow icon and label are rebuilt. A null
            // view model counts as not followed.
            if ((1041 & dirtyFlags) != 0) {
                boolean followed = viewmodel != null ? viewmodel.isFollowed() : false;
                if (followed) {
                    dirtyFlags = dirtyFlags | 4096 | 65536;
                } else {
                    dirtyFlags = dirtyFlags | 2048 | 32768;
                }
                if (followed) {
                    followLabel = this.followTextView.getResources().getString(R.string.action_already_follow);
                } else {
                    followLabel = this.followTextView.getResources().getString(R.string.action_follow);
                }
                if (followed) {
                    followIcon = getDrawableFromResource(this.followIconView, R.drawable.ic_done_white_24dp);
                } else {
                    followIcon = getDrawableFromResource(this.followIconView, R.drawable.ic_add_white_24dp);
                }
            }
            if ((1537 & dirtyFlags) != 0 &&
                    viewmodel != null) {
                statusColor = viewmodel.getStatusTextColor();
            }
        }
        // Each write below uses the same mask that guarded its value above, so a view is touched
        // only when its inputs were re-read in this pass.
        if ((1281 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.statusView, status);
        }
        if ((1537 & dirtyFlags) != 0) {
            // With no view model, statusColor stays 0, which Android reads as fully transparent.
            this.statusView.setTextColor(statusColor);
        }
        if ((1249 & dirtyFlags) != 0) {
            // The key and both lengths are always passed together, even when only one of them
            // changed.
            ActionButtonBindingAdapter.setActionButton(this.actionButton, downloadKey, Long.valueOf(currentLength), Long.valueOf(totalLength));
        }
        if ((1033 & dirtyFlags) != 0) {
            this.followLayout.setVisibility(followVisibility);
        }
        // Only bit 1024, set by invalidateAll, applies the accent color; no view-model change
        // repaints these three views.
        if ((1024 & dirtyFlags) != 0) {
            ColorBindingAdapter.setThemeColor(this.accentTextView, "colorAccent");
            ColorBindingAdapter.setThemeColor(this.followIconView, "colorAccent");
            ColorBindingAdapter.setThemeColor(this.followTextView, "colorAccent");
        }
        if ((1027 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if ((1029 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((1041 & dirtyFlags) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.followIconView, followIcon);
            TextViewBindingAdapter.setText(this.followTextView, followLabel);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Local id 0 is the only registration, made in setViewModel.
        switch(localFieldId) {
            case 0 :
                return onChangeViewModel((AppViewViewModel) obj, fieldId);
        }
        return false;
    }

    // Marks the dirty bit of the bindings that depend on the changed view model property.
    private boolean onChangeViewModel(AppViewViewModel viewmodel, int fieldId) {
        // Returning true tells the framework a rebind is needed, while an unknown field id returns
        // false and leaves the flags alone. Field id 0 sets bit 1, which every mask in
        // executeBindings includes.
        switch(fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 1;
                }
                return true;
            case 1 :
                synchronized(this) {
                    mDirtyFlags |= 32;
                }
                return true;
            case 2 :
                synchronized(this) {
                    mDirtyFlags |= 512;
                }
                return true;
            case 3 :
                synchronized(this) {
                    mDirtyFlags |= 256;
                }
                return true;
            case 34 :
                synchronized(this) {
                    mDirtyFlags |= 64;
                }
                return true;
            case 40 :
                synchronized(this) {
                    mDirtyFlags |= 2;
                }
                return true;
            case 59 :
                synchronized(this) {
                    mDirtyFlags |= 16;
                }
                return true;
            case 132 :
                synchronized(this) {
                    mDirtyFlags |= 8;
                }
                return true;
            case 143 :
                synchronized(this) {
                    mDirtyFlags |= 4;
                }
                return true;
            case 151 :
                synchronized(this) {
                    mDirtyFlags |= 128;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 167 is accepted; any other id returns false without changing state.
        switch (variableId) {
            case 167:
                setViewModel((AppViewViewModel) variable);
                return true;
        }
        return false;
    }
}
