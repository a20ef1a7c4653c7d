/*
 * Shows picture feeds as a two-column grid of wallpaper tiles. The list base class loads pages and
 * hands each Entity to a PictureViewHolder, which binds it as a Feed together with a fresh
 * ItemViewModel. Loading starts in onActivityCreated, and only when the fragment is already
 * visible to the user.
 */
package com.braritro.market.view.wallpaper;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braritro.market.R;
import com.braritro.market.databinding.WallpaperStraggItemBinding;
import com.braritro.market.model.Entity;
import com.braritro.market.model.Feed;
import com.braritro.market.network.Result;
import com.braritro.market.util.DisplayOptions;
import com.braritro.market.view.base.asynclist.SimpleAsyncListFragment;
import com.braritro.market.viewholder.AppDetailViewHolder;
import com.braritro.market.viewmodel.ItemViewModel;

import java.util.List;

/**
 * Picture feeds shown as wallpaper tiles in two columns, loaded by the presenter it is given; a
 * tap opens the picture. The "tag" argument names the order the pictures come in.
 */
public class PictureTagListFragment extends SimpleAsyncListFragment<Result<List<Entity>>, Entity> {

    public static PictureTagListFragment newInstance(String tag) {
        Bundle args = new Bundle();
        // The tag is kept in the fragment arguments, which survive the fragment being recreated.
        args.putString("tag", tag);
        PictureTagListFragment fragment = new PictureTagListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setRefreshEnabled(true);
        setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // A fragment that is not yet visible to the user loads nothing here.
        if (getUserVisibleHint()) {
            initData();
        }
    }

    @Override
    public AppDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallpaper_stragg, parent, false);
        // The holder passes a null ItemClickListener to its base, so the base onClick has no
        // listener to forward taps to.
        return new PictureViewHolder(view, this);
    }

    private static class PictureViewHolder extends AppDetailViewHolder {

        PictureViewHolder(View itemView, PictureTagListFragment fragment) {
            // The display options depend only on the activity, so they are set once here rather
            // than on every bind.
            super(itemView, fragment.getBindingComponent(), null);
            ((WallpaperStraggItemBinding) getBinding()).setUserPresenter(DisplayOptions.from(fragment.getActivity()));
        }

        @Override
        public void bindTo(Object data) {
            // Each item is cast to Feed, so an Entity of any other type in the list would throw
            // ClassCastException.
            Feed feed = (Feed) data;
            WallpaperStraggItemBinding binding = (WallpaperStraggItemBinding) getBinding();
            binding.setFeed(feed);
            // A new ItemViewModel is made on every bind, so a recycled tile does not keep the
            // model of its previous feed.
            binding.setViewModel(new ItemViewModel(feed));
            // Applying the bindings now, rather than on the next frame, keeps a recycled tile from
            // briefly showing the old feed.
            binding.executePendingBindings();
        }
    }
}
