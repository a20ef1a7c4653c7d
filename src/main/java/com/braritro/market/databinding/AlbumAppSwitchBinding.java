/*
 * Binds one row that pairs a switch with a progress bar to an observable item object, which is
 * held in the single registered slot. setItem and field-change callbacks from the item set bits in
 * mDirtyFlags, and requestRebind later runs executeBindings. executeBindings takes a snapshot of
 * the bits and refreshes only the views whose masks overlap them. The item also serves as the
 * switch's checked-change listener, and its hasState() result decides which of the progress bar
 * and the switch is visible.
 */
package com.braritro.market.databinding;

import android.view.View;

import com.braritro.market.R;

public class AlbumAppSwitchBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps R.id.text_view to array index 3, so mapBindings puts that view, which has no bound
     * expression, in the slot that textView reads.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.text_view, 3);
    }
    // views
    public final android.widget.ProgressBar progressBar;
    private final android.widget.LinearLayout contentLayout;
    public final android.support.v7.widget.SwitchCompat switchView;
    public final android.widget.TextView textView;
    // variables
    private com.braritro.market.view.album.AlbumPickFragment.AlbumSwitchHolder item;

    public AlbumAppSwitchBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The last argument, 1, matches the one observable slot (index 0) that setItem registers
        // through updateRegistration.
        super(bindingComponent, root, 1);
        // 4 is the size of the bindings array, so indexes 0 to 3 are the four views of this
        // layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.progressBar = (android.widget.ProgressBar) bindings[2];
        // Clears the view tag that mapBindings used to find this view; textView keeps its tag
        // because it is located by id instead.
        this.progressBar.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.switchView = (android.support.v7.widget.SwitchCompat) bindings[1];
        this.switchView.setTag(null);
        this.textView = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Replaces the all-ones initial value with only the invalidate bit 0x8, which every mask
        // in executeBindings includes, so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a bit added by a field change after the
            // last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setItem(com.braritro.market.view.album.AlbumPickFragment.AlbumSwitchHolder item) {
        // Observes the new item in slot 0, so its property changes reach onFieldChange with
        // localFieldId 0.
        updateRegistration(0, item);
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same property id, 165, that setVariable maps to the item.
        notifyPropertyChanged(165);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemChanged((com.braritro.market.view.album.AlbumPickFragment.AlbumSwitchHolder) object, fieldId);
        }
        return false;
    }
    private boolean onItemChanged(com.braritro.market.view.album.AlbumPickFragment.AlbumSwitchHolder object, int fieldId) {
        // A fieldId of 0 marks the whole item as changed, and 29 and 92 set the bits that the flag
        // mapping names item.checked and item.hasState(); any other id is ignored and returns
        // false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 29: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 92: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change that arrives during
            // binding sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemHasStateViewVISIBLEViewVISIBLE = 0;
        boolean itemChecked = false;
        com.braritro.market.view.album.AlbumPickFragment.AlbumSwitchHolder item = this.item;
        int itemHasStateViewGONEViewGONE = 0;
        boolean itemHasState = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // Example: if only hasState changes, the dirty value is 0x4; 0x4 & 0xd is nonzero,
            // while 0x4 & 0xb and 0x4 & 0x9 are zero, so only the two visibilities are rewritten.
            if ((dirtyFlags & 0xdL) != 0) {
                itemHasState = false;
                // With a null item, hasState stays false, so the progress bar is GONE and the
                // switch is VISIBLE.
                if (item != null) {
                    // read item.hasState()
                    itemHasState = item.hasState();
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(itemHasState) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read item.hasState() ? View.GONE : View.VISIBLE
                    itemHasStateViewGONEViewGONE = ((itemHasState) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read item.hasState() ? View.VISIBLE : View.GONE
                    itemHasStateViewVISIBLEViewVISIBLE = ((itemHasState) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0xbL) != 0) {
                    // read item.checked
                    if (item != null) {
                        itemChecked = item.isChecked();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Exactly one of the two views is visible: the progress bar while the item has state,
            // the switch otherwise.
            this.progressBar.setVisibility(itemHasStateViewVISIBLEViewVISIBLE);
            this.switchView.setVisibility(itemHasStateViewGONEViewGONE);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The checked value is pushed through CompoundButtonBindingAdapter; a null item leaves
            // itemChecked false, so the switch shows unchecked.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchView, itemChecked);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The listener is rebound only on a new item or a full rebind (mask 0x9); setting null
            // here removes the previous listener.
            this.switchView.setOnCheckedChangeListener(item);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.checked
        flag 2 (0x4L): item.hasState()
        flag 3 (0x8L): null
        flag 4 (0x10L): item.hasState() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): item.hasState() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): item.hasState() ? View.GONE : View.VISIBLE
        flag 7 (0x80L): item.hasState() ? View.GONE : View.VISIBLE
    flag mapping end*/
    public static AlbumAppSwitchBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for the item_album_app_switch layout and throws otherwise, so
        // a view inflated from another layout fails fast.
        if (!"layout/item_album_app_switch_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AlbumAppSwitchBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only id 165 is accepted; any other id returns false, which tells the caller that
            // this layout has no such variable.
            case 165:
                setItem((com.braritro.market.view.album.AlbumPickFragment.AlbumSwitchHolder) variable);
                return true;
        }
        return false;
    }
}
