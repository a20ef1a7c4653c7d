/*
 * Binds the comment bar's views to a comment-bar state object and a single click listener, and
 * keeps the views in step as either changes. Setters and observed property changes only set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * updates only the views whose inputs changed. The state's image URL drives the reply container's
 * visibility and the image loaded into emotionButton, and its sending flag swaps topicButton for
 * sendProgress. The click listener goes to the input, the bar and every action button, and accent
 * colors are applied only on a full invalidation.
 */
package com.braritro.market.databinding;

import com.braritro.market.R;

public class SimpleCommentBarBinding extends android.databinding.ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Views that have an id but no binding expression, mapped to slots 12 to 17 of the bindings
   * array; slots 0 to 11 hold the views located through their binding tags.
   */
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.content_layout, 12);
    sViewsWithIds.put(R.id.space_view, 13);
    sViewsWithIds.put(R.id.layout_container, 14);
    sViewsWithIds.put(R.id.comment_board_tip1, 15);
    sViewsWithIds.put(R.id.action_menu_container, 16);
    sViewsWithIds.put(R.id.emotion_panel, 17);
  }
  // views
  public final android.widget.LinearLayout actionMenuContainer;
  public final android.widget.LinearLayout replyContainer;
  public final android.widget.ImageView emotionButton;
  public final android.widget.TextView commentBoardTip;
  public final android.widget.LinearLayout contentLayout;
  public final android.widget.EditText commentInput;
  public final com.braritro.market.widget.emotion.EmotionPanel emotionPanel;
  public final com.braritro.market.widget.DrawSystemBarFrameLayout rootLayout;
  public final android.widget.LinearLayout layoutContainer;
  private final android.widget.LinearLayout contentBar;
  public final android.widget.ImageView attachButton;
  public final android.widget.ImageView mentionButton;
  public final android.widget.ImageView imageButton;
  public final android.widget.ImageView atButton;
  public final android.widget.ImageView topicButton;
  public final android.widget.ImageView emojiButton;
  public final android.widget.ProgressBar sendProgress;
  public final android.widget.Space spaceView;
  // variables
  private com.braritro.market.view.feed.CommentBarActivity.CommentBarState mCommentBar;
  /**
   * One listener shared by the input, the bar, the image load and every action button; replacing
   * it sets dirty bit 0x2.
   */
  private android.view.View.OnClickListener mClickListener;
  // General variables
  private long mDirtyFlags = -1L;

  /**
   * Pulls all 18 views out of root in one pass and keeps typed references. It ends with
   * invalidateAll so the first executeBindings applies every binding.
   */
  public SimpleCommentBarBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
    // The 1 reserves one observable slot, index 0, which setCommentBar registers the state object
    // into.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
    this.actionMenuContainer = (android.widget.LinearLayout) bindings[16];
    this.replyContainer = (android.widget.LinearLayout) bindings[3];
    // Clears the tag that mapBindings used to find this view, leaving the view's tag free; each
    // later setTag(null) does the same for its view.
    this.replyContainer.setTag(null);
    this.emotionButton = (android.widget.ImageView) bindings[4];
    this.emotionButton.setTag(null);
    this.commentBoardTip = (android.widget.TextView) bindings[15];
    this.contentLayout = (android.widget.LinearLayout) bindings[12];
    this.commentInput = (android.widget.EditText) bindings[2];
    this.commentInput.setTag(null);
    this.emotionPanel = (com.braritro.market.widget.emotion.EmotionPanel) bindings[17];
    this.rootLayout = (com.braritro.market.widget.DrawSystemBarFrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.layoutContainer = (android.widget.LinearLayout) bindings[14];
    this.contentBar = (android.widget.LinearLayout) bindings[1];
    this.contentBar.setTag(null);
    this.attachButton = (android.widget.ImageView) bindings[9];
    this.attachButton.setTag(null);
    this.mentionButton = (android.widget.ImageView) bindings[7];
    this.mentionButton.setTag(null);
    this.imageButton = (android.widget.ImageView) bindings[5];
    this.imageButton.setTag(null);
    this.atButton = (android.widget.ImageView) bindings[6];
    this.atButton.setTag(null);
    this.topicButton = (android.widget.ImageView) bindings[10];
    this.topicButton.setTag(null);
    this.emojiButton = (android.widget.ImageView) bindings[8];
    this.emojiButton.setTag(null);
    this.sendProgress = (android.widget.ProgressBar) bindings[11];
    this.sendProgress.setTag(null);
    this.spaceView = (android.widget.Space) bindings[13];
    // Ties the root view to this binding so the binding can later be looked up from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is the full-rebind bit. Every mask tested in executeBindings includes it, so the
        // next pass recomputes and applies all bindings, including the theme colors that no other
        // bit triggers.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True while any change is waiting; executeBindings resets the flags to 0, so this turns
        // false after each pass until a setter or change notification runs.
        return mDirtyFlags != 0;
    }
  }

  /**
   * Stores the listener and sets bit 0x2, which only the image-load and click-listener branches
   * test, so no visibility is recomputed. The id 90 is the same one setVariable matches.
   */
  public void setClickListener(android.view.View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(90);
    super.requestRebind();
  }
  /**
   * Registers the new state in observable slot 0 before storing it, so its later notifications
   * reach onFieldChange. Bit 0x1 then recomputes every state-driven binding. With null,
   * executeBindings treats the image URL as null and sending as false.
   */
  public void setCommentBar(com.braritro.market.view.feed.CommentBarActivity.CommentBarState CommentBar) {
    updateRegistration(0, CommentBar);
    this.mCommentBar = CommentBar;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(167);
    super.requestRebind();
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed, so any other local id reports no change.
        switch (localFieldId) {
            case 0 :
                return onCommentBarChanged((com.braritro.market.view.feed.CommentBarActivity.CommentBarState) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property change on the state to a dirty bit. Id 117 sets 0x4, which only the
     * image-URL branches test, and id 122 sets 0x8, which only the sending branch tests. Returning
     * true requests a rebind; unknown ids return false and change nothing.
     */
    private boolean onCommentBarChanged(com.braritro.market.view.feed.CommentBarActivity.CommentBarState CommentBar, int fieldId) {
        // field id 0 means that every property of the object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 117) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 122) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so a change that arrives mid-pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        int replyContainerVisibility = 0;
        java.lang.String commentBarImageUrl = null;
        com.braritro.market.view.feed.CommentBarActivity.CommentBarState commentBar = mCommentBar;
        boolean isSending = false;
        int sendProgressVisibility = 0;
        int topicButtonVisibility = 0;

        // 0x1f is the union of all five bits; the state is read only when at least one of them is
        // set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x17 covers the state itself, the click listener, field 117 and a full rebind; the
            // listener bit is included because the image load below also receives the listener.
            if ((dirtyFlags & 0x17L) != 0) {
                    if (commentBar != null) {
                        // read commentBar.getImageUrl()
                        commentBarImageUrl = commentBar.getImageUrl();
                    }


                if ((dirtyFlags & 0x15L) != 0) {
                    // A null state leaves commentBarImageUrl null, so the reply container is
                    // hidden.
                    boolean commentBarImageUrlIsNull = commentBarImageUrl == null;
                    if ((dirtyFlags & 0x15L) != 0) {
                        if(commentBarImageUrlIsNull) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                    // read commentBar.getImageUrl() == null ? View.GONE : View.VISIBLE
                    replyContainerVisibility = commentBarImageUrlIsNull ? android.view.View.GONE : android.view.View.VISIBLE;
                }
            }
            // Example: after only field 122 changes, dirtyFlags is 0x8. 0x8 & 0x17 is 0, so the
            // image is not reloaded, while 0x8 & 0x19 is 8, so only the sending-dependent
            // visibilities are recomputed.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (commentBar != null) {
                        // read commentBar.isSending()
                        isSending = commentBar.isSending();
                    }


                // read commentBar.isSending() ? View.VISIBLE : View.GONE
                sendProgressVisibility = isSending ? android.view.View.VISIBLE : android.view.View.GONE;
                // read commentBar.isSending() ? View.GONE : View.VISIBLE
                topicButtonVisibility = isSending ? android.view.View.GONE : android.view.View.VISIBLE;
                if ((dirtyFlags & 0x19L) != 0) {
                    if(isSending) {
                            dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    }
                }
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.replyContainer.setVisibility(replyContainerVisibility);
        }
        if ((dirtyFlags & 0x17L) != 0) {

            // Loads the state's image URL into emotionButton with a placeholder drawable and
            // passes the click listener along; every other option is left null or 0. A null URL is
            // passed on unchanged.
            com.braritro.market.binding.ImageBindingAdapter.loadImage(this.mBindingComponent, this.emotionButton, commentBarImageUrl, (android.graphics.drawable.Drawable)null, R.drawable.img_app_thumbnail_placeholder_2_3, (int)0, (java.lang.Boolean)null, (java.lang.Boolean)null, (java.lang.Boolean)null, (java.lang.Boolean)null, (java.lang.Boolean)null, (java.lang.String)null, (com.braritro.market.app.ImageLoadListener)null, (com.braritro.market.app.ItemPresenter)null, (com.braritro.market.app.ImageCallback)null, (java.lang.Boolean)null, (java.lang.Boolean)null, (java.lang.Boolean)true, clickListener);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // These colors depend on no variable, so they are applied only under the full-rebind
            // bit: once after construction and again after each invalidateAll.
            com.braritro.market.binding.ColorBindingAdapter.setThemeColor(this.commentInput, "colorAccent");
            com.braritro.market.binding.ColorBindingAdapter.setThemeColor(this.sendProgress, "colorAccent");
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Runs when the listener or a full rebind is dirty; a null listener is passed through
            // as is.
            com.braritro.market.binding.ClickBindingAdapter.setOnClickListener(this.commentInput, clickListener, (java.lang.Boolean)null);
            com.braritro.market.binding.ClickBindingAdapter.setOnClickListener(this.contentBar, clickListener, (java.lang.Boolean)null);
            com.braritro.market.binding.ClickBindingAdapter.setOnClickListener(this.attachButton, clickListener, (java.lang.Boolean)null);
            com.braritro.market.binding.ClickBindingAdapter.setOnClickListener(this.mentionButton, clickListener, (java.lang.Boolean)null);
            com.braritro.market.binding.ClickBindingAdapter.setOnClickListener(this.imageButton, clickListener, (java.lang.Boolean)null);
            com.braritro.market.binding.ClickBindingAdapter.setOnClickListener(this.atButton, clickListener, (java.lang.Boolean)null);
            com.braritro.market.binding.ClickBindingAdapter.setOnClickListener(this.topicButton, clickListener, (java.lang.Boolean)null);
            com.braritro.market.binding.ClickBindingAdapter.setOnClickListener(this.emojiButton, clickListener, (java.lang.Boolean)null);
        }
        // While sending, sendProgress shows and topicButton hides; when not sending, or when the
        // state is null, the reverse holds.
        if ((dirtyFlags & 0x19L) != 0) {

            this.topicButton.setVisibility(topicButtonVisibility);
            this.sendProgress.setVisibility(sendProgressVisibility);
        }
    }

  public static SimpleCommentBarBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
    // Rejects any view whose tag is not this layout's tag string, so a binding is never built over
    // the wrong layout.
    if (!"layout/simple_comment_bar_0".equals(view.getTag())) { throw new RuntimeException("view tag isn't correct on view:" + view.getTag()); }
    return new SimpleCommentBarBinding(bindingComponent, view);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Ids 90 and 167 are the same ids the setters notify. Any other id returns false, telling the
    // caller this layout has no such variable.
    switch (variableId) {
      case 90:
        setClickListener((android.view.View.OnClickListener) variable);
        return true;
      case 167:
        setCommentBar((com.braritro.market.view.feed.CommentBarActivity.CommentBarState) variable);
        return true;
    }
    return false;
  }
}
