/*
 * Binds the settings list to three variables, a session view model, a user profile and a click
 * listener, held with dirty bits 1, 2 and 4, plus bit 8 for a full refresh. executeBindings takes
 * and clears the bits, derives visibility from the session's developer and login flags and from
 * the user's developer value, then applies listeners, visibilities and accent text colors, each
 * block gated by a mask of the bits it depends on. Setters and setVariable share property ids 133,
 * 98 and 107.
 */
package com.braritro.market.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.account.UserSession;
import com.braritro.market.model.UserProfile;

public class MeSettingBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the switch is looked up by id, into slot 13; it is not tag-cleared in the constructor
     * and gets no bindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.switch_view, 13);
    }

    public final LinearLayout accountItem;
    public final View accountDivider;
    public final LinearLayout developerItem;
    public final LinearLayout notifyItem;
    public final LinearLayout privacyItem;
    public final LinearLayout aboutItem;
    public final LinearLayout logoutItem;
    public final TextView titleText;
    public final LinearLayout clearCacheItem;
    public final SwitchCompat switchView;
    public final TextView summaryText;
    private final android.widget.LinearLayout rootLayout;
    private final android.view.View logoutDivider;
    private final android.view.View developerDivider;
    /**
     * Bits 1, 2 and 4 for view model, user and listener, 8 for a full refresh; all-ones until the
     * constructor's invalidateAll sets 8.
     */
    private long mDirtyFlags = -1;
    private UserSession viewModel;
    private UserProfile user;
    private View.OnClickListener clickListener;

    public MeSettingBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.accountItem = (LinearLayout) bindings[12];
        this.accountItem.setTag(null);
        this.accountDivider = (View) bindings[4];
        this.accountDivider.setTag(null);
        this.developerItem = (LinearLayout) bindings[3];
        this.developerItem.setTag(null);
        this.notifyItem = (LinearLayout) bindings[8];
        this.notifyItem.setTag(null);
        this.privacyItem = (LinearLayout) bindings[11];
        this.privacyItem.setTag(null);
        this.aboutItem = (LinearLayout) bindings[10];
        this.aboutItem.setTag(null);
        this.logoutItem = (LinearLayout) bindings[1];
        this.logoutItem.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.logoutDivider = (View) bindings[2];
        this.logoutDivider.setTag(null);
        this.developerDivider = (View) bindings[7];
        this.developerDivider.setTag(null);
        this.titleText = (TextView) bindings[6];
        this.titleText.setTag(null);
        this.clearCacheItem = (LinearLayout) bindings[5];
        this.clearCacheItem.setTag(null);
        this.switchView = (SwitchCompat) bindings[13];
        this.summaryText = (TextView) bindings[9];
        this.summaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static MeSettingBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/main_me_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MeSettingBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 sits in every mask used by executeBindings (9, 10, 12 and 8 itself), so a full
            // refresh re-applies every block.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public void setViewModel(UserSession viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 133 is the view model's property id; setVariable maps it back here.
        notifyPropertyChanged(133);
        super.requestRebind();
    }

    public void setUser(UserProfile user) {
        this.user = user;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // 98 is the user's property id; setVariable maps it back here.
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        // 107 is the listener's property id; setVariable maps it back here.
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Locals are read after the flags are cleared, so one pass works from one consistent set
        // of values.
        UserSession viewModel = this.viewModel;
        UserProfile user = this.user;
        boolean viewModelGetIsDeveloper = false;
        View.OnClickListener clickListener = this.clickListener;
        boolean userGetIsDeveloperJava_lang_Int = false;
        boolean viewModelIsLogin = false;
        int userGetIsDeveloperJava_lang_IntViewVISIBLEViewGONE = 0;
        int viewModelGetIsDeveloperViewVISIBLEViewGONE = 0;
        int viewModelIsLoginViewVISIBLEViewGONE = 0;
        int userGetIsDeveloper = 0;
        // Mask 9 is the view model bit or the full-refresh bit. A null view model leaves both
        // flags false, so every view driven by them becomes GONE.
        if ((dirtyFlags & 9) != 0) {
            if (viewModel != null) {
                viewModelGetIsDeveloper = viewModel.isDeveloper();
                viewModelIsLogin = viewModel.isLogin();
            }
            if ((dirtyFlags & 9) != 0) {
                if (viewModelGetIsDeveloper) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            if ((dirtyFlags & 9) != 0) {
                if (viewModelIsLogin) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            // accountDivider follows isLogin; developerItem, developerDivider and clearCacheItem
            // follow isDeveloper, as applied below.
            viewModelIsLoginViewVISIBLEViewGONE = viewModelIsLogin ? View.VISIBLE : View.GONE;
            viewModelGetIsDeveloperViewVISIBLEViewGONE = viewModelGetIsDeveloper ? View.VISIBLE : View.GONE;
        }
        // Mask 10 is the user bit or the full-refresh bit. The developer value is an int: 1 or
        // more counts as true and gives VISIBLE, while 0, a negative value or a null user gives
        // GONE.
        if ((dirtyFlags & 10) != 0) {
            if (user != null) {
                userGetIsDeveloper = user.getIsDeveloper();
            }
            userGetIsDeveloperJava_lang_Int = userGetIsDeveloper > 0;
            if ((dirtyFlags & 10) != 0) {
                if (userGetIsDeveloperJava_lang_Int) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            userGetIsDeveloperJava_lang_IntViewVISIBLEViewGONE = userGetIsDeveloperJava_lang_Int ? View.VISIBLE : View.GONE;
        }
        // Mask 12 is the listener bit or the full-refresh bit; the same listener, possibly null,
        // goes on eight views including the root layout.
        if ((dirtyFlags & 12) != 0) {
            com.braritro.market.binding.ClickBindingAdapter.setOnClickListener(this.accountItem, clickListener, (Boolean) null);
            com.braritro.market.binding.ClickBindingAdapter.setOnClickListener(this.developerItem, clickListener, (Boolean) null);
            com.braritro.market.binding.ClickBindingAdapter.setOnClickListener(this.notifyItem, clickListener, (Boolean) null);
            com.braritro.market.binding.ClickBindingAdapter.setOnClickListener(this.privacyItem, clickListener, (Boolean) null);
            com.braritro.market.binding.ClickBindingAdapter.setOnClickListener(this.aboutItem, clickListener, (Boolean) null);
            com.braritro.market.binding.ClickBindingAdapter.setOnClickListener(this.logoutItem, clickListener, (Boolean) null);
            com.braritro.market.binding.ClickBindingAdapter.setOnClickListener(this.rootLayout, clickListener, (Boolean) null);
            com.braritro.market.binding.ClickBindingAdapter.setOnClickListener(this.clearCacheItem, clickListener, (Boolean) null);
        }
        // Example: setViewModel alone leaves the flags at 1; 1 & 9 is nonzero so these four
        // visibilities update, while 1 & 10, 1 & 12 and 1 & 8 are all 0 and the other blocks are
        // skipped.
        if ((dirtyFlags & 9) != 0) {
            this.accountDivider.setVisibility(viewModelIsLoginViewVISIBLEViewGONE);
            this.developerItem.setVisibility(viewModelGetIsDeveloperViewVISIBLEViewGONE);
            this.developerDivider.setVisibility(viewModelGetIsDeveloperViewVISIBLEViewGONE);
            this.clearCacheItem.setVisibility(viewModelGetIsDeveloperViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 10) != 0) {
            // logoutItem and logoutDivider share one computed value, so they show or hide
            // together.
            this.logoutItem.setVisibility(userGetIsDeveloperJava_lang_IntViewVISIBLEViewGONE);
            this.logoutDivider.setVisibility(userGetIsDeveloperJava_lang_IntViewVISIBLEViewGONE);
        }
        // Only a full refresh reaches this block, so the accent text colors are set on the first
        // pass and after invalidateAll but not when a variable changes.
        if ((dirtyFlags & 8) != 0) {
            com.braritro.market.binding.ColorBindingAdapter.setTextColor(this.titleText, "colorAccent");
            com.braritro.market.binding.ColorBindingAdapter.setTextColor(this.summaryText, "colorAccent");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unchecked casts: a wrong type for ids 133, 98 or 107 throws ClassCastException; other
        // ids return false.
        switch (variableId) {
            case 133:
                setViewModel((UserSession) variable);
                return true;
            case 98:
                setUser((UserProfile) variable);
                return true;
            case 107:
                setClickListener((View.OnClickListener) variable);
                return true;
        }
        return false;
    }
}
