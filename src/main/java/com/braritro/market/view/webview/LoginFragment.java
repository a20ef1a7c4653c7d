/*
 * Hosts the server's sign-in page in a WebView and checks every URL it starts loading for the
 * completion redirect. The first URL that passes is turned into a stored session, then the account
 * is refreshed and the activity is closed.
 */
package com.braritro.market.view.webview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.braritro.market.account.UserSession;
import com.braritro.market.app.DefaultSubscriber;
import com.braritro.market.manager.DataManager;
import com.braritro.market.util.RxUtils;
import com.braritro.market.view.base.BaseFragment;

/**
 * The sign-in page. Sign-in itself is the server's: this shows its page (the path of the
 * "external_url" argument under the site address setting) and, when the page reports success by
 * going to /auth/done with a token, stores the session and finishes with RESULT_OK.
 */
public class LoginFragment extends BaseFragment {
    /**
     * Set on the first accepted completion URL. The same URL can arrive through both WebView
     * hooks, and this flag keeps the session from being stored twice.
     */
    private boolean loggedIn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(getActivity());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the completion URL. Any other URL
                // loads as usual.
                return onLoginResult(Uri.parse(url));
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Catches completion URLs that never pass through shouldOverrideUrlLoading, such
                // as a load started by loadUrl.
                onLoginResult(Uri.parse(url));
            }
        });
        Uri externalUrl = Uri.parse(getArguments().getString("external_url"));
        // Only the argument's path and query are used. The scheme and host come from the site
        // address, so the page is always loaded from the site.
        Uri page = Uri.parse(DataManager.getInstance().getSiteUrl()).buildUpon()
                .path(externalUrl.getPath())
                .encodedQuery(externalUrl.getEncodedQuery())
                .build();
        webView.loadUrl(page.toString());
        return webView;
    }

    private boolean onLoginResult(Uri url) {
        String token = url.getQueryParameter("token");
        String siteHost = Uri.parse(DataManager.getInstance().getSiteUrl()).getHost();
        // A URL on the site's host (in any letter case) with path /auth/done and query
        // token=abc&uid=7 passes and logs in uid 7. A trailing slash on the path, or an empty
        // token, fails the check.
        if (loggedIn || siteHost == null || !siteHost.equalsIgnoreCase(url.getHost())
                || !"/auth/done".equals(url.getPath()) || TextUtils.isEmpty(token)) {
            return false;
        }
        loggedIn = true;
        UserSession session = DataManager.getInstance().getLoginSession();
        session.login(url.getQueryParameter("uid"), token);
        // The result is set before the refresh, so it stands even if the refresh fails.
        getActivity().setResult(Activity.RESULT_OK);
        // The name and avatar follow from the account info; signed in either way.
        DataManager.getInstance().refreshAccount()
                .compose(RxUtils.<UserSession>applyIoSchedulers())
                .subscribe(new DefaultSubscriber<UserSession>() {
                    @Override
                    public void onCompleted() {
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        finish();
                    }
                });
        return true;
    }

    private void finish() {
        // The refresh completes asynchronously, and by then the fragment may no longer be
        // attached.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
