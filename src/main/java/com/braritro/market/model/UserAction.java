package com.braritro.market.model;

/**
 * What the signed-in user has done to an item: like and favorite are above zero when set.
 */
public class UserAction {
    private int like;
    private int favorite;

    private UserAction() {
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

        public Builder favorite(int favorite) {
            this.favorite = favorite;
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
