/*
 * Keeps the language preference and the app's locale in step. A change to the language key updates
 * that list's summary, and a non-empty value is then applied to the activity and App.instance
 * before the activity is recreated.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import java.util.Objects;

import app.locale.LocaleMap;
import app.locale.LocaleUtils;

import com.RaltaVan.Quiz.kids.R;
import com.RaltaVan.Quiz.kids.Tools.App;
import com.RaltaVan.Quiz.kids.Ui.SettingsActivity;

/**
 * Reacts to changes of the list preference whose key is string resource
 * R.string.key_cLanguage: updates that preference, applies its value through LocaleUtils
 * to the activity and the App instance, and recreates the activity.
 */
public final class LanguagePreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final SettingsActivity.SettingsFragment fragment;

    public LanguagePreferenceListener(SettingsActivity.SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        final SettingsActivity.SettingsFragment fragment = this.fragment;

        // Any other key is ignored. requireContext throws if the fragment is not attached.
        if (Objects.equals(fragment.requireContext().getString(R.string.key_cLanguage), key)) {
            PreferenceScreen preferenceScreen = fragment.getPreferenceScreen();
            Preference preference = null;
            if (preferenceScreen != null) {
                PreferenceGroup group = preferenceScreen;
                if (group != null) {
                    preference = group.findPreference(key);
                }
            }
            // Throws NullPointerException when there is no preference screen or no preference with
            // this key.
            Objects.requireNonNull(preference);

            // Throws ClassCastException if the preference under this key is not a ListPreference.
            ListPreference listPreference = (ListPreference) preference;
            listPreference.setSummary(listPreference.getEntry());

            String value = listPreference.getValue();

            // A null or empty value still gets the summary update, but it changes no locale and
            // causes no recreate.
            if (!TextUtils.isEmpty(value)) {
                String language = value.toString();
                LocaleMap localeObject = LocaleUtils.LOCALES;

                LocaleUtils.setLanguage(fragment.requireActivity(), language);

                App locale = App.instance;
                // App.instance must already be set, or this throws.
                Objects.requireNonNull(locale);

                LocaleUtils.setLanguage(locale, language);
                // Recreation comes after both setLanguage calls, so the activity is rebuilt only
                // once both have run.
                fragment.requireActivity().recreate();
            }
        }
    }
}
