/*
 * Drives a two-row table that holds four included child bindings, two per row, and keeps them in
 * step with the parent. The parent has no variables of its own. invalidateAll and
 * hasPendingBindings fan out to each child. onFieldChange maps a change in child 0 to 3 to one bit
 * in dirtyFlags. executeBindings runs each child's pending bindings through the parent in link
 * order.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.braritro.market.R;

public class MainCategoryLinkBinding extends ViewDataBinding {
    /**
     * Sized for the seven binding slots. The static block says row slot 1 holds the includes at
     * slots 3 and 4, and row slot 2 holds those at 5 and 6, all inflated from the same child
     * layout. The constructor's casts of slots 3 to 6 depend on this table.
     */
    private static final IncludedLayouts includes = new IncludedLayouts(7);
    private static final SparseIntArray viewIds;
    public final MainCategoryChildBinding linkOne;
    public final MainCategoryChildBinding linkTwo;
    public final MainCategoryChildBinding linkThree;
    public final MainCategoryChildBinding linkFour;
    private final TableLayout tableLayout;
    private final TableRow firstRow;
    private final TableRow secondRow;
    /**
     * Bits 0x1 to 0x8 stand for link one to four, and 0x10 stands for a full rebind.
     */
    private long dirtyFlags = -1;

    static {
        includes.setIncludes(1,
                new String[]{"item_main_category_child", "item_main_category_child"},
                new int[]{3, 4},
                new int[]{R.layout.item_main_category_child, R.layout.item_main_category_child});
        includes.setIncludes(2,
                new String[]{"item_main_category_child", "item_main_category_child"},
                new int[]{5, 6},
                new int[]{R.layout.item_main_category_child, R.layout.item_main_category_child});
        viewIds = null;
    }

    public MainCategoryLinkBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 reserves the observed local field ids 0 to 3 that onFieldChange dispatches on, one
        // per link.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewIds);
        this.linkOne = (MainCategoryChildBinding) bindings[3];
        // Marks the child as contained in this binding, so a rebind the child requests is routed
        // through this parent.
        setContainedBinding(this.linkOne);
        this.linkTwo = (MainCategoryChildBinding) bindings[4];
        setContainedBinding(this.linkTwo);
        this.linkThree = (MainCategoryChildBinding) bindings[5];
        setContainedBinding(this.linkThree);
        this.linkFour = (MainCategoryChildBinding) bindings[6];
        setContainedBinding(this.linkFour);
        this.tableLayout = (TableLayout) bindings[0];
        this.tableLayout.setTag(null);
        this.firstRow = (TableRow) bindings[1];
        this.firstRow.setTag(null);
        this.secondRow = (TableRow) bindings[2];
        this.secondRow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        // Each child is invalidated too, so a full rebind of the parent also redraws all four
        // links.
        linkOne.invalidateAll();
        linkTwo.invalidateAll();
        linkThree.invalidateAll();
        linkFour.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child counts as pending here, even when the parent's own flags are
        // clear.
        if (linkOne.hasPendingBindings()) {
            return true;
        }
        if (linkTwo.hasPendingBindings()) {
            return true;
        }
        if (linkThree.hasPendingBindings()) {
            return true;
        }
        if (linkFour.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLinkOneChanged((MainCategoryChildBinding) object, fieldId);
            case 1:
                return onLinkTwoChanged((MainCategoryChildBinding) object, fieldId);
            case 2:
                return onLinkThreeChanged((MainCategoryChildBinding) object, fieldId);
            case 3:
                return onLinkFourChanged((MainCategoryChildBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 of the first link marks bit 0x1 and reports the change as handled; any other
     * field id is ignored with false. The three methods below follow the same rule with bits 0x2,
     * 0x4 and 0x8.
     */
    private boolean onLinkOneChanged(MainCategoryChildBinding LinkOne, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onLinkTwoChanged(MainCategoryChildBinding LinkTwo, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onLinkThreeChanged(MainCategoryChildBinding LinkThree, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onLinkFourChanged(MainCategoryChildBinding LinkFour, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Every pass executes all four children in link order, and each child's own flags decide
        // what it updates.
        executeBindingsOn(linkOne);
        executeBindingsOn(linkTwo);
        executeBindingsOn(linkThree);
        executeBindingsOn(linkFour);
    }

    public static MainCategoryLinkBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_main_category_link_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainCategoryLinkBinding(bindingComponent, view);
    }

 /**
  * Always returns false, because no variable id is handled by this layout.
  */
 @Override
 public boolean setVariable(int variableId, Object variable) {
  return false;
 }
}
