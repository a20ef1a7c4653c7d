/*
 * Binds one upgrade row. An AppViewModel supplies observable texts, colours, paint flags,
 * visibility and the action state, and a MobileApp supplies the name, icon package, patch and APK
 * sizes and ignore info. Setters and observed property changes only OR bits into dirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits and refreshes only the views
 * whose mask overlaps them; bit 0x400 from invalidateAll overlaps every mask. Only the view model
 * is registered for change callbacks, so edits inside a MobileApp show only after setApp is called
 * again.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.binding.ActionButtonBindingAdapter;
import com.braritro.market.binding.ClickBindingAdapter;
import com.braritro.market.binding.ImageBindingAdapter;
import com.braritro.market.model.IgnoreInfo;
import com.braritro.market.model.MobileApp;
import com.braritro.market.model.UpgradeInfo;
import com.braritro.market.viewmodel.AppViewModel;
import com.braritro.market.widget.ActionButtonFrameLayout;

public class ItemUpgradeBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	/**
	 * Views found by resource id rather than by binding tag. Their indices 12 and 13 are why
	 * mapBindings is asked for 14 slots, and why those two views skip setTag(null).
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	private AppViewModel viewModel;

	private MobileApp app;

	/**
	 * One bit per input: 0x1 is the view model object, 0x2 the app, 0x4 to 0x200 single view model
	 * properties, and 0x400 a full refresh. Bits from 0x800 upward are set only on the local copy
	 * inside executeBindings.
	 */
	private long dirtyFlags = -1;

	public final ActionButtonFrameLayout actionButton;

	public final ImageView ivIcon;

	public final ImageView ivIgnore;

	public final LinearLayout llOption;

	public final LinearLayout llUpgradeInfo;

	public final TextView tvApkSize;

	public final TextView tvAppName;

	public final TextView tvDesc;

	public final TextView tvIgnoreStatus;

	public final TextView tvPatch;

	public final TextView tvPatchSize;

	public final TextView tvTime;

	public final TextView tvVersion;

	public final TableLayout versionInfoView;

	static {
		sViewsWithIds.put(R.id.version_info_view, 12);
		sViewsWithIds.put(R.id.option_layout, 13);
	}

	public ItemUpgradeBinding(DataBindingComponent bindingComponent, View view) {
		// The final argument reserves one observed slot, which setViewModel uses as local field id
		// 0.
		super(bindingComponent, view, 1);
		Object[] bindings = mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds);
		// Each view comes from the slot matching its binding index, and clearing the tag removes
		// the marker mapBindings used to find it.
		this.tvPatchSize = ((TextView) bindings[ 10]);
		this.tvPatchSize.setTag(null);
		this.actionButton = ((ActionButtonFrameLayout) bindings[ 9]);
		this.actionButton.setTag(null);
		this.tvApkSize = ((TextView) bindings[ 6]);
		this.tvApkSize.setTag(null);
		this.ivIcon = ((ImageView) bindings[ 1]);
		this.ivIcon.setTag(null);
		this.tvIgnoreStatus = ((TextView) bindings[ 3]);
		this.tvIgnoreStatus.setTag(null);
		this.llUpgradeInfo = ((LinearLayout) bindings[ 0]);
		this.llUpgradeInfo.setTag(null);
		this.ivIgnore = ((ImageView) bindings[ 8]);
		this.ivIgnore.setTag(null);
		this.llOption = ((LinearLayout) bindings[ 13]);
		this.tvPatch = ((TextView) bindings[ 7]);
		this.tvPatch.setTag(null);
		this.tvTime = ((TextView) bindings[ 5]);
		this.tvTime.setTag(null);
		this.tvAppName = ((TextView) bindings[ 2]);
		this.tvAppName.setTag(null);
		this.tvVersion = ((TextView) bindings[ 11]);
		this.tvVersion.setTag(null);
		this.versionInfoView = ((TableLayout) bindings[ 12]);
		this.tvDesc = ((TextView) bindings[ 4]);
		this.tvDesc.setTag(null);
		setRootTag(view);
		// Marks everything dirty so the row is filled even if no variable is ever set.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Replaces rather than ORs the flags, since 0x400 alone already selects every view.
			this.dirtyFlags = 1024L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0L;
		}
	}

	public void setViewModel(AppViewModel viewModel) {
		// Registers the new view model in observed slot 0 in place of the old one, so its later
		// property notifications arrive in onFieldChange.
		updateRegistration(0, viewModel);
		this.viewModel = viewModel;
		synchronized (this) {
			this.dirtyFlags = (dirtyFlags | 0x1L);
		}
		notifyPropertyChanged( 166);
		super.requestRebind();
	}

	public void setApp(MobileApp app) {
		this.app = app;
		synchronized (this) {
			this.dirtyFlags = (dirtyFlags | 0x2L);
		}
		notifyPropertyChanged( 23);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object obj, int i) {
		switch (localFieldId) {
			case 0 : {
				return onChangeViewModel(((AppViewModel) obj), i);
			}
		}
		return false;
	}

	/**
	 * Maps a view model property id to its own dirty bit so a change rebinds only the dependent
	 * view. For example, id 163 sets 0x8, which later reaches only the description text. Id 0 sets
	 * 0x1, which every view model mask contains. Unknown ids return false and request nothing.
	 */
	private boolean onChangeViewModel(AppViewModel viewModel, int i) {
		switch (i) {
			case 0 : {
				synchronized (this) {
					this.dirtyFlags = (dirtyFlags | 0x1L);
				}
				return true;
			}
			case 1 : {
				synchronized (this) {
					this.dirtyFlags = (dirtyFlags | 0x40L);
				}
				return true;
			}
			case 2 : {
				synchronized (this) {
					this.dirtyFlags = (dirtyFlags | 0x100L);
				}
				return true;
			}
			case 3 : {
				synchronized (this) {
					this.dirtyFlags = (dirtyFlags | 0x80L);
				}
				return true;
			}
			case 22 : {
				synchronized (this) {
					this.dirtyFlags = (dirtyFlags | 0x20L);
				}
				return true;
			}
			case 35 : {
				synchronized (this) {
					this.dirtyFlags = (dirtyFlags | 0x200L);
				}
				return true;
			}
			case 72 : {
				synchronized (this) {
					this.dirtyFlags = (dirtyFlags | 0x4L);
				}
				return true;
			}
			case 149 : {
				synchronized (this) {
					this.dirtyFlags = (dirtyFlags | 0x10L);
				}
				return true;
			}
			case 163 : {
				synchronized (this) {
					this.dirtyFlags = (dirtyFlags | 0x8L);
				}
				return true;
			}
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		// Copying and clearing under the lock means a change arriving while views are being set
		// raises new bits for a later pass instead of being wiped out.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		String appName = null;
		int ignoreStatusVisibility = 0;
		String versionText = null;
		int apkSizePaintFlags = 0;
		AppViewModel viewModel = this.viewModel;
		MobileApp app = this.app;
		String patchSizeText = null;
		String timeText = null;
		String descText;
		String actionState;
		int patchSizeTextColor;
		// 0x7fd covers every bit except the app bit 0x2, so a setApp call on its own skips all
		// view model getters.
		if ((0x7fdL & dirtyFlags) != 0L) {
			// A null view model leaves each value at null, 0 or false, so its views are cleared
			// instead of the getter call failing.
			if ((0x441L & dirtyFlags) != 0L && viewModel != null) {
				actionState = viewModel.getActionState();
			}
			else {
				actionState = null;
			}
			if ((0x409L & dirtyFlags) != 0L && viewModel != null) {
				descText = viewModel.getDescText();
			}
			else {
				descText = null;
			}
			if ((0x405L & dirtyFlags) != 0L) {
				boolean ignoreStatusShown;
				if (viewModel != null) {
					ignoreStatusShown = viewModel.isIgnoreStatusVisible();
				}
				else {
					ignoreStatusShown = false;
				}
				if ((0x405L & dirtyFlags) != 0L) {
					if (ignoreStatusShown) {
						dirtyFlags |= 0x4000L;
					}
					else {
						dirtyFlags |= 0x2000L;
					}
				}
				// 0 and 8 are View.VISIBLE and View.GONE.
				ignoreStatusVisibility = ignoreStatusShown ? 0 : 8;
			}
			if ((0x601L & dirtyFlags) != 0L && viewModel != null) {
				versionText = viewModel.getVersionText();
			}
			if ((0x421L & dirtyFlags) != 0L && viewModel != null) {
				apkSizePaintFlags = viewModel.getApkSizePaintFlags();
			}
			if ((0x481L & dirtyFlags) != 0L && viewModel != null) {
				patchSizeText = viewModel.getPatchSizeText();
			}
			if ((0x411L & dirtyFlags) != 0L && viewModel != null) {
				timeText = viewModel.getTimeText();
			}
			if ((0x501L & dirtyFlags) != 0L && viewModel != null) {
				patchSizeTextColor = viewModel.getPatchSizeTextColor();
			}
			else {
				patchSizeTextColor = 0;
			}
		}
		else {
			versionText = null;
			descText = null;
			timeText = null;
			patchSizeTextColor = 0;
			ignoreStatusVisibility = 0;
			actionState = null;
			patchSizeText = null;
			apkSizePaintFlags = 0;
		}
		IgnoreInfo ignoreInfo;
		String apkSize;
		String patchSize;
		boolean noIgnoreInfo;
		String packageName;
		// 0x402 means the app changed or everything is refreshed. A null app or null upgrade info
		// yields null texts.
		if ((0x402L & dirtyFlags) != 0L) {
			UpgradeInfo upgradeInfo;
			if (app != null) {
				appName = app.getAppName();
				upgradeInfo = app.getUpgradeInfo();
				packageName = app.getPackageName();
				ignoreInfo = app.getIgnoreInfo();
			}
			else {
				ignoreInfo = null;
				packageName = null;
				upgradeInfo = null;
			}
			if (upgradeInfo != null) {
				patchSize = upgradeInfo.getPatchSize();
				apkSize = upgradeInfo.getApkSize();
			}
			else {
				apkSize = null;
				patchSize = null;
			}
			// Records on the local flags which ignore branch applies: 0x1000 with no ignore info,
			// 0x800 otherwise.
			noIgnoreInfo = ignoreInfo == null;
			if ((0x402L & dirtyFlags) != 0L) {
				if (noIgnoreInfo) {
					dirtyFlags |= 0x1000L;
				}
				else {
					dirtyFlags |= 0x800L;
				}
			}
		}
		else {
			ignoreInfo = null;
			appName = null;
			patchSize = null;
			apkSize = null;
			packageName = null;
			noIgnoreInfo = false;
		}
		boolean ignoreIconShown;
		// With ignore info present, the icon shows only for type 0. For example, type 2 gives
		// false and later visibility 8.
		if ((0x800L & dirtyFlags) != 0L) {
			ignoreIconShown = (ignoreInfo != null ? ignoreInfo.getType() : 0) == 0;
		}
		else {
			ignoreIconShown = false;
		}
		int ignoreIconVisibility;
		if ((0x402L & dirtyFlags) != 0L) {
			// An app without ignore info always shows the ignore icon.
			if (noIgnoreInfo) {
				ignoreIconShown = true;
			}
			if ((0x402L & dirtyFlags) != 0L) {
				if (ignoreIconShown) {
					dirtyFlags |= 0x10000L;
				}
				else {
					dirtyFlags |= 0x8000L;
				}
			}
			ignoreIconVisibility = ignoreIconShown ? 0 : 8;
		}
		else {
			ignoreIconVisibility = 0;
		}
		if ((0x481L & dirtyFlags) != 0L) {
			TextViewBindingAdapter.setText(this.tvPatchSize, patchSizeText);
		}
		if ((0x501L & dirtyFlags) != 0L) {
			this.tvPatchSize.setTextColor(patchSizeTextColor);
		}
		// The view model goes to the click adapter for the action button, the row and the ignore
		// icon, and only the action button gets true.
		if ((0x401L & dirtyFlags) != 0L) {
			ClickBindingAdapter.setOnClickListener(this.actionButton, viewModel, (Boolean) true);
			ClickBindingAdapter.setOnClickListener(this.llUpgradeInfo, viewModel, (Boolean) null);
			ClickBindingAdapter.setOnClickListener(this.ivIgnore, viewModel, (Boolean) null);
		}
		if ((0x441L & dirtyFlags) != 0L) {
			ActionButtonBindingAdapter.setActionButton(this.actionButton, actionState, (Long) null, (Long) null);
		}
		if ((0x402L & dirtyFlags) != 0L) {
			TextViewBindingAdapter.setText(this.tvApkSize, apkSize);
			// The icon is looked up by package name, with the 64dp placeholder resource.
			ImageBindingAdapter.loadAppIcon(this.mBindingComponent, this.ivIcon, packageName, (String) null, (Drawable) null, R.drawable.ic_image_placeholder_64dp, (Boolean) null, (Boolean) true);
			this.ivIgnore.setVisibility(ignoreIconVisibility);
			TextViewBindingAdapter.setText(this.tvPatch, patchSize);
			TextViewBindingAdapter.setText(this.tvAppName, appName);
		}
		if ((0x421L & dirtyFlags) != 0L) {
			this.tvApkSize.setPaintFlags(apkSizePaintFlags);
		}
		if ((0x405L & dirtyFlags) != 0L) {
			this.tvIgnoreStatus.setVisibility(ignoreStatusVisibility);
		}
		if ((0x411L & dirtyFlags) != 0L) {
			TextViewBindingAdapter.setText(this.tvTime, timeText);
		}
		if ((0x601L & dirtyFlags) != 0L) {
			TextViewBindingAdapter.setText(this.tvVersion, versionText);
		}
		if ((0x409L & dirtyFlags) != 0L) {
			TextViewBindingAdapter.setText(this.tvDesc, descText);
		}
	}

	public static ItemUpgradeBinding bind(View view, DataBindingComponent bindingComponent) {
		// The root must carry the item_upgrade layout tag. Any other view, or one with no tag,
		// throws a RuntimeException before a binding is built.
		if (!("layout/item_upgrade_0".equals(view.getTag()))) {
			throw new RuntimeException(("view tag isn't correct on view:" + view.getTag()));
		}
		return new ItemUpgradeBinding(bindingComponent, view);
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		switch (variableId) {
			case 166:
				setViewModel((AppViewModel) variable);
				return true;
			case 23:
				setApp((MobileApp) variable);
				return true;
		}
		return false;
	}
}
