package com.braritro.market.view.album;

import android.databinding.BaseObservable;

import com.braritro.market.manager.DataManager;
import com.braritro.market.model.AlbumItem;
import com.braritro.market.model.MobileApp;
import com.braritro.market.util.FileSizeFormatter;

/**
 * An app in an album: its icon and the note the album's author wrote for it, and, when the app
 * is installed here, the size of its apk.
 */
public class AlbumAppViewModel extends BaseObservable {
    private final AlbumItem item;

    public AlbumAppViewModel(AlbumItem item) {
        this.item = item;
    }

    public String getIcon() {
        return item.getLogoUrl();
    }

    public String getNote() {
        return item.getNote();
    }

    public String getSize() {
        MobileApp local = DataManager.getInstance().getMobileApp(item.getPackageName());
        return local != null && local.isExist() ? FileSizeFormatter.format(local.getApkLength()) : null;
    }

    // An album item names no category.
    public String getGenre() {
        return null;
    }
}
