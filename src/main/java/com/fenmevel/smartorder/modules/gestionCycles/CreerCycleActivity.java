/*
 * Runs the screen that creates a production cycle. It loads the stored client, fills one spinner
 * with that client's batiments and another with all user types, and shows a third sex tab only
 * when the chosen type is mixed. buildCycleProduction turns the form into a CycleProduction,
 * deriving male and female counts and a male percentage from the total plus either a male count or
 * a percentage. saveCycleToDb stores the cycle locally, sendCycleCreated posts it to the API, and
 * synchroniserCycles fetches server changes since the last sync date. finishWithResult hands the
 * cycle back to the caller and closes the screen.
 */
package com.fenmevel.smartorder.modules.gestionCycles;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.repository.BatimentRepository;
import app.repository.CycleProductionRepository;
import app.repository.PlanificationProductionRepository;
import app.repository.PreCommandePrevisionelleRepository;
import app.repository.TypeUsagerRepository;
import app.network.ApiClient;
import app.network.SmartOrderApi;
import app.network.request.CycleParam;

import butterknife.ButterKnife;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.bases.BaseActivity;
import com.fenmevel.smartorder.data.models.Batiment;
import com.fenmevel.smartorder.data.models.Client;
import com.fenmevel.smartorder.data.models.CycleProduction;
import com.fenmevel.smartorder.data.models.TypeUsager;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.AppPreferences;
import com.fenmevel.smartorder.utils.CollectionUtils;
import com.fenmevel.smartorder.utils.DateUtils;
import com.fenmevel.smartorder.utils.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import lib.kingja.switchbutton.SwitchMultiButton;

public class CreerCycleActivity extends BaseActivity
        implements com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener {

    EditText mEdtLibelle;

    Button mBtnConfirmer;

    TextView mToolbarTitle;

    Toolbar mToolbar;

    SwitchMultiButton mSwitchMultiButton;

    TextView mTxvIsEnPourcentage;

    TextView mTxvTotalMaleLabel;

    TextView mEdtTotalMaleValue;

    MaterialSpinner mSpinnerBatiment;

    MaterialSpinner mSpinnerTypeUsagers;

    ConstraintLayout mCnstSexNbr;

    AppCompatEditText mEdtNombreTotal;

    AppCompatButton mBtnDateDebut;

    AppCompatEditText mEdtDescription;

    /**
     * Start date in milliseconds from DateUtils.parseDateToMillis; stays 0 until onDateSet accepts
     * a date.
     */
    Long dateDebut=0l;
    Client storedClient;
    /**
     * Recreated on each sendCycleCreated call, so it holds only the cycle being sent.
     */
    ArrayList<CycleParam> createdCycles;
    /**
     * Created in loadClient; finishWithResult dismisses it only if it is showing.
     */
    ProgressDialog progressDialog;

    /*********COMPUTED VALUES***********/
    boolean isMaleValueInPercent = false;
    CycleProduction cycleProduction;
    TypeUsager typeUsager;
    Batiment batiment;
    boolean busy = false;
    boolean isMixteSelected = false;

    /**
     * onDateSet drops any picked date while this is false.
     */
    boolean isDateSelectionPending = false;
    /**
     * buildCycleProduction compares this with "femelles" and "males"; any other value, including
     * the initial empty string, matches neither.
     */
    String selectedSex = "";

    /**
     * Order matters. loadClient must run first because loadBatiments reads storedClient, and it
     * also creates the progressDialog that finishWithResult dismisses. loadTypeUsagers runs after
     * initSexButtons so that the first type's isMixteAllowed can replace the default sex options.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creer_cycle);

        // Must run before any method that touches the bound view fields, or those fields are still
        // null.
        ButterKnife.bind(this);
        loadClient();
        // Starts with two tabs and registers the sex listener once; loadTypeUsagers may add the
        // mixed tab later.
        initSexButtons(false);
        setupToolbar();
        loadBatiments();
        loadTypeUsagers();
        setupListeners();

    }

    private void setupListeners() {
        mBtnDateDebut.setOnClickListener(new DatePickerClickListener(this));

        mTxvIsEnPourcentage.setOnClickListener(new PourcentageToggleListener(this));

        mBtnConfirmer.setOnClickListener(new CreateCycleClickListener(this));

    }

    /**
     * Same labels as setSexButtons, but it also registers SexSwitchListener, so call it only once
     * to avoid replacing the listener.
     */
    private void initSexButtons(boolean isMixteAllowed) {
        if (isMixteAllowed) {
            mSwitchMultiButton.setText(
                    getResources().getString(R.string.creer_cycle_sex_femelle_label),
                    getResources().getString(R.string.creer_cycle_sex_males_label),
                    getResources().getString(R.string.creer_cycle_sex_mixte_label)
            );
        } else {
            mSwitchMultiButton.setText(
                    getResources().getString(R.string.creer_cycle_sex_femelle_label),
                    getResources().getString(R.string.creer_cycle_sex_males_label)
            );
        }

        mSwitchMultiButton.setOnSwitchListener(new SexSwitchListener(this));

        // Resets to the first tab so the selected index fits the tab count; going from three tabs
        // to two with the third tab selected would otherwise point past the end.
        mSwitchMultiButton.setSelectedTab(0);

    }

    /**
     * Changes only the labels and the selection and keeps the listener that initSexButtons
     * registered.
     */
    void setSexButtons(boolean isMixteAllowed) {
        if (isMixteAllowed) {
            mSwitchMultiButton.setText(
                    getResources().getString(R.string.creer_cycle_sex_femelle_label),
                    getResources().getString(R.string.creer_cycle_sex_males_label),
                    getResources().getString(R.string.creer_cycle_sex_mixte_label)
            );
        } else {
            mSwitchMultiButton.setText(
                    getResources().getString(R.string.creer_cycle_sex_femelle_label),
                    getResources().getString(R.string.creer_cycle_sex_males_label)
            );
        }

        mSwitchMultiButton.setSelectedTab(0);

    }

    private void setupToolbar() {
        mToolbarTitle.setText(getResources().getString(R.string.toolbar_title_nouveau_cycle));
        setSupportActionBar(mToolbar);
        // Safe to dereference because setSupportActionBar has just set the toolbar as the action
        // bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    private void loadBatiments() {
        BatimentRepository batimentRepository = new BatimentRepository(context);
        ArrayList<String> batimentsLibelles = new ArrayList<>();

        // The client id is turned into a String for the lookup, so storedClient must already be
        // loaded.
        List<Batiment> batimentsClient = batimentRepository.findByClient("" + storedClient.getId());
        // Création d’une collection d’éléments pour le spinner
        for (Batiment batimentClient : batimentsClient) {
            batimentsLibelles.add(batimentClient.getLibelle());
        }

        // With no batiments, batiment stays null and buildCycleProduction leaves the batiment
        // fields of the cycle unset.
        if (CollectionUtils.isNotEmpty(batimentsLibelles)) {
            // Preselects the first batiment to match the spinner's first item, because no
            // selection event fires before the user picks.
            batiment = batimentsClient.get(0);
            mSpinnerBatiment.setItems(batimentsLibelles);
            mSpinnerBatiment.setOnItemSelectedListener(new BatimentSelectedListener(this, batimentsClient));
        }
    }

    private void loadClient(){
        storedClient = AppPreferences.getInstance(context).getClient();
        progressDialog = new ProgressDialog(activity);
    }

    private void loadTypeUsagers() {
        TypeUsagerRepository typeUsagerRepository = new TypeUsagerRepository(context);
        ArrayList<String> libelle = new ArrayList<>();

        List<TypeUsager> typesUsagers = typeUsagerRepository.findAll();
        // Création d’une collection d’éléments pour le spinner
        for (TypeUsager type : typesUsagers) {
            libelle.add(type.getLibelle());
        }

        AppLogger.logInfo("CreerBatimentActivity all typeUsagers ", typesUsagers);
        if (CollectionUtils.isNotEmpty(libelle)) {
            typeUsager = typesUsagers.get(0);
            // The first type's isMixte decides whether the mixed tab is offered from the start.
            setSexButtons(typeUsager.isMixte());
            mSpinnerTypeUsagers.setItems(libelle);
            mSpinnerTypeUsagers.setOnItemSelectedListener(new TypeUsagerSelectedListener(this, typesUsagers));
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow behaves like the back button.
            case android.R.id.home:
                super.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onDateSet(com.wdullaer.materialdatetimepicker.date.DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

            // Ignores the callback unless the pending flag is set.
            if (isDateSelectionPending) {

            // monthOfYear is zero-based, hence the +1; day 5 with monthOfYear 2 gives "05/03/"
            // followed by the year.
            String date = twoDigits(dayOfMonth) + "/" + twoDigits((monthOfYear + 1)) + "/" + twoDigits(year);
            mBtnDateDebut.setText(date);
            // Parses the displayed string back so dateDebut matches exactly what the button shows.
            dateDebut = DateUtils.parseDateToMillis(date.trim());
            AppLogger.logInfo(dateDebut);

        }
    }

    /**
     * Pads only 0 to 9: 7 gives "07", while 12 and negative numbers come back unchanged.
     */
    private String twoDigits(int n) {
        String number = n + "";
        return (n <= 9 && n >= 0) ? "0" + n : number;
    }

    final void buildCycleProduction() {
        Long nombreTotal = 0L;
        Long nombreFemelle = 0L;
        Long totalMale = 0l;
        cycleProduction = new CycleProduction();
        cycleProduction.setLibelle(mEdtLibelle.getText().toString());

        try {
            // A blank or non-numeric total becomes 0.
            nombreTotal = Long.parseLong(mEdtNombreTotal.getText().toString());
        } catch (NumberFormatException nfe) {
            nombreTotal = 0l;
        }

        try {
            // An empty male field keeps totalMale at 0 without trying to parse it.
            if (StringUtils.isNotEmpty(mEdtTotalMaleValue.getText().toString())) {
                totalMale = Long.parseLong(mEdtTotalMaleValue.getText().toString());
            }

        } catch (NumberFormatException nfe) {
            totalMale = 0l;
        }

        if (typeUsager != null) {
            cycleProduction.setTypeUsager(typeUsager);
            cycleProduction.setLibelleTypeUsage(typeUsager.getLibelle());
            cycleProduction.setIdTypeUsage(typeUsager.getId());

        }
        if (batiment != null) {
            cycleProduction.setBatiment(batiment);
            // Long.parseLong throws NumberFormatException here if the batiment id is not numeric,
            // and this method does not catch it.
            cycleProduction.setIdAmenagement(Long.parseLong(batiment.getId()));
            cycleProduction.setLibelleAmenagement(batiment.getLibelle());
        }

        /**
         *  Calcul du nombre d'usagers selon l'unité de saisi du sexe
         *  Calcul du du sexe total selon la valeur du sexe saisi
         *  En pourcentage ou pas
         */

        BigDecimal pourcentage = BigDecimal.ZERO;
        /**
         *  Paramètrage initiale du Cycle à créer
         */
        cycleProduction.setMixte(isMixteSelected);



        // Raw male input first. Percentage mode overwrites it with the computed count, the
        // "males" choice with the total and the "femelles" choice with zero.
        cycleProduction.setNombreUsagerMale(totalMale);
        cycleProduction.setNombreUsager(nombreTotal);

        if (isMixteSelected) {


            if (isMaleValueInPercent) {
                /**
                 * DATA INPUT :
                 *      @param totalMale {@link #mEdtTotalMaleValue}
                 *      @param nombreTotal {@link #mEdtNombreTotal}
                 *
                 * COMPUTED :
                 *      @param nombreMale
                 *      @param nombreFemelle
                 */
                cycleProduction.setPourcentage(new BigDecimal(totalMale));
                // Here the male field holds a percentage, for example 30 with a total of 200: 30 ×
                // 200 / 100 = 60 males; HALF_UP rounds 35% of 25 (8.75) to 9. Dividing by 100
                // always terminates, so the exact divide cannot fail.
                BigDecimal nombreMaleBigDecimal = (cycleProduction.getPourcentage()
                        .multiply(
                                new BigDecimal(nombreTotal)).divide(new BigDecimal(100)))
                        .setScale(0, RoundingMode.HALF_UP);
                // Females are the remainder, so males plus females always equals the total (140 in
                // the example above).
                BigDecimal nombreFemelleBigDecimal = new BigDecimal(nombreTotal).subtract(nombreMaleBigDecimal);

                Long nombreMale = nombreMaleBigDecimal.longValue();
                nombreFemelle = nombreFemelleBigDecimal.longValue();
                cycleProduction.setNombreUsagerMale(nombreMale);
            } else {
                /**
                 * DATA INPUT :
                 *      @param totalMale {@link #mEdtTotalMaleValue}
                 *      @param nombreTotal {@link #mEdtNombreTotal}
                 *
                 * COMPUTED :
                 *      @param pourcentage
                 *      @param nombreFemelle
                 */
                pourcentage = new BigDecimal(totalMale*100 / nombreTotal);
                // The male field is a count here; long division truncates the percentage, so 30
                // males out of 70 gives 42, not 42.86.
                cycleProduction.setPourcentage(pourcentage);
                // For 30 males out of 70 this gives 40 females.
                nombreFemelle = nombreTotal - totalMale;

            }


        } else {
            // Single-sex cycles put the whole total on one side: "femelles" gives 0 males, "males"
            // gives every user.
            if (selectedSex.equals("femelles")) {
                nombreFemelle = nombreTotal;
                // A male count typed before switching away from mixed is not kept.
                totalMale = 0l;
                cycleProduction.setNombreUsagerMale(totalMale);

            } else if (selectedSex.equals("males")) {
                totalMale = nombreTotal;
                cycleProduction.setNombreUsagerMale(totalMale);
            }

            // Yields 0 for "femelles" and 100 for "males"; for any other selectedSex value it is
            // based on the raw male input.
            pourcentage = new BigDecimal(totalMale*100 / nombreTotal);

            cycleProduction.setPourcentage(pourcentage);
        }

        // Stays 0 unless one of the branches above set it.
        cycleProduction.setNombreUsagerFemelle(nombreFemelle);

        cycleProduction.setIsPourcentage(isMaleValueInPercent);

        /* Timestamp */
        long currentTimestamp = DateUtils.getCurrentTimeMillis();
        // The same timestamp is also combined with the client id to form the cycle id below.
        cycleProduction.setDateCreation(currentTimestamp);
        cycleProduction.setDateDebut(dateDebut);


        /* ID et ID GLOBAL */
        cycleProduction.setId(storedClient.getId() + currentTimestamp);
        cycleProduction.setIdClient(storedClient.getId());

        cycleProduction.setClientCode(storedClient.getCode());
        // New cycles start as not synchronized.
        cycleProduction.setSynchronized(false);

        cycleProduction.updateIsCurrent();
    }

    final void synchroniserCycles() {
        CycleProductionRepository cycleProductionRepository = new CycleProductionRepository(context);
        PlanificationProductionRepository planificationProductionRepository = new PlanificationProductionRepository(context);
        PreCommandePrevisionelleRepository preCommandePrevisionelleRepository = new PreCommandePrevisionelleRepository(context);

        // Only changes after this date are requested from the server.
        long lastSynchroDate = cycleProductionRepository.getLastSyncDate();

        // The call runs asynchronously; SynchroniserCyclesCallback receives all three repositories
        // and handles the response.
        ApiClient.createService().syncCyclesProductionByClient(
                storedClient.getId(), lastSynchroDate
        ).enqueue(new SynchroniserCyclesCallback(
                this,
                preCommandePrevisionelleRepository,
                planificationProductionRepository,
                cycleProductionRepository));
    }

    void saveCycleToDb(CycleProduction cycleProduction) {
        AppLogger.logInfo("CreerBatimentActivitysave_CycleProduction_In_DB", cycleProduction);
        CycleProductionRepository cycleProductionRepository = new CycleProductionRepository(context);
        // A null cycle is logged but not saved.
        if (cycleProduction != null) {
            cycleProductionRepository.save(cycleProduction);
        }
    }

    void sendCycleCreated(CycleProduction cycleProduction) {
        if (cycleProduction != null) {
            AppLogger.logInfo("CreerBatimentActivitysendCreated_cycle", cycleProduction);
            SmartOrderApi apiSevice = ApiClient.createService();
            createdCycles = new ArrayList<>();
            createdCycles.add(
                    new CycleParam(cycleProduction)
            );

            // Asynchronous; CreateSiloCallback gets the activity and the cycle to act on when the
            // call completes.
            apiSevice.addCyclesProduction(createdCycles).enqueue(new CreateSiloCallback(this, cycleProduction));
        }
    }

    void finishWithResult(CycleProduction createdCycle) {
        // Dismissing only when showing handles the case where the dialog was never shown.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Intent intent = new Intent(activity, MesCyclesEnCoursParCategorieFragment.class);
        AppLogger.logDebug("CreerBatimentActivity new createdCycle ", createdCycle);
        // The caller must read the cycle back with this exact key string.
        intent.putExtra("com.fenmevel.sna_mobile.modules.gestionCycles.CreerCycleActivity.EXTRA_CREATED_CYCLE",  createdCycle);
        // The result must be set before finish so the caller receives RESULT_OK with the cycle.
        setResult(RESULT_OK, intent);
        finish();
    }

}
