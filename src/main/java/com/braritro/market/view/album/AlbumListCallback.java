/*
 * Builds the album list's requests. A refresh sends no album id, so the request depends on the
 * page number alone. Loading more passes the id of the last album the fragment already shows, so
 * the next page continues after it.
 */
package com.braritro.market.view.album;

import com.braritro.market.manager.DataManager;
import com.braritro.market.model.Album;
import com.braritro.market.model.Entity;
import com.braritro.market.network.Result;
import com.braritro.market.util.ForumUtils;
import com.braritro.market.view.base.asynclist.AsyncListContract;
import com.braritro.market.view.main.AlbumListFragment;

import java.util.List;

import rx.Observable;

/**
 * Loads a user's albums into an album list, page by page after the last album it shows.
 */
public class AlbumListCallback implements AsyncListContract.Presenter<Result<List<Entity>>> {
    private final AlbumListFragment fragment;
    private final String uid;

    public AlbumListCallback(AlbumListFragment fragment, String uid) {
        this.fragment = fragment;
        this.uid = uid;
    }

    @Override
    public Observable<Result<List<Entity>>> onCreateRequest(boolean isRefresh, int page) {
        // findLast looks for the last album-type entity in the fragment's current list. The cast
        // relies on an entity of TYPE_ALBUM being an Album. On a refresh the current list is
        // ignored.
        Album last = isRefresh ? null : (Album) ForumUtils.findLast(fragment.getDataList(), Entity.TYPE_ALBUM);
        return DataManager.getInstance().getUserAlbumList(uid, page, last == null ? null : last.getAlbumId());
    }
}
