package com.fenmevel.smartorder.modules.catalogueProduits;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.repository.ArticleRepository;
import app.repository.CategorieRepository;
import app.repository.LignePanierRepository;

import app.core.common.ui.RecyclerItemClickListener;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.bases.BaseFragment;
import com.fenmevel.smartorder.data.models.Article;
import com.fenmevel.smartorder.data.models.Categorie;
import com.fenmevel.smartorder.data.models.StockConsommableSilo;
import com.fenmevel.smartorder.modules.gestionCycles.MiseAJourCycleActivity;
import com.fenmevel.smartorder.modules.jeu.CatalogueChoixForGameActivity;
import com.fenmevel.smartorder.utils.AppLogger;
import com.fenmevel.smartorder.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment de l'écran catalogue articles
 * Présente tous les articles et gammes
 * l'utilisateur peut choisir d'afficher les articles de chaque catégorie ( Famille) , sous-catégorie
 * (marque) et gamme( Gamme)
 */
public class CatalogueArticlePrincipalFragment extends BaseFragment {

    // --------------------- variables fragment -------------------------
    RecyclerView mRcvCategories;

    /**
     * Set in onCreateView and released in onDestroyView(). It can be unbound only once.
     */
    Unbinder unbinder;

    RecyclerView mRcvArticles;

    //nom de catégorie selectionnée
    TextView mTxvFamilleLibelle;

    MaterialSpinner mSpinnerMarques;

    ConstraintLayout mEmptyLayout;

    //Adapters & layoutmanager
    FamillesAdapter famillesAdapter;
    GammeAdapter gammeAdapter;
    ArticleAdapter articleAdapter;

    private LinearLayoutManager layoutManager;

    //dao
    CategorieRepository categorieDao;
    ArticleRepository articleDao;
    LignePanierRepository lignePanierDao;

    // categories selectionnées (famille, marque)
    Categorie selectedFamille;
    Categorie selectedMarque;

    //les différentes listes à afficher

    //Famille du marché
    List<Categorie> familles = new ArrayList<>();
    //Marques de la famille
    List<Categorie> marques = new ArrayList<>();
    //Gammes appartenant aus marques
    List<Categorie> gammes = new ArrayList<>();

    //pour les articles de chaque categorie
    List<Article> articles = new ArrayList<>();

    double total = 0;

    ArrayList<StockConsommableSilo> stocks = new ArrayList<>();

    List<Article> chosenArticles = new ArrayList<>();

    double totalBonus = 0;

    /**
     * Set in initListeners from the host activity type, and passed to both adapters as chooseMode.
     */
    private boolean fromChoix = false;

    private ArrayList<String> labels = new ArrayList<>();

    /**
     * Index 0 of familles is the null "all" entry, so i == 0 means no family is checked. i must be
     * below familles.size().
     */
    void selectFamille(int i) {
        // show all
        if (i == 0) {
            // Starts at 1 because element 0 is null, and setChecked on it would throw.
            for (int j = 1; j < familles.size(); j++) {
                familles.get(j).setChecked(false);
                // updating recycler view
                famillesAdapter.setCategories(familles);
            }
        } else {
            for (int j = 1; j < familles.size(); j++) {
                familles.get(j).setChecked(false);
            }
            familles.get(i).setChecked(true);
            // updating recycler view
            famillesAdapter.setCategories(familles);
        }
    }

    /*
     * Fonction qui initialise le spinner de marques
     * refresh les articles dans le catalogue (voir call de la fonction refreshArticles)
     *
     */
    private void initMarquesSpinner(boolean allMarques) {
        AppLogger.logInfo(" CatalogueArticlePrincipalFragment initMarquesSpinner()");
        // The first spinner entry is always the "all" option. Marque labels follow in the order of
        // marques.
        gammes = new ArrayList<>();
        //initialisation du spinner de sélection de la marque
        ArrayList<String> labelMarqueSpinner = new ArrayList<>();
        //ajouter l'option par défaut
        labelMarqueSpinner.add(getString(R.string.catalogue_tout));

        // partir du tout par defaut
        selectedMarque = null;

        //s'il y a des marques pour une famille
        if (CollectionUtils.isNotEmpty(marques)) {
            //ajouter la liste de marques
            // string representation for marques
            if (language.equals("ar")) {
                for (Categorie i : marques) {
                    // For example, parentId 5 with parent label "A" and label "B" gives "A > B".
                    labelMarqueSpinner.add(formatLibelle(i.getParentId(), i.getLibelleArb(), i.getLibelleSuiteParentArabe()));
                }
            } else {
                for (Categorie i : marques) {
                    labelMarqueSpinner.add(formatLibelle(i.getParentId(), i.getLibelle(), i.getLibelleSuiteParent()));
                }
            }
            mSpinnerMarques.setItems(labelMarqueSpinner);
            mSpinnerMarques.setOnItemSelectedListener(new CategorySpinnerListener(this));
        } else {
            mSpinnerMarques.setItems(labelMarqueSpinner);
            // tout afficher dans le catalogue
            if (pending) {
                refreshGammes(true, false);
            } else {
                refreshArticles(true, false);
            }
        }
        // tout selectionné par défaut
        if (pending) {
            refreshGammes(allMarques, false);
        } else {
            refreshArticles(allMarques, false);
        }
    }

    /**
     * Fonction qui initialise l'adapter d'articles.
     * Remplit recyclerview des articles
     */
    private void initRecyclerViewArticle() {
        AppLogger.logInfo(" CatalogueArticlePrincipalFragment initRecyclerViewArticle");

        // Without a client the add-to-cart flag is false. authenticated is passed as selectable.
        if (client != null) {
            //lancer l'adapter et lui passer la liste des articles
            articleAdapter = new ArticleAdapter(articles, getActivity(), this, authenticated, fromChoix, client.isFacilite(), language);
        } else {
            articleAdapter = new ArticleAdapter(articles, getActivity(), this, authenticated, fromChoix, false, language);
        }

        final Intent productDetailIntent = new Intent(getActivity(), MiseAJourCycleActivity.class);
        mRcvArticles.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), mRcvArticles, new FamilleEventListener(this)));

        //layout manager : par défaut vertical
        layoutManager = new GridLayoutManager(getActivity(),//activité
                2,//spancount
                GridLayoutManager.VERTICAL,//orientation
                false);//reverse order

        mRcvArticles.setLayoutManager(layoutManager);
        mRcvArticles.setHasFixedSize(false);
        mRcvArticles.setAdapter(articleAdapter);
    }

    /**
     * Fonction qui initialise l'adapter des familles
     * remplit recyclerview de la liste des familles
     * Affiche le nom de la famille selectionnée
     */
    private void initRecyclerViewFamilles() {
        AppLogger.logInfo(" CatalogueArticlePrincipalFragment initRecyclerViewFamilles", familles);

        // The header shows the selected family label, or the "all" text when none is selected.
        if (selectedFamille != null) {

            if (language.equals("ar")) {
                mTxvFamilleLibelle.setText(selectedFamille.getLibelleArb());
            } else {
                mTxvFamilleLibelle.setText(selectedFamille.getLibelle());
            }
        } else {
            mTxvFamilleLibelle.setText(getString(R.string.catalogue_tout));
        }

        //Construire adapter
        famillesAdapter = new FamillesAdapter(familles, getActivity(), this);
        mRcvCategories.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), mRcvCategories, new FamilleItemClickListener(this)));

        //Layout
        layoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL,
                false);

        mRcvCategories.setLayoutManager(layoutManager);
        mRcvCategories.setHasFixedSize(false);

        //set adapter
        mRcvCategories.setAdapter(famillesAdapter);
    }

    /**
     * Fonction qui initialise l'adapter de gammes
     * adapter remplit le recyclerView des gammes
     */
    private void initRecyclerViewGammes() {
        AppLogger.logInfo(" CatalogueArticlePrincipalFragment initRecyclerViewGammes");

        // Same flag rules as the article adapter. Only one of the two adapters is attached to
        // mRcvArticles, chosen by pending.
        if (client != null) {
            //lancer l'adapter et lui passer la liste des gammes
            gammeAdapter = new GammeAdapter(gammes, getActivity(), this, authenticated, fromChoix, client.isFacilite(), language);
        } else {
            gammeAdapter = new GammeAdapter(gammes, getActivity(), this, authenticated, fromChoix, false, language);

        }

        mRcvArticles.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), mRcvArticles,
                new FamilleSelectionListener(this)));


        //layout manager : par défaut vertical
        layoutManager = new GridLayoutManager(getActivity(),//activité
                2,//spancount
                GridLayoutManager.VERTICAL,//orientation
                false);//reverse order

        mRcvArticles.setLayoutManager(layoutManager);
        mRcvArticles.setHasFixedSize(false);
        mRcvArticles.setAdapter(gammeAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * initialisation des variables locales . dao, variables de navigation (selected categorie)
     * et chargement des différentes listes(familles, marques, articles)
     */
    @Override
    protected void initListeners() {
        //Vérifier si c'est une sélection de choix à partir de l'activité choix
        fromChoix = getActivity() instanceof CatalogueChoixForGameActivity;

        if (fromChoix) {
            AppLogger.logInfo(" CatalogueArticlePrincipalFragment getmArticles", chosenArticles);

        }

        AppLogger.logInfo(" CatalogueArticlePrincipalFragment isFromChoix", fromChoix);

        //instancierDAO

        lignePanierDao = new LignePanierRepository(getContext());

        categorieDao = new CategorieRepository(getContext());

        articleDao = new ArticleRepository(getContext());

        //chargement de la liste de familles
        familles = categorieDao.findByRang(0L);

        // Null is inserted as the "all" entry, so real families start at index 1 and every reader
        // must accept a null first element. findByRang must return a mutable list, or add throws
        // UnsupportedOperationException.
        familles.add(0, null);

        //obtenir les marques de la famille sélectionnée
        if (selectedFamille != null) {
            refreshMarques(selectedFamille.isDernierRang(), false);
        } else {
            refreshMarques(true, true);
        }
    }

    @Override
    protected void initViews() {
    }

    /**
     * initialisation des defaults et l'adapter (famille, articles ou gammes)
     */
    @Override
    protected void initData() {
        initDefaults();
        //initialiser l'adapter de familles
        initRecyclerViewFamilles();
        // The same pending flag decides whether gammes or articles fill mRcvArticles, and it also
        // steers every refresh.
        if (pending) {
            initRecyclerViewGammes();
        } else {
            initRecyclerViewArticle();
        }
    }

    @Override
    protected void refreshData() {

    }

    /**
     * read entries from categories table filtering by: parentId
     * and apply initMarquesSpinner() to set label must be displayed
     * in the combo box
     *
     * @param nopreselection should we preselect?
     * @param hideSpinner    should we hide the spinner
     */
    final void refreshMarques(boolean nopreselection, boolean hideSpinner) {
        AppLogger.logInfo(" CatalogueArticlePrincipalFragment refreshMarquesData()");
        AppLogger.logInfo(" CatalogueArticlePrincipalFragment refreshMarquesData", hideSpinner);

        // This branch loads everything regardless of the selected family. The nopreselection flag
        // is only forwarded.
        if (hideSpinner) {
            if (pending) {
                refreshGammes(nopreselection, true);
            } else {
                refreshArticles(nopreselection, true);
            }
            mSpinnerMarques.setVisibility(View.GONE);
        } else {

            // update only selected familles
            if (selectedFamille != null && !nopreselection) {
                if (pending) {
                    marques = categorieDao.findSubCategories(selectedFamille.getId());
                } else {
                    marques = categorieDao.findByGroup(selectedFamille.getId());
                }
            }

            mSpinnerMarques.setVisibility(View.VISIBLE);

            initMarquesSpinner(nopreselection);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_catalogue_article_principal, container, false);
    }

    /**
     * décorer le fregment de butterknife
     */
    @Override
    protected View decorateView(View view) {
        //permet à Butterknife d'initialiser l'ensemble des composants de type vue dans cette classe
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Constructeur du libellé de marque sachant que le libellé contient le concatenation parent
     * child.
     *
     * @param parentId   id du parent, 0 si aucun
     * @param label      libellé de la marque
     * @param parentLabel libellé affiché avant le libellé de la marque
     * @return parentLabel > label, ou label si parentId vaut 0
     */
    public String formatLibelle(long parentId, String label, String parentLabel) {
        // For example, parentId 3, label "B" and parentLabel "A" give "A > B". parentId 0 gives
        // "B".
        return (parentId != 0) ? parentLabel + " > " + label : label;
    }

    void refreshGammes(boolean nopreselection, boolean showAll) {
        AppLogger.logInfo(" CatalogueArticlePrincipalFragment refreshGammesData()");
        //récuperer les gammes en fonction de la famille ou la marques selectionnée
        if (showAll) {
            gammes = categorieDao.findAllActive();

        } else {
            if (selectedMarque != null) {
                // The marque id comes first and the family id second. selectedFamille must be
                // non-null.
                gammes = categorieDao.findByCategoryAndGroup(selectedMarque.getId(), selectedFamille.getId());
                AppLogger.logInfo(" CatalogueArticlePrincipalFragment refreshGammesData(), mGammes = ", gammes);
            } else {
                //update only familles
                if (nopreselection) {
                    gammes = categorieDao.findLastRankById(selectedFamille.getId());

                } else {
                    gammes = categorieDao.findByGroup(selectedFamille.getId());
                }
            }

            if (CollectionUtils.isNotEmpty(gammes)) {
                mEmptyLayout.setVisibility(View.GONE);
            } else {
                mEmptyLayout.setVisibility(View.VISIBLE);
            }
        }

        // Without an adapter only the field changes. It is used when the gamme adapter is built.
        if (gammeAdapter != null) {
            AppLogger.logInfo(" CatalogueArticlePrincipalFragment mGammes after selectedMarque =", gammes);

            gammeAdapter.updateCategories(gammes, language);
        }
    }

    void refreshArticles(boolean nopreselection, boolean showAll) {
        AppLogger.logInfo(" CatalogueArticlePrincipalFragment refreshArticleData()");

        //récuperer les articles en fonction de la famille ou la marques selectionnée
        if (showAll) {
            articles = articleDao.findAll();

        } else {
            if (selectedMarque != null) {
                // The marque id comes first and the family id second. selectedFamille must be
                // non-null.
                articles = articleDao.findByFamilyAndGamme(selectedMarque.getId(), selectedFamille.getId());
            } else {
                if (nopreselection) {
                    articles = articleDao.findByFamily(selectedFamille.getId());
                } else {
                    articles = articleDao.findByGamme(selectedFamille.getId());
                }
            }
        }

        // Without an adapter only the field changes. initRecyclerViewArticle passes it to the new
        // adapter.
        if (articleAdapter != null) {

            articleAdapter.updateArticles(articles, language);
        }

        // The empty layout is shown for a null or empty list.
        if (CollectionUtils.isNotEmpty(articles)) {
            mEmptyLayout.setVisibility(View.GONE);
        } else {
            mEmptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Quantity dialog for one article. The confirm listener receives the quantity field, the
     * article and the dialog.
     */
    public void showCommandePopup(Article article) {

        AppLogger.logInfo(" CatalogueArticlePrincipalFragment  callPopupCommandeParArticle selectedArticle", article);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                getActivity());

        LayoutInflater layoutInflater = getActivity().getLayoutInflater();

        // Inflated with a null root, so the root's layout params are ignored and the dialog
        // supplies the container.
        View promptView = layoutInflater.inflate(R.layout.popup_commande_par_article, null);

        TextView mLibelle = promptView.findViewById(R.id.popup_commande_article_libelle);
        TextView mDescription = promptView.findViewById(R.id.popup_commande_description);
        Button mBtnConfirmer = promptView.findViewById(R.id.popup_commande_btn_confirmer);

        EditText mValue = promptView.findViewById(R.id.incrementor_edt_value);
        TextView mAdd = promptView.findViewById(R.id.incrementor_txv_add);
        TextView mMinus = promptView.findViewById(R.id.incrementor_txv_minus);

        alertDialogBuilder.setView(promptView);

        final AlertDialog alertDialog = alertDialogBuilder.create();
        // The plus and minus buttons edit the same mValue field that the confirm listener reads.
        bindIncrementButtons(mAdd, mMinus, mValue);

        mDescription.setText(getContext().getResources().getString(R.string.description_produit));

        if (language.equals("ar")) {
            mLibelle.setText(article.getLibelleArb());
        } else {
            mLibelle.setText(article.getLibelle());
        }

        mBtnConfirmer.setOnClickListener(new AddToCartDialogListener(this, mValue, article, alertDialog));

        // show it

        alertDialog.show();
    }

    public void showArticleDetailsPopup(Article article) {

        AppLogger.logInfo(" CatalogueArticlePrincipalFragment  callPopupDetails selectedArticle", article);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                getActivity());

        LayoutInflater layoutInflater = getActivity().getLayoutInflater();

        View promptView = layoutInflater.inflate(R.layout.popup_details, null);

        TextView mLibelle = promptView.findViewById(R.id.popup_commande_article_libelle);
        TextView mDescription = promptView.findViewById(R.id.popup_commande_description);
        Button mBtnConfirmer = promptView.findViewById(R.id.popup_commande_btn_return);

        alertDialogBuilder.setView(promptView);

        final AlertDialog alertDialog = alertDialogBuilder.create();

        if (language.equals("ar")) {
            mLibelle.setText(article.getLibelleArb());
        } else {
            mLibelle.setText(article.getLibelle());
        }

        // For example, a value of 15 shows "Points bonus pour cet article : 15".
        mDescription.setText("Points bonus pour cet article : " + article.getPointBonus());

        mBtnConfirmer.setOnClickListener(new DialogDismissListener(this, alertDialog));

        // show it

        alertDialog.show();
    }

    /**
     * Reuses popup_details, so the view ids are the same as in the article details popup.
     */
    public void showGammeDetailsPopup(Categorie gamme) {

        AppLogger.logInfo(" CatalogueArticlePrincipalFragment  callPopupDetails selectedGamme", gamme);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                getActivity());

        LayoutInflater layoutInflater = getActivity().getLayoutInflater();

        View promptView = layoutInflater.inflate(R.layout.popup_details, null);

        TextView mLibelle = promptView.findViewById(R.id.popup_commande_article_libelle);
        TextView mDescription = promptView.findViewById(R.id.popup_commande_description);
        Button mBtnConfirmer = promptView.findViewById(R.id.popup_commande_btn_return);

        alertDialogBuilder.setView(promptView);

        final AlertDialog alertDialog = alertDialogBuilder.create();


        if (language.equals("ar")) {
            mLibelle.setText(gamme.getLibelleArb());
        } else {
            mLibelle.setText(gamme.getLibelle());
        }

        mDescription.setText(getContext().getResources().getString(R.string.description_gamme));

        mBtnConfirmer.setOnClickListener(new DialogCancelListener(this, alertDialog));

        // show it

        alertDialog.show();
    }

    /**
     * Both listeners share edtBox, so the quantity lives only in the text field.
     */
    private void bindIncrementButtons(TextView buttonToAdd, TextView buttonToMinus, EditText edtBox) {
        buttonToAdd.setOnClickListener(new QuantityIncrementListener(this, edtBox));
        buttonToMinus.setOnClickListener(new QuantityDecrementListener(this, edtBox));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder is kept so onDestroyView() can release these bindings.
        unbinder = ButterKnife.bind(this, layout);
        return layout;
    }

    private void initDefaults() {
    }

}//fin fragment
