/*
 * Chooses the app's locale from a language code and applies it to Android resources. resolveLocale
 * maps the code through the fixed LOCALES table, with a fallback to the device default or English.
 * wrapContext returns a new context with that locale, and setLanguage changes the configuration of
 * the given context's resources in place.
 */
package app.locale;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import android.os.LocaleList;

import java.util.Locale;
import java.util.Objects;
import java.util.Set;

public abstract class LocaleUtils {
    /**
     * Supported language codes. Some map to a locale with a country (such as "fr" and "hi"), and
     * others to a language-only locale.
     */
    public static final LocaleMap LOCALES;

    static {
        LocaleMap locales = new LocaleMap(10);
        locales.put("en", Locale.ENGLISH);
        locales.put("zh", Locale.SIMPLIFIED_CHINESE);
        locales.put("fr", Locale.FRANCE);
        locales.put("de", Locale.GERMANY);
        locales.put("hi", new Locale("hi", "IN"));
        locales.put("it", Locale.ITALY);
        locales.put("ar", new Locale("ar"));
        locales.put("es", new Locale("es"));
        locales.put("ja", new Locale("ja"));
        locales.put("ko", new Locale("ko"));
        locales.put("ru", new Locale("ru"));
        LOCALES = locales;
    }

    public static Context wrapContext(Context context, String language) {
        // Below API 24 the context is returned unchanged, so no locale is applied.
        if (Build.VERSION.SDK_INT >= 24) {
            Resources resources = context.getResources();
            Locale locale = resolveLocale(language);
            Configuration configuration = resources.getConfiguration();
            configuration.setLocale(locale);
            // Sets the locale list to just this locale, so resources resolve against it alone.
            configuration.setLocales(new LocaleList(new Locale[]{locale}));
            context = context.createConfigurationContext(configuration);
        }
        return context;
    }

    public static void setLanguage(ContextWrapper contextWrapper, String newLanguage) {
        Resources resources = contextWrapper.getResources();
        Configuration configuration = resources.getConfiguration();
        // Mutates the configuration held by these resources and pushes it back with
        // updateConfiguration, so the change reaches whatever shares those resources.
        configuration.setLocale(resolveLocale(newLanguage));
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    // Falls back to the default locale if its language is supported, else to English
    public static Locale resolveLocale(String language) {
        // Example: for "pt" on a device whose default is fr_CA, "pt" is not a key, but "fr" has
        // the same language, so fr_CA itself is returned rather than Locale.FRANCE.
        if (LOCALES.containsKey(language)) {
            return (Locale) LOCALES.get(language);
        }
        Locale locale = Locale.getDefault();
        for (String key : (Set<String>) LOCALES.keySet()) {
            Object value = Objects.requireNonNull(LOCALES.get(key));
            if (TextUtils.equals(((Locale) value).getLanguage(), locale.getLanguage())) {
                return locale;
            }
        }
        return Locale.ENGLISH;
    }

}
