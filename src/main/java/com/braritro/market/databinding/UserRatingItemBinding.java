/*
 * Binds an app row. serviceApp supplies the logo URL, the app name and the logged-in user's rating
 * string, which is parsed to a float for the RatingBar. handler, an AppDetailViewHolder, is
 * attached as the click listener of both the action button and the whole row. Each setter sets its
 * own dirty bit, and executeBindings checks those bits so it rewrites only the affected views.
 * handler is observed in local slot 0, so its change notifications re-attach the listeners. The
 * action button label is the fixed string "uninstall" and is written only on a full rebind.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.RatingBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.binding.ActionButtonBindingAdapter;
import com.braritro.market.binding.ClickBindingAdapter;
import com.braritro.market.binding.ImageBindingAdapter;
import com.braritro.market.model.ServiceApp;
import com.braritro.market.viewholder.AppDetailViewHolder;
import com.braritro.market.widget.ActionButtonFrameLayout;

public class UserRatingItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // option_layout and action_label are found by id into slots 5 and 6. Their tags are not
        // cleared, and executeBindings never writes to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.option_layout, 5);
        sViewsWithIds.put(R.id.action_label, 6);
    }

    // one bit per variable; the highest bit requests a full rebind
    private long mDirtyFlags = -1L;
    private AppDetailViewHolder handler;
    private ServiceApp serviceApp;
    public final TextView actionLabel;
    public final ActionButtonFrameLayout actionButton;
    public final LinearLayout rootLayout;
    public final TextView rateText;
    public final android.widget.RatingBar ratingBar;
    public final ImageView logo;
    public final LinearLayout optionLayout;

    public UserRatingItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Seven slots in all. Slots 0 to 4 come from tags: the root row, logo, rateText, ratingBar
        // and actionButton. Slots 5 and 6 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.actionLabel = (TextView) bindings[6];
        this.actionButton = (ActionButtonFrameLayout) bindings[4];
        this.actionButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rateText = (TextView) bindings[2];
        this.rateText.setTag(null);
        this.ratingBar = (android.widget.RatingBar) bindings[3];
        this.ratingBar.setTag(null);
        this.logo = (ImageView) bindings[1];
        this.logo.setTag(null);
        this.optionLayout = (LinearLayout) bindings[5];
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit. It is the only bit that selects the action button label
            // step.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setHandler(AppDetailViewHolder handler) {
        // Registering before storing moves observation to the new handler, so its notifications
        // reach onFieldChange with local id 0. Passing null stops observing the old one.
        updateRegistration(0, handler);
        this.handler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }

    public void setServiceApp(ServiceApp serviceApp) {
        this.serviceApp = serviceApp;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    /**
     * Returns whatever setServiceApp last stored, or null if it was never called.
     */
    public ServiceApp getServiceApp() {
        return this.serviceApp;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHandler((AppDetailViewHolder) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets handler's bit 0x1 so the next pass re-attaches both click listeners. Other
     * ids return false.
     */
    private boolean onChangeHandler(AppDetailViewHolder Handler, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String serviceAppLoginUserRate = null;
        java.lang.String serviceAppAppName = null;
        AppDetailViewHolder handler = this.handler;
        java.lang.String serviceAppLogo = null;
        float javaLangStringFloatServiceAppLoginUserRate = 0f;
        com.braritro.market.model.ServiceApp serviceApp = this.serviceApp;

        // Bits are 0x1 for handler, 0x2 for serviceApp and 0x4 for a full rebind. After only
        // setServiceApp the flags are 0x2, so the 0x6 steps run (logo, rating, name) while the 0x5
        // and 0x4 steps are skipped, keeping the listeners and label.
        if ((dirtyFlags & 0x6L) != 0) {


            if (serviceApp != null) {
                // read serviceApp.loginUserRate
                serviceAppLoginUserRate = serviceApp.getLoginUserRate();
                // read serviceApp.appName
                serviceAppAppName = serviceApp.getAppName();
                // read serviceApp.logo
                serviceAppLogo = serviceApp.getLogo();
            }


                // read Float.valueOf(serviceApp.loginUserRate)
                javaLangStringFloatServiceAppLoginUserRate = DynamicUtil.safeUnbox(Float.valueOf(serviceAppLoginUserRate));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The same handler listens on the button and the row. Only the third argument passed
            // to ClickBindingAdapter differs: true for the button, null for the row.
            ClickBindingAdapter.setOnClickListener(this.actionButton, handler, true);
            ClickBindingAdapter.setOnClickListener(this.rootLayout, handler, null);
        }
        if ((dirtyFlags & 0x4L) != 0) {

                // The downloaded and total sizes are passed as null, so only the label is given.
                ActionButtonBindingAdapter.setActionButton(this.actionButton, "uninstall", null, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                ImageBindingAdapter.loadImage(this.mBindingComponent, this.logo, serviceAppLogo, null, R.drawable.ic_image_placeholder_64dp, 0, null, null, null, null, null, null, null, null, null, true, null, null, null);
                // The float was parsed from the loginUserRate string by Float.valueOf, so "3.5"
                // gives 3.5f. A string that is not a valid float throws NumberFormatException in
                // the first block, before any view is written.
                RatingBarBindingAdapter.setRating(this.ratingBar, javaLangStringFloatServiceAppLoginUserRate);
                // rateText receives the app name, not the rating value.
                TextViewBindingAdapter.setText(this.rateText, serviceAppAppName);
        }
    }

    public static UserRatingItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged for this rating layout is accepted; any other tag throws
        // RuntimeException.
        if (!"layout/item_user_rating_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UserRatingItemBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 166 goes to setHandler and 23 to setServiceApp; other ids return false. A value of
        // the wrong type throws ClassCastException.
        switch (variableId) {
            case 166:
                setHandler((AppDetailViewHolder) variable);
                return true;
            case 23:
                setServiceApp((ServiceApp) variable);
                return true;
        }
        return false;
    }
}
