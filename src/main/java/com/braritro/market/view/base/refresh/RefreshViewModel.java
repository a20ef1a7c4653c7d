package com.braritro.market.view.base.refresh;

import android.databinding.BaseObservable;

/**
 * The state of a refreshable list (RefreshRecyclerBinding): whether it is loading and whether it
 * has items. The progress bar shows while a list without items loads; an empty list that is done
 * loading shows the empty view, with the text (an error, or that there is nothing) and image the
 * screen sets.
 */
public class RefreshViewModel extends BaseObservable {
    private boolean loading;
    private boolean empty = true;
    private String emptyText;
    private int emptyImageRes;

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyChange();
    }

    public boolean isEmpty() {
        return empty;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
        notifyChange();
    }

    /**
     * Null hides the text.
     */
    public String getEmptyText() {
        return emptyText;
    }

    public void setEmptyText(String emptyText) {
        this.emptyText = emptyText;
        notifyChange();
    }

    /**
     * 0 hides the image.
     */
    public int getEmptyImageRes() {
        return emptyImageRes;
    }

    public void setEmptyImageRes(int emptyImageRes) {
        this.emptyImageRes = emptyImageRes;
        notifyChange();
    }

    // A list with items shows its own refresh indicator instead.
    public boolean isProgressBarVisible() {
        return loading && empty;
    }

    public boolean isRecyclerViewVisible() {
        return !empty;
    }

    public boolean isEmptyViewVisible() {
        return !loading && empty;
    }
}
