/*
 * Binds a Feed, an image URL, an extra text and a click listener onto the extra section of a feed
 * item. imageUrl sets dirty bit 4, clickListener bit 8, feed bit 16, extraText bit 32 and
 * invalidateAll bit 64. executeBindings copies and clears these bits under the lock, then updates
 * only the views whose mask matches. The feed decides visibility, texts, the small picture and the
 * title's line count. The image URL and extra text together pick what the large image loads, what
 * is passed as its fallback, and whether the description appears.
 */
package com.braritro.market.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braritro.market.R;
import com.braritro.market.binding.ClickBindingAdapter;
import com.braritro.market.binding.ColorBindingAdapter;
import com.braritro.market.binding.ImageBindingAdapter;
import com.braritro.market.binding.TextBindingAdapter;
import com.braritro.market.viewmodel.ObservableFeedState;
import com.braritro.market.model.Feed;
import com.braritro.market.util.FeedUtils;
import com.braritro.market.widget.AutoMeasureRecyclerView;
import com.braritro.market.widget.ScaleImageView;
import com.braritro.market.widget.view.ImageLoadProgressBar;

public class FeedChildExtraItemBinding extends ViewDataBinding
{
  private static final IncludedLayouts progressBarDummy = null;
  /**
   * Only the grid view is located by resource ID, into slot 11; every other slot comes from
   * binding tags.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  private OnClickListener clickListener;
  public final Button actionButton;
  public final ImageView extraPicView;
  public final AutoMeasureRecyclerView gridView;
  public final LinearLayout extraContainer;
  private final LinearLayout rootLayout;
  public final TextView extraInfoText;
  public final TextView extraTitleText;
  private final FrameLayout extraTitleContainer;
  public final ImageLoadProgressBar progressBar;
  public final ScaleImageView extraImage;
  public final TextView extraDescText;
  private String extraText;
  private String imageUrl;
  private Feed feed;
  private long dirtyFlags = -1;
  public final FrameLayout extraGridContainer;

  static
  {
    sViewsWithIds.put(R.id.grid_view, 11);
  }

  public FeedChildExtraItemBinding(DataBindingComponent bindingComponent, View view)
  {
    // The 1 reserves one observable field slot, which onFieldChange handles as local field 0.
    super(bindingComponent, view, 1);
    // Tagged views fill slots 0 to 10 and the grid view slot 11. The grid view keeps its tag,
    // since it is found by ID and not bound here.
    Object[] bindings = mapBindings(bindingComponent, view, 12, progressBarDummy, sViewsWithIds);
    actionButton = (Button) bindings[5];
    actionButton.setTag(null);
    extraPicView = (ImageView) bindings[2];
    extraPicView.setTag(null);
    extraContainer = (LinearLayout) bindings[1];
    extraContainer.setTag(null);
    extraInfoText = (TextView) bindings[4];
    extraInfoText.setTag(null);
    extraTitleText = (TextView) bindings[3];
    extraTitleText.setTag(null);
    extraImage = (ScaleImageView) bindings[8];
    extraImage.setTag(null);
    extraDescText = (TextView) bindings[9];
    extraDescText.setTag(null);
    gridView = (AutoMeasureRecyclerView) bindings[11];
    extraGridContainer = (FrameLayout) bindings[7];
    extraGridContainer.setTag(null);
    rootLayout = (LinearLayout) bindings[0];
    rootLayout.setTag(null);
    extraTitleContainer = (FrameLayout) bindings[6];
    extraTitleContainer.setTag(null);
    progressBar = (ImageLoadProgressBar) bindings[10];
    progressBar.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this) {
      // Bit 64 is in every mask that executeBindings tests, so a full invalidation refreshes all
      // views and is the only path that applies the theme colours.
      this.dirtyFlags = 64;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this) {
      return this.dirtyFlags != 0;
    }
  }

  public void setImageUrl(String imageUrl)
  {
    this.imageUrl = imageUrl;
    synchronized (this) {
      // Bit 4 refreshes the large image, the description and the progress bar URL; 64 matches
      // setVariable's ID.
      this.dirtyFlags |= 4;
    }
    notifyPropertyChanged(64);
    super.requestRebind();
  }

  public void setClickListener(OnClickListener clickListener)
  {
    this.clickListener = clickListener;
    synchronized (this) {
      // Bit 8 reattaches the listener to the button and container, and reloads the large image,
      // whose loader also receives the listener.
      this.dirtyFlags |= 8;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  public void setFeed(Feed feed)
  {
    this.feed = feed;
    synchronized (this) {
      // Bit 16 recomputes everything derived from the feed: visibility, texts, title lines and the
      // small picture.
      this.dirtyFlags |= 16;
    }
    notifyPropertyChanged(98);
    super.requestRebind();
  }

  public void setExtraText(String extraText)
  {
    this.extraText = extraText;
    synchronized (this) {
      // Bit 32 affects the large image, its fallback argument, the description text and the grid
      // container's visibility.
      this.dirtyFlags |= 32;
    }
    notifyPropertyChanged(142);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    switch (localFieldId)
    {
      case 0:
        // Local field 0 is the registered ObservableFeedState; any other slot reports no change.
        return onStateChange((ObservableFeedState) object, fieldId);
    }
    return false;
  }

  private boolean onStateChange(ObservableFeedState ObservableFeedState, int fieldId)
  {
    switch (fieldId)
    {
      // Field ID 0 on the state marks bit 1 and returns true to report the change; other field IDs
      // are ignored.
      case 0:
        synchronized (this) {
          this.dirtyFlags |= 1;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings()
  {
    long dirtyFlags = 0L;
    boolean imageUrlIsNull = false;
    synchronized (this) {
      // Copying and clearing under the lock keeps a concurrent setter's bit for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Feed feed = this.feed;
    String extraText = this.extraText;
    String imageUrl = this.imageUrl;
    OnClickListener clickListener = this.clickListener;
    int actionButtonVisibility = 0; // actionButton 的样式
    int extraInfoTextVisibility = 0; // extraInfo 的样式
    int extraTitleContainerVisibility = 0; // FrameLayout:extraTitleContainer 的样式
    int titleMaxLines = 0; // extraTitle 的样式
    int extraContainerVisibility = 0;
    int extraGridVisibility = 0;
    String extraPic = null; // extraPic 图片 url
    String extraTitle = null; // extraTitleText 的内容
    String extraInfo = null; // extraInfoText 内容
    String extraDesc = null; // extraDescText 内容
    // imageUrlIsNull is computed only here, but every later read sits under mask 0x64 or 0x6c,
    // both covered by this check, so it is always set before use.
    if ((0x6c & dirtyFlags) != 0)
    {
      imageUrlIsNull = imageUrl == null;
      if ((0x64 & dirtyFlags) != 0)
      {
        if (imageUrlIsNull) {
          dirtyFlags |= 4096L;
        }
        else {
          dirtyFlags |= 2048L;
        }
      }
      if ((0x6c & dirtyFlags) != 0)
      {
        if (imageUrlIsNull) {
          dirtyFlags |= 65536L | 16777216L;
        }
        else {
          dirtyFlags |= 32768L | 8388608L;
        }
      }
    }
    // With a null feed the getters are skipped: texts and picture stay null, includedDiscoveryFeed
    // stays false and feedPic counts as empty, so the action button and title container are
    // hidden.
    if ((0x50 & dirtyFlags) != 0)
    {
      String feedPic = null;
      String feedType = null;
      boolean includedDiscoveryFeed = false;
      if (feed != null)
      {
        extraTitle = feed.getExtraTitle();
        extraPic = feed.getExtraPic();
        extraInfo = feed.getExtraInfo();
        feedPic = feed.getPic();
        includedDiscoveryFeed = feed.isIncludedDiscoveryFeed();
        feedType = feed.getFeedType();
      }
      if ((0x50 & dirtyFlags) != 0)
      {
        if (includedDiscoveryFeed) {
          dirtyFlags |= 4194304L;
        }
        else {
          dirtyFlags |= 2097152L;
        }
      }
      boolean isExtraFeed = FeedUtils.isExtraFeed(feed);
      if ((0x50 & dirtyFlags) != 0)
      {
        if (isExtraFeed) {
          dirtyFlags |= 262144L;
        }
        else {
          dirtyFlags |= 131072L;
        }
      }
      boolean feedPicIsEmpty = TextUtils.isEmpty(feedPic);
      boolean viewUtilsIsTwoLineType = FeedUtils.isTwoLineType(feedType);
      boolean viewUtilsIsInfoType = FeedUtils.isInfoType(feedType);
      // The whole extra container is visible only when FeedUtils.isExtraFeed accepts the feed.
      extraContainerVisibility = isExtraFeed == false ? 8 : 0;
      if ((0x50 & dirtyFlags) != 0)
      {
        if (feedPicIsEmpty) {
          dirtyFlags |= 256L;
        }
        else {
          dirtyFlags |= 128L;
        }
      }
      if ((0x50 & dirtyFlags) != 0)
      {
        if (viewUtilsIsTwoLineType) {
          dirtyFlags |= 1024L;
        }
        else {
          dirtyFlags |= 512L;
        }
      }
      if ((0x50 & dirtyFlags) != 0)
      {
        if (viewUtilsIsInfoType) {
          dirtyFlags |= 1048576L;
        }
        else {
          dirtyFlags |= 524288L;
        }
      }
      extraInfoTextVisibility = viewUtilsIsInfoType == true ? 0 : 8;
      // Two-line types let the title wrap to 2 lines; all other types are limited to 1.
      titleMaxLines = viewUtilsIsTwoLineType == true ? 2 : 1;
      // The title container is hidden when the feed's own picture is null or an empty string.
      extraTitleContainerVisibility = feedPicIsEmpty == true ? 8 : 0;
      // The action button shows only for feeds included in discovery.
      actionButtonVisibility = includedDiscoveryFeed == true ? 0 : 8;
    }
    if ((0x60 & dirtyFlags) != 0)
    {
      boolean extraTextIsNull = extraText == null;
      if ((0x60 & dirtyFlags) != 0)
      {
        if (extraTextIsNull) {
          dirtyFlags |= 16384L;
        }
        else {
          dirtyFlags |= 8192L;
        }
      }
      // The grid container is shown whenever extraText is non-null, even when it is an empty
      // string.
      extraGridVisibility = extraTextIsNull == true ? 8 : 0;
    }
    if ((0x64 & dirtyFlags) != 0) {
      // The description shows extraText only when no image URL is set; otherwise it is bound as
      // null.
      extraDesc = imageUrlIsNull == true ? extraText : null;
    }
    String extraImageUrl = null;
    String fallback = null;
    if ((0x6c & dirtyFlags) != 0)
    {
      // With an image URL, the large image loads that URL and gets extraText as its fallback
      // argument. Without one, extraText itself is loaded with a null fallback. For example, a
      // null imageUrl with extraText set gives extraImageUrl = extraText, fallback null, and
      // extraDesc = extraText.
      extraImageUrl = imageUrlIsNull == false ? imageUrl : extraText;
      fallback = imageUrlIsNull == true ? null : extraText;
    }
    if ((0x40 & dirtyFlags) != 0)
    {
      // Reached only through bit 64, so the accent background and tint are applied on a full
      // invalidation only.
      ColorBindingAdapter.setThemeBackground(actionButton, "colorAccent");
      ColorBindingAdapter.setTint(extraDescText, "colorAccent");
    }
    if ((0x50 & dirtyFlags) != 0)
    {
      this.actionButton.setVisibility(actionButtonVisibility);
      // The small extra picture uses the 64dp placeholder, and every other loader option is left
      // null.
      ImageBindingAdapter.loadImage(mBindingComponent, extraPicView, extraPic, null, R.drawable.ic_image_placeholder_64dp, 0,
          null, null, null, null, null, null, null, null, null, null, null, null,null);
      extraContainer.setVisibility(extraContainerVisibility);
      TextViewBindingAdapter.setText(extraInfoText, extraInfo);
      extraInfoText.setVisibility(extraInfoTextVisibility);
      extraTitleText.setMaxLines(titleMaxLines);
      TextViewBindingAdapter.setText(extraTitleText, extraTitle);
      extraTitleContainer.setVisibility(extraTitleContainerVisibility);
    }
    if ((0x48 & dirtyFlags) != 0)
    {
      ClickBindingAdapter.setOnClickListener(actionButton, clickListener, null);
      ClickBindingAdapter.setOnClickListener(extraContainer, clickListener, null);
    }
    if ((0x6c & dirtyFlags) != 0)
    {
      // Re-run when the URL, the extra text or the listener changes, since all three feed
      // arguments here; the listener goes to the loader as its last argument.
      ImageBindingAdapter.loadImage(mBindingComponent, extraImage, extraImageUrl, null,
          R.drawable.img_app_thumbnail_placeholder_2_3, 0,
          null, null, null, null,
          Boolean.valueOf(true), fallback,
          null, null, null, null,
          Boolean.valueOf(true), null, clickListener);
    }
    if ((0x64 & dirtyFlags) != 0)
      TextBindingAdapter.bindText(extraDescText, extraDesc);
    if ((0x60 & dirtyFlags) != 0)
      extraGridContainer.setVisibility(extraGridVisibility);
    if ((0x44 & dirtyFlags) != 0)
      ClickBindingAdapter.setLoadUrl(progressBar, imageUrl);
  }

  public static FeedChildExtraItemBinding bind(View view, DataBindingComponent bindingComponent)
  {
    // The root tag must name the item_feed_child_extra layout; otherwise the view is refused with
    // a RuntimeException.
    if (!("layout/item_feed_child_extra_0".equals(view.getTag()))) {
      throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
    }
    return new FeedChildExtraItemBinding(bindingComponent, view);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // IDs mirror the setters' notifyPropertyChanged values; an unknown ID returns false.
    switch (variableId) {
      case 64:
        setImageUrl((String) variable);
        return true;
      case 31:
        setClickListener((OnClickListener) variable);
        return true;
      case 98:
        setFeed((Feed) variable);
        return true;
      case 142:
        setExtraText((String) variable);
        return true;
    }
    return false;
  }
}
