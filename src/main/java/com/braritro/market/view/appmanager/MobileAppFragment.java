package com.braritro.market.view.appmanager;

import android.databinding.BaseObservable;
import android.widget.CompoundButton;

/**
 * Holds the app manager's switch row type. For now a plain class: no screen of the app lists the
 * installed apps with it yet.
 */
public class MobileAppFragment {

    /**
     * A switch row: the switch shows whether the option is on, and a progress bar takes its place
     * while the list reloads. The row binding registers it and uses it as the switch's listener.
     */
    public static class AppItem extends BaseObservable implements CompoundButton.OnCheckedChangeListener {
        private boolean checked;
        private boolean loading;

        public boolean isChecked() {
            return checked;
        }

        public boolean isLoading() {
            return loading;
        }

        public void setLoading(boolean loading) {
            this.loading = loading;
            // 92 is the loading property the row binding watches.
            notifyPropertyChanged(92);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Rebinding the switch to its current value is no change.
            if (checked != isChecked) {
                checked = isChecked;
                // 29 is the checked property the row binding watches.
                notifyPropertyChanged(29);
            }
        }
    }
}
