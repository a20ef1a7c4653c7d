/*
 * Binds a single ImageView thumbnail to an image URL and an ImageLoadListener. setApp and
 * setImageUrl each store their value, set their own dirty bit (1 or 2), notify their property id
 * and request a rebind. executeBindings then passes both current values to
 * ImageBindingAdapter.loadImage whenever any bit is set. setVariable routes id 108 to setApp and
 * id 155 to setImageUrl.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.braritro.market.R;
import com.braritro.market.app.ImageCallback;
import com.braritro.market.app.ImageLoadListener;
import com.braritro.market.app.ItemPresenter;
import com.braritro.market.binding.ImageBindingAdapter;

public class ItemAppPhotoThumbnailBinding extends ViewDataBinding
{
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * This listener is handed to loadImage together with the URL.
     */
    private ImageLoadListener app;
    private long mDirtyFlags = -1L;
    private String imageUrl;
    public final ImageView thumbnail;

    public ItemAppPhotoThumbnailBinding(DataBindingComponent bindingComponent, View root)
    {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.thumbnail = (ImageView) bindings[0];
        this.thumbnail.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ItemAppPhotoThumbnailBinding bind(View view, DataBindingComponent bindingComponent)
    {
        if ("layout/item_app_photo_thumbnail_0".equals(view.getTag()))
            return new ItemAppPhotoThumbnailBinding(bindingComponent, view);
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Bit 4 is the full-rebind bit; bits 1 and 2 belong to setApp and setImageUrl.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (this.mDirtyFlags != 0L)
                return true;
            return false;
        }
    }

    public void setApp(ImageLoadListener app)
    {
        this.app = app;
        synchronized (this)
        {
            this.mDirtyFlags |= 1L;
        }
        // 108 is the same id under which setVariable accepts this value.
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    public void setImageUrl(String imageUrl)
    {
        this.imageUrl = imageUrl;
        synchronized (this)
        {
            this.mDirtyFlags |= 2L;
        }
        // 155 is the same id under which setVariable accepts the URL.
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    public String getImageUrl()
    {
        return this.imageUrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags;
        synchronized (this)
        {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ImageLoadListener app = this.app;
        String imageUrl = this.imageUrl;
        // Mask 7 covers all three bits, so any change reloads the image with both current values.
        // For example, calling setImageUrl alone leaves flags at 2, and the stored listener is
        // still passed.
        if ((dirtyFlags & 7L) != 0L)
        {
            // img_app_thumbnail_placeholder_2_3 and the listener are passed along with the URL,
            // which may be null if setImageUrl was never called.
            ImageBindingAdapter.loadImage(this.mBindingComponent, this.thumbnail, imageUrl, (Drawable) null, R.drawable.img_app_thumbnail_placeholder_2_3, 0, (Boolean) null, (Boolean) null, (Boolean) null, (Boolean) null, (Boolean) null, (String) null, app, (ItemPresenter) null, (ImageCallback) null, (Boolean) null, Boolean.valueOf(true), (Boolean) null, (View.OnClickListener) null);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Unknown ids return false. A value of the wrong type for 108 or 155 throws
            // ClassCastException.
            case 108:
                setApp((ImageLoadListener) variable);
                return true;
            case 155:
                setImageUrl((String) variable);
                return true;
        }
        return false;
    }
}
