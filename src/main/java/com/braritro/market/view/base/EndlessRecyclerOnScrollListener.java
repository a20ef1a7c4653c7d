package com.braritro.market.view.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Asks for the next page while the list is scrolled down near its end. It asks on every such
 * scroll until new rows arrive, so the caller skips a request while one is running or when there
 * is no more.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    // Rows left below the last visible one when the next page is wanted.
    private static final int VISIBLE_THRESHOLD = 3;

    private int previousTotal;
    // The first page is the one the list starts with.
    private int currentPage = 1;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // A reversed list has its end at the top, so scrolling up (dy < 0) moves toward it.
        if (dy == 0 || !(layoutManager instanceof LinearLayoutManager)
                || (dy < 0) != ((LinearLayoutManager) layoutManager).getReverseLayout()) {
            return;
        }
        int total = layoutManager.getItemCount();
        if (total < previousTotal) {
            // The list was refreshed or cleared, so paging starts over.
            previousTotal = 0;
            currentPage = 1;
        }
        int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        if (lastVisible >= total - 1 - VISIBLE_THRESHOLD) {
            // New rows since the last request mean that page arrived; the next one is wanted now.
            if (total > previousTotal) {
                previousTotal = total;
                currentPage++;
            }
            onLoadMore(currentPage);
        }
    }

    protected abstract void onLoadMore(int currentPage);
}
