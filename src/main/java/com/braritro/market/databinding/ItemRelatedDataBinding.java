/*
 * Binds a title and an avatar URL to a row with a rounded avatar image and a name label. Each
 * setter stores its value, sets its own dirty bit (title 0x1, avatarUrl 0x2) and requests a
 * rebind, while invalidateAll sets 0x4. executeBindings reloads the avatar only under mask 0x6 and
 * rewrites the name only under mask 0x5. A title change therefore never reloads the image, and a
 * new URL never touches the name.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ItemRelatedDataBinding extends ViewDataBinding {
  
  
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  
  /**
   * No id map is given, so mapBindings fills all three slots without explicit id entries.
   */
  private static final SparseIntArray viewIdToIndex = null;
  
  // views
  public final LinearLayout rootLayout;
  public final RoundedImageView avatarImage;
  public final TextView nameText;
  // variables
  private String title;
  private String avatarUrl;
  // bits of the variables waiting to be rebound
  private long mDirtyFlags = -1L;

  public ItemRelatedDataBinding(DataBindingComponent bindingComponent, View root) {
     // The 3 slots are laid out as root 0, avatar 1 and name 2.
     this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdToIndex));
  }
  private ItemRelatedDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.avatarImage = (RoundedImageView) bindings[1];
    this.avatarImage.setTag(null);
    this.nameText = (TextView) bindings[2];
    this.nameText.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is in both 0x5 and 0x6, so an invalidate refreshes both the image and the name.
        mDirtyFlags = 0x4L;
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
     * Sets bit 0x1, which only the name mask 0x5 tests.
     */
    public void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    public String getTitle() {
        return title;
    }
    /**
     * Sets bit 0x2, which only the image mask 0x6 tests.
     */
    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public String getAvatarUrl() {
        return avatarUrl;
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
    java.lang.String avatarUrl = this.avatarUrl;
    // Example: after setAvatarUrl alone the flags are 0x2. 0x6 passes and 0x5 fails, so only the
    // avatar is reloaded.
    if ((dirtyFlags & 0x6L) != 0) {

        // The 48dp avatar placeholder resource is passed here, unlike the 64dp image placeholder
        // used by the other rows.
        com.braritro.market.binding.ImageBindingAdapter.loadImage(this.mBindingComponent, this.avatarImage, avatarUrl, (android.graphics.drawable.Drawable) null, R.drawable.ic_avatar_placeholder_48dp, 0, (java.lang.Boolean) null, (java.lang.Boolean) null, (java.lang.Boolean) null, (java.lang.Boolean) null, (java.lang.Boolean) null, (java.lang.String) null, (com.braritro.market.app.ImageLoadListener) null, (com.braritro.market.app.ItemPresenter) null, (com.braritro.market.app.ImageCallback) null, (java.lang.Boolean) null, (java.lang.Boolean) null, (java.lang.Boolean) null, (android.view.View.OnClickListener) null);
    }
    if ((dirtyFlags & 0x5L) != 0) {

        // This runs after setTitle or invalidateAll and writes the title as is, even when it is
        // null.
        android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, title);
    }
  }
  public static ItemRelatedDataBinding bind(View view, DataBindingComponent bindingComponent) {
    // A root whose tag is not this layout marker, or is null, throws a RuntimeException.
    if (!"layout/item_related_data_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemRelatedDataBinding(bindingComponent, view);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 101 and 27 go to the title and avatar setters, and both casts expect a String. Any
        // other id returns false.
        switch (variableId) {
            case 101:
                setTitle((String) variable);
                return true;
            case 27:
                setAvatarUrl((String) variable);
                return true;
        }
        return false;
    }
}
