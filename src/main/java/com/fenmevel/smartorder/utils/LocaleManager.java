/*
 * Changes the app language. setLanguage first saves the code through AppPreferences, then sets a
 * Locale built from it on the given context's Resources configuration. Resource lookups through
 * that context then use the new language.
 */
package com.fenmevel.smartorder.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class LocaleManager {

    public static void setLanguage(Context context, String languageCode)
    {

            saveLanguage(context, languageCode);
            applyLocale(context, languageCode);

    }


    private static void saveLanguage(Context context, String languageCode)
    {
        AppPreferences.getInstance(context).putString("SHARED_PREF_APP_LANGUAGE_OLA", languageCode);
    }

    private static void applyLocale(Context context, String languageCode) {
        Locale locale = new Locale(languageCode);
        Resources resources = context.getResources();

        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
