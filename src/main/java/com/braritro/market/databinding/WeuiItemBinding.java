/*
 * Holds the views of a form-style row: start and end images, a title, a text, an edit field and an
 * action text. All of them are found by resource id under a root found by binding tag. A text
 * variable is accepted through setVariable, but executeBindings writes nothing to the views. It
 * only clears the dirty flags that invalidateAll set.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.R;

public class WeuiItemBinding extends ViewDataBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps resource ids to slots in the 7-entry mapBindings array. Slot 0 is the tagged root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  private String text;
  private long dirtyFlags = -1L;
  public final TextView actionTextView;
  public final EditText editText;
  public final ImageView endImg;
  public final LinearLayout root;
  public final ImageView startImg;
  public final TextView textView;
  public final TextView titleText;

  static
  {
    sViewsWithIds.put(R.id.start_img, 1);
    sViewsWithIds.put(R.id.title_text, 2);
    sViewsWithIds.put(R.id.text_view, 3);
    sViewsWithIds.put(R.id.edit_text, 4);
    sViewsWithIds.put(R.id.action_text_view, 5);
    sViewsWithIds.put(R.id.end_img, 6);
  }

  public WeuiItemBinding(DataBindingComponent bindingComponent, View view)
  {
    super(bindingComponent, view, 0);
    // Seven slots: the root at 0, then the six id-mapped views at 1 to 6 in the order of the
    // static block.
    Object[] bindings = mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds);
    this.actionTextView = ((TextView)bindings[5]);
    this.editText = ((EditText)bindings[4]);
    this.endImg = ((ImageView)bindings[6]);
    this.root = ((LinearLayout)bindings[0]);
    // Only the root's binding tag is cleared; the id-mapped views keep theirs.
    this.root.setTag(null);
    this.startImg = ((ImageView)bindings[1]);
    this.textView = ((TextView)bindings[3]);
    this.titleText = ((TextView)bindings[2]);
    setRootTag(view);
    invalidateAll();
  }

  public static WeuiItemBinding bind(View view, DataBindingComponent bindingComponent)
  {
    if (!"layout/item_weui_0".equals(view.getTag()))
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    return new WeuiItemBinding(bindingComponent, view);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }

  @Override
  protected void executeBindings()
  {
    synchronized (this)
    {
      long flags = this.dirtyFlags;
      this.dirtyFlags = 0L;
      return;
    }
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      return this.dirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // A full refresh uses bit 0x2 here. executeBindings reads no bit, so any nonzero value only
      // keeps hasPendingBindings true until the next pass.
      this.dirtyFlags = 2L;
    }
    requestRebind();
  }

  public void setText(String text)
  {
    this.text = text;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Id 300 is the only variable. A non-String value throws ClassCastException, and any other id
    // returns false.
    switch (variableId) {
      case 300:
        setText((String) variable);
        return true;
    }
    return false;
  }
}
