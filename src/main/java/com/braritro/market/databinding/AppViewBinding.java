/*
 * Binds the app detail screen to an AppViewViewModel and to an included download row.
 * setViewModel, or a property change reported by the view model, sets bits in mDirtyFlags. The
 * base class then runs executeBindings, which snapshots and clears those bits, reads only the view
 * model values whose bits are set, and writes them to the matching views. Bit 0x800, set by
 * invalidateAll, forces every view update plus a one-time setup of theme colours and the
 * background image. The included download binding is invalidated, checked and executed together
 * with this one, and it receives the same view model.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.app.ImageCallback;
import com.braritro.market.app.ImageLoadListener;
import com.braritro.market.app.ItemPresenter;
import com.braritro.market.binding.AppExtensionBarBindingAdapter;
import com.braritro.market.binding.ColorBindingAdapter;
import com.braritro.market.binding.ImageBindingAdapter;
import com.braritro.market.model.ServiceApp;
import com.braritro.market.view.app.AppViewViewModel;
import com.braritro.market.widget.AppExtensionBar;

public class AppViewBinding extends ViewDataBinding
{
    /**
     * The layout has 36 slots. Indexes 0 to 24 are tagged views, 25 is the included download
     * binding, and 26 to 35 are views found by id.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static
    {
        sIncludes = new IncludedLayouts(36);
        // The view in slot 17 contains the item_app_view_download layout, and that layout's
        // binding is stored in slot 25.
        sIncludes.setIncludes(17, new String[]{"item_app_view_download"}, new int[]{25}, new int[]{R.layout.item_app_view_download});
        // These ids place views that no expression writes to into slots 26 to 35, so they can
        // still be exposed as fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cover_view_mask, 26);
        sViewsWithIds.put(R.id.header_view, 27);
        sViewsWithIds.put(R.id.info_view, 28);
        sViewsWithIds.put(R.id.toolbar, 29);
        sViewsWithIds.put(R.id.app_view_recycler, 30);
        sViewsWithIds.put(R.id.comment_box, 31);
        sViewsWithIds.put(R.id.comment_view, 32);
        sViewsWithIds.put(R.id.more_view, 33);
        sViewsWithIds.put(R.id.action_view_container, 34);
        sViewsWithIds.put(R.id.action_fab_text, 35);
    }

    public final TextView actionFabText;
    public final FloatingActionButton actionFab;
    public final FrameLayout actionViewContainer;
    public final AppBarLayout appBar;
    public final FrameLayout appViewRecycler;
    public final ImageView appIcon;
    public final ImageView backgroundImage;
    public final Button followButton;
    public final TextView infoBadge;
    public final ImageView coverImage;
    public final LinearLayout commentBox;
    public final LinearLayout commentView;
    public final LinearLayout headerView;
    public final LinearLayout infoView;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final AppExtensionBar extensionBar;
    public final ItemAppViewDownloadBinding downloadLayout;
    public final CoordinatorLayout coordinatorLayout;
    public final ImageView moreView;
    public final ProgressBar progressBar;
    public final TextView nameView;
    public final Toolbar toolbar;
    public final View coverViewMask;
    public final FrameLayout ratingContainer;
    private final TextView ratingLabel;
    private final TableLayout ratingTable;
    private final TextView descriptionView;
    private final TextView titleView;
    private final TextView scoreView;
    private final FrameLayout downloadCountContainer;
    private final TextView commentCountView;
    private final ImageView shareIcon;
    private final TableLayout versionTable;
    private final TextView versionNameView;
    private final TextView romVersionView;
    private final TextView languageView;

    private AppViewViewModel viewModel;

    /**
     * Each bit stands for one change source. Bit 1 is the download binding and bit 2 is the whole
     * view model. Bits 4 to 1024 are single view model properties, and 2048 is the full rebind.
     * Starting at -1 keeps every bit dirty until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public AppViewBinding(DataBindingComponent bindingComponent, View root)
    {
        // The 2 is the count of observed local fields. Field 0 is the download binding and field 1
        // is the view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds);
        this.actionFabText = (TextView) bindings[35];
        this.actionFab = (FloatingActionButton) bindings[24];
        // Clearing the tag removes the marker the layout placed on each bound view once the view
        // has been mapped into a field.
        this.actionFab.setTag(null);
        this.actionViewContainer = (FrameLayout) bindings[34];
        this.appBar = (AppBarLayout) bindings[1];
        this.appBar.setTag(null);
        this.extensionBar = (AppExtensionBar) bindings[21];
        this.extensionBar.setTag(null);
        this.coverImage = (ImageView) bindings[4];
        this.coverImage.setTag(null);
        this.downloadLayout = (ItemAppViewDownloadBinding) bindings[25];
        // Links the included binding to this one as its container. Its pending work is then run
        // from executeBindings through executeBindingsOn.
        setContainedBinding(this.downloadLayout);
        this.appViewRecycler = (FrameLayout) bindings[30];
        this.appIcon = (ImageView) bindings[15];
        this.appIcon.setTag(null);
        this.ratingContainer = (FrameLayout) bindings[20];
        this.ratingContainer.setTag(null);
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[2];
        this.collapsingToolbar.setTag(null);
        this.commentBox = (LinearLayout) bindings[31];
        this.commentView = (LinearLayout) bindings[32];
        this.backgroundImage = (ImageView) bindings[3];
        this.backgroundImage.setTag(null);
        this.coverViewMask = (View) bindings[26];
        this.infoBadge = (TextView) bindings[19];
        this.infoBadge.setTag(null);
        this.followButton = (Button) bindings[16];
        this.followButton.setTag(null);
        this.headerView = (LinearLayout) bindings[27];
        this.infoView = (LinearLayout) bindings[28];
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.ratingLabel = (TextView) bindings[10];
        this.ratingLabel.setTag(null);
        this.ratingTable = (TableLayout) bindings[11];
        this.ratingTable.setTag(null);
        this.descriptionView = (TextView) bindings[12];
        this.descriptionView.setTag(null);
        this.titleView = (TextView) bindings[13];
        this.titleView.setTag(null);
        this.scoreView = (TextView) bindings[14];
        this.scoreView.setTag(null);
        this.downloadCountContainer = (FrameLayout) bindings[17];
        this.downloadCountContainer.setTag(null);
        this.shareIcon = (ImageView) bindings[22];
        this.shareIcon.setTag(null);
        this.commentCountView = (TextView) bindings[23];
        this.commentCountView.setTag(null);
        this.versionTable = (TableLayout) bindings[6];
        this.versionTable.setTag(null);
        this.versionNameView = (TextView) bindings[7];
        this.versionNameView.setTag(null);
        this.romVersionView = (TextView) bindings[8];
        this.romVersionView.setTag(null);
        this.languageView = (TextView) bindings[9];
        this.languageView.setTag(null);
        this.moreView = (ImageView) bindings[33];
        this.progressBar = (ProgressBar) bindings[18];
        this.progressBar.setTag(null);
        this.nameView = (TextView) bindings[5];
        this.nameView.setTag(null);
        this.toolbar = (Toolbar) bindings[29];
        // Attaches this binding to the root view, so the binding can be looked up from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    public static AppViewBinding bind(View view, DataBindingComponent bindingComponent)
    {
        // Only a view tagged with app_view's layout name is accepted; any other tag, including
        // none, throws.
        if ("layout/app_view_0".equals(view.getTag()))
            return new AppViewBinding(bindingComponent, view);
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Replaces any finer bits with the single full-rebind bit. 0x800 is part of every mask
            // tested in executeBindings, so nothing is lost.
            this.mDirtyFlags = 2048L;
        }
        // The included binding keeps its own dirty flags, so it has to be invalidated separately.
        this.downloadLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (this.mDirtyFlags != 0L)
                return true;
        }
        // Pending work in the included binding also counts. It is checked after the lock on this
        // binding has been released.
        if (this.downloadLayout.hasPendingBindings())
            return true;
        return false;
    }

    public void setViewModel(AppViewViewModel viewModel)
    {
        // Starts observing the new view model as local field 1 and drops observation of any
        // previous one, so the new view model's property changes arrive in onFieldChange.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this)
        {
            // Every view mask in executeBindings except the pure 0x800 one includes bit 2, so a
            // new view model refreshes all view model derived values.
            this.mDirtyFlags |= 2;
        }
        // 167 is the same id that setVariable uses to accept the view model.
        notifyPropertyChanged(167);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        boolean rebindMark = false;
        // A true return asks the base class to schedule a rebind; unknown local fields return
        // false and cause none.
        switch (localFieldId)
        {
            case 0:
                return onChangeDownloadLayout((ItemAppViewDownloadBinding) object, fieldId);

            case 1:
                return onChangeViewModel((AppViewViewModel) object, fieldId);
        }
        return rebindMark;
    }

    private boolean onChangeDownloadLayout(ItemAppViewDownloadBinding downloadLayout, int fieldId)
    {
        switch (fieldId)
        {
            // Field id 0 means every property of the source changed.
            case 0:
                synchronized (this)
                {
                    this.mDirtyFlags |= 1;
                    return true;
                }

            default:
                return false;
        }
    }

    private boolean onChangeViewModel(AppViewViewModel viewModel, int fieldId)
    {
        // Each property id sets one bit, and that bit selects which views are refreshed. 94
        // refreshes the cover image, 26 the name, 132 the service app fields and the badge, and 85
        // the language text. 60 refreshes the description, 32 the title, 128 the score, 59 the
        // follow button, and 92 the progress bar and the badge. For example, id 94 sets 4, and 4
        // is tested by mask 0x806 to reload the cover. Field id 0 sets bit 2, the same bit that
        // setViewModel sets.
        switch (fieldId)
        {
            case 0:
                synchronized (this)
                {
                    this.mDirtyFlags |= 2;
                    return true;
                }

            case 26:
                synchronized (this)
                {
                    this.mDirtyFlags |= 8;
                    return true;
                }

            case 32:
                synchronized (this)
                {
                    this.mDirtyFlags |= 128;
                    return true;
                }

            case 59:
                synchronized (this)
                {
                    this.mDirtyFlags |= 512;
                    return true;
                }

            case 60:
                synchronized (this)
                {
                    this.mDirtyFlags |= 64;
                    return true;
                }

            case 85:
                synchronized (this)
                {
                    this.mDirtyFlags |= 32;
                    return true;
                }

            case 92:
                synchronized (this)
                {
                    this.mDirtyFlags |= 1024;
                    return true;
                }

            case 94:
                synchronized (this)
                {
                    this.mDirtyFlags |= 4;
                    return true;
                }

            case 128:
                synchronized (this)
                {
                    this.mDirtyFlags |= 256;
                    return true;
                }

            case 132:
                synchronized (this)
                {
                    this.mDirtyFlags |= 16;
                    return true;
                }

            default:
                return false;
        }
    }

    @Override
    protected void executeBindings()
    {
        // The flags are snapshotted and cleared under the lock. A change that arrives during this
        // pass therefore sets fresh bits and triggers another rebind instead of being cleared
        // unseen.
        long dirtyFlags;
        synchronized (this)
        {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String scoreText = null;
        boolean notLoading = false;
        String nameText = null;
        String languageText = null;
        String titleText = null;
        AppViewViewModel viewModel = this.viewModel;
        int detailVisibility;
        int progressVisibility;
        String displayVersionName;
        String descriptionText;
        int giftVisibility;
        int appVisibility;
        String apkRomVersion;
        String commentCount;
        int languageVisibility;
        String coverUrl;
        String followText;
        ServiceApp app;
        // Bit 0x800 is set by invalidateAll and is part of every mask, so it forces a full rebind
        if ((dirtyFlags & 0xffeL) != 0L)
        {
            // The cover URL is read when its property bit 4, a new view model (2) or a full rebind
            // is set. A null view model leaves it null, and null is what loadImage then receives.
            if ((dirtyFlags & 0x806L) != 0L && viewModel != null)
                coverUrl = viewModel.getCoverUrl();
            else
                coverUrl = null;
            // The ServiceApp values are gathered in one block because a single property change
            // (bit 16) can alter all of them at once.
            if ((dirtyFlags & 0x812L) != 0L)
            {
                if (viewModel != null)
                    app = viewModel.getServiceApp();
                else
                    app = null;
                boolean hasApp = app != null;
                if ((dirtyFlags & 0x812L) != 0L)
                {
                    // Of the high bits set in this method to record which branch was taken, only
                    // 0x2000000 is read again later.
                    if (hasApp)
                        dirtyFlags = dirtyFlags | 0x20000L | 0x800000L;
                    else
                        dirtyFlags = dirtyFlags | 0x10000L | 0x400000L;
                }
                String language;
                int giftCount;
                if (app != null)
                {
                    language = app.getLanguage();
                    commentCount = app.getCommentCount();
                    apkRomVersion = app.getApkRomVersion();
                    displayVersionName = app.getDisplayVersionName();
                    giftCount = app.getGiftCount();
                }
                else
                {
                    displayVersionName = null;
                    commentCount = null;
                    language = null;
                    giftCount = 0;
                    apkRomVersion = null;
                }
                // Without an app, the icon, rating container and download count collapse (GONE),
                // while the rating and version tables keep their space (INVISIBLE).
                appVisibility = hasApp ? View.VISIBLE : View.GONE;
                detailVisibility = hasApp ? View.VISIBLE : View.INVISIBLE;
                // A null or empty language hides the language view, and a gift count of 0 or less
                // hides the rating label.
                boolean languageEmpty = TextUtils.isEmpty(language);
                boolean hasGift = giftCount > 0;
                if ((dirtyFlags & 0x812L) != 0L)
                {
                    if (languageEmpty)
                        dirtyFlags |= 0x2000L;
                    else
                        dirtyFlags |= 0x1000L;
                }
                if ((dirtyFlags & 0x812L) != 0L)
                {
                    if (hasGift)
                        dirtyFlags |= 0x80000L;
                    else
                        dirtyFlags |= 0x40000L;
                }
                languageVisibility = languageEmpty ? View.GONE : View.VISIBLE;
                giftVisibility = hasGift ? View.VISIBLE : View.GONE;
            }
            else
            {
                // These defaults never reach a view, because the view updates further down use the
                // same 0x812 mask. The exception is that app may be fetched again below.
                app = null;
                languageVisibility = 0;
                commentCount = null;
                apkRomVersion = null;
                appVisibility = 0;
                giftVisibility = 0;
                displayVersionName = null;
                detailVisibility = 0;
            }
            // The score is passed as the format argument of str_score even when the view model is
            // null. In that case the argument is null.
            if ((dirtyFlags & 0x902L) != 0L)
            {
                String score = viewModel != null ? viewModel.getScore() : null;
                scoreText = this.scoreView.getResources().getString(R.string.str_score, score);
            }
            if ((dirtyFlags & 0x80aL) != 0L && viewModel != null)
                nameText = viewModel.getName();
            // The loading state feeds two things: the progress bar, under mask 0xc02, and the info
            // badge, under 0xc12, which adds the app bit 16.
            if ((dirtyFlags & 0xc12L) != 0L)
            {
                boolean loading;
                if (viewModel != null)
                    loading = viewModel.isLoading();
                else
                    loading = false;
                if ((dirtyFlags & 0xc02L) != 0L)
                {
                    if (loading)
                        dirtyFlags |= 0x200000L;
                    else
                        dirtyFlags |= 0x100000L;
                }
                notLoading = !loading;
                if ((dirtyFlags & 0xc12L) != 0L)
                {
                    if (notLoading)
                        dirtyFlags |= 0x2000000L;
                    else
                        dirtyFlags |= 0x1000000L;
                }
                // The progress bar is visible while loading and collapses otherwise.
                if ((dirtyFlags & 0xc02L) != 0L)
                    progressVisibility = loading ? View.VISIBLE : View.GONE;
                else
                    progressVisibility = 0;
            }
            else
            {
                progressVisibility = 0;
            }
            if ((dirtyFlags & 0x822L) != 0L && viewModel != null)
                languageText = viewModel.getLanguageText();
            if ((dirtyFlags & 0x882L) != 0L && viewModel != null)
                titleText = viewModel.getTitle();
            if ((dirtyFlags & 0x842L) != 0L && viewModel != null)
                descriptionText = viewModel.getDescription();
            else
                descriptionText = null;
            // The button text switches between action_already_follow and action_follow. A null
            // view model counts as not followed.
            if ((dirtyFlags & 0xa02L) != 0L)
            {
                boolean followed;
                if (viewModel != null)
                    followed = viewModel.isFollowed();
                else
                    followed = false;
                if ((dirtyFlags & 0xa02L) != 0L)
                {
                    if (followed)
                        dirtyFlags |= 0x8000000L;
                    else
                        dirtyFlags |= 0x4000000L;
                }
                followText = followed ? this.followButton.getResources().getString(R.string.action_already_follow)
                        : this.followButton.getResources().getString(R.string.action_follow);
            }
            else
            {
                followText = null;
            }
        }
        else
        {
            // This branch is reached only when bit 1 alone is set, or no bit at all. These values
            // are never written, because every view update needs a bit from 0xffe.
            detailVisibility = 0;
            progressVisibility = 0;
            displayVersionName = null;
            descriptionText = null;
            giftVisibility = 0;
            titleText = null;
            languageText = null;
            appVisibility = 0;
            apkRomVersion = null;
            commentCount = null;
            nameText = null;
            notLoading = false;
            scoreText = null;
            languageVisibility = 0;
            coverUrl = null;
            app = null;
            followText = null;
        }
        boolean noApp;
        // 0x2000000 is set only when loading has finished. The app is fetched again here because,
        // if only the loading bit 1024 changed, the app block above was skipped and app is still
        // null.
        if ((dirtyFlags & 0x2000000L) != 0L)
        {
            if (viewModel != null)
                app = viewModel.getServiceApp();
            noApp = app == null;
        }
        else
        {
            noApp = false;
        }
        int infoBadgeVisibility;
        if ((dirtyFlags & 0xc12L) != 0L)
        {
            // The badge shows only when loading has finished without an app
            if (!notLoading)
                noApp = false;
            // Example: loading is false and getServiceApp returns null, so the badge is VISIBLE.
            // When an app later arrives, bit 16 reruns this step and hides the badge.
            infoBadgeVisibility = noApp ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0xc12L) != 0L)
                dirtyFlags |= noApp ? 0x8000L : 0x4000L;
        }
        else
        {
            infoBadgeVisibility = 0;
        }
        // These calls run only on a full rebind. The theme colours and the background image call
        // do not depend on the view model, so setting them once is enough.
        if ((dirtyFlags & 0x800L) != 0L)
        {
            ColorBindingAdapter.setThemeColor(this.actionFab, "colorAccent");
            ColorBindingAdapter.setThemeColor(this.appBar, "colorPrimary");
            ColorBindingAdapter.setThemeColor(this.collapsingToolbar, "colorPrimary");
            ImageBindingAdapter.loadImage(this.mBindingComponent, this.backgroundImage, (String) null, (Drawable) null, 0, 0, (Boolean) null, (Boolean) null, (Boolean) null, (Boolean) null, (Boolean) null, (String) null, (ImageLoadListener) null, (ItemPresenter) null, (ImageCallback) null, Boolean.valueOf(true), (Boolean) null, (Boolean) null, (View.OnClickListener) null);
            ColorBindingAdapter.setThemeColor(this.shareIcon, "colorAccent");
            ColorBindingAdapter.setThemeColor(this.commentCountView, "colorAccent");
            ColorBindingAdapter.setThemeColor(this.progressBar, "colorAccent");
        }
        if ((dirtyFlags & 0x812L) != 0L)
        {
            // setServiceApp receives null when there is no app or no view model.
            AppExtensionBarBindingAdapter.setServiceApp(this.extensionBar, app);
            this.appIcon.setVisibility(appVisibility);
            this.ratingContainer.setVisibility(appVisibility);
            this.ratingLabel.setVisibility(giftVisibility);
            this.ratingTable.setVisibility(detailVisibility);
            this.downloadCountContainer.setVisibility(appVisibility);
            TextViewBindingAdapter.setText(this.commentCountView, commentCount);
            this.versionTable.setVisibility(detailVisibility);
            TextViewBindingAdapter.setText(this.versionNameView, displayVersionName);
            TextViewBindingAdapter.setText(this.romVersionView, apkRomVersion);
            this.languageView.setVisibility(languageVisibility);
        }
        if ((dirtyFlags & 0x806L) != 0L)
        {
            // The cover is loaded with ic_image_placeholder_64dp passed alongside a URL that may
            // be null.
            ImageBindingAdapter.loadImage(this.mBindingComponent, this.coverImage, coverUrl, (Drawable) null, 0, R.drawable.ic_image_placeholder_64dp, (Boolean) null, (Boolean) null, (Boolean) null, (Boolean) null, (Boolean) null, (String) null, (ImageLoadListener) null, (ItemPresenter) null, (ImageCallback) null, Boolean.valueOf(true), Boolean.valueOf(true), (Boolean) null, (View.OnClickListener) null);
        }
        // The included binding is given the same view model whenever the view model is replaced
        // (bit 2) or a full rebind runs.
        if ((dirtyFlags & 0x802L) != 0L)
            this.downloadLayout.setViewModel(viewModel);
        if ((dirtyFlags & 0xc12L) != 0L)
            this.infoBadge.setVisibility(infoBadgeVisibility);
        if ((dirtyFlags & 0xa02L) != 0L)
            TextViewBindingAdapter.setText(this.followButton, followText);
        if ((dirtyFlags & 0x842L) != 0L)
            TextViewBindingAdapter.setText(this.descriptionView, descriptionText);
        if ((dirtyFlags & 0x882L) != 0L)
            TextViewBindingAdapter.setText(this.titleView, titleText);
        if ((dirtyFlags & 0x902L) != 0L)
            TextViewBindingAdapter.setText(this.scoreView, scoreText);
        if ((dirtyFlags & 0x822L) != 0L)
            TextViewBindingAdapter.setText(this.languageView, languageText);
        if ((dirtyFlags & 0xc02L) != 0L)
            this.progressBar.setVisibility(progressVisibility);
        if ((dirtyFlags & 0x80aL) != 0L)
            TextViewBindingAdapter.setText(this.nameView, nameText);
        // The included binding's pending updates run last, after it has received the view model
        // above.
        executeBindingsOn(this.downloadLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only id 167 is accepted. Other ids return false, so the caller knows the variable
            // does not belong to this layout.
            case 167:
                setViewModel((AppViewViewModel) variable);
                return true;
        }
        return false;
    }
}
