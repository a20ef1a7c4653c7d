/*
 * Base screen for chat views: it hosts a toolbar, a content fragment, a text input and an emotion
 * panel that trades places with the soft keyboard, and leaves sendMessage to subclasses. A layout
 * listener on the content view reports keyboard height and hiding to onKeyboardHeightChanged and
 * onKeyboardHidden. Those size the panel and record the keyboard state in ChatInputState, the
 * observable the layout is bound to. Layout clicks go through onClick, which either shows the
 * panel at once, hides the keyboard and lets the panel appear once the keyboard is gone, or swaps
 * the panel back for the keyboard. The emotionPending flag carries that deferred show between
 * onClick, onKeyboardHidden and a delayed fallback.
 */
package com.braritro.market.view.base;

import android.app.Fragment;
import android.databinding.BaseObservable;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.transition.Slide;
import android.transition.TransitionManager;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.braritro.market.AppContext;
import com.braritro.market.R;
import com.braritro.market.databinding.BaseChattingBinding;
import com.braritro.market.event.ToolbarItemEvent;
import com.braritro.market.manager.ActionManager;
import com.braritro.market.util.KeyboardUtils;
import com.braritro.market.util.StatusBarUtils;
import com.braritro.market.util.ThemeUtils;
import com.braritro.market.util.ViewUtils;
import com.braritro.market.view.feed.FeedEditorHelper;
import com.braritro.market.view.base.refresh.Refreshable;
import com.braritro.market.widget.OnLayoutChangeListener;
import com.braritro.market.widget.ToolbarHelper;
import com.braritro.market.widget.emotion.EmotionPanel;

import org.greenrobot.eventbus.Subscribe;

/**
 * The activity is itself the click handler given to the layout binding, so onClick receives the
 * input, emotion, post and mention clicks and tells them apart by view id.
 */
public abstract class BaseChatActivity extends BaseActivity implements View.OnClickListener {
    private ToolbarHelper toolbarHelper;
    private View statusBar;
    private View statusBarOverlay;
    private BaseChattingBinding binding;
    /**
     * Set when the emotion button is pressed while the keyboard is up. It is cleared by whichever
     * shows the panel first: onKeyboardHidden or the 200 ms fallback posted in onClick.
     */
    private boolean emotionPending;
    private ChatInputState chatState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before anything below, since every later step reads its views
        // from it.
        binding = DataBindingUtil.setContentView(this, R.layout.base_chatting);
        toolbarHelper = new ToolbarHelper(binding.toolbar);
        toolbarHelper.setupWithActivity(this);
        toolbarHelper.setTitle(getTitle());
        toolbarHelper.setNavigationIcon(R.drawable.ic_back_white_24dp);
        ThemeUtils.setupToolbar(toolbarHelper);
        setupStatusBar();
        binding.setClickHandler(this);
        // The state object is built before setViewModel so the first binding pass reads it. Its
        // setters reach back into binding, so binding must already be assigned.
        chatState = new ChatInputState();
        binding.setViewModel(chatState);
        binding.emotionPanel.setupWithEditText(binding.inputEdit);
        // This listener turns layout changes of the content view into keyboard events, and those
        // callbacks drive panel sizing and the keyboardShown state.
        binding.contentView.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onKeyboardHeightChanged(int height) {
                BaseChatActivity.this.onKeyboardHeightChanged(height);
            }

            @Override
            public void onKeyboardHidden() {
                BaseChatActivity.this.onKeyboardHidden();
            }
        });
        binding.inputEdit.addTextChangedListener(new FeedEditorHelper.MentionWatcher());
        // A title click scrolls the toolbar content fragment to its top (a list already there
        // refreshes) only if it is Refreshable and visible. Otherwise it returns false.
        ViewUtils.setClickCallback(toolbarHelper.getToolbar(), new ViewUtils.ClickCallback() {
            @Override
            public boolean handleClick(View v) {
                Fragment toolbarFragment = BaseChatActivity.this.getFragmentManager().findFragmentById(R.id.toolbar_content_fragment);
                boolean handled = false;
                if (toolbarFragment instanceof Refreshable && toolbarFragment.isVisible()) {
                    Refreshable refreshable = (Refreshable) toolbarFragment;
                    refreshable.scrollToTop(true);
                    handled = true;
                }

                return handled;
            }
        });
    }

    /**
     * The two status bar views are created only on the first call. Later calls just recolor them
     * and read the transparency preference again.
     */
    protected void setupStatusBar() {
        if (this.statusBar == null) {
            this.statusBar = StatusBarUtils.createStatusBar(getActivity());
            this.statusBarOverlay = StatusBarUtils.createStatusBarOverlay(getActivity());
        }

        AppContext.getAppTheme();
        this.statusBar.setBackgroundColor(ThemeUtils.getStatusBarColor());
        this.statusBarOverlay.setBackgroundColor(285212672);
        boolean transparentStatusBar = AppContext.getPreferenceStore().getBoolean("transparent_status_bar");
        // The overlay is hidden when "transparent_status_bar" is true and shown otherwise.
        this.statusBarOverlay.setVisibility(transparentStatusBar ? View.GONE : View.VISIBLE);
    }

    /**
     * The overlay fades together with the toolbar. This relies on setupStatusBar having run in
     * onCreate, because the overlay is null before then.
     */
    @Override
    protected void setToolbarAlpha(float alpha) {
        super.setToolbarAlpha(alpha);
        this.statusBarOverlay.setAlpha(alpha);
    }

    /**
     * Called by the layout listener with the keyboard's height, which becomes the panel's height
     * so the panel takes the same space as the keyboard it replaces. requestLayout runs only when
     * the height differs, so repeated reports of the same height cost no layout pass.
     */
    public void onKeyboardHeightChanged(int height) {
        EmotionPanel panel = this.binding.emotionPanel;
        if (panel.getLayoutParams().height != height) {
            panel.getLayoutParams().height = height;
            panel.requestLayout();
        }

        // keyboardShown is true while the keyboard is up. The panel is hidden then because both
        // cannot hold the space at once.
        this.chatState.setKeyboardShown(true);
        if (panel.isShown()) {
            panel.setVisibility(View.GONE);
        }

    }

    /**
     * When a deferred show is pending, the panel appears here as soon as the keyboard is gone.
     * Clearing the flag stops the 200 ms fallback in onClick from acting a second time.
     */
    public void onKeyboardHidden() {
        EmotionPanel panel = this.binding.emotionPanel;
        this.chatState.setKeyboardShown(false);
        if (this.emotionPending && !panel.isShown()) {
            this.binding.emotionPanel.setVisibility(View.VISIBLE);
            this.emotionPending = false;
        }

    }

    /**
     * The home (back arrow) item closes the screen; every other item goes to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    protected void applyToolbarTheme() {
        KeyboardUtils.applyStatusBar(getActivity());
    }

    @Subscribe
    public void onToolbarItemEvent(ToolbarItemEvent event) {
        // This matches when this screen is the event's target class or one of its subclasses. For
        // example, a target of BaseChatActivity matches every subclass.
        if (event.targetClass.isAssignableFrom(this.getClass())) {
            ThemeUtils.setupToolbar(this.toolbarHelper);
        }

    }

    @Override
    public void onClick(View v) {
        boolean show = false;

        switch (v.getId()) {
            case R.id.edit_text:
                // This branch acts only when the panel is open and the keyboard is down; in any
                // other state the click does nothing here.
                if (!this.chatState.isKeyboardShown() && this.binding.emotionPanel.isShown()) {
                    // Pin the content height while the panel gives way to the keyboard
                    final LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) this.binding.toolbarContentFragment.getLayoutParams();
                    lp.weight = 0.0F;
                    lp.height = this.binding.toolbarContentFragment.getMeasuredHeight();
                    this.binding.toolbarContentFragment.requestLayout();
                    this.binding.emotionPanel.setVisibility(View.GONE);
                    // After 200 ms the content returns to weight 1 and height 0, so it again fills
                    // whatever space is left. Until then it keeps the height measured before the
                    // panel closed.
                    AppContext.getMainHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) BaseChatActivity.this.binding.toolbarContentFragment.getLayoutParams();
                            lp.weight = 1.0F;
                            lp.height = 0;
                            BaseChatActivity.this.binding.toolbarContentFragment.requestLayout();
                        }
                    }, 200L);
                }
                break;
            case R.id.menu_emotion:
                // With the keyboard up, the keyboard is hidden and the panel is only marked
                // pending instead of shown at once, so panel and keyboard are never on screen
                // together.
                if (this.chatState.isKeyboardShown()) {
                    KeyboardUtils.hideKeyboard(this.binding.inputEdit);
                    this.emotionPending = true;
                    // Fallback for when no keyboard-hidden callback arrives within 200 ms. The
                    // pending check makes the panel appear only once, whichever path runs first.
                    AppContext.getMainHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (BaseChatActivity.this.emotionPending && !BaseChatActivity.this.binding.emotionPanel.isShown()) {
                                BaseChatActivity.this.binding.emotionPanel.setVisibility(View.VISIBLE);
                                BaseChatActivity.this.emotionPending = false;
                            }

                        }
                    }, 200L);
                } else if (this.binding.emotionPanel.isShown()) {
                    // Panel open and keyboard down: swap back to the keyboard, pinning the content
                    // height as in the input-tap case and releasing it after 200 ms.
                    final LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) this.binding.toolbarContentFragment.getLayoutParams();
                    lp.weight = 0.0F;
                    lp.height = this.binding.toolbarContentFragment.getMeasuredHeight();
                    this.binding.toolbarContentFragment.requestLayout();
                    this.binding.emotionPanel.setVisibility(View.GONE);
                    KeyboardUtils.showKeyboard(this.binding.inputEdit);
                    AppContext.getMainHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) BaseChatActivity.this.binding.toolbarContentFragment.getLayoutParams();
                            lp.weight = 1.0F;
                            lp.height = 0;
                            BaseChatActivity.this.binding.toolbarContentFragment.requestLayout();
                        }
                    }, 200L);
                } else {
                    // This branch is reached only when the panel is hidden, so show is always true
                    // here and setEmotionPanelShown slides the panel in.
                    if (!this.binding.emotionPanel.isShown()) {
                        show = true;
                    }

                    this.setEmotionPanelShown(show);
                }
                break;
            case R.id.menu_post:
                // The raw input text is handed to the subclass; nothing here clears the field.
                this.sendMessage(this.binding.inputEdit.getText().toString());
                break;
            case R.id.menu_at_item:
                ActionManager.startAtUserPicker(this, 8655);
        }

    }

    public abstract void sendMessage(String message);

    @Override
    public void onBackPressed() {
        // Back first closes an open emotion panel. Only when the panel was already hidden does
        // setEmotionPanelShown return false and let the screen handle back normally.
        if (!this.setEmotionPanelShown(false)) {
            super.onBackPressed();
        }

    }

    public boolean isInputActive() {
        return this.chatState.isInputActive();
    }

    public void setInputActive(boolean inputActive) {
        this.chatState.setInputActive(inputActive);
    }

    public EditText getEditText() {
        return this.binding.inputEdit;
    }

    /**
     * Returns true only when the visibility actually changed. isShown also reports false while any
     * ancestor is hidden, so in that case a hide request does nothing. The Slide transition is
     * begun on the parent before the change so that the change animates.
     */
    public boolean setEmotionPanelShown(boolean shown) {
        boolean changed = false;
        if (shown != this.binding.emotionPanel.isShown()) {
            ViewGroup parent = (ViewGroup) this.binding.emotionPanel.getParent();
            TransitionManager.beginDelayedTransition(parent, new Slide());
            this.binding.emotionPanel.setVisibility(shown ? View.VISIBLE : View.GONE);
            changed = true;
        }

        return changed;
    }

    /**
     * Observable input state for the layout. keyboardShown is not announced to the binding; its
     * setter updates the emotion button icon directly instead.
     */
    public class ChatInputState extends BaseObservable {
        private boolean inputActive;
        private boolean keyboardShown;

        public boolean isInputActive() {
            return this.inputActive;
        }

        /**
         * executePendingBindings applies the change immediately rather than on the next frame, so
         * the send button and progress bar switch within this call.
         */
        public void setInputActive(boolean inputActive) {
            this.inputActive = inputActive;
            this.notifyPropertyChanged(122);
            BaseChatActivity.this.binding.executePendingBindings();
        }

        /**
         * The binding reads the input-active flag under this name (property 122): while it is
         * set, the progress bar takes the send button's place.
         */
        public boolean isSending() {
            return this.inputActive;
        }

        public boolean isKeyboardShown() {
            return this.keyboardShown;
        }

        /**
         * The icon update is posted to the panel's queue so it runs after the caller's own
         * visibility changes. For example, onKeyboardHeightChanged calls this with true and then
         * hides the panel; the posted check then finds the panel gone and sets the emoticon icon,
         * not the keyboard icon.
         */
        public void setKeyboardShown(boolean keyboardShown) {
            this.keyboardShown = keyboardShown;
            EmotionPanel panel = BaseChatActivity.this.binding.emotionPanel;
            panel.post(new Runnable() {
                @Override
                public void run() {
                    if (BaseChatActivity.this.binding.emotionPanel.isShown()) {
                        BaseChatActivity.this.binding.emotionButton.setImageResource(R.drawable.ic_keyboard_white_24dp);
                    } else {
                        BaseChatActivity.this.binding.emotionButton.setImageResource(R.drawable.ic_emoticon_grey600_48dp);
                    }

                }
            });
        }
    }
}
