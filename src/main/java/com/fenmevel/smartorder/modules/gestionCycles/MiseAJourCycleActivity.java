/*
 * Screen for updating a running production cycle: it shows how far the cycle and its current
 * sub-cycle have progressed, reads mortality, exits, weight and extension days from a form, and
 * turns them into an updated copy of the cycle. onCreate binds the views, reads the cycle from the
 * intent, picks the current sub-cycle and only then fills the views, since each step reads state
 * the previous one set. cycle, currentSousCycle, otherSousCycles and extensionJourInitiale are the
 * shared state. buildUpdatedCycle makes the copy, stopCycle marks it ended, saves it and sends it
 * or defers it, and finishWithResult hands it back to the caller; the listener and callback
 * classes receive this activity.
 */
package com.fenmevel.smartorder.modules.gestionCycles;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.bases.BaseActivity;
import com.fenmevel.smartorder.data.models.CycleProduction;
import com.fenmevel.smartorder.data.models.PlanificationProduction;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.CollectionUtils;
import com.fenmevel.smartorder.utils.DateUtils;
import com.fenmevel.smartorder.utils.NetworkUtils;
import com.fenmevel.smartorder.utils.StringUtils;
import app.repository.CycleProductionRepository;
import app.repository.PlanificationProductionRepository;
import app.network.ApiClient;
import app.network.SmartOrderApi;
import app.network.request.CycleParam;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class MiseAJourCycleActivity extends BaseActivity {

    /**
     * Created in initProgressDialog during onCreate; stopCycle shows it and finishWithResult
     * dismisses it.
     */
    ProgressDialog progressDialog;

    Button mBtnStop;
    Button mBtnConfirmer;
    TextView mToolbarTitle;
    Toolbar mToolbar;
    EditText mEdtTotalMortalite;
    ImageView mImgFemelle;
    ImageView mImgMale;
    EditText mEdtTotalSortieFemelle;
    EditText mEdtTotalSortieMale;
    EditText mEdtPoidsTotal;
    EditText mEdtExtensionJours;
    AppCompatEditText mEdtDescription;
    AppCompatTextView mTxvLibelle;
    CircularProgressBar mProgressCycle;
    CircularProgressBar mProgressSousCycle;
    AppCompatTextView mTxvResteFinCycle;
    AppCompatTextView mTxvResteFinSousCycle;
    AppCompatTextView mTxvNombreSortie;
    AppCompatTextView mTxvExtensionLabel;
    /**
     * Sub-cycle whose dates contained the moment refreshActiveSousCycle ran; null when none did,
     * in which case the sub-cycle ring is not set and buildUpdatedCycle stores no weight or
     * extension.
     */
    PlanificationProduction currentSousCycle;
    /** The current sub-cycle's extension when the screen opened, before any confirm wrote to it. */
    int extensionJourInitiale;

    /**
     * Cycle passed in by the caller, read in readExtras; stays null if the intent had no extras.
     */
    CycleProduction cycle;
    boolean hasChanged = false;
    /**
     * Holds every sub-cycle that is not current. buildUpdatedCycle adds the current one to a copy,
     * so the full list ends up on the updated cycle, once per call.
     */
    List<PlanificationProduction> otherSousCycles = new ArrayList<>();


    /**
     * Each button gets a listener holding this activity; what each one does lives in that listener
     * class.
     */
    private void bindListeners() {
        mBtnStop.setOnClickListener(new UpdateCycleClickListener(this));
        mBtnConfirmer.setOnClickListener(new CycleUpdateClickListener(this));
    }

    private void initProgressDialog() {
        progressDialog=new ProgressDialog(activity);
    }

    private void setupToolbar() {
        mToolbarTitle.setText(getResources().getString(R.string.mise_a_jour));
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    private void refreshViews() {
        if (cycle != null) {
            // A cycle that has not started yet cannot record exits or extensions, so those inputs
            // and their icons and labels are greyed out, while the mortality and weight fields
            // stay editable.
            boolean isFuture = System.currentTimeMillis() < cycle.getDateDebut();
            if (isFuture) {
                mEdtTotalSortieFemelle.setEnabled(false);
                mEdtTotalSortieMale.setEnabled(false);
                mEdtExtensionJours.setEnabled(false);
                mEdtTotalSortieMale.setBackground(getResources()
                        .getDrawable(R.drawable.disable_back_edit_text_activities));
                mEdtTotalSortieFemelle.setBackground(getResources()
                        .getDrawable(R.drawable.disable_back_edit_text_activities));
                mEdtExtensionJours.setBackground(getResources()
                        .getDrawable(R.drawable.disable_back_edit_text_activities));
                mImgMale.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.light_disable_color), PorterDuff.Mode.SRC_IN);
                mImgFemelle.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.light_disable_color), PorterDuff.Mode.SRC_IN);
                mTxvNombreSortie.setTextColor(getResources().getColor(R.color.light_disable_color));
                mTxvExtensionLabel.setTextColor(getResources().getColor(R.color.light_disable_color));
            } else {
                 // For a started cycle, the exit field of a sex with zero animals is hidden with
                 // INVISIBLE, which keeps its space in the layout.
                 if (cycle.getNombreUsagerFemelle() == 0) {
                    mEdtTotalSortieFemelle.setVisibility(View.INVISIBLE);
                    mImgFemelle.setVisibility(View.INVISIBLE);
                }
                 if (cycle.getNombreUsagerMale() == 0) {
                    mEdtTotalSortieMale.setVisibility(View.INVISIBLE);
                    mImgMale.setVisibility(View.INVISIBLE);
                }
            }

            mTxvLibelle.setText(cycle.getLibelle());
        }

        setCycleProgressLevels();
        setSousCycleProgressLevels();
    }

    /**
     * Splits the cycle's sub-cycles into the current one and otherSousCycles by comparing now with
     * each sub-cycle's dates. It needs cycle set by readExtras, and if several sub-cycles contain
     * now, the last one in the list becomes current.
     */
    private void refreshActiveSousCycle(){
        long dateCourante = System.currentTimeMillis();
        if (CollectionUtils.isNotEmpty(cycle.getPlanificationsProductions())){
            AppLogger.logInfo("CreerBatimentActivityrefreshActiveSousCycle_Souscycle_Size  = ", cycle.getPlanificationsProductions().size());
            for (PlanificationProduction souscycle: cycle.getPlanificationsProductions()) {

                AppLogger.logInfo("CreerBatimentActivity===========  SOUSCYCLE   ========= ", souscycle.getId());
                AppLogger.logInfo("CreerBatimentActivityrefreshActiveSousCycle_dateCourante  = ",dateCourante);
                AppLogger.logInfo("CreerBatimentActivityrefreshActiveSousCycle_dateFinSousCycle  = ",souscycle.getDateFin());
                AppLogger.logInfo("CreerBatimentActivityrefreshActiveSousCycle_dateDebutSousCycle  = ",souscycle.getDateDebut());

                // Both bounds are exclusive: a sub-cycle whose start or end equals now exactly is
                // not current.
                if (dateCourante < souscycle.getDateFin() && dateCourante > souscycle.getDateDebut()) {
                    souscycle.setCurrent(true);
                    currentSousCycle = souscycle;
                    extensionJourInitiale = souscycle.getExtensionJour();
                    AppLogger.logInfo("CreerBatimentActivitycurrentSousCycle = ", currentSousCycle);
                } else {
                    otherSousCycles.add(souscycle);
                }

            }
        }
    }
    /**
     * Only the cycle is read; with no extras, cycle stays null.
     */
    private void readExtras() {
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            cycle = (CycleProduction) extras.getSerializable("com.fenmevel.sna_mobile.modules.MesCyclesEnCoursParCategorieFragment.EXTRA_CYCLE_TO_BE_UPDATED");
            AppLogger.logInfo("CreerBatimentActivitymCycle_to_be_updated", cycle);
        }
    }

    /**
     * Sets the cycle ring to the share of days elapsed: 100 divided by the cycle length in days,
     * times the days since start. Example: a 40-day cycle 10 days in gives 2.5 per day and 25. The
     * label shows J- followed by the days until the end. A zero-day length makes the float
     * division infinite rather than throwing.
     */
    private void setCycleProgressLevels() {

            long dateCourante = System.currentTimeMillis();
            int cycle_dureeCycle = DateUtils.getDaysBetween(cycle.getDateFin(), cycle.getDateDebut());
            int cycle_dureePasse = DateUtils.getDaysBetween(dateCourante, cycle.getDateDebut());
            AppLogger.logInfo("setCycleProgressLevels Cycle_dureeCycle", cycle_dureeCycle);
            AppLogger.logInfo("setCycleProgressLevels Cycle_dureePasse", cycle_dureePasse);
            float Cycle_progressOneDay = 100f / cycle_dureeCycle;
            float cycle_progressDureePasse = Cycle_progressOneDay * cycle_dureePasse;
            AppLogger.logInfo("setCycleProgressLevels Cycle_progressOneDay", Cycle_progressOneDay);
            AppLogger.logInfo("setCycleProgressLevels Cycle_progressDureePasse", cycle_progressDureePasse);
            mProgressCycle.setProgress(cycle_progressDureePasse);
            mTxvResteFinCycle.setText("J-" + DateUtils.getDaysUntil(cycle.getDateFin()));

    }
    /**
     * Same computation as setCycleProgressLevels, applied to currentSousCycle. Example: a 7-day
     * sub-cycle 3 days in gives about 14.29 per day and about 42.86. With no current sub-cycle,
     * its ring and label keep their layout values.
     */
    private void setSousCycleProgressLevels() {
        if (currentSousCycle != null) {

            long dateCourante = System.currentTimeMillis();
            int cycle_dureeSousCycle = DateUtils.getDaysBetween(currentSousCycle.getDateFin(), currentSousCycle.getDateDebut());
            int cycle_dureePasse = DateUtils.getDaysBetween(dateCourante, currentSousCycle.getDateDebut());
            AppLogger.logInfo("setSousCycleProgressLevels mCurrentSousCycle", currentSousCycle);
            AppLogger.logInfo("setSousCycleProgressLevels Cycle_dureeSousCycle", cycle_dureeSousCycle);
            AppLogger.logInfo("setSousCycleProgressLevels Cycle_dureePasse", cycle_dureePasse);
            float Cycle_progressOneDay = 100f / cycle_dureeSousCycle;
            float cycle_progressDureePasse = Cycle_progressOneDay * cycle_dureePasse;
            AppLogger.logInfo("setSousCycleProgressLevels Cycle_progressOneDay", Cycle_progressOneDay);
            AppLogger.logInfo("setSousCycleProgressLevels Cycle_progressDureePasse", cycle_progressDureePasse);
            mTxvResteFinSousCycle.setText("J-" + DateUtils.getDaysUntil(currentSousCycle.getDateFin()));
            mProgressSousCycle.setProgress(cycle_progressDureePasse);
        }
    }
	
	
	/**
	 * Asks the server for cycles changed since the last stored sync date for this client.
	 * CycleSyncCallback receives both repositories to store the result.
	 */
	final void fetchCycleFromServer() {
        // Repositories are created from context on each call; nothing is kept on the activity.
        CycleProductionRepository cycleRepository = new CycleProductionRepository(context);
        PlanificationProductionRepository spRepository = new PlanificationProductionRepository(context);
        final long last_sync_date = cycleRepository.getLastSyncDate();
        final SmartOrderApi service = ApiClient.createService();
        service.syncCyclesProductionByClient(client.getId(), last_sync_date)
                .enqueue(new CycleSyncCallback(this, cycleRepository, spRepository));
    }

	
	/**
	 * Builds an updated copy of the cycle from the form. An empty or unparsable count counts as
	 * zero and leaves its dependent values at zero as well. An empty weight or extension keeps the
	 * current sub-cycle's value.
	 */
	final CycleProduction buildUpdatedCycle() {
        // Works on a new CycleProduction built from cycle, and the remaining counts below are
        // taken from this copy.
        final CycleProduction updatedCycle = new CycleProduction(cycle);
        // Default used when the field is empty: the current sub-cycle's recorded weight, or zero
        // with no current sub-cycle.
        BigDecimal poids_total = currentSousCycle != null ? currentSousCycle.getPoidsConstate() : new BigDecimal(0);
        if (StringUtils.isNotEmpty(mEdtPoidsTotal.getText().toString())) {
            try {
                poids_total = new BigDecimal(mEdtPoidsTotal.getText().toString());
            } catch (NumberFormatException e) {
                // Unparsable text gives zero, not the previous weight.
                poids_total = new BigDecimal(0);
            }
        }
        long nbTotalMortalite = 0;
        long nbTotalSortieMale = 0;
        long nbTotalSortieFemelle = 0;
        long nbSortieMale = 0;
        long nbSortieFemelle = 0;
        long nbMortaliteMale = 0;
        long nbMortaliteFemelle = 0;
        if (StringUtils.isNotEmpty(mEdtTotalMortalite.getText().toString())) {
            try {
                nbTotalMortalite = Long.parseLong(mEdtTotalMortalite.getText().toString());

                // split the mortality between males and females
                if (updatedCycle.isMixte()){
                    // The male share is the total times the cycle's percentage over 100, kept to
                    // one decimal with HALF_DOWN and then truncated by longValue; females take the
                    // rest. Example: 7 deaths at 40 percent give 2.8, so 2 males and 5 females.
                    nbMortaliteMale = BigDecimal.valueOf(nbTotalMortalite).multiply(updatedCycle.getPourcentage())
                            .divide(BigDecimal.valueOf(100), 1, RoundingMode.HALF_DOWN).longValue();
                    nbMortaliteFemelle = nbTotalMortalite - nbMortaliteMale;
                } else if (updatedCycle.getNombreUsagerMale()>0){
                    nbMortaliteMale = nbTotalMortalite;
                } else if (updatedCycle.getNombreUsagerFemelle()>0){
                    nbMortaliteMale = 0L;
                    nbMortaliteFemelle = nbTotalMortalite;
                }else {
                    nbMortaliteMale = 0L;
                    nbMortaliteFemelle = 0L;
                }

            } catch (NumberFormatException e) {
                // The parse fails before the split runs, so both per-sex death counts also stay
                // zero.
                nbTotalMortalite = 0;
            }
        }
        if (StringUtils.isNotEmpty(mEdtTotalSortieFemelle.getText().toString())) {
            try {
                nbTotalSortieFemelle = Long.parseLong(mEdtTotalSortieFemelle.getText().toString());
                // nbSortieFemelle keeps this entry alone; nbTotalSortieFemelle later has the
                // stored total added to it.
                nbSortieFemelle = nbTotalSortieFemelle;
            } catch (NumberFormatException e) {
                nbTotalSortieFemelle = 0;
            }
        }
        if (StringUtils.isNotEmpty(mEdtTotalSortieMale.getText().toString())) {
            try {
                nbTotalSortieMale = Long.parseLong(mEdtTotalSortieMale.getText().toString());
                nbSortieMale = nbTotalSortieMale;
            } catch (NumberFormatException e) {
                nbTotalSortieMale = 0;
            }
        }
        int extention = extensionJourInitiale;
        if (StringUtils.isNotEmpty(mEdtExtensionJours.getText().toString())) {
            try {
                extention = Integer.parseInt(mEdtExtensionJours.getText().toString());
                // The entered days are added to the extension the sub-cycle had when the screen
                // opened, so the field means days to add, not a new total. Example: existing 3 plus
                // typed 2 gives 5, whatever an earlier refused confirm wrote.
                extention = extensionJourInitiale+extention;
            } catch (NumberFormatException e) {
                // Unparsable days set the extension to zero, unlike an empty field, which keeps
                // extensionJourInitiale.
                extention = 0;
            }
        }
        // Remaining animals are the copy's counts minus this entry's exits and deaths. Example:
        // 100 females with 10 exits and 5 deaths leave 85.
        long restFemelleToSet = updatedCycle.getNombreUsagerFemelle() - (nbSortieFemelle + nbMortaliteFemelle);
        long restMaleToSet = updatedCycle.getNombreUsagerMale() - (nbSortieMale + nbMortaliteMale);
        long usagerTotalToSet = updatedCycle.getNombreUsager() - (nbSortieMale + nbSortieFemelle + nbMortaliteMale + nbMortaliteFemelle);
        updatedCycle.setNombreUsagerFemelle(restFemelleToSet);
        updatedCycle.setNombreUsagerMale(restMaleToSet);
        updatedCycle.setNombreUsager(usagerTotalToSet);
        // The three totals become running totals, this entry plus what the cycle already held.
        // Example: 4 stored deaths and 3 entered give 7.
        nbTotalMortalite += updatedCycle.getNbMortalite();
        nbTotalSortieMale += updatedCycle.getNbSortieMale();
        nbTotalSortieFemelle += updatedCycle.getNbSortieFemelle();
        updatedCycle.setNbSortieMale(nbTotalSortieMale);
        updatedCycle.setNbSortieFemelle(nbTotalSortieFemelle);
        // nbSortie is the sum of the two updated running totals.
        updatedCycle.setNbSortie(nbTotalSortieMale + nbTotalSortieFemelle);
        updatedCycle.setNbMortalite(nbTotalMortalite);
        // When no animals remain, the percentage is left as it was, which also avoids dividing by
        // zero.
        if (usagerTotalToSet != 0) {
            // Long division happens before the BigDecimal is built, so the male share is
            // truncated: 30 males out of 70 gives 3000 / 70 = 42.
            BigDecimal bigDecimalPourcent = new BigDecimal(restMaleToSet*100/usagerTotalToSet);
            updatedCycle.setPourcentage(bigDecimalPourcent);
        }
        updatedCycle.setSynchronized(false);
        // Weight and extension are stored only on the current sub-cycle, which is then added to a
        // copy of the list. Without a current sub-cycle, the list holds only the other sub-cycles.
        List<PlanificationProduction> sousCycles = new ArrayList<>(otherSousCycles);
        if (currentSousCycle != null) {
            // These setters change the currentSousCycle object itself, so saveCycleInDb later
            // stores the same values.
            currentSousCycle.setPoidsConstate(poids_total);
            currentSousCycle.setExtensionJour(extention);
            sousCycles.add(currentSousCycle);
        }
        updatedCycle.setPlanificationsProductions(sousCycles);
        return updatedCycle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mise_a_jour_cycle);
        // Views must be bound before any method below touches them.
        ButterKnife.bind(this);
        initProgressDialog();
        // readExtras must run before refreshActiveSousCycle and refreshViews, which read cycle,
        // and refreshActiveSousCycle before refreshViews, whose sub-cycle ring needs
        // currentSousCycle.
        readExtras();
        setupToolbar();
        refreshActiveSousCycle();
        refreshViews();
        bindListeners();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow, enabled in setupToolbar, behaves like the back key.
        if (id == android.R.id.home) {
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

	
	/**
	 * Marks the cycle as ended and to be deleted, stores it locally, then sends it at once when
	 * the network is up and asks the callback to delete it on success. Offline, a
	 * CycleUpdateRunnable holding this activity and the cycle is posted to run after 2000 ms.
	 */
	final void stopCycle(final CycleProduction updatedCycle) {

        progressDialog.setMessage(getResources().getString(R.string.msg_arret_cycle_en_cours));
        progressDialog.show();
        // Not cancelable, so the user cannot dismiss the progress dialog while the stop is under
        // way.
        progressDialog.setCancelable(false);

        updatedCycle.setSynchronized(false);
        updatedCycle.setFinCycle(true);
        updatedCycle.setSupprimer(true);

        // Saved before any network attempt, so the stopped state is stored even without a
        // connection.
        saveCycleInDb(updatedCycle);

        if (NetworkUtils.isNetworkAvailable(context)) {
            sendUpdatedCycle(updatedCycle, true);
        } else {
            new Handler().postDelayed(
                    new CycleUpdateRunnable(this, updatedCycle)
                    , 2*1000);
        }
    }

    /**
     * Dismisses the progress dialog if it is showing, then returns the updated cycle to the caller
     * as a serializable extra with RESULT_OK and closes the screen.
     */
    void finishWithResult(final CycleProduction updatedCycle) {

        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        final Intent result = new Intent(activity, MesCyclesEnCoursParCategorieFragment.class);
        AppLogger.logDebug("CreerBatimentActivity new updatedCycle ", updatedCycle);
        result.putExtra("com.fenmevel.sna_mobile.modules.gestionCycles.MiseAJourCycleActivity.EXTRA_UPDATED_CYCLE", updatedCycle);
        setResult(Activity.RESULT_OK, result);
        finish();
    }
	
	
	/**
	 * Stores the cycle together with currentSousCycle, the object buildUpdatedCycle wrote weight
	 * and extension into; a null cycle stores nothing.
	 */
	final void saveCycleInDb(final CycleProduction updatedCycle) {

        AppLogger.logInfo("CreerBatimentActivitysave_CycleProduction_In_DB_update", updatedCycle);

        CycleProductionRepository cycleRepository = new CycleProductionRepository(context);
        PlanificationProductionRepository spRepository = new PlanificationProductionRepository(context);

        if (updatedCycle != null) {
            cycleRepository.save(updatedCycle);
            spRepository.insertOrUpdate(currentSousCycle);
        }
    }

    /**
     * The server call takes a list, so the single cycle is wrapped as one CycleParam.
     * deleteOnSuccess is handed to the callback, which deletes the cycle locally after saving it
     * when the server accepts the update.
     */
    void sendUpdatedCycle(final CycleProduction updatedCycle, final boolean deleteOnSuccess) {

        final List<CycleParam> cycleParams = new ArrayList<>();
        // A null cycle sends nothing, and no callback runs.
        if (updatedCycle != null) {
            AppLogger.logInfo("CreerBatimentActivitysendUpdatedCycle", updatedCycle);
            final SmartOrderApi service = ApiClient.createService();
            cycleParams.add(new CycleParam(updatedCycle));

            AppLogger.logInfo("CreerBatimentActivitysendUpdatedCycleParams", cycleParams);
            service.addCyclesProduction(cycleParams).enqueue(new UpdateCycleCallback(this, updatedCycle, deleteOnSuccess));
        }
    }
	/**
	 * Shows the popup_info layout as a yes/no dialog. The dialog is created before the listeners
	 * so both can be given it: yes also gets the cycle to stop, while no gets only the dialog.
	 */
	public void showStopConfirmation(final CycleProduction updatedCycle) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        final View view = activity.getLayoutInflater().inflate(R.layout.popup_info, null);
        final Button btnNo = (Button) view.findViewById(R.id.popup_info_btn_no);
        final Button btnYes = (Button) view.findViewById(R.id.popup_info_btn_yes);
        final TextView txvMessage = (TextView) view.findViewById(R.id.popup_info_txv_message);
        final ImageView imgIcon = (ImageView) view.findViewById(R.id.popup_info_img);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        imgIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_delete));
        txvMessage.setText(getResources().getString(R.string.msg_validation_arret));
        btnYes.setOnClickListener(new DeleteCycleClickListener(this, updatedCycle, dialog));
        btnNo.setOnClickListener(new CancelDialogClickListener(this, dialog));
        dialog.show();
    }
}
