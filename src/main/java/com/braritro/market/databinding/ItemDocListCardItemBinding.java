/*
 * Binds four plain values (title, subtitle, image URL and a divider switch) onto a LinearLayout
 * row with an image, a title, a subtitle and a divider text. Each setter stores its value, ORs one
 * bit into mDirtyFlags and asks for a rebind. executeBindings later snapshots and clears those
 * bits and updates only the views whose masks contain a set bit. Bit 0x10 means a full refresh and
 * is part of every mask. Both the image visibility and the subtitle visibility depend on whether
 * imageUrl is empty, so a URL change also reruns the subtitle logic.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.binding.ColorBindingAdapter;
import com.braritro.market.binding.ImageBindingAdapter;

public class ItemDocListCardItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView subtitleView;
    public final TextView dividerView;
    public final ImageView imageView;
    private final LinearLayout container;
    private final TextView titleView;
    private java.lang.String title;
    private java.lang.String subtitle;
    private boolean showDivider;
    private java.lang.String imageUrl;

    private long mDirtyFlags = -1L;

    public ItemDocListCardItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // Five slots come back: 0 container, 1 image, 2 subtitle, 3 title, 4 divider.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.dividerView = (TextView) bindings[4];
        this.dividerView.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone refreshes everything because every mask tested in executeBindings (0x10,
            // 0x11, 0x12, 0x14, 0x18, 0x1a) contains it.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void setTitle(java.lang.String title) {
        this.title = title;
        synchronized (this) {
            // Bits are 0x1 title, 0x2 subtitle, 0x4 showDivider and 0x8 imageUrl; the id passed to
            // notifyPropertyChanged is the same id setVariable maps back to the setter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    public void setSubtitle(java.lang.String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    public void setImageUrl(java.lang.String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlag = 0;
        // The bits are copied and zeroed under the lock, so a setter that runs during the update
        // sets fresh bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlag = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        java.lang.String subtitle = this.subtitle;
        boolean showDivider = this.showDivider;
        java.lang.String imageUrl = this.imageUrl;
        int dividerViewVisibility = 0;
        int imageViewVisibility = 0;
        int subtitleViewVisibility = 0;
        boolean imageUrlEmpty = false;
        boolean hasSubtitle = false;

        if ((dirtyFlag & 0x14L) != 0) {
            if ((dirtyFlag & 0x14L) != 0) {
                if(showDivider) {
                        dirtyFlag |= 0x1000L;
                }
                else {
                        dirtyFlag |= 0x800L;
                }
            }

            // true gives VISIBLE and false gives GONE; this is recomputed only when 0x4 or 0x10 is
            // set.
            dividerViewVisibility = showDivider ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlag & 0x1aL) != 0) {
            // Null and "" both count as no image.
            imageUrlEmpty = TextUtils.isEmpty(imageUrl);
            if ((dirtyFlag & 0x18L) != 0) {
                if(imageUrlEmpty) {
                        dirtyFlag |= 0x40L;
                }
                else {
                        dirtyFlag |= 0x20L;
                }
            }

            if((dirtyFlag & 0x1aL) != 0) {
                if(imageUrlEmpty) {
                        // 0x100 marks, for this pass only, that the URL is empty; it is the branch
                        // bit read further down to decide whether the subtitle text is checked at
                        // all.
                        dirtyFlag |= 0x100L;
                }
                else {
                        dirtyFlag |= 0x80L;
                }
            }

            if ((dirtyFlag & 0x18L) != 0) {
                // Example: setImageUrl("") sets 0x8, mask 0x18 matches and imageUrlEmpty is true,
                // so the image becomes GONE while the loader is still called below with the
                // placeholder.
                imageViewVisibility = imageUrlEmpty ? View.GONE : View.VISIBLE;
            }
        }

        if((dirtyFlag & 0x100L) != 0) {
            // Reached only when 0x100 was set above, meaning the URL is empty; otherwise
            // hasSubtitle keeps its default false.
            hasSubtitle = !TextUtils.isEmpty(subtitle);
        }

        // The subtitle is shown only when there is no image
        if((dirtyFlag & 0x1aL) != 0) {
            if (!imageUrlEmpty) {
                hasSubtitle = false;
            }
            if((dirtyFlag & 0x1aL) != 0) {
                if(hasSubtitle) {
                        dirtyFlag |= 0x400L;
                }
                else {
                        dirtyFlag |= 0x200L;
                }
            }

            // Example: a null URL with subtitle "Top" gives VISIBLE, while any non-empty URL gives
            // GONE whatever the subtitle is.
            subtitleViewVisibility = hasSubtitle ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlag & 0x12L) != 0) {
            // The text is refreshed only on 0x2 or 0x10, while visibility also reacts to 0x8, so a
            // URL change alone leaves the subtitle text as it was.
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if((dirtyFlag & 0x1aL) != 0) {
            this.subtitleView.setVisibility(subtitleViewVisibility);
        }
        if((dirtyFlag & 0x10L) != 0) {
            // Runs only on a full refresh, so the divider colour is applied once per invalidateAll
            // and not on each setter call.
            ColorBindingAdapter.setTextColor(this.dividerView, "colorAccent");
        }
        if((dirtyFlag & 0x14L) != 0) {
            this.dividerView.setVisibility(dividerViewVisibility);
        }
        if ((dirtyFlag & 0x18L) != 0) {
            this.imageView.setVisibility(imageViewVisibility);
            // The placeholder drawable is looked up on each image rebind and passed to the loader
            // along with the URL.
            ImageBindingAdapter.loadImage(this.mBindingComponent, this.imageView, imageUrl, getDrawableFromResource(this.imageView, R.drawable.ic_image_placeholder_64dp), 0, 0, null, null, null, true, null, null, null, null, null, null, null, null, null);
        }
        if ((dirtyFlag & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
    public static ItemDocListCardItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_doc_list_card_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDocListCardItemBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 70:
                setTitle((java.lang.String) variable);
                return true;
            case 65:
                setSubtitle((java.lang.String) variable);
                return true;
            case 63:
                // The cast unboxes a Boolean, so a null or non-Boolean value for id 63 throws; the
                // three string ids accept null.
                setShowDivider((Boolean) variable);
                return true;
            case 36:
                setImageUrl((java.lang.String) variable);
                return true;
        }
        // Unknown ids return false, which tells the caller that this layout has no such variable.
        return false;
    }
}
