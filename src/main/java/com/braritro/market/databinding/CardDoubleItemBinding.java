/*
 * Binds one double-card item view to a CardDoubleItemViewModel. The model's observable fields
 * supply the icon URL, presenter, detail, title and count. Setting the item or changing a watched
 * field ORs a bit into dirtyFlags and requests a rebind. executeBindings later snapshots and
 * clears those bits and updates only the views whose inputs changed. Each field is re-registered
 * during binding, so replacing the item moves the listeners onto the new item's fields;
 * construction marks everything dirty so the first pass fills every view.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.app.ItemPresenter;
import com.braritro.market.binding.ColorBindingAdapter;
import com.braritro.market.binding.ImageBindingAdapter;
import com.braritro.market.viewholder.CardDoubleViewHolder.CardDoubleItemViewModel;

public class CardDoubleItemBinding extends ViewDataBinding {
    /**
     * Current view model. It may be null, in which case the bound texts are set to null and the
     * image loader receives a null URL.
     */
    private CardDoubleItemViewModel item;
    private static final IncludedLayouts sIncludes = null;
    // Bits 0-4: observable fields, bit 5: item, bit 6: full rebind
    private long dirtyFlags = -1L;
    /**
     * Views found by resource id rather than by binding tag. Each value is the view's slot in the
     * bindings array, after the tagged views in slots 0 to 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView countView;
    private final FrameLayout frameLayout;
    public final ImageView iconView;
    public final TextView subtitleView;
    public final TextView detailView;
    public final LinearLayout strokeView;
    public final TextView titleView;

    static {
        sViewsWithIds.put(R.id.stroke_view, 5);
        sViewsWithIds.put(R.id.subtitle_view, 6);
    }

    public CardDoubleItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 6 is the number of listener slots, matching localFieldId 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6);
        // The 7 is the size of the returned view array: slots 0 to 6, with the root FrameLayout at
        // 0.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.titleView = (TextView) bindings[4];
        // Views reached through binding tags have the tag cleared once captured. strokeView and
        // subtitleView come from ids and are left untouched.
        this.titleView.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.countView = (TextView) bindings[3];
        this.countView.setTag(null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.strokeView = (LinearLayout) bindings[5];
        this.subtitleView = (TextView) bindings[6];
        this.detailView = (TextView) bindings[2];
        this.detailView.setTag(null);
        setRootTag(root);
        // Starts from the full-rebind bit so the first executeBindings sets every view, including
        // the theme color, which only that bit triggers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. Bit 64 appears in every mask tested in executeBindings, so
            // on its own it redoes all views.
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work: a field change, a new item or a
            // full invalidate.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void setItem(CardDoubleItemViewModel item) {
        // Slot 5 listens on the item itself, so onChangeItem can flag bit 32 when the item reports
        // a whole-object change.
        updateRegistration(5, item);
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        // 38 is the same id that setVariable routes to this setter, so observers of this binding
        // hear that the item was replaced.
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, so each case casts obj to the
        // type registered in that slot.
        switch (localFieldId) {
            case 0:
                return onChangeIconUrl((ObservableField) obj, fieldId);
            case 1:
                return onChangeDetail((ObservableField) obj, fieldId);
            case 2:
                return onChangeTitle((ObservableField) obj, fieldId);
            case 3:
                return onChangePresenter((ObservableField) obj, fieldId);
            case 4:
                return onChangeCount((ObservableField) obj, fieldId);
            case 5:
                return onChangeItem((CardDoubleItemViewModel) obj, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeIconUrl(ObservableField<String> iconUrlDataBind, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the whole-object notification an ObservableField sends on set(). Any
            // other id returns false and requests no rebind.
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeDetail(ObservableField<String> detailDataBind, int fieldId) {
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

    private boolean onChangeTitle(ObservableField<String> titleDataBind, int fieldId) {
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

    private boolean onChangePresenter(ObservableField<ItemPresenter> presenterDataBind, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeCount(ObservableField<String> countDataBind, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeItem(CardDoubleItemViewModel item, int fieldId) {
        switch (fieldId) {
            case 0:
                // Only a whole-object notification from the item counts here; its individual
                // fields are watched through slots 0 to 4.
                synchronized (this) {
                    this.dirtyFlags |= 32;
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
            // Snapshot and clear under the lock. A change arriving while views are being updated
            // then sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String iconUrlDataBindGet = null;
        ItemPresenter presenterDataBindGet = null;
        String detailDataBindGet = null;
        ObservableField<ItemPresenter> presenterDataBind = null;
        ObservableField<String> iconUrlDataBind = null;
        int titleVisibility = 0;
        String countDataBindGet = null;
        String titleDataBindGet = null;
        ObservableField<String> detailDataBind = null;
        ObservableField<String> titleDataBind = null;
        ObservableField<String> countDataBind = null;
        CardDoubleItemViewModel item = this.item;
        // 127 covers bits 0 to 6; if none is set, nothing is read. Bits 32 and 64 are part of
        // every inner mask, so a new item or a full rebind rereads all fields.
        if ((127 & dirtyFlags) != 0) {
            // 105 is 64 + 32 + 8 + 1, because the image depends on both the icon URL and the
            // presenter. Example: a new presenter value leaves flags at 8, and 105 & 8 is nonzero,
            // so the image reloads.
            if ((105 & dirtyFlags) != 0) {
                if (item != null) {
                    iconUrlDataBind = item.iconUrl;
                }
                // Points slot 0's listener at the current item's field, or drops it when there is
                // none, so later set() calls reach onChangeIconUrl.
                updateRegistration(0, iconUrlDataBind);
                if (item != null) {
                    presenterDataBind = item.presenter;
                }
                updateRegistration(3, presenterDataBind);
                if (iconUrlDataBind != null) {
                    iconUrlDataBindGet = (String) iconUrlDataBind.get();
                }
                if (presenterDataBind != null) {
                    presenterDataBindGet = (ItemPresenter) presenterDataBind.get();
                }
            }
            // 98 is 64 + 32 + 2: the detail bit plus the item and full-rebind bits.
            if ((98 & dirtyFlags) != 0) {
                if (item != null) {
                    detailDataBind = item.detail;
                }
                updateRegistration(1, detailDataBind);
                if (detailDataBind != null) {
                    detailDataBindGet = (String) detailDataBind.get();
                }
            }
            // 100 is 64 + 32 + 4. Example: if only the title changed, flags are 4. Then 127 & 4
            // and 100 & 4 are nonzero, while 105 & 4, 98 & 4 and 112 & 4 are zero, so only the
            // title is reread.
            if ((100 & dirtyFlags) != 0) {
                if (item != null) {
                    titleDataBind = item.title;
                }
                updateRegistration(2, titleDataBind);
                if (titleDataBind != null) {
                    titleDataBindGet = (String) titleDataBind.get();
                }
                // TextUtils.isEmpty is also true for null, so a missing item or title field hides
                // the title as well.
                boolean titleEmpty = TextUtils.isEmpty(titleDataBindGet);
                if ((100 & dirtyFlags) != 0) {
                    dirtyFlags = titleEmpty ? dirtyFlags | 256 : dirtyFlags | 128;
                }
                // Hide the title when it has no text
                titleVisibility = titleEmpty ? 8 : 0;
            }
            // 112 is 64 + 32 + 16: the count bit plus the item and full-rebind bits.
            if ((112 & dirtyFlags) != 0) {
                if (item != null) {
                    countDataBind = item.count;
                }
                updateRegistration(4, countDataBind);
                if (countDataBind != null) {
                    countDataBindGet = (String) countDataBind.get();
                }
            }
        }
        // Each write uses the same mask as its read above. A view is touched only when its value
        // was just computed; otherwise the null and 0 defaults would overwrite it.
        if ((100 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleDataBindGet);
            this.titleView.setVisibility(titleVisibility);
        }
        // The theme color depends on no field, so it is applied only on a full rebind.
        if ((64 & dirtyFlags) != 0) {
            ColorBindingAdapter.setThemeColor(this.titleView, "colorAccent");
        }
        if ((105 & dirtyFlags) != 0) {
            // The URL and presenter both come from the 105 block; the other arguments are fixed
            // for this view.
            ImageBindingAdapter.loadImage(this.mBindingComponent, this.iconView, iconUrlDataBindGet, null, 0, 0, null, null, null, null, null, null, null, presenterDataBindGet, null, Boolean.valueOf(true), null, null, null);
        }
        if ((112 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.countView, countDataBindGet);
        }
        if ((98 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.detailView, detailDataBindGet);
        }
    }

    public static CardDoubleItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag. Any other view throws instead of being bound
        // as this layout.
        if ("layout/item_card_double_item_0".equals(view.getTag())) {
            return new CardDoubleItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 38 is accepted. Returning false tells the caller this binding has no such
        // variable.
        switch (variableId) {
            case 38:
                setItem((CardDoubleItemViewModel) variable);
                return true;
        }
        return false;
    }
}
