/*
 * Binds a resizable feed image item (a scaling image view, a title label and a load-progress bar
 * in a frame container) from imageUrl, titleText and a click listener. Setters store their value,
 * OR bit 1, 2 or 4 under the lock and request a rebind, and invalidateAll sets 8 for a full pass.
 * executeBindings snapshots and clears the bits before recomputing only the affected outputs. A
 * null titleText hides the whole container, and a null imageUrl makes titleText both the URL
 * loaded into the image and the label text. The click listener reaches the views only as an
 * argument of the image load.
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
import com.braritro.market.widget.ScaleImageView;
import com.braritro.market.widget.view.ImageLoadProgressBar;

public class ItemFeedResizeImageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private final FrameLayout container;
    private String imageUrl;
    public final ScaleImageView imageView;
    private long dirtyFlags;
    private View.OnClickListener clickListener;
    private String titleText;
    public final ImageLoadProgressBar progressBar;
    public final TextView titleView;

    static {
        includes = null;
        // No id map: all four views are located through their binding tags.
        viewsWithIds = null;
    }

    public ItemFeedResizeImageBinding(DataBindingComponent dataBindingComponent, View view) {
        super(dataBindingComponent, view, 0);
        // -1 is replaced by 8 when invalidateAll ends the constructor.
        this.dirtyFlags = -1L;
        Object[] bindings = mapBindings(dataBindingComponent, view, 4, ItemFeedResizeImageBinding.includes, ItemFeedResizeImageBinding.viewsWithIds);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.imageView = (ScaleImageView) bindings[1];
        this.imageView.setTag(null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.progressBar = (ImageLoadProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    public static ItemFeedResizeImageBinding bind(View view, DataBindingComponent dataBindingComponent) {
        // Any view whose tag differs from this exact string, null included, throws.
        if (!"layout/item_feed_resize_imge_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new ItemFeedResizeImageBinding(dataBindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 8, which lies in every mask executeBindings tests (0x8, 0x9, 0xc, 0xd, 0xf),
            // so the next pass rebinds all views.
            this.dirtyFlags = 8;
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
        this.imageUrl = imageUrl;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Each notify id in these setters matches the setVariable case that routes to that setter.
        this.notifyPropertyChanged(64);
        super.requestRebind();
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        this.notifyPropertyChanged(31);
        super.requestRebind();
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        this.notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldID, Object object, int fieldID) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear in one locked step, so a setter racing this pass leaves its bit
            // for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String imageUrl = this.imageUrl;
        View.OnClickListener clickListener = this.clickListener;
        String titleText = this.titleText;

        String imageUrlVal = null;
        int visibility = 0;
        String titleTextVal = null;
        String titleTextVal2 = null;
        if ((0xfL & dirtyFlags) != 0L) {
            int imageUrlIsNull = imageUrl == null ? 1 : 0;
            if ((0xdL & dirtyFlags) != 0L) {
                if (imageUrlIsNull != 0) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }

            if ((0xfL & dirtyFlags) != 0L) {
                if (imageUrlIsNull != 0) {
                    dirtyFlags |= 512;
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 256;
                    dirtyFlags |= 1024;
                }
            }
        }

        // Bit 4 or 8: a null titleText makes visibility GONE (8), which hides the whole container,
        // image included, not just the label.
        if ((0xcL & dirtyFlags) != 0L) {
            int titleIsNull = titleText == null ? 1 : 0;

            if ((0xcL & dirtyFlags) != 0L) {
                if (titleIsNull != 0) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            if (titleIsNull != 0) {
                visibility = 8;
            } else {
                visibility = 0;
            }
        }

        // Bits 1, 4 or 8: the label gets titleText only while imageUrl is null; otherwise it is
        // cleared to null.
        if ((0xdL & dirtyFlags) != 0L) {
            if (imageUrl == null) {
                titleTextVal = titleText;
            }
        }

        if ((0xfL & dirtyFlags) != 0L) {
            // Example: imageUrl null with titleText "t" loads "t", leaves the later slot null and
            // labels "t"; imageUrl "u" with "t" loads "u", puts "t" in the later slot and clears
            // the label.
            if (imageUrl == null) {
                imageUrlVal = titleText;
            } else {
                imageUrlVal = imageUrl;
            }

            if (imageUrl == null) {
                titleTextVal2 = null;
            } else {
                titleTextVal2 = titleText;
            }
        }

        // The accent color is applied only on a full rebind.
        if ((0x8L & dirtyFlags) != 0L) {
            ColorBindingAdapter.setThemeColor((View) this.titleView, "colorAccent");
        }

        if ((0xdL & dirtyFlags) != 0L) {
            TextBindingAdapter.setImageLabel(this.titleView, titleTextVal);
        }

        if ((0xfL & dirtyFlags) != 0L) {
            // Mask 0xf includes bit 2 because clickListener is the last argument of this load; a
            // listener change alone reruns the image load but leaves the label alone.
            ImageBindingAdapter.loadImage(this.mBindingComponent, this.imageView, imageUrlVal, null, R.drawable.img_app_thumbnail_placeholder_2_3, 0, null, null, null, null, true, titleTextVal2, null, null, null, null, true, null, clickListener);
        }

        if ((0xcL & dirtyFlags) != 0L) {
            // Example: titleText null with imageUrl "u" still loads "u", but the container is GONE
            // so nothing shows.
            this.container.setVisibility(visibility);
        }

        if ((0x9L & dirtyFlags) != 0L) {
            // Bit 1 or 8: the progress bar follows imageUrl alone, null included, not the URL
            // chosen for the image.
            ClickBindingAdapter.setLoadUrl(this.progressBar, imageUrl);
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A non-null value of the wrong type throws ClassCastException at the cast; unknown ids
        // return false.
        switch (variableId) {
            case 64:
                setImageUrl((String) variable);
                return true;
            case 31:
                setClickListener((View.OnClickListener) variable);
                return true;
            case 142:
                setTitleText((String) variable);
                return true;
        }
        return false;
    }
}
