package com.braritro.market.widget;

import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 * Holds back a feed list's image loads while it flings, so rows flying past are not fetched and
 * scrolling stays smooth; loading resumes as soon as the list is dragged or comes to rest.
 */
public class FeedScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
            // Recursive, as the rows load through their fragments' own request managers.
            Glide.with(recyclerView.getContext()).pauseRequestsRecursive();
        } else {
            Glide.with(recyclerView.getContext()).resumeRequestsRecursive();
        }
    }
}
