package com.braritro.market.manager;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.braritro.market.R;
import com.braritro.market.account.UserSession;
import com.braritro.market.app.DefaultSubscriber;
import com.braritro.market.model.Album;
import com.braritro.market.model.AlbumItem;
import com.braritro.market.model.AppForum;
import com.braritro.market.event.DownloadEvent;
import com.braritro.market.model.DownloadInfo;
import com.braritro.market.model.Feed;
import com.braritro.market.model.FeedDraft;
import com.braritro.market.model.FeedReply;
import com.braritro.market.model.Gift;
import com.braritro.market.model.MobileApp;
import com.braritro.market.model.ServiceApp;
import com.braritro.market.model.ShareFeedInfo;
import com.braritro.market.model.UserProfile;
import com.braritro.market.util.FileSizeFormatter;
import com.braritro.market.util.GiftUtils;
import com.braritro.market.util.RxLogin;
import com.braritro.market.util.RxUtils;
import com.braritro.market.view.feed.CommentBarActivity;
import com.braritro.market.view.feed.EditorChoiceActivity;
import com.braritro.market.view.feed.FeedAndFeedReplyListActivity;
import com.braritro.market.view.feed.FeedHotReplyListActivity;
import com.braritro.market.view.feed.FeedReplyDetailActivity;
import com.braritro.market.view.base.SimpleActivity;
import com.braritro.market.view.user.UserApkCommentActivity;
import com.braritro.market.view.user.UserAvatarFragment;
import com.braritro.market.view.user.UserDiscoveryListActivity;
import com.braritro.market.view.user.UserFeedListActivity;
import com.braritro.market.view.user.UserFollowAppActivity;
import com.braritro.market.view.user.UserHistoryListActivity;
import com.braritro.market.view.user.UserSpaceActivity;
import com.braritro.market.view.notification.ChatActivity;
import com.braritro.market.view.notification.FeedLikeListActivity;
import com.braritro.market.view.notification.MessageListActivity;
import com.braritro.market.view.photo.PhotoViewActivity;
import com.braritro.market.view.search.SearchActivity;
import com.braritro.market.view.search.SearchResultActivity;
import com.braritro.market.view.app.AppDetailActivity;
import com.braritro.market.view.app.AppViewActivity;
import com.braritro.market.view.app.NewAppViewActivity;
import com.braritro.market.view.album.AlbumPickActivity;
import com.braritro.market.view.feed.post.NewFeedActivity;

import org.greenrobot.eventbus.EventBus;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Where the app goes from a tap: its own screens, Android's share sheet, picker, browser, market
 * links and DownloadManager, and the site's pages for screens the app doesn't hold.
 */
public class ActionManager {
    private static final int REQUEST_PICK_PHOTO = 3925;
    private static final int REQUEST_PICK_LINK_IMAGE = 341;
    // The transition name the app page's cover carries.
    private static final String APP_ICON_TRANSITION = "app_icon";

    private ActionManager() {
    }

    // Android's own

    public static void openUrl(Context context, String url) {
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Opens the package's listing in a market app: the given market app (and activity) when
     * named, otherwise whichever market the user picks.
     */
    public static void openInMarket(Context context, String marketPackage, String marketActivity, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        if (marketPackage != null && marketActivity != null) {
            intent.setClassName(marketPackage, marketActivity);
        } else if (marketPackage != null) {
            intent.setPackage(marketPackage);
        }
        start(context, intent);
    }

    /**
     * Android's share sheet, titled with title, for the text.
     */
    public static void shareText(Context context, String title, String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, subject)
                .putExtra(Intent.EXTRA_TEXT, text);
        start(context, Intent.createChooser(intent, title));
    }

    /**
     * Android's image picker; the picked image comes back to the fragment under request 3925, in
     * getData(), or in getClipData() when more than one may be picked. The picker can't be
     * told what was picked before, so the caller keeps selectedPaths itself.
     */
    public static void startPhotoPicker(Fragment fragment, int max, List<String> selectedPaths) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max > 1);
        startForResult(fragment, intent, REQUEST_PICK_PHOTO);
    }

    /**
     * The picture shown with a shared link: one image from Android's picker, under request 341.
     * Picking from the link's own page would need the page's images, which nothing here loads.
     */
    public static void startLinkImagePicker(Fragment fragment, String url, ArrayList<String> paths) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE);
        startForResult(fragment, intent, REQUEST_PICK_LINK_IMAGE);
    }

    /**
     * Android's activity picker over the launchable apps; the result Intent names the picked app
     * in its component.
     */
    public static void startAppPicker(Fragment fragment, int requestCode) {
        Intent apps = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        startForResult(fragment, new Intent(Intent.ACTION_PICK_ACTIVITY).putExtra(Intent.EXTRA_INTENT, apps), requestCode);
    }

    /**
     * The permissions' labels, as the system describes them, in a dialog.
     */
    public static void startPermissionsActivity(Context context, ArrayList<String> permissions) {
        PackageManager pm = context.getPackageManager();
        CharSequence[] labels = new CharSequence[permissions.size()];
        for (int i = 0; i < labels.length; i++) {
            try {
                labels[i] = pm.getPermissionInfo(permissions.get(i), 0).loadLabel(pm);
            } catch (PackageManager.NameNotFoundException e) {
                // A permission this device doesn't define is shown by its name.
                labels[i] = permissions.get(i);
            }
        }
        new AlertDialog.Builder(context)
                .setTitle(R.string.str_app_permissions)
                .setItems(labels, null)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    // Downloads through DownloadManager. Each is saved in the app's download folder under the key
    // of its url (DownloadInfo.keyOf), the key the models and the download state use.

    public static void startDownload(Context context, ServiceApp app, int downloadType) {
        enqueueDownload(context, app.getDownloadUrl(downloadType), app.getAppName());
    }

    /**
     * An album item has only its whole apk, so there is no type to choose.
     */
    public static void startDownload(Context context, AlbumItem item, int downloadType) {
        enqueueDownload(context, item.getDownloadUrl(), item.getTitle());
    }

    public static void startDownload(Context context, AppForum app, int downloadType) {
        enqueueDownload(context, app.getDownloadUrl(downloadType), app.title());
    }

    public static void startUpgrade(Context context, MobileApp app, int downloadType) {
        enqueueDownload(context, app.getUpgradeInfo().getDownloadUrl(downloadType), app.getAppName());
    }

    /**
     * DownloadManager can't pause, so the download is removed with its partial file; starting it
     * again downloads it anew.
     */
    public static void pauseDownload(Context context, String url) {
        String address = resolveDownloadUrl(url);
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        try (Cursor cursor = manager.query(new DownloadManager.Query())) {
            while (cursor != null && cursor.moveToNext()) {
                if (address.equals(cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_URI)))) {
                    manager.remove(cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_ID)));
                }
            }
        }
        EventBus.getDefault().post(new DownloadEvent());
    }

    private static void enqueueDownload(Context context, String url, String title) {
        if (url == null) {
            return;
        }
        enqueueDownload(context, url, DownloadInfo.keyOf(url), title);
    }

    /**
     * Queues the url (relative to the API address, or absolute) to be saved under the key.
     */
    public static void enqueueDownload(Context context, String url, String key, String title) {
        // An earlier download of the same url is dropped, so its file doesn't block the new one.
        pauseDownload(context, url);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(resolveDownloadUrl(url)))
                .setTitle(title)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, key);
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
        EventBus.getDefault().post(new DownloadEvent());
    }

    /**
     * The models' download urls are relative to the API address; an absolute one stays as it is.
     */
    private static String resolveDownloadUrl(String url) {
        return URI.create(DataManager.getInstance().getApiUrl()).resolve(url).toString();
    }

    // Sign-in and the local record

    /**
     * Runs the action once a user is signed in, after the sign-in screen if need be.
     */
    public static void checkLogin(Context context, final Runnable action) {
        RxLogin.getInstance(context).requireLogin().subscribe(new DefaultSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean isLogin) {
                if (isLogin) {
                    action.run();
                }
            }
        });
    }

    public static void startLoginActivity(Context context) {
        RxLogin.getInstance(context).requireLogin().subscribe(new DefaultSubscriber<Boolean>());
    }

    /**
     * Reads the signed-in user's account into the session, off the main thread. With
     * completeOnError a failed refresh completes as well, for callers that go on either way.
     */
    public static Observable<UserSession> refreshUserInfo(boolean completeOnError) {
        Observable<UserSession> refresh = DataManager.getInstance().refreshAccount().subscribeOn(RxUtils.ioScheduler());
        return completeOnError ? refresh.onErrorResumeNext(Observable.<UserSession>empty()) : refresh;
    }

    /**
     * Records the installed app in the local browsing history, with the logo its page was opened
     * with, if any.
     */
    public static void markAppViewed(Context context, String packageName) {
        MobileApp app = DataManager.getInstance().getMobileApp(packageName);
        String logo = context instanceof Activity ? ((Activity) context).getIntent().getStringExtra("LOGO") : null;
        DataManager.getInstance().saveHistory(packageName, app != null ? app.getAppName() : packageName,
                context.getString(R.string.str_history_type_app), app != null ? app.getVersionName() : null, logo);
    }

    // This app's screens. Those that this build doesn't hold open the item's page on the site.

    public static void startAppViewActivity(Context context, String packageName) {
        startAppViewActivity(context, null, packageName, null, null, null);
    }

    /**
     * The app's page; sharedView and logo carry the icon into it.
     */
    public static void startAppViewActivity(Context context, View sharedView, String packageName, String logo,
                                            String appName, String analysisData) {
        startAppPage(context, NewAppViewActivity.class, sharedView, packageName, logo, appName, analysisData);
    }

    /**
     * The full information page of an app the market hosts.
     */
    public static void startAppInfoActivity(Context context, View sharedView, String packageName, String logo,
                                            String appName, String analysisData) {
        startAppPage(context, AppViewActivity.class, sharedView, packageName, logo, appName, analysisData);
    }

    // The logo goes along only with a view to carry it, as it turns on the page's icon transition.
    private static void startAppPage(Context context, Class<? extends Activity> page, View sharedView, String packageName,
                                     String logo, String appName, String analysisData) {
        Intent intent = new Intent(context, page)
                .putExtra("PACKAGE_NAME", packageName)
                .putExtra("APP_NAME", appName)
                .putExtra("ANALYSIS_DATA", analysisData);
        if (sharedView != null && context instanceof Activity && !TextUtils.isEmpty(logo)) {
            intent.putExtra("LOGO", logo);
            context.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation((Activity) context,
                    sharedView, APP_ICON_TRANSITION).toBundle());
        } else {
            start(context, intent);
        }
    }

    /**
     * The app's details: versions, permissions, the developer's other apps, albums and related apps.
     */
    public static void showMoreInfo(Context context, ServiceApp app) {
        start(context, new Intent(context, AppDetailActivity.class).putExtra("APP", app));
    }

    /**
     * The search box, filled with keyword, showing hint while empty; searchType goes on to the
     * results.
     */
    public static void startSearchActivity(Context context, String keyword, String hint, int searchType) {
        start(context, new Intent(context, SearchActivity.class)
                .putExtra("KEYWORD", keyword)
                .putExtra("SEARCH_HINT", hint)
                .putExtra("SEARCH_TYPE", searchType));
    }

    /**
     * The app forums matching keyword; they are the one kind of result, whatever searchType.
     */
    public static void startSearchResultActivity(Context context, String keyword, int searchType) {
        start(context, new Intent(context, SearchResultActivity.class).putExtra("keyword", keyword));
    }

    public static void startPhotoViewActivity(View sharedView, String url, String thumbnailUrl) {
        startPhotoViewActivity(sharedView.getContext(), new String[]{url},
                thumbnailUrl == null ? null : new String[]{thumbnailUrl}, 0);
    }

    /**
     * The pictures at urls, opening at index; thumbnailUrls (or null) are their previews.
     */
    public static void startPhotoViewActivity(Context context, String[] urls, String[] thumbnailUrls, int index) {
        start(context, new Intent(context, PhotoViewActivity.class)
                .putExtra("urls", urls)
                .putExtra("thumbnail_url", thumbnailUrls)
                .putExtra("index", index));
    }

    /**
     * A picture feed's picture, marked as a picture (it may become the wallpaper) with the feed's
     * id.
     */
    public static void startPictureFeedActivity(Context context, Feed feed) {
        start(context, new Intent(context, PhotoViewActivity.class)
                .putExtra("urls", new String[]{feed.getPic()})
                .putExtra("thumbnail_url", new String[]{feed.getMiddleSizePic()})
                .putExtra("SIGN", "picture")
                .putExtra("ID", feed.getId()));
    }

    /**
     * The user's space, uid being a uid or a user name. The avatar goes along only with an
     * activity's view to carry it: it turns on the space's cover transition, whose end the space
     * waits for.
     */
    public static void startUserSpaceActivity(View sharedView, String uid, String avatarUrl) {
        Context context = sharedView.getContext();
        Intent intent = new Intent(context, UserSpaceActivity.class).putExtra("EXTRA_UID_EXTRA_USERNAME", uid);
        if (context instanceof Activity && !TextUtils.isEmpty(avatarUrl)) {
            intent.putExtra("EXTRA_TOPIC_LOGO", avatarUrl);
            context.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation((Activity) context,
                    sharedView, "user_avatar_icon").toBundle());
        } else {
            start(context, intent);
        }
    }

    public static void startUserFeedListActivity(Context context, String uid, String title) {
        start(context, new Intent(context, UserFeedListActivity.class).putExtra("uid", uid).putExtra("title", title));
    }

    public static void startUserDiscoveryListActivity(Context context, String uid, String title) {
        start(context, new Intent(context, UserDiscoveryListActivity.class).putExtra("uid", uid).putExtra("title", title));
    }

    public static void startUserApkCommentActivity(Context context, String uid, String title) {
        start(context, new Intent(context, UserApkCommentActivity.class).putExtra("uid", uid).putExtra("title", title));
    }

    /**
     * The apps and app forums the user follows.
     */
    public static void startUserFollowAppActivity(Context context, String uid) {
        start(context, new Intent(context, UserFollowAppActivity.class).putExtra("uid", uid));
    }

    /**
     * The browsing history kept on this device.
     */
    public static void startUserHistoryActivity(Context context) {
        start(context, new Intent(context, UserHistoryListActivity.class));
    }

    /**
     * Changing the signed-in user's avatar.
     */
    public static void startUserAvatarActivity(Activity activity) {
        SimpleActivity.builder(activity).fragmentClass(UserAvatarFragment.class).start();
    }

    // Screens the app doesn't hold: the item's page on the site.

    public static void startFeedDetailActivity(Context context, Feed feed, String replyId) {
        startFeedDetailActivity(context, feed.getId(), replyId);
    }

    /**
     * The feed, with the given reply (or none) to show first; the site's page opens at the top.
     */
    public static void startFeedDetailActivity(Context context, String feedId, String replyId) {
        openUrl(context, siteUrl("feed/" + Uri.encode(feedId)));
    }

    /**
     * Writing a reply to the reply, addressed to its author.
     */
    public static void startFeedReplyActivity(Activity activity, String replyId, String userName) {
        activity.startActivity(new Intent(activity, CommentBarActivity.class)
                .putExtra(CommentBarActivity.EXTRA_REPLY_ID, replyId)
                .putExtra(CommentBarActivity.EXTRA_USER_NAME, userName));
    }

    /**
     * The reply with the replies to it, in a sheet over the current screen.
     */
    public static void startFeedReplyDetailActivity(Context context, FeedReply reply) {
        start(context, new Intent(context, FeedReplyDetailActivity.class)
                .putExtra(FeedReplyDetailActivity.EXTRA_FEED_REPLY, reply));
    }

    public static void startEditorChoiceActivity(Context context, String title) {
        start(context, new Intent(context, EditorChoiceActivity.class).putExtra("title", title));
    }

    /**
     * The user's feeds and replies in one list.
     */
    public static void startFeedAndReplyListActivity(Context context, String uid, String title) {
        start(context, new Intent(context, FeedAndFeedReplyListActivity.class).putExtra("uid", uid).putExtra("title", title));
    }

    public static void startFeedHotReplyListActivity(Context context, String feedId) {
        start(context, new Intent(context, FeedHotReplyListActivity.class).putExtra("feedId", feedId));
    }

    /**
     * The conversation with uid, once a user is signed in.
     */
    public static void startChatActivity(Context context, String uid, String userName) {
        startSignedIn(context, new Intent(context, ChatActivity.class).putExtra("uid", uid).putExtra("userName", userName));
    }

    /**
     * The likes the signed-in user's feeds and replies received, once a user is signed in.
     */
    public static void startFeedLikeListActivity(Context context) {
        startSignedIn(context, new Intent(context, FeedLikeListActivity.class));
    }

    /**
     * The signed-in user's conversations, once a user is signed in.
     */
    public static void startMessageListActivity(Context context) {
        startSignedIn(context, new Intent(context, MessageListActivity.class));
    }

    private static void startSignedIn(final Context context, final Intent intent) {
        checkLogin(context, new Runnable() {
            @Override
            public void run() {
                start(context, intent);
            }
        });
    }

    public static void startUserFansListActivity(Context context, String uid, String title) {
        openUrl(context, siteUrl("u/" + Uri.encode(uid) + "/fans"));
    }

    public static void startUserFollowListActivity(Context context, String uid, String title) {
        openUrl(context, siteUrl("u/" + Uri.encode(uid) + "/follow"));
    }

    /**
     * Adding the user to the black list, or taking them off it, is done on the user's page.
     */
    public static void handleBlackList(Activity activity, UserProfile user) {
        openUrl(activity, siteUrl("u/" + Uri.encode(user.getUid()) + "/blacklist"));
    }

    public static void startDeveloperAppsActivity(Context context, String developerName) {
        openUrl(context, siteUrl("developer/" + Uri.encode(developerName)));
    }

    public static void startVersionHistoryActivity(Context context, String appName, String apkId, String logo) {
        openUrl(context, siteUrl("apk/" + Uri.encode(apkId) + "/history"));
    }

    public static void startRatingListActivity(Context context, String apkId) {
        openUrl(context, siteUrl("apk/" + Uri.encode(apkId) + "/rating"));
    }

    public static void startDiscoveryListActivity(Context context, String apkId) {
        openUrl(context, siteUrl("apk/" + Uri.encode(apkId) + "/discovery"));
    }

    public static void startFoldedCommentActivity(Context context, String id, int type) {
        startFoldedCommentActivity(context, id, null, type);
    }

    public static void startFoldedCommentActivity(Context context, String apkId, String targetId, int type) {
        openUrl(context, siteUrl("apk/" + Uri.encode(apkId) + "/folded"));
    }

    /**
     * The app's discussion board.
     */
    public static void startAppBarActivity(Context context, String packageName) {
        openUrl(context, siteUrl("apk/" + Uri.encode(packageName) + "/feed"));
    }

    /**
     * The gift's page, at the url given.
     */
    public static void startGiftActivity(Context context, String url, Gift gift, ServiceApp app) {
        openUrl(context, url);
    }

    public static void startGiftListActivity(Context context, String apkId, String appName) {
        openUrl(context, siteUrl("apk/" + Uri.encode(apkId) + "/gift"));
    }

    /**
     * Writing a post on the app (apk id), the text already typed in.
     */
    public static void startAppCommentActivity(Context context, String apkId, String appName, String text) {
        startNewFeedActivity(context, FeedDraft.builder().setType("apk_comment").setExtraId(apkId)
                .setExtraData(appName).setMessage(text).build());
    }

    /**
     * Writing a comment in the app's forum (the forum's id is the app's).
     */
    public static void startWriteCommentActivity(Context context, String appId, String title, String text) {
        startNewFeedActivity(context, FeedDraft.builder().setType("app_forum").setExtraId(appId)
                .setExtraData(title).setMessage(text).build());
    }

    /**
     * The post composer for the draft; the composer picks up a draft left unsent for the same
     * kind and item instead.
     */
    public static void startNewFeedActivity(Context context, FeedDraft draft) {
        start(context, new Intent(context, NewFeedActivity.class).putExtra(NewFeedActivity.EXTRA_FEED_DRAFT, draft));
    }

    /**
     * Sharing the text into this app: the post composer with a share of the link in it. The link
     * keys the draft, so an unsent share of another link doesn't take its place.
     */
    public static void startShare(Context context, String text) {
        String link = FileSizeFormatter.getLinkText(context, text);
        ShareFeedInfo info = ShareFeedInfo.newBuilder().setEntityType(ShareFeedInfo.TYPE_SHARE_URL)
                .setTitle(text).setUrl(link).build();
        startNewFeedActivity(context, FeedDraft.builder().setType("share_feed").setExtraId(link)
                .setShareFeedInfo(info).build());
    }

    public static void startAlbumDetailActivity(Context context, String albumId) {
        openUrl(context, siteUrl("album/" + Uri.encode(albumId)));
    }

    /**
     * Picking installed apps to add to the album.
     */
    public static void startAlbumPickActivity(Context context, Album album) {
        start(context, new Intent(context, AlbumPickActivity.class).putExtra("album", album));
    }

    /**
     * The albums that hold the app.
     */
    public static void startAppAlbumsActivity(Context context, String appFullName) {
        openUrl(context, siteUrl("album?apk=" + Uri.encode(appFullName)));
    }

    /**
     * Replying to the album, addressed to its author.
     */
    public static void startReply(Activity activity, String albumId, String userName) {
        openUrl(activity, siteUrl("album/" + Uri.encode(albumId)));
    }

    public static void startQrCodeActivity(Activity activity) {
        openUrl(activity, siteUrl("qrcode"));
    }

    /**
     * Topics and users to mention are chosen on the site; no result comes back from there.
     */
    public static void startTopicPicker(Fragment fragment, int requestCode) {
        openUrl(fragment.getActivity(), siteUrl("topic"));
    }

    public static void startAtUserPicker(Fragment fragment, int requestCode) {
        startAtUserPicker(fragment.getActivity(), requestCode);
    }

    public static void startAtUserPicker(Activity activity, int requestCode) {
        openUrl(activity, siteUrl("user"));
    }

    // Helpers

    private static String siteUrl(String path) {
        String site = DataManager.getInstance().getSiteUrl();
        return site.endsWith("/") ? site + path : site + "/" + path;
    }

    /**
     * A context that isn't an activity starts the screen in a new task. With nothing to handle
     * the intent, the user is told so.
     */
    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.str_no_app_to_open, Toast.LENGTH_SHORT).show();
        }
    }

    private static void startForResult(Fragment fragment, Intent intent, int requestCode) {
        try {
            fragment.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(fragment.getActivity(), R.string.str_no_app_to_open, Toast.LENGTH_SHORT).show();
        }
    }
}
