/*
 * Lists the lines of an order in a RecyclerView. Each row shows the line's label (the Arabic one
 * when language is "ar"), a quantity with a tonne unit, and an image loaded by Picasso from the
 * line's unSelected value. updateItems replaces the list and language and redraws every row;
 * DetailsCommandeActivity calls it from refreshLignes. ViewHolder gets its views through
 * ButterKnife.bind in its constructor.
 */
package com.fenmevel.smartorder.modules.commande;

import android.app.Activity;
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
import com.fenmevel.smartorder.bases.BaseViewHolder;
import com.fenmevel.smartorder.data.models.LigneCommande;
import com.fenmevel.smartorder.utils.StringUtils;

import java.util.List;

public class DetailsCommandesAdapter extends RecyclerView.Adapter<DetailsCommandesAdapter.ViewHolder> {

    private List<LigneCommande> items;
    private Activity context;
    private String language;

    public DetailsCommandesAdapter(List<LigneCommande> items, Activity context, String language) {
        this.items = items;
        this.context = context;
        this.language = language;
    }


    /**
     * A null list is ignored and leaves both the old list and the old language in place. Otherwise
     * the whole list is redrawn, without per-item change events.
     */
    public void updateItems(List<LigneCommande> items, String language) {
        if (items != null) {
            this.items = items;
            this.language = language;
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(context)
                .inflate(R.layout.item_details_commande, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() { return (this.items != null && !this.items.isEmpty()) ? this.items.size() : 0; }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final LigneCommande ligne = items.get(position);
        // A null entry leaves the recycled row showing whatever it was last bound to.
        if (ligne != null) {

            // language must be non-null, or equals throws NullPointerException.
            if (language.equals("ar")){ holder.getLibelle().setText(ligne.getLibelleArb()); }
            else { holder.getLibelle().setText(ligne.getLibelle());}

            holder.getQte().setText(ligne.getId());
            holder.getForme().setText(context.getString(R.string.qte_label) + " : ");
            // For example, a quantite of 3 gives "3 " followed by the tonne string.
            holder.getFormeValeur().setText(ligne.getQuantite()+" "+context.getString(R.string.tonne));

            // Only a non-empty image value starts a load. Otherwise any pending load is cancelled and the ImageView is cleared.
            if (!StringUtils.isNotEmpty(ligne.getUnSelected())){
                Picasso.get().cancelRequest(holder.getImage());
                holder.getImage().setImageDrawable(null);
            }
            else {
                RequestCreator creator = Picasso.get().load(ligne.getUnSelected());
                // RGB_565 stores two bytes per pixel instead of four, so the bitmap uses half the
                // memory but has no alpha.
                creator.config(Bitmap.Config.RGB_565);
                // The placeholder stays until the download finishes, or stays for good if it
                // fails.
                creator.placeholder(R.drawable.smart_order_placeholder);
                // into() replaces any earlier request on this recycled ImageView, so a slow image
                // cannot land in the wrong row.
                creator.into(holder.getImage());
            }
        }
    }


    public class ViewHolder extends BaseViewHolder {

        ImageView imgLigneCommande;

        TextView txvLibelle;

        TextView txvConditionnement;

        TextView txvQte;

        TextView txvForme;

        TextView txvFormeValeur;



        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the view fields from itemView, using the matching ViewBinding class.
            ButterKnife.bind(this, itemView);
        }

        public ImageView getImage() {
            return imgLigneCommande;
        }

        public TextView getForme() {
            return txvForme;
        }

        public TextView getFormeValeur() { return txvFormeValeur; }

        public TextView getLibelle() {
            return txvLibelle;
        }

        public TextView getQte() {
            return txvQte;
        }
    }
}
