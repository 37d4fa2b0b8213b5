package com.RaltaVan.Quiz.kids.Tools;

import app.locale.LocaleMap;
import app.locale.LocaleUtils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import com.RaltaVan.Quiz.kids.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

/**
 * Custom Application class to handle app-wide initialization, including
 * static access, localization updates, and dynamic locale wrapping for context.
 * Handles persistent language selection using SharedPreferences.
 */
public final class App extends Application {
    /**
     * Assigned in onCreate; null before the application object has been created.
     */
    public static App instance;

    /**
     * Wraps the context with the selected language before the base context
     * is attached. This ensures components like Activities use the correct locale immediately.
     */
    @Override
    public final void attachBaseContext(Context base) {
        Intrinsics.checkNotNullParameter(base, "base");
        LocaleMap LOCALES = LocaleUtils.LOCALES;

        // Access the SharedPreferences file used to store app-wide settings
        SharedPreferences prefs = base.getSharedPreferences(
                base.getPackageName() + "_preferences", Context.MODE_PRIVATE);

        // Retrieve previously selected language or use the system default as fallback
        String lang = prefs.getString(
                base.getString(R.string.key_cLanguage),
                Locale.getDefault().getLanguage()); // fallback
        Intrinsics.checkNotNull(lang);

        // Wrap the base context with the selected locale configuration
        Context wrappedContext = LocaleUtils.wrapContext(base, lang);
        // There is no English fallback here, unlike onCreate and onConfigurationChanged, so an
        // unsupported stored code reaches wrapContext unchanged.
        super.attachBaseContext(wrappedContext);
    }

    /**
     * Handles system-level configuration changes (like screen orientation or locale)
     * and ensures the current app language is preserved and enforced.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        // super runs first so the new system configuration is applied before the stored language
        // is put back on top.
        super.onConfigurationChanged(newConfig);

        LocaleMap LOCALES = LocaleUtils.LOCALES;

        // "<package>_preferences" is the file PreferenceManager uses for default preferences, so
        // values saved there are read here.
        SharedPreferences prefs = getSharedPreferences(
                getPackageName() + "_preferences", Context.MODE_PRIVATE);

        String lang = prefs.getString(
                getString(R.string.key_cLanguage),
                Locale.getDefault().getLanguage());
        Intrinsics.checkNotNull(lang);

        // Fall back to English if the selected language is not supported
        if (!LOCALES.containsKey(lang)) lang = "en";

        // Re-apply locale on configuration changes to maintain consistent language
        LocaleUtils.setLanguage(this, lang);
    }

    /**
     * Called when the app is first created. Sets static reference to the app instance
     * and applies the user's preferred language at launch.
     */
    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this; // Save a static reference to the app instance

        LocaleMap LOCALES = LocaleUtils.LOCALES;

        SharedPreferences prefs = getSharedPreferences(
                getPackageName() + "_preferences", Context.MODE_PRIVATE);

        String lang = prefs.getString(
                getString(R.string.key_cLanguage),
                Locale.getDefault().getLanguage());
        Intrinsics.checkNotNull(lang);

        // A system default missing from LOCALES also becomes "en", e.g. a device language absent
        // from the map.
        if (!LOCALES.containsKey(lang)) lang = "en";

        // Apply the user-selected or default locale when the application starts
        LocaleUtils.setLanguage(this, lang);
    }
}
