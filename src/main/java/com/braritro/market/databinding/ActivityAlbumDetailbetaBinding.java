/*
 * Binds the album detail screen's views to an album view model. The constructor captures views by
 * binding slot, and each model property change ORs one bit into a dirty mask. executeBindings
 * later takes and clears that mask, recomputes only the values whose bits are set, and writes them
 * to the views. invalidateAll sets the 0x200 bit, which every refresh test includes, so the first
 * pass fills every bound view. With no model, the title, avatar and info are null, the follow
 * button shows the not-followed label and stays visible, the progress bar is gone and the bottom
 * bar is invisible.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.app.ItemPresenter;
import com.braritro.market.binding.ColorBindingAdapter;
import com.braritro.market.binding.ImageBindingAdapter;
import com.braritro.market.view.album.AlbumViewModel;
import com.braritro.market.widget.CommentBar;

public class ActivityAlbumDetailbetaBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views found by resource id rather than by binding tag go into slots 8 to 14 of the array
        // that mapBindings fills, and the constructor reads them back at these same indexes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_layout, 8);
        sViewsWithIds.put(R.id.header_image_view, 9);
        sViewsWithIds.put(R.id.cover_view_mask, 10);
        sViewsWithIds.put(R.id.header_view, 11);
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.album_list_content, 13);
        sViewsWithIds.put(R.id.comment_bar, 14);
    }

    public final FrameLayout albumListContainer;
    public final AppBarLayout appBarLayout;
    public final Button followButton;
    public final CommentBar commentBar;
    public final View coverMask;
    public final CoordinatorLayout coordinatorLayout;
    public final ImageView headerImageView;
    public final LinearLayout headerView;
    public final ProgressBar progressBar;
    public final Toolbar toolbar;
    public final CollapsingToolbarLayout toolbarLayout;
    public final ImageView avatarView;
    public final LinearLayout bottomBar;
    public final TextView infoView;
    public final TextView titleView;
    private ItemPresenter presenter;
    private AlbumViewModel albumViewModel;
    /**
     * Starts with every bit set, and invalidateAll then narrows it to 0x200. Bits 0x1 to 0x100
     * mark model properties and 0x200 marks a full refresh. Higher bits are only ever ORed into
     * executeBindings' local copy.
     */
    private long dirtyFlags = -1;

    public ActivityAlbumDetailbetaBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 passed up is the count of observed local fields. Field 0 is the album model, which
        // onFieldChange routes to onAlbumChanged.
        super(bindingComponent, root, 1);
        // 15 is the total number of slots: 0 to 7 are tagged views in the layout and 8 to 14 come
        // from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, includes, sViewsWithIds);
        this.titleView = (TextView) bindings[5];
        // Each tagged view has its lookup tag cleared once captured, while views found by id keep
        // their tags.
        this.titleView.setTag(null);
        this.albumListContainer = (FrameLayout) bindings[13];
        this.appBarLayout = (AppBarLayout) bindings[1];
        this.appBarLayout.setTag(null);
        this.commentBar = (CommentBar) bindings[14];
        this.coverMask = (View) bindings[10];
        this.headerImageView = (ImageView) bindings[9];
        this.headerView = (LinearLayout) bindings[11];
        this.progressBar = (ProgressBar) bindings[7];
        this.progressBar.setTag(null);
        this.toolbar = (Toolbar) bindings[12];
        this.toolbarLayout = (CollapsingToolbarLayout) bindings[8];
        this.followButton = (Button) bindings[6];
        this.followButton.setTag(null);
        this.avatarView = (ImageView) bindings[3];
        this.avatarView.setTag(null);
        this.infoView = (TextView) bindings[4];
        this.infoView.setTag(null);
        this.bottomBar = (LinearLayout) bindings[2];
        this.bottomBar.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        // Stores this binding on the root so a later lookup from that view returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x200 alone is enough. Every refresh mask below
            // contains it, for example 0x221 for the title and 0x301 for the progress bar.
            dirtyFlags = 0x200L;
        }
        // Schedules an executeBindings pass instead of running it immediately.
        requestRebind();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that the writers use, so a bit set from another thread is
            // seen here.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the album model registration, is observed. Any other id reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onAlbumChanged((AlbumViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onAlbumChanged(AlbumViewModel albumViewModel, int fieldId) {
        // Maps each property id the model reports to its own dirty bit. Id 0 means the whole model
        // changed, and its bit 0x1 is in every model-driven mask below, so all model-driven views
        // refresh. Returning true tells the base class that a rebind is needed, and an unknown id
        // returns false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 5: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 10: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
            case 19: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
            case 20: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
            case 81: {
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
            case 99: {
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
            case 156: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the mask under the lock. A change that arrives during the pass then
        // sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int bottomBarVisibility = 0;
        ItemPresenter presenter = this.presenter;
        int progressBarVisibility = 0;
        int followButtonVisibility = 0;
        AlbumViewModel albumViewModel = this.albumViewModel;
        String infoText;
        String followText;
        String titleText;
        String avatarUrl;
        // 0x3ff covers every model bit plus 0x200. When none is set, all values stay null, and
        // each write below tests a subset of these bits, so no view is touched.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // For example, the property mapped to 0x20 gives 0x20 & 0x221 != 0, so the title is
            // read and rewritten. Since 0x20 & 0x20b == 0, the avatar is left alone.
            if ((dirtyFlags & 0x221L) != 0 && albumViewModel != null) {
                titleText = albumViewModel.getTitle();
            } else {
                titleText = null;
            }
            if ((dirtyFlags & 0x20bL) != 0 && albumViewModel != null) {
                avatarUrl = albumViewModel.getAvatarUrl();
            } else {
                avatarUrl = null;
            }
            if ((dirtyFlags & 0x241L) != 0) {
                // The label depends only on isFollowed. A null model counts as not followed, so
                // the button gets the follow string rather than null text.
                boolean followed = albumViewModel != null && albumViewModel.isFollowed();
                if ((dirtyFlags & 0x241L) != 0) {
                    if (followed) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                followText = followed ? followButton.getResources().getString(R.string.str_user_followed)
                        : followButton.getResources().getString(R.string.str_album_user_follow);
            } else {
                followText = null;
            }
            if ((dirtyFlags & 0x281L) != 0) {
                boolean followHidden = albumViewModel != null && albumViewModel.isFollowButtonHidden();
                if ((dirtyFlags & 0x281L) != 0) {
                    if (followHidden) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                // Hiding uses GONE, so the button gives up its layout space.
                followButtonVisibility = followHidden ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x301L) != 0) {
                boolean loading = albumViewModel != null && albumViewModel.isLoading();
                if ((dirtyFlags & 0x301L) != 0) {
                    if (loading) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                progressBarVisibility = loading ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x205L) != 0) {
                // The bottom bar stays INVISIBLE, keeping its space, until the model holds an
                // album.
                boolean hasAlbum = (albumViewModel != null ? albumViewModel.getAlbum() : null) != null;
                if ((dirtyFlags & 0x205L) != 0) {
                    if (hasAlbum) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                bottomBarVisibility = hasAlbum ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x211L) != 0 && albumViewModel != null) {
                infoText = albumViewModel.getInfo();
            } else {
                infoText = null;
            }
        } else {
            infoText = null;
            followText = null;
            titleText = null;
            avatarUrl = null;
        }

        if ((dirtyFlags & 0x221L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        // Only a full invalidate paints the app bar with the theme's colorPrimary attribute,
        // because no model bit includes 0x200.
        if ((dirtyFlags & 0x200L) != 0) {
            ColorBindingAdapter.setThemeBackground(this.appBarLayout, "colorPrimary");
        }
        if ((dirtyFlags & 0x301L) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            TextViewBindingAdapter.setText(this.followButton, followText);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            this.followButton.setVisibility(followButtonVisibility);
        }
        if ((dirtyFlags & 0x20bL) != 0) {
            // Reloads on bits 0x1, 0x2, 0x8 or 0x200. It passes the presenter and a true flag,
            // with every other loader option left null or 0.
            ImageBindingAdapter.loadImage(this.mBindingComponent, this.avatarView, avatarUrl, null, 0, 0, null, null, null, null, null, null, null, presenter, null, null, true, null, null);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            TextViewBindingAdapter.setText(this.infoView, infoText);
        }
        if ((dirtyFlags & 0x205L) != 0) {
            this.bottomBar.setVisibility(bottomBarVisibility);
        }
    }

    public static ActivityAlbumDetailbetaBinding bind(View view, DataBindingComponent componentTmp) {
        // Only a root carrying this layout's tag can be bound. Any other tag, including null,
        // throws.
        if (!"layout/activity_album_detailbeta_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAlbumDetailbetaBinding(componentTmp, view);
    }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  // Handles no variable id, so neither the presenter nor the model can be set through this generic
  // path.
  return false;
 }
}
