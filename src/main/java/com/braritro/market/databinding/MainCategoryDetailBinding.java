/*
 * Binds an AppCategory to a category card: its title goes into a text view, its logo is loaded
 * into an icon with a placeholder, and the child layout is visible only while a category is set.
 * setCategory stores the value, marks a bit in dirtyFlags and requests a rebind. executeBindings
 * later copies and clears those bits and updates only the views whose bits are set. The
 * constructor must run mapBindings before any view field is used, and it ends with invalidateAll
 * so the first pass binds everything.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.app.ItemPresenter;
import com.braritro.market.binding.ImageBindingAdapter;
import com.braritro.market.model.AppCategory;
import com.braritro.market.widget.FlowLayout;

public class MainCategoryDetailBinding extends ViewDataBinding {
    private static final IncludedLayouts includes = null;
    /**
     * Maps view ids to binding slots for views that carry no binding tag. Slots 4 and 5 are filled
     * by id, which is why childContainer and imageView keep their tags while the tagged views in
     * slots 0 to 3 have theirs cleared.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    public final FlowLayout childContainer;
    public final ImageView imageView;
    public final LinearLayout categoryLayout;
    private final ImageView iconView;
    private final LinearLayout childLayout;
    private AppCategory category;
    private ItemPresenter imageListener;
    public final TextView titleView;
    /**
     * Bit 0x1 means the category changed and 0x4 means everything must be rebound. The -1 start
     * value is replaced by 0x4 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;

    static {
        viewIds.put(R.id.child_container, 4);
        viewIds.put(R.id.image_view, 5);
    }

    public MainCategoryDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewIds);
        this.childContainer = (FlowLayout) bindings[4];
        this.imageView = (ImageView) bindings[5];
        this.categoryLayout = (LinearLayout) bindings[0];
        this.categoryLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.childLayout = (LinearLayout) bindings[2];
        this.childLayout.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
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
     * Marks only bit 0x1, so only the category-driven views are refreshed; setVariable routes id
     * 24, the same id passed to notifyPropertyChanged here, to this method.
     */
    public void setCategory(AppCategory category) {
        this.category = category;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    public void setImageListener(ItemPresenter imageListener) {
        this.imageListener = imageListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock lets a setter called during binding
            // leave fresh bits for the next pass instead of having them wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String categoryTitle = null;
        com.braritro.market.model.AppCategory category = this.category;
        java.lang.String categoryLogo = null;
        int childLayoutVisibility = 0;

        // 0x5 combines the category bit and the invalidate-all bit. After setCategory alone the
        // flags are 0x1, and 0x1 & 0x5 is nonzero, so the views below are rebound.
        if ((dirtyFlags & 0x5L) != 0) {


            if (category != null) {
                categoryTitle = category.getTitle();
                categoryLogo = category.getLogo();
            }

            final boolean CategoryNull = category == null;
            if ((dirtyFlags & 0x5L) != 0) {
                if (CategoryNull) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // With a null category the title and logo stay null and the child layout becomes
            // INVISIBLE, so it still keeps its space in the layout.
            childLayoutVisibility = CategoryNull ? View.INVISIBLE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x5L) != 0) {


            ImageBindingAdapter.loadImage(mBindingComponent, this.iconView, categoryLogo, null,
                    R.drawable.ic_image_placeholder_64dp, 0, null, null, null, null, null, null, null, null, null, true, null, null, null);
            this.childLayout.setVisibility(childLayoutVisibility);
            TextViewBindingAdapter.setText(this.titleView, categoryTitle);
        }
    }

    public static MainCategoryDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_main_category_detail_s_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainCategoryDetailBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 24:
                setCategory((AppCategory) variable);
                return true;
            case 35:
                setImageListener((ItemPresenter) variable);
                return true;
        }
        return false;
    }
}
