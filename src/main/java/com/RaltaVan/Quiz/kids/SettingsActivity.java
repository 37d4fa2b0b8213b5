/*
 * Settings screen that hosts a preference fragment for choosing the app language and offers
 * buttons for a chart screen, a share chooser and the privacy policy. When the language preference
 * changes, the fragment updates its summary, passes the new value to LocaleHelper and recreates
 * the activity, so attachBaseContext and onCreate run again under the new locale. Back and the
 * home action both return to Main_Games.
 */
package com.RaltaVan.Quiz.Kids;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.preference.ListPreference;

import com.RaltaVan.Quiz.Kids.Graphe.Graphe_Oper;
import com.RaltaVan.Quiz.Kids.Language.App;
import com.RaltaVan.Quiz.kids.R;

import locale.LocaleHelper;

public class SettingsActivity extends f.b_2 {
    @Override
    protected void attachBaseContext(Context baseContext) {
        // Runs before onCreate, so whatever context LocaleHelper.onAttach returns is already in
        // use when the layout and strings load.
        super.attachBaseContext(LocaleHelper.onAttach(baseContext, baseContext.getString(R.string.app_language_pref_key)));
    }

    /**
     * After the default back handling, opens Main_Games and closes this screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent i = (new Intent(getBaseContext(), Main_Games.class));
        startActivity(i);
        finish();


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        ImageView btndash=(ImageView) findViewById(R.id.imgchart);
        ImageView btnshare=(ImageView) findViewById(R.id.imgshard);
        Button privacy = findViewById(R.id.btnPrivacy);

        f.a_2 actionBar = this.E();
        if (actionBar != null ) {
            actionBar.u(" ");
            actionBar.r(true);
            actionBar.s(true);
        }
        // Runs only on first creation; after a recreate, savedInstanceState is non-null and the
        // restored fragment is reused rather than added a second time.
        if (savedInstanceState == null) {
            t().k()
                    .n(R.id.fragment_container, new SettingsFragment())
                    .g();
        }

        btndash.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent i = new Intent(getBaseContext(), Graphe_Oper.class);
                startActivity(i);
                finish();

            }

        });

        btnshare.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Plain-text share of the app's store link, with "APP" as subject. The chooser
                // lets the user pick the target app, and its title comes from share_subject.
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBody = "https://play.google.com/store/apps/details?id=com.RaltaVan.Quiz.Kids";
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "APP");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_subject)));

            }

        });


        privacy.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Opens Privacy_policy and closes settings, unlike the share button, which leaves
                // this screen open.
                Intent i = new Intent(getBaseContext(), Privacy_policy.class);
                startActivity(i);
                finish();

            }

        });

    }

    /**
     * The up arrow (android.R.id.home) behaves like back and returns to Main_Games. All other
     * items go to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            Intent i = (new Intent(getBaseContext(), Main_Games.class));
            startActivity(i);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Loads the language preference screen, shows the chosen entry as the summary, and reacts to
     * later changes through preferenceListener.
     */
    public static class SettingsFragment extends androidx.preference.d_2 {

        /**
         * Kept in a final field so the same instance is both registered and unregistered;
         * unregistering a different object would leave this one attached.
         */
        private final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
            @Override
            public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

                // Only the language key is handled; changes to other keys are ignored. The summary
                // is refreshed even when the new value is empty, but an empty value triggers no
                // locale change.
                if (T(R.string.app_language_pref_key).equals(key)) {
                    ListPreference languagePref = (ListPreference) d(key);

                    languagePref.setSummary(languagePref.getEntry());

                    CharSequence currentValue = languagePref.M0();
                    if (!TextUtils.isEmpty(currentValue)) {
                        notifyLanguageChanged(currentValue.toString());
                    }
                }
            }
        };

        /**
         * Passes the language value to LocaleHelper for two contexts, the second being
         * App.getContext(), and then calls recreate so the screen rebuilds in the new language.
         */
        private void notifyLanguageChanged(String param) {
            LocaleHelper.setLocale(n(), param);
            LocaleHelper.setLocale(App.getContext(), param);
            n().recreate();
        }

        /**
         * The summary is set here because the listener fires only on later changes, not for the
         * value already stored.
         */
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.languages_preference, rootKey);
            ListPreference languagePref = (ListPreference) d(T(R.string.app_language_pref_key));
            languagePref.setSummary(languagePref.getEntry());
            // Registered here and unregistered in onDestroy, so changes are heard only between those two
            // calls.
            getPreferenceManager().j().registerOnSharedPreferenceChangeListener(preferenceListener);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            getPreferenceManager().j()
                    .unregisterOnSharedPreferenceChangeListener(preferenceListener);
        }

    }
}
