package com.braritro.market.model;

import java.util.List;

/**
 * The server's answer to a like or unlike: the new like count and the names of the latest likers.
 */
public class LikeResult {
    private int count;
    private List<String> recentLikeList;

    public int getCount() {
        return count;
    }

    public List<String> getRecentLikeList() {
        return recentLikeList;
    }
}
