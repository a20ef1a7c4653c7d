/*
 * Shows one Album as a row with a logo image and a title. setAlbum(), or setVariable() with id 5,
 * stores the album, raises bit 0x1 and requests a pass; invalidateAll() raises bit 0x2. On either
 * bit, executeBindings() reads logo and title from the album, loads the logo through
 * ImageBindingAdapter with a placeholder, and writes the title.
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
import com.braritro.market.app.ImageCallback;
import com.braritro.market.app.ImageLoadListener;
import com.braritro.market.app.ItemPresenter;
import com.braritro.market.binding.ImageBindingAdapter;
import com.braritro.market.model.Album;

public class ItemAddToAlbumBinding extends ViewDataBinding{
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1;
    /**
     * Read only inside executeBindings(); a null album leaves logo and title null on the next
     * pass.
     */
    private Album album;
    public final LinearLayout container;
    public final ImageView logo;
    public final TextView titleText;

    static  {
  
        includes = null;
  
        // All three views sit in fixed slots 0 to 2, and none is looked up through a table.
        viewsWithIds = null;
    }
    
    public ItemAddToAlbumBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.logo = (ImageView) bindings[1];
        this.logo.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-rebind bit. It falls within mask 0x3, so a full pass reloads image and
                // title even if no album was ever set.
                this.dirtyFlags = 0x2;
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
    
    /**
     * Setting the album, even to null, raises only bit 0x1, which mask 0x3 in executeBindings()
     * picks up.
     */
    public void setAlbum(Album album) {
        this.album = album;
        synchronized(this) {
            this.dirtyFlags |= 0x1;
        }
        // Listeners are notified under variable id 5, the id that setVariable() routes here.
        notifyPropertyChanged(5);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String logoJavaLangString = null;
        String titleJavaLangString = null;
        Album album = this.album;
                // With a null album both strings stay null, so the image adapter gets a null url
                // and the title gets null.
                if(((dirtyFlags & 0x3) != 0) && (album != null)) {
                    logoJavaLangString = album.getLogo();
                    titleJavaLangString = album.getTitle();
                }
        if((dirtyFlags & 0x3) != 0) {
            // Only the binding component, the view, the url, the 64dp placeholder and one flag set
            // to true are supplied; every other argument is 0 or null.
            ImageBindingAdapter.loadImage(this.mBindingComponent, this.logo, logoJavaLangString, getDrawableFromResource(this.logo, R.drawable.ic_image_placeholder_64dp), 0, 0, (Boolean) null, (Boolean) null, (Boolean) null, (Boolean) null, (Boolean) null, (String) null, (ImageLoadListener) null, (ItemPresenter) null, (ImageCallback) null, (Boolean) true, (Boolean) null, (Boolean) null, (View.OnClickListener) null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleJavaLangString);
        }
    }
    
    public static ItemAddToAlbumBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other tag throws.
        if ("layout/item_add_to_album_0".equals(view.getTag())) {
            return new ItemAddToAlbumBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 5:
                // The cast means a value that is not an Album throws ClassCastException; null is
                // accepted.
                setAlbum((Album) variable);
                return true;
        }
        // Any other id is declined and the flags are left unchanged.
        return false;
    }
}
