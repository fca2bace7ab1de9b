/*
 * Lists pre-order lines as basket rows, each with a label, an editable quantity, plus and minus
 * controls, a delete area and an optional image. The list comes from the activity and is the same
 * instance the activity edits, and setItems swaps it and redraws every row. onBindViewHolder fills
 * a recycled ViewHolder and attaches new listener objects on each bind. These listeners receive
 * the adapter and the row's current line, so quantity and delete actions act on the right item.
 * The constructor's boolean chooses which image URL is loaded.
 */
package com.fenmevel.smartorder.modules.preCommandeReelles;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.repository.LignePreCommandeReelleRepository;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.fenmevel.smartorder.R;
import com.fenmevel.smartorder.bases.BaseViewHolder;
import com.fenmevel.smartorder.data.models.LignePreCommandeReelle;
import com.fenmevel.smartorder.utils.StringUtils;

import java.util.List;

public class PanierPrecommandeReellesAdapter extends RecyclerView.Adapter<PanierPrecommandeReellesAdapter.ViewHolder> {





    private List<LignePreCommandeReelle> lignes;
    Context context;
    /**
     * Package-visible repository over the line table, created once per adapter on the given
     * context.
     */
    LignePreCommandeReelleRepository ligneDao;

    /**
     * True loads each line's getUnSelected URL; false loads getPhoto.
     */
    private boolean withImage;

    double totalQuantity = 0.0;
    String unitCode = "T";



    /**
     * Keeps the list by reference, so changes made by the caller appear at the next notify.
     */
    public PanierPrecommandeReellesAdapter(List<LignePreCommandeReelle> lignes,Context context, boolean pending) {
        this.lignes = lignes;
        this.context = context;
        ligneDao = new LignePreCommandeReelleRepository(context);
        this.withImage = pending;
    }

    /**
     * A null argument is ignored: the current list stays and no redraw happens.
     */
    public void setItems(List<LignePreCommandeReelle> items) {

        if (items != null) {
            this.lignes = items;
            notifyDataSetChanged();
        }
    }



    @Override
    public PanierPrecommandeReellesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view =
                LayoutInflater.from(context).inflate(R.layout.item_panier, parent, false);
        //bind to view
        return new ViewHolder(view);

    }

    @Override
    public int getItemCount() {
        // A null or empty list counts as zero rows.
        return this.lignes == null || this.lignes.isEmpty() ? 0 : this.lignes.size();
    }

    @Override
    public void onBindViewHolder(PanierPrecommandeReellesAdapter.ViewHolder viewHolder, int i) {

        final LignePreCommandeReelle lignePreCommandeReelle = this.lignes.get(i);

        // A null entry leaves the recycled row showing whatever its previous bind set.
        if (lignePreCommandeReelle!= null){

            viewHolder.getTxvArticlePanier().setText(lignePreCommandeReelle.getLibelle());


            // String concatenation shows the quantity as Java prints it, e.g. 2.5 as "2.5".
            viewHolder.getEdtQte().setText(lignePreCommandeReelle.getQuantite()+"" );


            bindButtons(viewHolder.getTxvAdd() ,viewHolder.getTxvMinus(),viewHolder.getEdtQte(),lignePreCommandeReelle);

            // A new listener is created on every bind, so a recycled row deletes its current line
            // rather than an earlier one.
            viewHolder.getConstDelete().setOnClickListener(new LigneClickListener(this,lignePreCommandeReelle));


                if( this.withImage){


                    // An empty URL cancels any Picasso load still pending for this ImageView and
                    // clears it; without the cancel, an earlier request for the recycled row could
                    // still fill it.
                    if (StringUtils.isNotEmpty(lignePreCommandeReelle.getUnSelected())) {

                        RequestCreator requestCreator =
                                Picasso.get().load(lignePreCommandeReelle.getUnSelected());

                        // RGB_565 uses 2 bytes per pixel instead of the 4 of ARGB_8888 and drops
                        // transparency.
                        requestCreator.config(Bitmap.Config.RGB_565);
                        requestCreator.placeholder(R.drawable.ic_placeholder_image);
                        requestCreator.into(viewHolder.getImgArticlePanier());


                    } else {
                        Picasso.get().cancelRequest(viewHolder.getImgArticlePanier());
                        viewHolder.getImgArticlePanier().setImageDrawable(null);
                    }

                }else {
                    if (StringUtils.isNotEmpty(lignePreCommandeReelle.getPhoto())) {

                        RequestCreator requestCreator =
                                Picasso.get().load(lignePreCommandeReelle.getPhoto());
                        requestCreator.config(Bitmap.Config.RGB_565);
                        requestCreator.placeholder(R.drawable.ic_placeholder_image);
                        requestCreator.into(viewHolder.getImgArticlePanier());


                    } else {
                        Picasso.get().cancelRequest(viewHolder.getImgArticlePanier());
                        viewHolder.getImgArticlePanier().setImageDrawable(null);
                    }

                }

        }

    }

    private void bindButtons(final TextView increase, final TextView decrease, final EditText qteText, final LignePreCommandeReelle lignePreCommandeReelle) {

        increase.setOnClickListener(new QuantityIncrementListener(this,qteText, lignePreCommandeReelle));
        decrease.setOnClickListener(new QuantityDecrementListener(this, qteText,lignePreCommandeReelle));

    }


    /**
     * The fields are package-visible because the generated ViewHolder binding assigns them
     * directly, and ButterKnife.bind in the constructor runs that binding.
     */
    public class ViewHolder extends BaseViewHolder {

        public ConstraintLayout getConstDelete() {
            return constDelete;
        }

        public EditText getEdtQte() {
            return edtQte;
        }

        public ImageView getImgArticlePanier() {
            return imgArticlePanier;
        }

        public TextView getTxvAdd() {
            return txvAdd;
        }

        public TextView getTxvArticlePanier() {
            return txvArticlePanier;
        }

        public TextView getTxvMinus() {
            return txvMinus;
        }



        ImageView imgArticlePanier;

        TextView txvArticlePanier;

        TextView txvMontantTTC;

        TextView txvBonus;

        TextView txvAdd;

        TextView txvMinus;

        EditText edtQte;

        ConstraintLayout constDelete;



        public ViewHolder(View view) {

            super(view);
            ButterKnife.bind(this, itemView);
        }
}}
