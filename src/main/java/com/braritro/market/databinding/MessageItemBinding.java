/*
 * Binds a Message to a list row: avatar image, user name, time stamp and an HTML subtitle whose
 * color marks new messages not sent by the current user. Each of the three setters owns a dirty
 * bit (image listener 0x1, click listener 0x2, message 0x4), and 0x8 forces everything.
 * executeBindings tests masks of these bits, so a change touches only the views that depend on it.
 * Bits 0x10 to 0x80 are set during a pass to record which branch of each condition was taken.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.app.ItemPresenter;
import com.braritro.market.binding.ClickBindingAdapter;
import com.braritro.market.binding.ColorBindingAdapter;
import com.braritro.market.binding.ImageBindingAdapter;
import com.braritro.market.binding.TextBindingAdapter;
import com.braritro.market.model.Message;

public class MessageItemBinding extends ViewDataBinding {
    private static final IncludedLayouts includes = null;
    /**
     * With no ids listed, all five views are found through binding tags, and the constructor
     * clears each tag.
     */
    private static final SparseIntArray viewIds = null;
    public final LinearLayout rootLayout;
    public final TextView subtitleView;
    public final ImageView avatarView;
    public final TextView userNameView;
    private View.OnClickListener clickListener;
    private final TextView dateView;
    private ItemPresenter imageListener;
    private Message message;
    private long dirtyFlags = -1;

    public MessageItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView = (TextView) bindings[4];
        this.subtitleView.setTag(null);
        this.dateView = (TextView) bindings[3];
        this.dateView.setTag(null);
        this.userNameView = (TextView) bindings[2];
        this.userNameView.setTag(null);
        this.avatarView = (ImageView) bindings[1];
        this.avatarView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setImageListener(ItemPresenter imageListener) {
        this.imageListener = imageListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    /**
     * Replacing the message marks bit 0x4, which drives the text, time, color and avatar updates;
     * setVariable routes id 98 here.
     */
    public void setMessage(Message message) {
        this.message = message;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the shared flags under the lock means a setter that runs while views are
            // being bound leaves its bit for the next pass.
            this.dirtyFlags = 0;
        }
        long messageDateLine = 0;
        java.lang.String messageMessage = null;
        com.braritro.market.app.ItemPresenter imageListener = this.imageListener;
        android.view.View.OnClickListener clickListener = this.clickListener;
        int messageNew = 0;
        boolean NewGT0 = false;
        com.braritro.market.model.Message message = this.message;
        java.lang.String messageMessageUserName = null;
        java.lang.String messageMessageUserAvatar = null;

        // 0xd is the image listener, message and full-rebind bits, and it gates the avatar read.
        // The inner 0xc check limits the other message fields to message or full-rebind changes.
        if ((dirtyFlags & 0xdL) != 0) {


            if ((dirtyFlags & 0xcL) != 0) {

                if (message != null) {
                    // read message.dateLine
                    messageDateLine = message.getDateLine();
                    // read message.message
                    messageMessage = message.getMessage();
                    // read message.messageUserName
                    messageMessageUserName = message.getMessageUserName();
                    // read message.isNew
                    messageNew = message.getIsNew();
                }

                // isNew is read as an int and counts as new when it is above zero. A null message
                // leaves it at 0, so that message is never treated as new. Bit 0x80 records new
                // and 0x40 records not new.
                NewGT0 = messageNew > 0;
                if ((dirtyFlags & 0xcL) != 0) {
                    if (NewGT0) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
            }
            if (message != null) {
                // read message.messageUserAvatar
                messageMessageUserAvatar = message.getMessageUserAvatar();
            }
        }

        // a new message that was not sent by the current user is highlighted
        boolean notSentFromMe = (dirtyFlags & 0x80L) != 0 ? (message != null ? !message.isSentFromMe() : true) : false;
        java.lang.String subtitleViewAndroidTextColor = null;

        if ((dirtyFlags & 0xcL) != 0) {

            // When the message is not new, the highlight is off whoever sent it.
            if (!NewGT0) {
                notSentFromMe = false;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                if (notSentFromMe) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            // Example: isNew 2 with isSentFromMe false gives NewGT0 true, bit 0x80, notSentFromMe
            // true and "textColorPrimary". isNew 0 gives "textColorSecondary".
            subtitleViewAndroidTextColor = notSentFromMe ? "textColorPrimary" : "textColorSecondary";
        }
        // 0xa is the click listener and full-rebind bits. The same listener goes on the row and
        // the avatar, so both always get the same one.
        if ((dirtyFlags & 0xaL) != 0) {


            ClickBindingAdapter.setOnClickListener(this.rootLayout, clickListener, null);
            ClickBindingAdapter.setOnClickListener(this.avatarView, clickListener, null);
        }
        if ((dirtyFlags & 0xcL) != 0) {


            // The color is set before the HTML text, and the same color name is passed into
            // setHtmlText as well.
            ColorBindingAdapter.setTextColor(this.subtitleView, subtitleViewAndroidTextColor);
            TextBindingAdapter.setHtmlText(this.subtitleView, messageMessage, null,
                    subtitleViewAndroidTextColor, null, null);
            TextBindingAdapter.setTime(this.dateView, messageDateLine);
            TextViewBindingAdapter.setText(this.userNameView, messageMessageUserName);
        }
        if ((dirtyFlags & 0xdL) != 0) {


            // The image listener is passed to the loader along with the avatar value and
            // placeholder, which is why its bit 0x1 is part of this mask.
            ImageBindingAdapter.loadImage(mBindingComponent, this.avatarView, messageMessageUserAvatar, null,
                    R.drawable.ic_image_placeholder_64dp, 0, null, null, null, null, null, null, null,
                    imageListener, null, null, null, null, null);
        }
    }

    public static MessageItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MessageItemBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each id matches the one its setter passes to notifyPropertyChanged, and unknown ids
        // return false.
        switch (variableId) {
            case 152:
                setImageListener((ItemPresenter) variable);
                return true;
            case 31:
                setClickListener((View.OnClickListener) variable);
                return true;
            case 98:
                setMessage((Message) variable);
                return true;
        }
        return false;
    }
}
