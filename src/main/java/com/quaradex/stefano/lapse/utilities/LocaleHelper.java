/*
 * Builds a locale from a language code, makes it the JVM default and returns a new context
 * configured with it, leaving the given context's own configuration unchanged.
 */
package com.quaradex.stefano.lapse.utilities;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public class LocaleHelper {

    /**
     * Makes language ("it", or "zh_TW" with a region) the default locale and returns a context
     * whose resources follow it.
     */
    public static Context setLocale(Context context, String language) {
        // Only the first two parts are used: "zh_TW" becomes language zh and country TW, and any
        // third part is dropped.
        String[] parts = language.split("_");
        Locale locale = parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }
}
