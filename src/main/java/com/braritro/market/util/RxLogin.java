package com.braritro.market.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.LongSparseArray;

import rx.Observable;
import rx.Subscriber;

import com.braritro.market.R;
import com.braritro.market.manager.DataManager;
import com.braritro.market.view.base.SimpleActivity;
import com.braritro.market.view.webview.LoginFragment;
import com.braritro.market.widget.ErrorDialogs;

/**
 * Turns a login screen into an Observable. Callers who are not logged in wait until the login
 * activity returns.
 */
public class RxLogin {
    private static RxLogin instance;
    /**
     * Keys are launch timestamps in milliseconds. Values are held strongly: callers keep no
     * reference, and the job behind the sign-in must go on after it.
     */
    private LongSparseArray<Subscriber<? super Boolean>> subscribers = new LongSparseArray<>();
    private Context appContext;

    private RxLogin(Context appContext) {
        // Only the application context is kept, so this singleton holds no activity.
        this.appContext = appContext.getApplicationContext();
    }

    /**
     * Lazily created without synchronization, and kept while the application stays the same.
     */
    public static RxLogin getInstance(Context context) {
        if (instance == null || instance.appContext != context.getApplicationContext()) {
            instance = new RxLogin(context);
        }
        return instance;
    }

    /**
     * Emits true immediately when already logged in. Otherwise nothing is emitted until the login
     * activity returns.
     */
    public Observable<Boolean> requireLogin() {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                boolean isLogin = DataManager.getInstance().getLoginSession().isLogin();
                if (isLogin) {
                    subscriber.onNext(true);
                    subscriber.onCompleted();
                } else {
                    RxLogin.this.launchLoginActivity(subscriber);
                }
            }
        });
    }

    private void launchLoginActivity(Subscriber<? super Boolean> subscriber) {
        // The same timestamp serves as the map key and as the intent extra.
        long time = System.currentTimeMillis();
        while (subscribers.indexOfKey(time) >= 0) {
            time++;
        }
        subscribers.put(time, subscriber);
        Intent intent = new Intent(appContext, RequireLoginActivity.class);
        intent.putExtra("time", time);
        // NEW_TASK is needed because the activity is started from the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        appContext.startActivity(intent);
    }

    /**
     * Every pending subscriber receives the current login state. The map is then cleared,
     * whichever request opened the screen.
     */
    private void notifySubscribers(Long time) {
        for (int i = 0; i < subscribers.size(); i++) {
            Subscriber<? super Boolean> subscriber = subscribers.valueAt(i);

            if (subscriber != null) {
                boolean isLogin = DataManager.getInstance().getLoginSession().isLogin();

                subscriber.onNext(isLogin);
                subscriber.onCompleted();
            }
        }
        subscribers.clear();
    }

    public static class RequireLoginActivity extends AppCompatActivity {

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            KeyboardUtils.hideKeyboard(this);
            SimpleActivity.builder(this)
                    .fragmentClass(LoginFragment.class)
                    .requestCode(2311)
                    .addArgs("external_url", "https://account.market.example/auth/login")
                    .start();
            ErrorDialogs.showMessage(this, R.string.str_request_login);

        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Any result, including a cancel, notifies subscribers, so they may receive false.
            RxLogin.getInstance(this).notifySubscribers(getIntent().getLongExtra("time", 0));
            finish();
            // No exit animation, matching the NO_ANIMATION flag used at launch.
            overridePendingTransition(0,0);
        }
    }
}
