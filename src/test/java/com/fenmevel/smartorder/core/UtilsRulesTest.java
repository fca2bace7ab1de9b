/*
 * Checks the locale and relative-time rules that screens depend on, using the Robolectric
 * application context. The language the screens load follows LocaleManager. A device default of
 * Arabic overwrites the stored language once App.updateLocale runs. DateUtils.getTimeAgo chooses
 * between "now", minutes, hours or a full date depending on age. Tests change the JVM default
 * locale, so restoreLocale puts French back after each one, and the French expectations in the
 * other tests rely on that.
 */
package com.fenmevel.smartorder.core;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.fenmevel.smartorder.bases.App;
import com.fenmevel.smartorder.bases.BaseActivity;
import com.fenmevel.smartorder.utils.AppPreferences;
import com.fenmevel.smartorder.utils.DateUtils;
import com.fenmevel.smartorder.utils.LocaleManager;

import java.util.Locale;

import org.junit.After;
import com.fenmevel.smartorder.testing.AppTestCase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Locale and dates that every screen rests on. */
@RunWith(RobolectricTestRunner.class)
public class UtilsRulesTest extends AppTestCase {

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void restoreLocale() {
        Locale.setDefault(Locale.FRANCE);
    }

    @Test
    public void theChosenLanguageIsWhatTheScreensLoad() {
        // No language has been chosen in this test yet, so French is expected before LocaleManager
        // switches it to Arabic.
        assertEquals("fr", BaseActivity.loadLocale(context).getLanguage());

        LocaleManager.setLanguage(context, "ar");

        assertEquals("ar", BaseActivity.loadLocale(context).getLanguage());
    }

    @Test
    public void aDeviceInArabicOverridesTheStoredLanguage() {
        // The stored preference says French and the device says Arabic. The two assertions below
        // show that Arabic wins, both in the preference and in the resources configuration.
        AppPreferences.getInstance(context).putString("SHARED_PREF_APP_LANGUAGE_OLA", "fr");
        Locale.setDefault(new Locale("ar"));

        ((App) context).updateLocale();

        assertEquals("ar", AppPreferences.getInstance(context).getString("SHARED_PREF_APP_LANGUAGE_OLA", ""));
        assertEquals("ar", context.getResources().getConfiguration().locale.getLanguage());
    }

    @Test
    public void timeAgoTellsNowMinutesHoursOrTheDate() {
        long now = System.currentTimeMillis();
        // Each age gets an extra 5 s so it falls clearly past its mark. For example, 3 * 60_000 +
        // 5_000 = 185 000 ms reads as 3 minutes, and 2 * 3_600_000 + 5_000 ms reads as 2 hours.
        assertEquals("À l'instant", DateUtils.getTimeAgo(context, now - 5_000L));
        assertEquals("Il y a 3 minutes", DateUtils.getTimeAgo(context, now - 3 * 60_000L - 5_000L));
        assertEquals("Il y a 2 heures", DateUtils.getTimeAgo(context, now - 2 * 3_600_000L - 5_000L));
        // Three days is beyond the minutes and hours wording, so the full long date is expected.
        String older = DateUtils.getTimeAgo(context, now - 3 * 86_400_000L);
        // Both strings are compared from their second character on, so only the first character
        // may differ between them.
        assertEquals(DateUtils.formatLongDate(now - 3 * 86_400_000L).substring(1), older.substring(1));
    }
}
