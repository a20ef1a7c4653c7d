/*
 * Binds a chat item layout (root frame, avatar, bubble, message text and date) to a Message, an
 * ItemPresenter and a click listener. Each setter stores its value, ORs a bit into dirtyFlags (1
 * presenter, 2 click listener, 4 message, 8 full refresh) and asks for a rebind. executeBindings
 * then snapshots and clears those bits and pushes only the affected values into the views through
 * the app's binding adapters. The constructor ends with invalidateAll, so the first pass binds
 * everything, including the accent bubble background that only bit 8 applies.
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
import com.braritro.market.binding.ColorBindingAdapter;
import com.braritro.market.binding.ImageBindingAdapter;
import com.braritro.market.binding.TextBindingAdapter;
import com.braritro.market.model.Message;

public class ItemChatingMineBinding extends android.databinding.ViewDataBinding {
   private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
   private static final SparseIntArray viewsWithIds = null;
   public final LinearLayout bubbleView;
   public final ImageView avatarView;
   public final FrameLayout rootView;
   private ItemPresenter presenter;
   private final TextView dateView;
   public final TextView messageView;
   private View.OnClickListener clickListener;
   private Message message;
   /**
    * Read and written only under synchronized(this), since the setters and executeBindings each
    * touch it on their own.
    */
   private long dirtyFlags = -1L;

   public ItemChatingMineBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
      super(bindingComponent, view, 0);
      // Collects the five tagged views of the layout into slots 0-4. Each tag is cleared
      // afterwards to drop the binding marker, and setRootTag ties this binding to the root view.
      Object[] bindings = mapBindings(bindingComponent, view, 5, includes, viewsWithIds);
      this.rootView = (FrameLayout)bindings[0];
      this.rootView.setTag((Object)null);
      this.dateView = (TextView)bindings[4];
      this.dateView.setTag((Object)null);
      this.bubbleView = (LinearLayout)bindings[2];
      this.bubbleView.setTag((Object)null);
      this.messageView = (TextView)bindings[3];
      this.messageView.setTag((Object)null);
      this.avatarView = (ImageView)bindings[1];
      this.avatarView.setTag((Object)null);
      this.setRootTag(view);
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Bit 8 alone is enough for a full pass, because every mask tested in executeBindings
         // (0xD, 0xC, 0xA and 8) includes it.
         this.dirtyFlags = 8L;
      }

      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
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
      // Returns false for every field change, so edits made inside a bound Message do not mark
      // this binding dirty; call setMessage again to refresh the views.
      return false;
   }

   @Override
   protected void executeBindings() {
      long dateViewAndroidDatabindingAdaptersTextBindingAdapterTimeText = 0L;
      String messageViewAndroidDatabindingAdaptersTextBindingAdapterHtmlText = null;
      long dirtyFlags = 0L;
      synchronized (this) {
         // Copying and zeroing the flags under the lock means a setter that runs during this pass
         // sets a fresh bit and schedules another rebind instead of being lost.
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      String messageFromUserAvatar = null;
      ItemPresenter presenter = this.presenter;
      View.OnClickListener clickListener = this.clickListener;
      Message message = this.message;
      // Example: after only setMessage the flags are 4, so 4 & 0xD and 4 & 0xC pass and the
      // avatar, date and text are rebound. 4 & 0xA and 4 & 8 fail, so the click listener and
      // bubble background stay as they were.
      if ((dirtyFlags & 0xD) != 0L) {
         if (message != null) {
            messageFromUserAvatar = message.getFromUserAvatar();
         }

         if ((dirtyFlags & 0xC) != 0L && message != null) {
            dateViewAndroidDatabindingAdaptersTextBindingAdapterTimeText = message.getDateLine();
            messageViewAndroidDatabindingAdaptersTextBindingAdapterHtmlText = message.getMessage();
         }
      }

      if ((dirtyFlags & 0xC) != 0L) {
         // With a null message the date is bound as 0 and the HTML text as null.
         TextBindingAdapter.setTime(this.dateView, Long.valueOf(dateViewAndroidDatabindingAdaptersTextBindingAdapterTimeText));
         TextBindingAdapter.setHtmlText(this.messageView, messageViewAndroidDatabindingAdaptersTextBindingAdapterHtmlText, (Integer) null, (String) null, (Boolean) null, (Html.ImageGetter) null);
      }

      if ((dirtyFlags & 8) != 0L) {
         ColorBindingAdapter.setThemeBackground(this.bubbleView, "colorAccent");
      }

      if ((dirtyFlags & 0xD) != 0L) {
         // The avatar reloads when either the presenter or the message changes, because the
         // presenter is handed to the image loader along with the avatar URL.
         ImageBindingAdapter.loadImage(this.mBindingComponent, this.avatarView, messageFromUserAvatar, (Drawable) null, R.drawable.ic_image_placeholder_64dp, 0, (Boolean) null, (Boolean) null, (Boolean) null, (Boolean) null, (Boolean) null, (String) null, (ImageLoadListener) null, presenter, (ImageCallback) null, (Boolean) null, (Boolean) null, (Boolean) null, (View.OnClickListener) null);
      }

      if ((dirtyFlags & 0xA) != 0L) {
         ClickBindingAdapter.setOnClickListener(this.avatarView, clickListener, (Boolean) null);
      }

   }

   public static ItemChatingMineBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
      // Only a root view tagged for this layout is accepted; any other tag, including none, throws
      // a RuntimeException carrying the tag it found.
      if (!"layout/item_chating_mine_0".equals(view.getTag())) {
         throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
      } else {
         return new ItemChatingMineBinding(bindingComponent, view);
      }
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Routes a variable id to its setter and returns true; unknown ids return false and change
      // nothing. A value of the wrong type fails with ClassCastException.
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
