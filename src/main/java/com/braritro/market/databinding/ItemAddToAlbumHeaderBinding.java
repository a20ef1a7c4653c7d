/*
 * Binds a header row holding an icon and a title view, where the only bound value is a fixed
 * add-icon drawable. The constructor clears the tags of the root and the icon, associates this
 * binding with the root and calls invalidateAll(), so the first pass sets the drawable. The title
 * view is found by id and is not written here.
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
import com.braritro.market.binding.ImageBindingAdapter;

public class ItemAddToAlbumHeaderBinding extends ViewDataBinding{
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1;
    public final LinearLayout container;
    public final ImageView icon;
    public final TextView titleView;

    static  {
  
        includes = null;
  
        viewsWithIds = new SparseIntArray();
        // Only the title is looked up by id; slots 0 and 1 are mapped without this table.
        viewsWithIds.put(R.id.title_view, 2);
    }
    
    public ItemAddToAlbumHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: root, icon and title.
        Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.icon = (ImageView) bindings[1];
        // The icon's tag is cleared because it is the view executeBindings() writes.
        this.icon.setTag(null);
        this.titleView = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one bit that executeBindings() checks.
                this.dirtyFlags = 0x1;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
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
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The add icon is set only on bit 0x1. With no setters, that bit comes only from
        // invalidateAll().
        if((dirtyFlags & 0x1) != 0) {
            ImageBindingAdapter.setImageDrawable(this.icon, getDrawableFromResource(this.icon, R.drawable.ic_add_white_24dp));
        }
    }
    
    public static ItemAddToAlbumHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root with any other tag, null included, makes bind() throw.
        if ("layout/item_add_to_album_header_0".equals(view.getTag())) {
            return new ItemAddToAlbumHeaderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  // No variables exist, so every id is declined.
  return false;
 }
}
