/*
 * Binds an app-detail layout to one observed view model: the constructor collects 20 views, and
 * the model's property changes set bits in a dirty mask. executeBindings reads and clears that
 * mask under a lock, then refreshes only the views whose bits are set. Most texts come from the
 * view model's current ServiceApp. The update time and extra info come from the view model itself,
 * and the accent colours are applied only on a full invalidation. setViewModel and setVariable are
 * the entry points, and bind checks the root tag before building an instance.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.binding.ColorBindingAdapter;
import com.braritro.market.model.ServiceApp;
import com.braritro.market.util.FileSizeFormatter;
import com.braritro.market.view.app.AppDetailDataManager;

import java.util.List;

public class ItemAppDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 14–19 of the bindings array, for views found by id rather than by
     * layout tag; sIncludes being null means the layout has no included sub-layouts.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView apkSizeView;
    public final TextView changeHistoryView;
    public final TableRow changeHistoryTitleRow;
    public final TableRow changeHistoryRow;
    public final TableRow developerRow;
    public final TextView developerName;
    public final TextView language;
    private final LinearLayout rootLayout;
    public final TextView packageName;
    public final TableLayout permissionTable;
    public final TableRow permissionNumRow;
    public final TextView updateTimeView;
    public final TextView permissionInfo;
    public final TableRow permissionTitleRow;
    public final TableRow permissionRow;
    public final TextView romVersion;
    public final TextView extraInfo;
    public final TextView accentTitle;
    public final TextView versionName;
    public final TextView accentText;
    private AppDetailDataManager viewModel;
    /**
     * Bit 1 is the view-model reference, 2 is property 132, 4 is property 87, 8 is property 115
     * and 16 is a full invalidation; executeBindings tests masks built from these bits.
     */
    private long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.permission_click_view, 14);
        sViewsWithIds.put(R.id.permission_title_view, 15);
        sViewsWithIds.put(R.id.permission_view, 16);
        sViewsWithIds.put(R.id.permission_num_view, 17);
        sViewsWithIds.put(R.id.change_history_title_view, 18);
        sViewsWithIds.put(R.id.change_history_view, 19);
    }

    public ItemAppDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot (local id 0), which setViewModel later fills through
        // updateRegistration.
        super(bindingComponent, root, 1);
        // All bits are set until invalidateAll narrows the mask to 16 a few lines later.
        this.dirtyFlags = -1;
        // Slots 0–13 are views found by tag and slots 14–19 are the id-mapped views listed in
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.apkSizeView = (TextView) bindings[5];
        // Clearing the layout tag on each tagged view leaves only the root tag, which setRootTag
        // sets below.
        this.apkSizeView.setTag(null);
        this.changeHistoryView = (TextView) bindings[13];
        this.changeHistoryView.setTag(null);
        // The id-mapped rows and the table keep their tags, since they were found by id and not by
        // tag.
        this.changeHistoryTitleRow = (TableRow) bindings[18];
        this.changeHistoryRow = (TableRow) bindings[19];
        this.developerRow = (TableRow) bindings[7];
        this.developerRow.setTag(null);
        this.developerName = (TextView) bindings[8];
        this.developerName.setTag(null);
        this.language = (TextView) bindings[6];
        this.language.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.packageName = (TextView) bindings[1];
        this.packageName.setTag(null);
        this.permissionTable = (TableLayout) bindings[14];
        this.permissionNumRow = (TableRow) bindings[17];
        this.updateTimeView = (TextView) bindings[10];
        this.updateTimeView.setTag(null);
        this.permissionInfo = (TextView) bindings[9];
        this.permissionInfo.setTag(null);
        this.permissionTitleRow = (TableRow) bindings[15];
        this.permissionRow = (TableRow) bindings[16];
        this.romVersion = (TextView) bindings[4];
        this.romVersion.setTag(null);
        this.extraInfo = (TextView) bindings[3];
        this.extraInfo.setTag(null);
        this.accentTitle = (TextView) bindings[12];
        this.accentTitle.setTag(null);
        this.versionName = (TextView) bindings[2];
        this.versionName.setTag(null);
        this.accentText = (TextView) bindings[11];
        this.accentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is part of every mask tested in executeBindings, so the next pass refreshes every
            // view, including the accent colours that only this bit triggers.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void setViewModel(AppDetailDataManager viewModel) {
        // Moves the slot-0 listener from the previous view model to this one, so only the current
        // model's property changes reach onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // 167 is the same variable id that setVariable routes to this method.
        notifyPropertyChanged(167);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only slot 0 is ever registered, so any other local id is ignored and reports no
                // change.
                return updateDirtyFlags((AppDetailDataManager) object, fieldId);
            default:
                return false;
        }
    }

    private boolean updateDirtyFlags(AppDetailDataManager object, int fieldId) {
        switch (fieldId) {
            // Property id 0 sets the same bit as replacing the view model, so every value derived
            // from it is re-read.
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            // Example: property 87 sets bit 4, which only the mask 21 (16|4|1) matches, so only
            // extraInfo is re-read and set.
            case 87:
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            case 115:
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            // Property 132 sets bit 2, which falls under mask 19 (16|2|1), so all the
            // ServiceApp-derived texts and the developer row are refreshed.
            case 132:
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        List<String> list = null;
        String versionName = null;
        int developerRowVisibility = 0;
        String language = null;
        String romVersion = null;
        String developerName = null;
        String apkSize = null;
        String changeHistory = null;
        String packageName = null;
        String permissionInfo = null;
        String updateTime = null;
        String extraInfo = null;
        synchronized (this) {
            // Taking the snapshot and clearing it under the lock means a change arriving during
            // this pass sets fresh bits for a later pass rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AppDetailDataManager viewModel = this.viewModel;
        // 31 covers all five bits, so this block runs for any pending change.
        if ((31 & dirtyFlags) != 0) {
            if ((dirtyFlags & 19) != 0) {
                // A null view model or a null app leaves every string null, which clears those
                // texts.
                ServiceApp app = viewModel != null ? viewModel.getServiceApp() : null;
                if (app != null) {
                    list = app.getPermissions();
                    versionName = app.getDisplayVersionName();
                    language = app.getLanguage();
                    romVersion = app.getApkRomVersion();
                    developerName = app.getDeveloperName();
                    apkSize = app.getApkSizeFormat();
                    changeHistory = app.getChangeHistory();
                    packageName = app.getPackageName();
                }
                // The text is built from the permission-info string resource and the permission
                // list; the list stays null when there is no app.
                permissionInfo = FileSizeFormatter.format(this.permissionInfo.getResources().getString(R.string.str_permission_info), list);
                boolean developerNameEmpty = TextUtils.isEmpty(developerName);
                if ((dirtyFlags & 19) != 0) {
                    if (developerNameEmpty) {
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
                // Visibility becomes 8 (View.GONE) when the developer name is null or empty;
                // otherwise it stays 0 (View.VISIBLE).
                if (developerNameEmpty) {
                    developerRowVisibility = 8;
                }
            }
            // 25 is 16|8|1, so the update time is re-read on invalidation, on a new view model, or
            // on property 115.
            if ((dirtyFlags & 25) != 0) {
                updateTime = viewModel != null ? viewModel.getUpdateTime() : null;
            }
            if ((dirtyFlags & 21) != 0) {
                extraInfo = viewModel != null ? viewModel.getExtraInfo() : null;
            }
        }
        if ((19 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.apkSizeView, apkSize);
            TextViewBindingAdapter.setText(this.changeHistoryView, changeHistory);
            this.developerRow.setVisibility(developerRowVisibility);
            TextViewBindingAdapter.setText(this.developerName, developerName);
            TextViewBindingAdapter.setText(this.language, language);
            TextViewBindingAdapter.setText(this.packageName, packageName);
            TextViewBindingAdapter.setText(this.permissionInfo, permissionInfo);
            TextViewBindingAdapter.setText(this.romVersion, romVersion);
            TextViewBindingAdapter.setText(this.versionName, versionName);
        }
        // Only bit 16 sets the colours, so they are applied once after invalidateAll and are not
        // tied to view-model changes.
        if ((16 & dirtyFlags) != 0) {
            ColorBindingAdapter.setTextColor(this.developerName, "colorAccent");
            ColorBindingAdapter.setTextColor(this.accentTitle, "colorAccent");
            ColorBindingAdapter.setTextColor(this.accentText, "colorAccent");
        }
        if ((25 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.updateTimeView, updateTime);
        }
        if ((dirtyFlags & 21) != 0) {
            TextViewBindingAdapter.setText(this.extraInfo, extraInfo);
        }
    }

    public static ItemAppDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout tag; any other tag, including null, throws instead of
        // binding.
        if ("layout/item_app_detail_0".equals(view.getTag())) {
            return new ItemAppDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only variable 167 is accepted; any other id returns false so the caller knows it was
            // not handled.
            case 167:
                setViewModel((AppDetailDataManager) variable);
                return true;
        }
        return false;
    }
}
