/*
 * Fills a grid of article rows from a list. Each row shows the label in Arabic when the language
 * is "ar" and in the default language otherwise. It also shows a price or a no-price text, and a
 * photo loaded with Picasso. Its button text and click listener depend on the selectable and
 * chooseMode flags fixed at construction. updateArticles swaps in a new list and language and
 * redraws every row. Each listener gets the adapter, which exposes the fragment through a
 * package-visible field.
 */
package com.fenmevel.smartorder.modules.catalogueProduits;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.bases.BaseFragment;
import com.fenmevel.smartorder.bases.BaseViewHolder;
import com.fenmevel.smartorder.data.models.Article;
import com.fenmevel.smartorder.utils.StringUtils;

import java.math.BigDecimal;
import java.util.List;

public class ArticleAdapter extends RecyclerView.Adapter<ArticleAdapter.ViewHolder> {

    private List<Article> articles;
    BaseFragment fragment;
    private Context context;
    boolean selectable = false;
    boolean chooseMode = false;
    private boolean showAddPanier;
    private String language;

    public ArticleAdapter(List<Article> articles, Context context, BaseFragment fragment, boolean selectable, boolean chooseMode, boolean showAddPanier, String language) {
        this.articles = articles;
        this.context = context;
        this.fragment = fragment;
        this.selectable = selectable;
        this.chooseMode = chooseMode;
        this.showAddPanier = showAddPanier;
        this.language = language;
    }

    /**
     * A null list is ignored, so the current rows and language stay. Otherwise the given list is
     * used as is and all rows are redrawn.
     */
    public void updateArticles(List<Article> data, String language) {
        if (data != null) {
            articles = data;
            this.language = language;
            this.notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row gets its layout params, but attachToRoot is false
        // because the RecyclerView attaches rows itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_catalogue, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        if (articles != null && !articles.isEmpty()) {
            return articles.size();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final Article article = articles.get(position);
        if (article != null) {

            // language must not be null, since equals is called on it.
            if(language.equals("ar")){
                holder.getTxvLibelle().setText(article.getLibelleArb());
            } else {
                holder.getTxvLibelle().setText(article.getLibelle());
            }
            holder.getTxvPrix().setVisibility(View.VISIBLE);

            // compareTo is used rather than equals because BigDecimal.equals also compares scale.
            // With compareTo, 0 and 0.00 both show the no-price text, while 12.50 shows "12.50
            // TND". The price must not be null.
            if (article.getPrixConsommateur().compareTo(new BigDecimal(0)) == 0) {
                holder.getTxvPrix().setText(context.getResources().getString(R.string.pas_prix));

            } else {
                holder.getTxvPrix().setText(article.getPrixConsommateur() + " TND");

            }

            // RGB_565 uses 2 bytes per pixel instead of 4, which halves the bitmap memory.
            if (StringUtils.isNotEmpty(article.getPhoto1())) {
                RequestCreator mRequestCreator = Picasso.get().load(article.getPhoto1());
                mRequestCreator.config(Bitmap.Config.RGB_565);
                mRequestCreator.placeholder(R.drawable.ola_logo);
                mRequestCreator.into(holder.getImgArticle());

            } else {
                // Rows are recycled, so any pending load from an earlier article is cancelled
                // before the image is cleared. Otherwise that load could put the wrong photo here.
                Picasso.get().cancelRequest(holder.getImgArticle());
                holder.getImgArticle().setImageDrawable(null);
            }

            // There are three cases. Selectable with chooseMode gives the choose text and
            // ArticleAdapterClickListener. Selectable only gives ArticleQuantityClickListener. Not
            // selectable gives ArticleOrderClickListener. The last two both show the details text.
            // The listener is replaced on every bind because rows are recycled.
            if (selectable) {

                if (chooseMode) {
                    holder.getBtnAddPanier().setText(context.getResources().getString(R.string.choisir));
                    holder.getBtnAddPanier().setOnClickListener(new ArticleAdapterClickListener(this, article));
                } else {
                    holder.getBtnAddPanier().setOnClickListener(new ArticleQuantityClickListener(this, article));
                    holder.getBtnAddPanier().setText(context.getResources().getString(R.string.voir_details));

                }
            } else {
                holder.getBtnAddPanier().setOnClickListener(new ArticleOrderClickListener(this, article));
                holder.getBtnAddPanier().setText(context.getResources().getString(R.string.voir_details));
            }
        }
    }

    /**
     * The view fields are package-visible so the binding class can assign them.
     */
    public class ViewHolder extends BaseViewHolder {
        ImageView imgArticle;

        TextView txvLibelle;

        TextView btnAddPanier;

        TextView txvPrix;

        public ViewHolder(View itemView) {
            super(itemView);
            // This fills the four fields before onBindViewHolder reads them through the getters.
            ButterKnife.bind(this, this.itemView);
        }

        public TextView getBtnAddPanier() {
            return btnAddPanier;
        }

        public ImageView getImgArticle() {
            return imgArticle;
        }

        public TextView getTxvLibelle() {
            return txvLibelle;
        }

        public TextView getTxvPrix() {
            return txvPrix;
        }
    }
}
