/*
 * Binds one image card: a card view with an image loaded from the card's picture string and a text
 * view showing its title. setImageCard stores the model, raises bit 1 and requests a rebind.
 * executeBindings reads getPic and getTitle only when bit 1 or the invalidate bit 2 is set. When
 * the card is null the view updates still run, with a null picture and a null title. All three
 * views are private, so callers change them only through the model.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.braritro.market.binding.ImageBindingAdapter;
import com.braritro.market.model.ImageCard;

public class ImageScrollCardItemBinding extends ViewDataBinding {


    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ImageView imageView;
    private final CardView cardView;
    private final TextView titleView;
    private ImageCard imageCard;
    /**
     * Bit 1 means the card was replaced and bit 2 means full invalidation. The constructor's
     * invalidateAll replaces the starting -1 with 2.
     */
    private long dirtyFlags = -1;

    public ImageScrollCardItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots, all taken from binding tags, because sViewsWithIds is null here. Each
        // view's tag is then cleared.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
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

    public void setImageCard(ImageCard ImageCard) {
        this.imageCard = ImageCard;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // This id is the one setVariable switches on.
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Starts null, so a missing card reaches loadImage as a null picture rather than a stale
        // value.
        String imagePic = null;
        ImageCard imageCard = this.imageCard;
        String imageCardPic = null;
        String imageCardTitle = null;
        // The getters run only when something is dirty and a card exists. Otherwise picture and
        // title stay null.
        if ((dirtyFlags & 3) != 0 && imageCard != null) {
            imageCardPic = imageCard.getPic();
            imageCardTitle = imageCard.getTitle();
            imagePic = imageCardPic;
        }
        // This block is separate from the null check above, so the views are still written when
        // the card is null.
        if ((dirtyFlags & 3) != 0) {
            // Passes the binding component, the target view and the picture. Every other optional
            // argument is null or 0.
            ImageBindingAdapter.loadImage(this.mBindingComponent, this.imageView, imagePic, null, 0, 0, null, null, null,
                    null, null, null, null, null, null, null, null, null, null);
            TextViewBindingAdapter.setText(this.titleView, imageCardTitle);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public static ImageScrollCardItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Builds a binding only for a root tagged with this layout's name. Anything else throws.
        if ("layout/item_image_scroll_card_item_0".equals(view.getTag())) {
            return new ImageScrollCardItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 73:
                setImageCard((ImageCard) variable);
                return true;
        }
        return false;
    }
}
