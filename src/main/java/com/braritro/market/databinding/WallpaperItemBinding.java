/*
 * Binds a wallpaper tile. executeBindings loads feed's pic URL into the picture ImageView with an
 * image placeholder, and attaches viewModel as the click listener of the root LinearLayout. Dirty
 * bits in mDirtyFlags decide which of the two steps runs. The constructor's invalidateAll makes
 * the first pass run both steps. viewModel is handled as the observable in local slot 0, and its
 * change notifications re-mark only the click step.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.braritro.market.R;
import com.braritro.market.binding.ClickBindingAdapter;
import com.braritro.market.binding.ImageBindingAdapter;
import com.braritro.market.model.Feed;
import com.braritro.market.viewholder.WallpaperViewHolder;

public class WallpaperItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // one bit per variable; the highest bit requests a full rebind
    private long mDirtyFlags = -1L;
    private Feed feed;
    private WallpaperViewHolder viewModel;
    public final LinearLayout root;
    public final ImageView picture;

    public WallpaperItemBinding(DataBindingComponent bindingComponent, View root) {
        // One observed field slot, handled by onFieldChange as viewModel.
        super(bindingComponent, root, 1);
        // Two slots, both found through tags: 0 is the root layout and 1 the picture.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.picture = (ImageView) bindings[1];
        this.picture.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-rebind bit, included in both the 0x11 and 0x12 masks.
            mDirtyFlags = 0x10L;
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((WallpaperViewHolder) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets viewModel's bit 0x1 so the next pass re-attaches the click listener. Other
     * ids return false.
     */
    private boolean onChangeViewModel(WallpaperViewHolder ViewModel, int fieldId) {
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
        com.braritro.market.model.Feed feed = this.feed;
        java.lang.String feedPic = null;
        WallpaperViewHolder viewModel = this.viewModel;

        // Bits are 0x1 for viewModel, 0x2 for feed and 0x10 for a full rebind. With flags of 0x1
        // alone, 0x1 & 0x12 is zero and 0x1 & 0x11 is not, so only the click listener is reset and
        // the image is not reloaded.
        if ((dirtyFlags & 0x12L) != 0) {


            if (feed != null) {
                // read feed.pic
                feedPic = feed.getPic();
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            ClickBindingAdapter.setOnClickListener(this.root, viewModel, (Boolean) null);
            ClickBindingAdapter.setOnClickListener(this.root, viewModel, null);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // If feed is null, feedPic stays null and loadImage is left with the
            // ic_image_placeholder_64dp drawable.
            ImageBindingAdapter.loadImage(this.mBindingComponent, this.picture, feedPic, null, R.drawable.ic_image_placeholder_64dp, 0, null, null, null, null, null, null, null, null, null, null, true, null, null);
        }
    }

    public static WallpaperItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged for this wallpaper layout is accepted; any other tag throws
        // RuntimeException.
        if (!"layout/item_wallpaper_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WallpaperItemBinding(bindingComponent, view);
    }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  return false;
 }
}
