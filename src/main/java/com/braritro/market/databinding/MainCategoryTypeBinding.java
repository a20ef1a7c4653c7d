/*
 * Binds a two-option layout of checked text views whose only bound value is the accent text color
 * applied to both. It holds no variables, so the single dirty bit 0x1 is set only by
 * invalidateAll, which the constructor calls. executeBindings then applies the color once per
 * invalidation.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.braritro.market.R;
import com.braritro.market.binding.ColorBindingAdapter;

public class MainCategoryTypeBinding extends ViewDataBinding {
    private static final IncludedLayouts includes = null;
    /**
     * Slots 3 and 4 are found by the ids click_1 and click_2 and keep their tags. Slots 0 to 2
     * come from binding tags, which the constructor clears.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.click_1, 3);
        viewIds.put(R.id.click_2, 4);
    }

    public final LinearLayout clickOneView;
    public final LinearLayout clickTwoView;
    private final LinearLayout rootLayout;
    public final CheckedTextView firstCheckView;
    public final CheckedTextView secondCheckView;
    /**
     * The -1 initial value is replaced by 0x1 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;

    public MainCategoryTypeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewIds);
        this.clickOneView = (LinearLayout) bindings[3];
        this.clickTwoView = (LinearLayout) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstCheckView = (CheckedTextView) bindings[1];
        this.firstCheckView.setTag(null);
        this.secondCheckView = (CheckedTextView) bindings[2];
        this.secondCheckView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so an invalidateAll made during this pass
        // leaves its bit for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {


            // The color is passed by name as a string, and both checked views get the same one.
            ColorBindingAdapter.setTextColor(this.firstCheckView, "colorAccent");
            ColorBindingAdapter.setTextColor(this.secondCheckView, "colorAccent");
        }
    }

    /**
     * Rejects any view whose tag is not this layout's tag, throwing before any view field is cast.
     */
    public static MainCategoryTypeBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_main_catogory_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainCategoryTypeBinding(bindingComponent, view);
    }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  return false;
 }
}
