/*
 * Binds the profile summary layout to two variables, a click listener and a user profile, each
 * stored by its setter along with a dirty bit (1 for the listener, 2 for the user, 4 for a full
 * refresh). Setters record the bit under a lock, announce the change by property id and request a
 * rebind; setVariable routes ids 31 and 98 to the same setters. executeBindings takes and clears
 * the bits, then re-applies only the parts whose bits are set: four count texts for the user and
 * one shared listener on eight row layouts for the listener.
 */
package com.braritro.market.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.model.UserProfile;

public class MeContentBinding extends ViewDataBinding {
    /**
     * No includes and no id-only views: every view below is reached through its binding tag, so
     * all thirteen slots are tag-cleared.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout followLayout;
    public final LinearLayout fansLayout;
    public final LinearLayout feedLayout;
    public final LinearLayout apkFollowLayout;
    public final TextView feedNum;
    public final LinearLayout settingsLayout;
    public final LinearLayout aboutLayout;
    public final LinearLayout helpLayout;
    public final LinearLayout logoutLayout;
    private final android.widget.TextView apkFollowNum;
    private final android.widget.TextView followNum;
    private final android.widget.TextView fansNum;
    private final android.widget.LinearLayout rootLayout;
    /**
     * Bits 1 and 2 mark a new listener or user, bit 4 a full refresh; starts all-ones until the
     * constructor's invalidateAll sets it to 4.
     */
    private long mDirtyFlags = -1;
    private View.OnClickListener clickListener;
    private UserProfile user;

    public MeContentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, which is why onFieldChange returns false for every call.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.followLayout = (LinearLayout) bindings[1];
        this.followLayout.setTag(null);
        this.apkFollowLayout = (LinearLayout) bindings[3];
        this.apkFollowLayout.setTag(null);
        this.fansLayout = (LinearLayout) bindings[5];
        this.fansLayout.setTag(null);
        this.feedLayout = (LinearLayout) bindings[7];
        this.feedLayout.setTag(null);
        this.settingsLayout = (LinearLayout) bindings[9];
        this.settingsLayout.setTag(null);
        this.aboutLayout = (LinearLayout) bindings[10];
        this.aboutLayout.setTag(null);
        this.logoutLayout = (LinearLayout) bindings[11];
        this.logoutLayout.setTag(null);
        this.helpLayout = (LinearLayout) bindings[12];
        this.helpLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.apkFollowNum = (TextView) bindings[4];
        this.apkFollowNum.setTag(null);
        this.followNum = (TextView) bindings[6];
        this.followNum.setTag(null);
        this.fansNum = (TextView) bindings[8];
        this.fansNum.setTag(null);
        this.feedNum = (TextView) bindings[2];
        this.feedNum.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static MeContentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's marker, including an untagged one, is rejected
        // with a RuntimeException.
        if (!"layout/main_me_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MeContentBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full refresh uses its own bit 4, which both update masks in executeBindings
            // include.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * The listener is only attached to views, so setting it alone re-runs just the listener block.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 31 is the property id used for the listener; setVariable maps the same id back here.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    public void setUser(UserProfile user) {
        this.user = user;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // 98 is the property id used for the user; setVariable maps the same id back here.
        notifyPropertyChanged(98);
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
        String followNumJava_lang_StringFollowNum = null;
        int followNumJava_lang_Integer = 0;
        String apkFollowNumJava_lang_StringApkFollowNum = null;
        // Fields are read into locals after the flags are taken, so a single pass uses one
        // consistent listener and user.
        View.OnClickListener clickListener = this.clickListener;
        int apkFollowNum = 0;
        UserProfile user = this.user;
        int userFansNumJava_lang_Integer = 0;
        String fansNumJava_lang_StringFansNum = null;
        int userFeedNumJava_lang_Integer = 0;
        String feedNumJava_lang_StringFeedNum = null;
        // Mask 6 is the user bit or the full-refresh bit. With a null user every count stays 0 and
        // each text becomes "0"; a count of 12 becomes "12" through String.valueOf.
        if ((dirtyFlags & 6) != 0) {
            if (user != null) {
                apkFollowNum = user.getFollowNum();
                followNumJava_lang_Integer = user.getApkFollowNum();
                userFansNumJava_lang_Integer = user.getFansNum();
                userFeedNumJava_lang_Integer = user.getFeedNum();
            }
            followNumJava_lang_StringFollowNum = String.valueOf(apkFollowNum);
            apkFollowNumJava_lang_StringApkFollowNum = String.valueOf(followNumJava_lang_Integer);
            fansNumJava_lang_StringFansNum = String.valueOf(userFansNumJava_lang_Integer);
            feedNumJava_lang_StringFeedNum = String.valueOf(userFeedNumJava_lang_Integer);
        }
        // Mask 5 is the listener bit or the full-refresh bit. Example: after setUser alone the
        // flags are 2, so 2 & 6 is nonzero and the texts refresh while 2 & 5 is 0 and the
        // listeners stay as they were. A null listener is passed to the adapter as is.
        if ((dirtyFlags & 5) != 0) {
            com.braritro.market.binding.ClickBindingAdapter.setOnClickListener(this.followLayout, clickListener, (Boolean) null);
            com.braritro.market.binding.ClickBindingAdapter.setOnClickListener(this.apkFollowLayout, clickListener, (Boolean) null);
            com.braritro.market.binding.ClickBindingAdapter.setOnClickListener(this.fansLayout, clickListener, (Boolean) null);
            com.braritro.market.binding.ClickBindingAdapter.setOnClickListener(this.feedLayout, clickListener, (Boolean) null);
            com.braritro.market.binding.ClickBindingAdapter.setOnClickListener(this.settingsLayout, clickListener, (Boolean) null);
            com.braritro.market.binding.ClickBindingAdapter.setOnClickListener(this.aboutLayout, clickListener, (Boolean) null);
            com.braritro.market.binding.ClickBindingAdapter.setOnClickListener(this.logoutLayout, clickListener, (Boolean) null);
            com.braritro.market.binding.ClickBindingAdapter.setOnClickListener(this.helpLayout, clickListener, (Boolean) null);
        }
        // Applies the strings built under the same mask above; outside that mask they stay null
        // but are never applied.
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.apkFollowNum, apkFollowNumJava_lang_StringApkFollowNum);
            TextViewBindingAdapter.setText(this.followNum, followNumJava_lang_StringFollowNum);
            TextViewBindingAdapter.setText(this.fansNum, fansNumJava_lang_StringFansNum);
            TextViewBindingAdapter.setText(this.feedNum, feedNumJava_lang_StringFeedNum);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Casts without checking, so a value of the wrong type for ids 31 or 98 throws
        // ClassCastException; unknown ids return false.
        switch (variableId) {
            case 31:
                setClickListener((View.OnClickListener) variable);
                return true;
            case 98:
                setUser((UserProfile) variable);
                return true;
        }
        return false;
    }
}
