/*
 * Edits one silo handed in through the launching Intent: it shows the silo's batiment, capacity
 * and name, lists its live stock items, and draws a checkbox for each batiment at the silo's
 * emplacement. Boxes are pre-checked where the silo has a non-suppressed affectation. Stock items
 * edited elsewhere come back under request 12800 and replace any entry with the same id, then the
 * total is recomputed. updateSiloFields turns the checkbox selection into affectations,
 * saveSiloInDB and sendUpdatedSilo store and post the silo, and deleteSilo marks it and its
 * affectations deleted. returnUpdatedSilo finishes with RESULT_OK and the silo under the key
 * MesSilosFragment reads for request 12200.
 */
package com.fenmevel.smartorder.modules.gestionSilos;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.CompoundButtonCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.repository.AffectationEntrepotAmenagementRepository;
import app.repository.BatimentRepository;
import app.repository.SiloRepository;
import app.repository.StockConsommableSiloRepository;
import app.network.ApiClient;
import app.network.SmartOrderApi;
import app.network.request.AffectationEntrepotAmenagementParam;
import app.network.request.SiloParam;
import app.core.common.ui.RecyclerItemClickListener;

import butterknife.ButterKnife;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.bases.BaseActivity;
import com.fenmevel.smartorder.data.models.AffectationEntrepotAmenagement;
import com.fenmevel.smartorder.data.models.Batiment;
import com.fenmevel.smartorder.data.models.Silo;
import com.fenmevel.smartorder.data.models.StockConsommableSilo;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.CollectionUtils;
import com.fenmevel.smartorder.utils.NetworkUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class MiseAJourSiloActivity extends BaseActivity {

    StockConsommableSiloRepository stockRepository;

    ProgressDialog progressDialog;

    Button mBtnProduitEnStock;

    RecyclerView mRcvStockConsommables;

    TextView mTxvCapaciteMax;

    TextView mTxvBatimentLibelle;

    TextView mTxvEnStock;

    ImageView mImgDeleteSilo;

    AppCompatTextView mTxvDeleteSilo;

    Toolbar mToolbar;

    TextView mToolbarTitle;

    Button mBtnConfirmer;

    EditText mEdtLibelle;

    LinearLayout mActivityMajLinear;

    private LinearLayoutManager layoutManager;

    StockConsommableAdapter stockAdapter;
    ArrayList<StockConsommableSilo> stockList = new ArrayList<>();

    Silo currentSilo;
    boolean saving = false;

    List<Batiment> batiments = new ArrayList<>();
    /**
     * Batiments named by the silo's non-suppressed affectations as received; used only to
     * pre-check boxes in displayBatiments.
     */
    List<Batiment> checkedBatiments = new ArrayList<>();
    /**
     * Null until displayBatiments creates it; updateSiloFields calls size() on it, so the form
     * must have been displayed first.
     */
    List<Batiment> selectedBatiments;

    /**
     * Payload of the most recent sendUpdatedSilo call, always a single SiloParam.
     */
    ArrayList<SiloParam> siloParams;

    /**
     * ColorStateList uses the first state set that matches, and the empty set at the end matches
     * any state. All three colours are equal, so the tint looks the same whether the box is
     * disabled, unchecked or checked.
     */
    private int[][] colorStates = new int[][]{
            new int[]{-android.R.attr.state_enabled}, // disabled
            new int[]{-android.R.attr.state_checked}, // unchecked
            new int[]{}  // default
    };

    private int[] colors = new int[]{
            0xFF006631,
            0xFF006631,
            0xFF006631
    };

    /**
     * Field initializers run in textual order, so colorStates and colors are ready when this is
     * built.
     */
    private ColorStateList colorStateList = new ColorStateList(colorStates, colors);

    private void setupListeners() {
        mBtnProduitEnStock.setOnClickListener(new OpenCatalogueListener(this));
        mImgDeleteSilo.setOnClickListener(new RefreshSiloClickListener(this));
        mTxvDeleteSilo.setOnClickListener(new ReloadSiloClickListener(this));
        mBtnConfirmer.setOnClickListener(new SaveSiloClickListener2(this));
    }

    /**
     * activity and context come from BaseActivity; progressDialog must exist before
     * returnUpdatedSilo checks isShowing.
     */
    private void initDependencies() {
        progressDialog = new ProgressDialog(activity);
        stockRepository = new StockConsommableSiloRepository(context);
    }

    /**
     * The adapter wraps stockList as loadSiloFromIntent left it, so this must run after that call.
     * Row taps go to BatimentItemClickListener.
     */
    private void setupStockRecyclerView() {
        stockAdapter = new StockConsommableAdapter(stockList, this);

        mRcvStockConsommables.addOnItemTouchListener(new RecyclerItemClickListener(activity, mRcvStockConsommables,
                new BatimentItemClickListener(this)));

        layoutManager = new LinearLayoutManager(activity);
        mRcvStockConsommables.setLayoutManager(layoutManager);
        mRcvStockConsommables.setHasFixedSize(false);
        mRcvStockConsommables.setAdapter(stockAdapter);
    }

    /**
     * Falls back to an empty name when no silo arrived; getSupportActionBar is used only after
     * setSupportActionBar installs mToolbar.
     */
    private void setupToolbar() {
        String silopName = currentSilo != null ? currentSilo.getLibelle() : "";
        mToolbarTitle.setText(getResources().getString(R.string.toolbar_title_maj_silo) + " " + silopName);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    /**
     * Requires currentSilo. The batiment label is set only when a batiment matches the silo's
     * idAmenagement. Checkbox candidates are every batiment at the silo's emplacement.
     * checkedBatiments is appended to, not reset, which fits the single call from onCreate.
     */
    private void populateForm() {
        //get associated batiment by amenagement
        BatimentRepository batimentRepository = new BatimentRepository(context);
        Batiment batiment = batimentRepository.findById(currentSilo.getIdAmenagement() + "");
        if (batiment != null) {
            mTxvBatimentLibelle.setText(batiment.getLibelle());
        }

        mTxvCapaciteMax.setText(currentSilo.getCapacite() + " " + getResources().getString(R.string.tonne));
        mEdtLibelle.setText(currentSilo.getLibelle());

        batiments = batimentRepository.findByEmplacementId(currentSilo.getIdEmplacement());
        for (AffectationEntrepotAmenagementParam param : currentSilo.getListAffectationEntrepotAmenagementWSs()) {
            if (!param.isSuppressed()) {
                Batiment checked = batimentRepository.findById(param.getAmenagementId() + "");
                if (checked != null) {
                    checkedBatiments.add(checked);
                }
            }
        }

        displayBatiments(batiments, checkedBatiments);
    }

    /**
     * Without extras, currentSilo stays null and stockList empty. Stock entries flagged
     * isSupprimer are left out, so the list that is shown, and later written back by
     * updateSiloFields, holds only live items.
     */
    private void loadSiloFromIntent() {
        //get data from intent extras
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            currentSilo = (Silo) extras.getSerializable("com.fenmevel.sna_mobile.modules.MesSilosFragment_EXTRA_SILO_TO_BE_UPDATED");
            for (StockConsommableSilo stock : currentSilo.getStockConsommableSilos()) {
                if (!stock.isSupprimer()) {
                    stockList.add(stock);
                }
            }
        }
    }

    /**
     * Rebuilds the affectations with one per batiment in batiments. Each id joins the batiment id
     * and silo id as text, so batiment "7" and silo 42 give "742", and all of them share one
     * dateSynch. With a selection, every affectation is stored in one insertAll. With no
     * selection, each is saved suppressed, which detaches the silo from every batiment. The silo
     * is then flagged unsynchronized.
     */
    final void updateSiloFields() {

        long currentTimeMillis = System.currentTimeMillis();

        currentSilo.setLibelle(mEdtLibelle.getText().toString());

        double qteEnStock = 0;

        AppLogger.logInfo("QteEnStock:", qteEnStock);
        currentSilo.setQuantiteStock(new BigDecimal(qteEnStock));
        //Manage StockConsommableSilo list
        currentSilo.setStockConsommableSilos(stockList);
        AffectationEntrepotAmenagementRepository affectationEntrepotAmenagementRepository = new AffectationEntrepotAmenagementRepository(context);

        //Manage AffectationEntrepotAmenagement and associated list of AffectationEntrepotAmenagementParam
        ArrayList<AffectationEntrepotAmenagementParam> listAffectationEntrepotAmenagementParam = new ArrayList<>();
        ArrayList<AffectationEntrepotAmenagement> listAffectationEntrepotAmenagement = new ArrayList<>();
        ArrayList<AffectationEntrepotAmenagement> affectationsToSave = new ArrayList<>();
        AppLogger.logInfo("lisSelectedBatiment " + selectedBatiments.size());
        AppLogger.logInfo("lisSelectedBatiment " + "listBatiment " + batiments.size());
        if (CollectionUtils.isNotEmpty(selectedBatiments)) {
            for (Batiment current : batiments) {
                //build affectation list
                AffectationEntrepotAmenagement affection = new AffectationEntrepotAmenagement();
                affection.setId(current.getId() + currentSilo.getId());
                affection.setDateSynch(currentTimeMillis);
                // Long.parseLong needs numeric batiment ids and throws NumberFormatException
                // otherwise.
                affection.setIdAmenagement(Long.parseLong(current.getId()));
                affection.setIdEntrepot(currentSilo.getId());
                affection.setSupression(true);
                listAffectationEntrepotAmenagement.add(affection);
            }
            // Once every batiment has its affectation, each is checked against the selection,
            // saved and sent once.
            for (AffectationEntrepotAmenagement affe : listAffectationEntrepotAmenagement) {
                // For batiments 7, 8 and 9 with 8 selected, the affectations for 7 and 9 stay
                // suppressed and 8's is cleared. A selected batiment missing from batiments gets
                // no affectation.
                for (Batiment batG : selectedBatiments) {
                    if (affe.getIdAmenagement().toString().equals(batG.getId())) {
                        affe.setSupression(false);
                    }
                }
                affectationsToSave.add(affe);
            }
            affectationEntrepotAmenagementRepository.insertAll(affectationsToSave);
            for (AffectationEntrepotAmenagement aff : affectationsToSave) {
                listAffectationEntrepotAmenagementParam.add(new AffectationEntrepotAmenagementParam(aff));
            }
            AppLogger.logInfo("listAffectationEntrepotAmenagementParam 1 " + listAffectationEntrepotAmenagementParam.size() + "---" + listAffectationEntrepotAmenagementParam.toString());

        } else {
            for (Batiment current : batiments) {
                //build affectation list
                AffectationEntrepotAmenagement affection = new AffectationEntrepotAmenagement();
                affection.setId(current.getId() + currentSilo.getId());
                affection.setDateSynch(currentTimeMillis);
                affection.setIdAmenagement(Long.parseLong(current.getId()));
                affection.setIdEntrepot(currentSilo.getId());
                affection.setSupression(true);
                affectationEntrepotAmenagementRepository.save(affection);
                listAffectationEntrepotAmenagementParam.add(new AffectationEntrepotAmenagementParam(affection));
                AppLogger.logInfo("listAffectationEntrepotAmenagementParam 1 " + listAffectationEntrepotAmenagementParam.size());
            }
        }
        AppLogger.logInfo("listAffectationEntrepotAmenagementParam 2 " + listAffectationEntrepotAmenagementParam.size());
        //add affectation param list in silo
        currentSilo.setListAffectationEntrepotAmenagementWSs(listAffectationEntrepotAmenagementParam);

        currentSilo.setSynchronized(false);
    }

    /**
     * Sums the adapter's quantities and re-rounds to one decimal, HALF_UP, after each addition
     * rather than once at the end: 1.25 plus 1.25 becomes 1.3 after the first step and 2.6 after
     * the second. With no adapter or no items the total stays an unscaled zero and prints as 0.
     */
    public void refreshTotalEnStock() {
        BigDecimal qteEnStock = new BigDecimal(0);
        if (stockAdapter != null) {
            for (StockConsommableSilo stock : stockAdapter.getStockItems()) {
                qteEnStock = qteEnStock.add(stock.getQuantiteStock());
                qteEnStock = qteEnStock.setScale(1, RoundingMode.HALF_UP);
            }
        }
        mTxvEnStock.setText(qteEnStock + " " + getResources().getString(R.string.tonne) + ".");
        AppLogger.logInfo("CreerBatimentActivityrefreshTotalEnStock " + "qteEnStock = ", qteEnStock);
    }


    /**
     * Only request 12800 with RESULT_OK and a non-null EXTRA_STOCK is handled. The incoming item
     * replaces any entry whose id matches ignoring case and is appended at the end, so an edited
     * item moves to the bottom. It is linked to currentSilo, and the adapter gets the new list
     * before the total is recomputed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // add stock to silo request
        if (requestCode == 12800) {
            // Make sure the request was successful
            if (resultCode == RESULT_OK) {
                if (data.getExtras() != null) {
                    StockConsommableSilo stockConsommableSilo;
                    stockConsommableSilo = (StockConsommableSilo) data.getExtras().getSerializable("EXTRA_STOCK");
                    if (stockConsommableSilo != null) {
                        stockList = removeStockById(stockList, stockConsommableSilo);
                        stockConsommableSilo.setSilo(currentSilo);
                        stockList.add(stockConsommableSilo);
                        if (stockAdapter != null) {
                            stockAdapter.updateStockItems(stockList);
                            refreshTotalEnStock();
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mise_a_jour_silo);
        ButterKnife.bind(this);

        // loadSiloFromIntent sets currentSilo and stockList, which populateForm, setupToolbar and
        // setupStockRecyclerView read. refreshTotalEnStock comes last because it reads the adapter
        // that setupStockRecyclerView creates.
        initDependencies();
        loadSiloFromIntent();
        populateForm();
        setupToolbar();
        setupListeners();
        setupStockRecyclerView();
        refreshTotalEnStock();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // No result is set here, so the caller receives RESULT_CANCELED, after which
                // MesSilosFragment still reloads its list.
                super.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A null silo is ignored; a new repository is created on each call.
     */
    final void saveSiloInDB(Silo silo) {
        AppLogger.logInfo("CreerBatimentActivitysaveBatimentInDB", silo);
        SiloRepository siloRepository = new SiloRepository(context);
        if (silo != null) {
            siloRepository.save(silo);
        }
    }


    /**
     * The endpoint takes a list, so the single silo is wrapped as one SiloParam; the reply goes to
     * SiloCreationCallback along with the silo.
     */
    final void sendUpdatedSilo(Silo silo) {
        if (silo != null) {
            AppLogger.logInfo("CreerBatimentActivitysendCreated_silo", silo);
            SmartOrderApi service = ApiClient.createService();
            siloParams = new ArrayList<>();
            siloParams.add(new SiloParam(silo));
            AppLogger.logInfo("Silo Update " + siloParams.toString());

            service.addEntrepots(siloParams).enqueue(new SiloCreationCallback(this, silo));
        }
    }

    /**
     * Posts through the same addEntrepots endpoint as sendUpdatedSilo, using a local list, with
     * SendSiloCallback handling the reply.
     */
    private void sendDeletedSilo(Silo silo) {
        if (silo != null) {
            AppLogger.logInfo("CreerBatimentActivitysendCreated_silo", silo);
            SmartOrderApi service = ApiClient.createService();
            ArrayList<SiloParam> siloParams = new ArrayList<>();
            siloParams.add(new SiloParam(silo));
            service.addEntrepots(siloParams).enqueue(new SendSiloCallback(this, silo));
        }
    }


    /**
     * Rebuilds the checkbox column from scratch and recreates selectedBatiments, which ends up
     * holding the pre-checked entries. A batiment is checked when its id equals one in
     * listSelectedBatiment. Entries of that list that are not shown are dropped, and a duplicate
     * id there adds the batiment twice. Each box's view id is its index in listBatiment.
     */
    private void displayBatiments(List<Batiment> listBatiment, final List<Batiment> listSelectedBatiment) {
        AppLogger.logInfo("TEST UDPDATE " + "lisBatiment " + listBatiment.size());

        selectedBatiments = new ArrayList<>();
        mActivityMajLinear.removeAllViews();
        for (int i = 0; i < listBatiment.size(); i++) {
            Batiment current = listBatiment.get(i);
            CheckBox check = new CheckBox(context);
            CompoundButtonCompat.setButtonTintList(check, colorStateList);
            check.setId(i);
            check.setText(current.getLibelle());


            for (Batiment inSelect : listSelectedBatiment) {
                if (inSelect.getId().equals(current.getId())) {
                    check.setChecked(true);
                    selectedBatiments.add(inSelect);
                }
            }
            AppLogger.logInfo("TESTT UDPDATE " + "lisSelectedBatiment " + selectedBatiments.size() + "---" + selectedBatiments.toString());

            check.setOnClickListener(new BatimentCheckListener2(this, check, current));
            mActivityMajLinear.addView(check);
        }
    }

    /**
     * Dismisses the progress dialog if it is showing, then finishes with RESULT_OK and the silo
     * under the extra key MesSilosFragment reads for request 12200.
     */
    final void returnUpdatedSilo(Silo updatedSilo) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Intent returnIntent = new Intent(activity, MesSilosFragment.class);
        AppLogger.logDebug("CreerBatimentActivity new updated ", updatedSilo);
        returnIntent.putExtra("com.fenmevel.sna_mobile.modules.gestion_Silos_EXTRA_UPDATED_SILO", updatedSilo);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    /**
     * A null silo does nothing. Otherwise both currentSilo and the given silo are flagged deleted,
     * the silo is saved unsynchronized, and every stored affectation for its id is marked
     * suppressed. Online, the deletion is posted and SendSiloCallback handles the reply. Offline,
     * the screen closes right away and returns currentSilo.
     */
    public void deleteSilo(Silo silo) {
        if (silo != null) {
            currentSilo.setSupprimer(true);
            //Save delete in db
            SiloRepository siloRepository = new SiloRepository(context);
            silo.setSynchronized(false);
            silo.setSupprimer(true);
            siloRepository.save(silo);
            AffectationEntrepotAmenagementRepository affectationRepository = new AffectationEntrepotAmenagementRepository(context);
            List<AffectationEntrepotAmenagement> listAffectationEntrepotAmenagement = affectationRepository.findByEntrepot(silo.getId() + "");
            if (CollectionUtils.isNotEmpty(listAffectationEntrepotAmenagement)) {
                for (AffectationEntrepotAmenagement affectation : listAffectationEntrepotAmenagement) {
                    affectation.setSupression(true);
                    affectationRepository.save(affectation);
                }
            }
            //Delete silo in server if connected
            if (NetworkUtils.isConnected(context)) {
                sendDeletedSilo(silo);
            } else {
                //Call return method
                returnUpdatedSilo(currentSilo);
            }
        }
    }


    /**
     * The popup is inflated with a null parent because the dialog supplies the container. The
     * quantity field starts from the stock's BigDecimal text, and the save listener receives the
     * field, the stock item and the dialog.
     */
    public void showQuantityPopup(final StockConsommableSilo stockConsommableSilo) {

        AppLogger.logInfo("CreerBatimentActivity callPopupCommande stockConsommableSilo", stockConsommableSilo);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        @SuppressLint("InflateParams")
        View customView = layoutInflater.inflate(R.layout.popup_modifier_quantite, null);
        TextView mTxvLibelle = customView.findViewById(R.id.popup_commande_article_libelle);
        TextView mTxvDescription = customView.findViewById(R.id.popup_commande_description);
        Button mBtnSave = customView.findViewById(R.id.popup_commande_btn_confirmer);
        EditText mEdtQuantite = customView.findViewById(R.id.incrementor_edt_value);
        TextView mBtnAdd = customView.findViewById(R.id.incrementor_txv_add);
        TextView mBtnMinus = customView.findViewById(R.id.incrementor_txv_minus);

        mTxvLibelle.setText(stockConsommableSilo.getLibelleArticle());
        builder.setView(customView);
        AlertDialog alertDialog = builder.create();

        mEdtQuantite.setText("" + stockConsommableSilo.getQuantiteStock());

        setupQuantityButtons(mBtnAdd, mBtnMinus, mEdtQuantite, stockConsommableSilo, mTxvDescription);

        mBtnSave.setOnClickListener(new SaveQuantityListener(this, mEdtQuantite, stockConsommableSilo, alertDialog));
        alertDialog.show();
    }

    /**
     * Uses the popup_info layout: yes goes to ConfirmSiloDeleteListener with the silo, and no goes
     * to DismissDialogListener.
     */
    public void showDeleteSiloDialog(Silo silo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        @SuppressLint("InflateParams") View customView = layoutInflater.inflate(R.layout.popup_info, null);
        Button btnNo = customView.findViewById(R.id.popup_info_btn_no);
        Button btnYes = customView.findViewById(R.id.popup_info_btn_yes);
        TextView mTxvMessage = customView.findViewById(R.id.popup_info_txv_message);
        ImageView mImgIcon = customView.findViewById(R.id.popup_info_img);

        builder.setView(customView);
        AlertDialog alertDialog = builder.create();
        mImgIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_delete));
        mTxvMessage.setText(getResources().getString(R.string.msg_validation_suppression_silo));
        btnYes.setOnClickListener(new ConfirmSiloDeleteListener(this, silo, alertDialog));
        btnNo.setOnClickListener(new DismissDialogListener(this, alertDialog));
        alertDialog.show();
    }

    /**
     * Same layout as showDeleteSiloDialog, with the stock message and RemoveStockClickListener on
     * yes.
     */
    public void showDeleteStockDialog(final StockConsommableSilo stockSilo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        @SuppressLint("InflateParams") View customView = layoutInflater.inflate(R.layout.popup_info, null);
        Button btnNo = customView.findViewById(R.id.popup_info_btn_no);
        Button btnYes = customView.findViewById(R.id.popup_info_btn_yes);
        TextView mTxvMessage = customView.findViewById(R.id.popup_info_txv_message);
        ImageView mImgIcon = customView.findViewById(R.id.popup_info_img);

        builder.setView(customView);
        AlertDialog alertDialog = builder.create();
        mImgIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_delete));
        mTxvMessage.setText(getResources().getString(R.string.msg_validation_suppression_stock));
        btnYes.setOnClickListener(new RemoveStockClickListener(this, stockSilo, alertDialog));
        btnNo.setOnClickListener(new DismissDialogListener(this, alertDialog));
        alertDialog.show();
    }


    /**
     * Returns a new list without the entries whose id matches the incoming one ignoring case,
     * leaving the argument unchanged: ids a, b and c with incoming B give a and c.
     */
    private ArrayList<StockConsommableSilo> removeStockById(ArrayList<StockConsommableSilo> stockList,
                                                            StockConsommableSilo stockToBeAdded) {
        ArrayList<StockConsommableSilo> updatedList = new ArrayList<>();
        for (StockConsommableSilo stock :
                stockList) {
            if (!stock.getId().equalsIgnoreCase(stockToBeAdded.getId())) {
                updatedList.add(stock);
            }
        }
        return updatedList;
    }

    private void setupQuantityButtons(TextView mBtnAdd, TextView mBtnMinus, EditText mEdtQuantite, StockConsommableSilo stockConsommableSilo,
                                      TextView mTxvDescription) {
        /* set on click listeners for the add and minus buttons of the incrementor field */

        mBtnAdd.setOnClickListener(new IncrementQuantityListener(this, mEdtQuantite, stockConsommableSilo, mTxvDescription));

        // Only the increment listener is given the stock item; the decrement listener works from
        // the field and description alone.
        mBtnMinus.setOnClickListener(new DecrementQuantityListener(this, mEdtQuantite, mTxvDescription));

    }

}
