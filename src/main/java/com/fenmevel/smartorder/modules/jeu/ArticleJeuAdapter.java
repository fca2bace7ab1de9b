/*
 * Shows a list of Article rows in a RecyclerView and lets a chosen quantity of an article be put
 * in the cart. Binding fills each row's label, price, image and lock state, and attaches listeners
 * to the quantity buttons and the add button. addArticleToCart turns a typed quantity into a
 * LignePanier and passes it to LignePanierRepository. The list and the language can be swapped
 * later through updateArticles, which redraws every row.
 */
package com.fenmevel.smartorder.modules.jeu;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.repository.ArticleRepository;
import app.repository.CategorieRepository;
import app.repository.LignePanierRepository;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.bases.BaseViewHolder;
import com.fenmevel.smartorder.data.models.Article;
import com.fenmevel.smartorder.data.models.Categorie;
import com.fenmevel.smartorder.data.models.LignePanier;
import com.fenmevel.smartorder.utils.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ArticleJeuAdapter extends RecyclerView.Adapter<ArticleJeuAdapter.ViewHolder> {
    private Activity activity;
    private List<Article> articles;
    private String language;
    ArticleRepository helper;
    private LignePanierRepository panierManager;
    List<LignePanier> panierLines = new ArrayList<>();
    double total = 0.0d;

    public ArticleJeuAdapter(List<Article> articles, Activity activity, String language) {
        this.articles = articles;
        this.activity = activity;
        this.language = language;
    }

    @Override
    public long getItemId(int position) {
        // Ids are just the positions, so an item's id changes whenever the list is reordered or
        // replaced.
        return (long) position;
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as view type gives each row its own type, so RecyclerView reuses a
        // pooled holder only for the same position.
        return position;
    }

    public void updateArticles(List<Article> listArticles, String language) {
        // A null list is ignored, and the current list and language stay as they are.
        if (listArticles != null) {
            this.articles = listArticles;
            this.language = language;
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.item_catalogue_jeu, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Article article = this.articles.get(position);
        this.helper = new ArticleRepository(this.activity);
        // Quantity listeners are set again on every bind, so the + and - buttons always work on
        // this holder's own edit field.
        setIncrementorListeners(holder.getIncrementorTxvAdd(), holder.getIncrementorTxvMinus(),
                holder.getIncrementorEdtValue());
        if (article != null) {
            // language must be non-null here; getLibelleArb is used only for exactly "ar", and
            // every other value falls back to getLibelle.
            if (this.language.equals("ar")) {
                holder.getTxvLibelle().setText(article.getLibelleArb());
            } else {
                holder.getTxvLibelle().setText(article.getLibelle());
            }
            holder.getTxvPrix().setVisibility(View.VISIBLE);
            // compareTo ignores scale, so a stored price of 0.00 also counts as zero, which
            // equals() would not. A price of 12.50 shows as "12.50 TND".
            if (article.getPrixConsommateur().compareTo(new BigDecimal(0)) == 0) {
                holder.getTxvPrix().setText(this.activity.getResources().getString(R.string.pas_prix));
            } else {
                holder.getTxvPrix().setText(article.getPrixConsommateur() + " TND");
            }
            // With an empty URL no request is made; any pending load is cancelled and the
            // ImageView is cleared.
            if (StringUtils.isNotEmpty(article.getPhoto1())) {
                RequestCreator requestCreator = Picasso.get().load(article.getPhoto1());
                requestCreator.config(Bitmap.Config.RGB_565);
                requestCreator.error(R.drawable.ola_logo);
                requestCreator.into(holder.getImgArticle());
            } else {
                Picasso.get().cancelRequest(holder.getImgArticle());
                holder.getImgArticle().setImageDrawable(null);
            }
            // Unavailable articles are covered and their controls locked
            if (article.isSelected()) {
                holder.getDisableView().setVisibility(View.VISIBLE);
                holder.getBtnAddPanier().setEnabled(false);
                holder.getIncrementorTxvAdd().setEnabled(false);
                holder.getIncrementorTxvMinus().setEnabled(false);
                holder.getIncrementorEdtValue().setEnabled(false);
            } else {
                // Both branches set every control, so a holder that is bound again never keeps the
                // previous lock state.
                holder.getDisableView().setVisibility(View.GONE);
                holder.getBtnAddPanier().setEnabled(true);
                holder.getIncrementorTxvAdd().setEnabled(true);
                holder.getIncrementorTxvMinus().setEnabled(true);
                holder.getIncrementorEdtValue().setEnabled(true);
            }
            // A new listener is made on each bind and holds this adapter, the holder and the
            // current article.
            holder.getBtnAddPanier().setOnClickListener(new ArticleClickListener(this, holder, article));
        }
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must be non-null, since size() is called with no null
        // check.
        return this.articles.size();
    }

    private void setIncrementorListeners(TextView txvAdd, TextView txvMinus, EditText mEdtValue) {
        txvAdd.setOnClickListener(new QuantityIncrementListener(this, mEdtValue));
        txvMinus.setOnClickListener(new DecrementQuantityListener(this, mEdtValue));
    }

    /**
     * Returns false without saving when the quantity is not a positive number. For example, "abc"
     * or "-1" shows the error toast, while "2" saves a line with quantity 2.0 and returns true.
     */
    boolean addArticleToCart(String quantiteStr, Article article) {
        this.panierManager = new LignePanierRepository(this.activity);
        CategorieRepository categorieRepo = new CategorieRepository(this.activity);
        double qteD = 0.0d;
        try {
            qteD = Double.parseDouble(quantiteStr);
        } catch (NumberFormatException e) {
            // a non-numeric quantity stays at zero
        }
        if (qteD <= 0.0d) {
            Toast.makeText(this.activity, R.string.error_msg_ajouter_qte, Toast.LENGTH_LONG).show();
            return false;
        }
        // The category label is copied onto the line only when the article's category is found;
        // otherwise it is left unset.
        Categorie categorie = categorieRepo.findById(Long.valueOf(article.getIdCategorie()));
        LignePanier lignePanier = new LignePanier(article);
        if (categorie != null) {
            lignePanier.setLibelleCategorie(categorie.getLibelle());
        }
        lignePanier.setQuantite(qteD);
        // The result of insertOrUpdate is not checked; true is returned as soon as the call comes
        // back.
        this.panierManager.insertOrUpdate(lignePanier);
        return true;
    }

    public class ViewHolder extends BaseViewHolder {
        TextView btnAddPanier;
        View disableView;
        ImageView imgArticle;
        AppCompatEditText incrementorEdtValue;
        AppCompatTextView incrementorTxvAdd;
        AppCompatTextView incrementorTxvMinus;
        TextView txvLibelle;
        TextView txvPrix;

        public ViewHolder(View view) {
            super(view);
            // Binding here fills every view field before any getter can run.
            ButterKnife.bind(this, itemView);
        }

        public TextView getBtnAddPanier() {
            return btnAddPanier;
        }

        public View getDisableView() {
            return disableView;
        }

        public ImageView getImgArticle() {
            return imgArticle;
        }

        public AppCompatEditText getIncrementorEdtValue() {
            return incrementorEdtValue;
        }

        public AppCompatTextView getIncrementorTxvMinus() {
            return incrementorTxvMinus;
        }

        public TextView getTxvLibelle() {
            return txvLibelle;
        }

        public TextView getTxvPrix() {
            return txvPrix;
        }

        public AppCompatTextView getIncrementorTxvAdd() {
            return incrementorTxvAdd;
        }
    }
}
