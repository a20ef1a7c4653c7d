/*
 * Binds one service-app row to a single ServiceApp model, covering the logo image, app name,
 * description text, action button and an optional extra-flag label. The model is stored without a
 * property listener. Only setServiceApp, setVariable or invalidateAll trigger a rebind, so edits
 * inside the model are not shown until one of them runs. Bit 0x1 marks a new model and 0x2 a full
 * invalidation; executeBindings refreshes every model-driven view when either is set.
 */
package com.braritro.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.braritro.market.R;
import com.braritro.market.model.ServiceApp;

public class ItemServiceAppBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts EMPTY_INCLUDE = null;
    /**
     * Views in slots 6 to 13 are located by id; slots 0 to 5 hold views with binding tags.
     */
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.header_view, 6);
        VIEW_ID_MAP.put(R.id.rank_view, 7);
        VIEW_ID_MAP.put(R.id.rank_text_view, 8);
        VIEW_ID_MAP.put(R.id.rank_up_down_view, 9);
        VIEW_ID_MAP.put(R.id.apk_info_view, 10);
        VIEW_ID_MAP.put(R.id.new_tag_view, 11);
        VIEW_ID_MAP.put(R.id.market_info_view, 12);
        VIEW_ID_MAP.put(R.id.introduction_view, 13);
    }

    public final android.widget.TextView appNameView;
    public final com.braritro.market.widget.ActionButtonFrameLayout actionButton;
    public final android.widget.TextView apkInfoView;
    public final android.widget.TextView extraFlagView;
    public final android.widget.LinearLayout headerView;
    public final android.widget.ImageView logoView;
    public final android.widget.TextView introductionView;
    public final android.widget.LinearLayout marketInfoView;
    public final android.widget.TextView newTagView;
    public final android.widget.TextView rankTextView;
    public final android.widget.TextView rankUpDownView;
    public final android.widget.TextView rankView;
    public final android.widget.LinearLayout rankContainerView;
    public final android.widget.TextView descriptionView;
    private ServiceApp mServiceApp;

    private long mDirtyFlags = -1L;

    public ItemServiceAppBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, so there is no slot for onFieldChange to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, EMPTY_INCLUDE, VIEW_ID_MAP);
        this.appNameView = (android.widget.TextView) bindings[5];
        this.appNameView.setTag(null);
        this.actionButton = (com.braritro.market.widget.ActionButtonFrameLayout) bindings[4];
        this.actionButton.setTag(null);
        this.apkInfoView = (android.widget.TextView) bindings[10];
        this.extraFlagView = (android.widget.TextView) bindings[3];
        this.extraFlagView.setTag(null);
        this.headerView = (android.widget.LinearLayout) bindings[6];
        this.logoView = (android.widget.ImageView) bindings[1];
        this.logoView.setTag(null);
        this.introductionView = (android.widget.TextView) bindings[13];
        // Slot 0 is the row's root view, held here as marketInfoView, while the view with id
        // market_info_view sits in slot 12 and is exposed as rankContainerView.
        this.marketInfoView = (android.widget.LinearLayout) bindings[0];
        this.marketInfoView.setTag(null);
        this.newTagView = (android.widget.TextView) bindings[11];
        this.rankTextView = (android.widget.TextView) bindings[8];
        this.rankUpDownView = (android.widget.TextView) bindings[9];
        this.rankView = (android.widget.TextView) bindings[7];
        this.rankContainerView = (android.widget.LinearLayout) bindings[12];
        this.descriptionView = (android.widget.TextView) bindings[2];
        this.descriptionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 lies inside mask 0x3 and alone drives the theme background, so a full
            // invalidation rewrites every bound view.
            mDirtyFlags = 0x2L;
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

        public void setServiceApp(ServiceApp ServiceApp) {
            // Stored without updateRegistration, so the binding never hears about changes made
            // inside this object.
            this.mServiceApp = ServiceApp;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners under variable id 23, the same id that setVariable routes here.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String appNameViewAppName = null;
        int extraFlagViewVISIBLEViewGONE = 0;
        java.lang.String logoViewLogo = null;
        com.braritro.market.model.ServiceApp serviceApp = mServiceApp;
        java.lang.String serviceAppExtraFlag = null;
        boolean serviceAppListAdapterItemHeadimageVISIBLEViewGONESe = false;

        // Both a new model and a full invalidation pass this test. With a null model every value
        // stays null: the texts get null, the logo path is null and the extra flag is hidden.
        if ((dirtyFlags & 0x3L) != 0) {


                if (serviceApp != null) {
                    // read serviceApp.appName
                    appNameViewAppName = serviceApp.getAppName();
                    // read serviceApp.extraFlag
                    serviceAppExtraFlag = serviceApp.getExtraFlag();
                    // read serviceApp.logo
                    logoViewLogo = serviceApp.getLogo();
                }

                    // read (serviceApp.extraFlag) == (null)
                    serviceAppListAdapterItemHeadimageVISIBLEViewGONESe = ((serviceAppExtraFlag) == (null)) ? true : false;
                if((dirtyFlags & 0x3L) != 0) {
                    if(serviceAppListAdapterItemHeadimageVISIBLEViewGONESe) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // read (serviceApp.extraFlag) == (null) ? View.GONE : View.VISIBLE
                extraFlagViewVISIBLEViewGONE = ((serviceAppListAdapterItemHeadimageVISIBLEViewGONESe) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The description and action-button adapters receive the whole model, not single
            // properties, so both get null when no model is set.
            com.braritro.market.binding.ActionButtonBindingAdapter.setServiceAppInfo(this.descriptionView, serviceApp);
            com.braritro.market.binding.ActionButtonBindingAdapter.setServiceAppAction(this.actionButton, serviceApp, false);
            // Only a null extra flag hides the label; an empty string still leaves it VISIBLE with
            // no text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.extraFlagView, serviceAppExtraFlag);
            this.extraFlagView.setVisibility(extraFlagViewVISIBLEViewGONE);
            com.braritro.market.binding.ImageBindingAdapter.loadImage(this.mBindingComponent, this.logoView, logoViewLogo, (android.graphics.drawable.Drawable) null, R.drawable.ic_image_placeholder_64dp, 0, (Boolean)null, (Boolean)null, (Boolean)null, true, (Boolean)null, (String)null, (com.braritro.market.app.ImageLoadListener)null, (com.braritro.market.app.ItemPresenter)null, (com.braritro.market.app.ImageCallback)null, true, (Boolean)null, (Boolean)null, (android.view.View.OnClickListener)null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.appNameView, appNameViewAppName);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The accent background is given by attribute name and depends on no model, so it is
            // applied only on a full invalidation.
            com.braritro.market.binding.ColorBindingAdapter.setThemeBackground(this.extraFlagView, "colorAccent");
        }
    }
    public static ItemServiceAppBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag, so views from another layout are never
        // cast into these fields.
        if (!"layout/item_service_app_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemServiceAppBinding(bindingComponent, view);
    }

        @Override
        public boolean setVariable(int variableId, Object variable) {
                // Only id 23 is accepted; any other id returns false without touching the binding.
                switch (variableId) {
                        case 23:
                                setServiceApp((ServiceApp) variable);
                                return true;
                }
                return false;
        }
}
