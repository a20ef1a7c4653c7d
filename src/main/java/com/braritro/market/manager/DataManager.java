package com.braritro.market.manager;

import android.app.DownloadManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.braritro.market.AppContext;
import com.braritro.market.account.UserSession;
import com.braritro.market.model.Message;
import com.braritro.market.model.AppForum;
import com.braritro.market.model.ServiceApp;
import com.braritro.market.model.AlbumItem;
import com.braritro.market.model.Entity;
import com.braritro.market.model.DownloadInfo;
import com.braritro.market.model.FeedDraft;
import com.braritro.market.model.FeedReply;
import com.braritro.market.model.Feed;
import com.braritro.market.model.ImageUploadOption;
import com.braritro.market.model.ShareFeedInfo;
import android.net.Uri;
import android.util.Pair;
import com.braritro.market.model.MobileApp;
import com.braritro.market.network.Result;
import com.braritro.market.model.LikeResult;
import com.braritro.market.model.UpgradeInfo;
import com.braritro.market.model.PatchInfo;
import com.braritro.market.model.UserProfile;
import com.braritro.market.network.ApiService;
import com.braritro.market.preference.PreferenceStore;
import com.braritro.market.util.RxUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * The one data source: the local database and settings, the session, and the market's API.
 */
public class DataManager {
    public static final String API_URL_KEY = "api_url";
    public static final String SITE_URL_KEY = "site_url";
    private static final String DEFAULT_API_URL = "https://api.market.example/";
    private static final String DEFAULT_SITE_URL = "https://www.market.example/";

    private static DataManager instance;

    private final Context context;
    private final DatabaseHelper databaseHelper;
    private final PreferenceStore preferenceStore;
    private final UserSession session;
    private final Gson gson = new Gson();
    private ApiService api;
    private String apiUrl;

    private DataManager(Context context) {
        this.context = context;
        databaseHelper = new DatabaseHelper(context, "market.db");
        preferenceStore = new PreferenceStore(context, context.getPackageName() + "_preferences");
        session = UserSession.from(preferenceStore.getSharedPreferences());
    }

    /**
     * Bound to the running Application; a new Application (a new process, or a test) gets a new
     * instance.
     */
    public static synchronized DataManager getInstance() {
        Context application = AppContext.getApplication();
        if (instance == null || instance.context != application) {
            instance = new DataManager(application);
        }
        return instance;
    }

    public DatabaseHelper getDatabaseHelper() {
        return databaseHelper;
    }

    public Gson getGson() {
        return gson;
    }

    // Settings

    public PreferenceStore getPreferenceStore() {
        return preferenceStore;
    }

    public boolean isPreferenceOverridden(String key) {
        return preferenceStore.getSharedPreferences().contains(key);
    }

    public String getPreferencesString(String key, String defaultValue) {
        return preferenceStore.getSharedPreferences().getString(key, defaultValue);
    }

    public boolean getPreferenceBoolean(String key, boolean defaultValue) {
        return preferenceStore.getSharedPreferences().getBoolean(key, defaultValue);
    }

    public SharedPreferences.Editor getPreferencesEditor() {
        return preferenceStore.getSharedPreferences().edit();
    }

    /**
     * The site's address, under which pages of the market that this app doesn't hold are opened.
     */
    public String getSiteUrl() {
        return getPreferencesString(SITE_URL_KEY, DEFAULT_SITE_URL);
    }

    /**
     * The API's address, against which the models' relative download urls resolve.
     */
    public String getApiUrl() {
        return getPreferencesString(API_URL_KEY, DEFAULT_API_URL);
    }

    // Session

    public UserSession getLoginSession() {
        return session;
    }

    /**
     * Reads the signed-in user's account from the server into the session.
     */
    public Observable<UserSession> refreshAccount() {
        return getApi().getAccountInfo()
                .compose(RxUtils.<UserSession>applyApiResult())
                .doOnNext(new Action1<UserSession>() {
                    @Override
                    public void call(UserSession info) {
                        session.update(info);
                    }
                });
    }

    // Installed apps and their upgrades

    private static final String APP_QUERY = "SELECT app.*, upgradeInfo.data FROM app"
            + " LEFT JOIN upgradeInfo ON app.packageName = upgradeInfo.packageName";

    private List<MobileApp> queryMobileApps(String where, String... args) {
        List<MobileApp> apps = new ArrayList<>();
        try (Cursor cursor = databaseHelper.rawQuery(APP_QUERY + where, args)) {
            while (cursor.moveToNext()) {
                String upgradeInfo = cursor.getString(cursor.getColumnIndexOrThrow("data"));
                apps.add(MobileApp.newBuilder()
                        .dbId(cursor.getLong(cursor.getColumnIndexOrThrow("_id")))
                        .created(cursor.getLong(cursor.getColumnIndexOrThrow("created")))
                        .apkMd5(cursor.getString(cursor.getColumnIndexOrThrow("apkMd5")))
                        .packageName(cursor.getString(cursor.getColumnIndexOrThrow("packageName")))
                        .appName(cursor.getString(cursor.getColumnIndexOrThrow("appName")))
                        .versionName(cursor.getString(cursor.getColumnIndexOrThrow("versionName")))
                        .versionCode(cursor.getInt(cursor.getColumnIndexOrThrow("versionCode")))
                        .apkLength(cursor.getLong(cursor.getColumnIndexOrThrow("apkLength")))
                        .systemApp(cursor.getInt(cursor.getColumnIndexOrThrow("isSystem")) != 0)
                        .exist(cursor.getInt(cursor.getColumnIndexOrThrow("isExist")) != 0)
                        .apkPath(cursor.getString(cursor.getColumnIndexOrThrow("apkPath")))
                        .firstInstallTime(cursor.getLong(cursor.getColumnIndexOrThrow("firstInstallTime")))
                        .lastUpdateTime(cursor.getLong(cursor.getColumnIndexOrThrow("lastUpdateTime")))
                        .modified(cursor.getLong(cursor.getColumnIndexOrThrow("modified")))
                        .upgradeInfo(upgradeInfo == null ? null : gson.fromJson(upgradeInfo, UpgradeInfo.class))
                        .build());
            }
        }
        return apps;
    }

    public MobileApp getMobileApp(String packageName) {
        List<MobileApp> apps = queryMobileApps(" WHERE app.packageName = ?", packageName);
        return apps.isEmpty() ? null : apps.get(0);
    }

    public List<MobileApp> getAllMobileApps() {
        return queryMobileApps("");
    }

    /**
     * The installed apps, whose upgrades the server is asked for.
     */
    public List<MobileApp> getMobileAppsToCheck() {
        return queryMobileApps(" WHERE app.isExist = 1");
    }

    /**
     * Installed apps whose stored upgrade is newer than the installed version.
     */
    public List<MobileApp> getUpgradableApps(boolean includeSystemApps) {
        List<MobileApp> upgradable = new ArrayList<>();
        for (MobileApp app : queryMobileApps(" WHERE app.isExist = 1")) {
            if (app.getUpgradeInfo() != null && app.getUpgradeInfo().getVersionCode() > app.getVersionCode()
                    && (includeSystemApps || !app.isSystemApp())) {
                upgradable.add(app);
            }
        }
        return upgradable;
    }

    public void markAllAppsNotExist() {
        ContentValues values = new ContentValues();
        values.put("isExist", false);
        databaseHelper.update("app", values, null, null);
    }

    /**
     * Writes the rows in one transaction; a row carrying an existing _id replaces that row.
     */
    public void bulkInsert(String table, List<ContentValues> rows) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            for (ContentValues row : rows) {
                db.insertWithOnConflict(table, null, row, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public int deleteNotExistApps() {
        return databaseHelper.delete("app", "isExist = ?", new String[]{"0"});
    }

    /**
     * Inserts the app, or updates the row of its package.
     */
    public void saveMobileApp(MobileApp app) {
        ContentValues values = new ContentValues();
        values.put("created", app.getCreated());
        values.put("apkMd5", app.getApkMd5());
        values.put("packageName", app.getPackageName());
        values.put("appName", app.getAppName());
        values.put("versionName", app.getVersionName());
        values.put("versionCode", app.getVersionCode());
        values.put("apkLength", app.getApkLength());
        values.put("isSystem", app.isSystemApp());
        values.put("isExist", app.isExist());
        values.put("apkPath", app.getApkPath());
        values.put("firstInstallTime", app.getFirstInstallTime());
        values.put("lastUpdateTime", app.getLastUpdateTime());
        values.put("modified", app.getModified());
        if (databaseHelper.update("app", values, "packageName = ?", new String[]{app.getPackageName()}) == 0) {
            databaseHelper.insert("app", values);
        }
    }

    public void deleteMobileApp(String packageName) {
        databaseHelper.delete("app", "packageName = ?", new String[]{packageName});
    }

    public void saveUpgradeInfo(UpgradeInfo upgradeInfo) {
        ContentValues values = new ContentValues();
        values.put("packageName", upgradeInfo.getPackageName());
        values.put("data", gson.toJson(upgradeInfo));
        databaseHelper.replace("upgradeInfo", values);
    }

    public void saveUpgradeInfoList(List<UpgradeInfo> upgradeInfoList) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            for (UpgradeInfo upgradeInfo : upgradeInfoList) {
                saveUpgradeInfo(upgradeInfo);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void clearUpgradeInfo(String packageName) {
        databaseHelper.delete("upgradeInfo", "packageName = ?", new String[]{packageName});
    }

    public void clearAllUpgradeInfo() {
        databaseHelper.delete("upgradeInfo", null, null);
    }

    // Browsing history

    /**
     * Records a viewed app, by its package name (targetId), as a UserHistory entry; seeing it
     * again moves it to the top. The date is in seconds, as the server's dates are.
     */
    public void saveHistory(String targetId, String title, String typeName, String description, String logo) {
        long dateLine = System.currentTimeMillis() / 1000;
        JsonObject data = new JsonObject();
        data.addProperty("entityType", Entity.TYPE_HISTORY);
        data.addProperty("packageName", targetId);
        data.addProperty("title", title);
        data.addProperty("typeName", typeName);
        data.addProperty("description", description);
        data.addProperty("logo", logo);
        data.addProperty("dateLine", dateLine);
        ContentValues values = new ContentValues();
        values.put("targetId", targetId);
        values.put("data", data.toString());
        values.put("dateLine", dateLine);
        databaseHelper.replace("history", values);
    }

    // Feed drafts, one for each draft type and the item it is about

    private static String draftKey(String type, String extraId) {
        return type + ":" + (extraId == null ? "" : extraId);
    }

    public void saveFeedDraft(FeedDraft draft) {
        ContentValues values = new ContentValues();
        values.put("draftKey", draftKey(draft.getType(), draft.getExtraId()));
        values.put("data", gson.toJson(draft));
        values.put("modified", System.currentTimeMillis());
        databaseHelper.replace("feedDraft", values);
    }

    public void deleteFeedDraft(FeedDraft draft) {
        databaseHelper.delete("feedDraft", "draftKey = ?", new String[]{draftKey(draft.getType(), draft.getExtraId())});
    }

    /**
     * The draft saved for the type and item, or null.
     */
    public FeedDraft getFeedDraft(String type, String extraId) {
        try (Cursor cursor = databaseHelper.rawQuery("SELECT data FROM feedDraft WHERE draftKey = ?",
                new String[]{draftKey(type, extraId)})) {
            return cursor.moveToFirst() ? gson.fromJson(cursor.getString(0), FeedDraft.class) : null;
        }
    }

    // Remote

    /**
     * The API client, built again when the API address setting changes.
     */
    public synchronized ApiService getApi() {
        String url = getPreferencesString(API_URL_KEY, DEFAULT_API_URL);
        if (api == null || !TextUtils.equals(url, apiUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public okhttp3.Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            if (session.isLogin()) {
                                request = request.newBuilder().header("X-Token", session.getToken()).build();
                            }
                            return chain.proceed(request);
                        }
                    })
                    .build();
            api = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            apiUrl = url;
        }
        return api;
    }

    /**
     * One string of the hot keywords joined by '|', as the search screen stores it.
     */
    public Observable<String> getHotSearchKeywords() {
        return getApi().getHotSearchKeywords()
                .compose(RxUtils.<List<String>>applyApiResult())
                .map(new Func1<List<String>, String>() {
                    @Override
                    public String call(List<String> keywords) {
                        return TextUtils.join("|", keywords);
                    }
                });
    }

    // Remote: App pages

    /**
     * The app's page by package name; type is 1 for an app installed here, 0 otherwise.
     */
    public Observable<Result<AppForum>> getAppForum(String packageName, int type, String analysisData) {
        return getApi().getAppForum(packageName, type, analysisData);
    }

    public Observable<Result<ServiceApp>> getServiceApp(String packageName) {
        return getApi().getServiceApp(packageName);
    }

    /**
     * Follows the app (or stops following it); the answer holds its new follower count.
     */
    public Observable<Result<Map<String, String>>> followApp(String appId, boolean follow) {
        return getApi().followApp(appId, follow ? 1 : 0);
    }

    /**
     * A page of the app's comments in the order of sort ("update", "newest" or "hot").
     */
    public Observable<Result<List<Feed>>> getAppCommentList(String appId, String sort, int page, String lastId) {
        return getApi().getAppCommentList(appId, sort, page, lastId);
    }

    /**
     * Rates the app with one to five stars; the answer counts the ratings of each number of stars.
     */
    public Observable<Result<List<Integer>>> rateApp(String apkId, int rating) {
        return getApi().rateApp(apkId, rating);
    }

    /**
     * Fetches the gift for the signed-in user; the answer is its code.
     */
    public Observable<Result<String>> fetchGift(String giftId) {
        return getApi().fetchGift(giftId);
    }

    // Remote: User space and user lists

    /**
     * The space of the user with this uid or user name; a refused request ends the stream with a
     * RuntimeException whose cause is the ClientException.
     */
    public Observable<Result<UserProfile>> getUserProfile(String uidOrUserName) {
        return getApi().getUserProfile(uidOrUserName).map(RxUtils.<Result<UserProfile>>checkResult());
    }

    /**
     * Both answer the user's fans count after the change.
     */
    public Observable<Result<Integer>> followUser(String uid) {
        return getApi().followUser(uid).map(RxUtils.<Result<Integer>>checkResult());
    }

    public Observable<Result<Integer>> unfollowUser(String uid) {
        return getApi().unfollowUser(uid).map(RxUtils.<Result<Integer>>checkResult());
    }

    /**
     * The user's feeds of one feed type ("discovery", "comment", "picture"), or all with null;
     * lastItem is the id of the last feed shown, for the page after it.
     */
    public Observable<Result<List<Entity>>> getUserFeedList(String uid, String feedType, int page, String lastItem) {
        return getApi().getUserFeedList(uid, feedType, page, lastItem);
    }

    public Observable<Result<List<Entity>>> getUserReplyList(String uid, int page, String lastItem) {
        return getApi().getUserReplyList(uid, page, lastItem);
    }

    public Observable<Result<List<Entity>>> getUserFollowAppList(String uid, int page) {
        return getApi().getUserFollowAppList(uid, page);
    }

    public Observable<List<Entity>> getUserFollowAppForumList(String uid, int page, String firstItem, String lastItem) {
        return getApi().getUserFollowAppForumList(uid, page, firstItem, lastItem)
                .compose(RxUtils.<List<Entity>>applyApiResult());
    }

    public Observable<Result<List<Entity>>> getUserAlbumList(String uid, int page, String lastItem) {
        return getApi().getUserAlbumList(uid, page, lastItem);
    }

    /**
     * The apps the user rated, each with the user's rating in loginUserRate.
     */
    public Observable<Result<List<Entity>>> getUserRatingList(String uid, int page) {
        return getApi().getUserRatingList(uid, page);
    }

    public Observable<Result<List<Entity>>> getDeveloperAppList(String uid, int page) {
        return getApi().getDeveloperAppList(uid, page);
    }

    /**
     * Makes the image the signed-in user's avatar; gives the avatar's new address.
     */
    public Observable<String> uploadAvatar(File file) {
        MultipartBody.Part image = MultipartBody.Part.createFormData("image", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        return getApi().uploadAvatar(image).compose(RxUtils.<String>applyApiResult());
    }

    // Browsing history is kept on this device only, so these read and clear the local table.

    /**
     * One page (from 1) of twenty history entries, newest first.
     */
    public Observable<Result<List<Entity>>> getUserHistoryList(final int page) {
        return Observable.fromCallable(new Callable<Result<List<Entity>>>() {
            @Override
            public Result<List<Entity>> call() {
                List<Entity> list = new ArrayList<>();
                try (Cursor cursor = databaseHelper.rawQuery("SELECT data FROM history ORDER BY dateLine DESC, _id DESC LIMIT 20 OFFSET ?",
                        new String[]{String.valueOf((Math.max(page, 1) - 1) * 20)})) {
                    while (cursor.moveToNext()) {
                        list.add(gson.fromJson(cursor.getString(0), Entity.class));
                    }
                }
                return new Result<>(Result.STATUS_OK, null, list);
            }
        });
    }

    /**
     * Empties the history; gives the number of entries removed.
     */
    public Observable<String> clearUserHistory() {
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() {
                return String.valueOf(databaseHelper.delete("history", null, null));
            }
        });
    }

    // Remote: Feeds and replies

    public Observable<Result<LikeResult>> likeFeed(String feedId) {
        return getApi().likeFeed(feedId);
    }

    public Observable<Result<LikeResult>> unlikeFeed(String feedId) {
        return getApi().unlikeFeed(feedId);
    }

    public Observable<Result<List<Entity>>> getEditorChoiceFeeds(int page, String firstItem, String lastItem) {
        return getApi().getEditorChoiceFeeds(page, firstItem, lastItem);
    }

    /**
     * The user's feeds and replies, newest first; the items' ids are "entityType-id".
     */
    public Observable<Result<List<Entity>>> getFeedAndReplyList(String uid, int page, String firstItem, String lastItem) {
        return getApi().getFeedAndReplyList(uid, page, firstItem, lastItem);
    }

    public Observable<Result<List<FeedReply>>> getFeedHotReplyList(String feedId, int page, String firstItem, String lastItem) {
        return getApi().getFeedHotReplyList(feedId, page, firstItem, lastItem);
    }

    /**
     * The reply itself; a refused request ends in an error.
     */
    public Observable<FeedReply> getFeedReply(String replyId) {
        return getApi().getFeedReply(replyId).compose(RxUtils.<FeedReply>applyApiResult());
    }

    /**
     * The replies to a reply, oldest first, paged after lastItem.
     */
    public Observable<Result<List<FeedReply>>> getFeedReplies(String replyId, int page, String firstItem, String lastItem) {
        return getApi().getFeedReplies(replyId, page, firstItem, lastItem);
    }

    /**
     * Answers with the reply's new like count.
     */
    public Observable<Result<String>> likeReply(String replyId) {
        return getApi().likeReply(replyId);
    }

    public Observable<Result<String>> unlikeReply(String replyId) {
        return getApi().unlikeReply(replyId);
    }

    public Observable<Result<Integer>> favoriteFeed(String feedId) {
        return getApi().favoriteFeed(feedId);
    }

    public Observable<Result<Integer>> unfavoriteFeed(String feedId) {
        return getApi().unfavoriteFeed(feedId);
    }

    public Observable<Result<String>> deleteFeed(String feedId) {
        return getApi().deleteFeed(feedId);
    }

    public Observable<Result<String>> deleteFeedReply(String replyId) {
        return getApi().deleteFeedReply(replyId);
    }

    /**
     * Answers with the new reply, which joins the thread of the reply's top reply.
     */
    public Observable<Result<FeedReply>> replyToReply(String replyId, String message) {
        return getApi().replyToReply(replyId, message);
    }

    // Remote: Posting

    /**
     * Uploads the pictures one after another, giving for each the path it was given (first) and
     * its address on the server (second); a refused upload ends the stream with its reason.
     */
    public Observable<Pair<String, String>> uploadImages(List<ImageUploadOption> options) {
        return Observable.from(options).concatMap(new Func1<ImageUploadOption, Observable<Pair<String, String>>>() {
            @Override
            public Observable<Pair<String, String>> call(final ImageUploadOption option) {
                // The paths are file URIs of the compressed copies, or bare paths.
                return uploadImage(new File(Uri.parse(option.getPath()).getPath()), option.getType())
                        .map(RxUtils.<Result<String>>checkResult())
                        .map(new Func1<Result<String>, Pair<String, String>>() {
                            @Override
                            public Pair<String, String> call(Result<String> result) {
                                return Pair.create(option.getPath(), result.getData());
                            }
                        });
            }
        });
    }

    /**
     * Uploads a share's logo; the data is its address on the server.
     */
    public Observable<Result<String>> uploadImage(File file) {
        return uploadImage(file, "logo");
    }

    private Observable<Result<String>> uploadImage(File file, String type) {
        MultipartBody.Part image = MultipartBody.Part.createFormData("image", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        return getApi().uploadImage(RequestBody.create(MediaType.parse("text/plain"), type), image);
    }

    public Observable<Result<Feed>> postFeed(String message, String pictureUrls) {
        return postFeed("feed", null, message, pictureUrls);
    }

    public Observable<Result<Feed>> postPictureFeed(String message, String pictureUrls) {
        return postFeed("picture", null, message, pictureUrls);
    }

    /**
     * A post of the feed type, about the target (an app's id for a comment, a forum's id) when
     * there is one; pictureUrls are the uploaded addresses joined with commas.
     */
    public Observable<Result<Feed>> postFeed(String feedType, String targetId, String message, String pictureUrls) {
        return getApi().postFeed(feedType, targetId, message, pictureUrls);
    }

    /**
     * Shares an app (a discovery) or a link with the message.
     */
    public Observable<Result<Feed>> postShareFeed(ShareFeedInfo info, String message, String pictureUrls) {
        return getApi().postShareFeed(info.isDiscovery() ? "discovery" : "url", info.getTitle(), info.getUrl(),
                info.getLogo(), info.getDescription(), message, pictureUrls);
    }

    /**
     * Forwards the feed with the message; alsoReply 1 also replies to it with the message.
     */
    public Observable<Result<Feed>> forwardFeed(String feedId, String message, int alsoReply) {
        return getApi().forwardFeed(feedId, message, alsoReply);
    }

    // Remote: Search, photos, notifications and chat

    /**
     * The app forums whose app matches the keyword, as a plain list of entities. The ids of the
     * forums at both ends of the list already shown may be null.
     */
    public Observable<List<Entity>> searchAppForum(String keyword, String listType, int page, String firstItemId,
                                                   String lastItemId) {
        return getApi().searchAppForum(keyword, listType, page, firstItemId, lastItemId)
                .compose(RxUtils.<List<Entity>>applyApiResult());
    }

    /**
     * Likes the signed-in user's feeds and replies received, newest first. The keys are
     * "type-id-likeUid" of the rows at both ends of the list shown; with firstItem, only newer
     * likes come.
     */
    public Observable<Result<List<Entity>>> getFeedLikeList(int page, String firstItem, String lastItem) {
        return getApi().getFeedLikeList(page, firstItem, lastItem);
    }

    /**
     * The signed-in user's conversations, each as its latest message, newest first; paged by the
     * messages' uKey as the likes list is by its keys.
     */
    public Observable<Result<List<Message>>> getMessageList(int page, String firstItem, String lastItem) {
        return getApi().getMessageList(page, firstItem, lastItem);
    }

    /**
     * The messages between the signed-in user and uid, newest first; a following page starts
     * after lastItem's uKey. The other party's messages are read from then on.
     */
    public Observable<Result<List<Message>>> getChatMessages(String uid, int page, String lastItem) {
        return getApi().getChatMessages(uid, page, lastItem);
    }

    /**
     * Sends a private message to uid; emits the message as the conversation lists it.
     */
    public Observable<Message> sendMessage(String uid, String message) {
        return getApi().sendMessage(uid, message).compose(RxUtils.<Message>applyApiResult());
    }

    // Remote: Albums

    /**
     * Adds one app to its album, with the icon made on this device when there is one. Emits how
     * many apps the album holds then. A refusal is thrown as a RuntimeException whose cause is its
     * ClientException, so a caller can skip that app and go on with the others.
     */
    public Observable<Integer> addAlbumItem(AlbumItem item, File logoFile) {
        Map<String, RequestBody> fields = new HashMap<>();
        putTextPart(fields, "albumId", item.getAlbumId());
        putTextPart(fields, "packageName", item.getPackageName());
        putTextPart(fields, "title", item.getTitle());
        putTextPart(fields, "note", item.getNote());
        putTextPart(fields, "versionCode", String.valueOf(item.getVersionCode()));
        putTextPart(fields, "displayOrder", String.valueOf(item.getDisplayOrder()));
        // An icon that couldn't be made (the app is gone) is left out; the server keeps no logo.
        MultipartBody.Part logo = logoFile != null && logoFile.exists()
                ? MultipartBody.Part.createFormData("logo", logoFile.getName(), RequestBody.create(MediaType.parse("image/png"), logoFile))
                : null;
        return getApi().addAlbumItem(fields, logo)
                .map(RxUtils.<Result<Integer>>checkResult())
                .map(new Func1<Result<Integer>, Integer>() {
                    @Override
                    public Integer call(Result<Integer> result) {
                        return result.getData();
                    }
                });
    }

    private static void putTextPart(Map<String, RequestBody> fields, String name, String value) {
        if (value != null) {
            fields.put(name, RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), value));
        }
    }

    /**
     * Sets the order of the album's apps: json is an array of package names with their display
     * order. A refusal ends the stream with an error rather than passing as an answer.
     */
    public Observable<Result<String>> sortAlbumItems(String albumId, String json) {
        return getApi().sortAlbumItems(albumId, json).map(RxUtils.<Result<String>>checkResult());
    }

    public Observable<Result<LikeResult>> likeAlbum(String albumId) {
        return getApi().likeAlbum(albumId);
    }

    public Observable<Result<LikeResult>> unlikeAlbum(String albumId) {
        return getApi().unlikeAlbum(albumId);
    }

    /**
     * Answers with the album's new favorite count.
     */
    public Observable<Result<Integer>> favoriteAlbum(String albumId) {
        return getApi().favoriteAlbum(albumId);
    }

    public Observable<Result<Integer>> unfavoriteAlbum(String albumId) {
        return getApi().unfavoriteAlbum(albumId);
    }

    // Downloads, which DownloadManager keeps (see ActionManager)

    public int getRunningDownloadCount() {
        DownloadManager.Query query = new DownloadManager.Query().setFilterByStatus(
                DownloadManager.STATUS_PENDING | DownloadManager.STATUS_RUNNING | DownloadManager.STATUS_PAUSED);
        try (Cursor cursor = getDownloadManager().query(query)) {
            return cursor == null ? 0 : cursor.getCount();
        }
    }

    /**
     * Every download, each by the url it was started with: the address made relative to the API
     * address again, so that its key (DownloadInfo.keyOf) is the one the download was saved under.
     */
    public List<DownloadInfo> getDownloadInfoList() {
        List<DownloadInfo> list = new ArrayList<>();
        URI api = URI.create(getApiUrl());
        try (Cursor cursor = getDownloadManager().query(new DownloadManager.Query())) {
            while (cursor != null && cursor.moveToNext()) {
                String address = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_URI));
                list.add(new DownloadInfo(api.relativize(URI.create(address)).toString()));
            }
        }
        return list;
    }

    private DownloadManager getDownloadManager() {
        return (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    // Remote: Installed apps and upgrades

    /**
     * Asks the server for newer versions of the apps; withPatch (the upgrade check setting) asks
     * for patches from the installed apks too. No scheduler: AppService runs it on its own thread
     * and reads the answer inside subscribe.
     */
    public Observable<Result<List<PatchInfo>>> checkForUpgrade(List<MobileApp> apps, boolean withPatch) {
        List<JsonObject> installed = new ArrayList<>();
        for (MobileApp app : apps) {
            JsonObject item = new JsonObject();
            item.addProperty("packageName", app.getPackageName());
            item.addProperty("versionCode", app.getVersionCode());
            item.addProperty("apkMd5", app.getApkMd5());
            installed.add(item);
        }
        return getApi().checkForUpgrade(gson.toJson(installed), withPatch ? 1 : 0);
    }
}
