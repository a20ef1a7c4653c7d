/*
 * Binds an app-detail section to an AppViewViewModel. The constructor maps the inflated views by
 * index, and setViewModel registers a listener on the model. Each property change then sets one
 * bit in dirtyFlags and schedules a rebind. executeBindings snapshots and clears those bits, reads
 * only the model values whose bits are set and writes them to the views, so one changed property
 * touches only its own views. Bit 0x20000, set by invalidateAll, is in every mask and forces a
 * full pass, including the fixed texts and colours written only then; dirtyFlags is touched only
 * under the object's lock.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.RatingBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.binding.AppBindingAdapters;
import com.braritro.market.binding.ColorBindingAdapter;
import com.braritro.market.binding.ViewAlphaBindingAdapters;
import com.braritro.market.binding.ViewBindingAdapters;
import com.braritro.market.model.RelatedData;
import com.braritro.market.model.ServiceApp;
import com.braritro.market.util.ListUtils;
import com.braritro.market.view.app.AppViewViewModel;
import com.braritro.market.widget.InteractivePeopleView;
import com.braritro.market.widget.TagsView;

import java.util.List;

public class AppViewInteractiveBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps R.id.rating_view to binding slot 23; that view is found by its id rather than by a
     * binding tag, and the constructor leaves its tag untouched.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final InteractivePeopleView peopleView;
    public final TagsView tagView;
    private final LinearLayout rootLayout;
    private final TextView scoreText;
    private final TextView editText;
    private final TextView ratingHintText;
    private final ImageView firstIcon;
    private final ImageView secondIcon;
    private final ImageView thirdIcon;
    public final View firstDivider;
    public final View secondDivider;
    public final View thirdDivider;
    public final View fourthDivider;
    public final View fifthDivider;
    public final TextView countText;
    public final TextView ratingCountText;
    public final TextView ratingLabelText;
    public final TextView descriptionText;
    public final TextView commentCountText;
    public final TextView titleText;
    public final RatingBar ratingBar;
    public final TextView summaryText;
    public final InteractivePeopleView ratingPeopleView;
    public final LinearLayout ratingView;
    /**
     * Observed as local field slot 0 and may be null, in which case each binding pass falls back
     * to null texts, "0" counts, zero percentages and a zero rating.
     */
    private AppViewViewModel viewModel;

    static {
        sViewsWithIds.put(R.id.rating_view, 23);
    }
    /**
     * One bit per reason to rebind: 0x1 for a new view model or a whole-model change, 0x2 through
     * 0x10000 for single model properties, and 0x20000 for a full invalidation. It starts as all
     * ones, and the constructor's invalidateAll replaces that with 0x20000.
     */
    private long dirtyFlags = -1L;

    public AppViewInteractiveBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of observed local fields; slot 0 is the view model registered in
        // setViewModel.
        super(bindingComponent, root, 1);
        // Collects the 24 views into an array indexed by the numbers in their binding tags, plus
        // slot 23 from sViewsWithIds; each cast below relies on its index holding that view type.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.peopleView = (InteractivePeopleView) bindings[20];
        // Clears the binding marker left in the view's tag once the view has been mapped; the same
        // is done for every tagged view below.
        this.peopleView.setTag(null);
        this.tagView = (TagsView) bindings[22];
        this.tagView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scoreText = (TextView) bindings[14];
        this.scoreText.setTag(null);
        this.editText = (TextView) bindings[15];
        this.editText.setTag(null);
        this.ratingHintText = (TextView) bindings[16];
        this.ratingHintText.setTag(null);
        this.firstIcon = (ImageView) bindings[17];
        this.firstIcon.setTag(null);
        this.secondIcon = (ImageView) bindings[19];
        this.secondIcon.setTag(null);
        this.thirdIcon = (ImageView) bindings[21];
        this.thirdIcon.setTag(null);
        this.firstDivider = (View) bindings[12];
        this.firstDivider.setTag(null);
        this.secondDivider = (View) bindings[10];
        this.secondDivider.setTag(null);
        this.thirdDivider = (View) bindings[8];
        this.thirdDivider.setTag(null);
        this.fourthDivider = (View) bindings[6];
        this.fourthDivider.setTag(null);
        this.fifthDivider = (View) bindings[4];
        this.fifthDivider.setTag(null);
        this.countText = (TextView) bindings[13];
        this.countText.setTag(null);
        this.ratingCountText = (TextView) bindings[11];
        this.ratingCountText.setTag(null);
        this.ratingLabelText = (TextView) bindings[9];
        this.ratingLabelText.setTag(null);
        this.descriptionText = (TextView) bindings[7];
        this.descriptionText.setTag(null);
        this.commentCountText = (TextView) bindings[5];
        this.commentCountText.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.ratingBar = (RatingBar) bindings[2];
        this.ratingBar.setTag(null);
        this.summaryText = (TextView) bindings[3];
        this.summaryText.setTag(null);
        this.ratingPeopleView = (InteractivePeopleView) bindings[18];
        this.ratingPeopleView.setTag(null);
        // Not cleared, because this view carries an id rather than a binding tag.
        this.ratingView = (LinearLayout) bindings[23];
        // Stores this binding on the root view so it can later be found from the view.
        setRootTag(root);
        // Schedules the first full pass, which also writes the fixed texts and colours.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: 0x20000 alone already satisfies every mask in
            // executeBindings, so finer bits would add nothing.
            dirtyFlags = 0x20000L;
        }
        // Only schedules a pass; the views change when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit waits for executeBindings, which clears them all at once.
            return dirtyFlags != 0;
        }
    }

    public void setViewModel(AppViewViewModel viewModel) {
        // Moves the property-change listener to the new model, so that model's later changes reach
        // onFieldChange as local field 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 is in every mask in executeBindings, so a new model rebinds every
            // model-driven view.
            dirtyFlags |= 0x1L;
        }
        // BR id of the viewModel variable
        notifyPropertyChanged(167);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is observed; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onViewModelChange((AppViewViewModel) object, fieldId);
        }
        return false;
    }
    // fieldId values are BR ids of the view model's bindable properties
    private boolean onViewModelChange(AppViewViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 128: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 129: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 169: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 174: {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
            case 180: {
                synchronized(this) {
                        dirtyFlags |= 0x20L;
                }
                return true;
            }
            case 173: {
                synchronized(this) {
                        dirtyFlags |= 0x40L;
                }
                return true;
            }
            case 179: {
                synchronized(this) {
                        dirtyFlags |= 0x80L;
                }
                return true;
            }
            case 172: {
                synchronized(this) {
                        dirtyFlags |= 0x100L;
                }
                return true;
            }
            case 178: {
                synchronized(this) {
                        dirtyFlags |= 0x200L;
                }
                return true;
            }
            case 171: {
                synchronized(this) {
                        dirtyFlags |= 0x400L;
                }
                return true;
            }
            case 177: {
                synchronized(this) {
                        dirtyFlags |= 0x800L;
                }
                return true;
            }
            case 170: {
                synchronized(this) {
                        dirtyFlags |= 0x1000L;
                }
                return true;
            }
            case 176: {
                synchronized(this) {
                        dirtyFlags |= 0x2000L;
                }
                return true;
            }
            case 100: {
                synchronized(this) {
                        dirtyFlags |= 0x4000L;
                }
                return true;
            }
            // 0x8000 is in mask 0x28001, so it refreshes the service-app-driven views: discovery
            // rows, tags, icons and the rating-row visibility.
            case 132: {
                synchronized(this) {
                        dirtyFlags |= 0x8000L;
                }
                return true;
            }
            // 0x10000 appears only in 0x38001, so it re-reads the review count and re-sets the
            // rating people rows without touching any visibility.
            case 175: {
                synchronized(this) {
                        dirtyFlags |= 0x10000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes the pending bits and clears them under the lock, so a property change during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        List<RelatedData> discoveryRows = null;
        ServiceApp serviceApp = null;
        String title = null;
        String summary = null;
        String fourStarCountText = null;
        float twoStarPercent = 0.0F;
        int scoreVisibility = 0;
        int ratingHintVisibility = 0;
        float threeStarPercent = 0.0F;
        String scoreString = null;
        int tagVisibility = 0;
        String oneStarCountText = null;
        int ratingPeopleCount = 0;
        String fiveStarCountText = null;
        int discoveryVisibility = 0;
        List<RelatedData> ratingRows = null;
        int ratingRowsVisibility = 0;
        AppViewViewModel viewModel = this.viewModel;
        float fiveStarPercent;
        float fourStarPercent;
        float rating;
        float oneStarPercent;
        String twoStarCountText;
        String threeStarCountText;

        // 0x3ffff covers all eighteen bits; when none is set the model is not read and only the
        // defaults in the else branch apply.
        if ((dirtyFlags & 0x3ffffL) != 0) {
            // 0x38001 covers the new-model bit and the two bits that feed serviceApp and the
            // review count, which are read together.
            if ((dirtyFlags & 0x38001L) != 0) {
                if (viewModel != null) {
                    serviceApp = viewModel.getServiceApp();
                    ratingPeopleCount = viewModel.getReviewRatingCount();
                } else {
                    ratingPeopleCount = 0;
                }
                // Discovery and tag visibility depend only on serviceApp, so they are recomputed
                // for the new-model, 0x8000 and invalidate bits but not for a count-only change.
                if ((dirtyFlags & 0x28001L) != 0) {
                    if (serviceApp != null) {
                        discoveryRows = serviceApp.getDiscoveryRows();
                    }
                    boolean serviceAppIsNull = serviceApp == null;
                    if ((dirtyFlags & 0x28001L) != 0) {
                        if (serviceAppIsNull) {
                            dirtyFlags |= 0x800000L;
                        } else {
                            dirtyFlags |= 0x400000L;
                        }
                    }
                    boolean discoveryRowsEmpty = ListUtils.isEmpty(discoveryRows);
                    // Tags are hidden when there is no serviceApp; the discovery views are hidden
                    // when ListUtils.isEmpty reports the discovery rows empty.
                    tagVisibility = serviceAppIsNull ? View.GONE : View.VISIBLE;
                    if ((dirtyFlags & 0x28001L) != 0) {
                        if (discoveryRowsEmpty) {
                            dirtyFlags |= 0x2000000L;
                        } else {
                            dirtyFlags |= 0x1000000L;
                        }
                    }
                    discoveryVisibility = discoveryRowsEmpty ? View.GONE : View.VISIBLE;
                }
                if (serviceApp != null) {
                    ratingRows = serviceApp.getRatingRows();
                }
                // The count given to ratingPeopleView is one less than getReviewRatingCount: a
                // count of 5 is passed as 4, and with no view model the 0 default becomes -1.
                ratingPeopleCount--;
                if ((dirtyFlags & 0x28001L) != 0) {
                    // ratingRows is read whenever 0x38001 is set, but its visibility is recomputed
                    // only under 0x28001.
                    boolean ratingRowsEmpty = ListUtils.isEmpty(ratingRows);
                    if ((dirtyFlags & 0x28001L) != 0) {
                        if (ratingRowsEmpty) {
                            dirtyFlags |= 0x8000000L;
                        } else {
                            dirtyFlags |= 0x4000000L;
                        }
                    }
                    ratingRowsVisibility = ratingRowsEmpty ? View.GONE : View.VISIBLE;
                }
            }
            // Each step from here reads its property only when its own bit, the new-model bit or
            // the invalidate bit is set; with a null model the value keeps its null or zero
            // default.
            if ((dirtyFlags & 0x20003L) != 0 && viewModel != null) {
                title = viewModel.getTitle();
            }
            if ((dirtyFlags & 0x20009L) != 0 && viewModel != null) {
                summary = viewModel.getSummary();
            }
            if ((dirtyFlags & 0x20401L) != 0 && viewModel != null) {
                twoStarPercent = viewModel.getTwoStarPercent();
            }
            if ((dirtyFlags & 0x20021L) != 0) {
                // Counts become strings by concatenation, so a null model shows "0" rather than
                // blank text; a count of 12 becomes "12".
                fiveStarCountText = "" + (viewModel != null ? viewModel.getFiveStarCount() : 0);
            }
            if ((dirtyFlags & 0x22001L) != 0) {
                oneStarCountText = "" + (viewModel != null ? viewModel.getOneStarCount() : 0);
            }
            if ((dirtyFlags & 0x24001L) != 0) {
                int myRating;
                if (viewModel != null) {
                    myRating = viewModel.getMyRating();
                } else {
                    myRating = 0;
                }
                // The score string is always formatted, even when it will be hidden; a rating of 4
                // is passed as the format argument 4.
                scoreString = scoreText.getResources().getString(R.string.str_your_score_and_with, Integer.valueOf(myRating));
                boolean hasMyRating = myRating != 0;
                boolean noMyRating = myRating == 0;
                if ((dirtyFlags & 0x24001L) != 0) {
                    if (hasMyRating) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x24001L) != 0) {
                    if (noMyRating) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                // Exactly one side is shown: a rating of 4 shows scoreText and editText and hides
                // ratingHintText, while a rating of 0 does the reverse.
                scoreVisibility = hasMyRating ? View.VISIBLE : View.GONE;
                ratingHintVisibility = noMyRating ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x20101L) != 0 && viewModel != null) {
                threeStarPercent = viewModel.getThreeStarPercent();
            }
            if ((dirtyFlags & 0x20081L) != 0) {
                fourStarCountText = "" + (viewModel != null ? viewModel.getFourStarCount() : 0);
            }
            // These locals have no initial value, so each needs an else branch that assigns its
            // default.
            if ((dirtyFlags & 0x20005L) != 0 && viewModel != null) {
                rating = viewModel.getRating();
            } else {
                rating = 0.0F;
            }
            if ((dirtyFlags & 0x20041L) != 0 && viewModel != null) {
                fourStarPercent = viewModel.getFourStarPercent();
            } else {
                fourStarPercent = 0.0F;
            }
            if ((dirtyFlags & 0x20201L) != 0) {
                threeStarCountText = "" + (viewModel != null ? viewModel.getThreeStarCount() : 0);
            } else {
                threeStarCountText = null;
            }
            if ((dirtyFlags & 0x21001L) != 0 && viewModel != null) {
                oneStarPercent = viewModel.getOneStarPercent();
            } else {
                oneStarPercent = 0.0F;
            }
            fiveStarPercent = (dirtyFlags & 0x20011L) != 0 && viewModel != null ? viewModel.getFiveStarPercent() : 0.0F;
            if ((dirtyFlags & 0x20801L) != 0) {
                twoStarCountText = "" + (viewModel != null ? viewModel.getTwoStarCount() : 0);
            } else {
                twoStarCountText = null;
            }
        } else {
            oneStarPercent = 0.0F;
            threeStarCountText = null;
            twoStarCountText = null;
            rating = 0.0F;
            fiveStarPercent = 0.0F;
            fourStarPercent = 0.0F;
        }
        // Views that follow serviceApp: the discovery list, the tags and one icon each, while
        // firstIcon and ratingPeopleView follow whether the rating rows are empty.
        if ((dirtyFlags & 0x28001L) != 0) {
            this.peopleView.setVisibility(discoveryVisibility);
            // The discovery list gets a null count, whereas the rating list below gets
            // ratingPeopleCount.
            ViewBindingAdapters.setPeopleRows(this.peopleView, discoveryRows, (Integer) null);
            this.tagView.setVisibility(tagVisibility);
            AppBindingAdapters.setAppTags(this.tagView, serviceApp);
            this.firstIcon.setVisibility(ratingRowsVisibility);
            this.secondIcon.setVisibility(discoveryVisibility);
            this.thirdIcon.setVisibility(tagVisibility);
            this.ratingPeopleView.setVisibility(ratingRowsVisibility);
        }
        // These texts and colours depend on no model value, so they are set only on a full
        // invalidation, such as the first pass after construction; both prompt texts get a
        // trailing space.
        if ((dirtyFlags & 0x20000L) != 0) {
            ViewBindingAdapters.setPeopleTitle(this.peopleView, this.peopleView.getResources().getString(R.string.str_discovery_of_theirs));
            TextViewBindingAdapter.setText(this.editText, this.editText.getResources().getString(R.string.str_click_to_edit)+" ");
            ColorBindingAdapter.setTextColor(this.editText, "colorAccent");
            TextViewBindingAdapter.setText(this.ratingHintText, this.ratingHintText.getResources().getString(R.string.str_click_to_rating)+" ");
            ColorBindingAdapter.setTextColor(this.ratingHintText, "colorAccent");
            ViewBindingAdapters.setPeopleTitle(this.ratingPeopleView, this.ratingPeopleView.getResources().getString(R.string.str_rating_of_theirs));
        }
        // scoreText and editText share scoreVisibility, so the edit prompt appears only alongside
        // a score.
        if ((dirtyFlags & 0x24001L) != 0) {
            TextViewBindingAdapter.setText(this.scoreText, scoreString);
            this.scoreText.setVisibility(scoreVisibility);
            this.editText.setVisibility(scoreVisibility);
            this.ratingHintText.setVisibility(ratingHintVisibility);
        }
        // Star values are paired by bit: one-star percent and count drive firstDivider and
        // countText, two-star drive secondDivider and ratingCountText, and so on up to five-star
        // with fifthDivider and commentCountText.
        if ((dirtyFlags & 0x21001L) != 0) {
            ViewAlphaBindingAdapters.setPercent(this.firstDivider, oneStarPercent);
        }
        if ((dirtyFlags & 0x20401L) != 0) {
            ViewAlphaBindingAdapters.setPercent(this.secondDivider, twoStarPercent);
        }
        if ((dirtyFlags & 0x20101L) != 0) {
            ViewAlphaBindingAdapters.setPercent(this.thirdDivider, threeStarPercent);
        }
        if ((dirtyFlags & 0x20041L) != 0) {
            ViewAlphaBindingAdapters.setPercent(this.fourthDivider, fourStarPercent);
        }
        if ((dirtyFlags & 0x20011L) != 0) {
            ViewAlphaBindingAdapters.setPercent(this.fifthDivider, fiveStarPercent);
        }
        if ((dirtyFlags & 0x22001L) != 0) {
            TextViewBindingAdapter.setText(this.countText, oneStarCountText);
        }
        if ((dirtyFlags & 0x20801L) != 0) {
            TextViewBindingAdapter.setText(this.ratingCountText, twoStarCountText);
        }
        if ((dirtyFlags & 0x20201L) != 0) {
            TextViewBindingAdapter.setText(this.ratingLabelText, threeStarCountText);
        }
        if ((dirtyFlags & 0x20081L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, fourStarCountText);
        }
        if ((dirtyFlags & 0x20021L) != 0) {
            TextViewBindingAdapter.setText(this.commentCountText, fiveStarCountText);
        }
        if ((dirtyFlags & 0x20003L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        // The RatingBar gets the model rating, or 0 when the model is null.
        if ((dirtyFlags & 0x20005L) != 0) {
            RatingBarBindingAdapter.setRating(this.ratingBar, rating);
        }
        if ((dirtyFlags & 0x20009L) != 0) {
            TextViewBindingAdapter.setText(this.summaryText, summary);
        }
        // The rating people rows also refresh on a count-only change, using the already
        // decremented count.
        if ((dirtyFlags & 0x38001L) != 0) {
            ViewBindingAdapters.setPeopleRows(this.ratingPeopleView, ratingRows, Integer.valueOf(ratingPeopleCount));
        }
    }

    public static AppViewInteractiveBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's marker, so the constructor's casts only
        // ever run on this layout's view tree.
        if (!"layout/item_app_view_interactive_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AppViewInteractiveBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 167 is the view model's variable id, the same one setViewModel notifies; other ids
        // return false, telling the caller the variable is not in this layout.
        switch (variableId) {
            case 167:
                setViewModel((AppViewViewModel) variable);
                return true;
        }
        return false;
    }
}
