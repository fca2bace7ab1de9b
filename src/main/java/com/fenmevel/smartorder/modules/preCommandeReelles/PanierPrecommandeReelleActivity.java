/*
 * Shows the lines of one real pre-order, received as a serialized intent extra, as a basket and
 * turns them into orders. onCreate binds the views, creates the repositories, copies the
 * pre-order's lines into the shared lignes list that the adapter displays, then wires the toolbar,
 * list and order button. Pressing the button reloads the lines from the database and builds one
 * Commande per domain group. For each order, buildCommande saves the order and its lines locally,
 * deletes the pre-order lines and marks the pre-order done. The orders are then posted to the API
 * when the network is available; otherwise onSendFinished closes the progress dialog after two
 * seconds.
 */
package com.fenmevel.smartorder.modules.preCommandeReelles;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.repository.CommandeRepository;
import app.repository.EtatCommandeRepository;
import app.repository.LignePreCommandeReelleRepository;
import app.repository.LigneCommandeRepository;
import app.repository.PreCommandeReelleRepository;
import app.network.ApiClient;
import app.network.SmartOrderApi;
import app.network.request.CommandeParam;
import app.core.common.ui.RecyclerItemClickListener;

import butterknife.ButterKnife;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.bases.BaseActivity;
import com.fenmevel.smartorder.data.models.Client;
import com.fenmevel.smartorder.data.models.Commande;
import com.fenmevel.smartorder.data.models.EtatCommande;
import com.fenmevel.smartorder.data.models.LigneCommande;
import com.fenmevel.smartorder.data.models.LignePreCommandeReelle;
import com.fenmevel.smartorder.data.models.PreCommandeReelle;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.CollectionUtils;
import com.fenmevel.smartorder.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;

public class PanierPrecommandeReelleActivity extends BaseActivity {

    RecyclerView mRcvLignePaniers;

    ConstraintLayout mConsTotalContainer;

    AppCompatTextView mMontantTotalValue;

    AppCompatTextView mQteTotalValue;

    AppCompatTextView mBonusTotalValue;

    AppCompatButton mBtnCommander;


    AppCompatTextView mTxvEmptyMsg;

    Toolbar mToolbar;

    TextView mToolbarTitle;

    /**
     * Pre-order read from the PRECOMMANDE_REELLE_EXTRA extra; its id keys the line queries in
     * refreshViewState, buildCommandes and the order button handler.
     */
    PreCommandeReelle preCommandeReelle;



    PanierPrecommandeReellesAdapter adapter;
    LignePreCommandeReelleRepository ligneDao;
    PreCommandeReelleRepository preCommandeDao;
    CommandeRepository commandeDao;

    LigneCommandeRepository ligneCommandeDao;
    /**
     * Overwritten for each order in sendCommandes, so after a send it holds only the last
     * CommandeParam built.
     */
    CommandeParam commandeRequest;
    /**
     * The adapter receives this same list instance in setupRecyclerView. readIntentExtras fills
     * it, deleteLignePanier trims it, and refreshViewState sums it for the displayed total
     * quantity.
     */
    List<LignePreCommandeReelle> lignes = new ArrayList<>();
    ProgressDialog progressDialog;

    private LinearLayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_panier_precommande_reelle);
        // Fills the view fields through the generated binding; every later step dereferences them.
        ButterKnife.bind(this);
        // Creates the progress dialog and the repositories. It must run before setupViews,
        // whose refreshViewState queries ligneDao.
        initComponents();
        // Must come before setupViews, because the adapter displays the lignes filled here and
        // refreshViewState reads preCommandeReelle's id.
        readIntentExtras();
        setupToolbar();
        setupViews();
    }


    /**
     * The Home arrow returns RESULT_OK with an intent that carries no extras and closes the
     * screen; every other item is left to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                Intent resultIntent = new Intent(activity, MesPreCommandesReelleFragment.class);
                setResult(Activity.RESULT_OK, resultIntent);
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void refresh(){

        refreshViewState();
    }

    /**
     * Whether the list or the empty message shows is decided from the database, but the quantity
     * total sums the in-memory lignes list, so callers that remove a line keep both in step.
     * Example: lines of 2.5 and 1.0 give "3.5" followed by the tonne label. The bonus text is
     * fixed at 0 followed by the points label.
     */
    private void refreshViewState() {

        if (CollectionUtils.isNotEmpty(ligneDao.findByPrecommande(preCommandeReelle.getId()))) {

            mRcvLignePaniers.setVisibility(View.VISIBLE);
            mConsTotalContainer.setVisibility(View.VISIBLE);
            mTxvEmptyMsg.setVisibility(View.GONE);

            // A boxed Double sum, so the text uses Double.toString: a total of 3 shows as "3.0".
            Double quantiteTotal = 0.0;
            for (LignePreCommandeReelle lignePreCommandeProgrammee: lignes) {

                quantiteTotal = quantiteTotal +lignePreCommandeProgrammee.getQuantite();

            }

            mQteTotalValue.setText(quantiteTotal+getResources().getString(R.string.label_tonne));


            mBonusTotalValue.setText("0"+getResources().getString(R.string.label_pts));

        } else {
            mRcvLignePaniers.setVisibility(View.GONE);
            mConsTotalContainer.setVisibility(View.GONE);
            mTxvEmptyMsg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Creates one repository per table this screen touches, each built on the same context.
     */
    protected void initComponents() {
        progressDialog = new ProgressDialog(activity);
        preCommandeDao = new PreCommandeReelleRepository(context);
        ligneDao = new LignePreCommandeReelleRepository(context);
        ligneCommandeDao = new LigneCommandeRepository(context);
        commandeDao = new CommandeRepository(context);



    }

    /**
     * The list is attached before refreshViewState chooses between list and empty message, and the
     * order button is wired last.
     */
    protected void setupViews() {


        setupRecyclerView();
        refreshViewState();
        setupListeners();

    }

    /**
     * Wraps every order in a CommandeParam and posts them all in a single addCommandes call.
     * enqueue returns at once, and ExportStockCallback receives the reply together with this
     * activity and the original orders.
     */
    private void sendCommandes(List<Commande> commandes) {
        if (CollectionUtils.isNotEmpty(commandes)) {



            AppLogger.logInfo(" PanierPrecommandeReelleActivity sendcommande", commandes);
            SmartOrderApi commandeApi = ApiClient.createService();

            List<CommandeParam> commandeParamList = new ArrayList<>();

            for (Commande commande: commandes) {
                commandeRequest = new CommandeParam(commande);
                commandeParamList.add(commandeRequest);
            }

            Call<ResponseBody> listCall = commandeApi.addCommandes(commandeParamList);


            listCall.enqueue(new ExportStockCallback(PanierPrecommandeReelleActivity.this, commandes));



        }
    }

    /**
     * Shared end step of a send: it dismisses the progress dialog only if it is showing, then
     * re-reads the database, where buildCommande has already deleted the sent lines.
     */
    final void onSendFinished() {

        if(progressDialog.isShowing())
            progressDialog.dismiss();

        refreshViewState();



    }

    /**
     * Each line returned by findGroupedByDomaine supplies a domain id, and all of this pre-order's
     * lines in that domain are reloaded and built into one order. Example: if the grouped query
     * yields one line for domain A and one for B, and the pre-order holds lines A, A and B, two
     * orders of two and one lines result. The result is empty when nothing is found. Each
     * buildCommande call also writes to the database.
     */
    final List<Commande> buildCommandes() {
        // On recharge les lignes depuis la base
        List<LignePreCommandeReelle> ligneCommandes =  ligneDao.findGroupedByDomaine(preCommandeReelle.getId());;
        List<Commande> commandesToSend = new ArrayList<>();

        if (CollectionUtils.isNotEmpty(ligneCommandes)) {
            for (LignePreCommandeReelle ligneCommande : ligneCommandes) {


                List<LignePreCommandeReelle> lignePreCommandeReelles =  ligneDao.findByDomaineAndPrecommande(ligneCommande.getIdDomaine(),preCommandeReelle.getId());
                if (CollectionUtils.isNotEmpty(lignePreCommandeReelles)) {

                    Commande commande = buildCommande(lignePreCommandeReelles);
                    commandesToSend.add(commande);

                }

            }
        }

        return commandesToSend;
    }

    /**
     * Builds, persists and returns one order from a group of pre-order lines. The order id is the
     * client id followed by the current time in milliseconds, and each line id prefixes its
     * 1-based position. Example: client 42 at time 1000 gives order "421000" and lines "1421000"
     * and "2421000". The order's state is the root EtatCommande from findRoot.
     */
    private Commande buildCommande(List<LignePreCommandeReelle> ligneCommandes) {
        long currentTimeMillis = System.currentTimeMillis();
        EtatCommandeRepository etatCommandeDao = new EtatCommandeRepository(context);
        EtatCommande etatCommande = etatCommandeDao.findRoot();

        List<LigneCommande> ligneCommandeToSaves = new ArrayList<>();
        String identifiant = client.getId() + "" + currentTimeMillis;

        // Création d'une commande a partir de la Précommande
        Commande commande = new Commande();
        commande.setEtatCommande(etatCommande);
        commande.setIdEtatCommande(etatCommande.getId());
        commande.setId(identifiant);
        // The same timestamp is stored twice, as a string for the order date and as a long for the
        // synchronisation date.
        commande.setDateCommande(currentTimeMillis + "");
        commande.setDateSynchro(currentTimeMillis);
        commande.setSuppCmd(false);

        Double quantiteTotal = 0.0;


        commande.setIdClient(preCommandeReelle.getIdClient());
        commande.setLibelleClient(preCommandeReelle.getLibelleClient());

        // Long.parseLong throws NumberFormatException if the pre-order id is not numeric.
        commande.setIdCommandeReel(Long.parseLong(preCommandeReelle.getId()));


        if (client != null) {
            commande.setIdEntreprise(client.getIdEntreprise());
            // The order number is set to the same value as identifiant.
            commande.setNumero(client.getId() + "" + currentTimeMillis);


        }

        // Counts the lines and ends as the order's product count.
        int sequence = 0;

        // Création des lignes de commandes a partir des lignes de la precommande
        for (LignePreCommandeReelle ligneCommande : ligneCommandes) {

                sequence = sequence + 1;
                quantiteTotal = quantiteTotal+ligneCommande.getQuantite();
                LigneCommande ligneCommandeToSave = new LigneCommande(ligneCommande);
                ligneCommandeToSave.setCommande(commande);
                ligneCommandeToSave.setId(sequence+identifiant);
                ligneCommandeToSave.setDateSynchro(currentTimeMillis);

                ligneCommandeToSaves.add(ligneCommandeToSave);

                // For a multi-domain client, the order takes each line's domain in turn, so the
                // last line's domain is kept; buildCommandes already fetches the lines per domain.
                if (client.getMultiDomaine()){
                    commande.setIdDomaine(ligneCommande.getIdDomaine());
                    commande.setLibelleDomaine(ligneCommande.getLibelleDomaine());
                    commande.setCodeDomaine(ligneCommande.getCodeDomaine());


                }

        }

        commande.setListLignesCommandes(ligneCommandeToSaves);
        commande.setNbreProduits(sequence);
        commande.setQuantiteProduits(quantiteTotal);

        // Order of steps: the pre-order lines are deleted first, then the order and its lines are
        // saved, and finally the pre-order is flagged done. The local copy exists whether or not
        // the later network send succeeds.
        ligneDao.deleteAll(ligneCommandes);

        commande.setListLignesCommandes(ligneCommandeToSaves);
        commandeDao.save(commande);

        ligneCommandeDao.insertAll(ligneCommandeToSaves);

        preCommandeReelle.setDone(true);
        preCommandeDao.insertOrUpdate(preCommandeReelle);




        AppLogger.logInfo("saveCommande : commande " + commande);

        // Runs once for each order built by buildCommandes.
        refreshViewState();

        return commande;

    }


    private void setupListeners() {

        // Shows a non-cancelable progress dialog, builds the orders from the database lines and
        // sends them when online. Offline, the orders stay saved locally, and a Handler created on
        // the main thread runs onSendFinished 2000 ms later.
        mBtnCommander.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                progressDialog.setMessage(getResources().getString(R.string.msg_envoie_commande_en_cours));
                progressDialog.show();

                progressDialog.setCancelable(false);

                List<LignePreCommandeReelle> lignePreCommandeReelles = ligneDao.findByPrecommande(preCommandeReelle.getId());

                if (CollectionUtils.isNotEmpty(lignePreCommandeReelles)) {

                    final List<Commande> commandes = buildCommandes();


                    if (CollectionUtils.isNotEmpty(commandes)) {

                        if (NetworkUtils.isNetworkAvailable(context)) {
                            sendCommandes(commandes);
                        } else {

                            Handler handler = new Handler();
                            Runnable runnable = new Runnable() {
                                public void run() {



                                    onSendFinished();

                                }
                            };

                            handler.postDelayed(runnable, 2000);



                        }
                    }

                }


            }
        });

    }
    /**
     * The adapter gets the same lignes instance, so lines removed in deleteLignePanier disappear
     * from it too. The pending flag chooses which image URL the adapter loads.
     */
    private void setupRecyclerView() {

        adapter = new PanierPrecommandeReellesAdapter(lignes, activity,pending);
        // Pour la gestion de la position au click

        mRcvLignePaniers.addOnItemTouchListener(new RecyclerItemClickListener(activity, mRcvLignePaniers, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));



        layoutManager = new LinearLayoutManager(activity);
        mRcvLignePaniers.setLayoutManager(layoutManager);
        mRcvLignePaniers.setHasFixedSize(false);
        mRcvLignePaniers.setAdapter(adapter);
    }

    private void setupToolbar() {

        // codes pour la toolbar avec back button
        mToolbarTitle.setText(R.string.toolbar_title_precommande_reelle);
        setSupportActionBar(mToolbar);
        // The Up arrow enabled here is handled in onOptionsItemSelected under android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

    }

    /**
     * With no extras or no pre-order in them, preCommandeReelle stays null and lignes stays empty.
     * Lines are copied one by one into lignes, so later removals from lignes leave the pre-order's
     * own list untouched.
     */
    private void readIntentExtras() {
        Bundle  bundle = getIntent().getExtras();
        if (bundle != null) {
            preCommandeReelle = (PreCommandeReelle) bundle.getSerializable("PRECOMMANDE_REELLE_EXTRA");

            if (this.preCommandeReelle != null) {
                AppLogger.logInfo(" PanierPrecommandeReelleActivity preCommandeReelle = ", this.preCommandeReelle);
                for (LignePreCommandeReelle lignePreCommandeReelle:preCommandeReelle.getListLignesCommandes()) {

                        lignes.add(lignePreCommandeReelle);

                }

                AppLogger.logInfo(" PanierPrecommandeReelleActivity preCommandeReelle.getLignePrecommandes = ", lignes);
            }
        }
    }

    /**
     * Removes the line from the in-memory list, matched by its equals, and from the database, so
     * that the order sent leaves it out.
     */
    void deleteLignePanier(LignePreCommandeReelle lignePreCommandeReelle) {

        AppLogger.logInfo(" PanierPrecommandeReelleActivity deleteLignePanier = ", lignePreCommandeReelle);
        lignes.remove(lignePreCommandeReelle);
        ligneDao.delete(lignePreCommandeReelle);
        AppLogger.logInfo(" PanierPrecommandeReelleActivity lignes.size", preCommandeReelle.getListLignesCommandes().size());
        // Passes the same list back; setItems calls notifyDataSetChanged, which redraws the rows
        // without the removed one.
        adapter.setItems(lignes);

        refreshViewState();
        refresh();

    }

    /**
     * Inflates the shared yes/no popup with a delete icon and message. Yes is handed to
     * LigneDeleteConfirmListener together with the line and the dialog, and No to
     * DialogDismissListener.
     */
    public void confirmDelete(final LignePreCommandeReelle lignePreCommandeReelle){

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        LayoutInflater inflater = activity.getLayoutInflater();

        View view = inflater.inflate(R.layout.popup_info, null);
        Button noBtn = view.findViewById(R.id.popup_info_btn_no);
        Button yesBtn = view.findViewById(R.id.popup_info_btn_yes);
        TextView txvMessage = view.findViewById(R.id.popup_info_txv_message);
        ImageView imgIcon = view.findViewById(R.id.popup_info_img);

        builder.setView(view);

        final AlertDialog dialog = builder.create();

        imgIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_delete));
        txvMessage.setText(getResources().getString(R.string.msg_delete_from_panier));

        yesBtn.setOnClickListener(new LigneDeleteConfirmListener(this, lignePreCommandeReelle, dialog));

        noBtn.setOnClickListener(new DialogDismissListener(this, dialog));

        dialog.show();

    }

}
