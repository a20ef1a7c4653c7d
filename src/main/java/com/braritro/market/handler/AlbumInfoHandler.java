package com.braritro.market.handler;

import android.databinding.BaseObservable;
import android.view.View;

import com.braritro.market.manager.ActionManager;
import com.braritro.market.model.Album;

/**
 * Handles taps on an album's info block: they open the album. Observable because the info binding
 * registers it.
 */
public class AlbumInfoHandler extends BaseObservable implements View.OnClickListener {
    private final Album album;

    public AlbumInfoHandler(Album album) {
        this.album = album;
    }

    @Override
    public void onClick(View v) {
        ActionManager.startAlbumDetailActivity(v.getContext(), album.getAlbumId());
    }
}
