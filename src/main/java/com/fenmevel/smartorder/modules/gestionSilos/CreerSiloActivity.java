/*
 * Builds a silo from the form, stores it with its building affectations, posts it and returns it
 * to the caller. onCreate wires the views, then loadEmplacements fills the location spinner and
 * draws a checkbox per building of the first location through showBatiments. fillSiloFromForm
 * turns the fields, emplacement and selectedBatiments into silo and affectations. saveSilo stores
 * the silo it is given but takes the affectations from the field, so fillSiloFromForm must run
 * first. sendCreatedSilo posts the silo with SiloCreationCallback2, and finishWithSilo closes the
 * progress dialog and hands the silo back.
 */
package com.fenmevel.smartorder.modules.gestionSilos;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.bases.BaseActivity;
import com.fenmevel.smartorder.data.models.AffectationEntrepotAmenagement;
import com.fenmevel.smartorder.data.models.Batiment;
import com.fenmevel.smartorder.data.models.Emplacement;
import com.fenmevel.smartorder.data.models.Silo;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.CollectionUtils;

import app.network.ApiClient;
import app.network.SmartOrderApi;
import app.network.request.AffectationEntrepotAmenagementParam;
import app.network.request.SiloParam;
import app.repository.AffectationEntrepotAmenagementRepository;
import app.repository.BatimentRepository;
import app.repository.EmplacementRepository;
import app.repository.SiloRepository;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Form that creates a silo for the current client: a label, a capacity, a location and the
 * buildings of that location it serves. The new silo goes back to the caller as the activity
 * result.
 */
public class CreerSiloActivity extends BaseActivity {

    Toolbar mToolbar;
    TextView mToolbarTitle;
    EditText mEdtLibelle;
    EditText mEdtSCapaciteMax;
    MaterialSpinner mSpinnerEmplacement;
    LinearLayout mLinearBatiments;
    Button mBtnConfirmer;

    ProgressDialog progressDialog;
    boolean saving = false;

    Silo silo;
    /**
     * The location the silo is placed in. It stays null when the client has no active location,
     * and then idEmplacement is left unset.
     */
    Emplacement emplacement;
    BatimentRepository batimentRepository;
    /** Buildings of the selected location, one checkbox each. */
    List<Batiment> batiments = new ArrayList<>();
    /** Buildings whose checkbox is checked. */
    List<Batiment> selectedBatiments = new ArrayList<>();
    /** One affectation per selected building, built with the silo and saved with it. */
    List<AffectationEntrepotAmenagement> affectations = new ArrayList<>();
    /**
     * Body of the last addEntrepots request, a one-element list.
     */
    ArrayList<SiloParam> siloParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creer_silo);
        mToolbar = findViewById(R.id.activity_creer_silo_toolbar);
        mToolbarTitle = findViewById(R.id.toolbar_txv_title);
        mEdtLibelle = findViewById(R.id.activity_creer_silo_edt_libelle);
        mEdtSCapaciteMax = findViewById(R.id.activity_creer_silo_edt_capacite_max);
        mSpinnerEmplacement = findViewById(R.id.activity_creer_silo_spinner_emplacement);
        mLinearBatiments = findViewById(R.id.activity_creer_silo_linear_batiments);
        mBtnConfirmer = findViewById(R.id.activity_creer_silo_btn_confirmer);

        progressDialog = new ProgressDialog(activity);
        batimentRepository = new BatimentRepository(context);
        setupToolbar();
        mBtnConfirmer.setOnClickListener(new SaveSiloClickListener(this));
        loadEmplacements();
    }

    private void setupToolbar() {
        mToolbarTitle.setText(R.string.toolbar_title_ajouter_silo);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * The first location is preselected and its buildings are shown, so the form is usable without
     * opening the spinner. Spinner positions follow the order of the list.
     */
    private void loadEmplacements() {
        // Only the client's active locations are offered, in the repository's order.
        List<Emplacement> emplacements = new EmplacementRepository(context).findActiveByClientId(client.getId());
        ArrayList<String> emplacementNames = new ArrayList<>();
        for (Emplacement e : emplacements) {
            emplacementNames.add(e.getLibelle());
        }
        // With no active location the spinner stays empty, emplacement stays null and no checkbox
        // is drawn, so no building can be selected.
        if (CollectionUtils.isNotEmpty(emplacementNames)) {
            mSpinnerEmplacement.setItems(emplacementNames);
            mSpinnerEmplacement.setOnItemSelectedListener(new EmplacementSpinnerListener(this, emplacements));
            // The spinner shows index 0 first, so the first location is also the one held in
            // emplacement.
            emplacement = emplacements.get(0);
            // The buildings shown are those of this preselected location, read through the shared
            // batimentRepository.
            batiments = batimentRepository.findByEmplacementId(emplacement.getId());
            showBatiments(batiments);
        }
    }

    /**
     * Rebuilds one checkbox per building. The selection starts empty for the new list.
     */
    void showBatiments(List<Batiment> listBatiment) {
        // A fresh list, since the old checkboxes are removed and their buildings can no longer be
        // unchecked.
        selectedBatiments = new ArrayList<>();
        mLinearBatiments.removeAllViews();
        for (Batiment current : listBatiment) {
            CheckBox check = new CheckBox(context);
            check.setText(current.getLibelle());
            check.setOnClickListener(new BatimentCheckListener(this, check, current));
            mLinearBatiments.addView(check);
        }
    }

    /**
     * Builds the silo from the form. The capacity stays 0 when it is not a number, and a new silo
     * is empty. Its id is the client id followed by the millis, as for locations.
     */
    final void fillSiloFromForm() {
        // Example: "12.5" gives 12.5, while an empty field throws NumberFormatException and leaves
        // 0.
        BigDecimal capacite = new BigDecimal(0);
        try {
            capacite = new BigDecimal(mEdtSCapaciteMax.getText().toString());
        } catch (NumberFormatException nfe) {
            // user did not type a valid number
        }
        // One timestamp feeds the id, the creation and sync dates, and every affectation, so they
        // all agree.
        long date = System.currentTimeMillis();
        silo = new Silo();
        // Example: client id 7 and millis 1234 give "71234", parsed to 71234. The digit string
        // must fit a long, or parseLong throws NumberFormatException.
        silo.setId(Long.parseLong("" + client.getId() + date));
        silo.setLibelle(mEdtLibelle.getText().toString());
        silo.setCapacite(capacite);
        silo.setQuantiteStock(new BigDecimal(0));
        silo.setDateCreation(date);
        silo.setDateSynch(date);
        silo.setIdClient(client.getId());
        silo.setIdEntreprise(client.getIdEntreprise());
        if (emplacement != null) {
            silo.setIdEmplacement(emplacement.getId());
        }
        // The first checked building is the silo's own building.
        silo.setIdAmenagement(Long.parseLong(selectedBatiments.get(0).getId()));

        affectations = new ArrayList<>();
        ArrayList<AffectationEntrepotAmenagementParam> affectationParams = new ArrayList<>();
        for (Batiment batiment : selectedBatiments) {
            AffectationEntrepotAmenagement affectation = new AffectationEntrepotAmenagement();
            // batiment.getId() is a String, so this concatenates: building "12" with silo 71234
            // gives "1271234".
            affectation.setId(batiment.getId() + silo.getId());
            affectation.setDateSynch(date);
            affectation.setIdAmenagement(Long.parseLong(batiment.getId()));
            affectation.setIdEntrepot(silo.getId());
            affectation.setSupression(false);
            affectations.add(affectation);
            affectationParams.add(new AffectationEntrepotAmenagementParam(affectation));
        }
        // The silo carries the same affectations as request params, so they are sent along with
        // it.
        silo.setListAffectationEntrepotAmenagementWSs(affectationParams);
        // A new silo always starts unsynchronized.
        silo.setSynchronized(false);
        // The full silo is logged under "new_silo" before anything is stored.
        AppLogger.logInfo("new_silo", silo);
    }

    /**
     * Saves the silo and its building affectations locally.
     */
    void saveSilo(Silo newSilo) {
        // A null silo saves nothing, not even the affectations.
        if (newSilo != null) {
            new SiloRepository(context).save(newSilo);
            new AffectationEntrepotAmenagementRepository(context).insertAll(affectations);
        }
    }

    void sendCreatedSilo(Silo newSilo) {
        if (newSilo != null) {
            AppLogger.logInfo("CreerSiloActivitysendCreatedSilo", newSilo);
            // A new service is created for each send, and SiloCreationCallback2 receives the reply
            // together with the same silo.
            SmartOrderApi service = ApiClient.createService();
            siloParams = new ArrayList<>();
            siloParams.add(new SiloParam(newSilo));
            service.addEntrepots(siloParams).enqueue(new SiloCreationCallback2(this, newSilo));
        }
    }

    /**
     * Dismisses the progress dialog if it is showing, then returns the silo to the caller under
     * the key MesSilosFragment reads.
     */
    void finishWithSilo(Silo created) {
        // The check lets this run whether or not the progress dialog was ever shown.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Intent result = new Intent(activity, MesSilosFragment.class);
        result.putExtra("com.fenmevel.sna_mobile.modules.gestion_Silos_EXTRA_CREATED_SILO", created);
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
