/*
 * Binds one String label to a gift panel. Whether the label is null decides if the content
 * container or the progress bar shows, and the label also becomes the title text. setLabel(), or
 * setVariable() with id 83, stores the value, raises bit 0x1 and requests a pass; invalidateAll()
 * raises bit 0x2. executeBindings() takes and clears the flags under the lock, applies visibility
 * and text on either bit, and applies the theme colour only on 0x2.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.binding.ColorBindingAdapter;

public class FetchGiftBinding extends ViewDataBinding{
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1;
    /**
     * Read only in executeBindings(); a null label hides the container and shows the progress bar.
     */
    private String label;
    public final LinearLayout container;
    public final Button actionButton;
    public final TextView infoText;
    public final ProgressBar progressBar;
    private final FrameLayout giftView;
    private final TextView titleText;
    public final Button myGiftButton;

    static  {
  
        includes = null;
  
        viewsWithIds = new SparseIntArray();
        // Only these two views use the table; slots 1 to 4 are filled by mapBindings() without it.
        viewsWithIds.put(R.id.my_gift_view, 5);
        viewsWithIds.put(R.id.download_game_view, 6);
    }
    
    public FetchGiftBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots, 0 to 6; slot 0 is the root frame.
        Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        this.actionButton = (Button) bindings[3];
        this.actionButton.setTag(null);
        this.infoText = (TextView) bindings[6];
        this.progressBar = (ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        this.giftView = (FrameLayout) bindings[0];
        this.giftView.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.myGiftButton = (Button) bindings[5];
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets only the full-rebind bit. Because mask 0x3 includes it, a full pass
                // rewrites visibility and title as well as the accent colour.
                this.dirtyFlags = 0x2;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    public void setLabel(String label) {
        this.label = label;
        synchronized(this) {
            // Or-ing keeps a pending 0x2 from invalidateAll(), so setting the label before that
            // pass runs does not drop the full rebind.
            this.dirtyFlags |= 0x1;
        }
        // Listeners are notified under variable id 83, the same id that setVariable() accepts.
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    
    public String getLabel() {
        return this.label;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String label = this.label;
        int labelContainerAndroidViewViewVISIBLELabelActionButtonAndroid = 0;
        int prograssVisible = 0;
        // Example: after setLabel("x") alone the flags are 0x1. Since 0x1 & 0x3 is nonzero,
        // visibility and title are recomputed, but 0x1 & 0x2 is zero, so the colour is left alone.
        if((dirtyFlags & 0x3) != 0) {
            boolean labelActionButtonAndroidStringNull = (label) != null;
            boolean labelOfflabelActionButtonAndroid = (label) == null;
            if((dirtyFlags & 0x3) != 0) {
                if(labelActionButtonAndroidStringNull) {
                        dirtyFlags |= 0x8;
                }
                else {
                        dirtyFlags |= 0x4;
                }
            }
            if((dirtyFlags & 0x3) != 0) {
                if(labelOfflabelActionButtonAndroid) {
                        dirtyFlags |= 0x20;
                }
                else {
                        dirtyFlags |= 0x10;
                }
            }
            // container is shown once a label exists, the progress bar only while it is missing
            labelContainerAndroidViewViewVISIBLELabelActionButtonAndroid = ((labelActionButtonAndroidStringNull) ? (0) : (4));
            // With a null label the container gets 4 (INVISIBLE, keeping its space) and the
            // progress bar 0 (VISIBLE). With a label the container gets 0 and the progress bar 8
            // (GONE).
            prograssVisible = ((labelOfflabelActionButtonAndroid) ? (0) : (8));
        }
        if((dirtyFlags & 0x3) != 0) {
            this.container.setVisibility(labelContainerAndroidViewViewVISIBLELabelActionButtonAndroid);
            this.progressBar.setVisibility(prograssVisible);
            // The title receives the label as is, null included.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, label);
        }
        // Only the full-rebind bit 0x2 applies the accent colour, so this runs on the first pass
        // and after each invalidateAll().
        if((dirtyFlags & 0x2) != 0) {
            ColorBindingAdapter.setThemeColor(this.actionButton, "colorAccent");
        }
    }
    
    public static FetchGiftBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other tag throws.
        if ("layout/fetch_gift_0".equals(view.getTag())) {
            return new FetchGiftBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 83:
                // The cast means a value that is not a String throws ClassCastException; null is
                // accepted.
                setLabel((String) variable);
                return true;
        }
        // Any other id is declined and the flags are left as they are.
        return false;
    }
}
