/*
 * Screen for creating an emplacement from a name field and two dependent spinners: gouvernorat,
 * then that gouvernorat's delegations. onCreate binds the views, prepares the progress dialog and
 * toolbar, attaches the confirm listener and fills the spinners, preselecting the first
 * gouvernorat and its first delegation. The package-visible methods build the emplacement from the
 * form into the emplacement field, save it to the local repository, post it to the server with
 * CreateEmplacementCallback, and finish with the emplacement as the activity result.
 * selectedGouvernorat and selectedDelegation are the state that the build step reads.
 */
package com.fenmevel.smartorder.modules.gestionEmplacement;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.bases.BaseActivity;
import com.fenmevel.smartorder.data.models.Delegation;
import com.fenmevel.smartorder.data.models.Emplacement;
import com.fenmevel.smartorder.data.models.Gouvernorat;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.CollectionUtils;
import app.network.ApiClient;
import app.network.SmartOrderApi;
import app.network.request.EmplacementParam;
import app.repository.EmplacementRepository;
import app.repository.GouvernoratRepository;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CreerEmplacementActivity extends BaseActivity {

    Toolbar mToolbar;
    AppCompatTextView mTxvLibelle;
    TextView mToolbarTxvTitle;
    AppCompatEditText mEdtLibelle;
    AppCompatTextView mTxvGouvernorat;
    AppCompatTextView mTxvDelegation;
    AppCompatButton mEmplacementBtnConfirmer;
    MaterialSpinner mSpinnerGouvernorat;
    MaterialSpinner mSpinnerDelegation;

    /**
     * Starts null and is set to the first gouvernorat when any exist; while null, the built
     * emplacement gets no gouvernorat id or label.
     */
    Gouvernorat selectedGouvernorat;

    /**
     * Set to the first delegation of a loaded gouvernorat that has any; otherwise it stays null or
     * keeps its earlier value.
     */
    Delegation selectedDelegation;

    boolean isSaving = false;

    Emplacement emplacement;

    ProgressDialog progressDialog;

    /**
     * Holds the one-element request list of the most recent send.
     */
    ArrayList<EmplacementParam> requestItems;


    private void setupViews() {
    }

    private void setupConfirmButton() {
        mEmplacementBtnConfirmer.setOnClickListener(new CreerEmplacementClickListener(this));
    }

    private void initProgressDialog() {
        progressDialog = new ProgressDialog(this.activity);
    }

    private void loadGouvernorats() {
        GouvernoratRepository gouvernoratRepository = new GouvernoratRepository(context);
        ArrayList gouvernoratLibelles = new ArrayList();
        List<Gouvernorat> allGouvernorat = gouvernoratRepository.findAll();
        for (Gouvernorat gouvernorat : allGouvernorat) {
            gouvernoratLibelles.add(gouvernorat.getLibelle());
        }
        AppLogger.logInfo("CreerEmplacementActivity all gouvernorat ", allGouvernorat);
        // With no gouvernorats, neither spinner gets items or a listener, and both selections stay
        // null.
        if (CollectionUtils.isNotEmpty(gouvernoratLibelles)) {
            this.selectedGouvernorat = allGouvernorat.get(0);
            mSpinnerGouvernorat.setItems(gouvernoratLibelles);
            // The first gouvernorat's delegations are loaded now so that the delegation spinner is
            // filled before any user selection.
            loadDelegations(this.selectedGouvernorat);
            mSpinnerGouvernorat.setOnItemSelectedListener(new GouvernoratSelectListener(this, allGouvernorat));
        }
    }

    private void setupToolbar() {
        mToolbarTxvTitle.setText(R.string.toolbar_title_ajouter_emplacement);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Replaces the emplacement field on every call. Superficie is always zero and the record
     * starts unsynchronized. It reads client, which this class does not declare.
     */
    final void buildEmplacementFromForm() {
        this.emplacement = new Emplacement();
        emplacement.setLibelle(mEdtLibelle.getText().toString());
        emplacement.setSuperficie(new BigDecimal(0.0));
        if (selectedDelegation != null) {
            emplacement.setIdDelegation(selectedDelegation.getId());
            emplacement.setLibelleDelegation(selectedDelegation.getLibelle());
        }
        if (selectedGouvernorat != null) {
            emplacement.setIdGouvernerat(selectedGouvernorat.getId());
            emplacement.setLibelleGouvernerat(selectedGouvernorat.getLibelle());
        }
        long millis = System.currentTimeMillis();
        emplacement.setDateCreation(millis);
        emplacement.setDateSynch(millis);
        // The id is the client id's digits followed by the 13-digit millis; for example, client 7
        // at 1700000000000 gives 71700000000000. A client id long enough to push the result past
        // Long.MAX_VALUE makes parseLong throw NumberFormatException.
        emplacement.setId(Long.parseLong("" + client.getId() + millis));
        emplacement.setIdClient(client.getId());
        // This second setDateSynch replaces the millis set above, so the stored sync date is the
        // client's.
        emplacement.setDateSynch(client.getDateSynchro());
        emplacement.setIdEntreprise(client.getIdEntreprise());
        emplacement.setSynchronized(false);
        AppLogger.logInfo("new_emplacment", emplacement);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_creer_emplacement);
        ButterKnife.bind(this);
        setupViews();
        initProgressDialog();
        setupToolbar();
        setupConfirmButton();
        loadGouvernorats();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the toolbar home arrow is handled here, acting as a back press; all other items go
        // to the superclass.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        super.onBackPressed();
        return true;
    }

    void saveEmplacementInDb(Emplacement emplacement) {
        AppLogger.logInfo("CreerEmplacementActivitysaveEmplacementInDB", emplacement);
        EmplacementRepository emplacementRepository = new EmplacementRepository(context);
        // A null emplacement is logged and not saved, although the repository is still created.
        if (emplacement != null) {
            emplacementRepository.save(emplacement);
        }
    }

    final void sendCreatedEmplacement(Emplacement emplacement) {
        if (emplacement != null) {
            AppLogger.logInfo("CreerEmplacementActivitysendCreatedEmplacement", emplacement);
            EmplacementParam emplacementParam = new EmplacementParam(emplacement);
            SmartOrderApi apiService = ApiClient.createService();
            // The API takes a list, so a new one-element list is built for each send and kept in
            // requestItems.
            requestItems = new ArrayList<EmplacementParam>();
            requestItems.add(emplacementParam);
            AppLogger.logInfo("CreerEmplacementActivity batimentParams = ", requestItems);
            // The call is asynchronous; CreateEmplacementCallback receives both this activity and
            // the emplacement.
            apiService.addEmplacements(requestItems).enqueue(new CreateEmplacementCallback(this, emplacement));
        }
    }

    void loadDelegations(Gouvernorat selectedGouvernorat) {
        ArrayList delegations = new ArrayList();
        List delegationLibelles = new ArrayList();
        for (Delegation delegation : selectedGouvernorat.getDelegations()) {
            delegationLibelles.add(delegation.getLibelle());
            delegations.add(delegation);
        }
        // When the gouvernorat has no delegations, selectedDelegation and the delegation spinner's
        // items and listener are left as they were.
        if (CollectionUtils.isNotEmpty(delegationLibelles)) {
            this.selectedDelegation = (Delegation) delegations.get(0);
            mSpinnerDelegation.setItems(delegationLibelles);
            mSpinnerDelegation.setOnItemSelectedListener(new DelegationSelectListener(this, delegations));
        }
    }

    void finishWithResult(Emplacement emplacement) {
        // Dismissing only when showing lets this run whether or not a send displayed the dialog.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Intent intent = new Intent(activity, MesEmplacementsFragment.class);
        AppLogger.logDebug("CreerEmplacementActivity new Emplacement ", emplacement);
        // This key must match the one MesEmplacementsFragment reads in onActivityResult; the
        // Intent serves only to carry the result back.
        intent.putExtra("com.fenmevel.sna_mobile.modules.gestion_Emplacements_EXTRA_CREATED_EMPLACEMENT", emplacement);
        setResult(RESULT_OK, intent);
        finish();
    }
}
