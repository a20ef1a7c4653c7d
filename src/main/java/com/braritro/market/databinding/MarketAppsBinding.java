/*
 * Binds a clickable app entry whose root layout receives the click listener set on it, while the
 * icon and title views are exposed for callers to fill directly. setClickListener marks bit 0x1
 * and requests a rebind. executeBindings applies the listener when that bit or the full-rebind bit
 * 0x4 is set.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.binding.ClickBindingAdapter;

public class MarketAppsBinding extends ViewDataBinding {
    private static final IncludedLayouts includes = null;
    /**
     * The icon and title are located by id in slots 1 and 2 and keep their tags, while the root in
     * slot 0 has its tag cleared.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    public final LinearLayout rootLayout;
    public final ImageView iconView;
    private View.OnClickListener clickListener;
    public final TextView titleView;
    private long dirtyFlags = -1;

    static {
        viewIds.put(R.id.icon_view, 1);
        viewIds.put(R.id.title_view, 2);
    }

    public MarketAppsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.titleView = (TextView) bindings[2];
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The field is stored before the bit is marked, so the next executeBindings reads the new
     * listener; setVariable routes id 31 here.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;

        // 0x5 joins bit 0x1 and the full-rebind bit 0x4. After setClickListener the flags are 0x1,
        // and 0x1 & 0x5 = 0x1, so the listener is applied again, even when it is null.
        if ((dirtyFlags & 0x5L) != 0) {


            ClickBindingAdapter.setOnClickListener(this.rootLayout, clickListener, null);
        }
    }

    public static MarketAppsBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_market_apps_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MarketAppsBinding(bindingComponent, view);
    }

    /**
     * Returns true only for id 31 and casts the value to a click listener, so a value of another
     * type under that id throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 31:
                setClickListener((View.OnClickListener) variable);
                return true;
        }
        return false;
    }
}
