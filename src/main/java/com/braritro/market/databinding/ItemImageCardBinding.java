/*
 * Binds an image card. setImageCard stores the ImageCard, marks bit 0x1, notifies property id 28
 * and schedules a rebind; executeBindings then loads the card's picture into the aspect-ratio
 * image and sets its title. invalidateAll sets bit 0x2, and either bit reruns the whole card. The
 * title view is hidden when the title is empty, so a card without a title shows only the image.
 */
package com.braritro.market.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.binding.ImageBindingAdapter;
import com.braritro.market.model.ImageCard;
import com.braritro.market.widget.AspectRatioImageView;

public class ItemImageCardBinding extends android.databinding.ViewDataBinding {

    public final FrameLayout rootView;
    private final AspectRatioImageView cardImage;
    private final TextView titleView;
    private ImageCard imageCard;
    /**
     * Starts at -1 until invalidateAll narrows it to 0x2.
     */
    private long dirtyFlags = -1L;
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view in this layout is found through binding tags, not ids.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public ItemImageCardBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root, the image and the title, each with its tag cleared after mapping.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootView = (FrameLayout) bindings[0];
        this.rootView.setTag(null);
        this.cardImage = (AspectRatioImageView) bindings[1];
        this.cardImage.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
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

    public void setImageCard(ImageCard imageCard) {
        // Stored before the dirty bit is set under the lock, so the scheduled pass reads this
        // value.
        this.imageCard = imageCard;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ImageCard imageCard = this.imageCard;
        String imageCardPic = null;
        String imageCardTitle = null;
        boolean imageCardTitleIsEmpty = false;
        int titleViewVISIBLEGONE = 0;

        // With a null card, the picture URL and title stay null. The title view is then hidden,
        // and the image load gets a null URL along with the placeholder drawable.
        if ((dirtyFlags & 0x3L) != 0) {

                if (imageCard != null) {
                    // read imageCard.pic
                    imageCardPic = imageCard.getPic();
                    // read imageCard.title
                    imageCardTitle = imageCard.getTitle();
                }


                // read TextUtils.isEmpty(imageCard.title)
                imageCardTitleIsEmpty = TextUtils.isEmpty(imageCardTitle);
            // Branch bits 0x4 and 0x8 mark the chosen side, and only on the local copy.
            if((dirtyFlags & 0x3L) != 0) {
                if(imageCardTitleIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read TextUtils.isEmpty(imageCard.title) ? View.GONE : View.VISIBLE
                titleViewVISIBLEGONE = ((imageCardTitleIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // Passes the 64dp placeholder drawable taken from cardImage's resources.
                ImageBindingAdapter.loadImage(this.mBindingComponent, this.cardImage, imageCardPic, getDrawableFromResource(this.cardImage, R.drawable.ic_image_placeholder_64dp), 0, 0, null, null, null, true, null, null, null, null, null, null, true, null, null);
            TextViewBindingAdapter.setText(this.titleView, imageCardTitle);
            this.titleView.setVisibility(titleViewVISIBLEGONE);
        }
    }
    public static ItemImageCardBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws when the root view's tag names another layout.
        if (!"layout/item_image_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemImageCardBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 28:
                // Unchecked cast: a value of another type throws ClassCastException, and any other
                // id returns false.
                setImageCard((ImageCard) variable);
                return true;
        }
        return false;
    }
}
