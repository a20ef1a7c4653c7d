/*
 * Binds a contact row to a Contacts object, a selection count, an ItemPresenter and a click
 * listener. Each setter marks a bit (1 count, 2 presenter, 4 contacts, 16 listener; 32 is the full
 * refresh from invalidateAll) and requests a rebind. executeBindings first works out whether any
 * item is selected, then adds derived bits that choose between the follow-side and user-side name
 * and avatar. It reads only the chosen getters, then applies the text, avatar image, friend label
 * and click listeners. The same listener is shared by the action button, the row container and the
 * more icon.
 */
package com.braritro.market.databinding;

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
import com.braritro.market.model.Contacts;
import com.braritro.market.widget.ActionButtonFrameLayout;

public class ItemContactBinding extends android.databinding.ViewDataBinding {
   private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
   private static final SparseIntArray viewsWithIds = new SparseIntArray();
   public final TextView friendView;
   public final ActionButtonFrameLayout actionView;
   private int selectedCount;
   public final LinearLayout containerView;
   public final CheckBox checkBox;
   public final ImageView avatarView;
   public final ImageView moreView;
   private ItemPresenter presenter;
   private Contacts contacts;
   public final TextView userNameView;
   private View.OnClickListener clickListener;
   private long dirtyFlags = -1L;

   static {
      // The check box has no binding tag, so it is located by id into slot 6 and is never bound
      // here.
      viewsWithIds.put(R.id.check_box, 6);
   }

   public ItemContactBinding(android.databinding.DataBindingComponent bindingComponent, View view) {
      super(bindingComponent, view, 0);
      // Seven slots: 0-5 come from binding tags, whose tags are then cleared, and 6 comes from
      // viewsWithIds.
      Object[] bindings = mapBindings(bindingComponent, view, 7, includes, viewsWithIds);
      this.friendView = (TextView)bindings[5];
      this.friendView.setTag((Object)null);
      this.actionView = (ActionButtonFrameLayout)bindings[4];
      this.actionView.setTag((Object)null);
      this.containerView = (LinearLayout)bindings[0];
      this.containerView.setTag((Object)null);
      this.checkBox = (CheckBox)bindings[6];
      this.avatarView = (ImageView)bindings[1];
      this.avatarView.setTag((Object)null);
      this.moreView = (ImageView)bindings[3];
      this.moreView.setTag((Object)null);
      this.userNameView = (TextView)bindings[2];
      this.userNameView.setTag((Object)null);
      this.setRootTag(view);
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Bit 32 is in every mask executeBindings tests, so a full refresh rebinds all views. It
         // also applies the normal action button style, which nothing else triggers.
         this.dirtyFlags = 32L;
      }

      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         return this.dirtyFlags != 0L;
      }
   }

   public void setSelectedCount(int selectedCount) {
      this.selectedCount = selectedCount;
      synchronized (this) {
         this.dirtyFlags |= 1;
      }

      this.notifyPropertyChanged(89);
      super.requestRebind();
   }

   public void setPresenter(ItemPresenter presenter) {
      this.presenter = presenter;
      synchronized (this) {
         this.dirtyFlags |= 2;
      }

      this.notifyPropertyChanged(152);
      super.requestRebind();
   }

   public void setContacts(Contacts contacts) {
      this.contacts = contacts;
      synchronized (this) {
         this.dirtyFlags |= 4;
      }

      this.notifyPropertyChanged(98);
      super.requestRebind();
   }

   public Contacts getContacts() {
      return this.contacts;
   }

   public void setClickListener(View.OnClickListener clickListener) {
      this.clickListener = clickListener;
      synchronized (this) {
         this.dirtyFlags |= 16;
      }

      this.notifyPropertyChanged(107);
      super.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags = 0L;
      synchronized (this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      int selectedCount = this.selectedCount;
      ItemPresenter presenter = this.presenter;
      Contacts contacts = this.contacts;
      View.OnClickListener clickListener = this.clickListener;
      boolean hasSelection = false;
      String ContactsIsFriend = null;
      String ContactsUserName = null;
      String contactsUserAvatar = null;
      String ContactsGetUserNameViewEmpty = null;
      // Bits 0x40-0x200 mark which side of "selectedCount > 0" the name and avatar need.
      if ((dirtyFlags & 0x27) != 0L) {
         // Any count above zero counts as a selection; zero or a negative count picks the
         // user-side values.
         hasSelection = selectedCount > 0;
         if ((dirtyFlags & 0x25) != 0L) {
            // Bit 128 requests the follow user name and bit 64 the user name. These are needed
            // only when the count, the contacts or a full refresh changed, since those are the
            // name's inputs.
            if (hasSelection) {
               dirtyFlags |= 128;
            } else {
               dirtyFlags |= 64;
            }
         }

         if ((dirtyFlags & 0x27) != 0L) {
            // The avatar choice also depends on the presenter, so this test includes bit 2: 512
            // selects the follower avatar and 256 the user avatar.
            if (hasSelection) {
               dirtyFlags |= 512;
            } else {
               dirtyFlags |= 256;
            }
         }
      }

      if ((dirtyFlags & 0x24) != 0L) {
         // A null contacts counts as not a friend, so the label then shows the not-friend string.
         int isFriend = contacts != null ? contacts.getIsFriend() : 0;
         boolean friend = isFriend > 0;
         if ((dirtyFlags & 0x24) != 0L) {
            if (friend) {
               dirtyFlags |= 2048;
            } else {
               dirtyFlags |= 1024;
            }
         }

         ContactsIsFriend = friend ? friendView.getResources().getString(R.string.str_contacts_is_friend) : friendView.getResources().getString(R.string.str_contacts_is_not_friend);
      }

      String contactsGetFollowerUserAvatarViewEmpty1;
      // Only the getter named by the derived bits is called. Example: setSelectedCount(2) then
      // setContacts(c) before a pass gives flags 5, hasSelection is true and bits 128 and 512 are
      // added, so only getFollowUserName and getFollowerUserAvatar run. With a count of 0 the bits
      // are 64 and 256, and getUserName and getUserAvatar run instead.
      if ((dirtyFlags & 0x3C0) != 0L) {
         if ((dirtyFlags & 64) != 0L && contacts != null) {
            ContactsUserName = contacts.getUserName();
         }

         if ((dirtyFlags & 512) != 0L && contacts != null) {
            contactsGetFollowerUserAvatarViewEmpty1 = contacts.getFollowerUserAvatar();
         } else {
            contactsGetFollowerUserAvatarViewEmpty1 = null;
         }

         if ((dirtyFlags & 256) != 0L && contacts != null) {
            contactsUserAvatar = contacts.getUserAvatar();
         }

         if ((dirtyFlags & 128) != 0L && contacts != null) {
            ContactsGetUserNameViewEmpty = contacts.getFollowUserName();
         }
      } else {
         contactsGetFollowerUserAvatarViewEmpty1 = null;
      }

      if ((dirtyFlags & 37) != 0L) {
         // Picks between the two names read above; the one not chosen was never fetched and is
         // null.
         ContactsUserName =  hasSelection  ? ContactsGetUserNameViewEmpty : ContactsUserName ;
      }

      if ((dirtyFlags & 39) != 0L) {
         // Example: setPresenter alone gives flags 2, which passes this 39 test and the avatar
         // reload but fails the 37 test. The avatar is reloaded with the new presenter while the
         // name text is left as it is.
         contactsGetFollowerUserAvatarViewEmpty1 =  hasSelection  ? contactsGetFollowerUserAvatarViewEmpty1 : contactsUserAvatar;
      }

      if ((dirtyFlags & 36) != 0L) {
         android.databinding.adapters.TextViewBindingAdapter.setText(this.friendView, ContactsIsFriend);
      }

      if ((dirtyFlags & 48) != 0L) {
         // The action view gets an extra true argument that the container and the more view do
         // not.
         ClickBindingAdapter.setOnClickListener(this.actionView, clickListener, Boolean.valueOf(true));
         ClickBindingAdapter.setOnClickListener(this.containerView, clickListener, (Boolean) null);
         ClickBindingAdapter.setOnClickListener(this.moreView, clickListener, (Boolean) null);
      }

      if ((dirtyFlags & 32) != 0L) {
         ActionButtonBindingAdapter.setActionButton(this.actionView, "normal", (Long) null, (Long) null);
      }

      if ((dirtyFlags & 39) != 0L) {
         ImageBindingAdapter.loadImage(this.mBindingComponent, this.avatarView, contactsGetFollowerUserAvatarViewEmpty1, (Drawable) null, R.drawable.ic_avatar_placeholder_48dp, 0, (Boolean) null, (Boolean) null, (Boolean) null, (Boolean) null, (Boolean) null, (String) null, (ImageLoadListener) null, presenter, (ImageCallback) null, (Boolean) null, (Boolean) null, (Boolean) null, (View.OnClickListener) null);
      }

      if ((dirtyFlags & 37) != 0L) {
         android.databinding.adapters.TextViewBindingAdapter.setText(this.userNameView, ContactsUserName);
      }

   }

   public static ItemContactBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
      if (!"layout/item_contact_0".equals(view.getTag())) {
         throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
      } else {
         return new ItemContactBinding(bindingComponent, view);
      }
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      switch (variableId) {
         case 89:
            // The value must be a non-null Integer, because it is unboxed into the int parameter
            // of setSelectedCount; null would throw NullPointerException.
            setSelectedCount((Integer) variable);
            return true;
         case 152:
            setPresenter((ItemPresenter) variable);
            return true;
         case 98:
            setContacts((Contacts) variable);
            return true;
         case 107:
            setClickListener((View.OnClickListener) variable);
            return true;
      }
      return false;
   }
}
