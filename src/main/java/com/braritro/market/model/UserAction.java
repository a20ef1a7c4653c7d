package com.braritro.market.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the signed-in user has done to an item: like and favorite are above zero when set.
 */
public class UserAction implements Parcelable {
    private int like;
    private int favorite;

    private UserAction() {
    }

    protected UserAction(Parcel in) {
        like = in.readInt();
        favorite = in.readInt();
    }

    public int getLike() {
        return like;
    }

    public int getFavorite() {
        return favorite;
    }

    /**
     * Starts from a copy of source. Items the user has not touched come without an action, so a
     * null source starts from nothing done.
     */
    public static Builder newBuilder(UserAction source) {
        return new Builder(source);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(like);
        dest.writeInt(favorite);
    }

    public static final Creator<UserAction> CREATOR = new Creator<UserAction>() {
        @Override
        public UserAction createFromParcel(Parcel in) {
            return new UserAction(in);
        }

        @Override
        public UserAction[] newArray(int size) {
            return new UserAction[size];
        }
    };

    public static class Builder {
        private int like;
        private int favorite;

        private Builder(UserAction source) {
            if (source != null) {
                like = source.like;
                favorite = source.favorite;
            }
        }

        public Builder like(int like) {
            this.like = like;
            return this;
        }

        public UserAction build() {
            UserAction action = new UserAction();
            action.like = like;
            action.favorite = favorite;
            return action;
        }
    }
}
