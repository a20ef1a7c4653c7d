package com.braritro.market.util;

import android.net.Uri;

import com.braritro.market.manager.DataManager;
import com.braritro.market.model.Gift;

/**
 * Addresses of the site's pages for things this app shows no screen of its own for: gifts,
 * user pages, reports and the admin pages.
 */
public class GiftUtils {

    public static String getGiftUrl(Gift gift) {
        return site().appendPath("gift").appendPath(gift.getId()).build().toString();
    }

    public static String getUserSpaceUrl(String uid) {
        return site().appendPath("u").appendPath(uid).build().toString();
    }

    public static String getReportUserUrl(String uid) {
        return site().appendPath("report")
                .appendQueryParameter("type", "user")
                .appendQueryParameter("id", uid)
                .build().toString();
    }

    /**
     * The admin page of a user, found by uid or user name.
     */
    public static String getAdminUserUrl(String uidOrName) {
        return site().appendPath("admin").appendPath("user")
                .appendQueryParameter("q", uidOrName)
                .build().toString();
    }

    public static String buildApkManageUrl(String appId) {
        return site().appendPath("admin").appendPath("apk")
                .appendQueryParameter("id", appId)
                .build().toString();
    }

    // The site address is a setting, read on every call so a change applies at once.
    private static Uri.Builder site() {
        return Uri.parse(DataManager.getInstance().getSiteUrl()).buildUpon();
    }
}
