/*
 * Binds the gift item layout, which declares no data variables. The constructor locates eight
 * views. The only binding work is an accent tint on the count view and an image-load call on the
 * gift image, both done when invalidateAll's bit 0x2 is set. The dirty mask is guarded by the
 * instance lock and is taken and cleared at the start of each pass.
 */
package com.braritro.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.binding.ColorBindingAdapter;
import com.braritro.market.binding.ImageBindingAdapter;

public class ItemGiftItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 7 are looked up by view id; slots 0 to 2 come from binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_game_view, 3);
        sViewsWithIds.put(R.id.gift_date_line, 4);
        sViewsWithIds.put(R.id.gift_progress_view, 5);
        sViewsWithIds.put(R.id.progress_bar_text, 6);
        sViewsWithIds.put(R.id.gift_content, 7);
    }

    public final TextView giftContent;
    public final TextView giftCountView;
    public final TextView giftDateLine;
    public final LinearLayout rootLayout;
    public final TextView titleGameView;
    public final ImageView giftImage;
    public final ProgressBar giftProgress;
    public final TextView progressBarText;
    /**
     * Starts at -1, which marks everything dirty until the constructor's invalidateAll sets it to
     * 0x2.
     */
    private long dirtyFlags = -1;

    public ItemGiftItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots. The root layout, the count view and the image carry binding tags, which are
        // cleared right after mapping.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.giftContent = (TextView) bindings[7];
        this.giftCountView = (TextView) bindings[2];
        this.giftCountView.setTag(null);
        this.giftDateLine = (TextView) bindings[4];
        this.giftImage = (ImageView) bindings[1];
        this.giftImage.setTag(null);
        this.giftProgress = (ProgressBar) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBarText = (TextView) bindings[6];
        this.titleGameView = (TextView) bindings[3];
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // The switch has no cases because no observable fields are registered, so this always
        // reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock means that a change during the pass leaves new bits for the
            // next pass.
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            ColorBindingAdapter.setThemeColor(this.giftCountView, "colorAccent");
            // Passes no URL and placeholder resource 0, so this call carries only the fixed
            // options shown.
            ImageBindingAdapter.loadImage(this.mBindingComponent, this.giftImage, null, null, 0, 0, null, null, null, null, null, null, null, null, null, true, null, null, null);
        }
    }
    public static ItemGiftItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Guards against binding a view inflated from another layout by checking the root's layout
        // tag.
        if (!"layout/item_gift_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGiftItemBinding(bindingComponent, view);
    }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  // No variables are declared, so every id is refused.
  return false;
 }
}
