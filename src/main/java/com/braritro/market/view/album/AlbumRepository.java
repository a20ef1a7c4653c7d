/*
 * A single shared instance that maps each album action to the DataManager call for the album's id.
 * Like and unlike yield a LikeResult, while favourite and unfavourite yield an Integer. It only
 * returns the observables; subscribing and choosing threads is left to the caller.
 */
package com.braritro.market.view.album;

import com.braritro.market.manager.DataManager;
import com.braritro.market.model.Album;
import com.braritro.market.model.LikeResult;
import com.braritro.market.network.Result;

import rx.Observable;

/**
 * The requests an album's action bar makes about the album, through DataManager.
 */
public class AlbumRepository {
    /**
     * Created eagerly with the class, and the private constructor keeps it the only instance.
     */
    private static final AlbumRepository instance = new AlbumRepository();

    private AlbumRepository() {
    }

    public static AlbumRepository getInstance() {
        return instance;
    }

    public Observable<Result<LikeResult>> likeAlbum(Album album) {
        return DataManager.getInstance().likeAlbum(album.getAlbumId());
    }

    public Observable<Result<LikeResult>> unlikeAlbum(Album album) {
        return DataManager.getInstance().unlikeAlbum(album.getAlbumId());
    }

    public Observable<Result<Integer>> favoriteAlbum(Album album) {
        return DataManager.getInstance().favoriteAlbum(album.getAlbumId());
    }

    public Observable<Result<Integer>> unfavoriteAlbum(Album album) {
        return DataManager.getInstance().unfavoriteAlbum(album.getAlbumId());
    }
}
