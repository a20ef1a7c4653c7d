/*
 * Binds an album base-info block to an AlbumInfoHandler and an AlbumViewModel, both observed for
 * property changes. Setters and change callbacks set bits in dirtyFlags and request a rebind.
 * executeBindings takes and clears the bits and reads only the view-model values whose bits are
 * set. It applies them to the action view, the title visibility, the introduce container
 * visibility, the subtitle text and the click handler of the user action container. Theme colours
 * are applied only on a full rebind from invalidateAll.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.handler.AlbumInfoHandler;
import com.braritro.market.model.Album;
import com.braritro.market.binding.ClickBindingAdapter;
import com.braritro.market.binding.ColorBindingAdapter;
import com.braritro.market.view.album.AlbumViewModel;
import com.braritro.market.widget.AlbumActionView;

public class AlbumItemBaseInfoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Three views located by id in slots 6 to 8; slots 0 to 5 are the views whose tag the
        // constructor resets to null.
        sViewsWithIds.put(R.id.action_view, 6);
        sViewsWithIds.put(R.id.introduce_shadow_view, 7);
        sViewsWithIds.put(R.id.user_action_view, 8);
    }

    public final AlbumActionView actionView;
    public final TextView titleText;
    private final FrameLayout rootFrame;
    private AlbumViewModel albumViewModel;
    /**
     * Pending-change bits: 1 for the handler, 2 for the view model, 4, 8, 16 and 32 for view-model
     * properties 18, 96, 5 and 17, and 64 for a full rebind. It starts with every bit set until
     * the constructor's invalidateAll leaves 64.
     */
    private long dirtyFlags = -1L;
    private AlbumInfoHandler infoHandler;

    public final LinearLayout containerLayout;

    public final TextView introduceShadowView;

    public final FrameLayout introduceContainer;

    public final TextView subtitleText;

    public final LinearLayout userActionContainer;

    public final LinearLayout userActionView;

    public AlbumItemBaseInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed objects: the handler at local field id 0 and the view model at local field
        // id 1.
        super(bindingComponent, root, 2);
        // Fills a 9-slot array; the slot indices used below must match this layout and
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes,
                sViewsWithIds);
        this.containerLayout = (LinearLayout) bindings[6];
        this.actionView = (AlbumActionView) bindings[4];
        this.actionView.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.userActionContainer = (LinearLayout) bindings[1];
        this.userActionContainer.setTag(null);
        this.introduceContainer = (FrameLayout) bindings[5];
        this.introduceContainer.setTag(null);
        this.introduceShadowView = (TextView) bindings[7];
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.userActionView = (LinearLayout) bindings[8];
        setRootTag(root);
        // Marks everything dirty so the first pass applies theme colours and all view-model
        // values.
        invalidateAll();
    }

    public static AlbumItemBaseInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a root whose tag is not this layout's tag string, because the slot indices
        // assume this exact layout.
        if (!"layout/album_item_base_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AlbumItemBaseInfoBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 64 is in every mask tested by executeBindings, so replacing the flags still reruns
            // every block.
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setInfoHandler(AlbumInfoHandler infoHandler) {
        // Registered at local field id 0, so the handler's property changes arrive in
        // onChangeInfoHandler.
        updateRegistration(0, infoHandler);
        this.infoHandler = infoHandler;
        synchronized (this) {
            // Bit 1 appears only in mask 65, so a new handler only re-attaches the click listener
            // and skips every view-model read.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }

    public void setAlbumViewModel(AlbumViewModel albumViewModel) {
        // Registered at local field id 1, which onFieldChange routes to onChangeAlbumViewModel.
        updateRegistration(1, albumViewModel);
        this.albumViewModel = albumViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(167);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeInfoHandler((AlbumInfoHandler) object, fieldId);
            case 1:
                return onChangeAlbumViewModel((AlbumViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeInfoHandler(AlbumInfoHandler infoHandler,
                                        int fieldId) {
        // Only property id 0 of the handler sets bit 1; any other id returns false and causes no
        // rebind.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
        }
        return false;
    }

    // Maps a changed property id of the view model to its dirty flag bit
    private boolean onChangeAlbumViewModel(AlbumViewModel albumViewModel, int fieldId) {
        // Id 0 sets bit 2, the same bit as replacing the view model, so every view-model block
        // re-runs. Ids 18, 96, 5 and 17 set bits 4, 8, 16 and 32.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            case 18:
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            case 96:
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            case 5:
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            case 17:
                synchronized (this) {
                    this.dirtyFlags |= 32;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AlbumInfoHandler infoHandler = this.infoHandler;
        int introduceVisibility = 0;
        int actionViewVisibility = 0;
        String albumActionSubtitle = null;
        Album albumViewModelAlbum = null;
        AlbumViewModel albumViewModel = this.albumViewModel;
        // 126 is every bit except 1, so a handler-only change skips this whole section.
        if ((dirtyFlags & 126) != 0) {
            // 98 = 64 + 32 + 2. Example: property 17 sets bit 32; if isIntroduceVisible() is false
            // or the view model is null, the introduce container gets 8 (View.GONE), otherwise 0.
            if ((dirtyFlags & 98) != 0) {
                boolean albumViewModelShowIntroduceLayout = albumViewModel != null ? albumViewModel.isIntroduceVisible() : false;
                if ((dirtyFlags & 98) != 0) {
                    if (albumViewModelShowIntroduceLayout) {
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }
                introduceVisibility = albumViewModelShowIntroduceLayout ? 0 : 8;
            }
            // 70 = 64 + 4 + 2: property 18 refreshes the subtitle text.
            if ((dirtyFlags & 70) != 0) {
                if (albumViewModel != null) {
                    albumActionSubtitle = albumViewModel.getTitle();
                }
            }
            // 82 = 64 + 16 + 2: property 5 refreshes the album given to the action view; a null
            // view model passes a null album.
            if ((dirtyFlags & 82) != 0) {
                if (albumViewModel != null) {
                    albumViewModelAlbum = albumViewModel.getAlbum();
                }
            }
            // 74 = 64 + 8 + 2: property 96 decides whether titleText is visible (0) or gone (8).
            if ((dirtyFlags & 74) != 0) {
                boolean albumViewModelShowActionWrapper = false;
                if (albumViewModel != null) {
                    albumViewModelShowActionWrapper = albumViewModel.isLabelVisible();
                }
                if ((dirtyFlags & 74) != 0) {
                    if (albumViewModelShowActionWrapper) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }
                actionViewVisibility = albumViewModelShowActionWrapper ? 0 : 8;
            }
        }
        if ((dirtyFlags & 82) != 0) {
            ClickBindingAdapter.setAlbum(this.actionView, albumViewModelAlbum);
        }
        if ((dirtyFlags & 64) != 0) {
            // Reached only on a full rebind, since no setter or property change sets bit 64.
            ColorBindingAdapter.setThemeColor(this.titleText, "colorAccent");
            ColorBindingAdapter.setThemeBackground(this.introduceContainer, "colorAccent");
        }
        if ((dirtyFlags & 74) != 0) {
            this.titleText.setVisibility(actionViewVisibility);
        }
        if ((dirtyFlags & 65) != 0) {
            // 65 = 64 + 1: the handler is attached as the click listener of the user action
            // container only on a full rebind or a new handler.
            ClickBindingAdapter.setOnClickListener(this.userActionContainer, infoHandler, (Boolean) null);
        }
        if ((dirtyFlags & 98) != 0) {
            this.introduceContainer.setVisibility(introduceVisibility);
        }
        if ((dirtyFlags & 70) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, albumActionSubtitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids match those each setter passes to notifyPropertyChanged; unknown ids return false
        // and change nothing.
        switch (variableId) {
            case 166:
                setInfoHandler((AlbumInfoHandler) variable);
                return true;
            case 167:
                setAlbumViewModel((AlbumViewModel) variable);
                return true;
        }
        return false;
    }
}
