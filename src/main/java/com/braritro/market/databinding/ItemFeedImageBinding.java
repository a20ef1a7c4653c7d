/*
 * Binds a feed image item (a frame holding a GIF-capable image view, a title label and a
 * load-progress bar) from two string variables, imageUrl and progressUrl. Each setter stores its
 * value, ORs a dirty bit under the object's lock and requests a rebind: 1 for imageUrl, 2 for
 * progressUrl. invalidateAll sets 4 for a full pass. executeBindings takes and clears the bits in
 * one locked step and touches only the views whose masks match. When progressUrl is non-null it is
 * the URL loaded into the image view and imageUrl moves to a later argument; otherwise imageUrl is
 * both loaded and used as the title label.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.binding.ClickBindingAdapter;
import com.braritro.market.binding.ColorBindingAdapter;
import com.braritro.market.binding.ImageBindingAdapter;
import com.braritro.market.binding.TextBindingAdapter;
import com.braritro.market.widget.view.ControlGifImageView;
import com.braritro.market.widget.view.ImageLoadProgressBar;

public class ItemFeedImageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    public final ControlGifImageView gifImageView;
    private final FrameLayout container;
    private String imageUrl;
    private long dirtyFlags;
    private String progressUrl;
    public final ImageLoadProgressBar progressBar;
    public final TextView titleView;

    static {
        // With no id map, mapBindings locates all four views through their binding tags alone.
        includes = null;
        viewsWithIds = null;
    }

    public ItemFeedImageBinding(DataBindingComponent dataBindingComponent, View view) {
        super(dataBindingComponent, view, 0);
        // -1 marks everything dirty while the views are mapped; invalidateAll at the end of the
        // constructor replaces it with 4.
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(dataBindingComponent, view, 4, ItemFeedImageBinding.includes, ItemFeedImageBinding.viewsWithIds);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.gifImageView = (ControlGifImageView) bindings[1];
        this.gifImageView.setTag(null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.progressBar = (ImageLoadProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    public static ItemFeedImageBinding bind(View view, DataBindingComponent dataBindingComponent) {
        // Only the root of this layout carries this tag; any other view, including one with a null
        // tag, throws.
        if (!"layout/item_feed_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new ItemFeedImageBinding(dataBindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 4 falls inside every mask executeBindings tests (4, 5, 6
            // and 7), so the next pass rebinds all views.
            dirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    public void setImageUrl(String imageUrl) {
        // The field is written outside the lock; only the dirty bit is synchronized.
        this.imageUrl = imageUrl;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        this.notifyPropertyChanged(75);
        super.requestRebind();
    }

    public void setProgressUrl(String progressUrl) {
        this.progressUrl = progressUrl;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        this.notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldID, Object object, int fieldID) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags together means a setter running during this pass leaves
        // its bit for the next pass rather than losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String imageUrl = this.imageUrl;
        String imageUrlVal = null;
        String progressUrl = this.progressUrl;
        int gifVisibility = 0;
        // Bit 1 or 4: a null imageUrl hides the GIF view as INVISIBLE (4), keeping its space;
        // otherwise it stays VISIBLE (0).
        if ((5 & dirtyFlags) != 0L) {
            int imageUrlIsNull = imageUrl == null ? 1 : 0;
            if ((5 & dirtyFlags) != 0L) {
                if (imageUrlIsNull != 0) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            if (imageUrlIsNull != 0) {
                gifVisibility = 4;
            }
        }
        int progressMissing = 0;
        int progressPresent = 0;
        String imageUrlVal2 = null;
        String progressUrlVal = null;
        // Any of bits 1, 2 or 4: both URLs feed the image load and the label, so a change to
        // either recomputes all three derived values.
        if ((7 & dirtyFlags) != 0L) {
            boolean progressIsNotNull = progressUrl != null;
            int progressIsNull = progressUrl == null ? 1 : 0;
            if ((7 & dirtyFlags) != 0L) {
                if (progressIsNotNull) {
                    dirtyFlags |= 1024;
                } else {
                    dirtyFlags |= 512;
                }
            }
            if ((7 & dirtyFlags) != 0L) {
                if (progressIsNull != 0) {
                    dirtyFlags |= 64;
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 32;
                    dirtyFlags |= 128;
                }
            }

            if (progressIsNull != 0) {
                progressMissing = 1;
            }
            if (progressIsNotNull) {
                progressPresent = 1;
            }
        }

        if ((7 & dirtyFlags) != 0L) {
            // Example: imageUrl "a" with progressUrl null loads "a", puts null in the later slot
            // and labels "a"; with progressUrl "b" it loads "b", puts "a" in the later slot and
            // clears the label to null.
            if (progressMissing != 0) {
                imageUrlVal = null;
            } else {
                imageUrlVal = imageUrl;
            }

            if (progressMissing != 0) {
                progressUrlVal = imageUrl;
            } else {
                progressUrlVal = progressUrl;
            }

            if (progressPresent != 0) {
                imageUrlVal2 = null;
            } else {
                imageUrlVal2 = imageUrl;
            }
        }
        if ((4 & dirtyFlags) != 0L) {
            // Only a full rebind applies the accent color, so setter calls never repeat it.
            ColorBindingAdapter.setThemeColor((View) this.titleView, "colorAccent");
        }
        if ((7 & dirtyFlags) != 0L) {
            TextBindingAdapter.setImageLabel(this.titleView, imageUrlVal2);
            // The third argument takes the chosen URL, the fifth the placeholder drawable, and the
            // twelfth gets imageUrl only while progressUrl is set.
            ImageBindingAdapter.loadImage(this.mBindingComponent, this.gifImageView, progressUrlVal, null, R.drawable.img_app_thumbnail_placeholder_2_3, 0, null, null, null, null, null, imageUrlVal, null, null, null, null, true, null, null);
        }
        if ((5 & dirtyFlags) != 0L) {
            this.gifImageView.setVisibility(gifVisibility);
        }
        if ((6 & dirtyFlags) != 0L) {
            // Bit 2 or 4: the progress bar follows progressUrl itself, null included, not the URL
            // chosen for the image.
            ClickBindingAdapter.setLoadUrl(this.progressBar, progressUrl);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 75:
                setImageUrl((String) variable);
                return true;
            case 64:
                setProgressUrl((String) variable);
                return true;
        }
        return false;
    }
}
