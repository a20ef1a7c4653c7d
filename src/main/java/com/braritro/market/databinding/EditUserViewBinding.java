/*
 * Binds the edit_user_view layout to an EditUserViewModel. It shows or hides a set of WeUIItem
 * rows, their dividers and two text labels, and passes edit types and action text to the items.
 * setViewModel registers the model as observable slot 0, so a change notification reaches
 * onFieldChange and then onChangeViewModel, which sets dirty bit 0x1 and returns true so the base
 * class schedules a rebind. executeBindings reads every getter once per pass and applies all
 * values together whenever bit 0x1 or the full-invalidation bit 0x2 is set.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.view.user.edit.EditUserViewModel;
import com.braritro.market.widget.view.WeUIItem;

public class EditUserViewBinding extends ViewDataBinding {
  
  private static final IncludedLayouts includes = null;
  
  private static final SparseIntArray viewIds = new SparseIntArray();
  
  public final WeUIItem actionItem;
  
  private final LinearLayout contentLayout;
  
  public final View divider1;
  
  public final View divider2;
  
  public final View divider3;
  
  public final WeUIItem editItem;
  
  public final TextView hintText;
  
  public final WeUIItem infoItem;
  
  public final TextView labelText;
  
  public final LinearLayout layoutItem;
  
  private long mDirtyFlags = -1L;
  
  public final WeUIItem nameItem;
  
  public final TextView saveText;
  
  private EditUserViewModel viewModel;
  
  static {
    // Only the save text needs an id lookup. Slots 0 to 10 are resolved by mapBindings without
    // entries here, and their tags are reset in the constructor.
    viewIds.put(R.id.edit_user_save, 11);
  }
  
  public EditUserViewBinding(DataBindingComponent bindingComponent, View view) {
    // The 1 reserves one observable field slot, used by updateRegistration(0, ...) in
    // setViewModel.
    super(bindingComponent, view, 1);
    Object[] bindings = mapBindings(bindingComponent, view, 12, includes, viewIds);
    this.nameItem = (WeUIItem)bindings[7];
    this.nameItem.setTag(null);
    this.divider1 = (View)bindings[2];
    this.divider1.setTag(null);
    this.divider2 = (View)bindings[4];
    this.divider2.setTag(null);
    this.divider3 = (View)bindings[6];
    this.divider3.setTag(null);
    this.saveText = (TextView)bindings[11];
    this.actionItem = (WeUIItem)bindings[1];
    this.actionItem.setTag(null);
    this.infoItem = (WeUIItem)bindings[5];
    this.infoItem.setTag(null);
    this.layoutItem = (LinearLayout)bindings[8];
    this.layoutItem.setTag(null);
    this.editItem = (WeUIItem)bindings[3];
    this.editItem.setTag(null);
    this.contentLayout = (LinearLayout)bindings[0];
    this.contentLayout.setTag(null);
    this.labelText = (TextView)bindings[10];
    this.labelText.setTag(null);
    this.hintText = (TextView)bindings[9];
    this.hintText.setTag(null);
    setRootTag(view);
    invalidateAll();
  }
  
  public static EditUserViewBinding bind(View view, DataBindingComponent bindingComponent) {
    if ("layout/edit_user_view_0".equals(view.getTag()))
      return new EditUserViewBinding(bindingComponent, view); 
    throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 2L;
    } 
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  public void setViewModel(EditUserViewModel viewModel) {
    // Re-registering slot 0 drops the listener on any previous model and listens to the new one.
    // Changes from a replaced model therefore no longer mark this binding dirty.
    updateRegistration(0, viewModel);
    this.viewModel = viewModel;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(98);
    super.requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean result;
    switch (localFieldId) {
      default:
        result = false;
        return result;
      case 0:
        result = onChangeViewModel((EditUserViewModel)object, fieldId);
        return result;
    } 
  }
  
  private boolean onChangeViewModel(EditUserViewModel viewModel, int fieldId) {
    boolean result;
    // Only field id 0 counts as a change. Any other id returns false and leaves the flags
    // untouched.
    switch (fieldId) {
      default:
        result = false;
        return result;
      case 0:
        break;
    } 
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
      result = true;
      return result;
    } 
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    int infoVisibility = 0;
    String nameEditType = null;
    String itemEditType = null;
    int layoutVisibility = 0;
    EditUserViewModel viewModel = this.viewModel;
    String actionText = null;
    int actionVisibility = 0;
    int nameVisibility = 0;
    int hintVisibility = 0;
    if ((0x3L & dirtyFlags) != 0L) {
      boolean layoutHidden;
      boolean hintVisible;
      boolean actionVisible;
      boolean infoVisible;
      boolean nameVisible;
      // With a null model every row and the hint are hidden (visibility 8), and the edit types and
      // action text are null. layoutHidden defaults to false, so the layout item and the label
      // text stay visible.
      if (viewModel != null) {
        nameEditType = viewModel.getNameItemType();
        itemEditType = viewModel.getEditItemType();
        actionVisible = viewModel.isActionItemVisible();
        hintVisible = viewModel.isHintTextVisible();
        actionText = viewModel.getActionText();
        infoVisible = viewModel.isInfoItemVisible();
        nameVisible = viewModel.isNameItemVisible();
        layoutHidden = viewModel.isLayoutItemHidden();
      } else {
        layoutHidden = false;
        nameVisible = false;
        infoVisible = false;
        actionText = null;
        hintVisible = false;
        actionVisible = false;
      } 
      // Record which branch of each visibility conditional was taken
      if ((0x3L & dirtyFlags) != 0L) {
        if (actionVisible) {
          dirtyFlags |= 0x80L;
        } else {
          dirtyFlags |= 0x40L;
        } 
      } 
      if ((0x3L & dirtyFlags) != 0L) {
        if (hintVisible) {
          dirtyFlags |= 0x800L;
        } else {
          dirtyFlags |= 0x400L;
        } 
      } 
      if ((0x3L & dirtyFlags) != 0L) {
        if (infoVisible) {
          dirtyFlags |= 0x8L;
        } else {
          dirtyFlags |= 0x4L;
        } 
      } 
      if ((0x3L & dirtyFlags) != 0L) {
        if (nameVisible) {
          dirtyFlags |= 0x200L;
        } else {
          dirtyFlags |= 0x100L;
        } 
      } 
      // Visibility values are 0 for View.VISIBLE and 8 for View.GONE. Example: actionVisible true
      // and infoVisible false give actionVisibility 0 and infoVisibility 8.
      actionVisibility = actionVisible ? 0 : 8;
      hintVisibility = hintVisible ? 0 : 8;
      if (infoVisible) {
        infoVisibility = 0;
      } else {
        infoVisibility = 8;
      } 
      nameVisibility = nameVisible ? 0 : 8;
      // The model reports the layout item as hidden, so the flag is inverted before the visibility
      // is chosen.
      boolean layoutVisible = !layoutHidden;
      if ((0x3L & dirtyFlags) != 0L) {
        if (layoutVisible) {
          dirtyFlags |= 0x20L;
        } else {
          dirtyFlags |= 0x10L;
        } 
      } 
      layoutVisibility = layoutVisible ? 0 : 8;
    } 
    if ((dirtyFlags & 0x3L) != 0L) {
      this.nameItem.setEditType(nameEditType);
      this.nameItem.setVisibility(nameVisibility);
      // Each divider shares a row's visibility: divider1 with the action item, divider2 with the
      // info item and divider3 with the name item. Hiding a row therefore also hides its divider.
      this.divider1.setVisibility(actionVisibility);
      this.divider2.setVisibility(infoVisibility);
      this.divider3.setVisibility(nameVisibility);
      this.actionItem.setVisibility(actionVisibility);
      this.actionItem.setActionText(actionText);
      this.infoItem.setVisibility(infoVisibility);
      this.layoutItem.setVisibility(layoutVisibility);
      this.editItem.setEditType(itemEditType);
      // The label text shares the layout item's visibility.
      this.labelText.setVisibility(layoutVisibility);
      this.hintText.setVisibility(hintVisibility);
    } 
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only id 98 is accepted; a value that is not an EditUserViewModel fails at the cast.
    switch (variableId) {
      case 98:
        setViewModel((EditUserViewModel) variable);
        return true;
    }
    return false;
  }
}
