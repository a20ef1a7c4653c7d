package com.braritro.market.presenter.album;

/**
 * Presents an album tile. The tile binding only holds it: nothing is read from it.
 */
public class AlbumPresenter {
}
