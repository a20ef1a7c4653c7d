/*
 * Binds a gift row. setGift stores the Gift, sets bit 1 and requests a rebind, and executeBindings
 * then writes the title and gift data text and loads the logo image. Bit 2, set only by
 * invalidateAll, also colours the accent text, which depends on no variable. A null gift sets the
 * title and date texts to null and hands the loader a null logo URL.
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
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.binding.ColorBindingAdapter;
import com.braritro.market.binding.ImageBindingAdapter;
import com.braritro.market.app.ImageCallback;
import com.braritro.market.app.ImageLoadListener;
import com.braritro.market.app.ItemPresenter;
import com.braritro.market.model.Gift;

public class ItemUserGiftBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	/**
	 * Only the date line view at index 5 is found by id, which is why it alone is not given
	 * setTag(null).
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	private Gift gift;

	private long dirtyFlags = -1;

	public final TextView tvAccent;

	public final TextView tvDate;

	public final TextView tvDateLine;

	public final TextView tvTitle;

	public final ImageView ivLogo;

	public final LinearLayout llRoot;

	static {
		sViewsWithIds.put(R.id.gift_date_line, 5);
	}

	public ItemUserGiftBinding(DataBindingComponent bindingComponent, View view) {
		super(bindingComponent, view, 0);
		// Six slots: indices 0 to 4 come from binding tags and index 5 from the id table.
		Object[] bindings = mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds);
		this.tvDate = ((TextView) bindings[ 3]);
		this.tvDate.setTag(null);
		this.tvDateLine = ((TextView) bindings[ 5]);
		this.tvAccent = ((TextView) bindings[ 4]);
		this.tvAccent.setTag(null);
		this.ivLogo = ((ImageView) bindings[ 1]);
		this.ivLogo.setTag(null);
		this.llRoot = ((LinearLayout) bindings[ 0]);
		this.llRoot.setTag(null);
		this.tvTitle = ((TextView) bindings[ 2]);
		this.tvTitle.setTag(null);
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

	public void setGift(Gift gift) {
		this.gift = gift;
		synchronized (this) {
			this.dirtyFlags = (dirtyFlags | 0x1L);
		}
		notifyPropertyChanged( 65);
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
		com.braritro.market.model.Gift gift = this.gift;
		java.lang.String apkLogo = null;
		java.lang.String giftData = null;
		java.lang.String title = null;
		// Mask 3 means a new gift or a full refresh and guards both the reads and the writes, so
		// setGift alone never recolours the accent text.
		if ((3 & dirtyFlags) != 0) {
			if (gift != null) {
				title = gift.getTitle();
				apkLogo = gift.getApkLogo();
				giftData = gift.getGiftData();
			}
		}
		if ((3 & dirtyFlags) != 0) {
			TextViewBindingAdapter.setText(this.tvDate, giftData);
			// Uses the 64dp placeholder and passes no presenter, unlike the user row's avatar
			// load; the one true flag sits in the sixteenth argument.
			ImageBindingAdapter.loadImage(this.mBindingComponent, this.ivLogo, apkLogo, (Drawable) null, R.drawable.ic_image_placeholder_64dp, 0, (Boolean) null, (Boolean) null, (Boolean) null, (Boolean) null, (Boolean) null, (String) null, (ImageLoadListener) null, (ItemPresenter) null, (ImageCallback) null, (Boolean) true, (Boolean) null, (Boolean) null, (android.view.View.OnClickListener) null);
			TextViewBindingAdapter.setText(this.tvTitle, title);
		}
		if ((2 & dirtyFlags) != 0) {
			ColorBindingAdapter.setTextColor(this.tvAccent, "colorAccent");
		}
	}

	public static ItemUserGiftBinding bind(View view, DataBindingComponent bindingComponent) {
		if (!("layout/item_user_gift_0".equals(view.getTag()))) {
			throw new RuntimeException(("view tag isn't correct on view:" + view.getTag()));
		}
		return new ItemUserGiftBinding(bindingComponent, view);
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		switch (variableId) {
			// Ids 26 and 65 both route to setGift, though setGift itself always announces id 65.
			case 26:
			case 65:
				setGift((Gift) variable);
				return true;
		}
		return false;
	}
}
