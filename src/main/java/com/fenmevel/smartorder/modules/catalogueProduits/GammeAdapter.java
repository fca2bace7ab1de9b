/*
 * RecyclerView adapter that lists range categories as catalogue cards. Each row shows the label in
 * Arabic or the default language, the unselected image loaded by Picasso, and a details button.
 * The button opens the range popup of the listener fragment. updateCategories replaces the list
 * and the language and redraws every row; a null list is ignored and the language is not changed
 * either.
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
import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.bases.BaseFragment;
import com.fenmevel.smartorder.bases.BaseViewHolder;
import com.fenmevel.smartorder.data.models.Categorie;
import com.fenmevel.smartorder.utils.StringUtils;

import java.util.List;

public class GammeAdapter extends RecyclerView.Adapter<GammeAdapter.ViewHolder> {

    BaseFragment listener;

    boolean showPrices = false;
    boolean showStock = false;
    private Context context;
    private List<Categorie> categories;
    private boolean showImages;
    /**
     * Compared with "ar" on every bind, so it must not be null.
     */
    private String language;

    public GammeAdapter(List<Categorie> categories, Context context, BaseFragment listener, boolean showPrices, boolean showStock, boolean showImages, String language) {
        this.categories = categories;
        this.context = context;
        this.listener = listener;
        this.showPrices = showPrices;
        this.showStock = showStock;
        this.showImages = showImages;
        this.language = language;
    }

    public void updateCategories(List<Categorie> categories, String language) {
        if (categories != null) {
            this.categories = categories;
            this.language = language;
            notifyDataSetChanged();
        }
    }

    @Override
    public GammeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_catalogue, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Null or empty lists give zero rows, so binding never reads a null list.
        return (categories != null && !categories.isEmpty()) ? categories.size() : 0;
    }

    @Override
    public void onBindViewHolder(GammeAdapter.ViewHolder holder, int position) {
        final Categorie categorie = categories.get(position);
        // A null entry is skipped, so the holder keeps whatever it showed for its previous row.
        if (categorie != null) {
            if(language.equals("ar")){
                holder.getLabelView().setText(categorie.getLibelleArb());
            }else{
                holder.getLabelView().setText(categorie.getLibelle());
            }
            // When the URL is empty no load starts; any pending load is cancelled and the ImageView
            // is cleared.
            if (StringUtils.isNotEmpty(categorie.getUnSelected())) {
                // RGB_565 drops alpha to halve bitmap memory; the logo shows until the load
                // finishes, and an empty URL cancels any pending load and clears the image
                // instead.
                Picasso.get().load(categorie.getUnSelected())
                        .config(Bitmap.Config.RGB_565)
                        .placeholder(R.drawable.ola_logo)
                        .into(holder.getImageView());
            } else {
                Picasso.get().cancelRequest(holder.getImageView());
                holder.getImageView().setImageDrawable(null);
            }

            // A fresh listener is set on each bind, replacing the one from the holder's previous
            // row, so a reused holder opens the right category.
            holder.getAddButton().setOnClickListener(new GammeItemClickListener(this, categorie));
            holder.getAddButton().setText(context.getResources().getString(R.string.voir_details));

        }
    }

    public class ViewHolder extends BaseViewHolder {

        ImageView imgArticle;

        TextView txvLibelle;

        TextView btnAddPanier;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, this.itemView);
        }

        public TextView getAddButton() {
            return btnAddPanier;
        }

        public ImageView getImageView() {
            return imgArticle;
        }

        public TextView getLabelView() {
            return txvLibelle;
        }
    }
}
