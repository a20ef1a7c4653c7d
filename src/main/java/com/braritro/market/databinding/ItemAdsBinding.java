/*
 * Binds an Ads item, a DisplayOptions value and a followed flag to an ad row: an avatar image,
 * title, subtitle, and a follow control whose icon and text depend on the ad's follow state. Each
 * setter stores its value, raises its own bit and requests a pass; invalidateAll() raises the
 * full-rebind bit. executeBindings() takes and clears the flags under the lock, computes only the
 * values whose mask matches, then writes each group of views under the same mask. A change to one
 * input therefore leaves the views tied only to the others untouched.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.app.ImageCallback;
import com.braritro.market.app.ImageLoadListener;
import com.braritro.market.binding.ColorBindingAdapter;
import com.braritro.market.binding.ImageBindingAdapter;
import com.braritro.market.model.Ads;
import com.braritro.market.util.DisplayOptions;

/**
 * Bits: 0x1 ads, 0x2 display_options, 0x4 followed, 0x8 full rebind. Masks in executeBindings()
 * combine them: 0x9 is ads or full, 0xb is ads, display options or full, and 0xc is followed or
 * full.
 */
public class ItemAdsBinding extends ViewDataBinding{
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1;
    private Ads ads;
    /**
     * Forwarded to the image loader for the avatar; it may be null.
     */
    private DisplayOptions display_options;
    /**
     * Sets only the follow container's visibility. The follow icon and text come from the ad's own
     * follow value instead.
     */
    private boolean followed;
    public final TextView followText;
    public final FrameLayout followContainer;
    public final ImageView avatar;
    public final LinearLayout root;
    private final TextView titleText;
    private final TextView subtitleText;
    private final ImageView followIcon;

    static  {
  
        includes = null;
  
        viewsWithIds = null;
    }
    
    public ItemAdsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots, 0 to 6, none of them found by id.
        Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.followText = (TextView) bindings[6];
        this.followText.setTag(null);
        this.followContainer = (FrameLayout) bindings[4];
        this.followContainer.setTag(null);
        this.avatar = (ImageView) bindings[1];
        this.avatar.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.followIcon = (ImageView) bindings[5];
        this.followIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of every mask below, so a full pass recomputes and writes all
                // views.
                this.dirtyFlags = 0x8;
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
    
    public void setAds(Ads ads) {
        this.ads = ads;
        synchronized(this) {
            // Or-ing lets several setter calls before one pass combine. For example, setAds then
            // setFollowed gives 0x5, which matches masks 0x9, 0xb and 0xc.
            this.dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    
    public void setDisplay_options(DisplayOptions display_options) {
        this.display_options = display_options;
        synchronized(this) {
            // Display options alone give 0x2, which only mask 0xb matches, so only the avatar is
            // reloaded.
            this.dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    
    public void setFollowed(boolean followed) {
        this.followed = followed;
        synchronized(this) {
            // Example: setFollowed(false) alone gives 0x4, which only mask 0xc matches, so only
            // the follow container changes, to GONE.
            this.dirtyFlags |= 0x4;
        }
        // Listeners are notified under variable id 135, which setVariable() also accepts.
        notifyPropertyChanged(135);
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
        boolean adsFollow1 = false;
        Ads ads = this.ads;
        boolean followedBoolean = this.followed;
        int followedViewVISIBLEViewGONE = 0;
        int adsFollow = 0;
        DisplayOptions display_options = this.display_options;
        String titleTextViewGetResourcesGetStringR_stringAction_already_followFollowTextViewGetResourcesGetStringR_stringAction_follow_him_or_her = null;
        Drawable followedIconDrawableC_FollowedIconDrawableC = null;
        String adsLogo = null;
        String adsTitle = null;
        String adsSubTitle = null;
        if((dirtyFlags & 0x9) != 0) {
            // With a null ad, follow stays 0 and the texts stay null. The not-followed icon and
            // text are then chosen, and title and subtitle get null.
            if(ads != null) {
                    adsFollow = ads.getFollow();
                    adsTitle = ads.getTitle();
                    adsSubTitle = ads.getSubTitle();
            }
            // Only a follow value of exactly 1 counts as followed; 0, 2 or any other value picks
            // the follow-action icon and text.
            adsFollow1 = (adsFollow) == 1;
            if((dirtyFlags & 0x9) != 0) {
                if(adsFollow1) {
                        dirtyFlags |= 0x80;
                        dirtyFlags |= 0x200;
                }
                else {
                        dirtyFlags |= 0x40;
                        dirtyFlags |= 0x100;
                }
            }
            // The drawable and the string are looked up from the views' own resources on each pass
            // that matches 0x9.
            followedIconDrawableC_FollowedIconDrawableC = ((adsFollow1) ? (getDrawableFromResource(this.followIcon, R.drawable.ic_person_white_24dp)) : (getDrawableFromResource(this.followIcon, R.drawable.ic_person_add_white_24dp)));
            titleTextViewGetResourcesGetStringR_stringAction_already_followFollowTextViewGetResourcesGetStringR_stringAction_follow_him_or_her = ((adsFollow1) ? (this.followText.getResources().getString(R.string.action_already_follow)) : (this.followText.getResources().getString(R.string.action_follow_him_or_her)));
        }
        if((dirtyFlags & 0xb) != 0) {
            // The logo is read under 0xb, not 0x9, so a display-options change reloads the avatar
            // using the current ad's logo.
            adsLogo = (ads != null) ? ads.getLogo() : null;
        }
        if((dirtyFlags & 0xc) != 0) {
            if((dirtyFlags & 0xc) != 0) {
                if(followedBoolean) {
                        dirtyFlags |= 0x20;
                }
                else {
                        dirtyFlags |= 0x10;
                }
            }
            // true gives 0 (VISIBLE) and false gives 8 (GONE).
            followedViewVISIBLEViewGONE = ((followedBoolean) ? (0) : (8));
        }
        if((dirtyFlags & 0x9) != 0) {
            // Follow text, title, subtitle and follow icon share mask 0x9, so they change only
            // with the ad or on a full pass.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.followText, titleTextViewGetResourcesGetStringR_stringAction_already_followFollowTextViewGetResourcesGetStringR_stringAction_follow_him_or_her);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, adsTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, adsSubTitle);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.followIcon, followedIconDrawableC_FollowedIconDrawableC);
        }
        if((dirtyFlags & 0x8) != 0) {
            // No setter raises 0x8, so the accent colour is applied only on passes started by
            // invalidateAll().
            ColorBindingAdapter.setThemeColor(this.followText, "colorAccent");
        }
        if((dirtyFlags & 0xc) != 0) {
            this.followContainer.setVisibility(followedViewVISIBLEViewGONE);
        }
        if((dirtyFlags & 0xb) != 0) {
            // The avatar gets the logo url, the 64dp placeholder and display_options; the
            // remaining optional arguments are 0, null or the single true flag.
            ImageBindingAdapter.loadImage(this.mBindingComponent, this.avatar, adsLogo, getDrawableFromResource(this.avatar, R.drawable.ic_image_placeholder_64dp), 0, 0, (Boolean) null, (Boolean) null, (Boolean) null, (Boolean) null, (Boolean) null, (String) null, (ImageLoadListener) null, display_options, (ImageCallback) null, (Boolean) true, (Boolean) null, (Boolean) null, (View.OnClickListener) null);
        }
    }
    
    public static ItemAdsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other tag throws.
        if ("layout/item_ads_0".equals(view.getTag())) {
            return new ItemAdsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 28:
                setAds((Ads) variable);
                return true;
            case 30:
                setDisplay_options((DisplayOptions) variable);
                return true;
            case 135:
                // The Boolean is unboxed, so null throws NullPointerException and a value that is
                // not a Boolean throws ClassCastException.
                setFollowed((Boolean) variable);
                return true;
        }
        // Unknown ids return false without touching the flags.
        return false;
    }
}
