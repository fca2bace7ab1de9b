/*
 * Launches the app through the manifest's launcher intent and checks which screen the splash hands
 * over to on a first launch, on later launches with and without a stored user, and when no network
 * is active. Each test calls launch, which runs the splash until it finishes and reads the
 * activity it started. The first-launch flag and the client stored in AppPreferences pick the
 * destination, so tests set them before calling launch.
 */
package com.fenmevel.smartorder.modules.splashscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import app.repository.OperateurRepository;
import app.repository.ProfessionRepository;
import app.repository.TrancheAgeRepository;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.data.models.Client;
import com.fenmevel.smartorder.modules.authentication.AuthenticationActivity;
import com.fenmevel.smartorder.modules.synchronization.SynchronizeActivity;
import com.fenmevel.smartorder.modules.welcome.WelcomeActivity;
import com.fenmevel.smartorder.testing.AppTestCase;
import com.fenmevel.smartorder.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launch: the splash syncs the reference tables, then opens the first screen that fits. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest extends AppTestCase {

    /**
     * Robolectric's application context, shared by the repositories and preferences, so rows the
     * splash stores are visible to the findAll checks.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** Starts the manifest's launcher activity and returns the screen it opens once it has finished. */
    private String launch() throws Exception {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails early if the manifest's launcher is no longer SplashScreenActivity, so the tests
        // always drive the real entry point.
        assertEquals(SplashScreenActivity.class.getName(), intent.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class, intent).setup().get();
        assertTrue(((android.widget.TextView) splash.findViewById(R.id.activity_splash_copyright_txv))
                .getText().toString().endsWith("1.0.8"));
        // The splash moves on asynchronously, so the test must wait for it to finish. Reading the
        // next started activity earlier would give null and fail on getComponent.
        waitFor(splash::isFinishing);
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstLaunchSyncsOperatorsAgesAndProfessionsThenOpensOnboarding() throws Exception {
        startServer();

        assertEquals(WelcomeActivity.class.getName(), launch());

        // Counts are compared with the server's rows rather than fixed numbers, so the check
        // follows whatever the test server serves.
        assertEquals(server.rows("operateurs").size(), new OperateurRepository(context).findAll().size());
        assertEquals(server.rows("tranchesAge").size(), new TrancheAgeRepository(context).findAll().size());
        assertEquals(server.rows("professions").size(), new ProfessionRepository(context).findAll().size());
    }

    @Test
    public void laterLaunchesOpenSignInWithoutUserAndSyncWithStoredUser() throws Exception {
        startServer();
        // With the first-launch flag cleared and no saved client, the splash skips onboarding and
        // opens sign-in.
        AppPreferences.getInstance(context).setFirstTimeLaunch(false);
        assertEquals(AuthenticationActivity.class.getName(), launch());

        Client client = new Client();
        client.setId(1001);
        client.setActif(true);
        // The second launch in the same test sees the saved active client 1001 and opens
        // synchronisation instead.
        AppPreferences.getInstance(context).saveClient(client);
        assertEquals(SynchronizeActivity.class.getName(), launch());
    }

    @Test
    public void offlineSkipsTheSyncAndStillMovesOn() throws Exception {
        startServer();
        // A null active network makes the app see itself offline. The server is still up, so an
        // empty operators table shows the sync was skipped, not that it failed.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        assertEquals(WelcomeActivity.class.getName(), launch());

        assertEquals(0, new OperateurRepository(context).findAll().size());
    }
}
