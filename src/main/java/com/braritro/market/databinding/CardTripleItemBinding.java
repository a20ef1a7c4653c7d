/*
 * Binds one item cell of the three-column card to a CardTripleItemViewModel. The model's
 * observable fields supply the icon URL, label, title and count. A field change or a new view
 * model ORs a bit into dirtyFlags and requests a rebind. executeBindings snapshots and clears the
 * bits, re-registers listeners on the current model's fields and rewrites only the affected views.
 * Construction marks everything dirty, so the first pass fills every view and applies the theme
 * color.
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
import android.widget.TextView;

import com.braritro.market.binding.ColorBindingAdapter;
import com.braritro.market.binding.ImageBindingAdapter;
import com.braritro.market.viewholder.CardTripleViewHolder.CardTripleItemViewModel;

public class CardTripleItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private CardTripleItemViewModel viewModel;
    // Bits 0-3: observable fields, bit 4: view model, bit 5: full rebind
    private long dirtyFlags = -1L;
    public final TextView countView;
    private final FrameLayout frameLayout;
    public final ImageView iconView;
    public final TextView labelView;
    public final TextView titleView;
    /**
     * With no includes and no id-only views, every view in this layout is found by binding tag and
     * has that tag cleared.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public CardTripleItemBinding(DataBindingComponent bindingComponent, View root) {
        // 5 listener slots: four observable fields plus the view model, matching localFieldId 0 to
        // 4.
        super(bindingComponent, root, 5);
        // The second 5 is the view count, slots 0 to 4, with the root FrameLayout at 0.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.titleView = (TextView) bindings[4];
        this.titleView.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.countView = (TextView) bindings[3];
        this.countView.setTag(null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.labelView = (TextView) bindings[2];
        this.labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 32 is in every mask in executeBindings, so on its own
            // it redoes all views.
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a binding pass is still owed.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void setViewModel(CardTripleItemViewModel viewModel) {
        // Slot 4 listens on the view model itself, so onChangeViewModel can flag bit 16.
        updateRegistration(4, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        // 167 is the id that setVariable routes to this setter.
        notifyPropertyChanged(167);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so each case casts obj to the type
        // registered there.
        switch (localFieldId) {
            case 0:
                return onChangeIconUrl((ObservableField) obj, fieldId);
            case 1:
                return onChangeLabel((ObservableField) obj, fieldId);
            case 2:
                return onChangeTitle((ObservableField) obj, fieldId);
            case 3:
                return onChangeCount((ObservableField) obj, fieldId);
            case 4:
                return onChangeViewModel((CardTripleItemViewModel) obj, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeIconUrl(ObservableField<String> iconUrlDataBind, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the whole-object notification from ObservableField.set(); other ids
            // request no rebind.
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeLabel(ObservableField<String> labelDataBind, int fieldId) {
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

    private boolean onChangeCount(ObservableField<String> countDataBind, int fieldId) {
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

    private boolean onChangeViewModel(CardTripleItemViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0:
                // Only a whole-object notification from the model counts; its fields are watched
                // through slots 0 to 3.
                synchronized (this) {
                    this.dirtyFlags |= 16;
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
            // Snapshot and clear under the lock, so a change during the view updates sets new bits
            // and schedules another pass.
            this.dirtyFlags = 0;
        }
        ObservableField<String> countDataBind = null;
        String iconUrlDataBindGet = null;
        String labelDataBindGet = null;
        ObservableField<String> iconUrlDataBind = null;
        String countDataBindGet = null;
        ObservableField<String> labelDataBind = null;
        int titleVisibility = 0;
        String titleDataBindGet = null;
        ObservableField<String> titleDataBind = null;
        CardTripleItemViewModel viewModel = this.viewModel;
        // 63 covers bits 0 to 5. Bits 16 and 32 are in every inner mask, so a new view model or a
        // full rebind rereads all four fields.
        if ((63 & dirtyFlags) != 0) {
            // 49 is 32 + 16 + 1: the icon URL bit plus the view model and full-rebind bits.
            if ((49 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    iconUrlDataBind = viewModel.iconUrl;
                }
                // Points slot 0's listener at the current model's field, or drops it when there is
                // none.
                updateRegistration(0, iconUrlDataBind);
                if (iconUrlDataBind != null) {
                    iconUrlDataBindGet = (String) iconUrlDataBind.get();
                }
            }
            // 50 is 32 + 16 + 2, for the label.
            if ((50 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    labelDataBind = viewModel.label;
                }
                updateRegistration(1, labelDataBind);
                if (labelDataBind != null) {
                    labelDataBindGet = (String) labelDataBind.get();
                }
            }
            // 52 is 32 + 16 + 4. Example: if only the title changed, flags are 4. Then 52 & 4 is
            // nonzero while 49 & 4, 50 & 4 and 56 & 4 are zero, so only the title is reread.
            if ((52 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    titleDataBind = viewModel.title;
                }
                updateRegistration(2, titleDataBind);
                if (titleDataBind != null) {
                    titleDataBindGet = (String) titleDataBind.get();
                }
                // TextUtils.isEmpty is also true for null, so a missing model or title field hides
                // the title as well.
                boolean titleEmpty = TextUtils.isEmpty(titleDataBindGet);
                if ((52 & dirtyFlags) != 0) {
                    if (titleEmpty) {
                        dirtyFlags = dirtyFlags | 128;
                    } else {
                        dirtyFlags = dirtyFlags | 64;
                    }
                }
                // Hide the title when it has no text
                titleVisibility = titleEmpty ? 8 : 0;
            }
            // 56 is 32 + 16 + 8, for the count.
            if ((56 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    countDataBind = viewModel.count;
                }
                updateRegistration(3, countDataBind);
                if (countDataBind != null) {
                    countDataBindGet = (String) countDataBind.get();
                }
            }
        }
        // Each write uses the same mask as its read, so the null and 0 defaults never overwrite a
        // view whose value was not computed.
        if ((52 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleDataBindGet);
            this.titleView.setVisibility(titleVisibility);
        }
        // The theme color depends on no field, so it is applied only on a full rebind.
        if ((32 & dirtyFlags) != 0) {
            ColorBindingAdapter.setThemeColor(this.titleView, "colorAccent");
        }
        if ((49 & dirtyFlags) != 0) {
            // Only the icon URL varies here. The presenter position, which CardDoubleItemBinding
            // fills, is null.
            ImageBindingAdapter.loadImage(this.mBindingComponent, this.iconView, iconUrlDataBindGet, null, 0, 0, null, null, null, null, null, null, null, null, null, Boolean.valueOf(true), null, null, null);
        }
        if ((56 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.countView, countDataBindGet);
        }
        if ((50 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.labelView, labelDataBindGet);
        }
    }

    public static CardTripleItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; any other view throws.
        if ("layout/item_card_triple_item_0".equals(view.getTag())) {
            return new CardTripleItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 167 is accepted; false tells the caller this binding has no such variable.
        switch (variableId) {
            case 167:
                setViewModel((CardTripleItemViewModel) variable);
                return true;
        }
        return false;
    }
}
