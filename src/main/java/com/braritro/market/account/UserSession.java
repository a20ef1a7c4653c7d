package com.braritro.market.account;

import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * The signed-in user, kept in the preferences so it outlives the process. Gson also reads it from
 * the account info that the server sends.
 */
public class UserSession {
    private String uid;
    private String userName;
    private String userAvatar;
    private int isAdmin;
    private int isDeveloper;
    private transient String token;
    private transient SharedPreferences preferences;

    public static UserSession from(SharedPreferences preferences) {
        UserSession session = new UserSession();
        session.preferences = preferences;
        session.uid = preferences.getString("session_uid", null);
        session.userName = preferences.getString("session_user_name", null);
        session.userAvatar = preferences.getString("session_user_avatar", null);
        session.isAdmin = preferences.getInt("session_is_admin", 0);
        session.isDeveloper = preferences.getInt("session_is_developer", 0);
        session.token = preferences.getString("session_token", null);
        return session;
    }

    /**
     * Starts a session with the token the sign-in page handed over.
     */
    public void login(String uid, String token) {
        this.uid = uid;
        this.token = token;
        save();
    }

    /**
     * Takes the user's name, avatar and role from the account info the server sent.
     */
    public void update(UserSession info) {
        this.userName = info.userName;
        this.userAvatar = info.userAvatar;
        this.isAdmin = info.isAdmin;
        this.isDeveloper = info.isDeveloper;
        save();
    }

    public void logout() {
        uid = null;
        userName = null;
        userAvatar = null;
        isAdmin = 0;
        isDeveloper = 0;
        token = null;
        save();
    }

    private void save() {
        preferences.edit()
                .putString("session_uid", uid)
                .putString("session_user_name", userName)
                .putString("session_user_avatar", userAvatar)
                .putInt("session_is_admin", isAdmin)
                .putInt("session_is_developer", isDeveloper)
                .putString("session_token", token)
                .apply();
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(token);
    }

    public boolean isAdmin() {
        return isLogin() && isAdmin == 1;
    }

    public boolean isDeveloper() {
        // Like the profile's flag, any value above zero means a developer.
        return isLogin() && isDeveloper > 0;
    }

    public String getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
        save();
    }

    public String getToken() {
        return token;
    }
}
