/*
 * Keeps the app's resources in the language from the stored preference and holds a reference to
 * the foreground BaseActivity. updateLocale runs in onCreate and again after every configuration
 * change, so a system change cannot leave the app in another language. On a device whose default
 * language is Arabic, it also writes "ar" into the preference. onCreate also installs the regular
 * font as Calligraphy's default, and BaseActivity sets and clears currentActivity from its own
 * lifecycle callbacks.
 */
package com.fenmevel.smartorder.bases;

import android.content.res.Configuration;
import android.support.multidex.MultiDexApplication;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.utils.AppPreferences;

import java.util.Locale;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class App extends MultiDexApplication {


    /**
     * Null whenever no BaseActivity has registered itself in onResume, so callers of
     * getCurrentActivity must handle null.
     */
    private BaseActivity currentActivity = null;

    public BaseActivity getCurrentActivity() {
        return currentActivity;
    }
    public void updateLocale() {

        boolean arabicDevice = Locale.getDefault().getLanguage().equals("ar");
        Configuration config = getResources().getConfiguration();
        Locale locale = BaseActivity.loadLocale(this);
        if(arabicDevice){
            String lang = "ar";

            AppPreferences.getInstance(getApplicationContext()).putString("SHARED_PREF_APP_LANGUAGE_OLA", lang);

            locale = new Locale("ar");
        }
        // Locale.equals compares language, country and variant. A configuration in fr_FR therefore
        // differs from the stored new Locale("fr") and is replaced, while an equal locale skips
        // updateConfiguration.
        if (!config.locale.equals(locale)) {
            config.setLocale(locale);
            getBaseContext().getResources().updateConfiguration(config,getBaseContext().getResources().getDisplayMetrics());
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateLocale();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        updateLocale();

        /**
         * Initialise Calligraphy single method call for app initialisation
         */
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath(getString(R.string.app_font_regular))
                .setFontAttrId(R.attr.fontPath)
                .build());

    }

    public void setCurrentActivity(BaseActivity currentActivity) {
        this.currentActivity = currentActivity;
    }
}
