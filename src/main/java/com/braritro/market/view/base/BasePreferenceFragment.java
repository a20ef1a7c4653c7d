/*
 * Preference screen base that binds its preferences to the app's PreferenceStore file and inflates
 * the subclass's XML. It then sets each checkbox that has a default and no user override back to
 * that default.
 */
package com.braritro.market.view.base;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.support.annotation.CallSuper;
import android.support.annotation.XmlRes;
import android.view.View;

import com.braritro.market.AppContext;
import com.braritro.market.PreferenceDefaults;
import com.braritro.market.preference.PreferenceStore;
import com.braritro.market.manager.DataManager;

import java.util.Map;

public abstract class BasePreferenceFragment extends PreferenceFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreferenceStore store = DataManager.getInstance().getPreferenceStore();
        // The file name must be set before the XML is inflated, because preferences read their
        // stored values from the manager's shared preferences when they are added.
        getPreferenceManager().setSharedPreferencesName(store.getName());
        addPreferencesFromResource(getPreferenceXml());
        syncCheckBoxPreferences(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setBackgroundColor(AppContext.getAppTheme().getContentBackgroundColor());
    }

    @SuppressWarnings("unchecked")
    public <T extends Preference> T findPreferenceByKey(CharSequence key) {
        return (T) findPreference(key);
    }

    @CallSuper
    protected void syncCheckBoxPreferences(boolean restore) {
        Map<String, Boolean> preferenceDefaults = PreferenceDefaults.getCheckBoxDefaults();
        DataManager dataManager = DataManager.getInstance();
        for (String key : preferenceDefaults.keySet()) {
            CheckBoxPreference preference = findPreferenceByKey(key);
            // Default keys that this screen does not contain are skipped, and a key the user has
            // overridden keeps its stored value.
            if (preference != null && !dataManager.isPreferenceOverridden(key))
                preference.setChecked(preferenceDefaults.get(key));
        }
    }

    @XmlRes
    protected abstract int getPreferenceXml();
}
