/*
 * Binds one list row to a theme item and a listener. The item's name fills themeName, its used
 * flag picks one of two status strings, and the listener handles clicks on the row and on its
 * status text. The listener is observed through slot 0, so a notification that all its properties
 * changed rebinds the click handlers. The item is not observed, so changes inside it show only
 * after setThemeItem or invalidateAll. Dirty bits are 0x1 for the listener, 0x2 for the item and
 * 0x4 for a full rebind.
 */
package com.braritro.market.databinding;

import com.braritro.market.R;

public class ThemePickerListItemBinding extends android.databinding.ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // check_indicator is the only id-only view, in slot 3; slots 0 to 2 are the tagged root and
    // two text views.
    sViewsWithIds.put(R.id.check_indicator, 3);
  }
  // views
  public final android.widget.ImageView checkIndicator;
  public final android.widget.TextView themeName;
  private final android.widget.FrameLayout rootLayout;
  public final android.widget.TextView themeStatus;
  // variables
  private com.braritro.market.view.theme.ThemeListActivity.ThemePickerFragment.ThemePickerListener mListener;
  private com.braritro.market.AppTheme.ThemeItem mThemeItem;
  // General variables
  private long mDirtyFlags = -1L;

  public ThemePickerListItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    // One observable slot, used for the listener.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.checkIndicator = (android.widget.ImageView) bindings[3];
    this.themeName = (android.widget.TextView) bindings[1];
    this.themeName.setTag(null);
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.themeStatus = (android.widget.TextView) bindings[2];
    this.themeStatus.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-rebind bit; it is inside both masks used below, 0x6 and 0x5.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  /**
   * Registers the listener in slot 0 before storing it so its notifications reach onFieldChange.
   * It then sets 0x1, which only the click-handler branch (mask 0x5) tests.
   */
  public void setListener(com.braritro.market.view.theme.ThemeListActivity.ThemePickerFragment.ThemePickerListener Listener) {
    updateRegistration(0, Listener);
    this.mListener = Listener;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(42);
    super.requestRebind();
  }
  /**
   * Not registered for observation, so the row's text updates only when this is called again. Bit
   * 0x2 drives only the text branch (mask 0x6).
   */
  public void setThemeItem(com.braritro.market.AppTheme.ThemeItem ThemeItem) {
    this.mThemeItem = ThemeItem;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(67);
    super.requestRebind();
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; other local ids report no change.
        switch (localFieldId) {
            case 0 :
                return onListenerChanged((com.braritro.market.view.theme.ThemeListActivity.ThemePickerFragment.ThemePickerListener) object, fieldId);
        }
        return false;
    }
    /**
     * Only id 0 counts here; any other property id on the listener returns false and leaves the
     * row unchanged.
     */
    private boolean onListenerChanged(com.braritro.market.view.theme.ThemeListActivity.ThemePickerFragment.ThemePickerListener Listener, int fieldId) {
        // field id 0 means that every property of the object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshots and clears the flags under the lock, so a change arriving mid-pass sets
            // bits for the next pass.
            mDirtyFlags = 0;
        }
        boolean themeItemIsUsed = false;
        com.braritro.market.view.theme.ThemeListActivity.ThemePickerFragment.ThemePickerListener listener = mListener;
        com.braritro.market.AppTheme.ThemeItem themeItem = mThemeItem;
        java.lang.String themeItemName = null;
        java.lang.String themeStatusText = null;

        // Example: after setThemeItem alone, dirtyFlags is 0x2. 0x2 & 0x6 is 2, so the text is
        // recomputed, while 0x2 & 0x5 is 0, so the click handlers stay as they are. A null item
        // leaves the name null and used false, which selects R.string.action_theme_to_use.
        if ((dirtyFlags & 0x6L) != 0) {
                    if (themeItem != null) {
                        // read themeItem.isUsed()
                        themeItemIsUsed = themeItem.isUsed();
                        // read themeItem.getName()
                        themeItemName = themeItem.getName();
                    }
            if((dirtyFlags & 0x6L) != 0) {
                    if(themeItemIsUsed) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
            }

            // read themeItem.isUsed() ? @string/action_theme_being_used : @string/action_theme_to_use
            themeStatusText = (themeItemIsUsed) ? themeStatus.getResources().getString(R.string.action_theme_being_used) : themeStatus.getResources().getString(R.string.action_theme_to_use);
        }
        // Name and status are always set together, since both come from the item.
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.themeName, themeItemName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.themeStatus, themeStatusText);
        }
        // Runs when the listener or a full rebind is dirty; one listener object handles clicks on
        // both the whole row and its status text.
        if ((dirtyFlags & 0x5L) != 0) {

            com.braritro.market.binding.ClickBindingAdapter.setOnClickListener(this.rootLayout, listener, (java.lang.Boolean)null);
            com.braritro.market.binding.ClickBindingAdapter.setOnClickListener(this.themeStatus, listener, (java.lang.Boolean)null);
        }
    }

  public static ThemePickerListItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
    // Rejects any view not tagged with this layout's tag string.
    if (!"layout/theme_picker_list_item_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
    return new ThemePickerListItemBinding(bindingComponent, view);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Ids 42 and 67 match the ids the setters notify; any other id returns false.
    switch (variableId) {
      case 42:
        setListener((com.braritro.market.view.theme.ThemeListActivity.ThemePickerFragment.ThemePickerListener) variable);
        return true;
      case 67:
        setThemeItem((com.braritro.market.AppTheme.ThemeItem) variable);
        return true;
    }
    return false;
  }
}
