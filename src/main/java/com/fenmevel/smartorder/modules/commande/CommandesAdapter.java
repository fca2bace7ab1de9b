/*
 * Shows a list of Commande objects in a RecyclerView, one row per order, with its date, id, state
 * label and TTC amount. onCreateViewHolder inflates item_commande, and CommandeViewHolder finds
 * its views once. onBindViewHolder then fills those views from the order at the given position.
 * The list and language are fixed in the constructor. The adapter keeps the list reference it is
 * given, so a caller that changes that list must notify the adapter itself.
 */
package com.fenmevel.smartorder.modules.commande;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.bases.BaseViewHolder;
import com.fenmevel.smartorder.data.models.Commande;
import com.fenmevel.smartorder.utils.DateUtils;

import java.util.List;

public class CommandesAdapter extends RecyclerView.Adapter<CommandesAdapter.CommandeViewHolder> {


    /**
     * Read by reference and never copied; a null or empty list gives zero rows.
     */
    private List<Commande> commandes;
    private Activity context;
    /**
     * Compared with "ar" to choose the Arabic state label over the default one.
     */
    private String language;

    public CommandesAdapter(List<Commande> commandes, Activity context, String language) {
        this.commandes = commandes;
        this.context = context;
        this.language = language;
    }


    @Override
    public int getItemCount() {
        // Null and empty both return 0, so get() is never reached on a null list.
        return (this.commandes != null && !this.commandes.isEmpty()) ? this.commandes.size() : 0;
    }


    @Override
    public void onBindViewHolder(CommandesAdapter.CommandeViewHolder holder, int position) {

        final Commande commande = commandes.get(position);

        // dateCommande holds epoch milliseconds as a string; Long.parseLong throws
        // NumberFormatException when it is null or not numeric.
        holder.getDate().setText(DateUtils.formatDateFromMillis(Long.parseLong(commande.getDateCommande())));

        if(commande.getEtatCommande() != null){
            // A state of rank 0 that is not yet synchronised shows the "not yet sent" text in
            // place of the state label. If there is no state, txvEtat is not set.
            if (commande.getEtatCommande().getRang() == 0 && !commande.isSynchronised()){
                holder.getEtat().setText(R.string.commande_non_encore_envoye);
            }else if (language.equals("ar")){ holder.getEtat().setText(commande.getEtatCommande().getLibelleArb());
            } else { holder.getEtat().setText(commande.getEtatCommande().getLibelle()); }
        }

        // Concatenating with "" makes this setText(CharSequence), so the id is shown as text and
        // is not looked up as a string resource id.
        holder.getLibelle().setText(commande.getId()+"");
        // The amount is followed directly by the label_dt string, with no space between them.
        holder.getMontantTtc().setText(commande.getMontantTTC()+context.getString(R.string.label_dt));

    }

    @Override
    public CommandeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater
                .from(context)
                .inflate(R.layout.item_commande, parent, false);
        return new CommandeViewHolder(view);
    }


    public class CommandeViewHolder extends BaseViewHolder {

        /**
         * These initialisers run after super(itemView) has set itemView, so each lookup happens
         * once per holder and not on every bind.
         */
        TextView txvDate = (TextView) itemView.findViewById(R.id.item_commande_txtv_date);
        TextView txvLibelle = (TextView) itemView.findViewById(R.id.item_commande_txtv_libelle_commande);
        TextView txvMontantTtc = (TextView) itemView.findViewById(R.id.item_commande_txtv_montantt_tc);
        TextView txvEtat = (TextView) itemView.findViewById(R.id.item_commande_txtv_etat_commande);
        ImageView imgSeeDetail = (ImageView) itemView.findViewById(R.id.item_commande_img_see_detail);

        public CommandeViewHolder(View itemView) { super(itemView); }

        public TextView getDate() { return txvDate; }


        public TextView getEtat() { return txvEtat; }

        public TextView getLibelle() { return txvLibelle; }

        public TextView getMontantTtc() { return txvMontantTtc; }
    }
}
