/*
 * Shows albums as rows inflated from the album item layout. Each holder binds its Album when bound
 * and opens that album's detail page, by its id, on a tap.
 */
package com.braritro.market.view.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braritro.market.R;
import com.braritro.market.databinding.AlbumItemBinding;
import com.braritro.market.manager.ActionManager;
import com.braritro.market.model.Album;
import com.braritro.market.model.Entity;
import com.braritro.market.network.Result;
import com.braritro.market.util.DisplayOptions;
import com.braritro.market.view.base.asynclist.SimpleAsyncListFragment;
import com.braritro.market.viewholder.AppDetailViewHolder;

import java.util.List;

/**
 * A list of albums, loaded by the presenter it is given; a tap opens the album.
 */
public class AlbumListFragment extends SimpleAsyncListFragment<Result<List<Entity>>, Entity> {

    public static AlbumListFragment newInstance() {
        AlbumListFragment fragment = new AlbumListFragment();
        // An empty arguments Bundle is set, so getArguments does not return null for this
        // fragment.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setRefreshEnabled(true);
        // In a pager, a page that is not the visible one leaves its first load until later.
        // Otherwise it loads now.
        if (getUserVisibleHint()) {
            initData();
        }
    }

    @Override
    public AppDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album, parent, false);
        return new AlbumViewHolder(view, this);
    }

    private static class AlbumViewHolder extends AppDetailViewHolder {
        private Album album;

        AlbumViewHolder(View itemView, AlbumListFragment fragment) {
            // Display options depend only on the activity, not on the row, so they are bound once
            // here rather than in bindTo.
            super(itemView, fragment.getBindingComponent(), null);
            ((AlbumItemBinding) getBinding()).setAppInfo(DisplayOptions.from(fragment.getActivity()));
            itemView.setOnClickListener(this);
        }

        @Override
        public void bindTo(Object data) {
            // The album is kept so onClick knows which one to open. executePendingBindings applies
            // it at once, so a recycled row doesn't show the previous album.
            album = (Album) data;
            ((AlbumItemBinding) getBinding()).setAlbum(album);
            getBinding().executePendingBindings();
        }

        @Override
        public void onClick(View v) {
            super.onClick(v);
            ActionManager.startAlbumDetailActivity(getContext(), album.getAlbumId());
        }
    }
}
