/*
 * Binds the other-user variant of the chat item, filling avatar, message text and date from a
 * Message, with an ItemPresenter used for the avatar load and a click listener on the avatar.
 * Setters record a change by ORing a bit into dirtyFlags (1 presenter, 2 listener, 4 message, 8
 * full refresh) and request a rebind. executeBindings reads and clears the bits and updates only
 * the views whose masks match. Unlike the views that carry binding tags, the content layout is
 * looked up by id and gets no bound values.
 */
package com.braritro.market.databinding;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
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
import com.braritro.market.model.Message;

public class ItemChatingUserBinding extends android.databinding.ViewDataBinding {
   private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
   private static final SparseIntArray viewsWithIds = new SparseIntArray();
   public final LinearLayout contentView;
   public final ImageView avatarView;
   public final FrameLayout rootView;
   private ItemPresenter presenter;
   private final TextView dateView;
   public final TextView messageView;
   private View.OnClickListener clickListener;
   private Message message;
   private long dirtyFlags = -1L;

   static {
      // The view with id content_view has no binding tag, so it is found by id and placed in slot
      // 4.
      viewsWithIds.put(R.id.content_view, 4);
   }

   public ItemChatingUserBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
      super(bindingComponent, view, 0);
      // Slots 0-3 come from the layout's binding tags and slot 4 from viewsWithIds. Only the
      // tagged views have their tags cleared here; the content view's tag is not touched.
      Object[] bindings = mapBindings(bindingComponent, view, 5, includes, viewsWithIds);
      this.rootView = (FrameLayout)bindings[0];
      this.rootView.setTag((Object)null);
      this.dateView = (TextView)bindings[3];
      this.dateView.setTag((Object)null);
      this.contentView = (LinearLayout)bindings[4];
      this.messageView = (TextView)bindings[2];
      this.messageView.setTag((Object)null);
      this.avatarView = (ImageView)bindings[1];
      this.avatarView.setTag((Object)null);
      this.setRootTag(view);
      // Sets bit 8 so the first executeBindings pass fills every view.
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 8L;
      }

      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      // True from construction until a binding pass clears the flags, and true again after any
      // setter.
      synchronized (this) {
         return this.dirtyFlags != 0L;
      }
   }

   public void setPresenter(ItemPresenter presenter) {
      this.presenter = presenter;
      synchronized (this) {
         this.dirtyFlags |= 1;
      }

      this.notifyPropertyChanged(152);
      super.requestRebind();
   }

   public void setClickListener(View.OnClickListener clickListener) {
      this.clickListener = clickListener;
      synchronized (this) {
         this.dirtyFlags |= 2;
      }

      this.notifyPropertyChanged(31);
      super.requestRebind();
   }

   public void setMessage(Message message) {
      this.message = message;
      synchronized (this) {
         this.dirtyFlags |= 4;
      }

      this.notifyPropertyChanged(98);
      super.requestRebind();
   }

   public Message getMessage() {
      return this.message;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Changes inside a bound Message never mark this binding dirty; only the setters do.
      return false;
   }

   @Override
   protected void executeBindings() {
      long dateViewAndroidDatabindingAdaptersTextBindingAdapterTimeText = 0L;
      String messageViewAndroidDatabindingAdaptersTextBindingAdapterHtmlText = null;
      long dirtyFlags = 0L;
      synchronized (this) {
         // The flags are taken and zeroed in one locked step, so a setter racing with this pass
         // leaves its bit for the next pass.
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      String messageFromUserAvatar = null;
      ItemPresenter presenter = this.presenter;
      View.OnClickListener clickListener = this.clickListener;
      Message message = this.message;
      // Example: setPresenter alone gives flags 1. 1 & 0xD passes, so the avatar URL is read and
      // the image reloaded with the new presenter, but 1 & 0xC fails and the date and text are not
      // rebound.
      if ((dirtyFlags & 0xD) != 0L) {
         if (message != null) {
            messageFromUserAvatar = message.getFromUserAvatar();
         }

         // Date and text are read only when the message changed or on a full refresh. Otherwise
         // they keep their defaults of 0 and null, but they are not applied either, because the
         // same 0xC test gates the setters below.
         if ((dirtyFlags & 0xC) != 0L && message != null) {
            dateViewAndroidDatabindingAdaptersTextBindingAdapterTimeText = message.getDateLine();
            messageViewAndroidDatabindingAdaptersTextBindingAdapterHtmlText = message.getMessage();
         }
      }

      if ((dirtyFlags & 0xC) != 0L) {
         TextBindingAdapter.setTime(this.dateView, Long.valueOf(dateViewAndroidDatabindingAdaptersTextBindingAdapterTimeText));
         TextBindingAdapter.setHtmlText(this.messageView, messageViewAndroidDatabindingAdaptersTextBindingAdapterHtmlText, (Integer) null, (String) null, (Boolean) null, (Html.ImageGetter) null);
      }

      if ((dirtyFlags & 0xD) != 0L) {
         ImageBindingAdapter.loadImage(this.mBindingComponent, this.avatarView, messageFromUserAvatar, (Drawable) null, R.drawable.ic_image_placeholder_64dp, 0, (Boolean) null, (Boolean) null, (Boolean) null, (Boolean) null, (Boolean) null, (String) null, (ImageLoadListener) null, presenter, (ImageCallback) null, (Boolean) null, (Boolean) null, (Boolean) null, (View.OnClickListener) null);
      }

      if ((dirtyFlags & 0xA) != 0L) {
         // The click listener is reapplied to the avatar only after a listener change (bit 2) or a
         // full refresh.
         ClickBindingAdapter.setOnClickListener(this.avatarView, clickListener, (Boolean) null);
      }

   }

   public static ItemChatingUserBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
      // Rejects a root view whose tag does not name this layout, throwing a RuntimeException that
      // shows the tag found.
      if (!"layout/item_chating_user_0".equals(view.getTag())) {
         throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
      } else {
         return new ItemChatingUserBinding(bindingComponent, view);
      }
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Returns false for an unrecognised id; a known id given a value of the wrong type throws
      // ClassCastException.
      switch (variableId) {
         case 152:
            setPresenter((ItemPresenter) variable);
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
