/*
 * Robolectric tests of the complaint form's rules: the order in which photo slots can be filled,
 * guest identity checks, which fields each motif shows and requires, and keeping a complaint
 * locally when it cannot be sent. Every test starts from guestForm(), which starts the server,
 * synchronises without signing in, and opens the form from the drawer's list. main and list are
 * stored in fields so that later openForm and returnTo calls can reach them. confirm() and
 * warnings() each reset their Robolectric record after reading, so every check sees only what the
 * last action produced. The navigation, photo and row-reading helpers are shared with
 * ReclamationJobsTest through static imports.
 */
package com.fenmevel.smartorder.modules.reclamation;

import static com.fenmevel.smartorder.modules.reclamation.ReclamationJobsTest.app;
import static com.fenmevel.smartorder.modules.reclamation.ReclamationJobsTest.openForm;
import static com.fenmevel.smartorder.modules.reclamation.ReclamationJobsTest.complaints;
import static com.fenmevel.smartorder.modules.reclamation.ReclamationJobsTest.photoFromGallery;
import static com.fenmevel.smartorder.modules.reclamation.ReclamationJobsTest.returnTo;
import static com.fenmevel.smartorder.modules.reclamation.ReclamationJobsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import app.repository.ReclamationConsommateurRepository;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.data.models.ReclamationConsommateur;
import com.fenmevel.smartorder.modules.main.MainAcivity;
import com.fenmevel.smartorder.testing.AppTestCase;
import com.fenmevel.smartorder.utils.AppPreferences;
import com.squareup.picasso.PicassoProvider;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The complaint form's rules: photo order, the guest's identity checks, the fields per motif, offline keeping. */
@RunWith(RobolectricTestRunner.class)
public class ReclamationRulesTest extends AppTestCase {

    /** The catalogue shown first, the list and the photos load pictures through Picasso. */
    @Before
    public void picasso() {
        // Set up again for every test, as in ReclamationJobsTest.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /**
     * Filled in by guestForm() and used after the form finishes, to hand back its result or to
     * open a second form.
     */
    MainAcivity main;
    ReclamationFragment list;

    /** A guest's complaint form, reached from the drawer's list. */
    PasserReclamationActivity guestForm() throws Exception {
        // No signIn() is done, so the form treats the user as a guest and shows the identity
        // fields, as the check below confirms.
        startServer();
        synchronize();
        list = complaints();
        main = (MainAcivity) list.getActivity();
        PasserReclamationActivity form = openForm(main, list);
        assertEquals(View.VISIBLE, form.mUserInfoContainer.getVisibility());
        return form;
    }

    /**
     * All four guest fields are written on each call, so every attempt starts from exactly the
     * given values.
     */
    static void identity(PasserReclamationActivity form, String name, String email, String tel, String cin) {
        form.mEdtUserFullname.setText(name);
        form.mEdtUserEmail.setText(email);
        form.mEdtUserTel.setText(tel);
        form.mEdtUserCin.setText(cin);
    }

    /** Taps "confirm" and returns the toast it shows, or null. */
    static String confirm(PasserReclamationActivity form) {
        // The reset makes a null return mean that the click showed no toast, instead of returning
        // one left over from an earlier step.
        ShadowToast.reset();
        form.mBtnConfirmer.performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    /** The warning pop-ups shown since the last call. */
    static List<String> warnings() {
        // settle() comes first so that dialogs posted by the click are already shown. Only dialogs
        // that carry the warning text view are counted.
        ReclamationJobsTest.settle();
        List<String> texts = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView message = dialog.findViewById(R.id.pop_up_warning_txv_msg);
            if (message != null) {
                texts.add(message.getText().toString());
            }
        }
        // Resetting means the next call reports only pop-ups that appear after this one.
        ShadowDialog.reset();
        return texts;
    }

    @Test
    public void photosAreAddedInOrder() throws Exception {
        PasserReclamationActivity form = guestForm();
        select(form.mTypeSpinner, "Qualité du produit");
        assertEquals(View.VISIBLE, form.mPhotosView.getVisibility());

        // Cleared so that the null check below proves that tapping slot 2 opened no picker dialog.
        ShadowDialog.reset();
        form.mPhotos2.performClick();
        assertEquals("Ajoutez d'abord la photo 1", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        photoFromGallery(form, form.mPhotos1);
        // Each slot needs the one before it: with only photo 1 set, slot 3 asks for photo 2 and
        // slot 5 asks for photo 4.
        form.mPhotos3.performClick();
        assertEquals("Ajoutez d'abord la photo 2", ShadowToast.getTextOfLatestToast());
        form.mPhotos5.performClick();
        assertEquals("Ajoutez d'abord la photo 4", ShadowToast.getTextOfLatestToast());

        String second = photoFromGallery(form, form.mPhotos2);
        // The model keeps the picked file's path for slot 2, while slot 3 stays an empty string,
        // not null.
        assertEquals(second, form.reclamationConsommateur.getPhoto2());
        assertEquals("", form.reclamationConsommateur.getPhoto3());
    }

    @Test
    public void guestIdentityIsCheckedFieldByFieldBeforeAnythingIsKept() throws Exception {
        PasserReclamationActivity form = guestForm();
        // With nothing chosen, the motif is reported first, before any identity field is checked.
        assertEquals("Veuillez choisir un motif", confirm(form));

        select(form.mTypeSpinner, "Point de vente");
        select(form.mMotifsSpinner, "Accueil au point de vente");
        form.mEdtMessage.setText("Caissier impoli");
        // Each attempt breaks one field. An empty or dotless e-mail is rejected, then an empty
        // name, a 7-character CIN and a 9-digit phone number.
        identity(form, "Salma Trabelsi", "", "98765432", "08123456");
        assertEquals("Adresse e-mail non valide", confirm(form));
        identity(form, "Salma Trabelsi", "salma@exemple", "98765432", "08123456");
        assertEquals("Adresse e-mail non valide", confirm(form));
        identity(form, "", "salma@exemple.tn", "98765432", "08123456");
        assertEquals("Veuillez saisir votre nom complet", confirm(form));
        identity(form, "Salma Trabelsi", "salma@exemple.tn", "98765432", "0812345");
        assertEquals("Numéro CIN non valide (8 caractères au moins)", confirm(form));
        identity(form, "Salma Trabelsi", "salma@exemple.tn", "987654321", "08123456");
        assertEquals("Numéro de téléphone non valide (8 chiffres)", confirm(form));
        // No failed attempt stored anything locally under the guest's e-mail.
        assertTrue(new ReclamationConsommateurRepository(app()).findSortedByKey("salma@exemple.tn").isEmpty());
        // Two extra characters on an 8-character CIN are dropped, so the field never holds more
        // than these 8.
        form.mEdtUserCin.getText().append("AB");
        assertEquals("08123456", form.mEdtUserCin.getText().toString());

        identity(form, "Salma Trabelsi", "salma@exemple.tn", "98765432", "08123456");
        confirm(form);
        waitFor(form::isFinishing);
        // The guest's identity travels with the complaint in the consommateur fields.
        Map<String, Object> sent = server.rows("reclamations").get(0);
        assertEquals("salma@exemple.tn", sent.get("emailConsommateur"));
        assertEquals("Salma Trabelsi", sent.get("nomCompletConsommateur"));
        assertEquals("98765432", sent.get("telConsommateur"));
        assertEquals("08123456", sent.get("cinConsommateur"));
        // A successful guest send records the e-mail as the consumer e-mail, which is how the list
        // then finds the complaint as "Envoyée".
        assertEquals("salma@exemple.tn", AppPreferences.getInstance(app()).getConsumerEmail());
        returnTo(main, form);
        assertEquals(Arrays.asList("Accueil au point de vente|Caissier impoli|Envoyée"), rows(list));
    }

    @Test
    public void theFormAsksForWhatTheMotifNeeds() throws Exception {
        PasserReclamationActivity form = guestForm();
        identity(form, "Salma Trabelsi", "salma@exemple.tn", "98765432", "08123456");

        // Articles: message, article and photos.
        select(form.mTypeSpinner, "Qualité du produit");
        // The flags are in the order message, article, invoice, photos. A product-quality motif
        // asks for message, article and photos.
        assertVisible(form, true, true, false, true);
        confirm(form);
        // Both missing fields are reported as pop-ups, message first and then article, from a
        // single confirm.
        assertEquals(Arrays.asList("Veuillez saisir un message", "Veuillez choisir un article"), warnings());

        // Invoice: message and invoice number.
        select(form.mTypeSpinner, "Point de vente");
        select(form.mMotifsSpinner, "Prix affiché non respecté");
        assertVisible(form, true, false, true, false);
        // The message typed here stays in the field through the motif changes below, and it is the
        // message that is finally sent.
        form.mEdtMessage.setText("Payé 3,500 au lieu de 3,200");
        confirm(form);
        assertEquals(Arrays.asList("Veuillez saisir le numéro de facture"), warnings());

        // Message only, then no motif at all.
        select(form.mMotifsSpinner, "Accueil au point de vente");
        assertVisible(form, true, false, false, false);
        // "-" is the motif placeholder: every field hides and confirm reports the missing motif
        // with a toast instead of pop-ups.
        select(form.mMotifsSpinner, "-");
        assertVisible(form, false, false, false, false);
        assertEquals("Veuillez choisir un motif", confirm(form));
        // None of the rejected attempts reached the server.
        assertTrue(server.rows("reclamations").isEmpty());

        select(form.mMotifsSpinner, "Prix affiché non respecté");
        form.mEdtNumFacture.setText("F-2026-0042");
        confirm(form);
        waitFor(form::isFinishing);
        Map<String, Object> sent = server.rows("reclamations").get(0);
        assertEquals(21, ((Number) sent.get("idNatureReclamation")).intValue());
        // For this motif the invoice number is sent in libelleGenre.
        assertEquals("F-2026-0042", sent.get("libelleGenre"));
        assertEquals("Payé 3,500 au lieu de 3,200", sent.get("message"));
    }

    /**
     * Checks each field group's visibility against the expected flags, in the same order as the
     * calls above.
     */
    static void assertVisible(PasserReclamationActivity form, boolean message, boolean article, boolean invoice, boolean photos) {
        assertEquals(message, form.mEdtMessage.getVisibility() == View.VISIBLE);
        assertEquals(article, form.mSpinnerArticles.getVisibility() == View.VISIBLE);
        assertEquals(invoice, form.mEdtNumFacture.getVisibility() == View.VISIBLE);
        assertEquals(photos, form.mPhotosView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void complaintIsKeptForLaterWhenTheServerCannotBeReachedOrOffline() throws Exception {
        PasserReclamationActivity form = guestForm();
        pointsComplaint(form, "500 points manquants");
        String reachable = System.getProperty("smartorder.baseUrl");
        // Binding port 0 takes a free port, and closing the socket at the end of the try leaves
        // nothing listening there, so the app's request to that base URL is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("smartorder.baseUrl", "http://127.0.0.1:" + closed.getLocalPort());
        }
        confirm(form);
        // The form still finishes when the send fails, and the base URL is only restored after
        // that, so the send used the unreachable address.
        waitFor(form::isFinishing);
        System.setProperty("smartorder.baseUrl", reachable);
        returnTo(main, form);

        // The second attempt is made with no network at all.
        ReclamationJobsTest.offline();
        form = openForm(main, list);
        pointsComplaint(form, "Toujours rien");
        confirm(form);
        waitFor(form::isFinishing);
        returnTo(main, form);

        // Neither complaint reached the server, and both are kept unsynchronised with the guest's
        // identity.
        assertTrue(server.rows("reclamations").isEmpty());
        List<ReclamationConsommateur> kept = new ReclamationConsommateurRepository(app()).findSortedByKey("salma@exemple.tn");
        assertEquals(2, kept.size());
        assertFalse(kept.get(0).isSynchronized() || kept.get(1).isSynchronized());
        assertEquals("08123456", kept.get(0).getCinConsommateur());
        // Newest first, both shown as pending.
        assertEquals(Arrays.asList("Points du jeu non crédités|Toujours rien|En attente",
                "Points du jeu non crédités|500 points manquants|En attente"), rows(list));
    }

    /**
     * Fills a complete, valid guest complaint for the points motif, so confirm itself always
     * passes validation.
     */
    static void pointsComplaint(PasserReclamationActivity form, String message) {
        select(form.mTypeSpinner, "Application et points");
        select(form.mMotifsSpinner, "Points du jeu non crédités");
        form.mEdtMessage.setText(message);
        identity(form, "Salma Trabelsi", "salma@exemple.tn", "98765432", "08123456");
    }
}
