/*
 * Binds a list layout with a swipe refresh view to a RefreshViewModel. The model decides whether
 * the recycler view, progress bar and empty-state panel are shown, and which image and text the
 * empty state carries. setModel registers the model as observed slot 0, so its property changes
 * come back through onFieldChange and onChangeModel, and each change sets the dirty bit for that
 * property. executeBindings takes those bits, reads only the model properties whose bit, the model
 * bit or the full-refresh bit is set, and writes only the views affected. The flag mapping near
 * the end lists what each bit means.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.view.base.refresh.RefreshViewModel;
import com.braritro.market.widget.PreventAutoScrollRecyclerView;
import com.braritro.market.widget.ScrollChildSwipeRefreshLayout;

public class RefreshRecyclerBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes =
    null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the two spacers and the swipe refresh view are found by id. Slots 1 to 5 (recycler,
        // progress bar, empty view, empty image, empty text) are found through binding tags, which
        // is why those five have their tags cleared.
        sViewsWithIds.put(R.id.center_place_holder_view, 6);
        sViewsWithIds.put(R.id.swipe_refresh_view, 7);
        sViewsWithIds.put(R.id.center_place_holder2_view, 8);
    }
    // views
    public final Space centerPlaceHolder2;
    public final Space centerPlaceHolder;
    public final ImageView emptyImage;
    public final TextView emptyText;
    public final RelativeLayout emptyView;
    public final ProgressBar progressBar;
    private final RelativeLayout rootView;
    public final PreventAutoScrollRecyclerView recyclerView;
    public final ScrollChildSwipeRefreshLayout swipeRefreshView;
    // variables
    private RefreshViewModel mModel;

    public RefreshRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-object slot, used by updateRegistration(0, ...) in setModel.
        super(bindingComponent, root, 1);
        // Size 9 covers slots 0 to 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.centerPlaceHolder2 = (Space) bindings[8];
        this.centerPlaceHolder = (Space) bindings[6];
        this.emptyImage = (ImageView) bindings[4];
        this.emptyImage.setTag(null);
        this.emptyText = (TextView) bindings[5];
        this.emptyText.setTag(null);
        this.emptyView = (RelativeLayout) bindings[3];
        this.emptyView.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        this.recyclerView = (PreventAutoScrollRecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.swipeRefreshView = (ScrollChildSwipeRefreshLayout) bindings[7];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit. Every view mask in executeBindings (0x43, 0x51,
                // 0x45, 0x61, 0x49) contains it, so all five bound views are rewritten on the next
                // pass.
                mDirtyFlags = 0x40L;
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

    /**
     * Null is accepted; the next pass then treats every visibility flag as false, the image
     * resource as 0 and the text as null.
     */
    public void setModel(RefreshViewModel Model) {
        // Registers the model in observed slot 0, so its property changes arrive at onFieldChange
        // with localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0 is in every view mask, so a new model rewrites all the views.
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under id 48, the same id that setVariable routes to this method.
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed object, so any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((RefreshViewModel) object, fieldId);
        }
        return false;
    }
    // fieldId is the id of the changed bindable property of the model, 0 for all of them
    private boolean onChangeModel(RefreshViewModel Model, int fieldId) {
        // Each known property id sets the single bit that the flag mapping gives that property:
        // for example, 124 sets 0x2 (recyclerViewVisible) and 43 sets 0x10 (emptyImageRes).
        // Returning true asks the base class for a rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 43: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 44: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case 45: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 92: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 124: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        // An unknown property id sets no bit and returns false, so no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock; bits set while this pass runs are kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelEmptyImageRes = 0;
        int modelEmptyImageVisibility = 0;
        int modelEmptyTextVisibility = 0;
        int modelProgressBarVisibility = 0;
        String modelEmptyText = null;
        // Reads the field once, so the whole pass uses one model even if setModel runs during it.
        RefreshViewModel model = mModel;
        int modelRecyclerViewVisibility;
        int modelEmptyViewVisibility;

        // 0x7f covers bits 0 to 6, every input bit. If none is set, no model property is read.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Example: a recyclerViewVisible change sets 0x2. Since 0x2 & 0x43 != 0, this block
            // runs, while 0x2 masked with 0x51, 0x45, 0x61 and 0x49 gives 0, so only the recycler
            // view is written below.
            if ((dirtyFlags & 0x43L) != 0) {
                boolean modelRecyclerViewVisible;
                if (model != null) {
                    // read model.recyclerViewVisible
                    modelRecyclerViewVisible = model.isRecyclerViewVisible();
                } else {
                    // A null model hides the recycler view as INVISIBLE, which keeps its layout
                    // space.
                    modelRecyclerViewVisible = false;
                }
                if ((dirtyFlags & 0x43L) != 0) {
                    if (modelRecyclerViewVisible) {
                        // These higher bits record which side of each visibility choice was taken,
                        // as in the flag mapping. They are set only on the local copy and do not
                        // change which views get written.
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                modelRecyclerViewVisibility = modelRecyclerViewVisible ? View.VISIBLE : View.INVISIBLE;
            } else {
                // 0 is only a placeholder; the recycler view's visibility is written only under
                // this same 0x43 mask.
                modelRecyclerViewVisibility = 0;
            }
            if ((dirtyFlags & 0x51L) != 0) {
                // modelEmptyImageRes stays 0 for a null model, and the next line treats 0 as
                // having no image.
                if (model != null) {
                    // read model.emptyImageRes
                    modelEmptyImageRes = model.getEmptyImageRes();
                }
                boolean modelHasEmptyImage = modelEmptyImageRes != 0;
                if ((dirtyFlags & 0x51L) != 0) {
                    if (modelHasEmptyImage) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                // Example: emptyImageRes 0 gives GONE, so the image takes no room; any nonzero
                // value gives VISIBLE.
                modelEmptyImageVisibility = modelHasEmptyImage ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x45L) != 0) {
                boolean modelProgressBarVisible;
                if (model != null) {
                    // read model.progressBarVisible
                    modelProgressBarVisible = model.isProgressBarVisible();
                } else {
                    modelProgressBarVisible = false;
                }
                if ((dirtyFlags & 0x45L) != 0) {
                    if (modelProgressBarVisible) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                // Unlike the recycler view and the empty view, the progress bar uses GONE when
                // hidden, so it frees its space.
                modelProgressBarVisibility = modelProgressBarVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if (model != null) {
                    // read model.emptyText
                    modelEmptyText = model.getEmptyText();
                }
                // Only null hides the text; an empty string still counts as text and gives
                // VISIBLE.
                boolean modelHasEmptyText = modelEmptyText != null;
                if ((dirtyFlags & 0x61L) != 0) {
                    if (modelHasEmptyText) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                modelEmptyTextVisibility = modelHasEmptyText ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x49L) != 0) {
                boolean modelEmptyViewVisible;
                if (model != null) {
                    // read model.emptyViewVisible
                    modelEmptyViewVisible = model.isEmptyViewVisible();
                } else {
                    modelEmptyViewVisible = false;
                }
                if ((dirtyFlags & 0x49L) != 0) {
                    if (modelEmptyViewVisible) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // The empty panel hides as INVISIBLE, matching the recycler view rather than the
                // progress bar.
                modelEmptyViewVisibility = modelEmptyViewVisible ? View.VISIBLE : View.INVISIBLE;
            } else {
                modelEmptyViewVisibility = 0;
            }
        } else {
            // With no input bit set these placeholders are never applied, because every write
            // below needs one of those bits.
            modelEmptyViewVisibility = 0;
            modelRecyclerViewVisibility = 0;
        }
        // All reads happen before any view is written, and each write uses the same mask as its
        // computation. So a view only receives a value computed in this pass.
        if ((dirtyFlags & 0x51L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.emptyImage, Converters.convertColorToDrawable(modelEmptyImageRes));
            this.emptyImage.setVisibility(modelEmptyImageVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // With a null model this sets null text on a view already marked GONE.
            TextViewBindingAdapter.setText(this.emptyText, modelEmptyText);
            this.emptyText.setVisibility(modelEmptyTextVisibility);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            this.emptyView.setVisibility(modelEmptyViewVisibility);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            this.progressBar.setVisibility(modelProgressBarVisibility);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            this.recyclerView.setVisibility(modelRecyclerViewVisibility);
        }
    }
    /**
     * Uses the default binding component set on DataBindingUtil.
     */
    public static RefreshRecyclerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static RefreshRecyclerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates the refresh_recycler layout; the cast relies on DataBindingUtil returning this
        // class for that layout.
        return (RefreshRecyclerBinding)DataBindingUtil.inflate(inflater, com.braritro.market.R.layout.refresh_recycler, root, attachToRoot, bindingComponent);
    }
    public static RefreshRecyclerBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without this layout's tag, or with a null tag, makes bind throw.
        if (!"layout/refresh_recycler_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RefreshRecyclerBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.recyclerViewVisible
        flag 2 (0x4L): model.progressBarVisible
        flag 3 (0x8L): model.emptyViewVisible
        flag 4 (0x10L): model.emptyImageRes
        flag 5 (0x20L): model.emptyText
        flag 6 (0x40L): null
        flag 7 (0x80L): model.emptyViewVisible?android.view.View.VISIBLE:android.view.View.INVISIBLE
        flag 8 (0x100L): model.emptyViewVisible?android.view.View.VISIBLE:android.view.View.INVISIBLE
        flag 9 (0x200L): model.recyclerViewVisible?android.view.View.VISIBLE:android.view.View.INVISIBLE
        flag 10 (0x400L): model.recyclerViewVisible?android.view.View.VISIBLE:android.view.View.INVISIBLE
        flag 11 (0x800L): (model.emptyImageRes) != (0)?android.view.View.VISIBLE:android.view.View.GONE
        flag 12 (0x1000L): (model.emptyImageRes) != (0)?android.view.View.VISIBLE:android.view.View.GONE
        flag 13 (0x2000L): (model.emptyText) != (null)?android.view.View.VISIBLE:android.view.View.GONE
        flag 14 (0x4000L): (model.emptyText) != (null)?android.view.View.VISIBLE:android.view.View.GONE
        flag 15 (0x8000L): model.progressBarVisible?android.view.View.VISIBLE:android.view.View.GONE
        flag 16 (0x10000L): model.progressBarVisible?android.view.View.VISIBLE:android.view.View.GONE
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 48 is the only accepted id. A value that is not a RefreshViewModel throws
        // ClassCastException, while null passes through to setModel.
        switch (variableId) {
            case 48:
                setModel((RefreshViewModel) variable);
                return true;
        }
        return false;
    }
}
