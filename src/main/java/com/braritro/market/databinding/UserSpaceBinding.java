/*
 * Binds a user profile screen to a UserViewModel, an ItemPresenter and a shared click listener,
 * pushing the model's text, images and visibility states into the views. Setters and property
 * callbacks from the model only set bits in dirtyFlags and request a rebind. executeBindings later
 * takes those bits, calls only the getters whose bits are set and updates only the views those
 * bits gate. The user is the only observed object: setUser registers it under local id 0, so its
 * property changes come back through onFieldChange and onChangeUser. bind checks the root's layout
 * tag before building an instance.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.graphics.drawable.Drawable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.app.ImageCallback;
import com.braritro.market.app.ImageLoadListener;
import com.braritro.market.app.ItemPresenter;
import com.braritro.market.binding.ClickBindingAdapter;
import com.braritro.market.binding.ColorBindingAdapter;
import com.braritro.market.binding.ImageBindingAdapter;
import com.braritro.market.view.user.UserViewModel;
import com.braritro.market.widget.slidr.ScrollStateViewPager;

public class UserSpaceBinding extends android.databinding.ViewDataBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that are exposed as fields but carry
     * no binding expression; the static block below fills it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final AppBarLayout appBarLayout;
    public final ImageView avatarView;
    public final ImageView bgImage;
    public final LinearLayout bgImageContainer;
    public final Button followButton;
    public final TextView locationView;
    public final TextView levelView;
    public final TextView pointView;
    public final TextView signatureView;
    public final TextView statusView;
    public final TextView userNameView;
    public final View infoView;
    public final TextView descView;
    private final View lineView;
    private final LinearLayout actionLayout;
    public final LinearLayout infoLayout;
    public final LinearLayout infoViewContainer;
    public final CoordinatorLayout rootView;
    private final LinearLayout tabContainerLayout;
    private final ImageView genderIcon;
    public final TabLayout tabLayout;
    public final FrameLayout tabContainer;
    public final View coverMask;
    public final ProgressBar progressBar;

    /**
     * Passed to the background image load, so changing it sets bit 0x2 and reloads that image.
     */
    private ItemPresenter handler;
    /**
     * May be null; a null user makes every value derived from it null, false or hidden.
     */
    private UserViewModel user;
    /**
     * Shared by the follow button, the user name view, the signature view and the background image
     * load; changes set bit 0x4.
     */
    private View.OnClickListener clickListener;
    // Bit set of the bindings that still have to be evaluated
    private long dirtyFlags = -1L;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final ScrollStateViewPager viewPager;
    public final Toolbar toolbar;
    static {
        // Slots 20 to 26 are filled by id lookup, while slots below 20 come from binding tags in
        // the layout.
        sViewsWithIds.put(R.id.collapsing_toolbar, 20);
        sViewsWithIds.put(R.id.user_bgimage, 21);
        sViewsWithIds.put(R.id.cover_view_mask, 22);
        sViewsWithIds.put(R.id.info_view_container, 23);
        sViewsWithIds.put(R.id.toolbar, 24);
        sViewsWithIds.put(R.id.tab_container, 25);
        sViewsWithIds.put(R.id.view_pager, 26);
    }

    /**
     * mapBindings walks the layout once into 27 slots, and each slot is cast to its view type.
     * Views found through a binding tag have that tag cleared; views found by id keep theirs. The
     * parent receives 1 as the number of observable slots, matching the single registration id 0
     * used by setUser. The closing invalidateAll schedules the first full bind.
     */
    public UserSpaceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.followButton = (Button) bindings[9];
        this.followButton.setTag(null);
        this.appBarLayout = (AppBarLayout) bindings[1];
        this.appBarLayout.setTag(null);
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[20];
        this.avatarView = (ImageView) bindings[2];
        this.avatarView.setTag(null);
        this.coverMask = (View) bindings[22];
        this.infoView = (View) bindings[15];
        this.infoView.setTag(null);
        this.userNameView = (TextView) bindings[7];
        this.userNameView.setTag(null);
        this.signatureView = (TextView) bindings[6];
        this.signatureView.setTag(null);
        this.infoLayout = (LinearLayout) bindings[3];
        this.infoLayout.setTag(null);
        this.infoViewContainer = (LinearLayout) bindings[23];
        this.progressBar = (ProgressBar) bindings[18];
        this.progressBar.setTag(null);
        this.locationView = (TextView) bindings[11];
        this.locationView.setTag(null);
        this.rootView = (CoordinatorLayout) bindings[0];
        this.rootView.setTag(null);
        this.actionLayout = (LinearLayout) bindings[10];
        this.actionLayout.setTag(null);
        this.lineView = (View) bindings[14];
        this.lineView.setTag(null);
        this.tabContainerLayout = (LinearLayout) bindings[17];
        this.tabContainerLayout.setTag(null);
        this.genderIcon = (ImageView) bindings[8];
        this.genderIcon.setTag(null);
        this.descView = (TextView) bindings[13];
        this.descView.setTag(null);
        this.tabContainer = (FrameLayout) bindings[25];
        this.tabLayout = (TabLayout) bindings[16];
        this.tabLayout.setTag(null);
        this.levelView = (TextView) bindings[19];
        this.levelView.setTag(null);
        this.pointView = (TextView) bindings[5];
        this.pointView.setTag(null);
        this.toolbar = (Toolbar) bindings[24];
        this.bgImage = (ImageView) bindings[4];
        this.bgImage.setTag(null);
        this.bgImageContainer = (LinearLayout) bindings[21];
        this.statusView = (TextView) bindings[12];
        this.statusView.setTag(null);
        this.viewPager = (ScrollStateViewPager) bindings[26];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing: 0x10000 is the full-refresh bit, and every view mask in
            // executeBindings includes it, so the next pass rebinds everything, including the
            // one-time theme colours and avatar load.
            dirtyFlags = 65536;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is pending, including the initial -1 that the constructor
            // replaces.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Property id 152 is the same id that setVariable routes here; bit 0x2 appears only in the
     * background image mask.
     */
    public void setHandler(ItemPresenter Handler) {
        this.handler = Handler;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }
    /**
     * Bit 0x4 reruns the click listener attachment and the background image load, which also
     * receives the listener; property id 31 matches setVariable.
     */
    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public void setUser(UserViewModel User) {
        // Registering under local id 0 moves the listener from any previous user to the new one,
        // so property changes of the current model arrive in onFieldChange with that id. Bit 0x1
        // then forces every user-derived view to rebind.
        updateRegistration(0, User);
        this.user = User;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(167);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only registration made; any other id is ignored and false signals that
        // nothing was marked.
        switch (localFieldId) {
            case 0 :
                return onChangeUser((UserViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUser(UserViewModel User, int fieldId) {
        // Each known property id sets one bit that gates only its own getter and views. For
        // example, id 93 sets 0x800, which appears in the masks for the location text and the
        // action layout. Id 0 sets 0x1 to refresh everything, and unknown ids return false and
        // schedule nothing.
        switch (fieldId) {
            case 0:
                {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
            case 48:
                {
                    synchronized (this) {
                        dirtyFlags |= 0x8000L;
                    }
                    return true;
                }
            case 53:
                {
                    synchronized (this) {
                        dirtyFlags |= 0x80L;
                    }
                    return true;
                }
            case 59:
                {
                    synchronized (this) {
                        dirtyFlags |= 0x200L;
                    }
                    return true;
                }
            case 62:
                {
                    synchronized (this) {
                        dirtyFlags |= 0x40L;
                    }
                    return true;
                }
            case 63:
                {
                    synchronized (this) {
                        dirtyFlags |= 0x100L;
                    }
                    return true;
                }
            // Id 92 sets 0x4000, which only the progress bar visibility reads, through isLoading.
            case 92:
                {
                    synchronized (this) {
                        dirtyFlags |= 0x4000L;
                    }
                    return true;
                }
            case 93:
                {
                    synchronized (this) {
                        dirtyFlags |= 0x800L;
                    }
                    return true;
                }
            case 134:
                {
                    synchronized (this) {
                        dirtyFlags |= 0x400L;
                    }
                    return true;
                }
            // Id 137 sets 0x8, the bit behind isDataLoaded, so it reflows the visibility of the
            // info, tab, action and status views.
            case 137:
                {
                    synchronized (this) {
                        dirtyFlags |= 0x8L;
                    }
                    return true;
                }
            case 141:
                {
                    synchronized (this) {
                        dirtyFlags |= 0x2000L;
                    }
                    return true;
                }
            case 156:
                {
                    synchronized (this) {
                        dirtyFlags |= 0x10L;
                    }
                    return true;
                }
            case 158:
                {
                    synchronized (this) {
                        dirtyFlags |= 0x20L;
                    }
                    return true;
                }
            case 160:
                {
                    synchronized (this) {
                        dirtyFlags |= 0x1000L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setter or property change arriving
        // during this pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int loadedVisibility = 0;
        String followText = null;
        String signature = null;
        String description = null;
        int hasLocation = 0;
        ItemPresenter presenter = this.handler;
        View.OnClickListener clickListener = this.clickListener;
        int followVisibility = 0;
        int infoLayoutVisibility = 0;
        int placeholderVisibility = 0;
        boolean dataLoaded = false;
        Drawable genderDrawable = null;
        String levelText = null;
        UserViewModel user = this.user;
        int loadingVisibility;
        String bgImageUrl;
        String points;
        String userName;
        int levelVisibility;
        String location;
        String status;
        // 0x1ffff covers the user, handler, listener, property and full-refresh bits; when none is
        // set, every derived value takes its default in the else branch.
        if ((dirtyFlags & 0x1ffffL) != 0) {
            // Each getter runs only when the user bit, its own property bit or the full-refresh
            // bit is set. For example, 0x10801 is full refresh plus location bit 0x800 plus user
            // bit 0x1. A null user yields null text.
            if ((dirtyFlags & 0x10801L) != 0 && user != null) {
                location = user.getLocation();
            } else {
                location = null;
            }
            if ((dirtyFlags & 0x10081L) != 0 && user != null) {
                userName = user.getUserName();
            } else {
                userName = null;
            }
            if ((dirtyFlags & 0x10021L) != 0 && user != null) {
                points = user.getPoints();
            } else {
                points = null;
            }
            if ((dirtyFlags & 0x11001L) != 0 && user != null) {
                status = user.getStatus();
            } else {
                status = null;
            }
            // The background URL mask 0x10017 also includes the handler and listener bits, because
            // all three are arguments to the same image load.
            if ((dirtyFlags & 0x10017L) != 0 && user != null) {
                bgImageUrl = user.getBgImageUrl();
            } else {
                bgImageUrl = null;
            }
            // A null user counts as not loading, which makes the progress bar GONE.
            if ((dirtyFlags & 0x14001L) != 0) {
                boolean loading;
                if (user != null) {
                    loading = user.isLoading();
                } else {
                    loading = false;
                }
                if ((dirtyFlags & 0x14001L) != 0) {
                    if (loading) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                loadingVisibility = loading ? View.VISIBLE : View.GONE;
            } else {
                loadingVisibility = 0;
            }
            if ((dirtyFlags & 0x10041L) != 0 && user != null) {
                signature = user.getSignature();
            }
            if ((dirtyFlags & 0x12001L) != 0 && user != null) {
                description = user.getDescription();
            }
            // Without a user, the follow button is hidden.
            if ((dirtyFlags & 0x10401L) != 0) {
                boolean showFollow;
                if (user != null) {
                    showFollow = user.isShowFollow();
                } else {
                    showFollow = false;
                }
                if ((dirtyFlags & 0x10401L) != 0) {
                    if (showFollow) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                followVisibility = showFollow ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x10201L) != 0) {
                boolean followed;
                if (user != null) {
                    followed = user.isFollowed();
                } else {
                    followed = false;
                }
                if ((dirtyFlags & 0x10201L) != 0) {
                    if (followed) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                // True reads str_user_space_state_follow; false, including a null user, reads
                // str_user_space_state_unfollow, both from the button's resources.
                followText = followed ? this.followButton.getResources().getString(R.string.str_user_space_state_follow)
                        : this.followButton.getResources().getString(R.string.str_user_space_state_unfollow);
            }
            // isDataLoaded feeds three groups: info and tab visibility (0x10009), the action
            // layout (adding location bit 0x800) and status visibility (adding status bit 0x1000).
            // The outer mask 0x11809 is their union.
            if ((dirtyFlags & 0x11809L) != 0) {
                if (user != null) {
                    dataLoaded = user.isDataLoaded();
                }
                if ((dirtyFlags & 0x10009L) != 0) {
                    if (dataLoaded) {
                        dirtyFlags = dirtyFlags | 0x40000L | 0x40000000L | 0x400000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x20000L | 0x20000000L | 0x200000000L;
                    }
                }
                // Setting 0x4000000 in the local copy makes the location block further down read
                // the location again.
                if ((dirtyFlags & 0x10809L) != 0) {
                    if (dataLoaded) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                // Likewise, 0x4000000000 gates the status re-read below.
                if ((dirtyFlags & 0x11009L) != 0) {
                    if (dataLoaded) {
                        dirtyFlags |= 0x4000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000L;
                    }
                }
                if ((dirtyFlags & 0x10009L) != 0) {
                    if (dataLoaded) {
                        loadedVisibility = View.VISIBLE;
                    } else {
                        loadedVisibility = View.GONE;
                    }
                    // Before data loads, infoLayout becomes INVISIBLE and keeps its space, while
                    // infoView, lineView, descView and tabLayout become GONE and
                    // tabContainerLayout is shown. After loading, these states swap.
                    if (dataLoaded) {
                        infoLayoutVisibility = View.VISIBLE;
                    } else {
                        infoLayoutVisibility = View.INVISIBLE;
                    }
                    placeholderVisibility = dataLoaded ? View.GONE : View.VISIBLE;
                }
            }
            if ((dirtyFlags & 0x10101L) != 0 && user != null) {
                genderDrawable = user.getGenderDrawable();
            }
            // A null levelText, which a null user also produces, hides levelView; any non-null
            // text shows it.
            if ((dirtyFlags & 0x18001L) != 0) {
                if (user != null) {
                    levelText = user.getLevelText();
                }
                int levelTextIsNull;
                if (levelText == null) {
                    levelTextIsNull = 1;
                } else {
                    levelTextIsNull = 0;
                }
                if ((dirtyFlags & 0x18001L) != 0) {
                    if (levelTextIsNull != 0) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                levelVisibility = levelTextIsNull != 0 ? View.GONE : View.VISIBLE;
            } else {
                levelText = null;
                levelVisibility = 0;
            }
        } else {
            levelText = null;
            genderDrawable = null;
            placeholderVisibility = 0;
            loadingVisibility = 0;
            infoLayoutVisibility = 0;
            description = null;
            signature = null;
            bgImageUrl = null;
            points = null;
            userName = null;
            levelVisibility = 0;
            loadedVisibility = 0;
            dataLoaded = false;
            status = null;
            location = null;
            followVisibility = 0;
            followText = null;
        }
        // Runs only when data is loaded and a location-related bit is set. The location is fetched
        // again because the earlier read may have been skipped: when only bit 0x8 changed,
        // location is still null at this point.
        if ((dirtyFlags & 0x4000000L) != 0) {
            if (user != null) {
                location = user.getLocation();
            }
            // TextUtils.isEmpty is true for null or zero length, and either case leaves
            // hasLocation at 0.
            hasLocation = !TextUtils.isEmpty(location) ? 1 : 0;
        }
        int hasStatus;
        if ((dirtyFlags & 0x4000000000L) != 0) {
            if (user != null) {
                status = user.getStatus();
            }
            hasStatus = !TextUtils.isEmpty(status) ? 1 : 0;
        } else {
            hasStatus = 0;
        }
        int actionLayoutVisibility;
        // actionLayout is visible only when data is loaded and the location is non-empty. For
        // example, loaded with a null location gives GONE, and not loaded gives GONE for any
        // location.
        if ((dirtyFlags & 0x10809L) != 0) {
            if (!dataLoaded) {
                hasLocation = 0;
            }
            actionLayoutVisibility = hasLocation != 0 ? View.VISIBLE : View.GONE;
            dirtyFlags = (dirtyFlags & 0x10809L) != 0 ? hasLocation != 0 ? 0x1000000000L | dirtyFlags : 0x800000000L | dirtyFlags : dirtyFlags;
        } else {
            actionLayoutVisibility = 0;
        }
        int statusVisibility;
        // The same rule applies to statusView: it is visible only when data is loaded and the
        // status is non-empty.
        if ((dirtyFlags & 0x11009L) != 0) {
            if (!dataLoaded) {
                hasStatus = 0;
            }
            statusVisibility = hasStatus != 0 ? View.VISIBLE : View.GONE;
            dirtyFlags = (dirtyFlags & 0x11009L) != 0 ? hasStatus != 0 ? 0x1000000L | dirtyFlags : 0x800000L | dirtyFlags : dirtyFlags;
        } else {
            statusVisibility = 0;
        }

        if ((dirtyFlags & 0x10201L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.followButton, followText);
        }

        if ((dirtyFlags & 0x10401L) != 0) {
            this.followButton.setVisibility(followVisibility);
        }

        // One listener instance serves all three views, rebound only on a listener change or a
        // full refresh.
        if ((dirtyFlags & 0x10004L) != 0) {
            ClickBindingAdapter.setOnClickListener(this.followButton, clickListener, (Boolean) null);
            ClickBindingAdapter.setOnClickListener(this.userNameView, clickListener, (Boolean) null);
            ClickBindingAdapter.setOnClickListener(this.signatureView, clickListener, (Boolean) null);
        }
        // Runs only on a full refresh, because no variable bit feeds these calls: theme colours
        // are looked up by attribute name and the avatar load receives no URL.
        if ((dirtyFlags & 0x10000L) != 0) {
            ColorBindingAdapter.setThemeColor(this.appBarLayout, "colorPrimary");
            ImageBindingAdapter.loadImage(mBindingComponent, this.avatarView, (String) null, (Drawable) null, 0, 0, (Boolean) null, (Boolean) null, (Boolean) null, (Boolean) null, (Boolean) null, (String) null, (ImageLoadListener) null, (ItemPresenter) null, (ImageCallback) null, Boolean.valueOf(true), (Boolean) null, (Boolean) null, (View.OnClickListener) null);
            ColorBindingAdapter.setThemeColor(this.progressBar, "colorAccent");
        }
        // All six views depend on the same dataLoaded result and rebind together.
        if ((dirtyFlags & 0x10009L) != 0) {
            this.infoView.setVisibility(loadedVisibility);
            this.infoLayout.setVisibility(infoLayoutVisibility);
            this.lineView.setVisibility(loadedVisibility);
            this.tabContainerLayout.setVisibility(placeholderVisibility);
            this.descView.setVisibility(loadedVisibility);
            this.tabLayout.setVisibility(loadedVisibility);
        }
        if ((dirtyFlags & 0x10081L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userNameView, userName);
        }
        if ((dirtyFlags & 0x10041L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.signatureView, signature);
        }
        if ((dirtyFlags & 0x14001L) != 0) {
            this.progressBar.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x10801L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.locationView, location);
        }
        if ((dirtyFlags & 0x10809L) != 0) {
            this.actionLayout.setVisibility(actionLayoutVisibility);
        }
        if ((dirtyFlags & 0x10101L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.genderIcon, genderDrawable);
        }
        if ((dirtyFlags & 0x12001L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descView, description);
        }
        if ((dirtyFlags & 0x18001L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.levelView, levelText);
            this.levelView.setVisibility(levelVisibility);
        }
        if ((dirtyFlags & 0x10021L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.pointView, points);
        }
        // The background load receives the URL, a placeholder drawable, the presenter and the
        // click listener, so a change to any of them reloads the image.
        if ((dirtyFlags & 0x10017L) != 0) {
            ImageBindingAdapter.loadImage(mBindingComponent, this.bgImage, bgImageUrl, (Drawable) null, R.drawable.ic_image_placeholder_64dp, 0, (Boolean) null, (Boolean) null, (Boolean) null, (Boolean) null, (Boolean) null, (String) null, (ImageLoadListener) null, presenter, (ImageCallback) null, (Boolean) null, Boolean.valueOf(true), (Boolean) null, clickListener);
        }
        if ((dirtyFlags & 0x11001L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, status);
        }
        // Unlike the status text, the status visibility mask includes bit 0x8, so a dataLoaded
        // change alone re-evaluates it.
        if ((dirtyFlags & 0x11009L) != 0) {
            this.statusView.setVisibility(statusVisibility);
        }
    }
    public static UserSpaceBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root whose tag equals the layout tag string is accepted; any other view,
        // including one with no tag, throws RuntimeException before anything is built.
        if (!"layout/user_space_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UserSpaceBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 152, 31 and 167 route to the typed setters, and a value of the wrong type fails the
        // cast with ClassCastException; unknown ids return false.
        switch (variableId) {
            case 152:
                setHandler((ItemPresenter) variable);
                return true;
            case 31:
                setClickListener((View.OnClickListener) variable);
                return true;
            case 167:
                setUser((UserViewModel) variable);
                return true;
        }
        return false;
    }
}
