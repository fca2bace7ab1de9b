/*
 * Drives the buildings screen end to end under Robolectric. Each test starts the test server and
 * signs in, seeds rows on the server through post or straight into the local repositories, and
 * opens the fragment from the drawer. It then checks the list, the toasts and both stores.
 * Fixtures are lenient JSON strings read into request objects by the shared json mapper. Deletion
 * always goes through confirmDelete, and a refusal is proven by its toast plus no change on either
 * side.
 */
package com.fenmevel.smartorder.modules.gestionBatiments;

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

/** Buildings, from the signed-in drawer: list with sync, create, delete and its refusals. */
@RunWith(RobolectricTestRunner.class)
public class MesBatimentsFragmentTest extends AppTestCase {

    /**
     * Building 600 of client 1001 on location 500, not deleted; this single-quoted form parses
     * only because of the features enabled on json.
     */
    private static final String SHED = "{id:'600',libelle:'Poulailler 1',idClient:1001,idEmplacement:500,superficie:80,supprimer:false}";

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Single quotes and unquoted field names are enabled so every fixture in this class can be
     * written inline; strict JSON parsing would reject these strings.
     */
    private final ObjectMapper json = new ObjectMapper().enable(JsonParser.Feature.ALLOW_SINGLE_QUOTES, JsonParser.Feature.ALLOW_UNQUOTED_FIELD_NAMES);

    @Test
    public void listShowsTheServersBuildingsAfterSync() throws Exception {
        startServer();
        signIn();
        // Three server rows: 600 is live for client 1001, 601 is flagged supprimer, and 700
        // belongs to client 1002, so only 600 may end up listed.
        post(SHED, "{id:'601',libelle:'Ancien',idClient:1001,supprimer:true}", "{id:'700',libelle:'Autre client',idClient:1002,supprimer:false}");
        // 601 is already stored locally, so the sync has to remove it; the last assertion checks
        // that.
        new BatimentRepository(context).save(new Batiment(json.readValue("{id:'601',libelle:'Ancien',idClient:1001,idEmplacement:500}", BatimentParam.class)));

        final MesBatimentsFragment fragment = openFromDrawer(R.id.menu_batiments);

        // The list is read inside waitFor because its rows come from the sync rather than from
        // what was stored before opening.
        waitFor(() -> Arrays.asList("Poulailler 1").equals(texts(fragment.mRcvBatiments, R.id.item_batiment_txv_libelle)));
        assertEquals(1, fragment.mRcvBatiments.getAdapter().getItemCount());
        assertEquals(View.GONE, fragment.mTxvErrorMsg.getVisibility());
        assertNull(new BatimentRepository(context).findById("601"));
    }

    @Test
    public void createNeedsALocationThenSendsTheBuildingAndListsIt() throws Exception {
        startServer();
        signIn();
        final MesBatimentsFragment fragment = openFromDrawer(R.id.menu_batiments);
        fragment.mBtnAddNewBatiment.performClick();
        // With no location stored, the add button refuses with this toast and starts no form.
        assertEquals(context.getString(R.string.error_msg_creer_emplacement), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(fragment.getActivity()).getNextStartedActivity());

        // Location 500 in Raoued is stored only locally; the sent row must carry its id and
        // delegation label.
        new EmplacementRepository(context).save(new Emplacement(json.readValue("{id:500,libelle:'Ferme Nord',idClient:1001,idGouvernerat:2,"
                + "libelleGouvernerat:'Ariana',idDelegation:206,libelleDelegation:'Raoued',supprimer:false}", EmplacementParam.class)));
        fragment.mBtnAddNewBatiment.performClick();
        Intent started = shadowOf(fragment.getActivity()).getNextStartedActivityForResult().intent;
        final CreerBatimentActivity form = Robolectric.buildActivity(CreerBatimentActivity.class, started).setup().get();
        form.mEdtLibelle.setText("Poulailler 2");
        form.mBtnConfirmer.performClick();
        // A label alone is refused; the area is also required before anything is sent.
        assertEquals(context.getString(R.string.msg_remplir_tous_les_champs), ShadowToast.getTextOfLatestToast());
        form.mEdtSuperficie.setText("120.5");
        form.mBtnConfirmer.performClick();
        waitFor(() -> form.isFinishing());

        // Exactly one row reaches the server, with the location's delegation label copied into it,
        // and the building is also stored locally for client 1001.
        assertEquals(1, server.rows("batiments").size());
        Map<String, Object> sent = server.rows("batiments").get(0);
        assertEquals("Poulailler 2", sent.get("libelle"));
        assertEquals(500, ((Number) sent.get("idEmplacement")).intValue());
        assertEquals("Raoued", sent.get("libelleDelegation"));
        assertEquals("Poulailler 2", new BatimentRepository(context).findByClient("1001").get(0).getLibelle());
        // The form was built apart from the fragment's activity, so its result is handed back by
        // hand; the list then shows the new building.
        shadowOf(fragment.getActivity()).receiveResult(started, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        assertEquals(Arrays.asList("Poulailler 2"), texts(fragment.mRcvBatiments, R.id.item_batiment_txv_libelle));
    }

    @Test
    public void deleteRemovesTheBuildingHereAndOnTheServer() throws Exception {
        startServer();
        signIn();
        post(SHED);
        final MesBatimentsFragment fragment = openFromDrawer(R.id.menu_batiments);
        waitFor(() -> !texts(fragment.mRcvBatiments, R.id.item_batiment_txv_libelle).isEmpty());

        confirmDelete(fragment);

        // Both stores must change: the server row stays but is flagged supprimer, and local
        // building 600 is gone.
        waitFor(() -> Boolean.TRUE.equals(server.rows("batiments").get(0).get("supprimer"))
                && new BatimentRepository(context).findById("600") == null);
        // With its only building gone, the list shows the empty-list message.
        assertEquals(View.VISIBLE, fragment.mTxvErrorMsg.getVisibility());
    }

    @Test
    public void deleteIsRefusedWhileACycleOrASiloUsesTheBuilding() throws Exception {
        startServer();
        signIn();
        post(SHED);
        final MesBatimentsFragment fragment = openFromDrawer(R.id.menu_batiments);
        waitFor(() -> !texts(fragment.mRcvBatiments, R.id.item_batiment_txv_libelle).isEmpty());

        // Cycle 800 uses building 600 through idAmenagement, which alone must refuse the delete.
        CycleProduction cycle = new CycleProduction(json.readValue("{id:800,libelle:'Cycle',idClient:1001,idAmenagement:600,idTypeUsage:1}", CycleParam.class));
        new CycleProductionRepository(context).save(cycle);
        confirmDelete(fragment);
        assertEquals(context.getString(R.string.msg_verification_silo_cycle), ShadowToast.getTextOfLatestToast());

        // With the cycle removed, a silo link (idEntrepot 900 to idAmenagement 600) must refuse
        // the delete on its own.
        new CycleProductionRepository(context).delete(cycle);
        new AffectationEntrepotAmenagementRepository(context).save(new AffectationEntrepotAmenagement(json.readValue(
                "{id:'600900',idAmenagement:600,idEntrepot:900,supression:false}", AffectationEntrepotAmenagementParam.class)));
        // Clearing the toasts makes the next assertion prove a second refusal instead of reading
        // the first one again.
        ShadowToast.reset();
        confirmDelete(fragment);
        assertEquals(context.getString(R.string.msg_verification_silo_cycle), ShadowToast.getTextOfLatestToast());

        // Pending main-thread work runs first, so a delete that went through anyway would show in
        // the checks below.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(new BatimentRepository(context).findById("600"));
        assertNotEquals(Boolean.TRUE, server.rows("batiments").get(0).get("supprimer"));
        assertEquals(1, fragment.mRcvBatiments.getAdapter().getItemCount());
    }

    /** Taps the row's delete icon, then "yes" in the confirmation dialog. */
    private void confirmDelete(MesBatimentsFragment fragment) {
        // Every caller has waited for a non-empty list, so row 0 exists; it is building 600.
        fragment.mRcvBatiments.getChildAt(0).findViewById(R.id.item_batiment_img_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.popup_info_btn_yes).performClick();
    }

    /**
     * Joins the rows into one JSON array, reads them as BatimentParam and posts them with
     * addAmenagements; a failed call fails the test during setup.
     */
    private void post(String... rows) throws Exception {
        BatimentParam[] list = json.readValue("[" + String.join(",", rows) + "]", BatimentParam[].class);
        assertTrue(ApiClient.createService().addAmenagements(Arrays.asList(list)).execute().isSuccessful());
    }
}
