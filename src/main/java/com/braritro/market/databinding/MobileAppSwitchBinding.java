/*
 * Binds one app-list row: an AppItem drives the switch's checked state, whether the progress bar
 * or the switch is shown, and the switch's checked-change listener. The setter and observed item
 * changes only OR bits into mDirtyFlags and request a rebind. executeBindings later takes a
 * snapshot of those bits and clears them under the lock, then updates only the views whose bits
 * are set. Bit 1 marks a new item, bits 2 and 4 mark single item fields, and bit 8 marks a full
 * refresh.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.view.appmanager.MobileAppFragment.AppItem;

public class MobileAppSwitchBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The title view is found by its id rather than by a binding tag, and it receives no bound
        // values.
        sViewsWithIds.put(R.id.text_view, 3);
    }

    private final LinearLayout container;
    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 8, so a fresh
     * binding reports pending work until its first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public final ProgressBar progressBar;
    public final SwitchCompat switchView;
    public final TextView titleView;

    private AppItem item;

    public MobileAppSwitchBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-field slot, which updateRegistration(0, item) fills with the
        // item.
        super(bindingComponent, root, 1);
        // Four slots: the root layout at 0, the switch at 1, the progress bar at 2 and the
        // id-matched title view at 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.switchView = (SwitchCompat) bindings[1];
        this.switchView.setTag(null);
        // The title view keeps its tag, unlike the tag-located views above, because it came from
        // sViewsWithIds.
        this.titleView = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is inside every mask tested in executeBindings (15, 13, 11, 9), so every view
            // is refreshed.
            this.mDirtyFlags = 8;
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

    public void setItem(AppItem item) {
        // Registers the item as observed in slot 0 before storing it, so its property changes
        // reach onFieldChange with localFieldId 0.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 165 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(165);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((AppItem) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 means the whole item changed, so it sets bit 1 as setItem does. 29 sets bit 2,
     * which only re-reads isChecked through mask 11, and 92 sets bit 4, which only re-reads
     * isLoading through mask 13. Any other field returns false and schedules nothing.
     */
    private boolean onChangeItem(AppItem item, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 29:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            case 92:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean itemChecked = false;
        boolean itemLoading = false;
        int progressBarVisibility = 0;
        int switchVisibility = 0;
        AppItem item;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        item = this.item;
        // Example: with only bit 2 set, the snapshot passes 15 but fails 13, so itemLoading stays
        // false and the visibilities computed below are never applied.
        if ((dirtyFlags & 15) != 0) {
            if ((dirtyFlags & 13) != 0 && item != null) {
                itemLoading = item.isLoading();
            }
            if ((dirtyFlags & 13) != 0) {
                if (itemLoading) {
                    dirtyFlags |= 160;
                } else {
                    dirtyFlags |= 80;
                }
            }
            // While loading, the progress bar replaces the switch
            switchVisibility = itemLoading ? 8 : 0;
            // 8 and 0 are View.GONE and View.VISIBLE, so exactly one of the two views is shown.
            progressBarVisibility = itemLoading ? 0 : 8;
        }
        if ((dirtyFlags & 11) != 0 && item != null) {
            itemChecked = item.isChecked();
        }
        if ((dirtyFlags & 13) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
            this.switchView.setVisibility(switchVisibility);
        }
        if ((dirtyFlags & 9) != 0) {
            // 9 = 1 | 8. The item itself is the listener, and a null item removes it. It is
            // set first, so a recycled row's new checked state never reaches the previous item.
            this.switchView.setOnCheckedChangeListener(item);
        }
        // Runs after the listener step on bit 1 or 8, and also on bit 2 alone, where the listener
        // already in place is left as it is.
        if ((dirtyFlags & 11) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.switchView, itemChecked);
        }

    }

    public static MobileAppSwitchBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's name is accepted; any other view throws, so bind
        // cannot attach to the wrong layout.
        if ("layout/item_mobile_app_switch_0".equals(view.getTag())) {
            return new MobileAppSwitchBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false, so callers can tell that this layout has no such variable.
        switch (variableId) {
            case 165:
                setItem((AppItem) variable);
                return true;
        }
        return false;
    }
}
