/*
 * Binds the gift item layout to an AppViewViewModel with the same dirty-bit scheme as the download
 * item binding. setViewModel registers the model, property changes set bits, and executeBindings
 * clears the bits and writes only the affected views. The header text comes from the main gift's
 * title. The extra gift drives the description text and the visibility of both the gift container
 * and the icon. Bit 8 is the full-refresh bit, set by invalidateAll from the constructor.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.binding.ColorBindingAdapter;
import com.braritro.market.model.Gift;
import com.braritro.market.view.app.AppViewViewModel;

public class ItemAppViewGiftBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView moreButton;
    private final TextView descriptionView;
    private final TextView priceView;
    private final LinearLayout giftContainer;
    private final TextView titleView;
    private final LinearLayout headerLayout;
    private final TextView subtitleView;
    private final ImageView iconView;
    private final TextView actionView;
    private AppViewViewModel viewModel;
    /**
     * Bit 1 marks a replaced view model, 2 a gift change (field 58), 4 an extra-gift change (field
     * 130) and 8 a full refresh. The constructor's invalidateAll replaces the all-ones start value
     * with 8.
     */
    private long mDirtyFlags = -1L;

    static {
        // arrow_view is the one view found by its id instead of a binding tag; it lands at index 8
        // and becomes moreButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.arrow_view, 8);
    }

    public ItemAppViewGiftBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, ItemAppViewGiftBinding.sViewsWithIds);
        // moreButton is reached by id, so it has no binding tag to clear and gets no setTag(null).
        this.moreButton = (ImageView) bindings[8];
        this.descriptionView = (TextView) bindings[4];
        this.descriptionView.setTag(null);
        this.priceView = (TextView) bindings[5];
        this.priceView.setTag(null);
        this.giftContainer = (LinearLayout) bindings[3];
        this.giftContainer.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.headerLayout = (LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.iconView = (ImageView) bindings[6];
        this.iconView.setTag(null);
        this.actionView = (TextView) bindings[7];
        this.actionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ItemAppViewGiftBinding bind(View view, DataBindingComponent dataBindingComponent) {
        // Accepts only a root tagged with this layout's binding tag; any other tag throws.
        if ("layout/item_app_view_gift_0".equals(view.getTag())) {
            return new ItemAppViewGiftBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0 ? true : false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 8 is part of masks 11, 13 and 15, so the next pass recomputes every value and
            // repaints the accent colors.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    public void setViewModel(AppViewViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(167);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String extraGiftTitle = null;
        boolean hasGift = false;
        boolean hasExtraGift = false;
        int extraGiftVisibility = 0;
        String header = null;
        Gift gift = null;
        Gift extraGift = null;
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so a change arriving mid-pass produces another pass.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AppViewViewModel viewmodel = this.viewModel;
        if ((15 & dirtyFlags) != 0) {
            // 11 = 8 + 2 + 1, meaning refresh, gift change or new view model. Bit 128 records that
            // a gift exists, which later allows its title to be read.
            if ((11 & dirtyFlags) != 0) {
                if (viewmodel != null) {
                    gift = viewmodel.getGift();
                }
                hasGift = gift != null;
                if (hasGift) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            // 13 = 8 + 4 + 1. Example: a change with field id 130 sets only bit 4; 4 & 11 is zero,
            // so the header is left as it is, while 4 & 13 is non-zero and the extra gift is
            // re-read.
            if ((13 & dirtyFlags) != 0) {
                if (viewmodel != null) {
                    extraGift = viewmodel.getExtraGift();
                }
                hasExtraGift = extraGift != null;
                if (hasExtraGift) {
                    dirtyFlags = dirtyFlags | 32 | 512;
                } else {
                    dirtyFlags = dirtyFlags | 16 | 256;
                }
                extraGiftVisibility = hasExtraGift ? View.VISIBLE : View.GONE;
            }
        }
        // Bit 512 is set above only when the extra gift was found non-null in this pass.
        if ((512 & dirtyFlags) != 0 && extraGift != null) {
            extraGiftTitle = extraGift.getTitle();
        }
        // When the 11 mask missed, bit 128 is clear and giftTitle stays null; the header is not
        // written in that case, so the shown title stays.
        String giftTitle = (128 & dirtyFlags) != 0 && gift != null ? gift.getTitle() : null;
        if ((11 & dirtyFlags) != 0) {
            header = hasGift ? giftTitle : null;
        }
        // A missing extra gift gives a null description, matching the container being set to GONE
        // below.
        String description = (13 & dirtyFlags) != 0 ? hasExtraGift ? extraGiftTitle : null : null;
        if ((11 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleView, header);
        }
        // Subtitle, price and action views get only the accent color from this binding; their text
        // is never set here.
        if ((8 & dirtyFlags) != 0) {
            ColorBindingAdapter.setThemeColor(this.subtitleView, "colorAccent");
            ColorBindingAdapter.setThemeColor(this.priceView, "colorAccent");
            ColorBindingAdapter.setThemeColor(this.actionView, "colorAccent");
        }
        if ((13 & dirtyFlags) != 0) {
            this.giftContainer.setVisibility(extraGiftVisibility);
            TextViewBindingAdapter.setText(this.descriptionView, description);
            // The icon shares the container's visibility.
            this.iconView.setVisibility(extraGiftVisibility);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        switch(localFieldId) {
            case 0 :
                return onChangeViewModel((AppViewViewModel) obj, fieldId);
        }
        return false;
    }

    // Marks the dirty bit of the bindings that depend on the changed view model property.
    private boolean onChangeViewModel(AppViewViewModel viewmodel, int fieldId) {
        // Field id 0 sets bit 1, which all three masks include. Ids other than 0, 58 and 130
        // return false.
        switch(fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 1;
                }
                return true;
            case 58 :
                synchronized(this) {
                    mDirtyFlags |= 2;
                }
                return true;
            case 130 :
                synchronized(this) {
                    mDirtyFlags |= 4;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 167 is handled; any other id returns false.
        switch (variableId) {
            case 167:
                setViewModel((AppViewViewModel) variable);
                return true;
        }
        return false;
    }
}
