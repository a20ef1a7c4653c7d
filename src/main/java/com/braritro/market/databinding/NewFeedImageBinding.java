/*
 * Binds an image tile that has a close button and no variables, so the only binding work is one
 * image-adapter call made when the binding is invalidated. executeBindings runs that call once
 * after the constructor's invalidateAll, and again only after a later invalidateAll, because there
 * are no setters or observed fields to mark it dirty.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.braritro.market.R;
import com.braritro.market.app.ImageCallback;
import com.braritro.market.app.ImageLoadListener;
import com.braritro.market.app.ItemPresenter;
import com.braritro.market.binding.ImageBindingAdapter;
import com.braritro.market.widget.SquareImageView;

public class NewFeedImageBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The close view is found by its id and keeps its tag, while the image view at index 1 is
        // located by binding tag and has its tag cleared.
        sViewsWithIds.put(R.id.close_view, 2);
    }

    private long mDirtyFlags = -1L;

    public final FrameLayout root;
    public final SquareImageView closeView;
    public final SquareImageView imageView;

    public NewFeedImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0, the image at 1 and the close view at 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        this.closeView = (SquareImageView) bindings[2];
        this.imageView = (SquareImageView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only bit, and executeBindings tests it as 1L.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The call is the same on every pass: apart from the binding component and the view, its
        // only non-default argument is the true in the eighteenth position.
        if ((dirtyFlags & 1L) != 0L) {
            // No URL is ever passed, so the picture the holder shows stays.
            ImageBindingAdapter.loadImage(mBindingComponent, this.imageView, (String) null, (Drawable) null, 0, 0, (Boolean) null, (Boolean) null, (Boolean) null, (Boolean) null, (Boolean) null, (String) null, (ImageLoadListener) null, (ItemPresenter) null, (ImageCallback) null, (Boolean) null, (Boolean) null, true, (View.OnClickListener) null);
        }

    }

    public static NewFeedImageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root whose tag does not name this layout, and puts the actual tag in the
        // exception message.
        if ("layout/item_new_feed_image_0".equals(view.getTag())) {
            return new NewFeedImageBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  // There are no variables, so every id returns false.
  return false;
 }
}
