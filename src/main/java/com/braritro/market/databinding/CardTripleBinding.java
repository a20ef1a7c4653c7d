/*
 * Binds a three-column card: this layout's title and subtitle views come from a Card, and three
 * included item layouts each have their own CardTripleItemBinding. Invalidation and the
 * pending-work check both cascade to the three children. executeBindings updates this layout's
 * views first, then runs each child's pending bindings in the same pass. The Card is not observed,
 * so its text refreshes only through setCard or a full rebind.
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

public class CardTripleBinding extends ViewDataBinding {
    private Card card;
    public final CardTripleItemBinding itemOne;
    public final CardTripleItemBinding itemThree;
    public final CardTripleItemBinding itemTwo;
    /**
     * 8 is the number of view slots. The included layouts fill slots 4 to 6, inside the row at
     * slot 3.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(8);
    private static final SparseIntArray sViewsWithIds;
    // Bits 0-2: included items, bit 3: card, bit 4: full rebind
    private long dirtyFlags = -1L;
    public final LinearLayout cardView;
    private final LinearLayout containerLayout;
    public final TextView subtitleView;
    private final LinearLayout rowLayout;
    public final TextView titleView;

    static {
        // The three includes belong to the view at index 3, which becomes rowLayout. Their
        // bindings land in slots 4, 5 and 6.
        sIncludes.setIncludes(3, new String[]{"item_card_triple_item", "item_card_triple_item", "item_card_triple_item"}, new int[]{4, 5, 6}, new int[]{R.layout.item_card_triple_item, R.layout.item_card_triple_item, R.layout.item_card_triple_item});
        sViewsWithIds = new SparseIntArray();
        // cardView is found by id, not by tag, so the constructor leaves its tag alone.
        sViewsWithIds.put(R.id.card_view, 7);
    }

    public CardTripleBinding(DataBindingComponent bindingComponent, View root) {
        // 3 listener slots, one per included item binding, matching localFieldId 0 to 2.
        super(bindingComponent, root, 3);
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.cardView = (LinearLayout) bindings[7];
        this.itemOne = (CardTripleItemBinding) bindings[4];
        // Registering each child as contained routes the child's rebind requests through this
        // binding.
        setContainedBinding(this.itemOne);
        this.itemTwo = (CardTripleItemBinding) bindings[5];
        setContainedBinding(this.itemTwo);
        this.itemThree = (CardTripleItemBinding) bindings[6];
        setContainedBinding(this.itemThree);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.rowLayout = (LinearLayout) bindings[3];
        this.rowLayout.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[1];
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is part of both masks in executeBindings. The children are reset too, so the
            // whole card redraws.
            this.dirtyFlags = 16;
        }
        this.itemOne.invalidateAll();
        this.itemTwo.invalidateAll();
        this.itemThree.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child also counts, because the children are executed from this
        // binding's pass.
        if (this.itemOne.hasPendingBindings() || this.itemTwo.hasPendingBindings() || this.itemThree.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setCard(Card card) {
        // The Card gets no updateRegistration, so edits inside it are not seen until setCard is
        // called again.
        this.card = card;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        // 28 is the id that setVariable routes to this setter.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Slots 0 to 2 hold the three child bindings. Each flags bit 1, 2 or 4 only on a
        // whole-object change, fieldId 0.
        switch (localFieldId) {
            case 0:
                return onChangeItemOne((CardTripleItemBinding) obj, fieldId);
            case 1:
                return onChangeItemTwo((CardTripleItemBinding) obj, fieldId);
            case 2:
                return onChangeItemThree((CardTripleItemBinding) obj, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeItemOne(CardTripleItemBinding ItemOne, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeItemTwo(CardTripleItemBinding ItemTwo, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeItemThree(CardTripleItemBinding ItemThree, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Card card = this.card;
        String titleGet = null;
        // 24 is 16 + 8, so the card is read after setCard or on a full rebind. With a null card,
        // titleGet stays null and the text is cleared.
        if (!((24 & dirtyFlags) == 0 || card == null)) {
            titleGet = card.getTitle();
        }
        // The theme color depends on no data, so it is applied only on a full rebind.
        if ((16 & dirtyFlags) != 0) {
            ColorBindingAdapter.setThemeColor(this.titleView, "colorAccent");
        }
        if ((24 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, titleGet);
        }
        // Runs each child's pending bindings now, so the three items update in the same pass as
        // this layout.
        executeBindingsOn(this.itemOne);
        executeBindingsOn(this.itemTwo);
        executeBindingsOn(this.itemThree);
    }

    public static CardTripleBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; any other view throws.
        if ("layout/item_card_triple_0".equals(view.getTag())) {
            return new CardTripleBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 28:
                setCard((Card) variable);
                return true;
        }
        return false;
    }
}
