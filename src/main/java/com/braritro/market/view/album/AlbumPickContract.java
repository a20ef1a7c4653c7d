package com.braritro.market.view.album;

import com.braritro.market.view.base.asynclist.AsyncListContract;

/**
 * The screen that picks installed apps for an album, and its presenter (AlbumPickPresenter).
 */
public interface AlbumPickContract {

    interface View extends AsyncListContract.View {
    }
}
