/*
 * Binds one app tile inside a group card: a logo, the app name, a formatted download count and an
 * action tag, all taken from a ServiceApp. setApp stores the app, raises bit 0x1 and requests a
 * rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the
 * instance lock, reads the app's fields, formats the download text from a string resource and
 * pushes everything to the views.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.model.ServiceApp;

public class ItemTopGroupCardItemBinding extends ViewDataBinding  {

    private static final IncludedLayouts sIncludes =
            null;
    /**
     * The flag container, its background and its text are found by resource id into slots 5 to 7;
     * the constructor keeps their tags, and nothing here binds data to them.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flag_view, 5);
        sViewsWithIds.put(R.id.flag_bg_view, 6);
        sViewsWithIds.put(R.id.flag_text_view, 7);
    }

    public final TextView appNameView;
    public final TextView downloadCountView;
    public final ImageView logoView;
    public final FrameLayout rootView;
    public final View tagBackgroundView;
    public final FrameLayout tagContainer;
    public final TextView tagTextView;

    public final TextView tagView;
    private ServiceApp app;
    /**
     * Bit 0x1 marks a new app and 0x2 a full rebind; the constructor's invalidateAll overwrites
     * the initial value with 0x2.
     */
    private long dirtyFlags = -1L;

    public ItemTopGroupCardItemBinding(DataBindingComponent bindingComponent, View root) {

        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8,
                sIncludes, sViewsWithIds);

        this.tagView = (TextView) bindings[4];
        this.tagView.setTag(null);

        this.tagBackgroundView = (View) bindings[6];

        this.tagTextView = (TextView) bindings[7];

        this.tagContainer = (FrameLayout) bindings[5];

        this.logoView = (ImageView) bindings[1];
        this.logoView.setTag(null);

        this.downloadCountView = (TextView) bindings[3];
        this.downloadCountView.setTag(null);

        this.rootView = (FrameLayout) bindings[0];
        this.rootView.setTag(null);

        this.appNameView = (TextView) bindings[2];
        this.appNameView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    public void setApp(ServiceApp app) {

        this.app = app;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId,
            Object object,
            int fieldId) {

        return false;
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        java.lang.String appDownCount = null;
        com.braritro.market.model.ServiceApp app1 = app;
        java.lang.String appAppName = null;
        java.lang.String appLogo = null;
        java.lang.String str = null;
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null app the three strings stay null, so the logo loads from a null address,
            // the name is cleared and the download text is still formatted.
            if (app1 != null) {

                appDownCount = app1.getDownCount();
                appLogo = app1.getLogo();
                appAppName = app1.getAppName();
            }

            // Formatting goes through the download count view's resources with appDownCount as the
            // only format argument, so a null count is passed through to the format call
            // unchanged.
            str = this.downloadCountView.getResources().getString(R.string.str_card_appended_info_download, appDownCount);
        }
        // the accent color is applied only on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {

            com.braritro.market.binding.ColorBindingAdapter.setTextColor(tagView, "colorAccent");
        }
        // Runs on either bit, so the action tag, logo and texts are refreshed both for a new app
        // and on a full rebind.
        if ((dirtyFlags & 0x3L) != 0) {

            // The tag view receives the whole app object, not one of its fields, together with a
            // constant true.
            com.braritro.market.binding.ActionButtonBindingAdapter.setActionButton(tagView, app1, true);

            // The placeholder drawable is resolved from the logo view's resources on each call and
            // passed alongside the logo address.
            com.braritro.market.binding.ImageBindingAdapter.loadImage(mBindingComponent, this.logoView, appLogo, getDrawableFromResource(this.logoView, R.drawable.ic_image_placeholder_64dp), 0, 0, (java.lang.Boolean) null, (java.lang.Boolean) null, (java.lang.Boolean) null, java.lang.Boolean.valueOf(true), (java.lang.Boolean) null, (java.lang.String) null, (com.braritro.market.app.ImageLoadListener) null, (com.braritro.market.app.ItemPresenter) null, (com.braritro.market.app.ImageCallback) null, java.lang.Boolean.valueOf(true), (java.lang.Boolean) null, (java.lang.Boolean) null, (android.view.View.OnClickListener) null);

            android.databinding.adapters.TextViewBindingAdapter.setText(downloadCountView, str);

            android.databinding.adapters.TextViewBindingAdapter.setText(appNameView, appAppName);
        }
    }

    public static ItemTopGroupCardItemBinding bind(View view, DataBindingComponent component) {
        // The root must carry exactly this layout tag; otherwise construction is refused with a
        // RuntimeException that names the tag found.
        if (!"layout/item_top_group_card_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTopGroupCardItemBinding(component, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 132 is accepted, routed to setApp; other ids return false.
        switch (variableId) {
            case 132:
                setApp((ServiceApp) variable);
                return true;
        }
        return false;
    }
}
