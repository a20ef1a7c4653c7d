package com.braritro.market.manager;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.braritro.market.AppContext;
import com.braritro.market.account.UserSession;
import com.braritro.market.model.Entity;
import com.braritro.market.model.FeedDraft;
import com.braritro.market.model.MobileApp;
import com.braritro.market.model.UpgradeInfo;
import com.braritro.market.network.ApiService;
import com.braritro.market.preference.PreferenceStore;
import com.braritro.market.util.RxUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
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
     * Records a viewed item as a UserHistory entry; seeing it again moves it to the top. The date
     * is in seconds, as the server's dates are.
     */
    public void saveHistory(String targetId, String title, String typeName, String description, String logo) {
        long dateLine = System.currentTimeMillis() / 1000;
        JsonObject data = new JsonObject();
        data.addProperty("entityType", Entity.TYPE_HISTORY);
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
}
