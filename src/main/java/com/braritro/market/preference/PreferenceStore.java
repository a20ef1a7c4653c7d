/*
 * Wraps one SharedPreferences file, opened privately by name, and reads booleans from it. When a
 * key has never been written, getBoolean falls back to the checkbox default from
 * PreferenceDefaults. The three named getters are fixed keys read through getBoolean.
 */
package com.braritro.market.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.braritro.market.PreferenceDefaults;

/**
 * The app's settings file. A checkbox setting that was never changed reads its default from
 * {@link PreferenceDefaults}.
 */
public class PreferenceStore {
    private final String name;
    private final SharedPreferences preferences;

    public PreferenceStore(Context context, String name) {
        this.name = name;
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getName() {
        return name;
    }

    public SharedPreferences getSharedPreferences() {
        return preferences;
    }

    public boolean getBoolean(String key) {
        Boolean defaultValue = PreferenceDefaults.getCheckBoxDefaults().get(key);
        // A key missing from the defaults map gives null, which is read as false; a value that has
        // been stored always wins over the default.
        return preferences.getBoolean(key, defaultValue != null && defaultValue);
    }

    public boolean getUpgradeCheckOption() {
        return getBoolean("upgrade_check_option");
    }

    public boolean isPreviewModeEnabled() {
        return getBoolean("preview_mode_enabled");
    }

    public boolean isTransparentStatusBar() {
        return getBoolean("transparent_status_bar");
    }
}
