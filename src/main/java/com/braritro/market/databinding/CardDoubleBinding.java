/*
 * Binds a Card to a layout with a title, an accent-coloured title and two included
 * CardDoubleItemBinding children in the second container. The children are observed as local
 * fields 0 and 1, so a change they report sets bit 0x1 or 0x2 here and schedules a pass. The card
 * sets 0x4, and invalidateAll sets 0x8 and also invalidates both children. executeBindings writes
 * this layout's own views and then always runs the children's pending bindings, so a parent pass
 * keeps the included rows current.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.binding.ColorBindingAdapter;
import com.braritro.market.model.Card;

public class CardDoubleBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout cardView;
    public final CardDoubleItemBinding firstItem;
    public final CardDoubleItemBinding secondItem;
    public final TextView accentTitleView;
    public final TextView titleView;
    private final LinearLayout firstContainer;
    private final LinearLayout secondContainer;
    private Card card;

    static {
        // Seven slots in all: the container at slot 3 includes the item_card_double_item layout
        // twice, and those two bindings fill slots 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(3, new String[]{"item_card_double_item", "item_card_double_item"}, new int[]{4, 5}, new int[]{R.layout.item_card_double_item, R.layout.item_card_double_item});
        sViewsWithIds = new SparseIntArray();
        // card_view has an id but no binding tag and takes slot 6.
        sViewsWithIds.put(R.id.card_view, 6);
    }
    private long dirtyFlags = -1L;

    public CardDoubleBinding(DataBindingComponent bindingComponent, View root) {
        // 2 observed local fields, one per included item binding.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.cardView = (LinearLayout) bindings[6];
        this.firstItem = (CardDoubleItemBinding) bindings[4];
        // Attaches the included binding to this one as a child.
        setContainedBinding(this.firstItem);
        this.secondItem = (CardDoubleItemBinding) bindings[5];
        setContainedBinding(this.secondItem);
        this.firstContainer = (LinearLayout) bindings[0];
        this.firstContainer.setTag(null);
        this.secondContainer = (LinearLayout) bindings[3];
        this.secondContainer.setTag(null);
        this.accentTitleView = (TextView) bindings[2];
        this.accentTitleView.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        // Children are invalidated too, so a full pass here also rewrites every included view.
        this.firstItem.invalidateAll();
        this.secondItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are checked first; the children are asked only when this binding has
            // nothing pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.firstItem.hasPendingBindings()) {
            return true;
        }
        if (this.secondItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setCard(Card card) {
        this.card = card;
        synchronized (this) {
            // Bit 0x4 refreshes only titleView; the card is not observed, so later changes inside
            // it need another setCard.
            dirtyFlags |= 0x4L;
        }
        // BR id of the card variable
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 reports firstItem and slot 1 reports secondItem; any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onFirstItemChange((CardDoubleItemBinding) object, fieldId);
            case 1 :
                return onSecondItemChange((CardDoubleItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onFirstItemChange(CardDoubleItemBinding FirstItem, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bits 0x1 and 0x2 gate no step in executeBindings; they only mark this
                        // binding pending, so a pass runs and re-executes the children.
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSecondItemChange(CardDoubleItemBinding SecondItem, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the bits under the lock, so changes during the pass schedule
        // another.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String cardTitle = null;
        com.braritro.market.model.Card card = this.card;

        // 0xc means a new card (0x4) or a full invalidation (0x8); with a null card the title is
        // cleared.
        if ((dirtyFlags & 0xcL) != 0) {

                if (card != null) {
                    // read card.title
                    cardTitle = card.getTitle();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The accent colour is fixed, so it is applied only on a full invalidation.
            ColorBindingAdapter.setTextColor(this.accentTitleView, "colorAccent");
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, cardTitle);
        }
        // Runs each child's pending bindings inside this pass, whatever bits were set here.
        executeBindingsOn(firstItem);
        executeBindingsOn(secondItem);
    }

    public static CardDoubleBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's root tag.
        if (!"layout/item_card_double_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CardDoubleBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 28 is the card variable id, the same one setCard notifies; any other id returns
            // false.
            case 28:
                setCard((Card) variable);
                return true;
        }
        return false;
    }
}
