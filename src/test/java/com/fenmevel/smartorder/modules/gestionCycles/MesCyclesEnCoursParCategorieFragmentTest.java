/*
 * Drives the production-cycle screens against the test server. Cycles are posted to the server as
 * lenient JSON, and buildings are stored only locally. The list fragment opened from the drawer
 * then syncs, filters by building and by animal type, starts the create form, starts the update
 * screen when a row is tapped, and deletes ended cycles. Each test reaches its result through the
 * server's stored rows in the "cycles" table and through CycleProductionRepository. Fixed days
 * counted from a single NOW make one cycle running and another already ended. The helpers at the
 * bottom build the JSON, open the screens and read numbers back from server rows.
 */
package com.fenmevel.smartorder.modules.gestionCycles;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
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
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

/** Production cycles, from the signed-in drawer: list with sync and filters, create, update, stop, delete. */
@RunWith(RobolectricTestRunner.class)
public class MesCyclesEnCoursParCategorieFragmentTest extends AppTestCase {

    /**
     * One day in milliseconds, typed long, so that endDays * DAY is computed in long: 200 days is
     * 17,280,000,000 ms, far past the int range.
     */
    private static final long DAY = 86_400_000L;
    /**
     * Read once when the class loads, so every cycle built in a run shares the same reference
     * time.
     */
    private static final long NOW = System.currentTimeMillis();

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Accepts the single quotes and unquoted field names used in the cycle() and buildings()
     * literals; a plain ObjectMapper would reject them.
     */
    private final ObjectMapper json = new ObjectMapper().enable(JsonParser.Feature.ALLOW_SINGLE_QUOTES, JsonParser.Feature.ALLOW_UNQUOTED_FIELD_NAMES);

    @Test
    public void listShowsTheServersCyclesAfterSyncAndFiltersThem() throws Exception {
        startServer();
        signIn();
        buildings();
        // Cycle 700 is in building 600 with type 1, 710 is in building 610 with type 3, and 720 is
        // marked deleted on the server.
        postCycles(cycle(700, "Bande printemps", 600, 1, -5, 30, false), cycle(710, "Pondeuses", 610, 3, -10, 200, false),
                cycle(720, "Ancien", 600, 1, -5, 30, true));
        // Stores 720 locally as not deleted, so that the assertNull below shows the sync dropping
        // a cycle the server has deleted.
        new CycleProductionRepository(context).save(new CycleProduction(json.readValue(cycle(720, "Ancien", 600, 1, -5, 30, false), CycleParam.class)));

        final MesCyclesEnCoursParCategorieFragment fragment = openFromDrawer(R.id.menu_cycles);

        waitFor(() -> fragment.mRcvCycles.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("Bande printemps", "Pondeuses"), names(fragment));
        assertEquals("Poulailler 1", texts(fragment.mRcvCycles, R.id.item_cycle_txv_batiment).get(0));
        // The synced cycle also brings the one planning that cycle() nests in it.
        assertEquals(1, new CycleProductionRepository(context).findById("700").getPlanificationsProductions().size());
        assertNull(new CycleProductionRepository(context).findById("720"));

        // Only 710 is in building 610.
        select(fragment.mSpinnerBatiment, "Poulailler 2");
        assertEquals(Arrays.asList("Pondeuses"), names(fragment));
        // The filters combine: 710 is not of the "Poulet de chair" type, so nothing remains.
        select(fragment.mSpinnerTypeUsager, "Poulet de chair");
        assertEquals(0, fragment.mRcvCycles.getAdapter().getItemCount());
        // With the building filter reset, only 700 (type 1) matches the type, which shows that
        // "Poulet de chair" is type 1.
        select(fragment.mSpinnerBatiment, context.getString(R.string.catalogue_tout));
        assertEquals(Arrays.asList("Bande printemps"), names(fragment));
        select(fragment.mSpinnerTypeUsager, context.getString(R.string.catalogue_tout));
        assertEquals(2, fragment.mRcvCycles.getAdapter().getItemCount());
    }

    @Test
    public void createSendsAMixedCycleWithItsMalePercentage() throws Exception {
        startServer();
        signIn();
        buildings();
        MesCyclesEnCoursParCategorieFragment fragment = openFromDrawer(R.id.menu_cycles);
        fragment.mBtnAddNewCycle.performClick();
        Intent started = shadowOf(fragment.getActivity()).getNextStartedActivityForResult().intent;
        // The button starts the form for a result; the form is built from the captured intent, and
        // its result is handed back by hand further down.
        final CreerCycleActivity form = Robolectric.buildActivity(CreerCycleActivity.class, started).setup().get();
        // The toolbar shows the screen's own title alone.
        assertEquals("Nouveau cycle", form.mToolbarTitle.getText().toString());
        assertEquals("", form.getSupportActionBar().getTitle().toString());

        form.mEdtLibelle.setText("Bande été");
        form.mEdtNombreTotal.setText("1000");
        String date = pickToday(form);
        select(form.mSpinnerTypeUsagers, "Poulet de chair");
        // Tab 2 makes the cycle mixed, which reveals the male/female count block checked on the
        // next line.
        form.mSwitchMultiButton.setSelectedTab(2);
        assertEquals(View.VISIBLE, form.mCnstSexNbr.getVisibility());
        // Switches the male value to a percentage, so 40 of a total of 1000 is read as 400 males
        // and the remaining 600 as females.
        form.mTxvIsEnPourcentage.performClick();
        form.mEdtTotalMaleValue.setText("40");
        form.mBtnConfirmer.performClick();
        waitFor(() -> form.isFinishing());

        List<Map<String, Object>> sent = server.rows("cycles");
        assertEquals(1, sent.size());
        Map<String, Object> row = sent.get(0);
        assertEquals("Bande été", row.get("libelle"));
        assertEquals(400, num(row, "nombreUsagerMale"));
        assertEquals(600, num(row, "nombreUsagerFemelle"));
        // No building was picked in the form, so the first stored building, 600, is sent.
        assertEquals(600, num(row, "idAmenagement"));
        assertEquals(1, num(row, "idTypeUsage"));
        // The date shown on the button, parsed back to milliseconds, has to match what was sent.
        assertEquals((long) DateUtils.parseDateToMillis(date), num(row, "dateDebut"));
        assertEquals(1, new CycleProductionRepository(context).findAll().size());
        // Returns the form's own result intent to the list, which is what makes it reload and show
        // the new cycle.
        shadowOf(fragment.getActivity()).receiveResult(started, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        assertEquals(Arrays.asList("Bande été"), names(fragment));
    }

    @Test
    public void createIsRefusedWithoutBuildingOrDateOrWithMoreMalesThanTheTotalUnlessFemalesOnly() throws Exception {
        startServer();
        signIn();
        MesCyclesEnCoursParCategorieFragment fragment = openFromDrawer(R.id.menu_cycles);
        fragment.mBtnAddNewCycle.performClick();
        // With no building stored, the add button only shows a toast and starts nothing.
        assertEquals(context.getString(R.string.create_batiment_avant), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(fragment.getActivity()).getNextStartedActivity());

        buildings();
        fragment.mBtnAddNewCycle.performClick();
        Intent started = shadowOf(fragment.getActivity()).getNextStartedActivityForResult().intent;
        CreerCycleActivity form = Robolectric.buildActivity(CreerCycleActivity.class, started).setup().get();
        form.mEdtLibelle.setText("Bande été");
        // Without the percentage switch, 150 is an absolute male count and exceeds the total of
        // 100.
        form.mEdtNombreTotal.setText("100");
        select(form.mSpinnerTypeUsagers, "Dinde");
        form.mSwitchMultiButton.setSelectedTab(2);
        form.mEdtTotalMaleValue.setText("150");
        form.mBtnConfirmer.performClick();
        // With no date chosen, the date error comes first, before the male count is checked.
        assertEquals(context.getString(R.string.error_msg_date), ShadowToast.getTextOfLatestToast());

        pickToday(form);
        form.mBtnConfirmer.performClick();
        // The error message has the chosen type's label placed between its two string resources.
        assertEquals(context.getString(R.string.le_nombre_des) + "Dinde" + context.getString(R.string.depasse_le_nbre_totale),
                ShadowToast.getTextOfLatestToast());
        // Runs any queued main-thread work before checking that nothing was stored or sent.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new CycleProductionRepository(context).findAll().isEmpty());
        assertTrue(server.rows("cycles").isEmpty());

        // Switched to females only, the hidden male count is dropped and the cycle goes out.
        form.mSwitchMultiButton.setSelectedTab(0);
        form.mBtnConfirmer.performClick();
        waitFor(() -> server.rows("cycles").size() == 1);
        assertEquals(0, num(server.rows("cycles").get(0), "nombreUsagerMale"));
        // All 100 of the total go to the female count.
        assertEquals(100, num(server.rows("cycles").get(0), "nombreUsagerFemelle"));
    }

    @Test
    public void updateSendsMortalityExitsAndWeight() throws Exception {
        final MiseAJourCycleActivity screen = openRunningCycle();

        // A confirm with no field changed is refused with its own toast.
        screen.mBtnConfirmer.performClick();
        assertEquals(context.getString(R.string.vous_n_avez_aucune_modification), ShadowToast.getTextOfLatestToast());
        // 2000 male exits exceed the 1000 animals in the cycle, so this confirm is refused,
        // together with the extension of 2 typed alongside it.
        screen.mEdtTotalSortieMale.setText("2000");
        screen.mEdtExtensionJours.setText("2");
        screen.mBtnConfirmer.performClick();
        assertEquals(context.getString(R.string.depassement_des_sorties), ShadowToast.getTextOfLatestToast());

        screen.mEdtTotalSortieMale.setText("5");
        screen.mEdtTotalMortalite.setText("10");
        screen.mEdtPoidsTotal.setText("2.5");
        screen.mBtnConfirmer.performClick();
        waitFor(() -> screen.isFinishing());

        Map<String, Object> row = server.rows("cycles").get(0);
        // 985 = 1000 − 5 exits − 10 deaths.
        assertEquals(985, num(row, "nombreUsager"));
        // 391 = 400 − 5 male exits − 4, where 4 is 40 % of the 10 deaths.
        assertEquals(391, num(row, "nombreUsagerMale"));
        assertEquals(10, num(row, "nbMortalite"));
        assertEquals(5, num(row, "nbSortieMale"));
        List<?> plans = (List<?>) row.get("listPlanificationProductionWS");
        assertEquals(1, plans.size());
        Map<?, ?> plan = (Map<?, ?>) plans.get(0);
        assertEquals(2.5, ((Number) plan.get("poidsConstate")).doubleValue(), 0.001);
        // The typed 2 days add to the 3 already there; the refused confirm's 2 are not counted again.
        assertEquals(5, ((Number) plan.get("extensionJour")).intValue());
        // The local copy holds the same new count as the server.
        assertEquals(985, new CycleProductionRepository(context).findById("700").getNombreUsager());
    }

    @Test
    public void updateOfflineIsKeptHereAndClosesTheScreen() throws Exception {
        final MiseAJourCycleActivity screen = openRunningCycle();
        // Removing the active network makes the app see itself as offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        screen.mEdtTotalMortalite.setText("10");
        screen.mBtnConfirmer.performClick();
        waitFor(() -> screen.isFinishing());

        // 990 = 1000 − 10 deaths, kept only here; the server row still has the value that
        // postCycles sent.
        assertEquals(990, new CycleProductionRepository(context).findById("700").getNombreUsager());
        assertEquals(1000, num(server.rows("cycles").get(0), "nombreUsager"));
    }

    @Test
    public void updateWithEveryAnimalOutKeepsTheMalePercentage() throws Exception {
        final MiseAJourCycleActivity screen = openRunningCycle();

        screen.mEdtTotalSortieMale.setText("400");
        screen.mEdtTotalSortieFemelle.setText("600");
        screen.mBtnConfirmer.performClick();
        waitFor(() -> screen.isFinishing());

        Map<String, Object> row = server.rows("cycles").get(0);
        assertEquals(0, num(row, "nombreUsager"));
        // With 400 male and 600 female exits the count reaches 0, yet the 40 % share is still
        // sent.
        assertEquals(40, num(row, "pourcentage"));
        // Weight and extension were left empty: the planning keeps its own.
        Map<?, ?> plan = (Map<?, ?>) ((List<?>) row.get("listPlanificationProductionWS")).get(0);
        assertEquals(1.8, ((Number) plan.get("poidsConstate")).doubleValue(), 0.001);
        assertEquals(3, num(plan, "extensionJour"));
    }

    @Test
    public void stopEndsTheCycleHereAndOnTheServer() throws Exception {
        final MiseAJourCycleActivity screen = openRunningCycle();

        screen.mBtnStop.performClick();
        // The stop button only opens a confirmation dialog; its yes button performs the stop.
        ShadowDialog.getLatestDialog().findViewById(R.id.popup_info_btn_yes).performClick();
        waitFor(() -> screen.isFinishing());

        Map<String, Object> row = server.rows("cycles").get(0);
        assertEquals(Boolean.TRUE, row.get("finCycle"));
        assertEquals(Boolean.TRUE, row.get("supprimer"));
        // The stopped cycle no longer counts as active in the local repository.
        assertTrue(new CycleProductionRepository(context).findActive().isEmpty());
    }

    @Test
    public void deleteRemovesAnEndedCycleHereAndOnTheServer() throws Exception {
        startServer();
        signIn();
        buildings();
        // Starts 60 days ago and ended 10 days ago, so this cycle has already ended when the list
        // opens.
        postCycles(cycle(730, "Bande hiver", 600, 1, -60, -10, false));
        final MesCyclesEnCoursParCategorieFragment fragment = openFromDrawer(R.id.menu_cycles);
        waitFor(() -> fragment.mRcvCycles.getAdapter().getItemCount() == 1);

        // The returned names are not used; the call only comes before getChildAt(0), which needs
        // the row views to exist.
        names(fragment);
        fragment.mRcvCycles.getChildAt(0).findViewById(R.id.item_cycle_img_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.popup_info_btn_yes).performClick();

        // The server marks the row deleted rather than removing it, while the local repository
        // removes the cycle entirely.
        waitFor(() -> Boolean.TRUE.equals(server.rows("cycles").get(0).get("supprimer"))
                && new CycleProductionRepository(context).findAll().isEmpty());
        assertEquals(0, fragment.mRcvCycles.getAdapter().getItemCount());
    }

    /** Signs in with a running cycle on the server, opens the list, taps the synced cycle and opens the update screen it starts. */
    private MiseAJourCycleActivity openRunningCycle() throws Exception {
        startServer();
        signIn();
        buildings();
        postCycles(cycle(700, "Bande printemps", 600, 1, -5, 30, false));
        final MesCyclesEnCoursParCategorieFragment fragment = openFromDrawer(R.id.menu_cycles);
        waitFor(() -> fragment.mRcvCycles.getAdapter().getItemCount() == 1);
        // Nothing was stored here before the sync, and the synced cycle is shown.
        assertEquals(View.VISIBLE, fragment.mRcvCycles.getVisibility());
        names(fragment);
        // The down and up events share one down time 50 ms apart, so together they form a tap on
        // the first row.
        long t = SystemClock.uptimeMillis();
        // (100, 20) lies inside the first row near the top of the list.
        fragment.mRcvCycles.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        fragment.mRcvCycles.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 20, 0));
        Intent started = shadowOf(fragment.getActivity()).getNextStartedActivityForResult().intent;
        // The tap starts the update screen for a result, not the create form.
        assertEquals(MiseAJourCycleActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(MiseAJourCycleActivity.class, started).setup().get();
    }

    /** Opens the date picker from the form and confirms the date it proposes (today); returns what the button shows. */
    private static String pickToday(CreerCycleActivity form) {
        form.mBtnDateDebut.performClick();
        // Lets the dialog fragment that the click posted be attached, so it can be found by its
        // tag.
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) form.getFragmentManager().findFragmentByTag("Datepickerdialog");
        assertNotNull(picker);
        picker.getDialog().findViewById(R.id.mdtp_ok).performClick();
        // Lets the date set by OK reach the button before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        return form.mBtnDateDebut.getText().toString();
    }

    /** The client's two buildings, stored locally. */
    private void buildings() throws Exception {
        BatimentRepository repository = new BatimentRepository(context);
        // Both buildings belong to client 1001, the client id that cycle() uses.
        repository.save(new Batiment(json.readValue("{id:'600',libelle:'Poulailler 1',idClient:1001,idEmplacement:500}", BatimentParam.class)));
        repository.save(new Batiment(json.readValue("{id:'610',libelle:'Poulailler 2',idClient:1001,idEmplacement:500}", BatimentParam.class)));
    }

    /** A cycle of client 1001 with one planning around now; start and end in days from now. */
    private static String cycle(long id, String label, long building, long type, int startDays, int endDays, boolean deleted) {
        // startDays = -5 gives NOW − 5 × 86,400,000 ms; the cycle and its planning both start at
        // that time.
        long start = NOW + startDays * DAY;
        // The counts are fixed at 1000 in total, 400 males and 600 females (40 %), and the
        // planning id is the cycle id + 1; openRunningCycle's tests rely on these values and on
        // extension 3 and weight 1.8.
        return "{id:" + id + ",libelle:'" + label + "',nombreUsager:1000,nombreUsagerMale:400,nombreUsagerFemelle:600,mixte:true,pourcentage:40,"
                + "dateDebut:" + start + ",dateFin:" + (NOW + endDays * DAY) + ",idTypeUsage:" + type + ",idClient:1001,idAmenagement:" + building
                + ",supprimer:" + deleted + ",listPlanificationProductionWS:[{id:" + (id + 1) + ",dateDebut:" + start + ",dateFin:" + (NOW + 10 * DAY)
                + ",idCycleProduction:" + id + ",extensionJour:3,poidsConstate:1.8}]}";
    }

    private void postCycles(String... rows) throws Exception {
        // Joins the literals into one JSON array and posts all of them in a single call.
        CycleParam[] list = json.readValue("[" + String.join(",", rows) + "]", CycleParam[].class);
        assertTrue(ApiClient.createService().addCyclesProduction(Arrays.asList(list)).execute().isSuccessful());
    }

    private static List<String> names(MesCyclesEnCoursParCategorieFragment fragment) {
        return texts(fragment.mRcvCycles, R.id.item_cycle_txv_libelle);
    }

    private static long num(Map<?, ?> row, String key) {
        // JSON numbers may come back as Integer, Long or Double, so they are widened to long
        // before any comparison.
        return ((Number) row.get(key)).longValue();
    }
}
