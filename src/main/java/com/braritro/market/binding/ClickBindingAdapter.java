package com.braritro.market.binding;

import android.view.View;

import com.braritro.market.model.Album;
import com.braritro.market.model.Feed;
import com.braritro.market.widget.AlbumActionView;
import com.braritro.market.widget.FeedActionView;
import com.braritro.market.widget.view.ImageLoadProgressBar;

/**
 * Taps on bound views, and the widgets that bind a whole model. Rows, holders and view models
 * that take a row's taps are View.OnClickListeners; setOnClickListener does the wiring.
 */
public class ClickBindingAdapter {

    /**
     * A given clickable says whether the view takes taps at all (setting a listener makes it
     * clickable); null leaves that to the listener.
     */
    public static void setOnClickListener(View view, View.OnClickListener listener, Boolean clickable) {
        view.setOnClickListener(listener);
        if (clickable != null) {
            view.setClickable(clickable);
        }
    }

    public static void bindLongClick(View view, View.OnLongClickListener listener) {
        view.setOnLongClickListener(listener);
    }

    // The widget needs an album; a binding without one leaves it as it was.
    public static void setAlbum(AlbumActionView view, Album album) {
        if (album != null) {
            view.bindAlbum(album);
        }
    }

    // As setAlbum: the widget needs a feed.
    public static void setFeed(FeedActionView view, Feed feed) {
        if (feed != null) {
            view.setFeed(feed);
        }
    }

    /**
     * The ring follows the download of url: the image loads of the bindings report their
     * progress to it (see ImageBindingAdapter).
     */
    public static void setLoadUrl(ImageLoadProgressBar view, String url) {
        view.setLoadUrl(url);
        ImageBindingAdapter.watchProgress(view);
    }
}
