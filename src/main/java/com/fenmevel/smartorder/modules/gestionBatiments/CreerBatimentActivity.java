/*
 * Runs the screen for adding a batiment: the user types a name and surface, picks one of the
 * client's emplacements and confirms through CreerBatimentClickListener. buildBatiment turns the
 * inputs and the current client into a new, unsynchronized Batiment held in the batiment field.
 * saveBatimentInDb stores a batiment locally, and sendCreatedBatiment posts it asynchronously.
 * finishWithResult closes the screen and returns a batiment to the caller, as
 * CreatedBatimentRunnable does with the batiment field. The selection, batiment and dialog fields
 * are package-visible so listeners and callbacks can use them.
 */
package com.fenmevel.smartorder.modules.gestionBatiments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.bases.BaseActivity;
import com.fenmevel.smartorder.data.models.Batiment;
import com.fenmevel.smartorder.data.models.Delegation;
import com.fenmevel.smartorder.data.models.Emplacement;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.CollectionUtils;

import app.repository.BatimentRepository;
import app.repository.EmplacementRepository;
import app.network.ApiClient;
import app.network.SmartOrderApi;
import app.network.request.BatimentParam;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CreerBatimentActivity extends BaseActivity {

    //region ButterKnife
    Toolbar mToolbar;
    EditText mEdtLibelle;
    EditText mEdtSuperficie;
    Button mBtnConfirmer;
    MaterialSpinner mSpinnerGouvernorat;
    MaterialSpinner mSpinnerDelegation;
    TextView mToolbarTitle;
    MaterialSpinner mSpinnerEmplacement;
    //endregion

    ProgressDialog progressDialog;
    boolean busy = false;

    /**
     * Set to the first emplacement when the list loads; buildBatiment copies it into the new
     * batiment when it is not null.
     */
    Emplacement selectedEmplacement;
    Delegation selectedDelegation;

    /**
     * Replaced by a fresh one-element list on each sendCreatedBatiment call.
     */
    ArrayList<BatimentParam> batimentParams;
    Batiment batiment;
    View mViewEmplacement;
    AppCompatTextView mTxvGouvernorat;
    AppCompatTextView mTxvDelegation;
    View mViewDelegation;
    View mViewGouvernorat;

    private void setupConfirmButton() {
        mBtnConfirmer.setOnClickListener(new CreerBatimentClickListener(this));
    }

    private void initProgressDialog() {
        // Created once per screen; finishWithResult dismisses it if it is showing.
        progressDialog = new ProgressDialog(activity);
    }

    private void loadEmplacements() {
        EmplacementRepository emplacementDao = new EmplacementRepository(context);
        ArrayList<String> emplacementNames = new ArrayList<>();
        // Only the current client's emplacements are offered, and the names list keeps the same
        // order, so spinner position i matches emplacements.get(i).
        List<Emplacement> emplacements = emplacementDao.findByClientId(client.getId());
        for (Emplacement e : emplacements) {
            emplacementNames.add(e.getLibelle());
        }
        AppLogger.logInfo("CreerBatimentActivityall Emplacements " + emplacements);
        // With no emplacements the spinner stays empty and selectedEmplacement stays null, so the
        // built batiment gets no emplacement id.
        if (CollectionUtils.isNotEmpty(emplacementNames)) {
            selectedEmplacement = emplacements.get(0);
            mSpinnerEmplacement.setItems(emplacementNames);
            mSpinnerEmplacement.setOnItemSelectedListener(new EmplacementSelectListener(this, emplacements));
        }
    }

    private void setupToolbar() {
        mToolbarTitle.setText(R.string.toolbar_title_ajouter_batiment);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Hides the governorate and delegation pickers together with their labels and separator views.
     */
    private void hideLocationFilters() {
        mSpinnerDelegation.setVisibility(View.GONE);
        mTxvDelegation.setVisibility(View.GONE);
        mViewDelegation.setVisibility(View.GONE);
        mSpinnerGouvernorat.setVisibility(View.GONE);
        mTxvGouvernorat.setVisibility(View.GONE);
        mViewGouvernorat.setVisibility(View.GONE);
    }

    //region buildBatiment
    final void buildBatiment() {
        BigDecimal superficie = new BigDecimal(0);
        batiment = new Batiment();
        batiment.setLibelle(mEdtLibelle.getText().toString());
        try {
            // The text is parsed as a decimal; empty or non-numeric input such as "abc" throws and
            // leaves the surface at zero, while "12.5" gives 12.5.
            superficie = new BigDecimal(mEdtSuperficie.getText().toString());
        } catch (NumberFormatException nfe) {
            // user did not type a valid number
        }
        batiment.setSuperficie(superficie);

        if (selectedDelegation != null) {
            batiment.setIdDelegation(selectedDelegation.getId());
            batiment.setLibelleDelegation(selectedDelegation.getLibelle());
        }

        // This block runs after the delegation block, so when both are set the emplacement's
        // delegation overrides selectedDelegation.
        if (selectedEmplacement != null) {
            batiment.setIdDelegation(selectedEmplacement.getIdDelegation());
            batiment.setLibelleDelegation(selectedEmplacement.getLibelleDelegation());
            batiment.setIdGouvernerat(selectedEmplacement.getIdGouvernerat());
            batiment.setLibelleGouvernerat(selectedEmplacement.getLibelleGouvernerat());
            batiment.setIdEmplacement(selectedEmplacement.getId());
        }

        // One timestamp serves as the creation date, the sync date and the id suffix.
        long date = System.currentTimeMillis();
        batiment.setDateCreation(date);
        batiment.setDateSynch(date);
        // The id is the client id followed by the millisecond time, e.g. client 42 at
        // 1700000000000 gives "421700000000000".
        batiment.setId(client.getId() + "" + date);
        batiment.setIdClient(client.getId());
        batiment.setLibelleClient(client.getNom() + " " + client.getPrenom());
        batiment.setIdEntreprise(client.getIdEntreprise());
        // Flagged as not yet synchronized with the server.
        batiment.setSynchronized(false);


        AppLogger.logInfo("new_batiement", batiment);
    }
    //endregion

    //region Lifecycle methods
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creer_batiment);
        // Binding needs the layout to be set first, and the setup steps below rely on the bound
        // views.
        ButterKnife.bind(this);

        hideLocationFilters();
        initProgressDialog();
        setupToolbar();
        setupConfirmButton();
        loadEmplacements();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // The toolbar's up arrow behaves like the back button.
            super.onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    void finishWithResult(Batiment created) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The extra key must match the one MesBatimentsFragment.onActivityResult reads, or the
        // created batiment is not picked up there.
        Intent result = new Intent(activity, MesBatimentsFragment.class);
        AppLogger.logDebug("CreerBatimentActivity new Batiment ", created);
        result.putExtra("com.fenmevel.sna_mobile.modules.gestionBatimentsreerBatimentFragment_EXTRA_CREATED_BATIMENT", created);
        // The fragment checks for RESULT_OK before it refreshes its list.
        setResult(Activity.RESULT_OK, result);
        finish();
    }
    //endregion

    //region saveBatimentInDb
    void saveBatimentInDb(Batiment newBatiment) {
        AppLogger.logInfo("CreerBatimentActivitysaveBatimentInDB", newBatiment);
        BatimentRepository batimentDao = new BatimentRepository(context);
        if (newBatiment != null) {
            batimentDao.save(newBatiment);
        }
    }
    //endregion

    //region sendCreatedBatiment
    final void sendCreatedBatiment(Batiment newBatiment) {
        if (newBatiment != null) {
            AppLogger.logInfo("CreerBatimentActivitysendCreatedBatiment", newBatiment);
            SmartOrderApi service = ApiClient.createService();
            batimentParams = new ArrayList<>();
            // The API takes a list, so the single batiment is wrapped in a one-element list of
            // request params.
            batimentParams.add(new BatimentParam(newBatiment));
            AppLogger.logInfo("CreerBatimentActivity batimentParams = ", batimentParams);
            // The call is asynchronous; CreateBatimentCallback receives the outcome along with
            // this activity and the batiment.
            service.addAmenagements(batimentParams).enqueue(new CreateBatimentCallback(this, newBatiment));
        }
    }
    //endregion
}
