/*
 * Binds a user row: a User gives the name and avatar URL, an ItemPresenter is passed to the avatar
 * loader, and a click listener goes on the root layout. Each setter ORs its own bit into
 * dirtyFlags (1 presenter, 2 user, 4 listener) and requests a rebind. executeBindings takes and
 * clears the bits and touches only views whose mask overlaps them, with bit 8 from invalidateAll
 * covering every view. Nothing is observed, so changes inside a User appear only after setUser is
 * called again.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.app.ImageCallback;
import com.braritro.market.app.ImageLoadListener;
import com.braritro.market.app.ItemPresenter;
import com.braritro.market.binding.ActionButtonBindingAdapter;
import com.braritro.market.binding.ClickBindingAdapter;
import com.braritro.market.binding.ImageBindingAdapter;
import com.braritro.market.model.User;
import com.braritro.market.widget.ActionButtonFrameLayout;

public class ItemUserBinding extends ViewDataBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	/**
	 * Indices 4 to 6 belong to views found by resource id alone, so they keep their tags.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	private ItemPresenter fragment;

	private User user;

	private android.view.View.OnClickListener clickListener;

	private long dirtyFlags = -1;

	public final TextView tvAction;

	public final ActionButtonFrameLayout actionButton;

	public final CheckBox cbCheck;

	public final ImageView ivAvatar;

	public final ImageView ivAvatarBorder;

	public final LinearLayout llRoot;

	public final TextView tvUserName;

	static {
		sViewsWithIds.put(R.id.message_view, 4);
		sViewsWithIds.put(R.id.check_box, 5);
		sViewsWithIds.put(R.id.action_button, 6);
	}

	public ItemUserBinding(DataBindingComponent bindingComponent, View view) {
		// Zero observed slots, so onFieldChange has nothing to handle.
		super(bindingComponent, view, 0);
		Object[] bindings = mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds);
		this.tvAction = ((TextView) bindings[ 6]);
		this.actionButton = ((ActionButtonFrameLayout) bindings[ 3]);
		this.actionButton.setTag(null);
		this.llRoot = ((LinearLayout) bindings[ 0]);
		this.llRoot.setTag(null);
		this.cbCheck = ((CheckBox) bindings[ 5]);
		this.ivAvatar = ((ImageView) bindings[ 1]);
		this.ivAvatar.setTag(null);
		this.ivAvatarBorder = ((ImageView) bindings[ 4]);
		this.tvUserName = ((TextView) bindings[ 2]);
		this.tvUserName.setTag(null);
		setRootTag(view);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 8 is the full refresh bit and lies in all four masks used by executeBindings.
			this.dirtyFlags = 8L;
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
			this.dirtyFlags = (dirtyFlags | 0x1L);
		}
		notifyPropertyChanged( 152);
		super.requestRebind();
	}

	public void setUser(User user) {
		this.user = user;
		synchronized (this) {
			this.dirtyFlags = (dirtyFlags | 0x2L);
		}
		notifyPropertyChanged( 98);
		super.requestRebind();
	}

	public void setClickListener(android.view.View.OnClickListener clickListener) {
		this.clickListener = clickListener;
		synchronized (this) {
			this.dirtyFlags = (dirtyFlags | 0x4L);
		}
		notifyPropertyChanged( 107);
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
		java.lang.String userName = null;
		com.braritro.market.app.ItemPresenter fragment = this.fragment;
		com.braritro.market.model.User user = this.user;
		android.view.View.OnClickListener clickListener = this.clickListener;
		java.lang.String userAvatar = null;
		// Mask 11 means user, presenter or full refresh, since the avatar load depends on both
		// variables. The name (mask 10) depends on the user only, and a null user leaves both
		// strings null.
		if ((11 & dirtyFlags) != 0) {
			if ((10 & dirtyFlags) != 0) {
				if (user != null) {
					userName = user.getUserName();
				}
			}
			if (user != null) {
				userAvatar = user.getUserAvatar();
			}
		}
		if ((8 & dirtyFlags) != 0) {
			// Runs only on a full refresh, since the "normal" state depends on no variable.
			ActionButtonBindingAdapter.setActionButton(this.actionButton, "normal", (Long) null, (Long) null);
		}
		// Mask 12 means a new listener or a full refresh, and a null listener is handed on
		// unchanged.
		if ((12 & dirtyFlags) != 0) {
			ClickBindingAdapter.setOnClickListener(this.llRoot, clickListener, (Boolean) null);
		}
		if ((11 & dirtyFlags) != 0) {
			// Loads with the 48dp placeholder and the presenter as an argument. For example, after
			// setFragment alone (bit 1) the avatar is reloaded but the name is not rewritten.
			ImageBindingAdapter.loadImage(this.mBindingComponent, this.ivAvatar, userAvatar, (Drawable) null, R.drawable.ic_avatar_placeholder_48dp, 0, (Boolean) null, (Boolean) null, (Boolean) null, (Boolean) null, (Boolean) null, (String) null, (ImageLoadListener) null, fragment, (ImageCallback) null, (Boolean) null, (Boolean) null, (Boolean) null, (android.view.View.OnClickListener) null);
		}
		if ((10 & dirtyFlags) != 0) {
			TextViewBindingAdapter.setText(this.tvUserName, userName);
		}
	}

	public static ItemUserBinding bind(View view, DataBindingComponent bindingComponent) {
		if (!("layout/item_user_0".equals(view.getTag()))) {
			throw new RuntimeException(("view tag isn't correct on view:" + view.getTag()));
		}
		return new ItemUserBinding(bindingComponent, view);
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Ids 152, 98 and 107 match the ids each setter announces through notifyPropertyChanged.
		switch (variableId) {
			case 152:
				setFragment((ItemPresenter) variable);
				return true;
			case 98:
				setUser((User) variable);
				return true;
			case 107:
				setClickListener((android.view.View.OnClickListener) variable);
				return true;
		}
		return false;
	}
}
