/*
 * Resolves Android data-binding layouts to their binding classes through two lookups that callers
 * chain. getLayoutId turns a root view tag such as "layout/search_0" into the matching R.layout
 * id. getDataBinder(DataBindingComponent, View, int) switches on that id and calls the chosen
 * binding class's static bind method with the view and the component, returning the resulting
 * ViewDataBinding. An unknown or null tag gives 0, and 0 gives null from the bind switch, so a
 * failed lookup surfaces as null rather than as an exception. The View[] overload and
 * convertBrIdToString return null for every input.
 */
package android.databinding;

import android.view.View;

import com.braritro.market.R;
import com.braritro.market.databinding.AboutBinding;
import com.braritro.market.databinding.ActionItemBadgeViewBinding;
import com.braritro.market.databinding.ActivityAlbumDetailbetaBinding;
import com.braritro.market.databinding.WallpaperActivityBinding;
import com.braritro.market.databinding.ActivityWallpaperBinding;
import com.braritro.market.databinding.AddToAlbumEditBinding;
import com.braritro.market.databinding.AlbumActionViewBinding;
import com.braritro.market.databinding.AlbumDetailBinding;
import com.braritro.market.databinding.AlbumItemBaseInfoBinding;
import com.braritro.market.databinding.AlbumListItemCardNonupleBinding;
import com.braritro.market.databinding.AlbumListItemCardNonupleItemBinding;
import com.braritro.market.databinding.AlbumUserInfoBinding;
import com.braritro.market.databinding.AlbumViewBinding;
import com.braritro.market.databinding.AppDetailBinding;
import com.braritro.market.databinding.AppExtensionBarV3Binding;
import com.braritro.market.databinding.AppExtensionItemBinding;
import com.braritro.market.databinding.ExtensionItemPostBinding;
import com.braritro.market.databinding.AppViewBinding;
import com.braritro.market.databinding.AppViewBaseInfoBinding2;
import com.braritro.market.databinding.AppViewRecyclerBinding;
import com.braritro.market.databinding.BaseChattingBinding;
import com.braritro.market.databinding.CommentBarBinding;
import com.braritro.market.databinding.CoolBrowserBinding;
import com.braritro.market.databinding.CustomThemeBinding;
import com.braritro.market.databinding.DialogAlbumCreateBinding;
import com.braritro.market.databinding.DialogAlbumMobileappNoteBinding;
import com.braritro.market.databinding.DialogAlbumitemNoteBinding;
import com.braritro.market.databinding.DialogAlbumitemPxBinding;
import com.braritro.market.databinding.DialogCityPickerBinding;
import com.braritro.market.databinding.DialogDatePickerBinding;
import com.braritro.market.databinding.DialogEditBinding;
import com.braritro.market.databinding.DialogGenderPickerBinding;
import com.braritro.market.databinding.DialogItemTextViewBinding;
import com.braritro.market.databinding.DialogShareBinding;
import com.braritro.market.databinding.DialogTimePickerBinding;
import com.braritro.market.databinding.DiscoveryBinding;
import com.braritro.market.databinding.DiscoverySubmitBinding;
import com.braritro.market.databinding.EditUserViewBinding;
import com.braritro.market.databinding.EmotionPanelBinding;
import com.braritro.market.databinding.EmotionPanelBottomTextBinding;
import com.braritro.market.databinding.FabBinding;
import com.braritro.market.databinding.FeedActionBarBinding;
import com.braritro.market.databinding.FeedEntranceBinding;
import com.braritro.market.databinding.FeedReplyDetailBinding;
import com.braritro.market.databinding.FetchGiftBinding;
import com.braritro.market.databinding.FixedTablayoutBinding;
import com.braritro.market.databinding.GroupBinding;
import com.braritro.market.databinding.GroupTabSpinnerBinding;
import com.braritro.market.databinding.HeadlineWrapBinding;
import com.braritro.market.databinding.ItemAddToAlbumBinding;
import com.braritro.market.databinding.ItemAddToAlbumHeaderBinding;
import com.braritro.market.databinding.ItemAdsBinding;
import com.braritro.market.databinding.AlbumItemBinding;
import com.braritro.market.databinding.ItemAlbumAppBinding;
import com.braritro.market.databinding.AlbumAppSwitchBinding;
import com.braritro.market.databinding.AlbumFeedBaseBinding;
import com.braritro.market.databinding.AlbumReplyTitleBinding;
import com.braritro.market.databinding.ItemAppDetailBinding;
import com.braritro.market.databinding.ItemAppForumBinding;
import com.braritro.market.databinding.ItemAppPhotoThumbnailBinding;
import com.braritro.market.databinding.AppViewBaseInfoBinding;
import com.braritro.market.databinding.AppViewCommentTitleBinding;
import com.braritro.market.databinding.ItemAppViewDownloadBinding;
import com.braritro.market.databinding.ItemAppViewGiftBinding;
import com.braritro.market.databinding.AppViewInteractiveBinding;
import com.braritro.market.databinding.AppViewRatingBinding;
import com.braritro.market.databinding.BlackListItemBinding;
import com.braritro.market.databinding.CardDoubleBinding;
import com.braritro.market.databinding.CardDoubleItemBinding;
import com.braritro.market.databinding.CardTripleBinding;
import com.braritro.market.databinding.CardTripleItemBinding;
import com.braritro.market.databinding.CategoryDetailRankBinding;
import com.braritro.market.databinding.CategoryHeaderBinding;
import com.braritro.market.databinding.ItemChatingMineBinding;
import com.braritro.market.databinding.ItemChatingUserBinding;
import com.braritro.market.databinding.ItemContactBinding;
import com.braritro.market.databinding.ItemDeveloperAppBinding;
import com.braritro.market.databinding.ItemDeveloperCardBinding;
import com.braritro.market.databinding.ItemDiscoveryViewBinding;
import com.braritro.market.databinding.ItemDocListCardBinding;
import com.braritro.market.databinding.ItemDocListCardItemBinding;
import com.braritro.market.databinding.ItemDocMarqueeCardBinding;
import com.braritro.market.databinding.ItemDownloadBinding;
import com.braritro.market.databinding.ItemFavoriteBinding;
import com.braritro.market.databinding.ItemFeedActionViewBinding;
import com.braritro.market.databinding.FeedBaseItemBinding;
import com.braritro.market.databinding.FeedChildExtraItemBinding;
import com.braritro.market.databinding.FeedDetailBinding;
import com.braritro.market.databinding.FeedFoldedViewBinding;
import com.braritro.market.databinding.FeedHeadReplyBinding;
import com.braritro.market.databinding.ItemFeedImageBinding;
import com.braritro.market.databinding.ItemFeedReplyBinding;
import com.braritro.market.databinding.ItemFeedReplyHotBinding;
import com.braritro.market.databinding.ItemFeedReplyMeBinding;
import com.braritro.market.databinding.ItemFeedReplyTextBinding;
import com.braritro.market.databinding.ItemFeedResizeImageBinding;
import com.braritro.market.databinding.FeedSourcePartBinding;
import com.braritro.market.databinding.FeedTitleBinding;
import com.braritro.market.databinding.FeedViewBinding;
import com.braritro.market.databinding.FileBinding;
import com.braritro.market.databinding.FileTitleBinding;
import com.braritro.market.databinding.FoldedViewBinding;
import com.braritro.market.databinding.FootBinding;
import com.braritro.market.databinding.ItemGiftItemBinding;
import com.braritro.market.databinding.ItemGridAlbumCardBinding;
import com.braritro.market.databinding.ItemGridCardBinding;
import com.braritro.market.databinding.ItemGridCardItemBinding;
import com.braritro.market.databinding.ItemHeadlineTitleBinding;
import com.braritro.market.databinding.ItemImageCardBinding;
import com.braritro.market.databinding.ItemImageListCardBinding;
import com.braritro.market.databinding.ImageScrollCardBinding;
import com.braritro.market.databinding.ImageScrollCardItemBinding;
import com.braritro.market.databinding.LargeTextBinding;
import com.braritro.market.databinding.LibraryShowBinding;
import com.braritro.market.databinding.LinkCardBinding;
import com.braritro.market.databinding.LinkCardTabBinding;
import com.braritro.market.databinding.ListCardBinding;
import com.braritro.market.databinding.LocalApkBinding;
import com.braritro.market.databinding.LocationBinding;
import com.braritro.market.databinding.MainCategoryChildBinding;
import com.braritro.market.databinding.MainCategoryDetailBinding;
import com.braritro.market.databinding.MainCategoryLinkBinding;
import com.braritro.market.databinding.MainCategoryTypeBinding;
import com.braritro.market.databinding.MarketAppsBinding;
import com.braritro.market.databinding.MessageItemBinding;
import com.braritro.market.databinding.ItemMessageCardBinding;
import com.braritro.market.databinding.MobileAlbumAppBinding;
import com.braritro.market.databinding.MobileAppBinding;
import com.braritro.market.databinding.MobileAppSwitchBinding;
import com.braritro.market.databinding.MoreActionBinding;
import com.braritro.market.databinding.NewFeedImageBinding;
import com.braritro.market.databinding.NotificationBinding;
import com.braritro.market.databinding.NotificationFeedLikeBinding;
import com.braritro.market.databinding.FeedReplyLikeBinding;
import com.braritro.market.databinding.NotificationNaviBinding;
import com.braritro.market.databinding.OptionsTitleBinding;
import com.braritro.market.databinding.PermissionBinding;
import com.braritro.market.databinding.PhotoDirectoryBinding;
import com.braritro.market.databinding.ItemPhotoPickerBinding;
import com.braritro.market.databinding.PicTypeTabBinding;
import com.braritro.market.databinding.ItemPickAppBinding;
import com.braritro.market.databinding.ItemPictureSwitchBinding;
import com.braritro.market.databinding.ItemRankHeaderBinding;
import com.braritro.market.databinding.ItemReceiverdReplyBinding;
import com.braritro.market.databinding.ItemRelateAppCardBinding;
import com.braritro.market.databinding.ItemRelatedDataBinding;
import com.braritro.market.databinding.ItemReplyLikeListBinding;
import com.braritro.market.databinding.ItemReplyListBinding;
import com.braritro.market.databinding.ItemSearchDropdownBinding;
import com.braritro.market.databinding.ItemSearchExtendBinding;
import com.braritro.market.databinding.ItemSearchExtendFooterBinding;
import com.braritro.market.databinding.ItemSearchExtendHeaderBinding;
import com.braritro.market.databinding.ItemSearchViewBinding;
import com.braritro.market.databinding.ItemSectionDemoTitleBinding;
import com.braritro.market.databinding.ItemServiceAppBinding;
import com.braritro.market.databinding.ItemServiceAppTimeBinding;
import com.braritro.market.databinding.ItemSpaceBinding;
import com.braritro.market.databinding.ItemTabGroupCardBinding;
import com.braritro.market.databinding.ItemTabGroupCardItemBinding;
import com.braritro.market.databinding.ItemTextBinding;
import com.braritro.market.databinding.ItemTextImageCardBinding;
import com.braritro.market.databinding.ItemTitleBinding;
import com.braritro.market.databinding.ItemTitleCardBinding;
import com.braritro.market.databinding.ItemTitleSectionBinding;
import com.braritro.market.databinding.ItemTopGroupCardBinding;
import com.braritro.market.databinding.ItemTopGroupCardItemBinding;
import com.braritro.market.databinding.ItemTopicBinding;
import com.braritro.market.databinding.ItemTopicSearchBinding;
import com.braritro.market.databinding.ItemUpgradeBinding;
import com.braritro.market.databinding.ItemUserBinding;
import com.braritro.market.databinding.ItemUserDeleteRecentBinding;
import com.braritro.market.databinding.ItemUserGiftBinding;
import com.braritro.market.databinding.ItemUserHistoryBinding;
import com.braritro.market.databinding.UserNavigationItemBinding;
import com.braritro.market.databinding.UserProfileAvatarItemBinding;
import com.braritro.market.databinding.UserProfileItemBinding;
import com.braritro.market.databinding.UserRatingItemBinding;
import com.braritro.market.databinding.VersionAppItemBinding;
import com.braritro.market.databinding.WallpaperItemBinding;
import com.braritro.market.databinding.WallpaperStraggItemBinding;
import com.braritro.market.databinding.WebviewPageItemBinding;
import com.braritro.market.databinding.WeuiItemBinding;
import com.braritro.market.databinding.LogItemBinding;
import com.braritro.market.databinding.MainBinding;
import com.braritro.market.databinding.MainCategoryLayoutBinding;
import com.braritro.market.databinding.MainCenterUserPartBinding;
import com.braritro.market.databinding.MainFragmentBinding;
import com.braritro.market.databinding.UserGroupPartBinding;
import com.braritro.market.databinding.MeContentBinding;
import com.braritro.market.databinding.MeSettingBinding;
import com.braritro.market.databinding.MarketBinding;
import com.braritro.market.databinding.MorePageBinding;
import com.braritro.market.databinding.NavigationLeftBinding;
import com.braritro.market.databinding.NavigationLeftHeaderBinding;
import com.braritro.market.databinding.NetworkDiagnosisBinding;
import com.braritro.market.databinding.NewAlbumViewBinding;
import com.braritro.market.databinding.NewAppViewBinding;
import com.braritro.market.databinding.NewFeedBinding;
import com.braritro.market.databinding.NewTagViewBinding;
import com.braritro.market.databinding.NightTimePickerBinding;
import com.braritro.market.databinding.PermissionBinding2;
import com.braritro.market.databinding.PhotoBinding;
import com.braritro.market.databinding.PhotoPickerBinding;
import com.braritro.market.databinding.PoiListBinding;
import com.braritro.market.databinding.PostMorePanelBinding;
import com.braritro.market.databinding.QrCodeBinding;
import com.braritro.market.databinding.RefreshRecyclerBinding;
import com.braritro.market.databinding.ScrollableTabLayoutBinding;
import com.braritro.market.databinding.SearchBinding;
import com.braritro.market.databinding.SearchDropdownItemBinding;
import com.braritro.market.databinding.SearchExtendBinding;
import com.braritro.market.databinding.SearchResultBinding;
import com.braritro.market.databinding.ShareWebviewBinding;
import com.braritro.market.databinding.SimpleCommentBarBinding;
import com.braritro.market.databinding.SplashBinding;
import com.braritro.market.databinding.SplashViewBinding;
import com.braritro.market.databinding.TabLayoutBinding;
import com.braritro.market.databinding.TestBinding;
import com.braritro.market.databinding.TextViewBinding;
import com.braritro.market.databinding.ThemePickDialogBinding;
import com.braritro.market.databinding.ThemePickerListItemBinding;
import com.braritro.market.databinding.ToolbarLayoutBinding;
import com.braritro.market.databinding.TopicDetailBinding;
import com.braritro.market.databinding.TopicDetailDescriptionBinding;
import com.braritro.market.databinding.TopicDetailHeadlineBinding;
import com.braritro.market.databinding.UserAvatarBinding;
import com.braritro.market.databinding.UserSpaceBinding;
import com.braritro.market.databinding.WallpaperNewBinding;
import com.braritro.market.databinding.WebViewBinding;

/**
 * Package-private, so only classes in android.databinding can reach this mapper. It holds no
 * instance state, and every lookup depends only on its arguments.
 */
class DataBinderMapper {
  /**
   * Declared final but assigned in the static block, so it is not a compile-time constant. Other
   * classes read it at run time instead of inlining 21, and a new value here reaches them without
   * recompiling them.
   */
  static final int TARGET_MIN_SDK;

  static {
    // Runs once, when the class is initialized, which happens before any code can read
    // TARGET_MIN_SDK. Because the field is final, a second assignment here or anywhere else would
    // not compile, so every read sees 21.
    TARGET_MIN_SDK = 21;
  }

  /**
   * Keeps no state, so any two instances return the same results for the same arguments.
   */
  public DataBinderMapper() {
  }

  // Binds an inflated view to the binding class of its layout; null for layouts without a binding.
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // The case labels are R.layout fields, which must be compile-time constants for a switch to
    // compile. This switch and the tag switch in getLayoutId(String) list the same layouts in the same
    // order. A layout added to one needs a matching entry in the other, or its tag resolves to an
    // id that binds to null.
    switch (layoutId) {
      // Every branch hands bindingComponent on unchanged to the generated bind method. For
      // example, a view inflated from R.layout.about comes back as an AboutBinding.
      case R.layout.about:
        // Nothing here inspects the view; layoutId alone picks the class. If the root of item_foot
        // were passed with R.layout.about, that view would go to AboutBinding.bind, so callers
        // must pair each view with the id of the layout it was inflated from.
        return AboutBinding.bind(view, bindingComponent);
      // Each branch ends in a return, so control never falls through to the next case, and the
      // order of cases does not change which class is chosen. An int switch compiles to a table or
      // lookup jump, so reaching a late case such as web_view does not test the earlier labels one
      // by one.
      case R.layout.action_item_badge_view:
        return ActionItemBadgeViewBinding.bind(view, bindingComponent);
      // The file name joins "detail" and "beta" into one word, so the class is
      // ActivityAlbumDetailbetaBinding with a lower-case "beta". The tag key in getLayoutId keeps
      // the same joined spelling.
      case R.layout.activity_album_detailbeta:
        return ActivityAlbumDetailbetaBinding.bind(view, bindingComponent);
      // Check the class against the layout name here. activity_wallpaper binds to
      // WallpaperActivityBinding, while activity_wallpaper_beta on the next case binds to
      // ActivityWallpaperBinding. The pairing is easy to swap when editing.
      case R.layout.activity_wallpaper:
        return WallpaperActivityBinding.bind(view, bindingComponent);
      case R.layout.activity_wallpaper_beta:
        return ActivityWallpaperBinding.bind(view, bindingComponent);
      // add_to_album_edit and item_add_to_album share words but are separate layouts with their
      // own ids and classes. Only the exact constant picks a branch, so a view from one cannot
      // reach the other's class unless the wrong id is passed.
      case R.layout.add_to_album_edit:
        return AddToAlbumEditBinding.bind(view, bindingComponent);
      case R.layout.album_action_view:
        return AlbumActionViewBinding.bind(view, bindingComponent);
      // album_detail binds to AlbumDetailBinding, while activity_album_detailbeta above binds to
      // ActivityAlbumDetailbetaBinding. The two are separate branches with nothing shared.
      case R.layout.album_detail:
        return AlbumDetailBinding.bind(view, bindingComponent);
      // album_item_base_info binds to AlbumItemBaseInfoBinding. The shorter AlbumItemBinding
      // belongs to item_album further down, so the shared "AlbumItem" prefix does not link these
      // two layouts.
      case R.layout.album_item_base_info:
        return AlbumItemBaseInfoBinding.bind(view, bindingComponent);
      // The nonuple card and its _item layout map to two separate classes. A view inflated from
      // the item layout must arrive with R.layout.album_list_item_card_nonuple_item. Passed with
      // the parent card's id, it would be handed to AlbumListItemCardNonupleBinding instead.
      case R.layout.album_list_item_card_nonuple:
        return AlbumListItemCardNonupleBinding.bind(view, bindingComponent);
      case R.layout.album_list_item_card_nonuple_item:
        return AlbumListItemCardNonupleItemBinding.bind(view, bindingComponent);
      case R.layout.album_user_info:
        return AlbumUserInfoBinding.bind(view, bindingComponent);
      case R.layout.album_view:
        return AlbumViewBinding.bind(view, bindingComponent);
      case R.layout.app_detail:
        return AppDetailBinding.bind(view, bindingComponent);
      // The "_v3" part of the layout name becomes "V3" in AppExtensionBarV3Binding. Digits carry
      // over unchanged, while the tag key below stays in lower case.
      case R.layout.app_extension_bar_v3:
        return AppExtensionBarV3Binding.bind(view, bindingComponent);
      case R.layout.app_extension_item:
        return AppExtensionItemBinding.bind(view, bindingComponent);
      // The class drops the "App" prefix: app_extension_item_post binds to
      // ExtensionItemPostBinding, not AppExtensionItemPostBinding.
      case R.layout.app_extension_item_post:
        return ExtensionItemPostBinding.bind(view, bindingComponent);
      // app_view and new_app_view are distinct layouts. This branch returns AppViewBinding, while
      // new_app_view returns NewAppViewBinding, and app_view_recycler, two cases down, has its own
      // AppViewRecyclerBinding.
      case R.layout.app_view:
        return AppViewBinding.bind(view, bindingComponent);
      // app_view_base_info binds to AppViewBaseInfoBinding2. The unsuffixed AppViewBaseInfoBinding
      // belongs to item_app_view_base_info further down. Keep the two apart.
      case R.layout.app_view_base_info:
        return AppViewBaseInfoBinding2.bind(view, bindingComponent);
      case R.layout.app_view_recycler:
        return AppViewRecyclerBinding.bind(view, bindingComponent);
      // base_chatting is spelled with a double "t". The item_chating_mine and item_chating_user
      // layouts below use a single "t". Each spelling belongs to a different layout, and the
      // constants and tag keys keep them as they are.
      case R.layout.base_chatting:
        return BaseChattingBinding.bind(view, bindingComponent);
      // comment_bar binds to CommentBarBinding, and simple_comment_bar further down binds to
      // SimpleCommentBarBinding. Neither id falls back to the other.
      case R.layout.comment_bar:
        return CommentBarBinding.bind(view, bindingComponent);
      case R.layout.cool_browser:
        return CoolBrowserBinding.bind(view, bindingComponent);
      case R.layout.custom_theme:
        return CustomThemeBinding.bind(view, bindingComponent);
      case R.layout.dialog_album_create:
        return DialogAlbumCreateBinding.bind(view, bindingComponent);
      // The dialog layouts keep joined words from their file names as single capitalised words in
      // the class names. "mobileapp" gives DialogAlbumMobileappNoteBinding and "albumitem" gives
      // DialogAlbumitemNoteBinding and DialogAlbumitemPxBinding. The tag keys use the same joined
      // spelling.
      case R.layout.dialog_album_mobileapp_note:
        return DialogAlbumMobileappNoteBinding.bind(view, bindingComponent);
      case R.layout.dialog_albumitem_note:
        return DialogAlbumitemNoteBinding.bind(view, bindingComponent);
      case R.layout.dialog_albumitem_px:
        return DialogAlbumitemPxBinding.bind(view, bindingComponent);
      // The four picker dialogs (city, date, gender, time) each keep the "Dialog" prefix in their
      // class. night_time_picker further down is a separate layout bound by
      // NightTimePickerBinding, not DialogTimePickerBinding.
      case R.layout.dialog_city_picker:
        return DialogCityPickerBinding.bind(view, bindingComponent);
      case R.layout.dialog_date_picker:
        return DialogDatePickerBinding.bind(view, bindingComponent);
      case R.layout.dialog_edit:
        return DialogEditBinding.bind(view, bindingComponent);
      case R.layout.dialog_gender_picker:
        return DialogGenderPickerBinding.bind(view, bindingComponent);
      // dialog_item_text_view, item_text and text_view are three separate layouts. They bind to
      // DialogItemTextViewBinding, ItemTextBinding and TextViewBinding, and similar names never
      // share a branch.
      case R.layout.dialog_item_text_view:
        return DialogItemTextViewBinding.bind(view, bindingComponent);
      case R.layout.dialog_share:
        return DialogShareBinding.bind(view, bindingComponent);
      case R.layout.dialog_time_picker:
        return DialogTimePickerBinding.bind(view, bindingComponent);
      // discovery, discovery_submit and item_discovery_view are three ids with three classes. The
      // last keeps its "Item" prefix as ItemDiscoveryViewBinding.
      case R.layout.discovery:
        return DiscoveryBinding.bind(view, bindingComponent);
      case R.layout.discovery_submit:
        return DiscoverySubmitBinding.bind(view, bindingComponent);
      case R.layout.edit_user_view:
        return EditUserViewBinding.bind(view, bindingComponent);
      case R.layout.emotion_panel:
        return EmotionPanelBinding.bind(view, bindingComponent);
      case R.layout.emotion_panel_bottom_text:
        return EmotionPanelBottomTextBinding.bind(view, bindingComponent);
      // Short layout names such as fab, group, main, market, search and test each have their own
      // case. Their tag keys are just as short, for example "layout/fab_0", and are matched whole,
      // so a short key never matches a longer tag that starts with it.
      case R.layout.fab:
        return FabBinding.bind(view, bindingComponent);
      // feed_action_bar binds to FeedActionBarBinding. The similarly named item_feed_action_view
      // keeps its prefix and binds to ItemFeedActionViewBinding.
      case R.layout.feed_action_bar:
        return FeedActionBarBinding.bind(view, bindingComponent);
      case R.layout.feed_entrance:
        return FeedEntranceBinding.bind(view, bindingComponent);
      case R.layout.feed_reply_detail:
        return FeedReplyDetailBinding.bind(view, bindingComponent);
      case R.layout.fetch_gift:
        return FetchGiftBinding.bind(view, bindingComponent);
      // fixed_tablayout binds to FixedTablayoutBinding with a lower-case "l". scrollable_tablayout
      // further down binds to ScrollableTabLayoutBinding with a capital "L", so copy the exact
      // class name when touching either case.
      case R.layout.fixed_tablayout:
        return FixedTablayoutBinding.bind(view, bindingComponent);
      // group and group_tab_spinner are separate ids. A view from the spinner layout passed with
      // R.layout.group would be bound by GroupBinding, so the id must name the exact layout.
      case R.layout.group:
        return GroupBinding.bind(view, bindingComponent);
      case R.layout.group_tab_spinner:
        return GroupTabSpinnerBinding.bind(view, bindingComponent);
      case R.layout.headline_wrap:
        return HeadlineWrapBinding.bind(view, bindingComponent);
      case R.layout.item_add_to_album:
        return ItemAddToAlbumBinding.bind(view, bindingComponent);
      case R.layout.item_add_to_album_header:
        return ItemAddToAlbumHeaderBinding.bind(view, bindingComponent);
      case R.layout.item_ads:
        return ItemAdsBinding.bind(view, bindingComponent);
      // item_album binds to AlbumItemBinding, with the words in the other order from the layout
      // name.
      case R.layout.item_album:
        return AlbumItemBinding.bind(view, bindingComponent);
      // item_album_app keeps the "Item" prefix in ItemAlbumAppBinding. The neighbouring
      // item_album_app_switch, item_album_feed_base and item_album_reply_title drop it, giving
      // AlbumAppSwitchBinding, AlbumFeedBaseBinding and AlbumReplyTitleBinding. No single rule
      // turns a layout name into its class name, so read each case before editing.
      case R.layout.item_album_app:
        return ItemAlbumAppBinding.bind(view, bindingComponent);
      case R.layout.item_album_app_switch:
        return AlbumAppSwitchBinding.bind(view, bindingComponent);
      case R.layout.item_album_feed_base:
        return AlbumFeedBaseBinding.bind(view, bindingComponent);
      case R.layout.item_album_reply_title:
        return AlbumReplyTitleBinding.bind(view, bindingComponent);
      case R.layout.item_app_detail:
        return ItemAppDetailBinding.bind(view, bindingComponent);
      case R.layout.item_app_forum:
        return ItemAppForumBinding.bind(view, bindingComponent);
      case R.layout.item_app_photo_thumbnail:
        return ItemAppPhotoThumbnailBinding.bind(view, bindingComponent);
      // item_app_view_base_info owns the unsuffixed AppViewBaseInfoBinding. app_view_base_info
      // uses the "2" variant.
      case R.layout.item_app_view_base_info:
        return AppViewBaseInfoBinding.bind(view, bindingComponent);
      // Prefix handling differs within the item_app_view group. download and gift keep "Item"
      // (ItemAppViewDownloadBinding, ItemAppViewGiftBinding), while comment_title, interactive and
      // rating drop it (AppViewCommentTitleBinding, AppViewInteractiveBinding,
      // AppViewRatingBinding).
      case R.layout.item_app_view_comment_title:
        return AppViewCommentTitleBinding.bind(view, bindingComponent);
      case R.layout.item_app_view_download:
        return ItemAppViewDownloadBinding.bind(view, bindingComponent);
      case R.layout.item_app_view_gift:
        return ItemAppViewGiftBinding.bind(view, bindingComponent);
      case R.layout.item_app_view_interactive:
        return AppViewInteractiveBinding.bind(view, bindingComponent);
      case R.layout.item_app_view_rating:
        return AppViewRatingBinding.bind(view, bindingComponent);
      // item_black_list binds to BlackListItemBinding, with "Item" moved to the end. The same
      // reordering appears later for item_message, item_user_navigation, item_user_rating,
      // item_version_app and the wallpaper, webview_page and weui items.
      case R.layout.item_black_list:
        return BlackListItemBinding.bind(view, bindingComponent);
      // The double and triple cards each have a container layout and an _item layout, four ids in
      // all. Each maps to its own class without the "Item" prefix: CardDoubleBinding,
      // CardDoubleItemBinding, CardTripleBinding and CardTripleItemBinding.
      case R.layout.item_card_double:
        return CardDoubleBinding.bind(view, bindingComponent);
      case R.layout.item_card_double_item:
        return CardDoubleItemBinding.bind(view, bindingComponent);
      case R.layout.item_card_triple:
        return CardTripleBinding.bind(view, bindingComponent);
      case R.layout.item_card_triple_item:
        return CardTripleItemBinding.bind(view, bindingComponent);
      // item_category_detail_rank binds to CategoryDetailRankBinding. That is a different class
      // from MainCategoryDetailBinding, which belongs to item_main_category_detail_s.
      case R.layout.item_category_detail_rank:
        return CategoryDetailRankBinding.bind(view, bindingComponent);
      case R.layout.item_category_header:
        return CategoryHeaderBinding.bind(view, bindingComponent);
      // item_chating_mine and item_chating_user keep the single-"t" spelling in both the R.layout
      // constant and the class name. Their tag keys in getLayoutId must keep it too.
      case R.layout.item_chating_mine:
        return ItemChatingMineBinding.bind(view, bindingComponent);
      case R.layout.item_chating_user:
        return ItemChatingUserBinding.bind(view, bindingComponent);
      case R.layout.item_contact:
        return ItemContactBinding.bind(view, bindingComponent);
      case R.layout.item_developer_app:
        return ItemDeveloperAppBinding.bind(view, bindingComponent);
      case R.layout.item_developer_card:
        return ItemDeveloperCardBinding.bind(view, bindingComponent);
      case R.layout.item_discovery_view:
        return ItemDiscoveryViewBinding.bind(view, bindingComponent);
      // The doc list card and its _item layout both keep the "Item" prefix. item_doc_marquee_card
      // is a third, unrelated card with its own ItemDocMarqueeCardBinding.
      case R.layout.item_doc_list_card:
        return ItemDocListCardBinding.bind(view, bindingComponent);
      case R.layout.item_doc_list_card_item:
        return ItemDocListCardItemBinding.bind(view, bindingComponent);
      case R.layout.item_doc_marquee_card:
        return ItemDocMarqueeCardBinding.bind(view, bindingComponent);
      case R.layout.item_download:
        return ItemDownloadBinding.bind(view, bindingComponent);
      case R.layout.item_favorite:
        return ItemFavoriteBinding.bind(view, bindingComponent);
      case R.layout.item_feed_action_view:
        return ItemFeedActionViewBinding.bind(view, bindingComponent);
      // item_feed_base binds to FeedBaseItemBinding, with "Item" moved to the end of the class
      // name.
      case R.layout.item_feed_base:
        return FeedBaseItemBinding.bind(view, bindingComponent);
      // item_feed_child_extra binds to FeedChildExtraItemBinding, another case where "Item" moves
      // to the end of the class name.
      case R.layout.item_feed_child_extra:
        return FeedChildExtraItemBinding.bind(view, bindingComponent);
      // item_feed_detail binds to FeedDetailBinding, while feed_reply_detail near the top binds to
      // FeedReplyDetailBinding. The two detail layouts are unrelated branches.
      case R.layout.item_feed_detail:
        return FeedDetailBinding.bind(view, bindingComponent);
      // item_feed_folded_view and item_folded_view are separate layouts, bound by
      // FeedFoldedViewBinding and FoldedViewBinding. Both drop the "Item" prefix, so only the
      // "Feed" word tells their classes apart.
      case R.layout.item_feed_folded_view:
        return FeedFoldedViewBinding.bind(view, bindingComponent);
      case R.layout.item_feed_head_reply:
        return FeedHeadReplyBinding.bind(view, bindingComponent);
      // item_feed_image keeps the prefix as ItemFeedImageBinding. item_new_feed_image drops it as
      // NewFeedImageBinding, and new_feed is a third layout with NewFeedBinding.
      case R.layout.item_feed_image:
        return ItemFeedImageBinding.bind(view, bindingComponent);
      // The four item_feed_reply layouts (plain, hot, me and text) keep the "Item" prefix. Each
      // needs its exact id, because a hot or me view passed with R.layout.item_feed_reply would be
      // bound by ItemFeedReplyBinding.
      case R.layout.item_feed_reply:
        return ItemFeedReplyBinding.bind(view, bindingComponent);
      case R.layout.item_feed_reply_hot:
        return ItemFeedReplyHotBinding.bind(view, bindingComponent);
      case R.layout.item_feed_reply_me:
        return ItemFeedReplyMeBinding.bind(view, bindingComponent);
      case R.layout.item_feed_reply_text:
        return ItemFeedReplyTextBinding.bind(view, bindingComponent);
      // The layout id is spelled item_feed_resize_imge while the class is
      // ItemFeedResizeImageBinding. The id must keep the file's spelling, because the tag switch
      // matches "layout/item_feed_resize_imge_0" exactly.
      case R.layout.item_feed_resize_imge:
        return ItemFeedResizeImageBinding.bind(view, bindingComponent);
      // item_feed_source_part, item_feed_title and item_feed_view all drop "Item", giving
      // FeedSourcePartBinding, FeedTitleBinding and FeedViewBinding.
      case R.layout.item_feed_source_part:
        return FeedSourcePartBinding.bind(view, bindingComponent);
      case R.layout.item_feed_title:
        return FeedTitleBinding.bind(view, bindingComponent);
      case R.layout.item_feed_view:
        return FeedViewBinding.bind(view, bindingComponent);
      // item_file and item_file_title bind to FileBinding and FileTitleBinding, and item_foot
      // below binds to FootBinding. All three drop the "Item" prefix.
      case R.layout.item_file:
        return FileBinding.bind(view, bindingComponent);
      case R.layout.item_file_title:
        return FileTitleBinding.bind(view, bindingComponent);
      case R.layout.item_folded_view:
        return FoldedViewBinding.bind(view, bindingComponent);
      case R.layout.item_foot:
        return FootBinding.bind(view, bindingComponent);
      // item_gift_item keeps both words, giving ItemGiftItemBinding. item_user_gift,
      // item_app_view_gift and fetch_gift are other layouts, each with a class of its own.
      case R.layout.item_gift_item:
        return ItemGiftItemBinding.bind(view, bindingComponent);
      // The three grid layouts all keep "Item" as a prefix. item_grid_album_card and
      // item_grid_card are separate cards, and item_grid_card_item is the child of item_grid_card.
      case R.layout.item_grid_album_card:
        return ItemGridAlbumCardBinding.bind(view, bindingComponent);
      case R.layout.item_grid_card:
        return ItemGridCardBinding.bind(view, bindingComponent);
      case R.layout.item_grid_card_item:
        return ItemGridCardItemBinding.bind(view, bindingComponent);
      case R.layout.item_headline_title:
        return ItemHeadlineTitleBinding.bind(view, bindingComponent);
      case R.layout.item_image_card:
        return ItemImageCardBinding.bind(view, bindingComponent);
      case R.layout.item_image_list_card:
        return ItemImageListCardBinding.bind(view, bindingComponent);
      // item_image_scroll_card and its _item drop the prefix (ImageScrollCardBinding,
      // ImageScrollCardItemBinding). item_image_card and item_image_list_card just above keep it.
      case R.layout.item_image_scroll_card:
        return ImageScrollCardBinding.bind(view, bindingComponent);
      case R.layout.item_image_scroll_card_item:
        return ImageScrollCardItemBinding.bind(view, bindingComponent);
      // From item_large_text to item_location the classes drop "Item": LargeTextBinding,
      // LibraryShowBinding, LinkCardBinding, LinkCardTabBinding, ListCardBinding, LocalApkBinding
      // and LocationBinding.
      case R.layout.item_large_text:
        return LargeTextBinding.bind(view, bindingComponent);
      case R.layout.item_library_show:
        return LibraryShowBinding.bind(view, bindingComponent);
      case R.layout.item_link_card:
        return LinkCardBinding.bind(view, bindingComponent);
      case R.layout.item_link_card_tab:
        return LinkCardTabBinding.bind(view, bindingComponent);
      case R.layout.item_list_card:
        return ListCardBinding.bind(view, bindingComponent);
      case R.layout.item_local_apk:
        return LocalApkBinding.bind(view, bindingComponent);
      case R.layout.item_location:
        return LocationBinding.bind(view, bindingComponent);
      // item_main_category_child and item_main_category_link bind to MainCategoryChildBinding and
      // MainCategoryLinkBinding. main_category_layout further down is a separate layout bound by
      // MainCategoryLayoutBinding.
      case R.layout.item_main_category_child:
        return MainCategoryChildBinding.bind(view, bindingComponent);
      // The "_s" suffix of the layout name is absent from MainCategoryDetailBinding.
      case R.layout.item_main_category_detail_s:
        return MainCategoryDetailBinding.bind(view, bindingComponent);
      case R.layout.item_main_category_link:
        return MainCategoryLinkBinding.bind(view, bindingComponent);
      // item_main_catogory_type binds to MainCategoryTypeBinding. The layout id and its tag string
      // keep the "catogory" spelling of the file name.
      case R.layout.item_main_catogory_type:
        return MainCategoryTypeBinding.bind(view, bindingComponent);
      // item_market_apps binds to MarketAppsBinding, while the top-level market layout binds to
      // MarketBinding.
      case R.layout.item_market_apps:
        return MarketAppsBinding.bind(view, bindingComponent);
      // item_message binds to MessageItemBinding, but item_message_card keeps the prefix as
      // ItemMessageCardBinding. Only these two layouts start with item_message.
      case R.layout.item_message:
        return MessageItemBinding.bind(view, bindingComponent);
      case R.layout.item_message_card:
        return ItemMessageCardBinding.bind(view, bindingComponent);
      // item_mobile_album_app and item_album_app are different layouts: MobileAlbumAppBinding has
      // no prefix while ItemAlbumAppBinding keeps it. Likewise item_mobile_app_switch and
      // item_album_app_switch bind to MobileAppSwitchBinding and AlbumAppSwitchBinding.
      case R.layout.item_mobile_album_app:
        return MobileAlbumAppBinding.bind(view, bindingComponent);
      case R.layout.item_mobile_app:
        return MobileAppBinding.bind(view, bindingComponent);
      case R.layout.item_mobile_app_switch:
        return MobileAppSwitchBinding.bind(view, bindingComponent);
      // item_more_action binds to MoreActionBinding, unrelated to more_page and its
      // MorePageBinding.
      case R.layout.item_more_action:
        return MoreActionBinding.bind(view, bindingComponent);
      case R.layout.item_new_feed_image:
        return NewFeedImageBinding.bind(view, bindingComponent);
      // The notification group drops "Item" throughout (NotificationBinding,
      // NotificationFeedLikeBinding, NotificationNaviBinding), and the feedreply layout also loses
      // "Notification".
      case R.layout.item_notification:
        return NotificationBinding.bind(view, bindingComponent);
      case R.layout.item_notification_feed_like:
        return NotificationFeedLikeBinding.bind(view, bindingComponent);
      // item_notification_feedreply_like binds to FeedReplyLikeBinding, with no "Notification" in
      // the class name.
      case R.layout.item_notification_feedreply_like:
        return FeedReplyLikeBinding.bind(view, bindingComponent);
      case R.layout.item_notification_navi:
        return NotificationNaviBinding.bind(view, bindingComponent);
      case R.layout.item_options_title:
        return OptionsTitleBinding.bind(view, bindingComponent);
      // item_permission binds to the unsuffixed PermissionBinding. The top-level permission layout
      // uses PermissionBinding2.
      case R.layout.item_permission:
        return PermissionBinding.bind(view, bindingComponent);
      // item_photo_directory binds to PhotoDirectoryBinding and item_photo_picker to
      // ItemPhotoPickerBinding. The top-level photo_picker layout binds to PhotoPickerBinding, so
      // the two picker layouts have distinct classes.
      case R.layout.item_photo_directory:
        return PhotoDirectoryBinding.bind(view, bindingComponent);
      case R.layout.item_photo_picker:
        return ItemPhotoPickerBinding.bind(view, bindingComponent);
      // item_pic_type_tab drops the prefix as PicTypeTabBinding. item_pick_app and
      // item_picture_switch keep it as ItemPickAppBinding and ItemPictureSwitchBinding.
      case R.layout.item_pic_type_tab:
        return PicTypeTabBinding.bind(view, bindingComponent);
      case R.layout.item_pick_app:
        return ItemPickAppBinding.bind(view, bindingComponent);
      case R.layout.item_picture_switch:
        return ItemPictureSwitchBinding.bind(view, bindingComponent);
      case R.layout.item_rank_header:
        return ItemRankHeaderBinding.bind(view, bindingComponent);
      // The class name carries the same "Receiverd" spelling as the layout, so
      // ItemReceiverdReplyBinding is the class to look for when tracing this branch.
      case R.layout.item_receiverd_reply:
        return ItemReceiverdReplyBinding.bind(view, bindingComponent);
      // item_relate_app_card ("relate") and item_related_data ("related") are separate layouts,
      // bound by ItemRelateAppCardBinding and ItemRelatedDataBinding.
      case R.layout.item_relate_app_card:
        return ItemRelateAppCardBinding.bind(view, bindingComponent);
      case R.layout.item_related_data:
        return ItemRelatedDataBinding.bind(view, bindingComponent);
      // item_reply_like_list and item_reply_list differ only by "like". Each has its own id and
      // class, and keeping them straight matters when adding a case nearby.
      case R.layout.item_reply_like_list:
        return ItemReplyLikeListBinding.bind(view, bindingComponent);
      case R.layout.item_reply_list:
        return ItemReplyListBinding.bind(view, bindingComponent);
      // item_search_dropdown and search_dropdown_item are different layouts, bound by
      // ItemSearchDropdownBinding and SearchDropdownItemBinding. Similarly, item_search_extend and
      // search_extend bind to ItemSearchExtendBinding and SearchExtendBinding.
      case R.layout.item_search_dropdown:
        return ItemSearchDropdownBinding.bind(view, bindingComponent);
      case R.layout.item_search_extend:
        return ItemSearchExtendBinding.bind(view, bindingComponent);
      case R.layout.item_search_extend_footer:
        return ItemSearchExtendFooterBinding.bind(view, bindingComponent);
      case R.layout.item_search_extend_header:
        return ItemSearchExtendHeaderBinding.bind(view, bindingComponent);
      case R.layout.item_search_view:
        return ItemSearchViewBinding.bind(view, bindingComponent);
      case R.layout.item_section_demo_title:
        return ItemSectionDemoTitleBinding.bind(view, bindingComponent);
      case R.layout.item_service_app:
        return ItemServiceAppBinding.bind(view, bindingComponent);
      case R.layout.item_service_app_time:
        return ItemServiceAppTimeBinding.bind(view, bindingComponent);
      // item_space binds to ItemSpaceBinding and user_space further down to UserSpaceBinding. The
      // shared word does not merge them.
      case R.layout.item_space:
        return ItemSpaceBinding.bind(view, bindingComponent);
      // The tab group and top group cards each come as a card and an _item layout. All four keep
      // the "Item" prefix and bind to their own classes.
      case R.layout.item_tab_group_card:
        return ItemTabGroupCardBinding.bind(view, bindingComponent);
      case R.layout.item_tab_group_card_item:
        return ItemTabGroupCardItemBinding.bind(view, bindingComponent);
      case R.layout.item_text:
        return ItemTextBinding.bind(view, bindingComponent);
      case R.layout.item_text_image_card:
        return ItemTextImageCardBinding.bind(view, bindingComponent);
      // item_title, item_title_card and item_title_section each have their own class with the
      // prefix kept. item_headline_title and item_options_title above are unrelated title layouts.
      case R.layout.item_title:
        return ItemTitleBinding.bind(view, bindingComponent);
      case R.layout.item_title_card:
        return ItemTitleCardBinding.bind(view, bindingComponent);
      case R.layout.item_title_section:
        return ItemTitleSectionBinding.bind(view, bindingComponent);
      case R.layout.item_top_group_card:
        return ItemTopGroupCardBinding.bind(view, bindingComponent);
      case R.layout.item_top_group_card_item:
        return ItemTopGroupCardItemBinding.bind(view, bindingComponent);
      // item_topic and item_topic_search bind to ItemTopicBinding and ItemTopicSearchBinding. The
      // topic_detail layouts near the end use TopicDetail* classes with no prefix.
      case R.layout.item_topic:
        return ItemTopicBinding.bind(view, bindingComponent);
      case R.layout.item_topic_search:
        return ItemTopicSearchBinding.bind(view, bindingComponent);
      case R.layout.item_upgrade:
        return ItemUpgradeBinding.bind(view, bindingComponent);
      case R.layout.item_user:
        return ItemUserBinding.bind(view, bindingComponent);
      case R.layout.item_user_delete_recent:
        return ItemUserDeleteRecentBinding.bind(view, bindingComponent);
      case R.layout.item_user_gift:
        return ItemUserGiftBinding.bind(view, bindingComponent);
      case R.layout.item_user_history:
        return ItemUserHistoryBinding.bind(view, bindingComponent);
      // Four user layouts move "Item" to the end: item_user_navigation, item_user_profile_avatar
      // and item_user_rating give UserNavigationItemBinding, UserProfileAvatarItemBinding and
      // UserRatingItemBinding. item_user_profile_item, on the next case, gives
      // UserProfileItemBinding, with no doubled "Item".
      case R.layout.item_user_navigation:
        return UserNavigationItemBinding.bind(view, bindingComponent);
      case R.layout.item_user_profile_avatar:
        return UserProfileAvatarItemBinding.bind(view, bindingComponent);
      case R.layout.item_user_profile_item:
        return UserProfileItemBinding.bind(view, bindingComponent);
      case R.layout.item_user_rating:
        return UserRatingItemBinding.bind(view, bindingComponent);
      case R.layout.item_version_app:
        return VersionAppItemBinding.bind(view, bindingComponent);
      case R.layout.item_wallpaper:
        return WallpaperItemBinding.bind(view, bindingComponent);
      // item_wallpaper_stragg binds to WallpaperStraggItemBinding. The wallpaper layouts are
      // spread across this switch: activity_wallpaper, activity_wallpaper_beta, item_wallpaper,
      // item_wallpaper_stragg and wallpaper_new each have a separate class.
      case R.layout.item_wallpaper_stragg:
        return WallpaperStraggItemBinding.bind(view, bindingComponent);
      // Webview casing varies by layout. item_webview_page gives WebviewPageItemBinding and
      // share_webview gives ShareWebviewBinding, both with a lower-case "v", while web_view gives
      // WebViewBinding with a capital "V".
      case R.layout.item_webview_page:
        return WebviewPageItemBinding.bind(view, bindingComponent);
      case R.layout.item_weui:
        return WeuiItemBinding.bind(view, bindingComponent);
      // log_item already ends in "item", so its class, LogItemBinding, keeps the words in layout
      // order.
      case R.layout.log_item:
        return LogItemBinding.bind(view, bindingComponent);
      case R.layout.main:
        return MainBinding.bind(view, bindingComponent);
      case R.layout.main_category_layout:
        return MainCategoryLayoutBinding.bind(view, bindingComponent);
      case R.layout.main_center_user_part:
        return MainCenterUserPartBinding.bind(view, bindingComponent);
      case R.layout.main_fragment:
        return MainFragmentBinding.bind(view, bindingComponent);
      // main_group_user_part binds to UserGroupPartBinding. The "main_" prefix does not appear in
      // the class name.
      case R.layout.main_group_user_part:
        return UserGroupPartBinding.bind(view, bindingComponent);
      // main_me_content and main_me_setting drop "main_" (MeContentBinding, MeSettingBinding),
      // while main_center_user_part keeps it as MainCenterUserPartBinding.
      case R.layout.main_me_content:
        return MeContentBinding.bind(view, bindingComponent);
      case R.layout.main_me_setting:
        return MeSettingBinding.bind(view, bindingComponent);
      case R.layout.market:
        return MarketBinding.bind(view, bindingComponent);
      case R.layout.more_page:
        return MorePageBinding.bind(view, bindingComponent);
      // navigation_left and navigation_left_header are separate layouts. A header view must be
      // passed with the header id to reach NavigationLeftHeaderBinding.
      case R.layout.navigation_left:
        return NavigationLeftBinding.bind(view, bindingComponent);
      case R.layout.navigation_left_header:
        return NavigationLeftHeaderBinding.bind(view, bindingComponent);
      case R.layout.network_diagnosis:
        return NetworkDiagnosisBinding.bind(view, bindingComponent);
      // new_album_view binds to NewAlbumViewBinding and album_view to AlbumViewBinding. The "new_"
      // prefix marks a separate layout, not a variant handled by the same class.
      case R.layout.new_album_view:
        return NewAlbumViewBinding.bind(view, bindingComponent);
      case R.layout.new_app_view:
        return NewAppViewBinding.bind(view, bindingComponent);
      case R.layout.new_feed:
        return NewFeedBinding.bind(view, bindingComponent);
      case R.layout.new_tag_view:
        return NewTagViewBinding.bind(view, bindingComponent);
      case R.layout.night_time_picker:
        return NightTimePickerBinding.bind(view, bindingComponent);
      // The top-level permission layout takes PermissionBinding2, because the unsuffixed name
      // belongs to item_permission.
      case R.layout.permission:
        return PermissionBinding2.bind(view, bindingComponent);
      // photo binds to PhotoBinding and photo_picker to PhotoPickerBinding. The single-word layout
      // is matched only by its own constant.
      case R.layout.photo:
        return PhotoBinding.bind(view, bindingComponent);
      case R.layout.photo_picker:
        return PhotoPickerBinding.bind(view, bindingComponent);
      case R.layout.poi_list:
        return PoiListBinding.bind(view, bindingComponent);
      case R.layout.post_more_panel:
        return PostMorePanelBinding.bind(view, bindingComponent);
      case R.layout.qr_code:
        return QrCodeBinding.bind(view, bindingComponent);
      case R.layout.refresh_recycler:
        return RefreshRecyclerBinding.bind(view, bindingComponent);
      // ScrollableTabLayoutBinding and TabLayoutBinding (tab_layout, below) both spell "TabLayout"
      // with a capital "L", even though this layout name writes "tablayout" as one word.
      case R.layout.scrollable_tablayout:
        return ScrollableTabLayoutBinding.bind(view, bindingComponent);
      // search, search_dropdown_item, search_extend and search_result form the top-level search
      // group without the "Item" prefix. Their item_search counterparts appear earlier in the
      // switch.
      case R.layout.search:
        return SearchBinding.bind(view, bindingComponent);
      case R.layout.search_dropdown_item:
        return SearchDropdownItemBinding.bind(view, bindingComponent);
      case R.layout.search_extend:
        return SearchExtendBinding.bind(view, bindingComponent);
      case R.layout.search_result:
        return SearchResultBinding.bind(view, bindingComponent);
      case R.layout.share_webview:
        return ShareWebviewBinding.bind(view, bindingComponent);
      case R.layout.simple_comment_bar:
        return SimpleCommentBarBinding.bind(view, bindingComponent);
      // splash and splash_view are separate ids bound by SplashBinding and SplashViewBinding.
      case R.layout.splash:
        return SplashBinding.bind(view, bindingComponent);
      case R.layout.splash_view:
        return SplashViewBinding.bind(view, bindingComponent);
      case R.layout.tab_layout:
        return TabLayoutBinding.bind(view, bindingComponent);
      // The test layout has a case like any other and binds to TestBinding, with "layout/test_0"
      // as its tag key.
      case R.layout.test:
        return TestBinding.bind(view, bindingComponent);
      case R.layout.text_view:
        return TextViewBinding.bind(view, bindingComponent);
      // theme_pick_dialog ("pick") and theme_picker_list_item ("picker") are different layouts,
      // bound by ThemePickDialogBinding and ThemePickerListItemBinding.
      case R.layout.theme_pick_dialog:
        return ThemePickDialogBinding.bind(view, bindingComponent);
      case R.layout.theme_picker_list_item:
        return ThemePickerListItemBinding.bind(view, bindingComponent);
      case R.layout.toolbar_layout:
        return ToolbarLayoutBinding.bind(view, bindingComponent);
      // The three topic_detail layouts bind to TopicDetailBinding, TopicDetailDescriptionBinding
      // and TopicDetailHeadlineBinding. A description or headline view passed with
      // R.layout.topic_detail would go to TopicDetailBinding.
      case R.layout.topic_detail:
        return TopicDetailBinding.bind(view, bindingComponent);
      case R.layout.topic_detail_description:
        return TopicDetailDescriptionBinding.bind(view, bindingComponent);
      case R.layout.topic_detail_headline:
        return TopicDetailHeadlineBinding.bind(view, bindingComponent);
      case R.layout.user_avatar:
        return UserAvatarBinding.bind(view, bindingComponent);
      case R.layout.user_space:
        return UserSpaceBinding.bind(view, bindingComponent);
      case R.layout.wallpaper_new:
        return WallpaperNewBinding.bind(view, bindingComponent);
      // Last case of the switch. A new layout needs a case here and a matching "layout/<name>_0"
      // key in getLayoutId. Its R.layout constant must differ from every existing label, because a
      // repeated case label is a compile error.
      case R.layout.web_view:
        return WebViewBinding.bind(view, bindingComponent);
    }
    // Reached for any id without a case, including 0. For example, getLayoutId(String) returns 0 for an
    // unknown tag, and passing that 0 here yields null rather than an exception. Callers must
    // check for null before using the result.
    return null;
  }

  /**
   * Always returns null, whatever the array holds or how long it is. A layout with several root
   * views therefore never gets a binding from this mapper, and callers must handle null for that
   * path too.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Ignores all three parameters. For example, passing R.layout.about with a one-element array
    // holding an about root gives null here, while the single-view overload would return an
    // AboutBinding for that same view.
    return null;
  }

  // Maps a root view tag such as "layout/about_0" to its layout id; 0 when unknown.
  int getLayoutId(String tag) {
    // A switch on a null String throws NullPointerException, so null is turned into the same 0
    // that an unknown tag gets.
    if (tag == null) {
      // Chained through the bind method, getLayoutId(null) gives 0 and getDataBinder(component,
      // view, 0) gives null, so a view with no tag ends as null at both steps.
      return 0;
    }
    // Matching is exact and case-sensitive, through String.hashCode and then equals.
    // "layout/about_0" gives R.layout.about, but "layout/about_1", "Layout/about_0" or
    // "layout/about" all fall through to 0.
    switch (tag) {
      // Each key is "layout/" plus the layout file name as spelled on disk plus "_0". The name
      // part must stay identical to the resource name, misspellings included, or that layout's tag
      // stops resolving.
      case "layout/about_0":
        // Returns the R.layout constant itself, which is the same value the bind switch uses as
        // its case label. getLayoutId("layout/about_0") yields R.layout.about, and
        // getDataBinder(component, view, R.layout.about) then returns an AboutBinding.
        return R.layout.about;
      case "layout/action_item_badge_view_0":
        return R.layout.action_item_badge_view;
      // The key keeps "detailbeta" joined, as in the file name.
      // "layout/activity_album_detail_beta_0", with an extra underscore, would return 0.
      case "layout/activity_album_detailbeta_0":
        return R.layout.activity_album_detailbeta;
      // As in the bind switch, the non-beta activity_wallpaper tag resolves here. Its binding
      // class is WallpaperActivityBinding, not ActivityWallpaperBinding.
      case "layout/activity_wallpaper_0":
        return R.layout.activity_wallpaper;
      case "layout/activity_wallpaper_beta_0":
        return R.layout.activity_wallpaper_beta;
      case "layout/add_to_album_edit_0":
        return R.layout.add_to_album_edit;
      case "layout/album_action_view_0":
        return R.layout.album_action_view;
      case "layout/album_detail_0":
        return R.layout.album_detail;
      case "layout/album_item_base_info_0":
        return R.layout.album_item_base_info;
      // The nonuple card and its item have separate keys. Matching is whole-string, so the item's
      // tag never resolves to the parent card's id, even though the parent key is a prefix of it.
      case "layout/album_list_item_card_nonuple_0":
        return R.layout.album_list_item_card_nonuple;
      case "layout/album_list_item_card_nonuple_item_0":
        return R.layout.album_list_item_card_nonuple_item;
      case "layout/album_user_info_0":
        return R.layout.album_user_info;
      case "layout/album_view_0":
        return R.layout.album_view;
      case "layout/app_detail_0":
        return R.layout.app_detail;
      // Keys follow layout names, so this one has a lower-case "v3" even though the class is
      // AppExtensionBarV3Binding.
      case "layout/app_extension_bar_v3_0":
        return R.layout.app_extension_bar_v3;
      case "layout/app_extension_item_0":
        return R.layout.app_extension_item;
      // The key uses the layout name "app_extension_item_post", not the class name
      // ExtensionItemPostBinding. A tag is never built from a class name.
      case "layout/app_extension_item_post_0":
        return R.layout.app_extension_item_post;
      case "layout/app_view_0":
        return R.layout.app_view;
      // This id leads to AppViewBaseInfoBinding2 in the bind switch. The key for
      // item_app_view_base_info, further down, leads to the unsuffixed class.
      case "layout/app_view_base_info_0":
        return R.layout.app_view_base_info;
      case "layout/app_view_recycler_0":
        return R.layout.app_view_recycler;
      case "layout/base_chatting_0":
        return R.layout.base_chatting;
      case "layout/comment_bar_0":
        return R.layout.comment_bar;
      case "layout/cool_browser_0":
        return R.layout.cool_browser;
      case "layout/custom_theme_0":
        return R.layout.custom_theme;
      case "layout/dialog_album_create_0":
        return R.layout.dialog_album_create;
      // "mobileapp" stays joined in the key, matching the layout name. Splitting it into
      // "mobile_app" would return 0.
      case "layout/dialog_album_mobileapp_note_0":
        return R.layout.dialog_album_mobileapp_note;
      // "albumitem" is joined here and in the px dialog key below, as in the file names.
      case "layout/dialog_albumitem_note_0":
        return R.layout.dialog_albumitem_note;
      case "layout/dialog_albumitem_px_0":
        return R.layout.dialog_albumitem_px;
      case "layout/dialog_city_picker_0":
        return R.layout.dialog_city_picker;
      case "layout/dialog_date_picker_0":
        return R.layout.dialog_date_picker;
      case "layout/dialog_edit_0":
        return R.layout.dialog_edit;
      case "layout/dialog_gender_picker_0":
        return R.layout.dialog_gender_picker;
      case "layout/dialog_item_text_view_0":
        return R.layout.dialog_item_text_view;
      case "layout/dialog_share_0":
        return R.layout.dialog_share;
      case "layout/dialog_time_picker_0":
        return R.layout.dialog_time_picker;
      case "layout/discovery_0":
        return R.layout.discovery;
      case "layout/discovery_submit_0":
        return R.layout.discovery_submit;
      case "layout/edit_user_view_0":
        return R.layout.edit_user_view;
      case "layout/emotion_panel_0":
        return R.layout.emotion_panel;
      case "layout/emotion_panel_bottom_text_0":
        return R.layout.emotion_panel_bottom_text;
      case "layout/fab_0":
        return R.layout.fab;
      case "layout/feed_action_bar_0":
        return R.layout.feed_action_bar;
      case "layout/feed_entrance_0":
        return R.layout.feed_entrance;
      case "layout/feed_reply_detail_0":
        return R.layout.feed_reply_detail;
      case "layout/fetch_gift_0":
        return R.layout.fetch_gift;
      case "layout/fixed_tablayout_0":
        return R.layout.fixed_tablayout;
      // "layout/group_0" and "layout/group_tab_spinner_0" are distinct keys. The shorter one is
      // not a prefix match for the longer tag.
      case "layout/group_0":
        return R.layout.group;
      case "layout/group_tab_spinner_0":
        return R.layout.group_tab_spinner;
      case "layout/headline_wrap_0":
        return R.layout.headline_wrap;
      case "layout/item_add_to_album_0":
        return R.layout.item_add_to_album;
      case "layout/item_add_to_album_header_0":
        return R.layout.item_add_to_album_header;
      case "layout/item_ads_0":
        return R.layout.item_ads;
      // Resolves to item_album, whose bind case returns AlbumItemBinding rather than an
      // Item-prefixed class.
      case "layout/item_album_0":
        return R.layout.item_album;
      case "layout/item_album_app_0":
        return R.layout.item_album_app;
      case "layout/item_album_app_switch_0":
        return R.layout.item_album_app_switch;
      case "layout/item_album_feed_base_0":
        return R.layout.item_album_feed_base;
      case "layout/item_album_reply_title_0":
        return R.layout.item_album_reply_title;
      case "layout/item_app_detail_0":
        return R.layout.item_app_detail;
      case "layout/item_app_forum_0":
        return R.layout.item_app_forum;
      case "layout/item_app_photo_thumbnail_0":
        return R.layout.item_app_photo_thumbnail;
      case "layout/item_app_view_base_info_0":
        return R.layout.item_app_view_base_info;
      case "layout/item_app_view_comment_title_0":
        return R.layout.item_app_view_comment_title;
      case "layout/item_app_view_download_0":
        return R.layout.item_app_view_download;
      case "layout/item_app_view_gift_0":
        return R.layout.item_app_view_gift;
      case "layout/item_app_view_interactive_0":
        return R.layout.item_app_view_interactive;
      case "layout/item_app_view_rating_0":
        return R.layout.item_app_view_rating;
      case "layout/item_black_list_0":
        return R.layout.item_black_list;
      case "layout/item_card_double_0":
        return R.layout.item_card_double;
      case "layout/item_card_double_item_0":
        return R.layout.item_card_double_item;
      case "layout/item_card_triple_0":
        return R.layout.item_card_triple;
      case "layout/item_card_triple_item_0":
        return R.layout.item_card_triple_item;
      case "layout/item_category_detail_rank_0":
        return R.layout.item_category_detail_rank;
      case "layout/item_category_header_0":
        return R.layout.item_category_header;
      // Both chating keys keep the single "t". A tag written as "chatting" would match neither of
      // them and would give 0.
      case "layout/item_chating_mine_0":
        return R.layout.item_chating_mine;
      case "layout/item_chating_user_0":
        return R.layout.item_chating_user;
      case "layout/item_contact_0":
        return R.layout.item_contact;
      case "layout/item_developer_app_0":
        return R.layout.item_developer_app;
      case "layout/item_developer_card_0":
        return R.layout.item_developer_card;
      case "layout/item_discovery_view_0":
        return R.layout.item_discovery_view;
      case "layout/item_doc_list_card_0":
        return R.layout.item_doc_list_card;
      case "layout/item_doc_list_card_item_0":
        return R.layout.item_doc_list_card_item;
      case "layout/item_doc_marquee_card_0":
        return R.layout.item_doc_marquee_card;
      case "layout/item_download_0":
        return R.layout.item_download;
      case "layout/item_favorite_0":
        return R.layout.item_favorite;
      case "layout/item_feed_action_view_0":
        return R.layout.item_feed_action_view;
      // Resolves to item_feed_base, which the bind switch hands to FeedBaseItemBinding.
      case "layout/item_feed_base_0":
        return R.layout.item_feed_base;
      case "layout/item_feed_child_extra_0":
        return R.layout.item_feed_child_extra;
      case "layout/item_feed_detail_0":
        return R.layout.item_feed_detail;
      case "layout/item_feed_folded_view_0":
        return R.layout.item_feed_folded_view;
      case "layout/item_feed_head_reply_0":
        return R.layout.item_feed_head_reply;
      case "layout/item_feed_image_0":
        return R.layout.item_feed_image;
      // The four reply keys differ only in their suffix. Each must be matched whole, so
      // "layout/item_feed_reply_0" never catches the hot, me or text tags.
      case "layout/item_feed_reply_0":
        return R.layout.item_feed_reply;
      case "layout/item_feed_reply_hot_0":
        return R.layout.item_feed_reply_hot;
      case "layout/item_feed_reply_me_0":
        return R.layout.item_feed_reply_me;
      case "layout/item_feed_reply_text_0":
        return R.layout.item_feed_reply_text;
      // The key repeats the file's "imge" spelling. Writing "image" here would make this layout's
      // tag return 0.
      case "layout/item_feed_resize_imge_0":
        return R.layout.item_feed_resize_imge;
      case "layout/item_feed_source_part_0":
        return R.layout.item_feed_source_part;
      case "layout/item_feed_title_0":
        return R.layout.item_feed_title;
      case "layout/item_feed_view_0":
        return R.layout.item_feed_view;
      case "layout/item_file_0":
        return R.layout.item_file;
      case "layout/item_file_title_0":
        return R.layout.item_file_title;
      // "layout/item_folded_view_0" and "layout/item_feed_folded_view_0" are separate keys leading
      // to FoldedViewBinding and FeedFoldedViewBinding.
      case "layout/item_folded_view_0":
        return R.layout.item_folded_view;
      case "layout/item_foot_0":
        return R.layout.item_foot;
      case "layout/item_gift_item_0":
        return R.layout.item_gift_item;
      case "layout/item_grid_album_card_0":
        return R.layout.item_grid_album_card;
      case "layout/item_grid_card_0":
        return R.layout.item_grid_card;
      case "layout/item_grid_card_item_0":
        return R.layout.item_grid_card_item;
      case "layout/item_headline_title_0":
        return R.layout.item_headline_title;
      case "layout/item_image_card_0":
        return R.layout.item_image_card;
      case "layout/item_image_list_card_0":
        return R.layout.item_image_list_card;
      case "layout/item_image_scroll_card_0":
        return R.layout.item_image_scroll_card;
      case "layout/item_image_scroll_card_item_0":
        return R.layout.item_image_scroll_card_item;
      case "layout/item_large_text_0":
        return R.layout.item_large_text;
      case "layout/item_library_show_0":
        return R.layout.item_library_show;
      case "layout/item_link_card_0":
        return R.layout.item_link_card;
      case "layout/item_link_card_tab_0":
        return R.layout.item_link_card_tab;
      case "layout/item_list_card_0":
        return R.layout.item_list_card;
      case "layout/item_local_apk_0":
        return R.layout.item_local_apk;
      case "layout/item_location_0":
        return R.layout.item_location;
      case "layout/item_main_category_child_0":
        return R.layout.item_main_category_child;
      // The "_s" stays in the key even though the class name drops it. Leaving it out would return
      // 0.
      case "layout/item_main_category_detail_s_0":
        return R.layout.item_main_category_detail_s;
      case "layout/item_main_category_link_0":
        return R.layout.item_main_category_link;
      // The key keeps the "catogory" spelling of the layout file. A corrected spelling would no
      // longer match the tag.
      case "layout/item_main_catogory_type_0":
        return R.layout.item_main_catogory_type;
      case "layout/item_market_apps_0":
        return R.layout.item_market_apps;
      case "layout/item_message_0":
        return R.layout.item_message;
      case "layout/item_message_card_0":
        return R.layout.item_message_card;
      case "layout/item_mobile_album_app_0":
        return R.layout.item_mobile_album_app;
      case "layout/item_mobile_app_0":
        return R.layout.item_mobile_app;
      case "layout/item_mobile_app_switch_0":
        return R.layout.item_mobile_app_switch;
      case "layout/item_more_action_0":
        return R.layout.item_more_action;
      case "layout/item_new_feed_image_0":
        return R.layout.item_new_feed_image;
      case "layout/item_notification_0":
        return R.layout.item_notification;
      case "layout/item_notification_feed_like_0":
        return R.layout.item_notification_feed_like;
      // "feedreply" is one word in this key, unlike "feed_like" in the key just above. Each key
      // copies its own file name.
      case "layout/item_notification_feedreply_like_0":
        return R.layout.item_notification_feedreply_like;
      case "layout/item_notification_navi_0":
        return R.layout.item_notification_navi;
      case "layout/item_options_title_0":
        return R.layout.item_options_title;
      // The tag for item_permission and the tag for the top-level permission layout differ only by
      // the "item_" prefix. Each maps to its own id and, through the bind switch, to a different
      // binding class.
      case "layout/item_permission_0":
        return R.layout.item_permission;
      case "layout/item_photo_directory_0":
        return R.layout.item_photo_directory;
      case "layout/item_photo_picker_0":
        return R.layout.item_photo_picker;
      case "layout/item_pic_type_tab_0":
        return R.layout.item_pic_type_tab;
      case "layout/item_pick_app_0":
        return R.layout.item_pick_app;
      case "layout/item_picture_switch_0":
        return R.layout.item_picture_switch;
      case "layout/item_rank_header_0":
        return R.layout.item_rank_header;
      // "receiverd" follows the layout file name. The key must keep that spelling for the tag to
      // match.
      case "layout/item_receiverd_reply_0":
        return R.layout.item_receiverd_reply;
      case "layout/item_relate_app_card_0":
        return R.layout.item_relate_app_card;
      case "layout/item_related_data_0":
        return R.layout.item_related_data;
      case "layout/item_reply_like_list_0":
        return R.layout.item_reply_like_list;
      case "layout/item_reply_list_0":
        return R.layout.item_reply_list;
      // "layout/item_search_dropdown_0" and "layout/search_dropdown_item_0" contain the same words
      // in a different order and resolve to different ids.
      case "layout/item_search_dropdown_0":
        return R.layout.item_search_dropdown;
      case "layout/item_search_extend_0":
        return R.layout.item_search_extend;
      case "layout/item_search_extend_footer_0":
        return R.layout.item_search_extend_footer;
      case "layout/item_search_extend_header_0":
        return R.layout.item_search_extend_header;
      case "layout/item_search_view_0":
        return R.layout.item_search_view;
      case "layout/item_section_demo_title_0":
        return R.layout.item_section_demo_title;
      case "layout/item_service_app_0":
        return R.layout.item_service_app;
      case "layout/item_service_app_time_0":
        return R.layout.item_service_app_time;
      case "layout/item_space_0":
        return R.layout.item_space;
      case "layout/item_tab_group_card_0":
        return R.layout.item_tab_group_card;
      case "layout/item_tab_group_card_item_0":
        return R.layout.item_tab_group_card_item;
      // "layout/item_text_0" resolves to item_text, separate from text_view and
      // dialog_item_text_view further down and above.
      case "layout/item_text_0":
        return R.layout.item_text;
      case "layout/item_text_image_card_0":
        return R.layout.item_text_image_card;
      case "layout/item_title_0":
        return R.layout.item_title;
      case "layout/item_title_card_0":
        return R.layout.item_title_card;
      case "layout/item_title_section_0":
        return R.layout.item_title_section;
      case "layout/item_top_group_card_0":
        return R.layout.item_top_group_card;
      case "layout/item_top_group_card_item_0":
        return R.layout.item_top_group_card_item;
      case "layout/item_topic_0":
        return R.layout.item_topic;
      case "layout/item_topic_search_0":
        return R.layout.item_topic_search;
      case "layout/item_upgrade_0":
        return R.layout.item_upgrade;
      case "layout/item_user_0":
        return R.layout.item_user;
      case "layout/item_user_delete_recent_0":
        return R.layout.item_user_delete_recent;
      case "layout/item_user_gift_0":
        return R.layout.item_user_gift;
      case "layout/item_user_history_0":
        return R.layout.item_user_history;
      case "layout/item_user_navigation_0":
        return R.layout.item_user_navigation;
      case "layout/item_user_profile_avatar_0":
        return R.layout.item_user_profile_avatar;
      // "item" appears twice in this key because the layout name contains it twice. The class is
      // still UserProfileItemBinding.
      case "layout/item_user_profile_item_0":
        return R.layout.item_user_profile_item;
      case "layout/item_user_rating_0":
        return R.layout.item_user_rating;
      case "layout/item_version_app_0":
        return R.layout.item_version_app;
      case "layout/item_wallpaper_0":
        return R.layout.item_wallpaper;
      // "stragg" keeps the file's spelling in the key. The class adds "Item" at the end as
      // WallpaperStraggItemBinding.
      case "layout/item_wallpaper_stragg_0":
        return R.layout.item_wallpaper_stragg;
      // The key writes "webview" in lower case as one word. Only the class name capitalises it.
      case "layout/item_webview_page_0":
        return R.layout.item_webview_page;
      case "layout/item_weui_0":
        return R.layout.item_weui;
      case "layout/log_item_0":
        return R.layout.log_item;
      // "layout/main_0" matches only the main layout. Tags for main_fragment or main_me_setting
      // need their own full keys.
      case "layout/main_0":
        return R.layout.main;
      case "layout/main_category_layout_0":
        return R.layout.main_category_layout;
      case "layout/main_center_user_part_0":
        return R.layout.main_center_user_part;
      case "layout/main_fragment_0":
        return R.layout.main_fragment;
      // Resolves to main_group_user_part, whose bind case returns UserGroupPartBinding.
      case "layout/main_group_user_part_0":
        return R.layout.main_group_user_part;
      case "layout/main_me_content_0":
        return R.layout.main_me_content;
      case "layout/main_me_setting_0":
        return R.layout.main_me_setting;
      case "layout/market_0":
        return R.layout.market;
      case "layout/more_page_0":
        return R.layout.more_page;
      case "layout/navigation_left_0":
        return R.layout.navigation_left;
      case "layout/navigation_left_header_0":
        return R.layout.navigation_left_header;
      case "layout/network_diagnosis_0":
        return R.layout.network_diagnosis;
      case "layout/new_album_view_0":
        return R.layout.new_album_view;
      case "layout/new_app_view_0":
        return R.layout.new_app_view;
      case "layout/new_feed_0":
        return R.layout.new_feed;
      case "layout/new_tag_view_0":
        return R.layout.new_tag_view;
      case "layout/night_time_picker_0":
        return R.layout.night_time_picker;
      // Resolves to the top-level permission layout, which the bind switch hands to
      // PermissionBinding2.
      case "layout/permission_0":
        return R.layout.permission;
      case "layout/photo_0":
        return R.layout.photo;
      case "layout/photo_picker_0":
        return R.layout.photo_picker;
      case "layout/poi_list_0":
        return R.layout.poi_list;
      case "layout/post_more_panel_0":
        return R.layout.post_more_panel;
      case "layout/qr_code_0":
        return R.layout.qr_code;
      case "layout/refresh_recycler_0":
        return R.layout.refresh_recycler;
      // Lower-case "tablayout" as in the file name, although the class is
      // ScrollableTabLayoutBinding.
      case "layout/scrollable_tablayout_0":
        return R.layout.scrollable_tablayout;
      case "layout/search_0":
        return R.layout.search;
      case "layout/search_dropdown_item_0":
        return R.layout.search_dropdown_item;
      case "layout/search_extend_0":
        return R.layout.search_extend;
      case "layout/search_result_0":
        return R.layout.search_result;
      case "layout/share_webview_0":
        return R.layout.share_webview;
      case "layout/simple_comment_bar_0":
        return R.layout.simple_comment_bar;
      case "layout/splash_0":
        return R.layout.splash;
      case "layout/splash_view_0":
        return R.layout.splash_view;
      case "layout/tab_layout_0":
        return R.layout.tab_layout;
      // The test layout's tag resolves like any other. No key is treated specially here.
      case "layout/test_0":
        return R.layout.test;
      case "layout/text_view_0":
        return R.layout.text_view;
      case "layout/theme_pick_dialog_0":
        return R.layout.theme_pick_dialog;
      // "pick" and "picker" differ between the two theme keys, each copied from its own file name.
      case "layout/theme_picker_list_item_0":
        return R.layout.theme_picker_list_item;
      case "layout/toolbar_layout_0":
        return R.layout.toolbar_layout;
      case "layout/topic_detail_0":
        return R.layout.topic_detail;
      case "layout/topic_detail_description_0":
        return R.layout.topic_detail_description;
      case "layout/topic_detail_headline_0":
        return R.layout.topic_detail_headline;
      case "layout/user_avatar_0":
        return R.layout.user_avatar;
      case "layout/user_space_0":
        return R.layout.user_space;
      case "layout/wallpaper_new_0":
        return R.layout.wallpaper_new;
      // Last key. A new entry here needs a matching case in the bind switch, or its id reaches the
      // final return of getDataBinder and gives null.
      case "layout/web_view_0":
        return R.layout.web_view;
    }
    // Android never assigns 0 as a resource id, so 0 is a safe "not found" marker that no R.layout
    // entry can equal. It covers null, empty and unrecognised tags alike.
    return 0;
  }

  /**
   * Names the variable of a BR id. The bindings set their variables by literal ids and no BR table
   * exists, so no id has a name here.
   */
  String convertBrIdToString(int id) {
    // Returns null for every id, including 0 and negative values. A caller that builds text with
    // string concatenation sees the word "null" in place of a name.
    return null;
  }
}
