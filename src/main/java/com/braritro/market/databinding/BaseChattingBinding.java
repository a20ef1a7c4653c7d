/*
 * Binds the chat screen layout to a ChatInputState view model and a click listener. It records
 * what changed as bits in mDirtyFlags and applies only those parts on the next bind pass. Setters
 * and change notices from the observed model OR bits in under the object lock and request a
 * rebind. executeBindings then snapshots and clears the bits, sets send button and progress bar
 * visibility from isSending, puts the one listener on the input, emotion and send views, and
 * applies theme colors only on a full invalidation.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.braritro.market.R;
import com.braritro.market.binding.ClickBindingAdapter;
import com.braritro.market.binding.ColorBindingAdapter;
import com.braritro.market.view.base.BaseChatActivity;
import com.braritro.market.widget.emotion.EmotionPanel;

public class BaseChattingBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the array that mapBindings fills; slots 6 to 10 are found by these
     * ids rather than by binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout actionMenuContainer;
    public final AppBarLayout appBar;
    private View.OnClickListener clickHandler;
    public final LinearLayout contentView;
    public final CoordinatorLayout coordinatorLayout;
    public final ImageView emotionButton;
    public final EmotionPanel emotionPanel;
    public final EditText inputEdit;
    // Dirty bits: 1 view model, 2 click handler, 4 view model sending state, 8 invalidate all
    private long mDirtyFlags;
    public final ProgressBar progressBar;
    public final ImageView sendButton;
    public final Toolbar toolbar;
    public final FrameLayout toolbarContentFragment;
    /**
     * Observed through local field 0, so its property changes reach onFieldChange while it is the
     * current model.
     */
    private BaseChatActivity.ChatInputState viewModel;

    public void setViewModel(BaseChatActivity.ChatInputState viewModel) {
        // Registers the new model as observed field 0 before storing it, so later change notices
        // from it route through onChangeViewModel.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Id 167 is the same id setVariable routes to this setter; the views are updated later by
        // the scheduled rebind, not here.
        notifyPropertyChanged(167);
        super.requestRebind();
    }

    public void setClickHandler(View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 6);
        sViewsWithIds.put(R.id.content_view, 7);
        sViewsWithIds.put(R.id.toolbar_content_fragment, 8);
        sViewsWithIds.put(R.id.action_menu_container, 9);
        sViewsWithIds.put(R.id.emotion_panel, 10);
    }

    public BaseChattingBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument, 1, is the count of observed local fields; only the view model in slot
        // 0 uses it.
        super(bindingComponent, root, 1);
        // All bits stay set until invalidateAll below narrows them to the full-rebind bit 8.
        this.mDirtyFlags = -1;
        // Collects 11 views: slots 0 to 5 are views tagged for binding, and slots 6 to 10 are the
        // ids listed in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.actionMenuContainer = (LinearLayout) bindings[9];
        this.appBar = (AppBarLayout) bindings[6];
        this.contentView = (LinearLayout) bindings[7];
        this.inputEdit = (EditText) bindings[3];
        this.inputEdit.setTag(null);
        this.emotionPanel = (EmotionPanel) bindings[10];
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.emotionButton = (ImageView) bindings[2];
        this.emotionButton.setTag(null);
        this.sendButton = (ImageView) bindings[4];
        this.sendButton.setTag(null);
        this.progressBar = (ProgressBar) bindings[5];
        this.progressBar.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        this.toolbar.setTag(null);
        this.toolbarContentFragment = (FrameLayout) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs, because bit 8 alone falls inside both masks 13 and 10 and
            // so already selects every block in executeBindings.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the -1 written at the start of the constructor, means a bind
            // pass is still due.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean viewModel;
        switch (localFieldId) {
            case 0:
                viewModel = onChangeViewModel((BaseChatActivity.ChatInputState) object, fieldId);
                break;
            default:
                viewModel = false;
                break;
        }
        return viewModel;
    }

    private boolean onChangeViewModel(BaseChatActivity.ChatInputState ViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 signals that the whole model changed, so it is handled like a newly set
            // model with bit 1.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            // Id 122 is the only model property this binding reacts to. Bit 4 lies only inside
            // mask 13, so just the visibility block reruns, and returning true reports that a
            // rebind is needed.
            case 122:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the bits under the lock, so a setter that fires while the views update
        // marks a fresh bit for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        View.OnClickListener clickHandler = this.clickHandler;
        BaseChatActivity.ChatInputState viewModel = this.viewModel;
        int viewModelSendButtonAndroidVisibilityViewVISIBLEViewGONE = 0;
        int viewModelProgressBarAndroidVisibilityViewGONEViewVISIBLE = 0;
        // Mask 13 covers bits 1, 4 and 8. For example, after only setClickHandler the bits are 2:
        // 2 & 13 is 0 so visibility is left alone, 2 & 10 is 2 so listeners are reassigned, and 2
        // & 8 is 0 so theme colors are skipped.
        if ((dirtyFlags & 13) != 0) {
            boolean viewModel2;
            if (viewModel != null) {
                viewModel2 = viewModel.isSending();
            } else {
                // A null model counts as not sending, which leaves the send button visible (0) and
                // the progress bar gone (8).
                viewModel2 = false;
            }
            if ((dirtyFlags & 13) != 0) {
                if (viewModel2) {
                    dirtyFlags |= 128;
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 64;
                    dirtyFlags |= 16;
                }
            }
            // While sending, the send button is hidden and the progress bar shown
            viewModelSendButtonAndroidVisibilityViewVISIBLEViewGONE = viewModel2 ? 8 : 0;
            viewModelProgressBarAndroidVisibilityViewGONEViewVISIBLE = !viewModel2 ? 8 : 0;
        }
        // Reached only on a full invalidation, which means the first pass after construction or an
        // explicit invalidateAll.
        if ((dirtyFlags & 8) != 0) {
            ColorBindingAdapter.setThemeColor(this.inputEdit, "colorAccent");
            ColorBindingAdapter.setThemeColor(this.progressBar, "colorAccent");
            ColorBindingAdapter.setThemeColor(this.toolbar, "colorPrimary");
        }
        if ((dirtyFlags & 10) != 0) {
            // Mask 10 covers bits 2 and 8. The same listener goes on all three views, so the
            // handler can only tell them apart by the view it receives.
            ClickBindingAdapter.setOnClickListener(this.inputEdit, clickHandler, (Boolean) null);
            ClickBindingAdapter.setOnClickListener(this.emotionButton, clickHandler, (Boolean) null);
            ClickBindingAdapter.setOnClickListener(this.sendButton, clickHandler, (Boolean) null);
        }
        if ((dirtyFlags & 13) != 0) {
            this.sendButton.setVisibility(viewModelSendButtonAndroidVisibilityViewVISIBLEViewGONE);
            this.progressBar.setVisibility(viewModelProgressBarAndroidVisibilityViewGONEViewVISIBLE);
        }
    }

    public static BaseChattingBinding bind(View view, DataBindingComponent component) {
        // Accepts only a root whose tag names this layout; any other tag, including null, raises a
        // RuntimeException that shows the tag found.
        if ("layout/base_chatting_0".equals(view.getTag())) {
            return new BaseChattingBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false. A value of the wrong type fails the cast with a
        // ClassCastException.
        switch (variableId) {
            case 167:
                setViewModel((BaseChatActivity.ChatInputState) variable);
                return true;
            case 31:
                setClickHandler((View.OnClickListener) variable);
                return true;
        }
        return false;
    }
}
