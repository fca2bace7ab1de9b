/*
 * Exercises the sign-up form, reached the way a user reaches it: the launcher intent opens the
 * splash, the splash hands over to the sign-in screen, and a link there opens the form. Tests fill
 * the form, submit it, and judge the outcome from toasts, field errors, dialogs and the test
 * server's "consommateurs" rows. Every answer from the server clears the form. The send button
 * stays enabled after a refusal and is disabled only after a success. Network state, the device id
 * and the server's reachability are changed through Robolectric shadows and AppTestCase helpers.
 */
package com.fenmevel.smartorder.modules.inscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.modules.authentication.AuthenticationActivity;
import com.fenmevel.smartorder.modules.splashscreen.SplashScreenActivity;
import com.fenmevel.smartorder.testing.AppTestCase;
import com.fenmevel.smartorder.utils.AppPreferences;
import com.fenmevel.smartorder.utils.Md5Utils;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The sign-up form, opened from the sign-in screen the launcher leads to. */
@RunWith(RobolectricTestRunner.class)
public class InscriptionActivityTest extends AppTestCase {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Launcher, splash (which fills the spinners' tables), sign-in screen, then its sign-up link. */
    private InscriptionActivity openForm() throws Exception {
        // Marks the app as not on its first launch before the splash starts.
        AppPreferences.getInstance(context).setFirstTimeLaunch(false);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
        // The splash fills the spinners' tables before it finishes, and only then is its next
        // intent taken.
        waitFor(splash::isFinishing);
        AuthenticationActivity signIn = Robolectric.buildActivity(AuthenticationActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        // The view with this id starts the sign-up form, as the class name check below confirms.
        signIn.findViewById(R.id.activity_authenticate_txv_mp_oublie).performClick();
        Intent next = shadowOf(signIn).getNextStartedActivity();
        assertEquals(InscriptionActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(InscriptionActivity.class, next).setup().get();
    }

    /**
     * Fills every field with valid values and matching passwords but leaves the gender unset; each
     * caller taps the gender itself.
     */
    private static void fill(InscriptionActivity form, String tel, String mail) {
        form.mNomEdt.setText("Trabelsi");
        form.mPrenomEdt.setText("Sana");
        form.mTelEdt.setText(tel);
        form.mMailEdt.setText(mail);
        form.mPasswordEdt.setText("sana2026");
        form.mConfirmPasswordEdt.setText("sana2026");
        select(form.mOperateurSpinner, "Orange");
        select(form.mAgeSpinner, "18-24 ans");
        select(form.mProfessionSpinner, "Cadre");
    }

    private static void submitAndExpect(InscriptionActivity form, String toast) throws Exception {
        // Clears earlier toasts, so a toast with the same text left from an earlier submit cannot
        // satisfy the wait.
        ShadowToast.reset();
        form.mConfirmRegister.performClick();
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        // Every answer empties the form 2 s later.
        waitFor(() -> form.mNomEdt.getText().length() == 0);
    }

    private Map<String, Object> account(String login) {
        // Linear scan over the server rows; returns null when no row has this login.
        for (Map<String, Object> row : server.rows("consommateurs")) {
            if (login.equals(row.get("login"))) return row;
        }
        return null;
    }

    @Test
    public void signUpPostsTheConsumerThenEmptiesTheForm() throws Exception {
        startServer();
        InscriptionActivity form = openForm();
        // The first item is the hint, so the chosen operator sits at position 2, which matches the
        // idOperateur asserted below.
        assertEquals(Arrays.asList("Opérateur", "Ooredoo", "Orange", "Tunisie Telecom"), form.mOperateurSpinner.getItems());
        assertEquals("Age", form.mAgeSpinner.getText().toString());
        assertEquals("Profession", form.mProfessionSpinner.getText().toString());

        fill(form, "55123456", "sana@example.com");
        form.mFemmeImg.performClick();
        submitAndExpect(form, context.getString(R.string.create_inscription_success));

        Map<String, Object> row = account("55123456");
        assertNotNull(row);
        // The server receives the MD5 hash of the password, not the typed text.
        assertEquals(Md5Utils.md5("sana2026"), row.get("passwd"));
        assertEquals("Trabelsi", row.get("nom"));
        assertEquals("sana@example.com", row.get("email"));
        // Tapping the female image sends sexe 2.
        assertEquals(2, ((Number) row.get("sexe")).intValue());
        assertEquals(2, ((Number) row.get("idOperateur")).intValue());
        assertEquals("18-24 ans", row.get("libelleTrancheAge"));
        assertEquals("Cadre", row.get("libelleProfession"));
        // The reset puts each spinner back on its hint and clears the gender choice.
        assertEquals("Opérateur", form.mOperateurSpinner.getText().toString());
        assertFalse(form.mFemmeImg.isActivated());
        // Only a success disables the button; the refusal cases below leave it enabled.
        assertFalse(form.mConfirmRegister.isEnabled());
    }

    @Test
    public void invalidFieldsAndMissingGenderPostNothing() throws Exception {
        startServer();
        InscriptionActivity form = openForm();

        // An empty submit sets an error on all eight fields, spinners included.
        form.mConfirmRegister.performClick();
        for (TextView field : Arrays.<TextView>asList(form.mNomEdt, form.mPrenomEdt, form.mTelEdt, form.mMailEdt,
                form.mPasswordEdt, form.mOperateurSpinner, form.mAgeSpinner, form.mProfessionSpinner)) {
            assertNotNull(field.getError());
        }

        // A 7-digit phone number and a mail with no domain suffix each get their own error.
        fill(form, "5512345", "sana@example");
        form.mConfirmPasswordEdt.setText("autre");
        form.mConfirmRegister.performClick();
        assertEquals(context.getString(R.string.inscription_erreur_tel), form.mTelEdt.getError().toString());
        assertEquals(context.getString(R.string.inscription_erreur_mail), form.mMailEdt.getError().toString());
        assertEquals(context.getString(R.string.inscription_erreur_confirm_password),
                form.mConfirmPasswordEdt.getError().toString());
        // Fields filled correctly on this pass lose the errors the first pass set.
        assertNull(form.mNomEdt.getError());
        assertNull(form.mOperateurSpinner.getError());

        fill(form, "55123456", "sana@example.com");
        form.mConfirmRegister.performClick();
        assertEquals(context.getString(R.string.alerte_selectionner_sexe), ShadowToast.getTextOfLatestToast());
        // A form with no gender chosen is refused by a toast alone and can be sent again.
        assertTrue(form.mConfirmRegister.isEnabled());

        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        form.mFemmeImg.performClick();
        form.mFemmeImg.performClick(); // a second tap keeps the choice
        ShadowToast.reset();
        form.mConfirmRegister.performClick();
        // Offline, the form shows no toast; it opens the connection warning dialog instead.
        assertEquals(0, ShadowToast.shownToastCount());
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        TextView warning = ShadowDialog.getLatestDialog().findViewById(R.id.pop_up_warning_txv_msg);
        assertEquals(context.getString(R.string.cnx_avec_internet), warning.getText().toString());
        assertTrue(form.mConfirmRegister.isEnabled());
        // Nothing was posted: the server still has only the 2 rows it held before.
        assertEquals(2, server.rows("consommateurs").size());
    }

    @Test
    public void takenLoginOrDeviceIsRefusedAndAFailedSendCanBeRetried() throws Exception {
        startServer();
        // The permission is granted so the form can read the device id set just below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The device of the seeded active consumer.
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setImei("356938035643809");
        InscriptionActivity form = openForm();

        fill(form, LOGIN, "nouvelle@example.com");
        form.mHommeImg.performClick();
        // The login is already taken, and this refusal is given even though the device id also
        // collides.
        submitAndExpect(form, context.getString(R.string.compte_existe));
        assertTrue(form.mConfirmRegister.isEnabled());

        fill(form, "55999999", "nouvelle@example.com");
        form.mHommeImg.performClick();
        // A fresh login on a device that already has an account is refused as well.
        submitAndExpect(form, context.getString(R.string.meme_imei_pour_deux_compte));
        assertTrue(form.mConfirmRegister.isEnabled());
        assertEquals(2, server.rows("consommateurs").size());

        // A send that fails (server out of reach) shows the general error and can be tried again.
        pointAtNoServer();
        fill(form, "55999999", "nouvelle@example.com");
        form.mHommeImg.performClick();
        submitAndExpect(form, context.getString(R.string.erreur_general));
        assertTrue(form.mConfirmRegister.isEnabled());
    }

    @Test
    public void leavingTheFormAsksForConfirmation() throws Exception {
        startServer();
        InscriptionActivity form = openForm();

        // Back does not leave at once; it opens a yes/no dialog.
        form.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // "No" closes the dialog and keeps the form open.
        dialog.findViewById(R.id.popup_inscription_btn_non).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(form.isFinishing());

        form.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.popup_inscription_btn_oui).performClick();
        assertTrue(form.isFinishing());
    }
}
