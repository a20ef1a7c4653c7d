/*
 * Holds the views of the feed-posting layout and pushes three bound values into them: a FeedItem,
 * an ItemPresenter and a click listener. Each setter, and each property change the registered
 * FeedItem reports through onFieldChange, ORs a bit into dirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock and recomputes only the view
 * values whose mask they hit. invalidateAll sets the catch-all 0x800 bit, which every mask tested
 * in executeBindings contains except 0x1000 (itself set from the 0x801 block), so one call
 * refreshes everything, including the accent tints. bind checks the root's layout tag before
 * building an instance.
 */
package com.braritro.market.databinding;

import android.view.View;

import com.braritro.market.R;

@SuppressWarnings("all")
public class NewFeedBinding extends android.databinding.ViewDataBinding {
  /**
   * No included layouts, so mapBindings receives null for them.
   */
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view ids to binding-array slots 27 to 36; these views carry no binding tag and are found
   * by id, while slots 0 to 26 are found through their tags.
   */
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.scroll_view, 27);
    sViewsWithIds.put(R.id.pic_category, 28);
    sViewsWithIds.put(R.id.comment_board_tip1, 29);
    sViewsWithIds.put(R.id.comment_board_tip2, 30);
    sViewsWithIds.put(R.id.recycler_view, 31);
    sViewsWithIds.put(R.id.image_add_view, 32);
    sViewsWithIds.put(R.id.action_menu_container, 33);
    sViewsWithIds.put(R.id.check_box, 34);
    sViewsWithIds.put(R.id.emotion_panel, 35);
    sViewsWithIds.put(R.id.more_panel, 36);
  }
  // views
  public final android.widget.LinearLayout actionMenuContainer;
  public final android.widget.CheckBox checkBox;
  public final android.widget.TextView commentBoardTip1;
  public final android.widget.TextView commentBoardTip2;
  public final android.widget.EditText editText;
  public final com.braritro.market.widget.emotion.EmotionPanel emotionPanel;
  public final android.widget.ImageView imageAddView;
  public final android.widget.LinearLayout picCategory;
  /**
   * Private containers are only touched by executeBindings, which sets their visibility.
   */
  private final android.widget.FrameLayout morePanelContainer;
  private final android.widget.FrameLayout emotionContainer;
  public final android.widget.LinearLayout picLayout;
  public final android.widget.ImageView picture;
  public final android.widget.LinearLayout pictureContainer;
  public final android.widget.TextView localAppCount;
  private final android.widget.LinearLayout rootLayout;
  public final android.widget.ImageView cameraIcon;
  public final android.widget.ImageView atIcon;
  public final android.widget.ImageView topicIcon;
  public final android.widget.ImageView emotionIcon;
  public final android.widget.ImageView galleryIcon;
  public final android.widget.ImageView locationIcon;
  public final com.braritro.market.view.feed.post.MorePanel morePanel;
  public final android.widget.ProgressBar progressBar;
  public final android.support.v7.widget.RecyclerView recyclerView;
  public final com.braritro.market.widget.ControlScrollerView scrollView;
  public final android.widget.CheckedTextView categoryTab1;
  public final android.widget.CheckedTextView categoryTab2;
  public final android.widget.CheckedTextView categoryTab3;
  public final android.widget.CheckedTextView categoryTab4;
  public final android.widget.CheckedTextView categoryTab5;
  public final android.widget.CheckedTextView categoryTab6;
  public final android.widget.CheckedTextView categoryTab7;
  public final android.widget.CheckedTextView categoryTab8;
  public final com.braritro.market.widget.ScaleImageView scaleImage;
  public final android.widget.TextView text;
  public final android.widget.TextView title;
  public final android.widget.LinearLayout bottomBar;
  // variables
  private com.braritro.market.view.feed.post.FeedItem feed;
  /**
   * Only used as an argument to the image loader, so changing it only reloads the picture.
   */
  private com.braritro.market.app.ItemPresenter user;
  private android.view.View.OnClickListener clickListener;
  // values
  private long dirtyFlags = -1;
  public NewFeedBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // The 1 is the number of observable slots; slot 0 is the feed, matching updateRegistration(0,
    // feed) and case 0 in onFieldChange.
    super(bindingComponent, root, 1);
    // 37 slots in total: the root at 0, tagged views at 1 to 26, and the id-mapped views at 27 to
    // 36.
    final Object[] bindings = mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds);
    this.actionMenuContainer = (android.widget.LinearLayout) bindings[33];
    this.checkBox = (android.widget.CheckBox) bindings[34];
    this.commentBoardTip1 = (android.widget.TextView) bindings[29];
    this.commentBoardTip2 = (android.widget.TextView) bindings[30];
    this.editText = (android.widget.EditText) bindings[1];
    // Views found through a binding tag have the tag cleared once mapped; the id-mapped views
    // (slots 27 to 36) keep theirs.
    this.editText.setTag(null);
    this.emotionPanel = (com.braritro.market.widget.emotion.EmotionPanel) bindings[35];
    this.imageAddView = (android.widget.ImageView) bindings[32];
    this.picCategory = (android.widget.LinearLayout) bindings[28];
    this.morePanelContainer = (android.widget.FrameLayout) bindings[16];
    this.morePanelContainer.setTag(null);
    this.emotionContainer = (android.widget.FrameLayout) bindings[14];
    this.emotionContainer.setTag(null);
    this.picLayout = (android.widget.LinearLayout) bindings[10];
    this.picLayout.setTag(null);
    this.picture = (android.widget.ImageView) bindings[11];
    this.picture.setTag(null);
    this.pictureContainer = (android.widget.LinearLayout) bindings[17];
    this.pictureContainer.setTag(null);
    this.localAppCount = (android.widget.TextView) bindings[19];
    this.localAppCount.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.cameraIcon = (android.widget.ImageView) bindings[24];
    this.cameraIcon.setTag(null);
    this.atIcon = (android.widget.ImageView) bindings[21];
    this.atIcon.setTag(null);
    this.topicIcon = (android.widget.ImageView) bindings[22];
    this.topicIcon.setTag(null);
    this.emotionIcon = (android.widget.ImageView) bindings[20];
    this.emotionIcon.setTag(null);
    this.galleryIcon = (android.widget.ImageView) bindings[25];
    this.galleryIcon.setTag(null);
    this.locationIcon = (android.widget.ImageView) bindings[23];
    this.locationIcon.setTag(null);
    this.morePanel = (com.braritro.market.view.feed.post.MorePanel) bindings[36];
    this.progressBar = (android.widget.ProgressBar) bindings[26];
    this.progressBar.setTag(null);
    this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[31];
    this.scrollView = (com.braritro.market.widget.ControlScrollerView) bindings[27];
    this.categoryTab1 = (android.widget.CheckedTextView) bindings[2];
    this.categoryTab1.setTag(null);
    this.categoryTab2 = (android.widget.CheckedTextView) bindings[3];
    this.categoryTab2.setTag(null);
    this.categoryTab3 = (android.widget.CheckedTextView) bindings[4];
    this.categoryTab3.setTag(null);
    this.categoryTab4 = (android.widget.CheckedTextView) bindings[5];
    this.categoryTab4.setTag(null);
    this.categoryTab5 = (android.widget.CheckedTextView) bindings[6];
    this.categoryTab5.setTag(null);
    this.categoryTab6 = (android.widget.CheckedTextView) bindings[7];
    this.categoryTab6.setTag(null);
    this.categoryTab7 = (android.widget.CheckedTextView) bindings[8];
    this.categoryTab7.setTag(null);
    this.categoryTab8 = (android.widget.CheckedTextView) bindings[9];
    this.categoryTab8.setTag(null);
    this.scaleImage = (com.braritro.market.widget.ScaleImageView) bindings[18];
    this.scaleImage.setTag(null);
    this.text = (android.widget.TextView) bindings[13];
    this.text.setTag(null);
    this.title = (android.widget.TextView) bindings[12];
    this.title.setTag(null);
    this.bottomBar = (android.widget.LinearLayout) bindings[15];
    this.bottomBar.setTag(null);
    // Attaches this binding to the root view so it can be looked up from the root later.
    setRootTag(root);
    // Schedules the first full pass; until executeBindings runs, no view has its bound values.
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: any pending bits are dropped, which loses nothing because every
        // mask tested in executeBindings reaches its block through 0x800 or the bits it leads to.
        dirtyFlags = 0x800L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any bit, including the catch-all 0x800, counts as pending work.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  public void setUser(com.braritro.market.app.ItemPresenter user) {
    this.user = user;
    synchronized(this) {
        // Bit 0x2 is only in mask 0x813, so a new user only re-runs the image load for picture.
        dirtyFlags |= 0x2L;
    }
    // Reports the same id that setVariable dispatches to this setter.
    notifyPropertyChanged(152);
    super.requestRebind();
  }
  public void setClickListener(android.view.View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized(this) {
        // Bit 0x4 is only in mask 0x804, which reattaches the listener to all nine clickable
        // views.
        dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }
  public void setFeed(com.braritro.market.view.feed.post.FeedItem feed) {
    // Registers the new feed on observable slot 0 before storing it, so its property callbacks
    // arrive in onFieldChange with localFieldId 0 and the previous feed no longer holds that slot.
    updateRegistration(0, feed);
    this.feed = feed;
    synchronized(this) {
        // 0x1 is part of every feed-dependent mask, so a new feed recomputes every feed-derived
        // value.
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(167);
    super.requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
    // Slot 0 is the only observable slot; changes on any other slot return false and cause no
    // rebind.
    switch (localFieldId) {
        case 0 :
            return onChangeFeed((com.braritro.market.view.feed.post.FeedItem) variable, variableId);
    }
    return false;
  }
  // fieldId values are the generated property ids of the feed model
  private boolean onChangeFeed(com.braritro.market.view.feed.post.FeedItem Feed, int fieldId) {
    // Id 0 is the data-binding id for a change to all properties, so it marks the same bit as
    // replacing the feed.
    if (fieldId == 0) {
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        return true;
    }
    else if (fieldId == 52) {
        synchronized(this) {
                dirtyFlags |= 0x8L;
        }
        return true;
    }
    else if (fieldId == 50) {
        synchronized(this) {
                dirtyFlags |= 0x10L;
        }
        return true;
    }
    else if (fieldId == 51) {
        synchronized(this) {
                dirtyFlags |= 0x20L;
        }
        return true;
    }
    else if (fieldId == 49) {
        synchronized(this) {
                dirtyFlags |= 0x40L;
        }
        return true;
    }
    else if (fieldId == 116) {
        synchronized(this) {
                dirtyFlags |= 0x80L;
        }
        return true;
    }
    else if (fieldId == 118) {
        synchronized(this) {
                dirtyFlags |= 0x100L;
        }
        return true;
    }
    else if (fieldId == 86) {
        synchronized(this) {
                dirtyFlags |= 0x200L;
        }
        return true;
    }
    else if (fieldId == 122) {
        synchronized(this) {
                dirtyFlags |= 0x400L;
        }
        return true;
    }
    // Unrecognised property ids return false, so no rebind is requested for them.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Works on a local copy taken and cleared under the lock, so changes that arrive while views
    // are being updated set fresh bits and cause another pass instead of being wiped.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // These defaults stand when feed is null: null strings, false booleans, and 0 for ints, which
    // equals View.VISIBLE.
    java.lang.String FeedGetImageUrl = null;
    int FeedIsMorePanelVisibleViewVISIBLEViewGONE = 0;
    int FeedIsPicLayoutVisibleViewVISIBLEViewGONE = 0;
    java.lang.String FeedGetTitle = null;
    int FeedIsAtVisibleViewVISIBLEViewGONE = 0;
    int FeedIsUploadingViewGONEViewVISIBLE = 0;
    com.braritro.market.app.ItemPresenter user = this.user;
    java.lang.String FeedGetTextContent = null;
    android.view.View.OnClickListener clickListener = this.clickListener;
    com.braritro.market.view.feed.post.FeedItem feed = this.feed;
    int FeedIsUploadingViewVISIBLEViewGONE = 0;
    int FeedIsBottomBarVisibleViewVISIBLEViewGONE = 0;
    boolean FeedGetTextContentIsEmpty = false;
    boolean FeedIsPicLayoutVisible = false;
    boolean feedIsEmotionEnabled = false;
    boolean FeedIsMorePanelVisible = false;
    boolean FeedIsBottomBarVisible = false;
    int FeedGetTextContentIsEmptyViewGONEViewVISIBLE = 0;
    boolean FeedIsUploading = false;
    boolean FeedIsAtVisible = false;
    int FeedIsEmotionEnabledViewVISIBLEViewGONE = 0;
    boolean feedIsNull = false;
    int feedIsNullViewGONEViewVISIBLE = 0;
    int feedIsNullViewGONEFeedIsAtVisibleViewVISIBLEViewGONE = 0;

        // 0x813 combines full invalidation, the image-url property (0x10), user (0x2) and feed
        // (0x1); user is included because the image load below also takes it.
        if ((dirtyFlags & 0x813L) != 0) {

                if (feed != null) {
                    FeedGetImageUrl = feed.getImageUrl();
                }
        }
        // Runs when the feed object itself changed or on full invalidation; for a non-null feed it
        // ORs in 0x1000, which is the only way the at-icon block further down is entered.
        if ((dirtyFlags & 0x801L) != 0) {

            feedIsNull = feed == null;

                if((dirtyFlags & 0x801L) != 0) {
                    if(feedIsNull) {
                            dirtyFlags |= 0x2000L | 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L | 0x4000L;
                    }
                }
            // Example: setFeed(null) gives GONE, so camera, topic, emotion and location icons are
            // hidden.
            feedIsNullViewGONEViewVISIBLE = feedIsNull ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x821L) != 0) {

                if (feed != null) {
                    FeedGetTitle = feed.getTitle();
                }
        }
        // 0x881 is full, feed, or the emotion property (0x80, from id 116).
        if ((dirtyFlags & 0x881L) != 0) {

                if (feed != null) {
                    feedIsEmotionEnabled = feed.isEmotionEnabled();
                }


                if((dirtyFlags & 0x881L) != 0) {
                    if(feedIsEmotionEnabled) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
            FeedIsEmotionEnabledViewVISIBLEViewGONE = feedIsEmotionEnabled ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // 0xa01 is full, feed, or the more-panel property (0x200, from id 86).
        if ((dirtyFlags & 0xa01L) != 0) {

                if (feed != null) {
                    FeedIsMorePanelVisible = feed.isMorePanelVisible();
                }


                if((dirtyFlags & 0xa01L) != 0) {
                    if(FeedIsMorePanelVisible) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
            FeedIsMorePanelVisibleViewVISIBLEViewGONE = FeedIsMorePanelVisible ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // 0x841 is full, feed, or the text-content property (0x40, from id 49).
        if ((dirtyFlags & 0x841L) != 0) {

                if (feed != null) {
                    FeedGetTextContent = feed.getTextContent();
                }
            // TextUtils.isEmpty is true for both null and "", so a null feed or empty content
            // hides the text view.
            FeedGetTextContentIsEmpty = android.text.TextUtils.isEmpty(FeedGetTextContent);


                if((dirtyFlags & 0x841L) != 0) {
                    if(FeedGetTextContentIsEmpty) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
            FeedGetTextContentIsEmptyViewGONEViewVISIBLE = FeedGetTextContentIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // 0xc01 is full, feed, or the posting property (0x400, from id 122).
        if ((dirtyFlags & 0xc01L) != 0) {

                if (feed != null) {
                    FeedIsUploading = feed.isPosting();
                }


                if((dirtyFlags & 0xc01L) != 0) {
                    if(FeedIsUploading) {
                            dirtyFlags |= 0x800000L | 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L | 0x1000000L;
                    }
                }
            // The two values are opposites: while posting is true the gallery icon is GONE and the
            // progress bar VISIBLE, and the reverse when it is false.
            FeedIsUploadingViewGONEViewVISIBLE = FeedIsUploading ? android.view.View.GONE : android.view.View.VISIBLE;
            FeedIsUploadingViewVISIBLEViewGONE = FeedIsUploading ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // 0x901 is full, feed, or the bottom-bar property (0x100, from id 118).
        if ((dirtyFlags & 0x901L) != 0) {

                if (feed != null) {
                    FeedIsBottomBarVisible = feed.isBottomBarVisible();
                }


                if((dirtyFlags & 0x901L) != 0) {
                    if(FeedIsBottomBarVisible) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
            FeedIsBottomBarVisibleViewVISIBLEViewGONE = FeedIsBottomBarVisible ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // 0x809 is full, feed, or the pic-layout property (0x8, from id 52).
        if ((dirtyFlags & 0x809L) != 0) {

                if (feed != null) {
                    FeedIsPicLayoutVisible = feed.isPicLayoutVisible();
                }


                if((dirtyFlags & 0x809L) != 0) {
                    if(FeedIsPicLayoutVisible) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
            FeedIsPicLayoutVisibleViewVISIBLEViewGONE = FeedIsPicLayoutVisible ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // 0x1000 is only set above when a feed is bound
        if ((dirtyFlags & 0x1000L) != 0) {

                if (feed != null) {
                    FeedIsAtVisible = feed.isAtVisible();
                }


                if((dirtyFlags & 0x1000L) != 0) {
                    if(FeedIsAtVisible) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
            // No single-property bit leads into this block, so isAtVisible is only read again when
            // the feed is replaced or everything is invalidated.
            FeedIsAtVisibleViewVISIBLEViewGONE = FeedIsAtVisible ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x801L) != 0) {

            // The null check is needed because on a null feed the block above is skipped and its
            // value stays 0, which is View.VISIBLE; without it the at icon would show with no
            // feed.
            feedIsNullViewGONEFeedIsAtVisibleViewVISIBLEViewGONE = feedIsNull ? android.view.View.GONE : FeedIsAtVisibleViewVISIBLEViewGONE;
        }
        // Only a full invalidation reaches this block, so the accent tints and the count label are
        // applied on the first pass and after later invalidateAll calls, not on ordinary setter
        // changes.
        if ((dirtyFlags & 0x800L) != 0) {

            com.braritro.market.binding.ColorBindingAdapter.setTint(this.editText, "colorAccent");
            // Label is "+" followed by the str_discover_local_app string read from the view's own
            // resources.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.localAppCount, "+" + this.localAppCount.getResources().getString(R.string.str_discover_local_app));
            com.braritro.market.binding.ColorBindingAdapter.setTint(this.localAppCount, "colorAccent");
            com.braritro.market.binding.ColorBindingAdapter.setTint(this.progressBar, "colorAccent");
            com.braritro.market.binding.ColorBindingAdapter.setTextColor(this.categoryTab1, "colorAccent");
            com.braritro.market.binding.ColorBindingAdapter.setTextColor(this.categoryTab2, "colorAccent");
            com.braritro.market.binding.ColorBindingAdapter.setTextColor(this.categoryTab3, "colorAccent");
            com.braritro.market.binding.ColorBindingAdapter.setTextColor(this.categoryTab4, "colorAccent");
            com.braritro.market.binding.ColorBindingAdapter.setTextColor(this.categoryTab5, "colorAccent");
            com.braritro.market.binding.ColorBindingAdapter.setTextColor(this.categoryTab6, "colorAccent");
            com.braritro.market.binding.ColorBindingAdapter.setTextColor(this.categoryTab7, "colorAccent");
            com.braritro.market.binding.ColorBindingAdapter.setTextColor(this.categoryTab8, "colorAccent");
        }
        if ((dirtyFlags & 0x809L) != 0) {

            this.picLayout.setVisibility(FeedIsPicLayoutVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x804L) != 0) {

            // The same listener goes to every view; the trailing null Boolean is passed through to
            // the adapter unset.
            com.braritro.market.binding.ClickBindingAdapter.setOnClickListener(this.picLayout, clickListener, (Boolean) null);
            com.braritro.market.binding.ClickBindingAdapter.setOnClickListener(this.scaleImage, clickListener, (Boolean) null);
            com.braritro.market.binding.ClickBindingAdapter.setOnClickListener(this.pictureContainer, clickListener, (Boolean) null);
            com.braritro.market.binding.ClickBindingAdapter.setOnClickListener(this.cameraIcon, clickListener, (Boolean) null);
            com.braritro.market.binding.ClickBindingAdapter.setOnClickListener(this.atIcon, clickListener, (Boolean) null);
            com.braritro.market.binding.ClickBindingAdapter.setOnClickListener(this.topicIcon, clickListener, (Boolean) null);
            com.braritro.market.binding.ClickBindingAdapter.setOnClickListener(this.emotionIcon, clickListener, (Boolean) null);
            com.braritro.market.binding.ClickBindingAdapter.setOnClickListener(this.galleryIcon, clickListener, (Boolean) null);
            com.braritro.market.binding.ClickBindingAdapter.setOnClickListener(this.locationIcon, clickListener, (Boolean) null);
        }
        if ((dirtyFlags & 0x813L) != 0) {

            // Loads FeedGetImageUrl into picture with ic_image_placeholder_64dp as placeholder;
            // with a null feed the url passed is null.
            com.braritro.market.binding.ImageBindingAdapter.loadImage(this.mBindingComponent, this.picture, FeedGetImageUrl, (android.graphics.drawable.Drawable) null, R.drawable.ic_image_placeholder_64dp, 0, (java.lang.Boolean) null, (java.lang.Boolean) null, (java.lang.Boolean) null, (java.lang.Boolean) null, (java.lang.Boolean) null, (java.lang.String) null, (com.braritro.market.app.ImageLoadListener) null, user, (com.braritro.market.app.ImageCallback) null, (java.lang.Boolean) null, (java.lang.Boolean) null, (java.lang.Boolean) null, (android.view.View.OnClickListener)null);
        }
        if ((dirtyFlags & 0x841L) != 0) {

                // Renders the content as HTML with the "textColorSecondary" colour attribute, then
                // shows the view only for non-empty content.
                com.braritro.market.binding.TextBindingAdapter.setHtmlText(this.text, FeedGetTextContent, (java.lang.Integer) null, "textColorSecondary", (java.lang.Boolean) null, (android.text.Html.ImageGetter) null);
                this.text.setVisibility(FeedGetTextContentIsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x881L) != 0) {

                this.emotionContainer.setVisibility(FeedIsEmotionEnabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa01L) != 0) {

                this.morePanelContainer.setVisibility(FeedIsMorePanelVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x801L) != 0) {

                this.cameraIcon.setVisibility(feedIsNullViewGONEViewVISIBLE);
                // Uses the combined value so the at icon follows isAtVisible only when a feed is
                // bound.
                this.atIcon.setVisibility(feedIsNullViewGONEFeedIsAtVisibleViewVISIBLEViewGONE);
                this.topicIcon.setVisibility(feedIsNullViewGONEViewVISIBLE);
                this.emotionIcon.setVisibility(feedIsNullViewGONEViewVISIBLE);
                this.locationIcon.setVisibility(feedIsNullViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

                this.galleryIcon.setVisibility(FeedIsUploadingViewGONEViewVISIBLE);
                // Gallery icon and progress bar swap places based on the posting state computed
                // above.
                this.progressBar.setVisibility(FeedIsUploadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x821L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.title, FeedGetTitle);
        }
        if ((dirtyFlags & 0x901L) != 0) {

                this.bottomBar.setVisibility(FeedIsBottomBarVisibleViewVISIBLEViewGONE);
        }
  }
  public static NewFeedBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
    // Only a root tagged "layout/new_feed_0" is accepted; any other tag, including null, throws
    // RuntimeException with the tag in the message.
    if (!"layout/new_feed_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new NewFeedBinding(bindingComponent, view);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Ids match the ones each setter passes to notifyPropertyChanged: 152 user, 31 click listener,
    // 167 feed.
    switch (variableId) {
      case 152:
        setUser((com.braritro.market.app.ItemPresenter) variable);
        return true;
      case 31:
        setClickListener((android.view.View.OnClickListener) variable);
        return true;
      case 167:
        setFeed((com.braritro.market.view.feed.post.FeedItem) variable);
        return true;
    }
    // Returning false tells the caller this layout has no variable with that id.
    return false;
  }
}
