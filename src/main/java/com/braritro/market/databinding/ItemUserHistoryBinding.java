/*
 * Binds a user history row from three inputs: a UserHistory for the texts, date and logo, an
 * ItemPresenter passed to the logo loader, and a click listener shared by the logo and the row.
 * Setters OR in bits 2, 4 and 8, and invalidateAll sets 16. executeBindings takes and clears these
 * bits, then updates each view group only when its mask overlaps. The description goes through
 * setRichText and the date through setTime, while the title and type are plain text.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.app.ImageCallback;
import com.braritro.market.app.ImageLoadListener;
import com.braritro.market.app.ItemPresenter;
import com.braritro.market.binding.ClickBindingAdapter;
import com.braritro.market.binding.ImageBindingAdapter;
import com.braritro.market.binding.TextBindingAdapter;
import com.braritro.market.model.UserHistory;
import com.braritro.market.viewmodel.UserHistoryViewModel;

public class ItemUserHistoryBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	/**
	 * Null because every bound view is reached through its binding tag.
	 */
	private static final SparseIntArray sViewsWithIds = null;

	private ItemPresenter fragment;

	private android.view.View.OnClickListener clickListener;

	private UserHistory history;

	private long dirtyFlags = -1;

	public final TextView tvDescription;

	public final ImageView ivLogo;

	public final TextView tvTitle;

	public final TextView tvType;

	private final TextView tvDate;

	private final LinearLayout llRoot;

	public ItemUserHistoryBinding(DataBindingComponent bindingComponent, View view) {
		// Reserves one observed slot; a change reported for local id 0 is passed to
		// onChangeViewModel.
		super(bindingComponent, view, 1);
		Object[] bindings = mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds);
		this.tvDescription = ((TextView) bindings[ 5]);
		this.tvDescription.setTag(null);
		this.ivLogo = ((ImageView) bindings[ 1]);
		this.ivLogo.setTag(null);
		this.llRoot = ((LinearLayout) bindings[ 0]);
		this.llRoot.setTag(null);
		this.tvDate = ((TextView) bindings[ 4]);
		this.tvDate.setTag(null);
		this.tvTitle = ((TextView) bindings[ 2]);
		this.tvTitle.setTag(null);
		this.tvType = ((TextView) bindings[ 3]);
		this.tvType.setTag(null);
		setRootTag(view);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 16 is the full refresh bit and lies in masks 24, 26 and 20.
			this.dirtyFlags = 16L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0L;
		}
	}

	public void setFragment(ItemPresenter fragment) {
		this.fragment = fragment;
		synchronized (this) {
			this.dirtyFlags = (dirtyFlags | 0x2L);
		}
		notifyPropertyChanged( 152);
		super.requestRebind();
	}

	public void setClickListener(android.view.View.OnClickListener clickListener) {
		this.clickListener = clickListener;
		synchronized (this) {
			this.dirtyFlags = (dirtyFlags | 0x4L);
		}
		notifyPropertyChanged( 31);
		super.requestRebind();
	}

	public void setHistory(UserHistory history) {
		this.history = history;
		synchronized (this) {
			this.dirtyFlags = (dirtyFlags | 0x8L);
		}
		notifyPropertyChanged( 157);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object obj, int i) {
		switch (localFieldId) {
			case 0 : {
				return onChangeViewModel(((UserHistoryViewModel) obj), i);
			}
		}
		return false;
	}

	/**
	 * Only property id 0 is handled, raising bit 0x1. Any other id returns false so no rebind is
	 * requested.
	 */
	private boolean onChangeViewModel(UserHistoryViewModel viewModel, int i) {
		switch (i) {
			case 0 : {
				synchronized (this) {
					this.dirtyFlags = (dirtyFlags | 0x1L);
				}
				return true;
			}
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		com.braritro.market.app.ItemPresenter fragment = this.fragment;
		android.view.View.OnClickListener clickListener = this.clickListener;
		// With no history set, these defaults reach the views, so the date adapter gets 0L and the
		// texts get null.
		long historyDateLine = 0;
		java.lang.String historyTypeName = null;
		java.lang.String historyDescription = null;
		com.braritro.market.model.UserHistory history = this.history;
		java.lang.String historyLogo = null;
		java.lang.String historyTitle = null;
		// Mask 26 means history, presenter or full refresh and governs the logo. Mask 24 narrows
		// the text fields to history or full refresh, so setFragment alone reloads only the logo.
		if ((26 & dirtyFlags) != 0) {
			if ((24 & dirtyFlags) != 0) {
				if (history != null) {
					historyDescription = history.getDescription();
					historyDateLine = history.getDateLine();
					historyTypeName = history.getTypeName();
					historyTitle = history.getTitle();
				}
			}
			if (history != null) {
				historyLogo = history.getLogo();
			}
		}
		if ((24 & dirtyFlags) != 0) {
			TextBindingAdapter.setRichText(this.tvDescription, historyDescription, (Integer) null, (String) null, (Boolean) null, (Html.ImageGetter) null);
			// The primitive date line is boxed because setTime takes a Long.
			TextBindingAdapter.setTime(this.tvDate, Long.valueOf(historyDateLine));
			TextViewBindingAdapter.setText(this.tvTitle, historyTitle);
			TextViewBindingAdapter.setText(this.tvType, historyTypeName);
		}
		if ((26 & dirtyFlags) != 0) {
			// Unlike the loads in the other row bindings, the placeholder is resolved to a
			// Drawable here and passed in the drawable slot, with 0 in the resource slot. The
			// presenter goes in the fourteenth argument.
			ImageBindingAdapter.loadImage(this.mBindingComponent, this.ivLogo, historyLogo, getDrawableFromResource(this.ivLogo, R.drawable.ic_image_placeholder_64dp), 0, 0, (Boolean) null, (Boolean) null, (Boolean) null, (Boolean) true, (Boolean) null, (String) null, (ImageLoadListener) null, fragment, (ImageCallback) null, (Boolean) null, (Boolean) null, (Boolean) null, (android.view.View.OnClickListener) null);
		}
		if ((20 & dirtyFlags) != 0) {
			// Mask 20 means a new listener or a full refresh, and it installs the same listener on
			// both the logo and the row.
			ClickBindingAdapter.setOnClickListener(this.ivLogo, clickListener, (Boolean) null);
			ClickBindingAdapter.setOnClickListener(this.llRoot, clickListener, (Boolean) null);
		}
	}

	public static ItemUserHistoryBinding bind(View view, DataBindingComponent bindingComponent) {
		if (!("layout/item_user_history_0".equals(view.getTag()))) {
			throw new RuntimeException(("view tag isn't correct on view:" + view.getTag()));
		}
		return new ItemUserHistoryBinding(bindingComponent, view);
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Ids 152, 31 and 157 match the ids the three setters announce.
		switch (variableId) {
			case 152:
				setFragment((ItemPresenter) variable);
				return true;
			case 31:
				setClickListener((android.view.View.OnClickListener) variable);
				return true;
			case 157:
				setHistory((UserHistory) variable);
				return true;
		}
		return false;
	}
}
