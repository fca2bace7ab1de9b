/*
 * Drives the silos screens end to end under Robolectric. Each test starts the test server and
 * signs in, stores location 500 with buildings 600 and 610 through farm(), and posts silos built
 * by silo(), each linked to one building. The create form and the update screen are built from the
 * intent the fragment recorded, and their results are handed back by hand. The same is done for
 * the article catalogue the update screen opens. Server rows come back as maps: linkedBuildings
 * reads the building links, and num widens numbers.
 */
package com.fenmevel.smartorder.modules.gestionSilos;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.Looper;
import android.os.SystemClock;
import android.view.*;
import android.widget.*;

import app.network.ApiClient;
import app.network.request.*;
import app.remote.model.ProductResponse;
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

/** Silos, from the signed-in drawer: list with sync and the building filter, create, update with stock lines, delete. */
@RunWith(RobolectricTestRunner.class)
public class MesSilosFragmentTest extends AppTestCase {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Single quotes and unquoted field names are enabled so the inline fixtures parse; strict JSON
     * parsing would reject them.
     */
    private final ObjectMapper json = new ObjectMapper().enable(JsonParser.Feature.ALLOW_SINGLE_QUOTES, JsonParser.Feature.ALLOW_UNQUOTED_FIELD_NAMES);

    @Test
    public void listShowsTheServersSilosAfterSyncAndFiltersThemByBuilding() throws Exception {
        startServer();
        signIn();
        farm();
        // Building 620 Hangar gets no silo, so filtering on it gives an empty list.
        new BatimentRepository(context).save(building(620, "Hangar"));
        // Silo 800 is in building 600, 810 is in 610, and 820 is flagged supprimer on the server.
        postSilos(silo(800, "Silo A", 600, 20, false), silo(810, "Silo B", 610, 20, false), silo(820, "Ancien", 600, 20, true));
        // 820 is stored locally as live, so the sync has to drop it.
        new SiloRepository(context).save(new Silo(json.readValue(silo(820, "Ancien", 600, 20, false), SiloParam.class)));

        final MesSilosFragment fragment = openFromDrawer(R.id.menu_silos);

        waitFor(() -> fragment.mRcvSilos.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("Silo A", "Silo B"), names(fragment));
        assertNull(new SiloRepository(context).findById("820"));

        // Building 610 leaves Silo B only.
        select(fragment.mSpinnerBatiment, "Poulailler 2");
        assertEquals(Arrays.asList("Silo B"), names(fragment));
        select(fragment.mSpinnerBatiment, "Hangar");
        assertEquals(0, fragment.mRcvSilos.getAdapter().getItemCount());
        // An empty filtered list also raises the no_data_to_display toast.
        assertEquals(context.getString(R.string.no_data_to_display), ShadowToast.getTextOfLatestToast());
        select(fragment.mSpinnerBatiment, context.getString(R.string.catalogue_tout));
        assertEquals(2, fragment.mRcvSilos.getAdapter().getItemCount());
    }

    @Test
    public void createNeedsABuildingThenSendsTheSiloWithTheCheckedBuildings() throws Exception {
        startServer();
        signIn();
        MesSilosFragment fragment = openFromDrawer(R.id.menu_silos);
        fragment.mBtnAddNewSilo.performClick();
        // With no building stored, the add button refuses with this toast.
        assertEquals(context.getString(R.string.error_msg_creer_batiment), ShadowToast.getTextOfLatestToast());
        farm();
        fragment.mBtnAddNewSilo.performClick();
        Intent started = shadowOf(fragment.getActivity()).getNextStartedActivityForResult().intent;
        final CreerSiloActivity form = Robolectric.buildActivity(CreerSiloActivity.class, started).setup().get();

        form.mEdtLibelle.setText("Silo C");
        form.mEdtSCapaciteMax.setText("25");
        // A label and a capacity of 25 with no building checked are refused.
        form.mBtnConfirmer.performClick();
        assertEquals(context.getString(R.string.error_msg_choisir_batiment), ShadowToast.getTextOfLatestToast());
        // One entry per stored building; tapping entry 1 checks building 610, the only one sent.
        assertEquals(2, form.mLinearBatiments.getChildCount());
        form.mLinearBatiments.getChildAt(1).performClick();
        form.mBtnConfirmer.performClick();
        waitFor(() -> form.isFinishing());

        Map<String, Object> row = server.rows("silos").get(0);
        assertEquals("Silo C", row.get("libelle"));
        assertEquals(25, num(row, "capaciteTotal"));
        assertEquals(Arrays.asList(610), linkedBuildings(row));
        shadowOf(fragment.getActivity()).receiveResult(started, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        assertEquals(Arrays.asList("Silo C"), names(fragment));
    }

    @Test
    public void updateSendsLabelBuildingsAndStockLines() throws Exception {
        final MiseAJourSiloActivity screen = openSilo(20);

        screen.mEdtLibelle.setText("Silo principal");
        // Entry 1 is building 610; it is checked next to the silo's existing link to 600, so the
        // server row lists both.
        screen.mActivityMajLinear.getChildAt(1).performClick();
        addArticle(screen);
        Dialog popup = openQuantityPopup(screen);
        ((EditText) popup.findViewById(R.id.incrementor_edt_value)).setText("5");
        popup.findViewById(R.id.popup_commande_btn_confirmer).performClick();
        // The line shows the quantity as 5, while the total under the list reads 5.0 tonnes.
        assertEquals(Arrays.asList("5 " + context.getString(R.string.page_detail_stock_quantite_actuelle)),
                texts(screen.mRcvStockConsommables, R.id.item_stock_qte_stock));
        assertEquals("5.0 " + context.getString(R.string.tonne) + ".", screen.mTxvEnStock.getText().toString());
        screen.mBtnConfirmer.performClick();
        waitFor(() -> screen.isFinishing());

        Map<String, Object> row = server.rows("silos").get(0);
        assertEquals("Silo principal", row.get("libelle"));
        assertEquals(Arrays.asList(600, 610), linkedBuildings(row));
        // The one stock line carries the article label and the quantity 5, and the local silo
        // holds the same quantity.
        Map<?, ?> stock = (Map<?, ?>) ((List<?>) row.get("listStockConsommableWS")).get(0);
        assertEquals("Aliment démarrage", stock.get("libelleArticle"));
        assertEquals(5, num(stock, "quantiteStock"));
        StockConsommableSilo stored = new SiloRepository(context).findById("800").getStockConsommableSilos().iterator().next();
        assertEquals(5, stored.getQuantiteStock().intValue());
    }

    @Test
    public void stockQuantitiesMustStayWithinTheCapacity() throws Exception {
        // Capacity 10 sets the ceiling for the quantity popup below.
        MiseAJourSiloActivity screen = openSilo(10);
        addArticle(screen);

        Dialog popup = openQuantityPopup(screen);
        EditText quantity = popup.findViewById(R.id.incrementor_edt_value);
        // A quantity of 0 is refused.
        quantity.setText("0");
        popup.findViewById(R.id.popup_commande_btn_confirmer).performClick();
        assertEquals(context.getString(R.string.error_msg_ajouter_qte), ShadowToast.getTextOfLatestToast());
        // 9 plus one step gives 10; a second step stays at the capacity of 10 and shows the
        // overflow warning.
        quantity.setText("9");
        popup.findViewById(R.id.incrementor_txv_add).performClick();
        assertEquals(10.0, Double.parseDouble(quantity.getText().toString()), 0);
        popup.findViewById(R.id.incrementor_txv_add).performClick();
        assertEquals(10.0, Double.parseDouble(quantity.getText().toString()), 0);
        assertEquals(context.getString(R.string.warning_msg_debordement),
                ((TextView) popup.findViewById(R.id.popup_commande_description)).getText().toString());
        popup.findViewById(R.id.popup_commande_btn_confirmer).performClick();

        // Saving with this line is refused with quantite_depasse and the screen stays open; the
        // server row still holds an empty stock list.
        screen.mBtnConfirmer.performClick();
        assertEquals(context.getString(R.string.quantite_depasse), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
        assertTrue(((List<?>) server.rows("silos").get(0).get("listStockConsommableWS")).isEmpty());

        // Taking the line out (its delete icon, then yes) lets the save through, and the line stays out.
        screen.mRcvStockConsommables.getChildAt(0).findViewById(R.id.item_stock_img_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.popup_info_btn_yes).performClick();
        // With the line deleted, the total reads 0 tonnes.
        assertEquals("0 " + context.getString(R.string.tonne) + ".", screen.mTxvEnStock.getText().toString());
        screen.mBtnConfirmer.performClick();
        waitFor(screen::isFinishing);
        // Every stored line left for silo 800 must be flagged supprimer.
        for (StockConsommableSilo line : new SiloRepository(context).findById("800").getStockConsommableSilos()) {
            assertTrue(line.isSupprimer());
        }
    }

    @Test
    public void deleteRemovesTheSiloHereAndOnTheServer() throws Exception {
        final MiseAJourSiloActivity screen = openSilo(20);

        // The silo is deleted from its update screen through the same yes/no dialog.
        screen.mImgDeleteSilo.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.popup_info_btn_yes).performClick();
        waitFor(() -> screen.isFinishing());

        assertEquals(Boolean.TRUE, server.rows("silos").get(0).get("supprimer"));
        assertTrue(new SiloRepository(context).findAll().isEmpty());
    }

    /** Signs in with silo 800 (building 600) on the server, opens the list, taps the synced silo and opens the update screen it starts. */
    private MiseAJourSiloActivity openSilo(int capacity) throws Exception {
        startServer();
        signIn();
        farm();
        postSilos(silo(800, "Silo A", 600, capacity, false));
        MesSilosFragment fragment = openFromDrawer(R.id.menu_silos);
        waitFor(() -> fragment.mRcvSilos.getAdapter().getItemCount() == 1);
        // The names are dropped; the call is made before the touch events reach the rows.
        names(fragment);
        // A DOWN and then an UP 50 ms later, both at x 100 and y 20 of the list, make a tap on its
        // top row, the only silo.
        long t = SystemClock.uptimeMillis();
        fragment.mRcvSilos.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        fragment.mRcvSilos.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 20, 0));
        Intent started = shadowOf(fragment.getActivity()).getNextStartedActivityForResult().intent;
        assertEquals(MiseAJourSiloActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(MiseAJourSiloActivity.class, started).setup().get();
    }

    /** Picks "Aliment démarrage" in the article catalogue the screen opens, and hands the choice back. */
    private void addArticle(MiseAJourSiloActivity screen) throws Exception {
        // Article 42 is stored locally before the button is tapped, so the catalogue can list it.
        new ArticleRepository(context).createAll(Collections.singletonList(new Article(json.readValue(
                "{id:42,libelle:'Aliment démarrage',code:'AD',prixConsommateur:5,dateSynchro:1,supprimer:false}", ProductResponse.class))));
        screen.mBtnProduitEnStock.performClick();
        Intent started = shadowOf(screen).getNextStartedActivityForResult().intent;
        CatalogueArticlesChoixActivity catalogue = Robolectric.buildActivity(CatalogueArticlesChoixActivity.class, started).setup().get();
        ListView articles = catalogue.mLvArticles;
        // The adapter items are compared with the article label; clicking the matching row must
        // close the catalogue.
        for (int p = 0; p < articles.getAdapter().getCount(); p++) {
            if ("Aliment démarrage".equals(articles.getAdapter().getItem(p))) {
                shadowOf(articles).performItemClick(p);
            }
        }
        assertTrue(catalogue.isFinishing());
        // The catalogue was built apart from the screen, so its result is handed back by hand.
        shadowOf(screen).receiveResult(started, Activity.RESULT_OK, shadowOf(catalogue).getResultIntent());
        assertEquals(Arrays.asList("Aliment démarrage"), texts(screen.mRcvStockConsommables, R.id.item_stock_libelle_stock));
    }

    /** Taps the quantity of the first stock line: the quantity popup opens. */
    private static Dialog openQuantityPopup(MiseAJourSiloActivity screen) {
        // The texts are dropped; the call is made before getChildAt(0) reads the first line's
        // views.
        texts(screen.mRcvStockConsommables, R.id.item_stock_qte_stock);
        screen.mRcvStockConsommables.getChildAt(0).findViewById(R.id.item_stock_qte_stock).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /** The buildings a server silo row is linked to (links not flagged removed), in order. */
    private static List<Integer> linkedBuildings(Map<String, Object> row) {
        List<Integer> linked = new ArrayList<>();
        // Every link must point back to this silo through idEntrepot. Links whose supression is
        // true or absent are left out. Sorting makes the order of the server's list irrelevant:
        // silo 800 linked to 610 and then 600 gives [600, 610].
        for (Object link : (List<?>) row.get("listAffectationEntrepotAmenagementWSs")) {
            assertEquals(num(row, "id"), num((Map<?, ?>) link, "idEntrepot"));
            if (Boolean.FALSE.equals(((Map<?, ?>) link).get("supression"))) {
                linked.add(((Number) ((Map<?, ?>) link).get("idAmenagement")).intValue());
            }
        }
        Collections.sort(linked);
        return linked;
    }

    /** Location 500 with the buildings 600 and 610, stored locally. */
    private void farm() throws Exception {
        // Client 1001's location 500 and its buildings 600 and 610; every silo fixture uses these
        // ids.
        new EmplacementRepository(context).save(new Emplacement(json.readValue("{id:500,libelle:'Ferme Nord',idClient:1001}", EmplacementParam.class)));
        new BatimentRepository(context).save(building(600, "Poulailler 1"));
        new BatimentRepository(context).save(building(610, "Poulailler 2"));
    }

    private Batiment building(long id, String label) throws Exception {
        // The building id is written as a quoted string, as in the other building fixtures.
        return new Batiment(json.readValue("{id:'" + id + "',libelle:'" + label + "',idClient:1001,idEmplacement:500}", BatimentParam.class));
    }

    private static String silo(long id, String label, long building, int capacity, boolean deleted) {
        // The single link's id joins the building and silo ids: silo(800, ..., 600, ...) gives
        // link '600800' with idAmenagement 600 and idEntrepot 800.
        return "{id:" + id + ",libelle:'" + label + "',idClient:1001,idAmenagement:" + building + ",idEmplacement:500,capaciteTotal:" + capacity
                + ",supprimer:" + deleted + ",listAffectationEntrepotAmenagementWSs:[{id:'" + building + id
                + "',idAmenagement:" + building + ",idEntrepot:" + id + ",supression:false}]}";
    }

    private void postSilos(String... rows) throws Exception {
        // Joins the fixtures into one JSON array and posts them with addEntrepots; a failed call
        // fails the test during setup.
        SiloParam[] list = json.readValue("[" + String.join(",", rows) + "]", SiloParam[].class);
        assertTrue(ApiClient.createService().addEntrepots(Arrays.asList(list)).execute().isSuccessful());
    }

    private static List<String> names(MesSilosFragment fragment) {
        return texts(fragment.mRcvSilos, R.id.item_silo_txv_libelle);
    }

    private static long num(Map<?, ?> row, String key) {
        // The map values are only known to be Numbers, so each is widened to long before being
        // compared.
        return ((Number) row.get(key)).longValue();
    }
}
