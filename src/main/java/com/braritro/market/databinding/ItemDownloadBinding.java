/*
 * Binds one DownloadViewModel onto a download row: title, name, size, count, status, price, icon
 * with badge, an action button, and click listeners on three views. The item is observed. setItem
 * registers it in local slot 0, and each property change reported through onFieldChange is turned
 * into one dirty bit by onItemChanged. executeBindings calls only the getters whose masks share a
 * bit with the snapshot and updates only those views. Bits 0x1 (new item) and 0x2000 (full
 * refresh) are in every mask and redo everything.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.binding.ActionButtonBindingAdapter;
import com.braritro.market.binding.ClickBindingAdapter;
import com.braritro.market.binding.ColorBindingAdapter;
import com.braritro.market.binding.ImageBindingAdapter;
import com.braritro.market.viewmodel.DownloadViewModel;
import com.braritro.market.widget.ActionButtonFrameLayout;

public class ItemDownloadBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView titleView;
    public final ActionButtonFrameLayout actionButton;
    public final TextView nameView;
    public final ImageView iconView;
    public final LinearLayout infoLayout;
    public final ImageView badgeView;
    public final LinearLayout optionLayout;
    public final TextView priceView;
    public final TextView sizeView;
    public final TextView statusView;
    public final LinearLayout detailLayout;
    public final TextView countView;
    private DownloadViewModel item;

    private long mDirtyFlags = -1L;

    static {
        // Maps R.id.option_layout to slot 11, so that view is found by id; this is why its tag is
        // not cleared in the constructor and nothing is bound to it.
        sViewsWithIds.put(R.id.option_layout, 11);
    }

    public ItemDownloadBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument, 1, is the number of observed local fields; slot 0 holds the item.
        super(bindingComponent, root, 1);

        // Twelve slots: 0 infoLayout (root), 1 icon, 2 size, 3 detail layout, 4 count, 5 status, 6
        // name, 7 badge, 8 action button, 9 title, 10 price, 11 option layout.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.titleView = (TextView) bindings[9];
        this.titleView.setTag(null);
        this.actionButton = (ActionButtonFrameLayout) bindings[8];
        this.actionButton.setTag(null);
        this.nameView = (TextView) bindings[6];
        this.nameView.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.infoLayout = (LinearLayout) bindings[0];
        this.infoLayout.setTag(null);
        this.badgeView = (ImageView) bindings[7];
        this.badgeView.setTag(null);
        this.optionLayout = (LinearLayout) bindings[11];
        this.priceView = (TextView) bindings[10];
        this.priceView.setTag(null);
        this.sizeView = (TextView) bindings[2];
        this.sizeView.setTag(null);
        this.statusView = (TextView) bindings[5];
        this.statusView.setTag(null);
        this.detailLayout = (LinearLayout) bindings[3];
        this.detailLayout.setTag(null);
        this.countView = (TextView) bindings[4];
        this.countView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2000 is contained in every mask below, including the outer 0x3fff, so it alone
            // forces each view to refresh.
            mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void setItem(DownloadViewModel item) {
        // updateRegistration moves the slot-0 listener onto the new item before the field is
        // stored, so later property changes on that item reach onFieldChange.
        updateRegistration(0, item);this.item = item;
        synchronized (this) {
            // 0x1 means the whole item changed, and every mask in executeBindings includes it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered; any other slot is ignored and reports no change.
        switch (localFieldId) {
            case 0 :
                return onItemChanged((DownloadViewModel) object, fieldId);
        }
        return false;
    }
    // fieldId is the BR id of the changed property
    private boolean onItemChanged(DownloadViewModel item, int fieldId) {
        // Each known property id maps to the bit that gates its getter: 1 action text, 2 title
        // colour, 3 title, 26 size, 41 and 94 icon with badge, 42 name, 138 price visibility, 139
        // detail visibility, 145 price, 162 status, 164 count. Id 0 reuses 0x1 and redoes the
        // whole row.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                return true;
            }
            case 1: {
                synchronized (this) {
                        mDirtyFlags |= 0x100L;
                    }
                return true;
            }
            case 2: {
                synchronized (this) {
                        mDirtyFlags |= 0x400L;
                    }
                return true;
            }
            case 3: {
                synchronized (this) {
                        mDirtyFlags |= 0x200L;
                    }
                return true;
            }
            case 26: {
                synchronized (this) {
                        mDirtyFlags |= 0x8L;
                    }
                return true;
            }
            case 41: {
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                    }
                return true;
            }
            case 42: {
                synchronized (this) {
                        mDirtyFlags |= 0x80L;
                    }
                return true;
            }
            case 94: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                return true;
            }
            case 138: {
                synchronized (this) {
                        // Example: id 138 sets 0x1000, which only mask 0x3001 contains, so the
                        // next pass rereads isShowPrice, changes priceView visibility and touches
                        // nothing else.
                        mDirtyFlags |= 0x1000L;
                    }
                return true;
            }
            case 139: {
                synchronized (this) {
                        mDirtyFlags |= 0x10L;
                    }
                return true;
            }
            case 145: {
                synchronized (this) {
                        mDirtyFlags |= 0x800L;
                    }
                return true;
            }
            case 162: {
                synchronized (this) {
                        mDirtyFlags |= 0x40L;
                    }
                return true;
            }
            case 164: {
                synchronized (this) {
                        mDirtyFlags |= 0x20L;
                    }
                return true;
            }
        }
        // An unknown property id sets no bit and returns false, so no rebind follows from it.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlag = 0;
        synchronized (this) {
            dirtyFlag = mDirtyFlags;
            // Snapshot and reset happen under the lock, so a change reported by onItemChanged
            // during this pass is kept for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String titleJavaLangObjectNullString = null;
        java.lang.String countCountViewAndroidStringAndroidDatabindingRendererString = null;
        java.lang.String subtitleJavaLangObjectNullString = null;
        DownloadViewModel item = this.item;
        java.lang.String actionTextActionButtonAndroidStringAndroidDatabindingRendererString = null;
        Drawable badge = null;
        java.lang.String priceTextViewAndroidStringAndroidDatabindingRendererString = null;
        int showPrice = 0;
        int priceTextColor = 0;
        java.lang.String iconTrim = null;
        int showDetailDetailLayoutAndroidDatabindingRendererGONEVISIBLE = 0;
        java.lang.String onItemChangedStatus = null;
        java.lang.String sizeTextViewAndroidStringAndroidDatabindingRendererString = null;

        // 0x3fff covers all fourteen input bits. The inner checks choose which getters to call,
        // and a null item leaves every local at its null, 0 or false default.
        if ((dirtyFlag & 0x3fffL) != 0) {
            if ((dirtyFlag & 0x3001L) != 0) {
                    boolean itemShowPrice = false;
                    if(item != null) {
                        itemShowPrice = item.isShowPrice();
                    }
                if((dirtyFlag & 0x3001L) != 0) {
                    if(itemShowPrice) {
                            dirtyFlag |= 0x8000L;
                    }
                    else {
                            dirtyFlag |= 0x4000L;
                    }
                }
                // A null item makes itemShowPrice false, so priceView ends up GONE.
                showPrice = itemShowPrice ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlag & 0x2041L) != 0) {
                if(item != null) {
                    onItemChangedStatus = item.getStatus();
                }
            }
            if ((dirtyFlag & 0x2201L) != 0) {
                if(item != null) {
                    titleJavaLangObjectNullString = item.getTitle();
                }
            }
            if ((dirtyFlag & 0x2021L) != 0) {
                if(item != null) {
                    countCountViewAndroidStringAndroidDatabindingRendererString = item.getCount();
                }
            }
            if ((dirtyFlag & 0x2081L) != 0) {
                if(item != null) {
                    subtitleJavaLangObjectNullString = item.getName();
                }
            }
            if ((dirtyFlag & 0x2101L) != 0) {
                if(item != null) {
                    actionTextActionButtonAndroidStringAndroidDatabindingRendererString = item.getActionText();
                }
            }
            if ((dirtyFlag & 0x2801L) != 0) {
                if(item != null) {
                    priceTextViewAndroidStringAndroidDatabindingRendererString = item.getPrice();
                }
            }
            if ((dirtyFlag & 0x2007L) != 0) {
                if(item != null) {
                    // The icon URL and badge drawable are read together because a single loadImage
                    // call uses both, and both bits 0x2 and 0x4 lead here.
                    iconTrim = item.getIcon();
                    badge = item.getIconDrawable();
                }
            }
            if ((dirtyFlag & 0x2011L) != 0) {
                    boolean itemShowDetail = false;
                    if(item != null) {
                        itemShowDetail = item.isShowDetail();
                    }
                if((dirtyFlag & 0x2011L) != 0) {
                    if(itemShowDetail) {
                            dirtyFlag |= 0x20000L;
                    }
                    else {
                            dirtyFlag |= 0x10000L;
                    }
                }

                // Example: isShowDetail true gives VISIBLE for the detail block, and a null item
                // gives GONE.
                showDetailDetailLayoutAndroidDatabindingRendererGONEVISIBLE = itemShowDetail ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlag & 0x2401L) != 0) {
                if(item != null) {
                    // The value from getTitleTextColor is applied to titleView below, not to
                    // priceView; with a null item it stays 0.
                    priceTextColor = item.getTitleTextColor();
                }
            }
            if ((dirtyFlag & 0x2009L) != 0) {
                if(item != null) {
                    sizeTextViewAndroidStringAndroidDatabindingRendererString = item.getSize();
                }
            }
        }

        if ((dirtyFlag & 0x2201L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleJavaLangObjectNullString);
        }

        if((dirtyFlag & 0x2401L) != 0) {
            // Recoloured only on 0x400, 0x1 or 0x2000, so a title text change alone (0x200) keeps
            // the current colour.
            this.titleView.setTextColor(priceTextColor);
        }
        if((dirtyFlag & 0x2001L) != 0) {
            // Listeners are rebound only when the item is replaced or everything is refreshed,
            // since each one is given the item itself. The action button passes true as the third
            // argument and the other two pass null.
            ClickBindingAdapter.setOnClickListener(this.actionButton, item, true);
            ClickBindingAdapter.setOnClickListener(this.infoLayout, item, null);
            ClickBindingAdapter.setOnClickListener(this.badgeView, item, null);
        }
        if ((dirtyFlag & 0x2101L) != 0) {
            // Only the action text is passed; both Long arguments are null.
            ActionButtonBindingAdapter.setActionButton(this.actionButton, actionTextActionButtonAndroidStringAndroidDatabindingRendererString, (java.lang.Long)null, (java.lang.Long)null);
        }
        if ((dirtyFlag & 0x2081L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, subtitleJavaLangObjectNullString);
        }
        if((dirtyFlag & 0x2007L) != 0) {
            // badge is the drawable argument next to the icon URL; a null item passes null for
            // both.
            ImageBindingAdapter.loadImage(this.mBindingComponent, this.iconView, iconTrim, badge, 0, 0, null, null, null, null, null, null, null, null, null, true, null, null, null);
        }
        if ((dirtyFlag & 0x2801L) != 0) {
            TextViewBindingAdapter.setText(this.priceView, priceTextViewAndroidStringAndroidDatabindingRendererString);
        }
        if((dirtyFlag & 0x2000L) != 0) {
            // Applied only on a full refresh, so priceView's accent colour is set once per
            // invalidateAll.
            ColorBindingAdapter.setTextColor(this.priceView, "colorAccent");
        }
        if((dirtyFlag & 0x3001L) != 0) {
            // Gated on 0x3001, so a full refresh, a new item or property 138 updates it.
            this.priceView.setVisibility(showPrice);
        }
        if ((dirtyFlag & 0x2009L) != 0) {
            TextViewBindingAdapter.setText(this.sizeView, sizeTextViewAndroidStringAndroidDatabindingRendererString);
        }
        if ((dirtyFlag & 0x2041L) != 0) {
            TextViewBindingAdapter.setText(this.statusView, onItemChangedStatus);
        }

        if((dirtyFlag & 0x2011L) != 0) {
            this.detailLayout.setVisibility(showDetailDetailLayoutAndroidDatabindingRendererGONEVISIBLE);
        }
        if ((dirtyFlag & 0x2021L) != 0) {
            TextViewBindingAdapter.setText(this.countView, countCountViewAndroidStringAndroidDatabindingRendererString);
        }
    }
    public static ItemDownloadBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root with a missing or different tag throws, and the message names the tag it found.
        if (!"layout/item_download_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDownloadBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 38:
                // Any object that is not a DownloadViewModel fails the cast; null passes through
                // and leaves the texts empty and the optional views GONE.
                setItem((DownloadViewModel) variable);
                return true;
        }
        return false;
    }
}
