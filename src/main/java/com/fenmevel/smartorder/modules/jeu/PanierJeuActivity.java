/*
 * Shows the stored cart lines in a RecyclerView for the game and lets the user delete a line after
 * a confirmation dialog. The user can also open the catalogue or confirm the cart through listener
 * classes that receive this activity. computeBonus draws two random articles and adds price × 1000
 * × quantity of the matching cart lines to bonusTotal. finishWithResult hands that total back to
 * the calling game activity. After each change the in-memory lignesPanier is reloaded from storage
 * to keep it in step with the stored cart. initData must run before setupRecycler and
 * refreshEmptyState, because both use the repositories and list it creates.
 */
package com.fenmevel.smartorder.modules.jeu;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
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
import android.widget.Toast;

import butterknife.ButterKnife;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.bases.BaseActivity;
import com.fenmevel.smartorder.data.models.Article;
import com.fenmevel.smartorder.data.models.Client;
import com.fenmevel.smartorder.data.models.LigneCommande;
import com.fenmevel.smartorder.data.models.LignePanier;
import com.fenmevel.smartorder.data.models.PointDeVente;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.CollectionUtils;

import app.repository.ArticleRepository;
import app.repository.ClientRepository;
import app.repository.CommandeRepository;
import app.repository.LigneCommandeRepository;
import app.repository.LignePanierRepository;

import app.core.common.ui.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Panier list of articles
 */
public class PanierJeuActivity extends BaseActivity {

    /**
     * Snapshot of the stored cart. Each reload replaces the list rather than editing it, so the
     * adapter must be rebuilt or given the new list through setItems.
     */
    List<LignePanier> lignesPanier = new ArrayList<>();
    List<LigneCommande> lignesCommande = new ArrayList<>();
    PanierJeuAdapter adapter;
    LignePanierRepository panierStore;
    CommandeRepository historyStore;
    LigneCommandeRepository ligneCommandeStore;
    RecyclerView mRcvLignePaniers;
    AppCompatButton mBtnCommander;
    AppCompatTextView mTxvEmptyMsg;
    Toolbar mToolbar;
    TextView mToolbarTitle;
    AppCompatButton mBtnAjouter;

    ProgressDialog loadingDialog;
    private PointDeVente pointDeVente;

    private LinearLayoutManager layoutManager;
    /**
     * Accumulates across computeBonus calls and is not reset anywhere in this class; it is sent
     * back as EXTRA_BONUS.
     */
    private Double bonusTotal = 0.0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_panier_jeu);
        ButterKnife.bind(this);
        // retrieveExtras() only reads the EXTRA_PANIER_PVT extra into pointDeVente.
        retrieveExtras();
        // initData comes first because setupRecycler reads lignesPanier and refreshEmptyState
        // queries panierStore.
        initData();
        setupToolbar();
        setupRecycler();
        refreshEmptyState();
        setListeners();


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Both the toolbar up arrow and the back key leave through finishWithResult(false). That
        // empties the cart and reopens the game screen without a bonus.
        if (id == android.R.id.home) {
            finishWithResult(false);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /*

    ##########################
          => Listeners
    ##########################

     */
    private void setListeners() {
        mBtnCommander.setOnClickListener(new ConfirmPanierClickListener(this));
        mBtnAjouter.setOnClickListener(new OpenCatalogueClickListener(this));
    }


    /*

   ##########################
                            => UIs
   ##########################

    */
    private void refreshEmptyState() {
        // Checks storage rather than lignesPanier, so the order button is hidden whenever the
        // stored cart is empty.
        if (CollectionUtils.isNotEmpty(panierStore.findAll())) {
            mRcvLignePaniers.setVisibility(View.VISIBLE);
            mBtnCommander.setVisibility(View.VISIBLE);
            mTxvEmptyMsg.setVisibility(View.GONE);
        } else {
            mRcvLignePaniers.setVisibility(View.GONE);
            mBtnCommander.setVisibility(View.GONE);
            mTxvEmptyMsg.setVisibility(View.VISIBLE);
        }
    }

    private void setupToolbar() {
        mToolbarTitle.setText(R.string.toolbar_title_panier);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    private void setupRecycler() {
        // The adapter wraps the current list, which reloadCart and removeLigne later replace.
        // context, activity and language are inherited.
        adapter = new PanierJeuAdapter(lignesPanier, context, this, language, false);
        mRcvLignePaniers.addOnItemTouchListener(new RecyclerItemClickListener(activity, mRcvLignePaniers,
                new PanierItemEmptyListener(this)));
        layoutManager = new LinearLayoutManager(activity);
        mRcvLignePaniers.setLayoutManager(layoutManager);
        mRcvLignePaniers.setHasFixedSize(false);
        mRcvLignePaniers.setAdapter(adapter);
    }

    private void initData() {

        // Also run again by reloadCart, so the dialog and the repositories are re-created each
        // time.
        loadingDialog = new ProgressDialog(activity);
        panierStore = new LignePanierRepository(context);
        ligneCommandeStore = new LigneCommandeRepository(context);
        historyStore = new CommandeRepository(context);
        lignesPanier = panierStore.findAll();
    }

    protected void retrieveExtras() {
        if (getIntent() != null && getIntent().getSerializableExtra("EXTRA_PANIER_PVT") != null) {
            pointDeVente = (PointDeVente) getIntent().getSerializableExtra("EXTRA_PANIER_PVT");

            if (pointDeVente != null)
                AppLogger.logInfo("retrieveExtras_pointDeVente = ", pointDeVente);
        }
    }

    /**
     * Sets timerActiver on the inherited client's stored record and saves it. Nothing happens
     * without a client or a stored record.
     */
    final void activateClientTimer() {
        ClientRepository clientRepo = new ClientRepository(context);
        if (client != null) {
            Client clientObj = clientRepo.findById(client.getId());
            if (clientObj != null) {
                clientObj.setTimerActiver(true);
                clientRepo.save(clientObj);
            }
        }
    }

    /**
     * Makes two independent draws over all stored articles, and both can pick the same article,
     * which then adds its line twice. For each draw, the matching cart line is the last one in
     * lignesPanier with that article id; if none matches, nothing is added. Example: unit price
     * 0.5 and quantity 3 add 0.5 × 1000 × 3 = 1500.
     */
    final void computeBonus() {
        List<Article> articles = new ArticleRepository(context).findAll();
        lignesPanier = panierStore.findAll();

        // An empty article table adds nothing and leaves bonusTotal as it was.
        if (CollectionUtils.isNotEmpty(articles)) {
            Random rnd_1 = new Random();
            int skill_1 = rnd_1.nextInt(articles.size());
            int skill_2 = rnd_1.nextInt(articles.size());
            Article article1 = articles.get(skill_1);
            Article article2 = articles.get(skill_2);
            LignePanier lignePanier_1 = null;
            LignePanier lignePanier_2 = null;
            AppLogger.logDebug("PanierJeuActivity article bonus 1", article1.getId()+" - "+article1.getLibelle());
            AppLogger.logDebug("PanierJeuActivity article bonus 2", article2.getId()+" - "+article2.getLibelle());
            if (CollectionUtils.isNotEmpty(lignesPanier)) {
                for (int i = 0; i < lignesPanier.size(); i++) {

                    if (lignesPanier.get(i).getIdArticle() == article1.getId()) {
                        lignePanier_1 = lignesPanier.get(i);
                    }
                    if (lignesPanier.get(i).getIdArticle() == article2.getId()) {
                        lignePanier_2 = lignesPanier.get(i);
                    }
                }
            }
            if (lignePanier_1 != null) {
                bonusTotal += (lignePanier_1.getPrixUnitaireHT().doubleValue() * 1000) * lignePanier_1.getQuantite();
                AppLogger.logDebug("PanierJeuActivity lignePanier bonus 1", bonusTotal+" - "+lignePanier_1.getLibelle());
            }

            if (lignePanier_2 != null) {
                bonusTotal += (lignePanier_2.getPrixUnitaireHT().doubleValue() * 1000) * lignePanier_2.getQuantite();
                AppLogger.logDebug("PanierJeuActivity lignePanier bonus 2", bonusTotal+" - "+lignePanier_2.getLibelle());
            }
        }

    }

    @Override
    public void onBackPressed() {
        finishWithResult(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK for request code 12800 reloads the cart; other results are dropped
        // here.
        if (requestCode == 12800 && resultCode == RESULT_OK) {
            reloadCart();
        }
    }

    /**
     * Rebuilds everything that depends on storage: the repositories and list, a new adapter and
     * item touch listener, the visibility, and the button listeners.
     */
    public void reloadCart() {
        initData();
        setupRecycler();
        refreshEmptyState();
        setListeners();
    }
    /*

    ##########################
          => Helpers
    ##########################

     */

    void removeLigne(LignePanier ligne) {
        // Deletes through a fresh repository, reloads the list, and pushes it to the existing
        // adapter with the inherited language and pending values. The empty-state check follows,
        // so deleting the last line hides the list.
        LignePanierRepository lignePanierRepo = new LignePanierRepository(context);
        lignePanierRepo.delete(ligne);
        lignesPanier = lignePanierRepo.findAll();
        adapter.setItems(lignesPanier, language, pending);
        refreshEmptyState();
    }

    /**
     * Empties the stored cart, then goes back to the game screen.
     *
     * @param returnBonus true to return the computed bonus as the activity result
     */
    void finishWithResult(boolean returnBonus) {

        // The test uses the in-memory list as last loaded; deleteAll then empties the whole stored
        // cart.
        if (CollectionUtils.isNotEmpty(lignesPanier)) {
            panierStore.deleteAll();
        }

        if (returnBonus) {
            // loadingDialog comes from initData, so it exists here.
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }


            // A zero bonus shows bonus_achat_vide; otherwise the toast shows bonus_achat followed
            // by the amount, such as 1500.0.
            if (bonusTotal == 0.0) {
                Toast.makeText(context, getResources().getString(R.string.bonus_achat_vide), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(context, getResources().getString(R.string.bonus_achat) + " " + bonusTotal, Toast.LENGTH_LONG).show();
            }

            // The result goes to the activity that started this one for a result; EXTRA_START_TIME
            // carries the literal "start".
            final Intent jeuFragment = new Intent(activity, PointDeVenteGameActivity.class);
            jeuFragment.putExtra("com.fenmevel.sna_mobile.modules.jeu_EXTRA_BONUS", bonusTotal);
            jeuFragment.putExtra("com.fenmevel.sna_mobile.modules.jeu_EXTRA_START_TIME", "start");
            setResult(RESULT_OK, jeuFragment);
            finish();

        } else {
            // Without a bonus, a new PointDeVenteGameActivity is started normally instead of
            // returning a result.
            startActivity(new Intent(activity, PointDeVenteGameActivity.class));
            finish();
        }
    }

    public void confirmDelete(LignePanier ligne) {
        // Builds the popup_info dialog. The yes button passes the line and the dialog to
        // RemoveLigneConfirmListener, and the no button passes the dialog to
        // DismissDialogListener.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.popup_info, null);
        Button cancelBtn = (Button) dialogView.findViewById(R.id.popup_info_btn_no);
        Button yesBtn = (Button) dialogView.findViewById(R.id.popup_info_btn_yes);
        TextView messageTxv = (TextView) dialogView.findViewById(R.id.popup_info_txv_message);
        ImageView messageIV = (ImageView) dialogView.findViewById(R.id.popup_info_img);

        dialogBuilder.setView(dialogView);
        AlertDialog alertDialog = dialogBuilder.create();
        messageIV.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_delete));
        messageTxv.setText(R.string.msg_delete_from_panier);

        yesBtn.setOnClickListener(new RemoveLigneConfirmListener(this, ligne, alertDialog));
        cancelBtn.setOnClickListener(new DismissDialogListener(this, alertDialog));

        alertDialog.show();
    }

}
