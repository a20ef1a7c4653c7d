package com.braritro.market.view.user;

import android.databinding.BaseObservable;

import com.braritro.market.util.DisplayOptions;

/**
 * The user profile screen is not part of this project; this class holds only the view model of
 * its avatar cell (UserProfileAvatarItemBinding), which names it as UserProfileFragment.UserInfo.
 */
public class UserProfileFragment {

    /**
     * The avatar cell: the avatar's address and how it is drawn. Set the fields, then call
     * notifyChange() so a bound cell redraws.
     */
    public static class UserInfo extends BaseObservable {
        public String avatar;
        public DisplayOptions displayAvatarOptions;
    }
}
