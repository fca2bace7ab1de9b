/*
 * Exercises the sign-in screen reached the way a returning user reaches it: the launcher intent
 * opens the splash, which finishes and starts AuthenticationActivity. Each test starts the test
 * server, opens the screen with openSignIn, and drives its fields and buttons directly. Results
 * are read from the next started activity, the warning popup, toasts, AppPreferences and the
 * client repository. Success always leads to SynchronizeActivity with the account stored. Every
 * failure keeps the screen open and stores no client. The forgotten-password test takes the new
 * password from the last message the server recorded as sent.
 */
package com.fenmevel.smartorder.modules.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;
import android.widget.TextView;

import app.network.ApiClient;
import app.repository.ClientRepository;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.data.models.Client;
import com.fenmevel.smartorder.modules.splashscreen.SplashScreenActivity;
import com.fenmevel.smartorder.modules.synchronization.SynchronizeActivity;
import com.fenmevel.smartorder.testing.AppTestCase;
import com.fenmevel.smartorder.utils.AppPreferences;
import com.fenmevel.smartorder.utils.Md5Utils;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sign-in, continuing as a guest and the forgotten password, on the screen the launcher opens. */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationActivityTest extends AppTestCase {

    private final Context context = RuntimeEnvironment.getApplication();

    /** The account states other than 0 (signed in), 1 (blocked), 2 (password) and 3 (login): system, company, blocked again, unknown. */
    private static final int[] STATES = {4, 5, 6, 9};

    /** A later launch (onboarding done, nobody signed in): launcher, splash, then the sign-in screen. */
    private AuthenticationActivity openSignIn() throws Exception {
        // Marks onboarding as done so that the splash leads to sign-in.
        AppPreferences.getInstance(context).setFirstTimeLaunch(false);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
        // The splash hands over only when it finishes; reading the next started activity any
        // earlier would find none.
        waitFor(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AuthenticationActivity.class.getName(), next.getComponent().getClassName());
        // Built from the splash's own intent, so the screen receives whatever the splash put in
        // it.
        return Robolectric.buildActivity(AuthenticationActivity.class, next).setup().get();
    }

    /**
     * Both fields are filled before the click because the button checks them when clicked; with
     * one field empty it does nothing, as eachAccountStateShowsItsMessage shows.
     */
    private static void signIn(AuthenticationActivity screen, String login, String password) {
        screen.mEdtLogin.setText(login);
        screen.mEdtPwd.setText(password);
        screen.mBtnAuthenticate.performClick();
    }

    /** Waits for the warning popup (AppUtils.showWarning) and returns its message. */
    private static String warning() throws Exception {
        // The message view is required too, because the latest dialog may be a different popup,
        // such as the forgot-password one, that lacks this view.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.pop_up_warning_txv_msg) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        String text = ((TextView) dialog.findViewById(R.id.pop_up_warning_txv_msg)).getText().toString();
        // Dismissed so that the next call waits for a fresh popup instead of returning this one
        // again.
        dialog.dismiss();
        return text;
    }

    private static String nextScreen(Activity activity) throws Exception {
        // A successful screen finishes itself, and waiting for that ensures the next activity has
        // been started before it is read.
        waitFor(activity::isFinishing);
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void signInStoresTheAccountAndOpensTheSync() throws Exception {
        startServer();
        // A client with id 7, saved before sign-in, plays the previous user's local data that the
        // sign-in must clear.
        Client previous = new Client();
        previous.setId(7);
        new ClientRepository(context).save(previous);
        AuthenticationActivity screen = openSignIn();

        signIn(screen, LOGIN, PASSWORD);

        assertEquals(SynchronizeActivity.class.getName(), nextScreen(screen));
        AppPreferences prefs = AppPreferences.getInstance(context);
        assertEquals(1001, (long) prefs.getClient().getId());
        assertEquals(1001, prefs.getLastUserId());
        // Preferences hold only the MD5 of the password, never the password itself.
        assertEquals(Md5Utils.md5(PASSWORD), prefs.getString("SHARED_PREF_USER_PSW", null));
        SharedPreferences file = context.getSharedPreferences("CQponPrefs_ola", Context.MODE_PRIVATE);
        // The default passed is false, so this passes only if true was actually written to the
        // file.
        assertTrue(file.getBoolean("SHARED_PREF_IS_CLIENT_AUTHENTICATED_OLA", false));
        assertEquals("Amira", new ClientRepository(context).findById(1001).getPrenom());
        // Another user signed in before: the local data of the previous one is gone.
        assertNull(new ClientRepository(context).findById(7));
    }

    @Test
    public void eachAccountStateShowsItsMessage() throws Exception {
        startServer();
        // An account whose login starts with zeros, signed in with the zeros left out.
        Client padded = new Client();
        // The login is registered with its leading zeros; the "code" header value "00" is what
        // this call must return.
        padded.setLogin("00123456");
        padded.setPasswd(Md5Utils.md5("zero2026"));
        padded.setEmail("zero@example.com");
        assertEquals("00", ApiClient.createService().addConsommateurFinal(padded).execute().headers().get("code"));
        // One account in each of the other states, as the back office would set them.
        for (int state : STATES) {
            // Each account gets id 1100 + state and login "3300000" followed by the state, all
            // with one shared password. For example, state 5 gives id 1105 and login 33000005.
            Map<String, Object> account = new HashMap<>();
            account.put("id", 1100 + state);
            account.put("login", "3300000" + state);
            account.put("passwd", Md5Utils.md5("etat2026"));
            account.put("etatCompte", state);
            account.put("idEntreprise", 384351);
            server.put("consommateurs", account);
        }
        AuthenticationActivity screen = openSignIn();
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so that connectivity can be restored after the offline checks.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        ShadowConnectivityManager network = shadowOf(connectivity);
        // A null active network is how the app is made to see no connection.
        network.setActiveNetworkInfo(null);
        // Offline, a click warns at once; while a field is empty the button does nothing.
        signIn(screen, LOGIN, "");
        // With an empty password, no popup at all appears.
        assertNull(ShadowDialog.getLatestDialog());
        signIn(screen, LOGIN, PASSWORD);
        // The offline warning comes even with both fields filled.
        assertEquals(context.getString(R.string.cnx_avec_internet), warning());
        network.setActiveNetworkInfo(online);

        // A wrong password, then an unknown login, then the blocked account with login 98765432:
        // each gives its own message.
        signIn(screen, LOGIN, "wrong");
        assertEquals(context.getString(R.string.warning_livreur_pwd_incorrect), warning());
        signIn(screen, "11111111", PASSWORD);
        assertEquals(context.getString(R.string.warning_user_login), warning());
        signIn(screen, "98765432", "bloque2026");
        assertEquals(context.getString(R.string.warning_compte_bloque), warning());
        // The padded account is found without its leading zeros: the error is the wrong password,
        // not the unknown login.
        signIn(screen, "123456", "wrong");
        assertEquals(context.getString(R.string.warning_livreur_pwd_incorrect), warning());
        // Matched to STATES by index: 4 and the unknown 9 both give the system message, 5 gives
        // the company message, and 6 gives the second blocked message.
        int[] messages = {R.string.warning_livreur_system, R.string.warning_entreprise,
                R.string.warning_compte_bloque_2, R.string.warning_livreur_system};
        for (int i = 0; i < STATES.length; i++) {
            signIn(screen, "3300000" + STATES[i], "etat2026");
            assertEquals(context.getString(messages[i]), warning());
        }
        // After all these failures the screen is still open and no client has been stored.
        assertFalse(screen.isFinishing());
        assertNull(AppPreferences.getInstance(context).getClient());
    }

    @Test
    public void continueAsGuestOpensTheSyncSignedOut() throws Exception {
        startServer();
        AuthenticationActivity screen = openSignIn();

        // Skipping leads to the same sync screen as signing in, but leaves the user signed out.
        screen.mTxvSkip.performClick();

        assertEquals(SynchronizeActivity.class.getName(), nextScreen(screen));
        SharedPreferences file = context.getSharedPreferences("CQponPrefs_ola", Context.MODE_PRIVATE);
        // The default passed is true, so this passes only if false was actually written.
        assertFalse(file.getBoolean("SHARED_PREF_IS_CLIENT_AUTHENTICATED_OLA", true));
        assertNull(AppPreferences.getInstance(context).getClient());
    }

    @Test
    public void forgotPasswordSendsANewPasswordOrTellsTheLoginIsUnknown() throws Exception {
        startServer();
        AuthenticationActivity screen = openSignIn();

        screen.mForgotPwd.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming with the login field empty shows a toast and leaves the dialog open.
        dialog.findViewById(R.id.popup_forgot_btn_yes).performClick();
        assertEquals(context.getString(R.string.champs_vides_message), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.forgot_pwd_login)).setText(LOGIN);
        // With a known login the dialog closes and a success popup follows.
        dialog.findViewById(R.id.popup_forgot_btn_yes).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(context.getString(R.string.success_forgot_pwd), warning());

        screen.mForgotPwd.performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.forgot_pwd_login)).setText("11111111");
        // An unknown login gives the error popup instead.
        dialog.findViewById(R.id.popup_forgot_btn_yes).performClick();
        assertEquals(context.getString(R.string.erreur_forgot_pwd), warning());

        // The known login got a new password, sent to its owner: the old one is refused, the new one signs in.
        String sent = server.sent().get(server.sent().size() - 1);
        // The new password is the last space-separated word of the last message sent.
        String password = sent.substring(sent.lastIndexOf(' ') + 1);
        // The old password is now refused.
        signIn(screen, LOGIN, PASSWORD);
        assertEquals(context.getString(R.string.warning_livreur_pwd_incorrect), warning());
        signIn(screen, LOGIN, password);
        assertEquals(SynchronizeActivity.class.getName(), nextScreen(screen));
    }
}
