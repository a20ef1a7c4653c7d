/*
 * Binds one notification row from three inputs: an ItemPresenter, a click listener and a
 * Notification. Each setter ORs its own bit into mDirtyFlags (1, 2 or 4), and invalidateAll uses
 * 8. executeBindings takes a snapshot of those bits and groups view updates by mask, so changing
 * only the click listener re-wires three clicks without reloading the avatar or the text. The
 * notification's isNew value chooses the theme color name that sets both the note's color and its
 * HTML text.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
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
import com.braritro.market.binding.ColorBindingAdapter;
import com.braritro.market.binding.ImageBindingAdapter;
import com.braritro.market.binding.TextBindingAdapter;
import com.braritro.market.model.Notification;

public class NotificationBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * With no id map, all six child views are located by binding tags, and each one's tag is
     * cleared after mapping.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout root;
    private long mDirtyFlags = -1L;

    public final TextView actionView;
    public final LinearLayout container;
    public final TextView noteView;
    private final TextView dateView;
    public final TextView userNameView;
    public final ImageView avatarView;

    /**
     * These are held only until the next executeBindings reads them, and only their setters mark a
     * dirty bit.
     */
    private ItemPresenter presenter;
    private View.OnClickListener clickListener;
    private Notification notification;

    public NotificationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root at 0, the container at 1, the avatar at 2, the user name at 3, the
        // date at 4, the note at 5 and the action at 6.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.actionView = (TextView) bindings[6];
        this.actionView.setTag(null);
        this.container = (LinearLayout) bindings[1];
        this.container.setTag(null);
        this.noteView = (TextView) bindings[5];
        this.noteView.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.dateView = (TextView) bindings[4];
        this.dateView.setTag(null);
        this.userNameView = (TextView) bindings[3];
        this.userNameView.setTag(null);
        this.avatarView = (ImageView) bindings[2];
        this.avatarView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is inside every mask tested (13, 12, 10), so every view refreshes.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    public void setPresenter(ItemPresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 152, 31 and 98 are the ids that setVariable maps back to these three setters.
        notifyPropertyChanged(152);
        super.requestRebind();
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    public void setNotification(Notification notification) {
        this.notification = notification;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    /**
     * Nothing is observed (the constructor reserves zero slots), so field changes never mark bits.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int notificationIsNew = 0;
        int colorNoteInt = 0;
        long notificationDateline = 0;
        String notificationUserAvatar = null;
        String notificationFromUserName = null;
        String colorNoteString = null;
        String notificationNote = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ItemPresenter presenter = this.presenter;
        View.OnClickListener clickListener = this.clickListener;
        Notification notification = this.notification;
        // 13 combines the presenter, notification and full-refresh bits, because the avatar is
        // reloaded both when the notification changes and when the presenter passed to loadImage
        // changes.
        if ((dirtyFlags & 13) != 0) {
            if (notification != null) {
                notificationUserAvatar = notification.getFromUserAvatar();
            }
            // 12 combines the notification and full-refresh bits; with a null notification the
            // defaults of 0 and null stay, so isNew counts as 0.
            if ((dirtyFlags & 12) != 0) {
                if (notification != null) {
                    notificationDateline = notification.getDateLine();
                    notificationNote = notification.getNote();
                    notificationIsNew = notification.getIsNew();
                    notificationFromUserName = notification.getFromUserName();
                }
                // Example: a getIsNew() of 2 gives 1, so the note uses colorAccent; 0 or a
                // negative value gives textColorSecondary.
                colorNoteInt = notificationIsNew > 0 ? 1 : 0;
                if ((dirtyFlags & 12) != 0) {
                    if (colorNoteInt != 0) {
                        dirtyFlags |= 32;
                    } else {
                        dirtyFlags |= 16;
                    }
                }
                // A theme attribute name, not a color value, is passed on to both the color
                // adapter and the HTML-text adapter.
                colorNoteString = colorNoteInt != 0 ? "colorAccent" : "textColorSecondary";
            }
        }
        // 10 combines the click-listener and full-refresh bits; the same listener goes on the
        // action text, the whole container and the avatar, so the handler has to tell them apart
        // by view.
        if ((dirtyFlags & 10) != 0) {
            ClickBindingAdapter.setOnClickListener(this.actionView, clickListener, (Boolean) null);
            ClickBindingAdapter.setOnClickListener(this.container, clickListener, (Boolean) null);
            ClickBindingAdapter.setOnClickListener(this.avatarView, clickListener, (Boolean) null);
        }
        if ((dirtyFlags & 12) != 0) {
            ColorBindingAdapter.setThemeColor(this.noteView, colorNoteString);
            TextBindingAdapter.setHtmlText(this.noteView, notificationNote, (Integer) null, colorNoteString, (Boolean) null, (Html.ImageGetter) null);
            // The date line is boxed to a Long for setTime, and it stays 0 when there is no
            // notification.
            TextBindingAdapter.setTime(this.dateView, Long.valueOf(notificationDateline));
            TextViewBindingAdapter.setText(this.userNameView, notificationFromUserName);
        }
        // The presenter is passed to loadImage along with the avatar URL, so a presenter-only
        // change (bit 1) reloads the avatar with the same URL.
        if ((dirtyFlags & 13) != 0) {
            ImageBindingAdapter.loadImage(mBindingComponent, this.avatarView, notificationUserAvatar, (Drawable) null, R.drawable.ic_image_placeholder_64dp, 0, (Boolean) null, (Boolean) null, (Boolean) null, (Boolean) null, (Boolean) null, (String) null, (ImageLoadListener) null, presenter, (ImageCallback) null, (Boolean) null, (Boolean) null, (Boolean) null, (View.OnClickListener) null);
        }

    }

    public static NotificationBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's name is bound; anything else throws.
        if ("layout/item_notification_0".equals(view.getTag())) {
            return new NotificationBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids other than these three return false and leave nothing set.
        switch (variableId) {
            case 152:
                setPresenter((ItemPresenter) variable);
                return true;
            case 31:
                setClickListener((View.OnClickListener) variable);
                return true;
            case 98:
                setNotification((Notification) variable);
                return true;
        }
        return false;
    }
}
