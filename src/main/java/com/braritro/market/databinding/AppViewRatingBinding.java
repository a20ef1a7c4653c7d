/*
 * Shows the user's own rating from an AppViewViewModel as a text and a RatingBar. setViewModel and
 * model changes set bits in dirtyFlags: 0x1 for a new model, 0x2 for field id 100 and 0x4 for a
 * full invalidation. executeBindings reads getMyRating once and rewrites both views whenever any
 * of those bits is set.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.view.app.AppViewViewModel;

public class AppViewRatingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout rootLayout;
    private final TextView ratingText;
    public final RatingBar ratingBar;
    private AppViewViewModel viewModel;

    /**
     * Starts as all ones; the constructor's invalidateAll replaces that with 0x4.
     */
    private long dirtyFlags = -1L;

    public AppViewRatingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ratingText = (TextView) bindings[1];
        this.ratingText.setTag(null);
        this.ratingBar = (RatingBar) bindings[2];
        this.ratingBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void setViewModel(AppViewViewModel viewModel) {
        // Moves the change listener to the new model as local field 0, so its later changes reach
        // onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // BR id of the viewModel variable
        notifyPropertyChanged(167);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChange((AppViewViewModel) object, fieldId);
        }
        return false;
    }
    // fieldId values are BR ids of the view model's bindable properties
    private boolean onViewModelChange(AppViewViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
            // Field 100 is the only single property watched; its bit 0x2 triggers the same full
            // rewrite of both views as any other bit.
            case 100: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the bits under the lock, so changes made during the pass schedule a
        // new one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelMyRating = 0;
        boolean hasMyRating = false;
        java.lang.String ratingString = null;
        com.braritro.market.view.app.AppViewViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.myRating
                    viewModelMyRating = viewModel.getMyRating();
                }
                // A rating of 0, which is also the default for a null model, counts as no rating.
                hasMyRating = viewModelMyRating != 0;
            if((dirtyFlags & 0x7L) != 0) {
                if (hasMyRating) {
                        // Bit 0x10 is added only to the local copy and read just below to pick the
                        // formatted text.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // With a rating of 3, str_my_scrore is formatted with the argument 3.
            ratingString = ratingText.getResources().getString(R.string.str_my_scrore, Integer.valueOf(viewModelMyRating));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A rating of 0 replaces the text with str_no_rating instead.
            if (!hasMyRating) {
                ratingString = ratingText.getResources().getString(R.string.str_no_rating);
            }
        } else {
            ratingString = null;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.ratingText, ratingString);
            // The bar shows the same int rating, which is 0 when there is none.
            this.ratingBar.setRating(viewModelMyRating);
        }
    }

    public static AppViewRatingBinding bind(View view, DataBindingComponent bindingComponent) {
        // Refuses any view not inflated from this layout's tagged root.
        if (!"layout/item_app_view_rating_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AppViewRatingBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 167:
                setViewModel((AppViewViewModel) variable);
                return true;
        }
        return false;
    }
}
