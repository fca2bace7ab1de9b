/*
 * Drives the locations screen end to end under Robolectric. Each test starts the test server and
 * signs in, seeds rows on the server through post or directly in the local repositories, and opens
 * the fragment from the drawer. It then checks the listed labels, the toasts and both stores.
 * Fixtures are lenient JSON strings that the json mapper reads into EmplacementParam. Deletion
 * goes through confirmDelete, and a refusal is proven by its toast plus no change on either side.
 */
package com.fenmevel.smartorder.modules.gestionEmplacement;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import app.network.ApiClient;
import app.network.request.*;
import app.repository.*;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.data.models.*;
import com.fenmevel.smartorder.testing.AppTestCase;
import com.fenmevel.smartorder.utils.*;

import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** Locations, from the signed-in drawer: list with sync, create, delete and its refusal. */
@RunWith(RobolectricTestRunner.class)
public class MesEmplacementsFragmentTest extends AppTestCase {

    /**
     * Location 500 of client 1001 in governorate Ariana (id 2) and delegation Raoued (id 206), not
     * deleted.
     */
    private static final String PLACE = "{id:500,libelle:'Ferme Nord',idClient:1001,idGouvernerat:2,libelleGouvernerat:'Ariana',"
            + "idDelegation:206,libelleDelegation:'Raoued',supprimer:false}";

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Single quotes and unquoted field names are enabled so the inline fixtures parse; strict JSON
     * parsing would reject them.
     */
    private final ObjectMapper json = new ObjectMapper().enable(JsonParser.Feature.ALLOW_SINGLE_QUOTES, JsonParser.Feature.ALLOW_UNQUOTED_FIELD_NAMES);

    @Test
    public void listShowsTheServersLocationsAfterSync() throws Exception {
        startServer();
        signIn();
        // 500 is live for client 1001, 501 is flagged supprimer, and 502 belongs to client 1002,
        // so only 500 may end up listed.
        post(PLACE, "{id:501,libelle:'Ancienne',idClient:1001,supprimer:true}", "{id:502,libelle:'Autre client',idClient:1002,supprimer:false}");
        // 501 is stored locally first, so the sync must remove it, as the last assertion checks.
        new EmplacementRepository(context).save(new Emplacement(json.readValue("{id:501,libelle:'Ancienne',idClient:1001}", EmplacementParam.class)));

        final MesEmplacementsFragment fragment = openFromDrawer(R.id.menu_emplacements);

        waitFor(() -> Arrays.asList("Ferme Nord").equals(texts(fragment.mRcvEmplacements, R.id.item_emplacement_txv_libelle)));
        assertEquals(1, fragment.mRcvEmplacements.getAdapter().getItemCount());
        // Each row also shows the governorate and delegation labels taken from the server row.
        assertEquals(Arrays.asList("Ariana"), texts(fragment.mRcvEmplacements, R.id.item_emplacement_txv_gouvernorat_value));
        assertEquals(Arrays.asList("Raoued"), texts(fragment.mRcvEmplacements, R.id.item_emplacement_txv_delegation_value));
        assertNull(new EmplacementRepository(context).findById("501"));
    }

    @Test
    public void createSendsTheLocationWithItsGovernorateAndDelegation() throws Exception {
        startServer();
        signIn();
        MesEmplacementsFragment fragment = openFromDrawer(R.id.menu_emplacements);
        fragment.mBtnAddNewEmplacement.performClick();
        Intent started = shadowOf(fragment.getActivity()).getNextStartedActivityForResult().intent;
        final CreerEmplacementActivity form = Robolectric.buildActivity(CreerEmplacementActivity.class, started).setup().get();

        // Confirming the empty form is refused with this toast.
        form.mEmplacementBtnConfirmer.performClick();
        assertEquals(context.getString(R.string.error_msg_remplir_tous_les_champs), ShadowToast.getTextOfLatestToast());
        form.mEdtLibelle.setText("Ferme Sud");
        select(form.mSpinnerGouvernorat, "Ariana");
        select(form.mSpinnerDelegation, "Raoued");
        form.mEmplacementBtnConfirmer.performClick();
        waitFor(() -> form.isFinishing());

        assertEquals(1, server.rows("emplacements").size());
        Map<String, Object> sent = server.rows("emplacements").get(0);
        assertEquals("Ferme Sud", sent.get("libelle"));
        // The labels of both chosen places are sent, and idClient 1001 is sent although the form
        // never asks for it.
        assertEquals("Ariana", sent.get("libelleGouvernerat"));
        assertEquals("Raoued", sent.get("libelleDelegation"));
        assertEquals(1001, ((Number) sent.get("idClient")).intValue());
        // The form was built apart from the fragment's activity, so its result is handed back by
        // hand; the list then shows the new location and hides the empty message.
        shadowOf(fragment.getActivity()).receiveResult(started, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        assertEquals(Arrays.asList("Ferme Sud"), texts(fragment.mRcvEmplacements, R.id.item_emplacement_txv_libelle));
        assertEquals(View.GONE, fragment.mTxvErrorMsg.getVisibility());
    }

    @Test
    public void deleteRemovesTheLocationHereAndOnTheServer() throws Exception {
        startServer();
        signIn();
        post(PLACE);
        final MesEmplacementsFragment fragment = openFromDrawer(R.id.menu_emplacements);
        waitFor(() -> !texts(fragment.mRcvEmplacements, R.id.item_emplacement_txv_libelle).isEmpty());

        confirmDelete(fragment);

        // The server row stays but is flagged supprimer, and local location 500 is gone.
        waitFor(() -> Boolean.TRUE.equals(server.rows("emplacements").get(0).get("supprimer"))
                && new EmplacementRepository(context).findById("500") == null);
        // With its only location gone, the list shows the empty-list message.
        assertEquals(View.VISIBLE, fragment.mTxvErrorMsg.getVisibility());
    }

    @Test
    public void deleteIsRefusedWhileABuildingUsesTheLocation() throws Exception {
        startServer();
        signIn();
        post(PLACE);
        final MesEmplacementsFragment fragment = openFromDrawer(R.id.menu_emplacements);
        waitFor(() -> !texts(fragment.mRcvEmplacements, R.id.item_emplacement_txv_libelle).isEmpty());
        // Building 600 on location 500 is stored only after the list is shown, so the refusal has
        // to come from a check made when deleting.
        new BatimentRepository(context).save(new Batiment(json.readValue("{id:'600',libelle:'Poulailler 1',idClient:1001,idEmplacement:500}", BatimentParam.class)));

        confirmDelete(fragment);

        assertEquals(context.getString(R.string.msg_verification_batiment_silo_cycle), ShadowToast.getTextOfLatestToast());
        // Pending main-thread work runs first, so a delete that went through anyway would show in
        // the checks below.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(new EmplacementRepository(context).findById("500"));
        assertNotEquals(Boolean.TRUE, server.rows("emplacements").get(0).get("supprimer"));
        assertEquals(1, fragment.mRcvEmplacements.getAdapter().getItemCount());
    }

    /** Taps the row's delete icon, then "yes" in the confirmation dialog. */
    private void confirmDelete(MesEmplacementsFragment fragment) {
        // Every caller has waited for a non-empty list, so row 0 exists; it is location 500.
        fragment.mRcvEmplacements.getChildAt(0).findViewById(R.id.item_emplacement_img_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.popup_info_btn_yes).performClick();
    }

    private void post(String... rows) throws Exception {
        // Joins the rows into one JSON array and posts them with addEmplacements; a failed call
        // fails the test during setup.
        EmplacementParam[] list = json.readValue("[" + String.join(",", rows) + "]", EmplacementParam[].class);
        assertTrue(ApiClient.createService().addEmplacements(Arrays.asList(list)).execute().isSuccessful());
    }
}
