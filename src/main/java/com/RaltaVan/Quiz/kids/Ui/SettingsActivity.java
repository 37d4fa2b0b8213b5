/*
 * Builds the settings screen: the activity is attached to a context in the saved language, shows
 * an up button with a blank title, and hosts SettingsFragment with the language list. The fragment
 * registers a SharedPreferences listener when its preferences are created and removes that same
 * instance in onDestroy. Two images and a button each get a SettingsClickListener with its own
 * index, 0 to 2, and back presses go to a callback holding an Intent for MainGames.
 */
package com.RaltaVan.Quiz.kids.Ui;

import app.locale.LocaleMap;
import app.locale.LocaleUtils;

import app.ui.listeners.BackPressCallback;
import app.ui.listeners.SettingsClickListener;
import app.ui.listeners.LanguagePreferenceListener;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

import com.RaltaVan.Quiz.kids.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;
import java.util.Objects;

public final class SettingsActivity extends AppCompatActivity {

    public static final int INIT_MARKER;

    public ImageView imgshard;
    public ImageView imgchart;
    public Button btnPrivacy;

    static {
        INIT_MARKER = 0;
    }

    /**
     * Preference screen built from the languages XML; its lifetime bounds the listener
     * registration.
     */
    public static final class SettingsFragment extends PreferenceFragmentCompat {

        /**
         * This is a single final instance, so onDestroy unregisters the same object that onCreatePreferences registered.
         */
        public final LanguagePreferenceListener preferenceListener = new LanguagePreferenceListener(this);

        @Override
        public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // Inflate the preferences XML and attach its root screen
            setPreferencesFromResource(R.xml.languages_preference, rootKey);
            String languageKey = requireContext().getString(R.string.key_cLanguage);
            Preference found = findPreference(languageKey);
            // Throws if the XML has no preference under the language key, and the cast that
            // follows requires it to be a ListPreference.
            Intrinsics.checkNotNull(found);
            ListPreference listPreference = (ListPreference) found;
            // Shows the text of the currently selected entry as the summary when the screen opens.
            listPreference.setSummary(listPreference.getEntry());
            SharedPreferences preferences = getPreferenceManager().getSharedPreferences();
            Intrinsics.checkNotNull(preferences);
            // The listener is registered here and removed in onDestroy, both through the manager's
            // SharedPreferences.
            preferences.registerOnSharedPreferenceChangeListener(this.preferenceListener);
        }

        @Override
        public final void onDestroy() {
            super.onDestroy();
            // Reads the SharedPreferences from the same preference manager used at registration;
            // requireNonNull throws rather than passing null on.
            SharedPreferences preferences = getPreferenceManager().getSharedPreferences();
            Objects.requireNonNull(preferences);
            preferences.unregisterOnSharedPreferenceChangeListener(this.preferenceListener);
        }
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Throws at once on a null context; the stored language code, defaulting to the device
        // language, is then wrapped by LocaleUtils.wrapContext before the activity is attached.
        Intrinsics.checkNotNullParameter(newBase, "newBase");
        LocaleMap localeMap = LocaleUtils.LOCALES;
        String string = PreferenceManager.getDefaultSharedPreferences(newBase).getString(newBase.getString(R.string.key_cLanguage), Locale.getDefault().getLanguage());
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        super.attachBaseContext(LocaleUtils.wrapContext(newBase, string));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_setting);
        // Built only to hand to the back-press callback at the end of this method; it targets
        // MainGames.
        Intent intent = new Intent(this, MainGames.class);
        this.imgshard = (ImageView) findViewById(R.id.imgshard);
        this.imgchart = (ImageView) findViewById(R.id.imgchart);
        this.btnPrivacy = (Button) findViewById(R.id.btnPrivacy);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Blank title, home shown as an up button
            actionBar.setTitle(" ");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores the existing one together with its state.
        if (bundle == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new SettingsFragment()).commit();
        }
        ImageView imageView = this.imgshard;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imgshard");
            throw null;
        }
        // Each clickable view gets its own index, 0, 1 and 2.
        imageView.setOnClickListener(new SettingsClickListener(this, 0));
        ImageView imageView2 = this.imgchart;
        if (imageView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imgchart");
            throw null;
        }
        imageView2.setOnClickListener(new SettingsClickListener(this, 1));
        Button button = this.btnPrivacy;
        if (button == null) {
            Intrinsics.throwUninitializedPropertyAccessException("btnPrivacy");
            throw null;
        }
        button.setOnClickListener(new SettingsClickListener(this, 2));
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, intent, 3));
    }
}
