/*
 * Binds a header title to a Card and a click handler to a CardPresenter, and holds twelve nested
 * item bindings grouped four to a container in three LinearLayouts. Setters and change callbacks
 * only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those
 * bits under the lock, rewrites only the views whose bits are set, then runs each nested binding
 * in turn. invalidateAll, which the constructor calls, must run before the theme color and click
 * listener are applied, because they depend only on its refresh bit.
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
import com.braritro.market.model.Card;
import com.braritro.market.presenter.CardPresenter;

public class AlbumListItemCardNonupleBinding extends android.databinding.ViewDataBinding {
    /**
     * For each container slot (3, 4 and 5), this table names its four included layouts and the
     * binding-array slots their bindings land in: 6–9, 10–13 and 14–17.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry no binding expression are located by id instead of by tag; here they get
     * slots 18 and 19.
     */
    private static final SparseIntArray sViewsWithIds;

    public final ImageView headerDividerView;
    public final AlbumListItemCardNonupleItemBinding firstItem;
    public final AlbumListItemCardNonupleItemBinding tenthItem;
    public final AlbumListItemCardNonupleItemBinding eleventhItem;
    public final AlbumListItemCardNonupleItemBinding twelfthItem;
    public final AlbumListItemCardNonupleItemBinding secondItem;
    public final AlbumListItemCardNonupleItemBinding thirdItem;
    public final AlbumListItemCardNonupleItemBinding fourthItem;
    public final AlbumListItemCardNonupleItemBinding fifthItem;
    public final AlbumListItemCardNonupleItemBinding sixthItem;
    public final AlbumListItemCardNonupleItemBinding seventhItem;
    public final AlbumListItemCardNonupleItemBinding eighthItem;
    public final AlbumListItemCardNonupleItemBinding ninthItem;
    public final TextView subtitleView;
    public final TextView titleView;
    private Card mCard;
    private CardPresenter mPresenter;
    public final LinearLayout mboundView0;
    private final LinearLayout mboundView3;
    private final LinearLayout mboundView4;
    private final LinearLayout mboundView5;
    public final LinearLayout headerView;
    /**
     * -1L has every bit set, so hasPendingBindings reports true even before invalidateAll runs.
     * Bits 1 through 0x80 belong to the first to eighth items, 0x100 to the presenter, 0x200
     * through 0x1000 to the ninth to twelfth items, 0x2000 to the card and 0x4000 to a full
     * refresh.
     */
    private long mDirtyFlags = -1L;

    static {
        // 20 is the size of the array mapBindings fills: slots 0–5 hold tagged views, 6–17 the
        // included item bindings and 18–19 the id-only views.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(4, new String[]{"album_list_item_card_nonuple_item",
                        "album_list_item_card_nonuple_item", "album_list_item_card_nonuple_item",
                        "album_list_item_card_nonuple_item"},
                new int[]{10, 11, 12, 13},
                new int[]{R.layout.album_list_item_card_nonuple_item, R.layout.album_list_item_card_nonuple_item,
                        R.layout.album_list_item_card_nonuple_item, R.layout.album_list_item_card_nonuple_item});
        sIncludes.setIncludes(3, new String[]{"album_list_item_card_nonuple_item",
                        "album_list_item_card_nonuple_item", "album_list_item_card_nonuple_item",
                        "album_list_item_card_nonuple_item"},
                new int[]{6, 7, 8, 9},
                new int[]{R.layout.album_list_item_card_nonuple_item, R.layout.album_list_item_card_nonuple_item,
                        R.layout.album_list_item_card_nonuple_item, R.layout.album_list_item_card_nonuple_item});
        sIncludes.setIncludes(5, new String[]{"album_list_item_card_nonuple_item",
                        "album_list_item_card_nonuple_item", "album_list_item_card_nonuple_item",
                        "album_list_item_card_nonuple_item"},
                new int[]{14, 15, 16, 17},
                new int[]{R.layout.album_list_item_card_nonuple_item, R.layout.album_list_item_card_nonuple_item,
                        R.layout.album_list_item_card_nonuple_item, R.layout.album_list_item_card_nonuple_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_view, 18);
        sViewsWithIds.put(R.id.header_divider_view, 19);
    }

    public AlbumListItemCardNonupleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 is the number of local field ids that onFieldChange handles: 0 through 12, covering
        // twelve items plus the presenter at id 8.
        super(bindingComponent, root, 13);
        // Every cast below depends on a slot number, so these numbers must match the tables in the
        // static block.
        Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.headerDividerView = ((ImageView) bindings[19]);
        // Slots do not follow field order. The first to fourth items are 6–9 (container 3), the
        // fifth to eighth are 10–13 (container 4) and the ninth to twelfth are 14–17 (container
        // 5).
        this.firstItem = ((AlbumListItemCardNonupleItemBinding) bindings[6]);
        // setContainedBinding registers the child with this binding, so the child's rebind
        // requests are routed through here.
        setContainedBinding(this.firstItem);
        this.tenthItem = ((AlbumListItemCardNonupleItemBinding) bindings[15]);
        setContainedBinding(this.tenthItem);
        this.eleventhItem = ((AlbumListItemCardNonupleItemBinding) bindings[16]);
        setContainedBinding(this.eleventhItem);
        this.twelfthItem = ((AlbumListItemCardNonupleItemBinding) bindings[17]);
        setContainedBinding(this.twelfthItem);
        this.secondItem = ((AlbumListItemCardNonupleItemBinding) bindings[7]);
        setContainedBinding(this.secondItem);
        this.thirdItem = ((AlbumListItemCardNonupleItemBinding) bindings[8]);
        setContainedBinding(this.thirdItem);
        this.fourthItem = ((AlbumListItemCardNonupleItemBinding) bindings[9]);
        setContainedBinding(this.fourthItem);
        this.fifthItem = ((AlbumListItemCardNonupleItemBinding) bindings[10]);
        setContainedBinding(this.fifthItem);
        this.sixthItem = ((AlbumListItemCardNonupleItemBinding) bindings[11]);
        setContainedBinding(this.sixthItem);
        this.seventhItem = ((AlbumListItemCardNonupleItemBinding) bindings[12]);
        setContainedBinding(this.seventhItem);
        this.eighthItem = ((AlbumListItemCardNonupleItemBinding) bindings[13]);
        setContainedBinding(this.eighthItem);
        this.ninthItem = ((AlbumListItemCardNonupleItemBinding) bindings[14]);
        setContainedBinding(this.ninthItem);
        this.mboundView0 = ((LinearLayout) bindings[0]);
        // Clearing the tag removes the binding marker that mapBindings used to find the view.
        // Views found by id, such as headerView, keep their tags.
        this.mboundView0.setTag(null);
        this.subtitleView = ((TextView) bindings[1]);
        this.subtitleView.setTag(null);
        this.titleView = ((TextView) bindings[2]);
        this.titleView.setTag(null);
        this.headerView = ((LinearLayout) bindings[18]);
        this.mboundView3 = ((LinearLayout) bindings[3]);
        this.mboundView3.setTag(null);
        this.mboundView4 = ((LinearLayout) bindings[4]);
        this.mboundView4.setTag(null);
        this.mboundView5 = ((LinearLayout) bindings[5]);
        this.mboundView5.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets the refresh bit, so the first executeBindings writes the title, theme color and
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with the refresh bit alone. Every mask in executeBindings
            // includes 0x4000, so each of this binding's own views is rewritten.
            this.mDirtyFlags = 16384L;
        }
        // The children keep their own flags, which this binding's bits do not cover, so each child
        // is invalidated separately.
        this.firstItem.invalidateAll();
        this.secondItem.invalidateAll();
        this.thirdItem.invalidateAll();
        this.fourthItem.invalidateAll();
        this.fifthItem.invalidateAll();
        this.sixthItem.invalidateAll();
        this.seventhItem.invalidateAll();
        this.eighthItem.invalidateAll();
        this.ninthItem.invalidateAll();
        this.tenthItem.invalidateAll();
        this.eleventhItem.invalidateAll();
        this.twelfthItem.invalidateAll();
        // requestRebind schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The own flags are checked under the lock first; if they are clear, a single child
            // with pending work is still enough to return true.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // The result is false only when all twelve children report nothing pending.
        if ((!this.firstItem.hasPendingBindings()) && (!this.secondItem.hasPendingBindings()) && (!this.thirdItem.hasPendingBindings()) && (!this.fourthItem.hasPendingBindings()) && (!this.fifthItem.hasPendingBindings()) && (!this.sixthItem.hasPendingBindings()) && (!this.seventhItem.hasPendingBindings()) && (!this.eighthItem.hasPendingBindings()) && (!this.ninthItem.hasPendingBindings()) && (!this.tenthItem.hasPendingBindings()) && (!this.eleventhItem.hasPendingBindings()) && (!this.twelfthItem.hasPendingBindings()))
            return false;
        return true;
    }

    /**
     * The Card is stored but not observed, so changes inside it are not seen until setCard is
     * called again.
     */
    public void setCard(Card Card) {
        this.mCard = Card;
        synchronized (this) {
            // 0x2000 falls inside mask 0x6000, so the next pass re-reads the title.
            this.mDirtyFlags |= 0x2000L;
        }
        // Notifies listeners of this binding under id 28, the same id setVariable routes to
        // setCard.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    public void setPresenter(CardPresenter CardPresenter) {
        // Observes the presenter under local field id 8, so its changes come back through
        // onFieldChange case 8. A later call replaces the earlier registration.
        updateRegistration(8, CardPresenter);
        this.mPresenter = CardPresenter;
        synchronized (this) {
            // 0x100 is the same bit that onChangePresenter sets; executeBindings picks it up
            // through mask 0x4100.
            this.mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0–7 and 9–12 are the items and id 8 is the presenter. Any other id returns false,
        // which means no rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeFirstItem((AlbumListItemCardNonupleItemBinding) object, fieldId);
            case 1:
                return onChangeSecondItem((AlbumListItemCardNonupleItemBinding) object, fieldId);
            case 2:
                return onChangeThirdItem((AlbumListItemCardNonupleItemBinding) object, fieldId);
            case 3:
                return onChangeFourthItem((AlbumListItemCardNonupleItemBinding) object, fieldId);
            case 4:
                return onChangeFifthItem((AlbumListItemCardNonupleItemBinding) object, fieldId);
            case 5:
                return onChangeSixthItem((AlbumListItemCardNonupleItemBinding) object, fieldId);
            case 6:
                return onChangeSeventhItem((AlbumListItemCardNonupleItemBinding) object, fieldId);
            case 7:
                return onChangeEighthItem((AlbumListItemCardNonupleItemBinding) object, fieldId);
            case 8:
                return onChangePresenter((CardPresenter) object, fieldId);
            case 9:
                return onChangeNinthItem((AlbumListItemCardNonupleItemBinding) object, fieldId);
            case 10:
                return onChangeTenthItem((AlbumListItemCardNonupleItemBinding) object, fieldId);
            case 11:
                return onChangeEleventhItem((AlbumListItemCardNonupleItemBinding) object, fieldId);
            case 12:
                return onChangeTwelfthItem((AlbumListItemCardNonupleItemBinding) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 stands for the whole object changing and sets this item's bit, here 1. Other field
     * ids are ignored and return false. The following item handlers repeat this pattern, each with
     * its own bit.
     */
    private boolean onChangeFirstItem(AlbumListItemCardNonupleItemBinding fn, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeSecondItem(AlbumListItemCardNonupleItemBinding fn, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeThirdItem(AlbumListItemCardNonupleItemBinding fn, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeFourthItem(AlbumListItemCardNonupleItemBinding fn, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 8L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeFifthItem(AlbumListItemCardNonupleItemBinding fn, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 16L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeSixthItem(AlbumListItemCardNonupleItemBinding fn, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 32L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeSeventhItem(AlbumListItemCardNonupleItemBinding fn, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 64L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeEighthItem(AlbumListItemCardNonupleItemBinding fn, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 128L;
                }
                return true;
        }
        return false;
    }

    /**
     * Sets 256 (0x100), the same bit setPresenter sets, so both paths re-apply the click listener.
     */
    private boolean onChangePresenter(CardPresenter ListCardViewPresenter, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 256L;
                }
                return true;
        }
        return false;
    }

    /**
     * The ninth item uses 512 rather than 256 because 256 belongs to the presenter at local id 8.
     */
    private boolean onChangeNinthItem(AlbumListItemCardNonupleItemBinding fn, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 512L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeTenthItem(AlbumListItemCardNonupleItemBinding fn, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1024L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeEleventhItem(AlbumListItemCardNonupleItemBinding fn, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2048L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeTwelfthItem(AlbumListItemCardNonupleItemBinding fn, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4096L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // dirty bits: 0x2000 card, 0x100 presenter, 0x4000 set by invalidateAll
        Card Card = this.mCard;
        CardPresenter CardPresenter = this.mPresenter;
        String titleViewEntity = null;
        // 0x6000 means the card bit or the refresh bit. For example, after only setCard the flags
        // are 0x2000: the title is rewritten, while the theme color (0x4000) and the listener
        // (0x4100) are skipped.
        if ((dirtyFlags & 0x6000L) != 0L) {
            // A null card leaves titleViewEntity null, and that null is what the title view
            // receives.
            if (Card != null) {
                // read Card.title
                titleViewEntity = Card.getTitle();
            }
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleViewEntity);
        }
        // The theme color depends on no variable, so it is applied only on a full refresh.
        if ((dirtyFlags & 0x4000L) != 0L) ColorBindingAdapter.setThemeColor(this.titleView, "colorAccent");
        // Runs when the presenter bit or the refresh bit is set; a null presenter is passed to the
        // adapter as is.
        if ((dirtyFlags & 0x4100L) != 0L) ClickBindingAdapter.setOnClickListener(this.titleView, CardPresenter, null);
        // The children run after this binding's own views. A child with no dirty bits writes
        // nothing, because its executeBindings tests its own masks.
        executeBindingsOn(this.firstItem);
        executeBindingsOn(this.secondItem);
        executeBindingsOn(this.thirdItem);
        executeBindingsOn(this.fourthItem);
        executeBindingsOn(this.fifthItem);
        executeBindingsOn(this.sixthItem);
        executeBindingsOn(this.seventhItem);
        executeBindingsOn(this.eighthItem);
        executeBindingsOn(this.ninthItem);
        executeBindingsOn(this.tenthItem);
        executeBindingsOn(this.eleventhItem);
        executeBindingsOn(this.twelfthItem);
    }

    public static AlbumListItemCardNonupleBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view is rejected with its actual tag
        // included in the message.
        if (!"layout/album_list_item_card_nonuple_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new AlbumListItemCardNonupleBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 28 is the card and 166 the presenter. Any other id returns false, and a value of the
        // wrong type fails at the cast.
        switch (variableId) {
            case 28:
                setCard((Card) variable);
                return true;
            case 166:
                setPresenter((CardPresenter) variable);
                return true;
        }
        return false;
    }
}
