/*
 * Shows a label and value pair from a HolderItem. setItem records bit 1 and requests a rebind, and
 * executeBindings writes getString() to the label and getValue() to the value, setting both to
 * null when no item is set. Bit 2, set by invalidateAll, also reapplies the accent text colour to
 * the value, which depends on no variable.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.binding.ColorBindingAdapter;
import com.braritro.market.model.HolderItem;

public class ItemUserDeleteRecentBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	/**
	 * Null because every bound view is located by its binding tag rather than by id.
	 */
	private static final SparseIntArray sViewsWithIds = null;

	private HolderItem item;

	private long dirtyFlags = -1;

	public final TextView tvLabel;

	public final TextView tvValue;

	private final LinearLayout llContainer;

	public ItemUserDeleteRecentBinding(DataBindingComponent bindingComponent, View view) {
		super(bindingComponent, view, 0);
		Object[] bindings = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
		this.tvValue = ((TextView) bindings[ 2]);
		this.tvValue.setTag(null);
		this.llContainer = ((LinearLayout) bindings[ 0]);
		this.llContainer.setTag(null);
		this.tvLabel = ((TextView) bindings[ 1]);
		this.tvLabel.setTag(null);
		setRootTag(view);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0L;
		}
	}

	public void setItem(HolderItem item) {
		this.item = item;
		synchronized (this) {
			this.dirtyFlags = (dirtyFlags | 0x1L);
		}
		notifyPropertyChanged( 98);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object obj, int i) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		java.lang.String label = null;
		java.lang.String value = null;
		com.braritro.market.model.HolderItem item = this.item;
		// Mask 3 means a new item or a full refresh. Only a full refresh (mask 2) reapplies the
		// colour, so setItem alone never touches it.
		if ((3 & dirtyFlags) != 0) {
			if (item != null) {
				label = item.getString();
				value = item.getValue();
			}
		}
		if ((2 & dirtyFlags) != 0) {
			// The colour is passed as an attribute name string for ColorBindingAdapter to resolve.
			ColorBindingAdapter.setTextColor(this.tvValue, "colorAccent");
		}
		if ((3 & dirtyFlags) != 0) {
			TextViewBindingAdapter.setText(this.tvValue, value);
			TextViewBindingAdapter.setText(this.tvLabel, label);
		}
	}

	public static ItemUserDeleteRecentBinding bind(View view, DataBindingComponent bindingComponent) {
		if (!("layout/item_user_delete_recent_0".equals(view.getTag()))) {
			throw new RuntimeException(("view tag isn't correct on view:" + view.getTag()));
		}
		return new ItemUserDeleteRecentBinding(bindingComponent, view);
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		switch (variableId) {
			// 98 is the only id this layout accepts, and anything else returns false.
			case 98:
				setItem((HolderItem) variable);
				return true;
		}
		return false;
	}
}
