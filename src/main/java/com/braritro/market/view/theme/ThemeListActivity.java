package com.braritro.market.view.theme;

import android.databinding.Observable;
import android.view.View;

/**
 * Holds the theme picker's types. For now a plain class: no screen of the app shows the theme
 * list yet, so only the listener that its row binding names is here.
 */
public class ThemeListActivity {

    /**
     * Plain for now as well; see the outer class.
     */
    public static class ThemePickerFragment {

        /**
         * Takes taps on a theme row and on its status text. Observable because the row binding
         * registers it.
         */
        public interface ThemePickerListener extends Observable, View.OnClickListener {
        }
    }
}
