/*
 * Shows a catalogue for the game. The user browses families in a horizontal strip and brands in a
 * spinner, and sees a two-column grid of articles taken from repository queries that pass a price
 * bound of 5. onCreate must run its steps in order, because later steps read fields that earlier
 * ones fill: views bound, extras read, cart and progress dialog set up, data loaded, then the two
 * lists and the button listeners wired. buildAchatJeu turns cart lines into a saved AchatJeu and
 * adds bonus points into bonusTotal, and sendAchat posts that purchase through ApiClient.
 * exitCatalogue clears the cart and article flags, reports bonusTotal and returns a result to the
 * caller.
 */
package com.fenmevel.smartorder.modules.jeu;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.bases.BaseActivity;
import com.fenmevel.smartorder.data.models.AchatJeu;
import com.fenmevel.smartorder.data.models.Article;
import com.fenmevel.smartorder.data.models.Categorie;
import com.fenmevel.smartorder.data.models.Client;
import com.fenmevel.smartorder.data.models.LigneAchatJeu;
import com.fenmevel.smartorder.data.models.LignePanier;
import com.fenmevel.smartorder.data.models.PointDeVente;
import com.fenmevel.smartorder.modules.gestionCycles.MiseAJourCycleActivity;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.CollectionUtils;

import app.repository.AchatJeuRepository;
import app.repository.ArticleRepository;
import app.repository.CategorieRepository;
import app.repository.ClientRepository;
import app.repository.LigneAchatRepository;
import app.repository.LignePanierRepository;
import app.network.ApiClient;

import app.core.common.ui.RecyclerItemClickListener;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CatalogueChoixForGameActivity extends BaseActivity {


    /**
     * This and the following view fields are filled by CatalogueChoixForGameActivity_ViewBinding
     * when ButterKnife.bind runs in onCreate; they are null before that call and after unbind.
     */
    Toolbar mToolbar;
    TextView mToolbarTitle;
    RecyclerView mRcvCategories;
    RecyclerView mRcvArticles;
    TextView mTxvFamilleLibelle;
    MaterialSpinner mSpinnerMarques;
    Button mConfirmerBtn;
    Button mAnulerBtn;
    ConstraintLayout mEmptyLayout;


    /**
     * Holds the rank-0 categories plus a null first entry added in loadData. The same list object
     * is handed to FamilleJeuAdapter, so the checked flags set in selectCategory are exactly what
     * the adapter draws.
     */
    List<Categorie> familles = new ArrayList<>();
    /**
     * Holds the sub-categories of the selected family, fetched only when that family is not the
     * last level; each becomes a spinner entry after the leading 'all' label.
     */
    List<Categorie> marques = new ArrayList<>();
    /**
     * Replaced by each refreshArticleData call; the article adapter built in
     * initRecyclerViewArticle starts from whatever this held after loadData.
     */
    List<Article> articles = new ArrayList<>();
    /**
     * Cart lines read once in initPanier; exitCatalogue checks this snapshot, not the current
     * table, before deleting all cart lines.
     */
    List<LignePanier> panier = new ArrayList<>();

    /**
     * Created in loadData; any method that queries them must run after it.
     */
    CategorieRepository categorieDao;
    ArticleRepository articleDao;

    FamilleJeuAdapter famillesAdapter;
    ArticleJeuAdapter articlesAdapter;

    /**
     * Whenever the best-of path is not taken, refreshArticleData dereferences this in every
     * branch, so it must be set before that path runs.
     */
    Categorie selectedFamille;

    /**
     * Reset to null by initMarquesSpinner, which makes refreshArticleData query the whole family
     * instead of one brand.
     */
    Categorie selectedMarque;
    /**
     * Shared by the setup of both recycler views; after onCreate it holds the grid manager of the
     * article list.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Set from the intent in retrieveExtras and may stay null; purchases and result intents then
     * carry no point-of-sale data.
     */
    private PointDeVente pointDeVente;
    LignePanierRepository lignePanierDao;

    /**
     * Accumulated by buildAchatJeu across calls and never reset here; exitCatalogue shows it and
     * returns it in the result intent.
     */
    private Double bonusTotal = 0.0;
    /**
     * Created in initPanier and dismissed by exitCatalogue on the send path, so it must exist
     * before exitCatalogue runs.
     */
    ProgressDialog progressDialog;


    /* Reset the selection attribute of articles. */
    void resetArticleSelection() {
        // Each article returned by findAvailable gets its flag cleared and is saved one at a time,
        // so the next catalogue opens with nothing pre-selected; an empty list writes nothing.
        List<Article> list = articleDao.findAvailable();

        if (CollectionUtils.isNotEmpty(list)) {
            for (Article article : list) {
                article.setSelected(false);
                articleDao.save(article);
            }
        }
    }

    private void loadData() {

        // initPanier already created lignePanierDao; this replaces it with a new instance.
        lignePanierDao = new LignePanierRepository(context);
        categorieDao = new CategorieRepository(context);
        articleDao = new ArticleRepository(context);

        // Get all famille.
        familles = categorieDao.findByRang(0);
        // Slot 0 holds null as the "all" entry. FamilleJeuAdapter draws it with a fixed icon, and
        // selectCategory loops from 1 to skip it. The list returned by findByRang must therefore
        // accept insertion.
        familles.add(0, null);

        // Nothing earlier in onCreate assigns selectedFamille, so the first load takes the else
        // branch: every article under the price bound is shown and the brand spinner is hidden.
        if (selectedFamille != null) {
            // Load marque informaions.
            refreshMarquesData(selectedFamille.isDernierRang(), false);

        } else {
            // Load articles data.
            refreshMarquesData(true, true);
        }
    }

    private void setClickListeners() {

        mConfirmerBtn.setOnClickListener(new ConfirmAchatClickListener(this));
        mAnulerBtn.setOnClickListener(new CancelLoadingClickListener(this));

    }

    private void initRecyclerViewArticle() {

        AppLogger.logInfo("CatalogueChoixForGameActivityinitRecyclerViewArticle");
        // Without a client the adapter stays null and the grid gets no adapter. refreshArticleData
        // then skips its update, so no article appears.
        if (client != null) {
            articlesAdapter = new ArticleJeuAdapter(articles, activity, language);
        }

        Intent intent = new Intent(activity, MiseAJourCycleActivity.class);

        //Recyclerview click listener
        mRcvArticles.addOnItemTouchListener(new RecyclerItemClickListener(this.activity, mRcvArticles, new FamilyItemEmptyListener(this)));

        layoutManager = new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false);
        mRcvArticles.setLayoutManager(layoutManager);
        mRcvArticles.setHasFixedSize(false);
        mRcvArticles.setAdapter(articlesAdapter);
    }

    private void initRecyclerViewFamilles() {
        AppLogger.logInfo("CatalogueChoixForGameActivityinitRecyclerViewFamilles()");

        // When language is "ar" the title shows the selected family's Arabic label, otherwise its
        // default label; with no family selected it shows the 'all' string.
        if (selectedFamille != null) {
            if (language.equals("ar")) {
                mTxvFamilleLibelle.setText(selectedFamille.getLibelleArb());
            } else {
                mTxvFamilleLibelle.setText(selectedFamille.getLibelle());
            }
        } else {
            mTxvFamilleLibelle.setText(getString(R.string.catalogue_tout));
        }

        // familles is passed by reference, so a later setItems call with the same list only
        // triggers a redraw.
        famillesAdapter = new FamilleJeuAdapter(familles, activity, this);

        // Taps go to FamilyItemClickListener; position 0 of this list is the null 'all' entry.
        mRcvCategories.addOnItemTouchListener(new RecyclerItemClickListener(activity, mRcvCategories, new FamilyItemClickListener(this)));
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        mRcvCategories.setLayoutManager(layoutManager);
        mRcvCategories.setHasFixedSize(false);
        mRcvCategories.setAdapter(famillesAdapter);

    }

    private void initToolbar() {

        mToolbarTitle.setText(getResources().getString(R.string.toolbar_catalogue_choix_title_jeu));

        setSupportActionBar(mToolbar);
        // getSupportActionBar is non-null here because setSupportActionBar has just installed the
        // toolbar; the home arrow it enables is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

    }

    private void initPanier() {
        // exitCatalogue uses both this dialog and lignePanierDao, so initPanier must run before
        // it.
        progressDialog = new ProgressDialog(activity);
        lignePanierDao = new LignePanierRepository(context);
        panier = lignePanierDao.findAll();
    }


    /* mark statut user selected for game. */
    final void markClientSelected() {

        // Reloads the client from the local store by id rather than saving the in-memory object,
        // then sets its timer flag. A null client, or an id that is not found, leaves storage
        // untouched.
        ClientRepository clientDao = new ClientRepository(context);

        if (client != null) {

            Client currentClient = clientDao.findById(client.getId());

            if (currentClient != null) {
                currentClient.setTimerActiver(true);
                clientDao.save(currentClient);
            }
        }
    }

    protected void retrieveExtras() {

        if (getIntent() != null && getIntent().getSerializableExtra("EXTRA_CATALOGUE_PVT") != null) {

            pointDeVente = (PointDeVente) getIntent().getSerializableExtra("EXTRA_CATALOGUE_PVT");

            if (pointDeVente != null) {
                AppLogger.logInfo("retrieveExtras_pointDeVente = ", pointDeVente);
            }
        }
    }

    /* Close the catalogue with an OK result. */
    public void closeWithOkResult() {
        // Unlike exitCatalogue, this leaves the cart table and the article selection flags as they
        // are.
        Intent returnIntent = new Intent();
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back counts as a cancel: the cart is cleared and RESULT_CANCELED is returned.
        exitCatalogue(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_catalogue_choix_for_game);
        ButterKnife.bind(this);
        initToolbar();
        retrieveExtras();
        initPanier();
        loadData();
        initRecyclerViewFamilles();
        initRecyclerViewArticle();
        setClickListeners();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            exitCatalogue(false);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /* Select the category with the specified position. */
    final void selectCategory(int position) {

        // Position 0 is the null 'all' slot added in loadData, so both loops start at 1 to avoid
        // calling setChecked on null. For example, tapping position 2 unchecks entries 1 to n-1,
        // checks entry 2 and hands the list back to the adapter.
        if (position == 0) {

            // Remove other selection.
            for (int i = 1; i < familles.size(); i++) {

                familles.get(i).setChecked(false);
                // When familles holds only the null slot, the loop body never runs and the adapter
                // is not asked to redraw.
                famillesAdapter.setItems(familles);
            }

        } else {

            // Remove other selection.
            for (int i = 1; i < familles.size(); i++) {
                familles.get(i).setChecked(false);
            }

            // Update selection status.
            familles.get(position).setChecked(true);
            famillesAdapter.setItems(familles);
        }

    }

    void exitCatalogue(boolean isSendData) {

        // '###.#' keeps at most one decimal and drops a trailing zero: 375.0 prints as 375 and
        // 12.34 as 12.3.
        final DecimalFormat decimalFormat = new DecimalFormat("###.#");

        // This tests the snapshot taken in initPanier, so lines added to the table after creation
        // are deleted only if that snapshot was non-empty.
        if (CollectionUtils.isNotEmpty(panier)) {

            lignePanierDao.deleteAll();

        }

        // Runs on both the send path and the cancel path, so article flags never outlive the
        // catalogue.
        resetArticleSelection();

        if (isSendData) {

            markClientSelected();
            mConfirmerBtn.setEnabled(true);
            mConfirmerBtn.setClickable(true);

            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            // bonusTotal is unboxed for this comparison. A zero total shows the empty-bonus
            // message; any other total is formatted and appended to the label.
            if (bonusTotal == 0.0) {
                Toast.makeText(context, getResources().getString(R.string.bonus_achat_vide),
                        Toast.LENGTH_LONG).show();

            } else {
                Toast.makeText(context, getResources().getString(R.string.bonus_achat) + " " + decimalFormat.format(bonusTotal),
                        Toast.LENGTH_LONG).show();
            }

            Intent resultIntent = new Intent(activity, PointDeVenteGameActivity.class);
            // The bonus and a start marker go back under these keys; setResult returns this intent
            // to whichever activity started this one.
            resultIntent.putExtra("com.fenmevel.sna_mobile.modules.jeu_EXTRA_BONUS", bonusTotal);
            resultIntent.putExtra("com.fenmevel.sna_mobile.modules.jeu_EXTRA_START_TIME", "start");

            if (pointDeVente != null) {
                resultIntent.putExtra("EXTRA_PVT", pointDeVente);
            }
            setResult(Activity.RESULT_OK, resultIntent);

            finish();

        } else {

            // On the cancel path only the point of sale goes back, with RESULT_CANCELED.
            Intent resultIntent = new Intent(activity, PointDeVenteGameActivity.class);

            if (pointDeVente != null) {
                resultIntent.putExtra("EXTRA_PVT", pointDeVente);
            }
            setResult(Activity.RESULT_CANCELED, resultIntent);

            finish();

        }

    }

    /**
     * Builds, saves and returns one purchase from the given cart lines. Each line becomes a
     * LigneAchatJeu that is saved as soon as it is built. Line count, total quantity and amount
     * are then set on the purchase, which is saved last. Lines without a preset random bonus,
     * among the first three, add their bonus to bonusTotal.
     */
    AchatJeu buildAchatJeu(List<LignePanier> lignePaniers) {

        AchatJeuRepository achatJeuDao = new AchatJeuRepository(context);
        LigneAchatRepository ligneAchatJeuDao = new LigneAchatRepository(context);

        BigDecimal montantHT = new BigDecimal(0);
        double quantiteTotale = 0;
        int nombreArticle = 0;

        long timeStamp = System.currentTimeMillis();

        ArrayList<LigneAchatJeu> ligneAchatList = new ArrayList<>();

        // The purchase id is the client id's digits followed by the timestamp's: client 42 at
        // 1700000000000 gives 421700000000000. If the client is null, or the joined digits are too
        // long for a long, the exception is logged and the bare timestamp stays as the id.
        Long idAchat = timeStamp;
        try {
            String tempId = "" + client.getId() + idAchat;
            idAchat = Long.parseLong(tempId);
        } catch (Exception e) {
            AppLogger.logError("Exception achat id", e.getMessage());
        }

        AchatJeu achat = new AchatJeu();
        achat.setId(idAchat);
        achat.setDateAchat(timeStamp);
        achat.setDateSynchro(timeStamp);
        achat.setSupprimer(false);
        achat.setSynchronised(false);
        achat.setNbPointsTotal(bonusTotal);

        if (pointDeVente != null) {
            achat.setIdPointDeVente(pointDeVente.getId());
            achat.setLibellePVT(pointDeVente.getLibelle());
        }

        if (client != null) {

            achat.setIdUser(client.getId());
            achat.setLibelleUser(client.getPrenom() + " " + client.getNom());
            achat.setIdEntreprise(client.getIdEntreprise());
            achat.setLibelleEntreprise(client.getLibelleEntreprise());
            achat.setCodeEntreprise(client.getCodeEntreprise());
            achat.setIdEntreprise(client.getIdEntreprise());
            // The number is built from the same digits as the id, so it equals idAchat whenever
            // the parse above succeeded.
            achat.setNumero("" + client.getId() + timeStamp);
        }

        for (LignePanier panierItem : lignePaniers) {

            final LigneAchatJeu ligneAchat = new LigneAchatJeu();
            nombreArticle++;

            quantiteTotale += panierItem.getQuantite();
            // The amount sums unit price times quantity in BigDecimal: lines of 1.25 x 4 and 2.00
            // x 1 give 7.00.
            montantHT = montantHT.add(panierItem.getPrixUnitaireHT().multiply(new BigDecimal(panierItem.getQuantite())));

            LigneAchatJeu ligneTest = new LigneAchatJeu(panierItem);


            try {
                String tempId = "" + nombreArticle + idAchat;
                ligneTest.setId(Long.parseLong(tempId));
            } catch (Exception e) {
                ligneTest.setId(Long.parseLong("" + nombreArticle + timeStamp));
                AppLogger.logError("Exception detail achat id", e.getMessage());
            }


            // ~~ 3 produits
            if (nombreArticle < 4) {

                // With no preset random bonus, the bonus is the unit price in hundredths, rounded,
                // times the quantity capped at 3. Price 1.25 gives 250 with quantity 2 and 375
                // with quantity 5; either value is also added to bonusTotal.
                if (panierItem.getRandomBonusSurAchatJeu() == 0.0) {

                    AppLogger.logDebug("lignePanier.getRandomBonusSurAchatJeu() == 0.0 ", panierItem.getLibelleArticle());

                    if (panierItem.getQuantite() < 4) {

                        ligneTest.setBonusSurAchat((((Math.round(panierItem.getPrixUnitaireHT().doubleValue() * 100)) * panierItem.getQuantite())));
                        bonusTotal += (((Math.round(panierItem.getPrixUnitaireHT().doubleValue() * 100)) * panierItem.getQuantite()));

                    } else {

                        // quantite >= 4 : le bonus est compte pour 3 unites
                        ligneTest.setBonusSurAchat(((Math.round(panierItem.getPrixUnitaireHT().doubleValue() * 100)) * 3));
                        bonusTotal += ((Math.round(panierItem.getPrixUnitaireHT().doubleValue() * 100)) * 3);

                    }

                } else {
                    AppLogger.logDebug("lignePanier.getRandomBonusSurAchatJeu() != 0.0 ", panierItem.getLibelleArticle());
                    // A preset random bonus is copied to the line but not added to bonusTotal.
                    ligneTest.setBonusSurAchat(panierItem.getRandomBonusSurAchatJeu());
                }

            }

            ligneTest.setIdAchatjeu(idAchat);

            ligneAchatList.add(ligneTest);

            // Each line is persisted as it is built, so an exception later in this method leaves
            // the lines saved so far in the store.
            ligneAchatJeuDao.insertOrUpdate(ligneTest);
        }
        achat.setMontantHT(montantHT);


        achat.setLigneAchatJeu(ligneAchatList);
        achat.setNbreProduits(nombreArticle);
        achat.setQuantiteProduits(quantiteTotale);


        achat.setVersionApp("DEMO_APP_A_V.1.0.8");

        AppLogger.logInfo("save achatJeu : achatJeu " + achat);
        // The purchase is saved after its lines, with the full line list attached.
        achatJeuDao.save(achat);

        return achat;
    }

    /**
     * With isBestOfGame set, hides the brand spinner and loads every article under the price
     * bound. Otherwise it shows the spinner and rebuilds it, fetching the family's sub-categories
     * only when the family is not the last level; on a last level marques keeps its previous
     * contents.
     */
    final void refreshMarquesData(boolean isLastLevel, boolean isBestOfGame) {
        AppLogger.logInfo("CatalogueChoixForGameActivityrefreshMarquesData()");

        AppLogger.logInfo("CatalogueChoixForGameActivityrefreshMarquesData", isBestOfGame);

        if (isBestOfGame) {

            refreshArticleData(isLastLevel, true);

            mSpinnerMarques.setVisibility(View.GONE);

        } else {

            if (selectedFamille != null && !isLastLevel) {

                marques = categorieDao.findByGroup(selectedFamille.getId());
            }

            mSpinnerMarques.setVisibility(View.VISIBLE);
            initMarquesSpinner(isLastLevel);
        }

    }

    /* method for sending data to server. */
    void sendAchat(AchatJeu achatJeu) {

        // A null purchase sends nothing. Otherwise the single purchase is wrapped in a list, as
        // the service method takes a list, and the call is queued with enqueue, so this method
        // returns before the reply and SendAchatCallback receives the outcome.
        if (achatJeu != null) {

            AppLogger.logInfo("CatalogueChoixForGameActivitysendAchat starting");
            AppLogger.logInfo("CatalogueChoixForGameActivitysendAchat starting", achatJeu.toString());

            List<AchatJeu> achats = new ArrayList<>();
            achats.add(achatJeu);

            ApiClient.
                    createService().
                    addAchatsJeuxConsommateur(achats).
                    enqueue(new SendAchatCallback(this, achatJeu));

        }

    }


    /**
     * A rank-0 label stands alone; a deeper label is prefixed by its parent path, so rank 2 'Cola'
     * under 'Boissons' gives 'Boissons > Cola'.
     */
    public String buildLabel(long rank, String currentLabel, String parentLabel) {

        if (rank == 0) {
            return currentLabel;
        } else {
            return parentLabel + " > " + currentLabel;
        }
    }

    private void initMarquesSpinner(boolean isLastLevel) {
        AppLogger.logInfo("CatalogueChoixForGameActivityinitMarquesSpinner()");

        // Index 0 of the spinner is always the 'all' label, so spinner index i matches marques
        // index i-1.
        ArrayList<String> libelleMarques = new ArrayList<>();
        libelleMarques.add(getString(R.string.catalogue_tout));

        // Cleared so that the articles loaded at the end of this method cover the whole family
        // until a brand is picked.
        selectedMarque = null;

        if (CollectionUtils.isNotEmpty(marques)) {

            // Uses the Arabic labels and Arabic parent paths when language is "ar", the default
            // ones otherwise.
            if (language.equals("ar")) {
                for (Categorie current : marques) {

                    libelleMarques.add(buildLabel(
                            current.getRang(), current.getLibelleArb(), current.getLibelleSuiteParentArabe()));
                }
            } else {
                for (Categorie current : marques) {

                    libelleMarques.add(buildLabel(
                            current.getRang(), current.getLibelle(), current.getLibelleSuiteParent()));
                }
            }

            mSpinnerMarques.setItems(libelleMarques);

            // A listener is attached only when brands exist; with just the 'all' entry none is
            // set.
            mSpinnerMarques.setOnItemSelectedListener(new FamilySpinnerListener(this));

        } else {

            mSpinnerMarques.setItems(libelleMarques);
            refreshArticleData(true, false);
        }

        // Runs on both branches while selectedMarque is null, so selectedFamille must already be
        // set.
        refreshArticleData(isLastLevel, false);
    }

    void refreshArticleData(boolean isLastLevel, boolean isBestOfGame) {
        AppLogger.logInfo("CatalogueChoixForGameActivityrefreshArticleData()");

        // The same price bound is passed to every query below.
        Double borne = 5.0;

        // Picks the query: best-of ignores the family, and a chosen brand narrows the results to
        // that brand within the family. Otherwise isLastLevel chooses findByFamilyBelowPrice over
        // findByGammeBelowPrice.
        if (isBestOfGame) {

            articles = articleDao.findBelowPrice(new BigDecimal(borne));

        } else {

            if (selectedMarque != null) {

                articles = articleDao.findByFamilyGammeBelowPrice(
                        selectedMarque.getId(),
                        selectedFamille.getId(), new BigDecimal(borne));

            } else {

                if (isLastLevel) {

                    articles = articleDao.findByFamilyBelowPrice(selectedFamille.getId(), new BigDecimal(borne));

                } else {

                    articles = articleDao.findByGammeBelowPrice(selectedFamille.getId(), new BigDecimal(borne));
                }
            }
        }


        // The adapter is null during loadData, which runs before initRecyclerViewArticle, and
        // whenever there is no client; the results are then only kept in articles.
        if (articlesAdapter != null) {
            articlesAdapter.updateArticles(articles, language);
        }

        // The empty layout shows whenever the query returns no article.
        if (CollectionUtils.isNotEmpty(articles)) {
            mEmptyLayout.setVisibility(View.GONE);
        } else {
            mEmptyLayout.setVisibility(View.VISIBLE);
        }


    }

}
