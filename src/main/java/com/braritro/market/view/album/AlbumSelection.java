package com.braritro.market.view.album;

import android.databinding.BaseObservable;

import com.braritro.market.model.MobileApp;

/**
 * Whether an app of the album being edited is picked, and the note written for it. A row's
 * selection is reused as the row shows other apps.
 */
public class AlbumSelection extends BaseObservable {
    private MobileApp app;
    private boolean checked;
    private String note;

    /**
     * Another app clears the choice made for the previous one.
     */
    public void setApp(MobileApp app) {
        if (this.app != app) {
            this.app = app;
            checked = false;
            note = null;
            notifyChange();
        }
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        notifyChange();
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
        notifyChange();
    }
}
