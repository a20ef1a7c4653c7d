/*
 * Binds a title string to a card that holds a title text, a "more" layout and a RecyclerView grid.
 * setTitle stores the title, sets bit 0x1 and requests a rebind. executeBindings writes the title
 * into the text view whenever that bit or the invalidate bit 0x2 is set. The grid and the more
 * layout are exposed as fields without bindings, so code outside this class fills and wires them.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.R;

public class ItemRelateAppCardBinding extends ViewDataBinding {
  
  
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  
  private static final SparseIntArray viewIdToIndex;
  static {
    viewIdToIndex = new SparseIntArray();
    // Only the more and grid views are mapped by id, to slots 2 and 3. The root at 0 and the title
    // at 1 are filled by mapBindings without entries here.
    viewIdToIndex.put(R.id.more_view, 2);
    viewIdToIndex.put(R.id.grid_view, 3);
  }
  // views
  public final RecyclerView gridView;
  /**
   * The root and the title text are private. The title changes only through setTitle.
   */
  private final LinearLayout rootLayout;
  private final TextView titleText;
  public final LinearLayout moreLayout;
  // variables
  private String title;
  // bits of the variables waiting to be rebound
  private long mDirtyFlags = -1L;

  public ItemRelateAppCardBinding(DataBindingComponent bindingComponent, View root) {
     // The 4 is the bindings array size, slots 0 to 3.
     this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdToIndex));
  }
  private ItemRelateAppCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      );
    this.gridView = (RecyclerView) bindings[3];
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText = (TextView) bindings[1];
    this.titleText.setTag(null);
    this.moreLayout = (LinearLayout) bindings[2];
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 alone passes the 0x3 test below, so an invalidate rewrites the title.
        mDirtyFlags = 0x2L;
    }
    this.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
    /**
     * 150 is the variable id that setVariable routes here and that is passed to
     * notifyPropertyChanged.
     */
    public void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(150);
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
    java.lang.String title = this.title;
    // Example: setTitle sets 0x1 and invalidateAll sets 0x2, and either one makes this write the
    // current title, null included.
    if ((dirtyFlags & 0x3L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
    }
  }
  public static ItemRelateAppCardBinding bind(View view, DataBindingComponent bindingComponent) {
    // A root tagged with anything other than this layout marker throws a RuntimeException.
    if (!"layout/item_relate_app_card_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemRelateAppCardBinding(bindingComponent, view);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 150 is accepted, and a non-String value throws on the cast. Other ids return
        // false.
        switch (variableId) {
            case 150:
                setTitle((String) variable);
                return true;
        }
        return false;
    }
}
