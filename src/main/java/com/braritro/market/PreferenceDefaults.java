package com.braritro.market;

import java.util.HashMap;
import java.util.Map;

/**
 * Defaults of the checkbox settings, for keys the user has not changed.
 */
public class PreferenceDefaults {
    private static final Map<String, Boolean> CHECK_BOX_DEFAULTS = new HashMap<>();

    static {
        CHECK_BOX_DEFAULTS.put("show_hide_apps", false);
        CHECK_BOX_DEFAULTS.put("transparent_status_bar", false);
        CHECK_BOX_DEFAULTS.put("preview_mode_enabled", false);
        CHECK_BOX_DEFAULTS.put("upgrade_check_option", false);
    }

    public static Map<String, Boolean> getCheckBoxDefaults() {
        return CHECK_BOX_DEFAULTS;
    }
}
