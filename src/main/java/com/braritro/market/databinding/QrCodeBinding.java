/*
 * Holds typed references to the QR scanning screen: the reader view, a crop frame with four masks,
 * a result panel, flash and album buttons, and the toolbar. The constructor has mapBindings fill
 * sixteen slots. The root is at 0, the two buttons at 1 and 2 through their binding tags, and the
 * rest come through the id table. The binding pass runs after invalidateAll. It sends the album
 * button through ColorBindingAdapter.setThemeColor and the flash button through
 * setThemeBackground, both with the theme attribute colorAccent.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.binding.ColorBindingAdapter;
import com.braritro.market.widget.DrawSystemBarFrameLayout;
import com.braritro.market.widget.QRCodeReaderView;

public class QrCodeBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes =
    null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The ids fill slots 3 to 15. Slots 1 and 2 have no id, so the flash and album buttons are
        // found by binding tag, and the array needs 16 entries.
        sViewsWithIds.put(R.id.capture_container, 3);
        sViewsWithIds.put(R.id.qr_view, 4);
        sViewsWithIds.put(R.id.top_mask, 5);
        sViewsWithIds.put(R.id.crop_layout, 6);
        sViewsWithIds.put(R.id.bottom_mask, 7);
        sViewsWithIds.put(R.id.left_mask, 8);
        sViewsWithIds.put(R.id.right_mask, 9);
        sViewsWithIds.put(R.id.result_mask_view, 10);
        sViewsWithIds.put(R.id.result_view, 11);
        sViewsWithIds.put(R.id.text_view, 12);
        sViewsWithIds.put(R.id.image_view, 13);
        sViewsWithIds.put(R.id.app_bar, 14);
        sViewsWithIds.put(R.id.toolbar, 15);
    }
    // views
    public final Button albumButton;
    public final Button flashButton;
    public final AppBarLayout appBar;
    public final ImageView bottomMask;
    public final RelativeLayout captureContainer;
    public final RelativeLayout cropLayout;
    public final ImageView imageView;
    public final ImageView leftMask;
    public final DrawSystemBarFrameLayout rootView;
    public final QRCodeReaderView qrView;
    public final FrameLayout resultMaskView;
    public final RelativeLayout resultView;
    public final ImageView rightMask;
    public final TextView textView;
    public final Toolbar toolbar;
    public final ImageView topMask;

    public QrCodeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.albumButton = (Button) bindings[2];
        // Clears the binding tag used to find the album button; the flash button and root get the
        // same treatment below.
        this.albumButton.setTag(null);
        this.flashButton = (Button) bindings[1];
        this.flashButton.setTag(null);
        this.appBar = (AppBarLayout) bindings[14];
        this.bottomMask = (ImageView) bindings[7];
        this.captureContainer = (RelativeLayout) bindings[3];
        this.cropLayout = (RelativeLayout) bindings[6];
        this.imageView = (ImageView) bindings[13];
        this.leftMask = (ImageView) bindings[8];
        this.rootView = (DrawSystemBarFrameLayout) bindings[0];
        // The root is slot 0 and is checked against the layout tag in bind.
        this.rootView.setTag(null);
        this.qrView = (QRCodeReaderView) bindings[4];
        this.resultMaskView = (FrameLayout) bindings[10];
        this.resultView = (RelativeLayout) bindings[11];
        this.rightMask = (ImageView) bindings[9];
        this.textView = (TextView) bindings[12];
        this.toolbar = (Toolbar) bindings[15];
        this.topMask = (ImageView) bindings[5];
        setRootTag(root);
        // Queues the pass that applies both button colors.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; setting it makes the next pass style both buttons again.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed atomically, so a request made during this pass is
            // seen by the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction the flags are 0x1, so the branch runs. A later pass
        // with no new invalidateAll sees 0 and skips it.
        if ((dirtyFlags & 0x1L) != 0) {
                    ColorBindingAdapter.setThemeColor(this.albumButton, "colorAccent");
                ColorBindingAdapter.setThemeBackground(this.flashButton, "colorAccent");
        }
    }
    public static QrCodeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any view not tagged with this layout, including a null tag.
        if (!"layout/qr_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QrCodeBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

 @Override
 public boolean setVariable(int variableId, Object variable) {
  // No variables are declared, so every id returns false.
  return false;
 }
}
