/*
 * Binds an AppViewViewModel to a layout of name, version, change log, remark, gift rows,
 * introduction and several visibility toggles, plus an included download layout. The constructor
 * takes each view from the slot array built by mapBindings, registers the included binding and
 * calls invalidateAll so the first pass binds everything. setViewModel and property changes
 * reported by the view model OR bits into dirtyFlags. executeBindings then snapshots those bits,
 * recomputes only the values whose masks match, writes them into the views and finally runs the
 * included binding. Every read or write of dirtyFlags happens while synchronized on this binding.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.binding.ColorBindingAdapter;
import com.braritro.market.binding.TextBindingAdapter;
import com.braritro.market.binding.ViewBindingAdapters;
import com.braritro.market.model.Gift;
import com.braritro.market.model.ServiceApp;
import com.braritro.market.view.app.AppViewViewModel;
import com.braritro.market.widget.InteractivePeopleView;

public class AppViewBaseInfoBinding extends ViewDataBinding {

    /**
     * Thirty slots, matching the count passed to mapBindings; the root at slot 0 holds the
     * item_app_view_download layout, whose binding lands in slot 26.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(30);
    private static final SparseIntArray viewsWithIds;

    static {
        includes.setIncludes(0, new String[]{"item_app_view_download"}, new int[]{26}, new int[]{R.layout.item_app_view_download});
        // These three views are located by id rather than by binding tag, in slots 27 to 29, so
        // the constructor never clears their tags.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.gift_view, 27);
        viewsWithIds.put(R.id.thumbnail_view, 28);
        viewsWithIds.put(R.id.introduce_click_view, 29);
    }

    public final ImageView changeLogIcon;
    public final LinearLayout rootLayout;
    public final TextView changeLog;
    public final LinearLayout changeLogLayout;
    public final TextView nameText;
    public final TextView versionText;
    public final ImageView badgeImage;
    public final TextView giftButton;
    public final TextView giftText;
    public final LinearLayout giftLayout;
    public final LinearLayout giftContainer;
    public final FrameLayout introduceClickView;
    public final TextView introduceText;
    public final TextView commentText;
    public final RecyclerView thumbnailList;
    public final LinearLayout baseRootLayout;
    private final LinearLayout headerLayout;
    private final ImageView giftIcon;
    private final TextView giftDescText;
    private final ImageView commentIcon;
    private final TextView authorText;
    private final TextView ratingText;
    private final Space spacer;
    private final ImageView likeIcon;
    private final TextView remarkText;
    private final InteractivePeopleView peopleView;
    private final ImageView peopleIcon;
    private final LinearLayout peopleLayout;
    private final TextView giftSubText;
    public final ItemAppViewDownloadBinding downloadBinding;
    /**
     * Starts with every bit set until invalidateAll narrows it; bits 0x1 to 0x2000 record which
     * inputs changed, while the higher bits set inside executeBindings only record which branch
     * each value took during that pass.
     */
    private long dirtyFlags = -1;
    private AppViewViewModel viewModel;

    public AppViewBaseInfoBinding(DataBindingComponent bindingComponent, View view) {
        // Two observable slots: 0 is the included download binding and 1 is the view model,
        // matching the cases in onFieldChange.
        super(bindingComponent, view, 2);
        final Object[] bindings = mapBindings(bindingComponent, view, 30, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[16];
        // Clearing the tag that mapBindings used to find each bound view leaves the view's tag
        // free once binding is set up.
        this.rootLayout.setTag(null);
        this.downloadBinding = (ItemAppViewDownloadBinding) bindings[26];
        // Registers the included binding as a child so it follows this binding's lifecycle and
        // rebinds with it.
        setContainedBinding(this.downloadBinding);
        this.changeLogIcon = (ImageView) bindings[3];
        this.changeLogIcon.setTag(null);
        this.changeLog = (TextView) bindings[21];
        this.changeLog.setTag(null);
        this.changeLogLayout = (LinearLayout) bindings[18];
        this.changeLogLayout.setTag(null);
        this.nameText = (TextView) bindings[20];
        this.nameText.setTag(null);
        this.versionText = (TextView) bindings[19];
        this.versionText.setTag(null);
        this.badgeImage = (ImageView) bindings[23];
        this.badgeImage.setTag(null);
        this.giftButton = (TextView) bindings[10];
        this.giftButton.setTag(null);
        this.giftText = (TextView) bindings[14];
        this.giftText.setTag(null);
        this.giftLayout = (LinearLayout) bindings[27];
        this.giftContainer = (LinearLayout) bindings[12];
        this.giftContainer.setTag(null);
        this.introduceClickView = (FrameLayout) bindings[29];
        this.introduceText = (TextView) bindings[24];
        this.introduceText.setTag(null);
        this.headerLayout = (LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.giftIcon = (ImageView) bindings[11];
        this.giftIcon.setTag(null);
        this.giftDescText = (TextView) bindings[13];
        this.giftDescText.setTag(null);
        this.commentIcon = (ImageView) bindings[15];
        this.commentIcon.setTag(null);
        this.authorText = (TextView) bindings[17];
        this.authorText.setTag(null);
        this.ratingText = (TextView) bindings[2];
        this.ratingText.setTag(null);
        this.spacer = (Space) bindings[22];
        this.spacer.setTag(null);
        this.likeIcon = (ImageView) bindings[4];
        this.likeIcon.setTag(null);
        this.remarkText = (TextView) bindings[5];
        this.remarkText.setTag(null);
        this.peopleView = (InteractivePeopleView) bindings[6];
        this.peopleView.setTag(null);
        this.peopleIcon = (ImageView) bindings[7];
        this.peopleIcon.setTag(null);
        this.peopleLayout = (LinearLayout) bindings[8];
        this.peopleLayout.setTag(null);
        this.giftSubText = (TextView) bindings[9];
        this.giftSubText.setTag(null);
        this.commentText = (TextView) bindings[25];
        this.commentText.setTag(null);
        this.thumbnailList = (RecyclerView) bindings[28];
        this.baseRootLayout = (LinearLayout) bindings[1];
        this.baseRootLayout.setTag(null);
        // Tags the root with this binding, then invalidates so the first frame gets every value.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2000 marks every binding of this layout as dirty
            this.dirtyFlags = 0x2000L;
        }
        // The included binding has its own dirty flags, so it must be invalidated separately or
        // its views would keep stale values.
        this.downloadBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work exists if this layout has dirty bits or if the included layout still
            // has unbound changes.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.downloadBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setViewModel(AppViewViewModel viewModel) {
        // Registering in slot 1 makes later property changes from this view model arrive in
        // onFieldChange with localFieldId 1; passing null drops the old registration.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 is part of every mask in executeBindings, so a new view model recomputes all
            // values.
            this.dirtyFlags |= 0x2L;
        }
        // Uses id 167, the same id setVariable accepts, so observers of this binding learn the
        // variable changed.
        notifyPropertyChanged(167);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change to the handler for the registered slot; any other slot is ignored and
        // reports no rebind needed.
        switch (localFieldId) {
            case 0:
                return onChangeDownloadBinding((ItemAppViewDownloadBinding) object, fieldId);
            case 1:
                return onChangeViewModel((AppViewViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDownloadBinding(ItemAppViewDownloadBinding downloadBinding, int fieldId) {
        // Only field id 0 of the included binding marks bit 0x1, which no view-model mask in
        // executeBindings tests.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModel(AppViewViewModel viewModel, int fieldId) {
        // Each property id maps to one dirty bit, and each bit selects one block in
        // executeBindings; for example id 130 sets 0x40, which only the second-gift mask 0x2042
        // tests, so a change there refreshes just the second-gift views.
        switch (fieldId) {
            case 130:
                synchronized (this) {
                    this.dirtyFlags |= 0x40L;
                }
                return true;
            case 66:
                synchronized (this) {
                    this.dirtyFlags |= 0x80L;
                }
                return true;
            case 140:
                synchronized (this) {
                    this.dirtyFlags |= 0x400L;
                }
                return true;
            case 102:
                synchronized (this) {
                    this.dirtyFlags |= 0x4L;
                }
                return true;
            case 77:
                synchronized (this) {
                    this.dirtyFlags |= 0x800L;
                }
                return true;
            case 154:
                synchronized (this) {
                    this.dirtyFlags |= 0x100L;
                }
                return true;
            case 58:
                synchronized (this) {
                    this.dirtyFlags |= 0x20L;
                }
                return true;
            case 132:
                synchronized (this) {
                    this.dirtyFlags |= 0x8L;
                }
                return true;
            case 136:
                synchronized (this) {
                    this.dirtyFlags |= 0x200L;
                }
                return true;
            // Field id 0 means the whole view model changed, so it sets the same 0x2 bit as
            // setViewModel and refreshes everything.
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 0x2L;
                }
                return true;
            case 78:
                synchronized (this) {
                    this.dirtyFlags |= 0x1000L;
                }
                return true;
            case 67:
                synchronized (this) {
                    this.dirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock: changes arriving during binding set fresh bits
            // and trigger another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String giftButtonText = null;
        ServiceApp app = null;
        String versionName = null;
        boolean hasSecondGift = false;
        String secondGiftButtonText = null;
        int remarkVisibility = 0;
        Gift gift = null;
        Integer introMaxLine = null;
        String introduce = null;
        int changeLogLayoutVisibility = 0;
        int secondGiftVisibility = 0;
        boolean hasGift = false;
        int changeLogMaxLines = 0;
        int changeLogIconVisibility = 0;
        Gift secondGift = null;
        int introduceVisibility = 0;
        int baseRootVisibility = 0;
        String changeLogString = null;
        String name = null;
        String remark = null;
        int badgeVisibility = 0;
        int likeIconVisibility = 0;
        int multiVersionVisibility = 0;
        int peopleVisibility = 0;
        int spacerVisibility = 0;

        AppViewViewModel viewModel = this.viewModel;

        // 0x3ffe covers bits 0x2 through 0x2000, every view-model input and the full-invalidation
        // bit, but not 0x1.
        if ((dirtyFlags & 0x3ffeL) != 0) {
            if ((dirtyFlags & 0x2402L) != 0) {
                // A null view model counts as false here and in every later block, so views fall
                // back to their hidden or default states.
                boolean badgeVisible = viewModel != null ? viewModel.isBadgeVisible() : false;
                if ((dirtyFlags & 0x2402L) != 0) {
                    if (badgeVisible) {
                        dirtyFlags |= (0x200000L | 0x8000000000L);
                    } else {
                        dirtyFlags |= (0x100000L | 0x4000000000L);
                    }
                }
                // 0 and 8 are View.VISIBLE and View.GONE; the badge and the spacer are shown
                // exclusively, so exactly one of them takes the space.
                spacerVisibility = badgeVisible ? 8 : 0;
                badgeVisibility = badgeVisible ? 0 : 8;
            }
            if ((dirtyFlags & 0x300aL) != 0) {
                if (viewModel != null) {
                    app = viewModel.getServiceApp();
                    // The app and the introduce line limit are refetched for bit 0x2, 0x8 or
                    // 0x1000.
                    introMaxLine = viewModel.getIntroduceMaxLines();
                }
                // 0x200a leaves out 0x1000, so a change reported with id 78 reaches only the
                // introduce text below and skips version, change log and remark.
                if ((dirtyFlags & 0x200aL) != 0) {
                    if (app != null) {
                        versionName = app.getVersionName();
                        changeLogString = app.getChangeLog();
                        remark = app.getRemark();
                    }
                    boolean hasApp = app != null;
                    if ((dirtyFlags & 0x200aL) != 0) {
                        if (hasApp) {
                            dirtyFlags |= 0x20000000L;
                        } else {
                            dirtyFlags |= 0x10000000L;
                        }
                    }
                    // TextUtils.isEmpty is true for null or "", so a missing app or missing text
                    // hides the matching layout.
                    boolean isChangeLogEmpty = TextUtils.isEmpty(changeLogString);
                    boolean isRemarkEmpty = TextUtils.isEmpty(remark);
                    // The change-log icon depends only on whether an app exists, not on whether
                    // its change log is empty.
                    changeLogIconVisibility = hasApp ? 0 : 8;
                    if ((dirtyFlags & 0x200aL) != 0) {
                        if (isChangeLogEmpty) {
                            dirtyFlags |= 0x800000L;
                        } else {
                            dirtyFlags |= 0x400000L;
                        }
                    }
                    if ((dirtyFlags & 0x200aL) != 0) {
                        if (isRemarkEmpty) {
                            dirtyFlags |= 0x80000L;
                        } else {
                            dirtyFlags |= 0x40000L;
                        }
                    }
                    changeLogLayoutVisibility = isChangeLogEmpty ? 8 : 0;
                    remarkVisibility = isRemarkEmpty ? 8 : 0;
                }
                if (app != null) {
                    // Read outside the 0x200a check because the introduce text must refresh for
                    // bit 0x1000 as well.
                    introduce = app.getIntroduce();
                }
            }
            if ((dirtyFlags & 0x2012L) != 0) {
                boolean peopleVisible = viewModel != null ? viewModel.isPeopleVisible() : false;
                if ((dirtyFlags & 0x2012L) != 0) {
                    if (peopleVisible) {
                        dirtyFlags |= 0x80000000000L;
                    } else {
                        dirtyFlags |= 0x40000000000L;
                    }
                }
                // One flag drives both the people icon and the people layout.
                peopleVisibility = peopleVisible ? 0 : 8;
            }
            if ((dirtyFlags & 0x2006L) != 0) {
                boolean baseRootVisible = viewModel != null ? viewModel.isBaseRootVisible() : false;
                if ((dirtyFlags & 0x2006L) != 0) {
                    if (baseRootVisible) {
                        dirtyFlags |= (0x200000000L | 0x20000000000L);
                    } else {
                        dirtyFlags |= (0x100000000L | 0x10000000000L);
                    }
                }
                // The base root layout and the like icon are shown exclusively: when the base root
                // is visible the like icon is gone.
                baseRootVisibility = baseRootVisible ? 0 : 8;
                likeIconVisibility = baseRootVisible ? 8 : 0;
            }
            if ((dirtyFlags & 0x2022L) != 0) {
                if (viewModel != null) {
                    gift = viewModel.getGift();
                }
                // A missing gift counts as not yet collected.
                boolean isGiftGet = gift != null ? gift.isGet() : false;
                if ((dirtyFlags & 0x2022L) != 0) {
                    if (isGiftGet) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                hasGift = gift != null;
                if ((dirtyFlags & 0x2022L) != 0) {
                    if (hasGift) {
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
                // The button text always chooses between the collected and uncollected strings,
                // even when there is no gift.
                if (isGiftGet) {
                    giftButtonText = this.giftButton.getResources().getString(R.string.str_already_get_gift);
                } else {
                    giftButtonText = this.giftButton.getResources().getString(R.string.str_get_gift);
                }
            }
            if ((dirtyFlags & 0x2202L) != 0) {
                boolean isChangeLogExpanded = viewModel != null ? viewModel.isChangeLogExpanded() : false;
                if ((dirtyFlags & 0x2202L) != 0) {
                    if (isChangeLogExpanded) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                // Collapsed change logs show 4 lines; expanded uses Integer.MAX_VALUE so the line
                // count is effectively unlimited.
                changeLogMaxLines = isChangeLogExpanded ? Integer.MAX_VALUE : 4;
            }
            if ((dirtyFlags & 0x2042L) != 0) {
                if (viewModel != null) {
                    secondGift = viewModel.getSecondGift();
                }
                hasSecondGift = secondGift != null;
                if ((dirtyFlags & 0x2042L) != 0) {
                    if (hasSecondGift) {
                        dirtyFlags |= (0x2000000L | 0x200000000000L);
                    } else {
                        dirtyFlags |= (0x1000000L | 0x100000000000L);
                    }
                }
                // Reads the second gift's collected state to pick its button text, with null
                // treated as not collected.
                boolean isSecondGiftGet = secondGift != null ? secondGift.isGet() : false;
                if ((dirtyFlags & 0x2042L) != 0) {
                    if (isSecondGiftGet) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                // The container and icon of the second gift are hidden whenever the view model has
                // no second gift.
                secondGiftVisibility = hasSecondGift ? 0 : 8;
                if (isSecondGiftGet) {
                    secondGiftButtonText = this.giftText.getResources().getString(R.string.str_already_get_gift);
                } else {
                    secondGiftButtonText = this.giftText.getResources().getString(R.string.str_get_gift);
                }
            }
            if ((dirtyFlags & 0x2102L) != 0) {
                if (viewModel != null) {
                    name = viewModel.getName();
                }
            }
            if ((dirtyFlags & 0x2082L) != 0) {
                // Shown only for more than one version: a count of 1 gives GONE, 2 gives VISIBLE,
                // and a null view model counts as 0.
                boolean hasMultiVersion = (viewModel != null ? viewModel.getVersionCount() : 0) > 1;
                if ((dirtyFlags & 0x2082L) != 0) {
                    if (hasMultiVersion) {
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
                multiVersionVisibility = hasMultiVersion ? 0 : 8;
            }
            if ((dirtyFlags & 0x2802L) != 0) {
                // Visibility tests the view model's own introduce text, while the text shown comes
                // from the app, so the two are refreshed by different bits.
                boolean isIntroduceEmpty = TextUtils.isEmpty(viewModel != null ? viewModel.getIntroduce() : null);
                if ((dirtyFlags & 0x2802L) != 0) {
                    if (isIntroduceEmpty) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
                introduceVisibility = isIntroduceEmpty ? 8 : 0;
            }
        }

        // The title is read only when the branch bit set above shows the gift exists, so these
        // lines are null-safe even outside the dirty blocks.
        String secondGiftTitle = (dirtyFlags & 0x200000000000L) != 0 && secondGift != null ? secondGift.getTitle() : null;
        String giftTitle = (dirtyFlags & 0x800000000L) != 0 && gift != null ? gift.getTitle() : null;
        // Null unless the gift block ran this pass; the matching setter below is gated by the same
        // mask, so a null here never overwrites a title.
        String giftSubTitle = (dirtyFlags & 0x2022L) != 0 ? (hasGift ? giftTitle : null) : null;
        String secondGiftDesc = (dirtyFlags & 0x2042L) != 0 ? (hasSecondGift ? secondGiftTitle : null) : null;

        // The same multi-version visibility is applied to both the root layout and the comment
        // icon.
        if ((dirtyFlags & 0x2082L) != 0) {
            this.rootLayout.setVisibility(multiVersionVisibility);
            this.commentIcon.setVisibility(multiVersionVisibility);
        }
        // Passes the view model on only when it was replaced or fully invalidated.
        if ((dirtyFlags & 0x2002L) != 0) {
            this.downloadBinding.setViewModel(viewModel);
        }
        // Bit 0x2000 is set only by invalidateAll, so these fixed colors and the people title are
        // applied once per full invalidation, not on each property change.
        if ((dirtyFlags & 0x2000L) != 0) {
            ColorBindingAdapter.setTextColor(this.changeLogIcon, "colorAccent");
            ColorBindingAdapter.setTextColor(this.giftButton, "colorAccent");
            ColorBindingAdapter.setTextColor(this.giftText, "colorAccent");
            ColorBindingAdapter.setTextColor(this.authorText, "colorAccent");
            ColorBindingAdapter.setTextColor(this.ratingText, "colorAccent");
            ViewBindingAdapters.setPeopleTitle(this.peopleView, this.peopleView.getResources().getString(R.string.str_comment_of_theirs));
            ColorBindingAdapter.setTextColor(this.commentText, "colorAccent");
        }
        if ((dirtyFlags & 0x200aL) != 0) {
            this.changeLogIcon.setVisibility(changeLogIconVisibility);
            // Change log and remark go through the HTML adapter with no line limit or image
            // getter; the version text is set as plain text.
            TextBindingAdapter.setHtmlText(this.changeLog, changeLogString, (Integer) null, (String) null, (Boolean) null, (Html.ImageGetter) null);
            this.changeLogLayout.setVisibility(changeLogLayoutVisibility);
            TextViewBindingAdapter.setText(this.versionText, versionName);
            this.remarkText.setVisibility(remarkVisibility);
            TextBindingAdapter.setHtmlText(this.remarkText, remark, (Integer) null, (String) null, (Boolean) null, (Html.ImageGetter) null);
        }
        if ((dirtyFlags & 0x2202L) != 0) {
            this.changeLog.setMaxLines(changeLogMaxLines);
        }
        if ((dirtyFlags & 0x2102L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, name);
        }
        if ((dirtyFlags & 0x2402L) != 0) {
            this.badgeImage.setVisibility(badgeVisibility);
            this.spacer.setVisibility(spacerVisibility);
        }
        if ((dirtyFlags & 0x2022L) != 0) {
            TextViewBindingAdapter.setText(this.giftButton, giftButtonText);
            TextViewBindingAdapter.setText(this.giftSubText, giftSubTitle);
        }
        if ((dirtyFlags & 0x2042L) != 0) {
            TextViewBindingAdapter.setText(this.giftText, secondGiftButtonText);
            this.giftContainer.setVisibility(secondGiftVisibility);
            this.giftIcon.setVisibility(secondGiftVisibility);
            TextViewBindingAdapter.setText(this.giftDescText, secondGiftDesc);
        }
        if ((dirtyFlags & 0x2802L) != 0) {
            this.introduceText.setVisibility(introduceVisibility);
        }
        // The introduce text gets the view model's line limit; the mask also includes 0x1000 so a
        // new limit reapplies without other changes.
        if ((dirtyFlags & 0x300aL) != 0) {
            TextBindingAdapter.setHtmlText(this.introduceText, introduce, introMaxLine, (String) null, (Boolean) null, (Html.ImageGetter) null);
        }
        if ((dirtyFlags & 0x2006L) != 0) {
            this.likeIcon.setVisibility(likeIconVisibility);
            this.baseRootLayout.setVisibility(baseRootVisibility);
        }
        if ((dirtyFlags & 0x2012L) != 0) {
            this.peopleIcon.setVisibility(peopleVisibility);
            this.peopleLayout.setVisibility(peopleVisibility);
        }
        // The included download layout binds after this layout has passed it the view model.
        executeBindingsOn(this.downloadBinding);
    }

    public static AppViewBaseInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag identifies the layout the view was inflated from; a view from any other
        // layout throws rather than binding to slots that do not match.
        if (!"layout/item_app_view_base_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AppViewBaseInfoBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 167 is a variable of this layout; other ids return false so the caller knows
        // nothing was set.
        switch (variableId) {
            case 167:
                setViewModel((AppViewViewModel) variable);
                return true;
        }
        return false;
    }
}
