/*
 * Shows one Favorite as a row with avatar, target user name, date, an optional thumbnail, a title
 * and an HTML description. setFavorite stores the object and sets bit 0x1, and invalidateAll sets
 * 0x2. executeBindings does all its work under the combined mask 0x3, so either event rewrites
 * every view at once. The Favorite is not observed (no local fields, and onFieldChange always
 * returns false), so edits to it after setFavorite appear only after another setFavorite or
 * invalidateAll. An empty title, description or picture hides its view.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.binding.ImageBindingAdapter;
import com.braritro.market.binding.TextBindingAdapter;
import com.braritro.market.model.Favorite;
import com.makeramen.roundedimageview.RoundedImageView;

public class ItemFavoriteBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final TextView titleView;
    public final LinearLayout container;
    private final TextView userNameView;
    private final ImageView thumbView;
    public final TextView descView;
    public final RoundedImageView avatarView;
    public final TextView dateView;
    private Favorite favorite;

    private long mDirtyFlags = -1L;

    public ItemFavoriteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // Seven slots: 0 container, 1 avatar, 2 date, 3 user name, 4 thumbnail, 5 description, 6
        // title.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.titleView = (TextView) bindings[6];
        this.titleView.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.userNameView = (TextView) bindings[3];
        this.userNameView.setTag(null);
        this.thumbView = (ImageView) bindings[4];
        this.thumbView.setTag(null);
        this.descView = (TextView) bindings[5];
        this.descView.setTag(null);
        this.avatarView = (RoundedImageView) bindings[1];
        this.avatarView.setTag(null);
        this.dateView = (TextView) bindings[2];
        this.dateView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is inside the 0x3 mask, so it refreshes the whole row just as a new Favorite
            // does.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void setFavorite(Favorite favorite) {
        this.favorite = favorite;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 98 is the same id that setVariable maps back to this setter.
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    public Favorite getFavorite() {
        return favorite;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlag = 0;
        synchronized (this) {
            dirtyFlag = mDirtyFlags;
            // The snapshot is cleared under the lock, so a setFavorite call during the pass is
            // kept for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String targetUserAvatarFavoriteAndroidStringAndroidDatabindingRendererString = null;
        java.lang.String descriptionJavaLangObjectNullString = null;
        java.lang.String titleJavaLangObjectNullString = null;
        int titleViewVisibility = 0;
        Favorite favorite = this.favorite;
        boolean TextUtilsIsEmptyDescription = false;
        int descViewVisibility = 0;
        boolean TextUtilsIsEmptyPic = false;
        int thumbViewVisibility = 0;
        long datelineFavoriteLong0 = 0L;
        java.lang.String pic = null;
        boolean TextUtilsIsEmptyTitle = false;
        java.lang.String targetUserName = null;

        if ((dirtyFlag & 0x3L) != 0) {
            // With a null favorite every string stays null and the dateline stays 0, which hides
            // the title, description and thumbnail below.
            if(favorite != null) {
                targetUserAvatarFavoriteAndroidStringAndroidDatabindingRendererString = favorite.getTargetUserAvatar();
                descriptionJavaLangObjectNullString = favorite.getDescription();
                titleJavaLangObjectNullString = favorite.getTitle();
                datelineFavoriteLong0 = favorite.getDateline();
                pic = favorite.getPic();
                targetUserName = favorite.getTargetUserName();
            }

            // TextUtils.isEmpty treats null and "" alike, so either one hides the matching view.
            TextUtilsIsEmptyDescription = TextUtils.isEmpty(descriptionJavaLangObjectNullString);
            TextUtilsIsEmptyTitle = TextUtils.isEmpty(titleJavaLangObjectNullString);
            TextUtilsIsEmptyPic = TextUtils.isEmpty(pic);
            if ((dirtyFlag & 0x3L) != 0) {
                if(TextUtilsIsEmptyDescription) {
                        dirtyFlag |= 0x80L;
                }
                else {
                        dirtyFlag |= 0x40L;
                }
            }
            if ((dirtyFlag & 0x3L) != 0) {
                if(TextUtilsIsEmptyTitle) {
                        dirtyFlag |= 0x20L;
                }
                else {
                        dirtyFlag |= 0x10L;
                }
            }

            if((dirtyFlag & 0x3L) != 0) {
                if(TextUtilsIsEmptyPic) {
                        dirtyFlag |= 0x8L;
                }
                else {
                        dirtyFlag |= 0x4L;
                }
            }

            // Example: title "Sale", an empty description and a null picture give title VISIBLE,
            // description GONE and thumbnail GONE.
            titleViewVisibility = TextUtilsIsEmptyTitle ? View.GONE : View.VISIBLE;
            descViewVisibility = TextUtilsIsEmptyDescription ? View.GONE : View.VISIBLE;
            thumbViewVisibility = TextUtilsIsEmptyPic ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlag & 0x3L) != 0) {
            // Visibility is set before the text; the description is still passed when empty, with
            // the four extra options null.
            this.descView.setVisibility(descViewVisibility);
            TextBindingAdapter.setHtmlText(this.descView, descriptionJavaLangObjectNullString, null, null, null, null);
            // The raw dateline is passed unchanged to TextBindingAdapter.setTime, and it is 0 when
            // there is no favorite.
            TextBindingAdapter.setTime(this.dateView, datelineFavoriteLong0);
            this.thumbView.setVisibility(thumbViewVisibility);
            // Both image loads pass a null drawable and a placeholder resource id, one for the
            // thumbnail and one for the avatar, together with the picture URL.
            ImageBindingAdapter.loadImage(this.mBindingComponent, this.thumbView, pic, null, R.drawable.ic_image_placeholder_64dp, 0, null, null, null, null, null, null, null, null, null, null, null, null, null);
            TextViewBindingAdapter.setText(this.titleView, titleJavaLangObjectNullString);
            this.titleView.setVisibility(titleViewVisibility);
            ImageBindingAdapter.loadImage(this.mBindingComponent, this.avatarView, targetUserAvatarFavoriteAndroidStringAndroidDatabindingRendererString, null, R.drawable.ic_avatar_placeholder_48dp, 0, null, null, null, null, null, null, null, null, null, null, null, null, null);
            TextViewBindingAdapter.setText(this.userNameView, targetUserName);
        }
    }
    public static ItemFavoriteBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root with a missing or different tag throws before any view is mapped.
        if (!"layout/item_favorite_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFavoriteBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 98:
                // Any other object type for id 98 fails the cast; null is accepted and hides the
                // optional views.
                setFavorite((Favorite) variable);
                return true;
        }
        return false;
    }
}
