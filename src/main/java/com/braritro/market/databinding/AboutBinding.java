/*
 * Binds the about screen's layout. The constructor collects nine views from the inflated tree, and
 * executeBindings pushes state into them when the binding framework schedules it. One click
 * listener, stored by setClickListener or by setVariable with id 31, is passed to six of the views
 * through ClickBindingAdapter. The feedback button is also given the "colorAccent" theme colour.
 * Changes are recorded as bits in dirtyFlags under the object's lock; requestRebind later runs
 * executeBindings, which takes and clears those bits in one step and then applies only the
 * branches they select.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.binding.ClickBindingAdapter;
import com.braritro.market.binding.ColorBindingAdapter;

public class AboutBinding extends ViewDataBinding {
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   /**
    * Views found by resource id instead of by binding tag, each mapped to its slot in the array
    * mapBindings returns.
    */
   private static final SparseIntArray sViewsWithIds;
   public final LinearLayout bottomView;
   public final Button feedbackButton;
   /**
    * One listener shared by all six clickable views; it is null until setClickListener is called.
    */
   private android.view.View.OnClickListener clickListener;
   private final LinearLayout container;
   public final ImageView logoImage;
   public final Button rateButton;
   public final TextView subtitleView;
   public final TextView titleView;
   public final Button updateButton;
   public final TextView versionView;
   // bit 0: click listener changed, bit 1: full rebind requested
   private long dirtyFlags = -1L;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      // Slots 7 and 8 come after the root (slot 0) and the six tagged views (slots 1 to 6), which
      // is why mapBindings is asked for 9 slots.
      ids.put(R.id.version, 7);
      sViewsWithIds.put(R.id.bottom_view, 8);
   }

   public AboutBinding(DataBindingComponent bindingComponent, View root) {
      super(bindingComponent, root, 0);
      Object[] views = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
      this.bottomView = (LinearLayout)views[8];
      this.feedbackButton = (Button)views[6];
      this.feedbackButton.setTag((Object)null);
      this.rateButton = (Button)views[5];
      this.rateButton.setTag((Object)null);
      this.logoImage = (ImageView)views[1];
      this.logoImage.setTag((Object)null);
      this.container = (LinearLayout)views[0];
      this.container.setTag((Object)null);
      this.updateButton = (Button)views[4];
      this.updateButton.setTag((Object)null);
      this.titleView = (TextView)views[3];
      this.titleView.setTag((Object)null);
      this.subtitleView = (TextView)views[2];
      this.subtitleView.setTag((Object)null);
      // versionView and bottomView come in through sViewsWithIds, so unlike the tagged views they
      // have no binding tag to clear.
      this.versionView = (TextView)views[7];
      this.setRootTag(root);
      // invalidateAll replaces the initial -1 with 2. The first pass therefore applies the colour
      // and installs the listener, which is still null at this point.
      this.invalidateAll();
   }

   public static AboutBinding bind(View view, DataBindingComponent bindingComponent) {
      // Only a view carrying this layout's root tag is accepted. Any other tag, including null,
      // throws instead of binding the wrong layout.
      if ("layout/about_0".equals(view.getTag())) {
         return new AboutBinding(bindingComponent, view);
      } else {
         throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
   }

   @Override
   protected void executeBindings() {
      long dirty;
      // Reading and clearing under the lock means a setter that runs during this pass sets its bit
      // after the clear, so its change is kept for the next pass instead of being lost.
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      android.view.View.OnClickListener listener = this.clickListener;
      // Only a full rebind (bit 1) reapplies the colour; a listener change alone (bit 0) skips it.
      if ((2L & dirty) != 0L) {
         ColorBindingAdapter.setThemeColor(this.feedbackButton, "colorAccent");
      }

      // Example: after construction dirty is 2, so both blocks run. A later setClickListener
      // leaves dirty at 1, so 1 & 3 reinstalls the listener on all six views, while 1 & 2 is 0 and
      // the colour is left alone.
      if ((dirty & 3L) != 0L) {
         ClickBindingAdapter.setOnClickListener(this.feedbackButton, listener, (Boolean)null);
         ClickBindingAdapter.setOnClickListener(this.rateButton, listener, (Boolean)null);
         ClickBindingAdapter.setOnClickListener(this.logoImage, listener, (Boolean)null);
         ClickBindingAdapter.setOnClickListener(this.updateButton, listener, (Boolean)null);
         ClickBindingAdapter.setOnClickListener(this.titleView, listener, (Boolean)null);
         ClickBindingAdapter.setOnClickListener(this.subtitleView, listener, (Boolean)null);
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         boolean pending;
         if (this.dirtyFlags != 0L) {
            pending = true;
         } else {
            pending = false;
         }
         return pending;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   public void setClickListener(android.view.View.OnClickListener listener) {
      this.clickListener = listener;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      // 31 is the same id setVariable dispatches on. It is notified before the rebind is requested
      // so that property callbacks on this binding learn of the change.
      this.notifyPropertyChanged(31);
      super.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // The superclass was told of zero observed fields, so no field change can mark this binding
      // dirty.
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Ids other than 31 return false, telling the caller the variable does not belong to this
      // layout.
      switch (variableId) {
         case 31:
            setClickListener((android.view.View.OnClickListener) variable);
            return true;
      }
      return false;
   }
}
