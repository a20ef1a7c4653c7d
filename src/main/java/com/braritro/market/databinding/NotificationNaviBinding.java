/*
 * Binds a notification navigation bar made of five clickable section layouts, each with a count
 * badge, inside a root layout. setManager and setClickListener store their value, set a dirty bit
 * under the object lock and request a rebind. executeBindings() later snapshots and clears the
 * bits. On a manager change it reads counts 1, 2, 4, 5 and 6, writes each one as badge text and
 * hides any badge whose count is zero. On a listener change it attaches one listener to all six
 * layouts; the badges' theme backgrounds are applied only on the full-rebind bit 0x4.
 */
package com.braritro.market.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.binding.ClickBindingAdapter;
import com.braritro.market.binding.ColorBindingAdapter;

public class NotificationNaviBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // imageView is located by this id entry at slot 11, so the constructor leaves its tag
        // alone.
        sViewsWithIds.put(R.id.imageView, 11);
    }


    private com.braritro.market.manager.NotificationCounter manager;
    private View.OnClickListener clickListener;
    // views
    private final LinearLayout rootLayout;
    public final ImageView imageView;
    public final LinearLayout layout1;
    public final TextView count1View;
    public final LinearLayout layout2;
    public final TextView count2View;
    public final LinearLayout layout3;
    public final LinearLayout layout4;
    public final LinearLayout layout5;
    public final TextView count4View;
    public final TextView count5View;
    public final TextView count6View;
    // dirty bits: 0x1 manager, 0x2 clickListener, 0x4 rebind everything
    private long dirtyFlags = -1;

    public NotificationNaviBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Twelve slots: 0 is the root, odd slots 1 to 9 are the section layouts, even slots 2 to
        // 10 are badges, and 11 is imageView; badge names do not follow slot order, since slot 6
        // is count5View, 8 is count6View and 10 is count4View.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.imageView = (ImageView) bindings[11];
        this.layout1 = (LinearLayout) bindings[1];
        this.layout1.setTag(null);
        this.layout2 = (LinearLayout) bindings[3];
        this.layout2.setTag(null);
        this.layout3 = (LinearLayout) bindings[5];
        this.layout3.setTag(null);
        this.layout4 = (LinearLayout) bindings[7];
        this.layout4.setTag(null);
        this.layout5 = (LinearLayout) bindings[9];
        this.layout5.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.count1View = (TextView) bindings[2];
        this.count1View.setTag(null);
        this.count2View = (TextView) bindings[4];
        this.count2View.setTag(null);
        this.count5View = (TextView) bindings[6];
        this.count5View.setTag(null);
        this.count6View = (TextView) bindings[8];
        this.count6View.setTag(null);
        this.count4View = (TextView) bindings[10];
        this.count4View.setTag(null);
        // Stores this binding on the root view before the first pass is scheduled.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x4 is left pending, which also makes executeBindings() apply the theme
            // backgrounds on the next pass.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means a bit set by a setter or invalidateAll() has not yet been consumed by
            // executeBindings().
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were passed to super, so this never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits set while this pass runs survive for the
            // next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.braritro.market.manager.NotificationCounter manager = this.manager;
        View.OnClickListener clickListener = this.clickListener;
        int count1 = 0;
        int count2 = 0;
        int count4 = 0;
        int count5 = 0;
        int count6 = 0;
        String count1Text = null;
        String count2Text = null;
        String count4Text = null;
        String count5Text = null;
        String count6Text = null;
        int count1Visibility = 0;
        int count2Visibility = 0;
        int count4Visibility = 0;
        int count5Visibility = 0;
        int count6Visibility = 0;
        // 0x5 is the manager bit or full rebind; when neither is set, counts, texts and
        // visibilities are neither computed nor written.
        if ((dirtyFlags & 0x5L) != 0) {


            // A null manager leaves all five counts at 0, so every badge gets text "0" and is
            // hidden.
            if (manager != null) {
                // read manager.getCount(5)
                count5 = manager.getCount(5);
                // read manager.getCount(1)
                count1 = manager.getCount(1);
                // read manager.getCount(4)
                count4 = manager.getCount(4);
                // read manager.getCount(6)
                count6 = manager.getCount(6);
                // read manager.getCount(2)
                count2 = manager.getCount(2);
            }
            // Concatenating with "" yields the decimal text of the count, for example 12 becomes
            // "12" and -1 becomes "-1"; only exactly 0 hides a badge.
            count5Text = "" + count5;
            boolean count5Zero = count5 == 0;
            count1Text = "" + count1;
            boolean count1Zero = count1 == 0;
            boolean count4Zero = count4 == 0;
            count4Text = "" + count4;
            count6Text = "" + count6;
            boolean count6Zero = count6 == 0;
            count2Text = "" + count2;
            boolean count2Zero = count2 == 0;

            if ((dirtyFlags & 0x5L) != 0) {
                if (count5Zero) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (count1Zero) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (count4Zero) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (count6Zero) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (count2Zero) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            // a zero count hides its badge
            count5Visibility = count5Zero ? View.GONE : View.VISIBLE;
            count4Visibility = count4Zero ? View.GONE : View.VISIBLE;
            count2Visibility = count2Zero ? View.GONE : View.VISIBLE;
            count1Visibility = count1Zero ? View.GONE : View.VISIBLE;
            count6Visibility = count6Zero ? View.GONE : View.VISIBLE;
        }
        // 0x6 is the listener bit or full rebind.
        if ((dirtyFlags & 0x6L) != 0) {

            // One listener object is attached to the five section layouts and the root; whatever
            // value is stored, including null, is handed to ClickBindingAdapter unchanged.
            ClickBindingAdapter.setOnClickListener(this.layout1, clickListener, (Boolean) null);
            ClickBindingAdapter.setOnClickListener(this.layout2, clickListener, (Boolean) null);
            ClickBindingAdapter.setOnClickListener(this.layout3, clickListener, (Boolean) null);
            ClickBindingAdapter.setOnClickListener(this.layout4, clickListener, (Boolean) null);
            ClickBindingAdapter.setOnClickListener(this.layout5, clickListener, (Boolean) null);
            ClickBindingAdapter.setOnClickListener(this.rootLayout, clickListener, (Boolean) null);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Uses the theme attribute colorAccent; since the mask is 0x4 alone, a manager or
            // listener change does not reapply it.
            ColorBindingAdapter.setThemeBackground(this.count1View, "colorAccent");
            ColorBindingAdapter.setThemeBackground(this.count2View, "colorAccent");
            ColorBindingAdapter.setThemeBackground(this.count5View, "colorAccent");
            ColorBindingAdapter.setThemeBackground(this.count6View, "colorAccent");
            ColorBindingAdapter.setThemeBackground(this.count4View, "colorAccent");
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Each badge shows its own index: count1View gets getCount(1), count2View getCount(2),
            // count5View getCount(5), count6View getCount(6), count4View getCount(4); no count 3
            // is read.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.count1View, count1Text);
            this.count1View.setVisibility(count1Visibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.count2View, count2Text);
            this.count2View.setVisibility(count2Visibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.count5View, count5Text);
            this.count5View.setVisibility(count5Visibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.count6View, count6Text);
            this.count6View.setVisibility(count6Visibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.count4View, count4Text);
            this.count4View.setVisibility(count4Visibility);
        }


    }

    /**
     * Counts are read only in executeBindings(), so a count that changes inside the manager appears
     * only after another setManager or invalidateAll().
     */
    public void setManager(com.braritro.market.manager.NotificationCounter manager) {
        // The field is assigned before the bit is set, so the pass that consumes the bit sees the
        // new manager.
        this.manager = manager;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 104 is the id setVariable routes to this setter; it is reported to property listeners of
        // this binding.
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // 31 is the id setVariable routes to setClickListener.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    public static NotificationNaviBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the root carries the navigation layout's tag; a null tag
        // also fails.
        if (! "layout/item_notification_navi_0".equals(view.getTag())){
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NotificationNaviBinding(bindingComponent, view);

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variable is cast without a type check, so a value of the wrong type under 104 or 31
        // throws ClassCastException; other ids return false.
        switch (variableId) {
            case 104:
                setManager((com.braritro.market.manager.NotificationCounter) variable);
                return true;
            case 31:
                setClickListener((View.OnClickListener) variable);
                return true;
        }
        return false;
    }
}
