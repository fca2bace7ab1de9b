/*
 * Links the six view fields of a DetailsCommandesAdapter row holder to views found by id in the
 * row, and releases them again. DetailsCommandesAdapter.ViewHolder reaches this through
 * ButterKnife.bind in its constructor. unbind clears every field it set.
 */
package com.fenmevel.smartorder.modules.commande;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmevel.smartorder.R;

public class DetailsCommandesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DetailsCommandesAdapter.ViewHolder target;

  public DetailsCommandesAdapter$ViewHolder_ViewBinding(DetailsCommandesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view has another type, so
    // item_details_commande must contain all six ids.
    target.txvLibelle = Utils.findRequiredViewAsType(source, R.id.item_details_commande_libelle, "field 'txvLibelle'", TextView.class);
    target.txvQte = Utils.findRequiredViewAsType(source, R.id.item_details_commande_txv_qte, "field 'txvQte'", TextView.class);
    target.imgLigneCommande = Utils.findRequiredViewAsType(source, R.id.item_details_commande_img, "field 'imgLigneCommande'", ImageView.class);
    // txvConditionnement is bound here, though the holder exposes no getter for it.
    target.txvConditionnement = Utils.findRequiredViewAsType(source, R.id.item_details_commande_txv_conditionnement, "field 'txvConditionnement'", TextView.class);
    target.txvForme = Utils.findRequiredViewAsType(source, R.id.item_details_commande_txv_forme, "field 'txvForme'", TextView.class);
    target.txvFormeValeur = Utils.findRequiredViewAsType(source, R.id.item_details_commande_txv_forme_valeur, "field 'txvFormeValeur'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailsCommandesAdapter.ViewHolder target = this.target;
    // Only one unbind per binding. Clearing target first drops the reference to the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvLibelle = null;
    target.txvQte = null;
    target.imgLigneCommande = null;
    target.txvConditionnement = null;
    target.txvForme = null;
    target.txvFormeValeur = null;
  }
}
