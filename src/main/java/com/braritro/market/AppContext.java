package com.braritro.market;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.braritro.market.imageloader.ImageLoader;
import com.braritro.market.manager.DataManager;
import com.braritro.market.preference.PreferenceStore;

import java.lang.ref.WeakReference;

/**
 * The Application. Static getters hand the app context, the main thread's handler and the activity
 * in front to code that has no context of its own.
 */
public class AppContext extends Application {
    private static AppContext instance;
    private static Handler mainHandler;
    private static AppTheme appTheme;
    private static final ImageLoader imageLoader = new ImageLoader();
    // Weak, so a finished activity is not kept alive by the Application.
    private static WeakReference<Activity> currentActivity = new WeakReference<>(null);

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mainHandler = new Handler(Looper.getMainLooper());
        appTheme = new AppTheme(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                currentActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (currentActivity.get() == activity) {
                    currentActivity = new WeakReference<>(null);
                }
            }
        });
    }

    public static AppContext getApplication() {
        return instance;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static AppTheme getAppTheme() {
        return appTheme;
    }

    public static ImageLoader getImageLoader() {
        return imageLoader;
    }

    public static PreferenceStore getPreferenceStore() {
        return DataManager.getInstance().getPreferenceStore();
    }

    /**
     * The activity created or resumed last that is not destroyed yet; null when none is.
     */
    public static Activity getCurrentActivity() {
        return currentActivity.get();
    }
}
