package com.braritro.market.view.user;

import android.databinding.BaseObservable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.braritro.market.AppContext;
import com.braritro.market.R;
import com.braritro.market.account.UserSession;
import com.braritro.market.manager.DataManager;
import com.braritro.market.model.UserProfile;

/**
 * The header of a user's space (UserSpaceBinding): the profile once it loads, or the message of
 * a failed load, whether the signed-in user follows this user, and a topic logo the space was
 * opened with.
 */
public class UserViewModel extends BaseObservable {
    private UserProfile userProfile;
    private String errorMessage;
    private String topicLogo;
    // Null until the viewer follows or unfollows here; the profile's state counts until then.
    private Boolean followed;

    public UserProfile getUserProfile() {
        return userProfile;
    }

    public void setUserProfile(UserProfile userProfile) {
        this.userProfile = userProfile;
        notifyChange();
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        notifyChange();
    }

    public void setTopicLogo(String topicLogo) {
        this.topicLogo = topicLogo;
        notifyChange();
    }

    public boolean isFollowed() {
        return followed != null ? followed : userProfile != null && userProfile.getIsFollow() > 0;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
        notifyChange();
    }

    /**
     * The load has ended, with the profile or with a failure.
     */
    public boolean isDataLoaded() {
        return userProfile != null || errorMessage != null;
    }

    public boolean isLoading() {
        return !isDataLoaded();
    }

    // Shown under the header once the load has ended: the failure, if any.
    public String getStatus() {
        return userProfile == null ? errorMessage : null;
    }

    public String getUserName() {
        return userProfile != null ? userProfile.getUserName() : null;
    }

    public String getUserAvatar() {
        return userProfile != null ? userProfile.getUserAvatar() : null;
    }

    /**
     * The topic logo the space was opened from, else the user's avatar.
     */
    public String getBgImageUrl() {
        return !TextUtils.isEmpty(topicLogo) ? topicLogo : getUserAvatar();
    }

    /**
     * Anyone but the user themself may follow them; a visitor who isn't signed in is asked to
     * sign in first.
     */
    public boolean isShowFollow() {
        if (userProfile == null) {
            return false;
        }
        UserSession session = DataManager.getInstance().getLoginSession();
        return !session.isLogin() || !TextUtils.equals(session.getUid(), userProfile.getUid());
    }

    /**
     * The fans count as the server gave it, moved by a follow or unfollow made here since.
     */
    public int getFansNum() {
        int change = (isFollowed() ? 1 : 0) - (userProfile.getIsFollow() > 0 ? 1 : 0);
        return userProfile.getFansNum() + change;
    }

    public String getDescription() {
        return userProfile != null ? userProfile.getDescription() : null;
    }

    /**
     * Developers are marked as such; others carry no mark, which hides it.
     */
    public String getLevelText() {
        return userProfile != null && userProfile.getIsDeveloper() > 0
                ? AppContext.getApplication().getString(R.string.str_developer) : null;
    }

    /**
     * The follow and fans counts; the line (fans_view) opens the fans list.
     */
    public String getSignature() {
        return userProfile == null ? null
                : AppContext.getApplication().getString(R.string.str_user_counts, userProfile.getFollowNum(), getFansNum());
    }

    public String getLocation() {
        return userProfile != null ? userProfile.getLocation() : null;
    }

    public String getPoints() {
        return userProfile == null ? null
                : AppContext.getApplication().getString(R.string.str_user_points, userProfile.getPoints());
    }

    /**
     * A mark for a user who gave their gender (1 male, 2 female); none otherwise.
     */
    public Drawable getGenderDrawable() {
        int gender = userProfile != null ? userProfile.getGender() : 0;
        return gender == 1 || gender == 2 ? ContextCompat.getDrawable(AppContext.getApplication(),
                gender == 1 ? R.drawable.ic_gender_male : R.drawable.ic_gender_female) : null;
    }
}
