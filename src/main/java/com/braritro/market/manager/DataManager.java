package com.braritro.market.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.braritro.market.AppContext;
import com.braritro.market.account.UserSession;
import com.braritro.market.network.ApiService;
import com.braritro.market.preference.PreferenceStore;
import com.braritro.market.util.RxUtils;
import com.google.gson.Gson;

import java.io.IOException;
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
